package com.garvenia.shibboleth.new_database.tables.fooditems;

/**
 * A trait of a grocery item, stored inside the item's traits column.
 */
public class Traits {

    private String name;

    public String getName() {
        return name;
    }
}
