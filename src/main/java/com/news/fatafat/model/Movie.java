/*
 * Plain holder for one news row; readMore and Main2Activity fill it from JSON and the list screens
 * read it back. It has no logic beyond getters and setters, and unset fields keep Java's defaults.
 */
package com.news.fatafat.model;

import java.util.ArrayList;

/**
 * A news row of the news lists.
 */
public class Movie {
    private String title;
    private String thumbnailUrl;
    /**
     * Both parsers shown fill this from the JSON "icon" key.
     */
    private String newsUrl;
    private int year;
    /**
     * Whether it is 0.0 or not decides where a tap opens the row in readMore and
     * cityNewsFromCards.
     */
    private double rating;
    /**
     * Set only by readMore's parser; the rows built in Main2Activity leave it null.
     */
    private ArrayList<String> genre;
    private String detailNews;
    private String newsName;
    private String newsTime;
    /**
     * Opened in the web view, or passed on as "publishersURL".
     */
    private String newsLink;
    /**
     * Sent as "key" to Main2Activity, which puts it into the content request URL.
     */
    private String contentId;
    private int testCondition;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getnewsUrl() {
        return newsUrl;
    }

    public void setnewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public ArrayList<String> getGenre() {
        return genre;
    }

    public void setGenre(ArrayList<String> genre) {
        this.genre = genre;
    }

    public String getDetailNews() {
        return detailNews;
    }

    public void setDetailNews(String detailNews) {
        this.detailNews = detailNews;
    }

    public String getnewsName() {
        return newsName;
    }

    public void setnewsName(String newsName) {
        this.newsName = newsName;
    }

    public String getnewsTime() {
        return newsTime;
    }

    public void setnewsTime(String newsTime) {
        this.newsTime = newsTime;
    }

    public String getnewsLink() {
        return newsLink;
    }

    public void setnewsLink(String newsLink) {
        this.newsLink = newsLink;
    }

    public String getcontentId() {
        return contentId;
    }

    public void setcontentId(String contentId) {
        this.contentId = contentId;
    }

    public int getTestCondition() {
        return testCondition;
    }

    public void setTestCondition(int testCondition) {
        this.testCondition = testCondition;
    }
}
