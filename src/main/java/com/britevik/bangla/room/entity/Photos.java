package com.britevik.bangla.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved photo album in photos_table. The album id is the primary key, so saving the same album
 * again replaces its row, and insert returns the album id as the row id.
 */
@Entity(tableName = "photos_table")
public class Photos {
    @PrimaryKey
    @ColumnInfo(name = "album_id")
    private long albumId;

    @ColumnInfo(name = "album_name")
    private String albumName;

    @ColumnInfo(name = "img_path")
    private String imgPath;

    @ColumnInfo(name = "time")
    private String time;

    @ColumnInfo(name = "cat_name")
    private String catName;

    @ColumnInfo(name = "link")
    private String link;

    public Photos() {
    }

    public long getAlbumId() { return albumId; }
    public void setAlbumId(long albumId) { this.albumId = albumId; }

    public String getAlbumName() { return albumName; }
    public void setAlbumName(String albumName) { this.albumName = albumName; }

    public String getImgPath() { return imgPath; }
    public void setImgPath(String imgPath) { this.imgPath = imgPath; }

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }

    public String getCatName() { return catName; }
    public void setCatName(String catName) { this.catName = catName; }

    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
}
