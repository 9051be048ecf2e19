/*
 * Carries one grocery item's nutrition and catalogue data, plus its slug, food-type, trait and
 * category lists. It is built once through a constructor and read back through getters. Points,
 * sodium and id are ints, while every other nutrition amount is kept as a String exactly as
 * supplied. The lists are stored and returned by reference, so a caller that changes a list it
 * passed in or got back also changes what this object reports.
 */
package com.garvenia.shibboleth.repsone.utils;

import java.util.ArrayList;

public class GroceryListItems {

    /**
     * The declared defaults of 0, empty strings and empty lists apply only when the no-argument
     * constructor is used.
     */
    int points = 0;
    int sodium = 0;
    int id = 0;
    String carbohydrate = "";
    String cholesterol = "";
    String created_at = "";
    String description = "";
    String dietary_fiber = "";
    String display_name = "";
    String fat_calories = "";
    String image = "";
    String meta_obj = "";
    String modified_at = "";
    String name = "";
    String portion_size = "";
    String product = "";
    String protein = "";
    String resource_uri = "";
    String serving_size = "";
    String slug = "";
    String sugar_alcohol = "";
    String sugars = "";
    String total_fat = "";
    String total_serving_calories = "";

    ArrayList<String> slugList = new ArrayList<>();
    ArrayList<String> foodTypeList = new ArrayList<>();
    ArrayList<String> traits = new ArrayList<>();
    /**
     * Holds GroceryModel entries, so each category here carries an int sort order.
     */
    ArrayList<GroceryModel> categoryList = new ArrayList<>();

    /**
     * Leaves every field at its declared default; the class has no setters, so nothing changes
     * those fields afterwards.
     */
    public GroceryListItems() {
    }

    /**
     * Arguments are positional and many share the String type, so swapping neighbours such as
     * carbohydrate and cholesterol compiles without complaint. Passing null replaces the non-null
     * default for that field.
     */
    public GroceryListItems(int points, int sodium, int id, String carbohydrate, String cholesterol, String created_at, String description, String dietary_fiber, String display_name, String fat_calories, String image, String meta_obj, String modified_at, String name, String portion_size, String product, String protein, String resource_uri, String serving_size, String slug, String sugar_alcohol, String sugars, String total_fat, String total_serving_calories, ArrayList<String> slugList, ArrayList<String> foodTypeList, ArrayList<String> traits, ArrayList<GroceryModel> categoryList) {
        this.id = id;
        this.points = points;
        this.sodium = sodium;
        this.carbohydrate = carbohydrate;
        this.cholesterol = cholesterol;
        this.created_at = created_at;
        this.description = description;
        this.dietary_fiber = dietary_fiber;
        this.display_name = display_name;
        this.fat_calories = fat_calories;
        this.image = image;
        this.meta_obj = meta_obj;
        this.modified_at = modified_at;
        this.name = name;
        this.portion_size = portion_size;
        this.product = product;
        this.protein = protein;
        this.resource_uri = resource_uri;
        this.serving_size = serving_size;
        this.slug = slug;
        this.sugar_alcohol = sugar_alcohol;
        this.sugars = sugars;
        this.total_fat = total_fat;
        this.total_serving_calories = total_serving_calories;
        // The list arguments are kept as given, not copied, and a null list makes the matching
        // getter return null.
        this.slugList = slugList;
        this.foodTypeList = foodTypeList;
        this.traits = traits;
        this.categoryList = categoryList;
    }

    public int getPoints() {
        return points;
    }

    public int getSodium() {
        return sodium;
    }

    public int getId() {
        return id;
    }

    public String getCarbohydrate() {
        return carbohydrate;
    }

    public String getCholesterol() {
        return cholesterol;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public String getDietary_fiber() {
        return dietary_fiber;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getFat_calories() {
        return fat_calories;
    }

    public String getImage() {
        return image;
    }

    public String getMeta_obj() {
        return meta_obj;
    }

    public String getModified_at() {
        return modified_at;
    }

    public String getName() {
        return name;
    }

    public String getPortion_size() {
        return portion_size;
    }

    public String getProduct() {
        return product;
    }

    public String getProtein() {
        return protein;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public String getServing_size() {
        return serving_size;
    }

    public String getSlug() {
        return slug;
    }

    public String getSugar_alcohol() {
        return sugar_alcohol;
    }

    public String getSugars() {
        return sugars;
    }

    public String getTotal_fat() {
        return total_fat;
    }

    public String getTotal_serving_calories() {
        return total_serving_calories;
    }

    /**
     * Returns the stored list itself, so edits made through it are visible to every holder of this
     * object.
     */
    public ArrayList<String> getSlugList() {
        return slugList;
    }

    public ArrayList<String> getfoodTypeList() {
        return foodTypeList;
    }

    public ArrayList<String> getTraits() {
        return traits;
    }

    /**
     * Follows the same shared-list rule as the other list getters.
     */
    public ArrayList<GroceryModel> getCategoryList() {
        return categoryList;
    }
}
