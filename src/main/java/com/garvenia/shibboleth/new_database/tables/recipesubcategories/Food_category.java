package com.garvenia.shibboleth.new_database.tables.recipesubcategories;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A food category of a recipe; recipe_id is the recipe it was sent with.
 */
@Entity(tableName = "recipe_sub_catrgory")
public class Food_category {

    @PrimaryKey(autoGenerate = true)
    private int category_id;
    private int recipe_id;
    private String resource_uri;
    private String name;
    private String id;
    private String modified_at;
    private String sort_order;
    private String slug;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getRecipe_id() {
        return recipe_id;
    }

    public void setRecipe_id(int recipe_id) {
        this.recipe_id = recipe_id;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModified_at() {
        return modified_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
