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

    public void setName(String name) {
        this.name = name;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public void setResource_uri(String resource_uri) {
        this.resource_uri = resource_uri;
    }
}
