package com.garvenia.shibboleth.model;

import java.util.List;

/**
 * The answer of profile/ and of getapikey/: the signed-in user's profile.
 */
public class ProfileModel {

    private List<ProfileObject> objects;

    public List<ProfileObject> getObjects() {
        return objects;
    }
}
