package com.britevik.bangla.retrofit;

public class ServiceUrls {
    /**
     * Keep the trailing slash. Paths with a leading '/' resolve from the host root, while
     * URL_SEARCH, URL_VIDEOS and others without one resolve under api/v4/. The system property
     * newsapi.base_url replaces it, so a run or a test can point the app at another server.
     */
    public static final String URL_BASE =
            System.getProperty("newsapi.base_url", "https://www.newsportal.example/api/v4/");

    //Weblinks
    public static final String API_KEY = "?key=YOUR_API_KEY";
    /**
     * API_KEY opens the query with '?' and VERSION continues it with '&', so API_KEY must be
     * appended first.
     */
    public static final String VERSION = "&version=";

    public static final String URL_CATEGORY = "/categories";

    public static final String URL_HOME = "/home";
    public static final String URL_POPULAR = "/popular";
    public static final String URL_CONTENT = "/contents";
    public static final String URL_TAGS = "/tags";

    public static final String URL_SEARCH = "search";

    public static final String URL_TOP = "/top";
    public static final String URL_SPECIAL = "/special";

    public static final String URL_DIVISIONS = "/divisions";
    public static final String URL_DISTRICTS = "/districts";
    public static final String URL_UPAZILAS = "/upazilas";

    public static final String URL_AUTHORS_LIST = "/authors";
    public static final String URL_AUTHOR = "/author";

    public static final String URL_VIDEOS = "video/contents";
    public static final String URL_PHOTOS_ALBUMS = "photo/albums";

    public static final String URL_COUPON_CODE = "extras/campaign";

}
