/*
 * Declares the storage contract. Four FoodItem lists (items, recipes, restaurants and directions)
 * each have an add, a get-all and a count. Seven caches keyed by a string each have a save, a
 * lookup that returns a JSONObject, and a presence check. A save takes the key and the JSON
 * together, and that cache's lookup and check take the same key.
 */
package com.garvenia.shibboleth.survivalApp.database;

import com.garvenia.shibboleth.survivalApp.Model.FoodItem;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The local store of item, recipe, restaurant and direction lists and of the key to JSON caches,
 * as DataBaseHandler keeps it.
 */
public interface Listener {
    void addItem(FoodItem item);
    ArrayList<FoodItem> getAllItem();
    int getItemCount();
    void RecipeItem(FoodItem item);
    ArrayList<FoodItem> getAllRecipe();
    int getRecipeCount();
    void RestItem(FoodItem item);
    ArrayList<FoodItem> getAllRest();
    int getRestCount();
    /**
     * The key is named str when saving and id when reading; both name the same cache key.
     */
    void SaveJsonSubCat(String str, JSONObject jsonObject);
    JSONObject GetSubCat(String id);
    boolean isItemAvailable(String str);
    void SaveJsonRecipeCat(String str, JSONObject jsonObject);
    JSONObject GetRecipeCat(String id);
    boolean isItemAvailableRecipe(String str);
    void SaveJsonRestCat(String str, JSONObject jsonObject);
    JSONObject GetRestCat(String id);
    boolean isItemAvailableRest(String str);
    void SaveJsonDelCat(String str, JSONObject jsonObject);
    JSONObject GetDelCat(String id);
    boolean isItemAvailableDel(String str);
    void SaveJsonReciDel(String str, JSONObject jsonObject);
    JSONObject GetReciDel(String id);
    boolean isItemAvailableReciDel(String str);
    void SaveJsonRestDel(String str, JSONObject jsonObject);
    JSONObject GetRestDel(String id);
    boolean isItemAvailableRestDel(String str);
    void addIngredients(String str, JSONObject jsonObject);
    JSONObject getAllIngredients(String id);
    boolean isIngredientsCount(String str);
    void addDirection(FoodItem item);
    ArrayList<FoodItem> getAllDirection();
    int getDirectionCount();
}
