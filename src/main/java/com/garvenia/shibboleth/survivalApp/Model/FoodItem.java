/*
 * A mutable row holder passed into and returned by Listener's item, recipe, restaurant and
 * direction methods. id can be set, but this class offers no way to read it back.
 */
package com.garvenia.shibboleth.survivalApp.Model;

/**
 * One row of the item, recipe and restaurant lists of the local store.
 */
public class FoodItem {

    private int id;
    private String title;
    private String subTitle;
    private String resource_uri;
    private String image;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public void setResource_uri(String resource_uri) {
        this.resource_uri = resource_uri;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
