/*
 * Holds one food category with plain getters and setters, so the same object can be filled from
 * the server's data and read or written by Room, one column per field.
 */
package com.garvenia.shibboleth.new_database.tables.food;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A food category as the server sends it and as the food_category table stores it.
 */
@Entity(tableName = "food_category")
public class FoodCategory {

    /**
     * The server's id is the key, so saving the same category again targets its existing row;
     * whether that replaces it or fails follows the conflict strategy of the insert used.
     */
    @PrimaryKey
    private int id;
    /**
     * Room names each column after its field, so renaming a field renames its column and needs a
     * database migration.
     */
    private String name;
    private String description;
    private String image;
    private String slug;
    private String resource_uri;
    private String modified_at;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public void setResource_uri(String resource_uri) {
        this.resource_uri = resource_uri;
    }

    public String getModified_at() {
        return modified_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }
}
