package com.garvenia.shibboleth.new_database.tables.fooditems;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A phase a grocery item belongs to; food_items_id is the item it was sent with.
 */
@Entity(tableName = "food_phases")
public class Phases {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int food_items_id;
    private String number;
    private String resource_uri;
    private String name;
    private String membership;
    private String slug;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setNumber(String number) {
        this.number = number;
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

    public String getMembership() {
        return membership;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
