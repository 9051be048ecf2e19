/*
 * Keeps app-wide lists of categories, restaurants, grocery items, restaurant products and recipes
 * in static fields, so any code in the process sees the same data. Each setter replaces the stored
 * list reference, and each getter returns that live list.
 */
package com.garvenia.shibboleth.repsone.utils;

import java.util.ArrayList;

public class Singleton {
    /**
     * Each list starts empty, so a getter returns an empty list rather than null until a setter
     * stores something else.
     */
    static ArrayList<Custom> categoriesArrayList = new ArrayList<>();
    static ArrayList<Custom> restaurantsArrayList = new ArrayList<>();
    static ArrayList<GroceryListItems> groceryListItemsArrayList = new ArrayList<>();
    static ArrayList<RestaurantProductItems> restaurantProductItemsArrayList = new ArrayList<>();
    static ArrayList<RecipeListItems> recipeListItems = new ArrayList<>();

    public static ArrayList<GroceryListItems> getGroceryListItemsArrayList() {
        return groceryListItemsArrayList;
    }

    /**
     * Replaces rather than merges: the previous list is dropped, and later edits to the passed
     * list are seen by every reader.
     */
    public static void setGroceryListItemsArrayList(ArrayList<GroceryListItems> groceryListItemsArrayList) {
        Singleton.groceryListItemsArrayList = groceryListItemsArrayList;
    }

    public static ArrayList<RestaurantProductItems> getRestaurantProductItemsArrayList() {
        return restaurantProductItemsArrayList;
    }

    public static void setRestaurantProductItemsArrayList(ArrayList<RestaurantProductItems> restaurantProductItemsArrayList) {
        Singleton.restaurantProductItemsArrayList = restaurantProductItemsArrayList;
    }

    public static void setRecipeListItems(ArrayList<RecipeListItems> recipeListItems) {
        Singleton.recipeListItems = recipeListItems;
    }

    public static ArrayList<RecipeListItems> getRecipeListItems() {
        return recipeListItems;
    }

    /**
     * Pairs with getCategoriesArrayList even though the names differ.
     */
    public static void setCategoryList(ArrayList<Custom> categoriesArrayList) {
        Singleton.categoriesArrayList = categoriesArrayList;
    }

    public static ArrayList<Custom> getCategoriesArrayList() {
        return categoriesArrayList;
    }

    public static void setRestaurantsArrayList(ArrayList<Custom> restaurantsArrayList) {
        Singleton.restaurantsArrayList = restaurantsArrayList;
    }

    public static ArrayList<Custom> getRestaurantsArrayList() {
        return restaurantsArrayList;
    }
}
