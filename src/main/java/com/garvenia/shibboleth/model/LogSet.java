package com.garvenia.shibboleth.model;

import com.google.gson.annotations.SerializedName;

/**
 * One log entry of a journal day, as listed in the day's "log_set".
 */
public class LogSet {

    private String name;
    private String type;
    private String category;
    private String time;
    private String image;
    @SerializedName("resource_uri")
    private String resourceUri;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }
}
