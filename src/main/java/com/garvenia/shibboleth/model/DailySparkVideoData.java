/*
 * Gson model for one video entry. Each field is filled from the JSON key named in its
 * @SerializedName, and @Expose includes it when Gson is set to serialize only exposed fields. The
 * getters and setters read and write the fields directly.
 */
package com.garvenia.shibboleth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailySparkVideoData {

    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: text becomes a String, a number
     * a Double, and a null or absent key leaves null.
     */
    @SerializedName("date")
    @Expose
    private Object date;

    @SerializedName("embed_code")
    @Expose
    private String embedCode;

    /**
     * Boxed Integer, so a missing "order" key gives null rather than 0, and unboxing it into an
     * int would then throw NullPointerException.
     */
    @SerializedName("order")
    @Expose
    private Integer order;

    @SerializedName("prerecord_video_image")
    @Expose
    private String prerecordVideoImage;

    @SerializedName("resource_uri")
    @Expose
    private String resourceUri;

    @SerializedName("title")
    @Expose
    private String title;

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public void setEmbedCode(String embedCode) {
        this.embedCode = embedCode;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getPrerecordVideoImage() {
        return prerecordVideoImage;
    }

    public void setPrerecordVideoImage(String prerecordVideoImage) {
        this.prerecordVideoImage = prerecordVideoImage;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
