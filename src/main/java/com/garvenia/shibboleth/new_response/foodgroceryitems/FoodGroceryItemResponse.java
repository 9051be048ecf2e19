/*
 * Holds one parsed response: a Meta value and a list of FoodGroceryItems, each stored and returned
 * by reference through plain getters and setters.
 */
package com.garvenia.shibboleth.new_response.foodgroceryitems;

import com.garvenia.shibboleth.new_database.tables.fooditems.FoodGroceryItems;

import java.util.List;

public class FoodGroceryItemResponse {
    private Meta meta;

    private List<FoodGroceryItems> objects;

    public Meta getMeta ()
    {
        return meta;
    }

    public void setMeta (Meta meta)
    {
        this.meta = meta;
    }

    public List<FoodGroceryItems> getObjects ()
    {
        return objects;
    }

    public void setObjects (List<FoodGroceryItems> objects){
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
