/*
 * Maps one JSON object onto typed fields for Gson: each field's @SerializedName gives its
 * snake_case JSON key, and @Expose keeps it when Gson is built to skip unexposed fields. Gson
 * fills the fields by reflection, not through the setters; the getters and setters only read and
 * write them, with no checks or conversion. Keys absent from the JSON leave their field null,
 * including the Boolean and Integer ones.
 */
package com.garvenia.shibboleth.new_response.userresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Naming the class Object hides java.lang.Object within its package, so the untyped fields below
 * must spell out java.lang.Object.
 */
public class Object {

    @SerializedName("current_date")
    @Expose
    private String currentDate;
    @SerializedName("shibboleth_mode")
    @Expose
    private String shibbolethmode;
    @SerializedName("current_phase")
    @Expose
    private Integer currentPhase;
    /**
     * Typed as java.lang.Object, so Gson keeps whatever JSON arrives: null stays null, a number
     * such as 30 becomes the Double 30.0, a string stays a String and a JSON object becomes a map.
     */
    @SerializedName("eat_timer")
    @Expose
    private java.lang.Object eatTimer;
    @SerializedName("eat_timer_interval")
    @Expose
    private java.lang.Object eatTimerInterval;
    @SerializedName("expiration_date")
    @Expose
    private String expirationDate;
    /**
     * Boxed Boolean; unboxing getHasAccess() into a boolean throws NullPointerException when the
     * key was missing or null.
     */
    @SerializedName("has_access")
    @Expose
    private Boolean hasAccess;
    @SerializedName("membership")
    @Expose
    private String membership;
    @SerializedName("membership_code")
    @Expose
    private Integer membershipCode;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("resource_uri")
    @Expose
    private String resourceUri;

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getShibbolethmode() {
        return shibbolethmode;
    }

    public void setShibbolethmode(String shibbolethmode) {
        this.shibbolethmode = shibbolethmode;
    }

    public Integer getCurrentPhase() {
        return currentPhase;
    }

    public void setCurrentPhase(Integer currentPhase) {
        this.currentPhase = currentPhase;
    }

    public java.lang.Object getEatTimer() {
        return eatTimer;
    }

    public void setEatTimer(java.lang.Object eatTimer) {
        this.eatTimer = eatTimer;
    }

    public java.lang.Object getEatTimerInterval() {
        return eatTimerInterval;
    }

    public void setEatTimerInterval(java.lang.Object eatTimerInterval) {
        this.eatTimerInterval = eatTimerInterval;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Boolean getHasAccess() {
        return hasAccess;
    }

    public void setHasAccess(Boolean hasAccess) {
        this.hasAccess = hasAccess;
    }

    public String getMembership() {
        return membership;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public Integer getMembershipCode() {
        return membershipCode;
    }

    public void setMembershipCode(Integer membershipCode) {
        this.membershipCode = membershipCode;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }
}
