/*
 * Plain holder for one trending-grid cell; every field is a string with a getter and setter, and
 * none is parsed or checked here.
 */
package com.news.fatafat.model;

/**
 * A cell of the trending grid; its open type says what a tap opens.
 */
public class viralCell {
    private String title;
    private String name;
    private String cat;
    private String bgc;
    private String bgi;
    private String entityId;
    /**
     * A string with no allowed values defined in this class, so it is compared as text.
     */
    private String openType;
    private String webviewUrl;
    /**
     * Uses the lower-case accessors getbgtrending and setbgtrending.
     */
    private String bgtrending;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getBgc() {
        return bgc;
    }

    public void setBgc(String bgc) {
        this.bgc = bgc;
    }

    public String getBgi() {
        return bgi;
    }

    public void setBgi(String bgi) {
        this.bgi = bgi;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    public String getbgtrending() {
        return bgtrending;
    }

    public void setbgtrending(String bgtrending) {
        this.bgtrending = bgtrending;
    }
}
