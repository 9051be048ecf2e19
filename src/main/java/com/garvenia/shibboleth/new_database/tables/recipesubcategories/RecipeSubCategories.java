/*
 * Carries one recipe with its times, temperature, servings, points and text as columns, and its
 * categories, directions, ingredients and phases as nested lists each held in a single column.
 * Food_category and PhasesRecipe are Room entities in their own right with a recipe_id field, so
 * the same objects can also be written to their own tables, linked back to this id.
 */
package com.garvenia.shibboleth.new_database.tables.recipesubcategories;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.garvenia.shibboleth.new_database.Converters;

import java.util.List;

/**
 * A recipe with its details, filled by Gson from the server and stored in recipe_sub_categories.
 */
@Entity(tableName = "recipe_sub_categories")
@TypeConverters(Converters.class)
public class RecipeSubCategories {

    private String image;
    /**
     * food_category and thrive_category share the Food_category type, so only the list an entry
     * sits in tells the two kinds apart.
     */
    private List<Food_category> food_category;
    /**
     * Times, temperature and points are the text received, with no units parsed; a caller doing
     * arithmetic must parse them and handle null.
     */
    private String prep_time;
    private List<Food_category> thrive_category;
    private String resource_uri;
    /**
     * Unlike the grocery item's boolean, active here is text, so a missing value is null and a
     * present one must be compared as a string.
     */
    private String active;
    private String description;
    private String preheat_temp;
    private String period_of_time;
    private String points;
    private String cook_time;
    /**
     * Directions and Ingredients carry only a name, so any other keys sent for a step or
     * ingredient are dropped when parsed.
     */
    private List<Directions> directions;
    private String serving_size;
    private String name;
    private List<Ingredients> ingredients;
    private String serving_notes;
    /**
     * The key is the server's id, so a second copy of the same recipe targets the same row, with
     * replace or fail left to the insert's conflict strategy.
     */
    @PrimaryKey
    private int id;
    private String modified_at;
    /**
     * PhasesRecipe holds number and membership as int, so non-numeric values there make parsing
     * fail.
     */
    private List<PhasesRecipe> phases;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * List getters return the held list itself, so edits through them change this object; a list
     * the server left out is null.
     */
    public List<Food_category> getFood_category() {
        return food_category;
    }

    public void setFood_category(List<Food_category> food_category) {
        this.food_category = food_category;
    }

    public String getPrep_time() {
        return prep_time;
    }

    public void setPrep_time(String prep_time) {
        this.prep_time = prep_time;
    }

    public List<Food_category> getThrive_category() {
        return thrive_category;
    }

    public void setThrive_category(List<Food_category> thrive_category) {
        this.thrive_category = thrive_category;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public void setResource_uri(String resource_uri) {
        this.resource_uri = resource_uri;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPreheat_temp() {
        return preheat_temp;
    }

    public void setPreheat_temp(String preheat_temp) {
        this.preheat_temp = preheat_temp;
    }

    public String getPeriod_of_time() {
        return period_of_time;
    }

    public void setPeriod_of_time(String period_of_time) {
        this.period_of_time = period_of_time;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getCook_time() {
        return cook_time;
    }

    public void setCook_time(String cook_time) {
        this.cook_time = cook_time;
    }

    public List<Directions> getDirections() {
        return directions;
    }

    public void setDirections(List<Directions> directions) {
        this.directions = directions;
    }

    public String getServing_size() {
        return serving_size;
    }

    public void setServing_size(String serving_size) {
        this.serving_size = serving_size;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Ingredients> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<Ingredients> ingredients) {
        this.ingredients = ingredients;
    }

    public String getServing_notes() {
        return serving_notes;
    }

    public void setServing_notes(String serving_notes) {
        this.serving_notes = serving_notes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModified_at() {
        return modified_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public List<PhasesRecipe> getPhases() {
        return phases;
    }

    public void setPhases(List<PhasesRecipe> phases) {
        this.phases = phases;
    }
}
