package com.garvenia.shibboleth.new_response.userresponse;

import com.garvenia.shibboleth.new_response.Meta;

import java.util.List;

/**
 * The answer of profile/: a Meta and the user's profile as this package's Object.
 */
public class UserResponse {
    private Meta meta;

    private List<Object> objects;

    public List<Object> getObjects ()
    {
        return objects;
    }
}
