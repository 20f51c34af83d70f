/*
 * Plain mutable holder for one piece of content: its heading, body, media, times, link and
 * category, plus lists of tags, related, popular, timeline and author items. Most field names use
 * snake_case and equal the key strings in NewsModel's constants, which holds the same data under
 * camelCase fields; unlike NewsModel and TimelineModel it is not Serializable. It declares no
 * constructor and makes no checks, so content_id reads 0 and every other field null until its
 * setter runs.
 */
package com.britevik.bangla.model;

import com.britevik.bangla.dataClasses.CategoryModel;

import java.util.List;

public class ContentDetailModel {
    /**
     * A primitive long, so it reads 0 rather than null when no id was ever set.
     */
    private long content_id;
    private String content_heading;
    private String content_details;
    private String quatation;
    private String reporting_area;
    private String video_id;
    private String video_type;

    /**
     * Each list setter stores the caller's list itself, not a copy, and the getter returns that
     * same instance, so changes made through either reference show up in both.
     */
    private List<TagsModel> tagsList;
    private List<RelatedModel> relatedList;
    private List<PopularModel> popularList;
    private List<TimelineModel> timelineList;

    private String img_path;
    private String img_caption;
    /**
     * time and full_time are kept as plain strings; nothing here parses them, so their format is
     * whatever the setter was given.
     */
    private String time;
    private String full_time;
    private String link;

    private List<AuthorsModel> authorsList;
    /**
     * Typed with CategoryModel from the dataClasses package; NewsModel keeps the same kind of
     * value in a field named categoryModel.
     */
    private CategoryModel category;

    public long getContent_id() { return content_id; }
    public void setContent_id(long content_id) { this.content_id = content_id; }

    public String getContent_heading() { return content_heading; }
    public void setContent_heading(String content_heading) { this.content_heading = content_heading; }

    public String getContent_details() { return content_details; }
    public void setContent_details(String content_details) { this.content_details = content_details; }

    public String getQuatation() { return quatation; }
    public void setQuatation(String quatation) { this.quatation = quatation; }

    public String getReporting_area() { return reporting_area; }
    public void setReporting_area(String reporting_area) { this.reporting_area = reporting_area; }

    public String getVideo_id() { return video_id; }
    public void setVideo_id(String video_id) { this.video_id = video_id; }

    public String getVideo_type() { return video_type; }
    public void setVideo_type(String video_type) { this.video_type = video_type; }

    public List<TagsModel> getTagsList() { return tagsList; }
    public void setTagsList(List<TagsModel> tagsList) { this.tagsList = tagsList; }

    public List<RelatedModel> getRelatedList() { return relatedList; }
    public void setRelatedList(List<RelatedModel> relatedList) { this.relatedList = relatedList; }

    public List<PopularModel> getPopularList() { return popularList; }
    public void setPopularList(List<PopularModel> popularList) { this.popularList = popularList; }

    public List<TimelineModel> getTimelineList() { return timelineList; }
    public void setTimelineList(List<TimelineModel> timelineList) { this.timelineList = timelineList; }

    public String getImg_path() { return img_path; }
    public void setImg_path(String img_path) { this.img_path = img_path; }

    public String getImg_caption() { return img_caption; }
    public void setImg_caption(String img_caption) { this.img_caption = img_caption; }

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }

    public String getFull_time() { return full_time; }
    public void setFull_time(String full_time) { this.full_time = full_time; }

    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }

    public List<AuthorsModel> getAuthorsList() { return authorsList; }
    public void setAuthorsList(List<AuthorsModel> authorsList) { this.authorsList = authorsList; }

    public CategoryModel getCategory() { return category; }
    public void setCategory(CategoryModel category) { this.category = category; }
}
