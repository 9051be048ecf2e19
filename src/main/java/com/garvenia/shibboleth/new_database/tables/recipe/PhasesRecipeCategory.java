package com.garvenia.shibboleth.new_database.tables.recipe;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A phase of a recipe category; recipe_id is the recipe it was sent with.
 */
@Entity(tableName = "phase_recipe_category")
public class PhasesRecipeCategory {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int recipe_id;
    private int number;
    private int membership;
    private String resource_uri;
    private String name;
    private String slug;

    public int getId() {
        return id;
    }

    public int getRecipe_id() {
        return recipe_id;
    }

    public void setRecipe_id(int recipe_id) {
        this.recipe_id = recipe_id;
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
