/*
 * Plain holder for one feed row: a field per value, accessors only, and no checks or defaults
 * beyond Java's null, 0 and 0.0.
 */
package com.news.fatafat.model;

import java.util.List;

/**
 * A row of the home and social feeds; its coding picks the row layout.
 */
public class MovieHome {
    /**
     * An int with no range check, so an unknown value is stored as given.
     */
    private int coding;
    private String title;
    private String header_text;
    private String logo;
    /**
     * Kept as text; its setter is named settime_created.
     */
    private String time_created;
    private String image;
    private String publisher_name;
    /**
     * An int, separate from the String webviewOpen below.
     */
    private int open;
    private String joke_text;
    /**
     * entity_id and content_id are two separate string ids.
     */
    private String entity_id;
    private String footer_text;
    private String image_url;
    /**
     * Has a setter but no getter, so its value cannot be read back through this class.
     */
    private String webview;
    private String webviewOpen;
    private String content_id;
    /**
     * Stays 0.0 when never set.
     */
    private double rating;
    private String newsLink;
    private String shareLink;
    /**
     * Counts are held as strings, so any arithmetic on them needs parsing first.
     */
    private String whatsAppCount;
    private String socialId;
    /**
     * Colour values kept as text; nothing here parses them.
     */
    private String quotecolor;
    private String quotebgc;
    /**
     * The row's short videos; setter only, no getter.
     */
    private List<ShortsModel> circle;
    /**
     * Only a getter exists, so nothing in this class assigns detailNews and it stays null as far
     * as this class goes.
     */
    private String detailNews;

    public int getCoding() {
        return coding;
    }

    public void setCoding(int coding) {
        this.coding = coding;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeader_text() {
        return header_text;
    }

    public void setHeader_text(String header_text) {
        this.header_text = header_text;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTime_created() {
        return time_created;
    }

    public void settime_created(String time_created) {
        this.time_created = time_created;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPublisher_name() {
        return publisher_name;
    }

    public void setPublisher_name(String publisher_name) {
        this.publisher_name = publisher_name;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getJoke_text() {
        return joke_text;
    }

    public void setJoke_text(String joke_text) {
        this.joke_text = joke_text;
    }

    public String getEntity_id() {
        return entity_id;
    }

    public void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }

    public String getFooter_text() {
        return footer_text;
    }

    public void setFooter_text(String footer_text) {
        this.footer_text = footer_text;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setWebview(String webview) {
        this.webview = webview;
    }

    public String getWebviewOpen() {
        return webviewOpen;
    }

    public void setWebviewOpen(String webviewOpen) {
        this.webviewOpen = webviewOpen;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getnewsLink() {
        return newsLink;
    }

    public void setnewsLink(String newsLink) {
        this.newsLink = newsLink;
    }

    public String getshareLink() {
        return shareLink;
    }

    public void setshareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getWhatsAppCount() {
        return whatsAppCount;
    }

    public void setWhatsAppCount(String whatsAppCount) {
        this.whatsAppCount = whatsAppCount;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public String getquotecolor() {
        return quotecolor;
    }

    public void setquotecolor(String quotecolor) {
        this.quotecolor = quotecolor;
    }

    public String getquotebgc() {
        return quotebgc;
    }

    public void setquotebgc(String quotebgc) {
        this.quotebgc = quotebgc;
    }

    public void setCircle(List<ShortsModel> circle) {
        this.circle = circle;
    }

    public String getDetailNews() {
        return detailNews;
    }
}
