/*
 * Gson wrapper for a response holding a "meta" block and an "objects" array of
 * DailySparkVideoData.
 */
package com.garvenia.shibboleth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailySparkVideoFinalResponse {

    @SerializedName("meta")
    @Expose
    private DailySparkMetaData meta;
    /**
     * Stays null when the "objects" key is absent, so check before iterating.
     */
    @SerializedName("objects")
    @Expose
    private List<DailySparkVideoData> objects = null;

    public DailySparkMetaData getMeta() {
        return meta;
    }

    public void setMeta(DailySparkMetaData meta) {
        this.meta = meta;
    }

    public List<DailySparkVideoData> getObjects() {
        return objects;
    }

    public void setObjects(List<DailySparkVideoData> objects) {
        this.objects = objects;
    }
}
