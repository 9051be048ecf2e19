package com.garvenia.shibboleth.model;

/**
 * One log food category (breakfast, lunch, ...) from logfoodcategory/.
 */
public class FoodCat {

    private String name;
    private String resource_uri;

    public String getName() {
        return name;
    }

    public String getResource_uri() {
        return resource_uri;
    }
}
