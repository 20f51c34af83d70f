package com.britevik.bangla.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved news item in news_table. The content id is the primary key, so saving the same item
 * again replaces its row, and insert returns the content id as the row id.
 */
@Entity(tableName = "news_table")
public class NewsTable {
    @PrimaryKey
    @ColumnInfo(name = "content_id")
    private long contentId;

    @ColumnInfo(name = "content_heading")
    private String contentHeading;

    @ColumnInfo(name = "img_path")
    private String imgPath;

    @ColumnInfo(name = "time")
    private String time;

    @ColumnInfo(name = "cat_name")
    private String catName;

    @ColumnInfo(name = "link")
    private String link;

    public NewsTable() {
    }

    public long getContentId() { return contentId; }
    public void setContentId(long contentId) { this.contentId = contentId; }

    public String getContentHeading() { return contentHeading; }
    public void setContentHeading(String contentHeading) { this.contentHeading = contentHeading; }

    public String getImgPath() { return imgPath; }
    public void setImgPath(String imgPath) { this.imgPath = imgPath; }

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }

    public String getCatName() { return catName; }
    public void setCatName(String catName) { this.catName = catName; }

    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
}
