package com.garvenia.shibboleth.survivalApp.Activity;

import com.garvenia.shibboleth.survivalApp.Model.FoodCategoryModalClass;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Package-private contract for adding and querying FoodCategoryModalClass categories and items by slug or id.
 * Only classes in this package can use or implement it.
 */
interface Listener {

    public void addCategory(FoodCategoryModalClass model);
    public void addItem(FoodCategoryModalClass model);
    public ArrayList<FoodCategoryModalClass> getAllItem();
    public ArrayList<FoodCategoryModalClass> getAllItem(String slug);
    public ArrayList<FoodCategoryModalClass> getCategoryitem();
    public int getItemCount();
    public void SaveJsonSubCat(FoodCategoryModalClass model);
    public JSONObject GetSubCat(String slug);
    public void SaveJsonDelCat(FoodCategoryModalClass model);
    public ArrayList<FoodCategoryModalClass> getDetail(String slug,String id);
    public ArrayList<FoodCategoryModalClass> getSlug();
    public ArrayList<FoodCategoryModalClass> delSubCategories(String slug);
    public boolean isItemAvailable(String item_id);
}
