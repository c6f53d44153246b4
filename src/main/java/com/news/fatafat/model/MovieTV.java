/*
 * Plain holder for one live TV channel: name, logo, category and the two background values bgc and
 * bgi, all strings with getters and setters and no checks.
 */
package com.news.fatafat.model;

/**
 * A live TV channel.
 */
public class MovieTV {
    private String name;
    private String logo;
    private String cat;
    private String bgc;
    private String bgi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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
}
