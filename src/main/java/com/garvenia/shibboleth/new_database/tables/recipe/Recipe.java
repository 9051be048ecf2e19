/*
 * Stores one recipe category keyed by the server's id, with name, slug and link as columns.
 */
package com.garvenia.shibboleth.new_database.tables.recipe;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A recipe category; its phases are stored apart, in phase_recipe_category.
 */
@Entity(tableName = "recipe")
public class Recipe {

    @PrimaryKey
    private int id;
    private String name;
    private String slug;
    private String resource_uri;
    /**
     * Room neither stores nor loads this field, and it has no setter, so a Recipe read back from
     * the database has phases null; only a parsed object carries them.
     */
    @Ignore
    private List<PhasesRecipeCategory> phases;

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

    public List<PhasesRecipeCategory> getPhases() {
        return phases;
    }
}
