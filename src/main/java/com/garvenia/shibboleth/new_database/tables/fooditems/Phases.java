/*
 * Stores one phase that came nested in a grocery item, under a key made locally, with the item's
 * id kept alongside.
 */
package com.garvenia.shibboleth.new_database.tables.fooditems;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A phase a grocery item belongs to; food_items_id is the item it was sent with.
 */
@Entity(tableName = "food_phases")
public class Phases {

    /**
     * A key of 0 means unset, so each new object gets a fresh key, and the same phase saved twice
     * makes two rows.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Stays 0 until setFood_items_id is called; it is the only field with a setter.
     */
    private int food_items_id;
    private String number;
    private String resource_uri;
    private String name;
    private String membership;
    private String slug;

    public int getId() {
        return id;
    }

    public int getFood_items_id() {
        return food_items_id;
    }

    public void setFood_items_id(int food_items_id) {
        this.food_items_id = food_items_id;
    }

    public String getNumber() {
        return number;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public String getName() {
        return name;
    }

    public String getMembership() {
        return membership;
    }

    public String getSlug() {
        return slug;
    }
}
