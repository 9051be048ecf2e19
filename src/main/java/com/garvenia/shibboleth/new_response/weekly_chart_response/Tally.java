/*
 * Holds the counters nested under a weekly chart record's tally key, filled by Gson through each
 * field's @SerializedName; the accessors just read and write the fields, and a key missing from
 * the JSON leaves its field null.
 */
package com.garvenia.shibboleth.new_response.weekly_chart_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tally {

    /**
     * Boxed Integer: a missing count is null, not 0, so summing blowitTally and successTally needs
     * null checks.
     */
    @SerializedName("blowit_tally")
    @Expose
    private Integer blowitTally;
    @SerializedName("resource_uri")
    @Expose
    private String resourceUri;
    @SerializedName("status")
    @Expose
    private Object status;
    @SerializedName("success_tally")
    @Expose
    private Integer successTally;

    public Integer getBlowitTally() {
        return blowitTally;
    }

    public void setBlowitTally(Integer blowitTally) {
        this.blowitTally = blowitTally;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Integer getSuccessTally() {
        return successTally;
    }

    public void setSuccessTally(Integer successTally) {
        this.successTally = successTally;
    }
}
