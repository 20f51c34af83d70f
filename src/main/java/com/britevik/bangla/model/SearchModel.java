package com.britevik.bangla.model;

import java.util.List;

/**
 * Holds the three result lists of one search. Written in Java on purpose: NewsSearchFragment
 * assigns nullable lists to photosList and videoList and reads photosList.size without a null
 * check, which only compiles against a Java (platform-typed) property. The lists stay null until a
 * setter runs.
 */
public class SearchModel {
    private List<NewsModel> newsList;
    private List<PhotosAlbumsModel> photosList;
    private List<VideoModel> videoList;

    public List<NewsModel> getNewsList() { return newsList; }
    public void setNewsList(List<NewsModel> newsList) { this.newsList = newsList; }

    public List<PhotosAlbumsModel> getPhotosList() { return photosList; }
    public void setPhotosList(List<PhotosAlbumsModel> photosList) { this.photosList = photosList; }

    public List<VideoModel> getVideoList() { return videoList; }
    public void setVideoList(List<VideoModel> videoList) { this.videoList = videoList; }
}
