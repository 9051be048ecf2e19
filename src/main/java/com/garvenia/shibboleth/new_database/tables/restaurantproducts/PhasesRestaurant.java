/*
 * Stores one phase of a restaurant product under a key made locally, with the same columns as a
 * recipe phase but linked by restaurant_id.
 */
package com.garvenia.shibboleth.new_database.tables.restaurantproducts;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A phase of a restaurant product; restaurant_id is the product it was sent with.
 */
@Entity(tableName = "restaurants_phase_table")
public class PhasesRestaurant {

    /**
     * A 0 key counts as unset, so each new object gets a fresh row, and saving one phase twice
     * gives two rows.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int restaurant_id;
    /**
     * Ints: a value the server leaves out reads as 0.
     */
    private int number;
    private int membership;
    private String resource_uri;
    private String name;
    private String slug;

    public int getId() {
        return id;
    }

    public int getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(int restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public int getNumber() {
        return number;
    }

    public int getMembership() {
        return membership;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }
}
