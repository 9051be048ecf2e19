package com.garvenia.shibboleth.new_response.staus_response;

/**
 * One day type (entrystatus), such as perfect or blowit.
 */
public class ObjectStatus {
    private String name;

    private String resource_uri;
}
