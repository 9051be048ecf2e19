/*
 * Stores one food category that came nested in a recipe, under a key made locally; the server's
 * own id is kept as text beside it.
 */
package com.garvenia.shibboleth.new_database.tables.recipesubcategories;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A food category of a recipe; recipe_id is the recipe it was sent with.
 */
@Entity(tableName = "recipe_sub_catrgory")
public class Food_category {

    /**
     * Generated when 0, so each new object becomes a new row.
     */
    @PrimaryKey(autoGenerate = true)
    private int category_id;
    /**
     * RecipeSubCategories uses this type for both its food_category and thrive_category lists, and
     * no field here records which list a row came from.
     */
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

    public int getRecipe_id() {
        return recipe_id;
    }

    public void setRecipe_id(int recipe_id) {
        this.recipe_id = recipe_id;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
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
