/*
 * Stores one category that came nested inside a grocery item, under a key made locally, with the
 * server's own id kept as plain text beside it.
 */
package com.garvenia.shibboleth.new_database.tables.fooditems;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A category of a grocery item; food_item_id is the item it was sent with.
 */
@Entity(tableName = "food_categories")
public class Categories {

    /**
     * With autoGenerate, a key of 0 counts as unset, so every freshly built object gets a new row,
     * and saving the same category twice gives two rows.
     */
    @PrimaryKey(autoGenerate = true)
    private int categoryid;
    /**
     * Holds 0 until setFood_item_id is called; it is the only field here with a setter.
     */
    private int food_item_id;
    private String image;
    private String resource_uri;
    private String name;
    private String description;
    private String id;
    private String display_name;
    private String modified_at;
    private String sort_order;
    private String slug;

    public int getCategoryid() {
        return categoryid;
    }

    public int getFood_item_id() {
        return food_item_id;
    }

    public void setFood_item_id(int food_item_id) {
        this.food_item_id = food_item_id;
    }

    public String getImage() {
        return image;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getModified_at() {
        return modified_at;
    }

    public String getSort_order() {
        return sort_order;
    }

    public String getSlug() {
        return slug;
    }
}
