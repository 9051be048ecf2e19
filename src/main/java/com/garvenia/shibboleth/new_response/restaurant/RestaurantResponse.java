/*
 * Holds a Meta block and a list of Restaurants rows; setObjects stores the caller's list itself,
 * not a copy.
 */
package com.garvenia.shibboleth.new_response.restaurant;

import com.garvenia.shibboleth.new_database.tables.restaurant.Restaurants;

import java.util.List;

public class RestaurantResponse {
    private Meta meta;

    private List<Restaurants> objects;

    public Meta getMeta ()
    {
        return meta;
    }

    public void setMeta (Meta meta)
    {
        this.meta = meta;
    }

    public List<Restaurants> getObjects ()
    {
        return objects;
    }

    public void setObjects (List<Restaurants> objects)
    {
        this.objects = objects;
    }

    @Override
    public String toString()
    {
        // Null fields print as the text null through string concatenation.
        return "ClassPojo [meta = "+meta+", objects = "+objects+"]";
    }
}
