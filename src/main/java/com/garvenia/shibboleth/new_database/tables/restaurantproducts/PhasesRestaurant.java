package com.garvenia.shibboleth.new_database.tables.restaurantproducts;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A phase of a restaurant product; restaurant_id is the product it was sent with.
 */
@Entity(tableName = "restaurants_phase_table")
public class PhasesRestaurant {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int restaurant_id;
    private int number;
    private int membership;
    private String resource_uri;
    private String name;
    private String slug;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setNumber(int number) {
        this.number = number;
    }

    public int getMembership() {
        return membership;
    }

    public void setMembership(int membership) {
        this.membership = membership;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public void setResource_uri(String resource_uri) {
        this.resource_uri = resource_uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
