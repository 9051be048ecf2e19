/*
 * Room entity for restaurants_products_table, keyed by id. The plain fields map straight to
 * columns. The two lists and the nested Restaurant are not column types, so Room can store them
 * only through the converters that the class-level TypeConverters annotation registers from
 * Converters. Every field has a getter and a setter, so a caller can build or adjust a product
 * before it is written.
 */
package com.garvenia.shibboleth.new_database.tables.restaurantproducts;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.garvenia.shibboleth.new_database.Converters;

import java.util.List;

/**
 * A restaurant product. category_id and category_slug are the phase and the restaurant slug the
 * product is listed under; its categories, phases and restaurant are kept as JSON text.
 */
@Entity(tableName = "restaurants_products_table")
@TypeConverters(Converters.class)
public class RestaurantProducts {

    /**
     * autoGenerate is not set, so the caller must supply the id, and products that share an id
     * collide on insert.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String description;
    /**
     * points is held as text rather than a number, so any caller must parse it before doing
     * arithmetic with it.
     */
    private String points;
    private String approve;
    private String image;
    /**
     * An int column, so an absent category reads as 0 rather than null.
     */
    private int category_id;
    private String category_slug;
    /**
     * These three fields depend on Converters: without the class-level TypeConverters annotation
     * Room could not map a List or a Restaurant to a column and would fail at compile time.
     */
    private List<CategoriesRestaurant> categories;
    private List<PhasesRestaurant> phases;
    private Restaurant restaurant;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getApprove() {
        return approve;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_slug() {
        return category_slug;
    }

    public void setCategory_slug(String category_slug) {
        this.category_slug = category_slug;
    }

    public List<CategoriesRestaurant> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesRestaurant> categories) {
        this.categories = categories;
    }

    public List<PhasesRestaurant> getPhases() {
        return phases;
    }

    public void setPhases(List<PhasesRestaurant> phases) {
        this.phases = phases;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }
}
