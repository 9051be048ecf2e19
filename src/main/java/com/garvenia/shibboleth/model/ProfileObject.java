/*
 * Read-only profile data that JSON parsing fills into fields named exactly like the server keys,
 * such as api_key and current_phase, with getters only.
 */
package com.garvenia.shibboleth.model;

/**
 * The user's profile; getapikey/ also carries the user's api_key in it.
 */
public class ProfileObject {

    /**
     * A missing has_access key leaves false, and a missing current_phase leaves 0, the Java
     * defaults.
     */
    private boolean has_access;
    private String photo;
    private String api_key;
    private int current_phase;
    private String membership;
    private String shibboleth_mode;

    public boolean getHas_access() {
        return has_access;
    }

    public String getPhoto() {
        return photo;
    }

    public String getApi_key() {
        return api_key;
    }

    public int getCurrent_phase() {
        return current_phase;
    }

    public String getMembership() {
        return membership;
    }

    public String getShibboleth_mode() {
        return shibboleth_mode;
    }
}
