package com.garvenia.shibboleth.model;

/**
 * The user's profile; getapikey/ also carries the user's api_key in it.
 */
public class ProfileObject {

    private boolean has_access;
    private String photo;
    private String api_key;
    private int current_phase;
    private String membership;
    private String shibboleth_mode;

    public boolean getHas_access() {
        return has_access;
    }

    public void setHas_access(boolean has_access) {
        this.has_access = has_access;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public int getCurrent_phase() {
        return current_phase;
    }

    public void setCurrent_phase(int current_phase) {
        this.current_phase = current_phase;
    }

    public String getMembership() {
        return membership;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public String getShibboleth_mode() {
        return shibboleth_mode;
    }

    public void setShibboleth_mode(String shibboleth_mode) {
        this.shibboleth_mode = shibboleth_mode;
    }
}
