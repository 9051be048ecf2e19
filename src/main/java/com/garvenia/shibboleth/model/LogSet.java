/*
 * Read-only holder for one log entry parsed from JSON. Gson fills the private fields by name, and
 * only getters expose them.
 */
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
    /**
     * The JSON key resource_uri maps onto the camel-case field, while the other fields use their
     * own names as keys.
     */
    @SerializedName("resource_uri")
    private String resourceUri;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getResourceUri() {
        return resourceUri;
    }
}
