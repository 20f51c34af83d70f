/*
 * Holds a subset of ContentDetailModel's fields (id, heading, image path, both times, link and
 * category) plus special_category, each reached by a plain getter and setter.
 */
package com.britevik.bangla.model;

import com.britevik.bangla.dataClasses.CategoryModel;

import java.io.Serializable;

/**
 * Snake_case names mirror the API keys, as in ContentDetailModel. special_category appears only in
 * this model. Serializable because NewsModel holds a list of these.
 */
public class TimelineModel implements Serializable {
    /**
     * A primitive long, so it is 0 rather than null until setContent_id runs; the strings stay
     * null until set.
     */
    private long content_id;
    private String content_heading;
    private String img_path;
    /**
     * time and full_time are stored as given, with no parsing.
     */
    private String time;
    private String link;
    private String full_time;
    private String special_category;
    /**
     * Java serialization writes this field too, so writing an instance succeeds only when the
     * CategoryModel held here, if any, is itself serializable; a null is written without trouble.
     */
    private CategoryModel category;

    public long getContent_id() { return content_id; }
    public void setContent_id(long content_id) { this.content_id = content_id; }

    public String getContent_heading() { return content_heading; }
    public void setContent_heading(String content_heading) { this.content_heading = content_heading; }

    public String getImg_path() { return img_path; }
    public void setImg_path(String img_path) { this.img_path = img_path; }

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }

    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }

    public String getFull_time() { return full_time; }
    public void setFull_time(String full_time) { this.full_time = full_time; }

    public String getSpecial_category() { return special_category; }
    public void setSpecial_category(String special_category) { this.special_category = special_category; }

    public CategoryModel getCategory() { return category; }
    public void setCategory(CategoryModel category) { this.category = category; }
}
