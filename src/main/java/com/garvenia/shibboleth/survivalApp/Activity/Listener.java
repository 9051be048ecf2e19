package com.garvenia.shibboleth.survivalApp.Activity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Package-private contract for adding and querying MyModel categories and items by slug or id.
 * Only classes in this package can use or implement it.
 */
interface Listener {

    public void addCategory(MyModel model);
    public void addItem(MyModel model);
    public ArrayList<MyModel> getAllItem();
    public ArrayList<MyModel> getAllItem(String slug);
    public ArrayList<MyModel> getCategoryitem();
    public int getItemCount();
    public void SaveJsonSubCat(MyModel model);
    public JSONObject GetSubCat(String slug);
    public void SaveJsonDelCat(MyModel model);
    public ArrayList<MyModel> getDetail(String slug,String id);
    public ArrayList<MyModel> getSlug();
    public ArrayList<MyModel> delSubCategories(String slug);
    public boolean isItemAvailable(String item_id);
}
