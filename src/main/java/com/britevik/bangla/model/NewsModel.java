/*
 * Serializable holder with camelCase content fields, a category id and name, an int view type and
 * two ad settings, all reached only through plain getters and setters with no checks. The int
 * constants are four distinct view type values, and the string constants are key names that equal
 * the snake_case fields of ContentDetailModel and TimelineModel. Java serialization writes every
 * field, including the lists, the category and the AdSize, so each value stored in them must
 * itself be serializable for writing an instance to succeed.
 */
package com.britevik.bangla.model;

import com.google.android.gms.ads.AdSize;
import com.britevik.bangla.dataClasses.CategoryModel;

import java.io.Serializable;
import java.util.List;

public class NewsModel implements Serializable {

  /**
   * Values 1 to 4; viewType defaults to 0, which equals none of them, until setViewType is called.
   */
  public static final int TYPE_HEADER = 1;
  public static final int TYPE_ITEM = 2;
  public static final int TYPE_IMAGE = 3;
  public static final int TYPE_AD = 4;

  /**
   * Each value equals the matching snake_case field name in ContentDetailModel, for example
   * CONTENT_ID and content_id; CREATED_AT and MULTI_AUTHOR_IMAGE have no field of that name there,
   * and no constant here names any of the list fields.
   */
  public static final String CONTENT_ID = "content_id";
  public static final String CONTENT_HEADING = "content_heading";
  public static final String CONTENT_DETAILS = "content_details";
  public static final String CREATED_AT = "created_at";
  public static final String QUATATION = "quatation";
  public static final String REPORTING_AREA = "reporting_area";

  public static final String VIDEO_ID = "video_id";
  public static final String VIDEO_TYPE = "video_type";

  public static final String IMG_PATH = "img_path";
  public static final String IMG_CAPTION = "img_caption";
  public static final String TIME = "time";
  public static final String FULL_TIME = "full_time";
  public static final String LINK = "link";

  public static final String MULTI_AUTHOR_IMAGE = "multi_author_image";

  /**
   * catId is a primitive long, so it reports 0, not null, when setCatId was never called.
   */
  private long catId;
  private String name;

  private int viewType;

  /**
   * contentId is 0 and the strings null until set; nothing here ties contentId to catId or to the
   * category held in categoryModel.
   */
  private long contentId;
  private String contentHeading;
  private String contentDetails;
  private String createdAt;

  private String quatation;
  private String reportingArea;

  private String videoId;
  private String videoType;

  /**
   * Setters keep the caller's list, not a copy; for serialization the list objects and their
   * elements must be serializable, which TimelineModel is.
   */
  private List<TagsModel> tagsList;
  private List<RelatedModel> relatedList;
  private List<PopularModel> popularList;
  private List<TimelineModel> timelineList;

  private String imgPath;
  private String imgCaption;
  private String time;
  private String fullTime;
  private String link;

  private List<AuthorsModel> authorsList;
  /**
   * Has a key constant, MULTI_AUTHOR_IMAGE, but no counterpart field in ContentDetailModel.
   */
  private String multiAuthorImage;

  /**
   * Named categoryModel here but category in ContentDetailModel and TimelineModel.
   */
  private CategoryModel categoryModel;

  /**
   * adUnitId and adSize are null until set; adSize holds a library AdSize object and is written
   * along with everything else when an instance is serialized.
   */
  private String adUnitId;
  private AdSize adSize;

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public long getCatId() {
    return catId;
  }

  public void setCatId(long catId) {
    this.catId = catId;
  }

  public int getViewType() {
    return viewType;
  }

  public void setViewType(int viewType) {
    this.viewType = viewType;
  }

  public long getContentId() {
    return contentId;
  }

  public void setContentId(long contentId) {
    this.contentId = contentId;
  }

  public String getContentHeading() {
    return contentHeading;
  }

  public void setContentHeading(String contentHeading) {
    this.contentHeading = contentHeading;
  }

  public String getContentDetails() {
    return contentDetails;
  }

  public void setContentDetails(String contentDetails) {
    this.contentDetails = contentDetails;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public String getQuatation() {
    return quatation;
  }

  public void setQuatation(String quatation) {
    this.quatation = quatation;
  }

  public String getReportingArea() {
    return reportingArea;
  }

  public void setReportingArea(String reportingArea) {
    this.reportingArea = reportingArea;
  }

  public String getVideoId() {
    return videoId;
  }

  public void setVideoId(String videoId) {
    this.videoId = videoId;
  }

  public String getVideoType() {
    return videoType;
  }

  public void setVideoType(String videoType) {
    this.videoType = videoType;
  }

  public List<TagsModel> getTagsList() {
    return tagsList;
  }

  public void setTagsList(List<TagsModel> tagsList) {
    this.tagsList = tagsList;
  }

  public List<RelatedModel> getRelatedList() {
    return relatedList;
  }

  public void setRelatedList(List<RelatedModel> relatedList) {
    this.relatedList = relatedList;
  }

  public List<PopularModel> getPopularList() {
    return popularList;
  }

  public void setPopularList(List<PopularModel> popularList) {
    this.popularList = popularList;
  }

  public List<TimelineModel> getTimelineList() {
    return timelineList;
  }

  public void setTimelineList(List<TimelineModel> timelineList) {
    this.timelineList = timelineList;
  }

  public String getImgPath() {
    return imgPath;
  }

  public void setImgPath(String imgPath) {
    this.imgPath = imgPath;
  }

  public String getImgCaption() {
    return imgCaption;
  }

  public void setImgCaption(String imgCaption) {
    this.imgCaption = imgCaption;
  }

  public String getTime() {
    return time;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public String getFullTime() {
    return fullTime;
  }

  public void setFullTime(String fullTime) {
    this.fullTime = fullTime;
  }

  public String getLink() {
    return link;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public List<AuthorsModel> getAuthorsList() {
    return authorsList;
  }

  public void setAuthorsList(List<AuthorsModel> authorsList) {
    this.authorsList = authorsList;
  }

  public String getMultiAuthorImage() {
    return multiAuthorImage;
  }

  public void setMultiAuthorImage(String multiAuthorImage) {
    this.multiAuthorImage = multiAuthorImage;
  }

  public CategoryModel getCategoryModel() {
    return categoryModel;
  }

  public void setCategoryModel(CategoryModel categoryModel) {
    this.categoryModel = categoryModel;
  }
}
