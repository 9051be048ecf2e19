/*
 * Gson wrapper for a subscription listing: a "meta" block read as SubscriptionMetaResponse and an
 * "objects" array of SubscriptionObject.
 */
package com.garvenia.shibboleth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionFinalResponse {

    @SerializedName("meta")
    @Expose
    private SubscriptionMetaResponse meta;

    /**
     * Null until Gson sees an "objects" key, so check it before iterating.
     */
    @SerializedName("objects")
    @Expose
    private List<SubscriptionObject> objects = null;

    public SubscriptionMetaResponse getMeta() {
        return meta;
    }

    public void setMeta(SubscriptionMetaResponse meta) {
        this.meta = meta;
    }

    public List<SubscriptionObject> getObjects() {
        return objects;
    }

    public void setObjects(List<SubscriptionObject> objects) {
        this.objects = objects;
    }
}
