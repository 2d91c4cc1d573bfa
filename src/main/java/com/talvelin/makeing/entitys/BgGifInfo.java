/*
 * Plain data holder for one background choice, with four string properties and a getter and setter
 * for each; every property is null until it is set.
 */
package com.talvelin.makeing.entitys;

/**
 * One entry of assets/dongtai_wallpaper_data.json: a background that the popup's picker offers.
 */
public class BgGifInfo {
    private String kind;
    private String url;
    private String name;
    private String classes;

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }
}
