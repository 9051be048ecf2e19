package com.garvenia.shibboleth.model;

import java.util.List;

/**
 * The answer of logfoodcategory/: the log food categories in button order.
 */
public class FoodCatResponse {

    private List<FoodCat> objects;

    public List<FoodCat> getObjects() {
        return objects;
    }
}
