/*
 * Carries one recipe's details, such as times, temperature and serving notes stored as Strings. It
 * also holds lists of directions, food categories, ingredients and food slugs. Values enter only
 * through the full constructor and leave only through getters, and the lists are shared by
 * reference rather than copied.
 */
package com.garvenia.shibboleth.repsone.utils;

import java.util.ArrayList;

public class RecipeListItems {

    /**
     * The declared defaults of 0, empty strings and empty lists remain only after the no-argument
     * constructor.
     */
    int points = 0;
    int id = 0;
    String cook_time = "";
    String description = "";
    String period_of_time = "";
    String image = "";
    String preheat_temp = "";
    String prep_time = "";
    String serving_notes = "";
    String serving_size = "";
    String name = "";
    String resource_uri = "";

    /**
     * Each list holds plain Strings, so any structure inside a direction or ingredient line is
     * left to the caller to interpret.
     */
    ArrayList<String> directionsList = new ArrayList<>();
    ArrayList<String> food_categoryList = new ArrayList<>();
    ArrayList<String> ingredientsList = new ArrayList<>();
    ArrayList<String> food_slugList = new ArrayList<>();

    public RecipeListItems() {
    }

    /**
     * Ten String parameters in a row make the argument order easy to mix up, and the compiler
     * cannot catch a swapped prep_time and cook_time. Null arguments overwrite the defaults.
     */
    public RecipeListItems(int points, int id, String cook_time, String description, String period_of_time, String image, String preheat_temp, String prep_time, String serving_notes, String serving_size, String name, String resource_uri, ArrayList<String> directionsList, ArrayList<String> food_categoryList, ArrayList<String> ingredientsList, ArrayList<String> food_slugList) {
        this.points = points;
        this.id = id;
        this.cook_time = cook_time;
        this.description = description;
        this.period_of_time = period_of_time;
        this.image = image;
        this.preheat_temp = preheat_temp;
        this.prep_time = prep_time;
        this.serving_notes = serving_notes;
        this.serving_size = serving_size;
        this.name = name;
        this.resource_uri = resource_uri;
        // Lists are assigned directly, so later changes to the caller's lists show through the
        // getters.
        this.directionsList = directionsList;
        this.food_categoryList = food_categoryList;
        this.ingredientsList = ingredientsList;
        this.food_slugList = food_slugList;
    }

    public int getPoints() {
        return points;
    }

    public int getId() {
        return id;
    }

    public String getCook_time() {
        return cook_time;
    }

    public String getDescription() {
        return description;
    }

    public String getPeriod_of_time() {
        return period_of_time;
    }

    public String getImage() {
        return image;
    }

    public String getPreheat_temp() {
        return preheat_temp;
    }

    public String getPrep_time() {
        return prep_time;
    }

    public String getServing_notes() {
        return serving_notes;
    }

    public String getServing_size() {
        return serving_size;
    }

    public String getName() {
        return name;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public ArrayList<String> getDirectionsList() {
        return directionsList;
    }

    public ArrayList<String> getFood_categoryList() {
        return food_categoryList;
    }

    public ArrayList<String> getIngredientsList() {
        return ingredientsList;
    }

    /**
     * The getter name drops the underscore used by the field but still returns the stored list
     * itself.
     */
    public ArrayList<String> getFoodSlugList() {
        return food_slugList;
    }
}
