/*
 * Holds one parsed response: a Meta value and a list of FoodCategory entries, each stored and
 * returned by reference through plain getters and setters.
 */
package com.garvenia.shibboleth.new_response;

import com.garvenia.shibboleth.new_database.tables.food.FoodCategory;

import java.util.List;

public class FoodCategoryResponse {
    private Meta meta;

    private List<FoodCategory> objects;

    public Meta getMeta ()
    {
        return meta;
    }

    public void setMeta (Meta meta)
    {
        this.meta = meta;
    }

    public List<FoodCategory> getObjects ()
    {
        return objects;
    }

    public void setObjects (List<FoodCategory> objects){
        this.objects = objects;
    }

    @Override
    public String toString()
    {
        // Concatenation prints "null" for a field never set; the list renders its elements through
        // their own toString.
        return "ClassPojo [meta = "+meta+", objects = "+objects+"]";
    }
}
