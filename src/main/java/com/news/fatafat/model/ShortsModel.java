/*
 * Read-only view of one short video as decoded by Gson: the private fields are set by reflection
 * from keys of the same names, and only getters exist.
 */
package com.news.fatafat.model;

/**
 * A short video; filled by Gson, so the field names are the JSON keys.
 */
public class ShortsModel {
    /**
     * Integer rather than int, so a missing or null video_id stays null instead of 0; unboxing it
     * then throws.
     */
    private Integer video_id;
    private String video_url;
    private String video_title;
    private String video_image;
    private String publisher_name;
    private String publisher_image;
    private String time_created;
    /**
     * like and share arrive as strings, not numbers.
     */
    private String like;
    private String share;

    public Integer getVideo_id() {
        return video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getVideo_image() {
        return video_image;
    }

    public String getPublisher_name() {
        return publisher_name;
    }

    public String getPublisher_image() {
        return publisher_image;
    }

    public String getTime_created() {
        return time_created;
    }

    public String getLike() {
        return like;
    }

    public String getShare() {
        return share;
    }
}
