/*
 * Stores one restaurant keyed by the server's id, with image, link, name, slug and timestamp as
 * text columns read and written through plain getters and setters.
 */
package com.garvenia.shibboleth.new_database.tables.restaurant;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A restaurant as the server sends it and as restaurants_table stores it.
 */
@Entity(tableName = "restaurants_table")
public class Restaurants {

    /**
     * Reusing the server id as key means saving the same restaurant again targets its existing
     * row; replace or fail follows the insert's conflict strategy.
     */
    @PrimaryKey
    private int id;
    private String image;
    private String resource_uri;
    private String name;
    /**
     * Kept as the text received; nothing here parses it.
     */
    private String modified_at;
    private String slug;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getModified_at() {
        return modified_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
