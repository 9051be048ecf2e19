/*
 * Room entity for the rows of restaurants_sub_table; a RestaurantProducts row also holds one
 * Restaurant in its restaurant field. Only restaurant_id has a setter, so every other value
 * reaches an instance without passing through this class's methods.
 */
package com.garvenia.shibboleth.new_database.tables.restaurantproducts;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The restaurant a product belongs to; restaurant_id is the product it was sent with.
 */
@Entity(tableName = "restaurants_sub_table")
public class Restaurant {

    /**
     * Primary key of the table, not generated, so two rows with the same id cannot both be stored.
     */
    @PrimaryKey
    private int id;
    private int restaurant_id;
    private String name;
    private String slug;
    private String image;
    private String resource_uri;

    public int getId() {
        return id;
    }

    public int getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(int restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getImage() {
        return image;
    }

    public String getResource_uri() {
        return resource_uri;
    }
}
