/*
 * Loads the grocery list through DatabaseOpenHelper.getGroceryItemsList on a background thread and
 * passes it to FoodCategory.setGroceryList on the main thread. AsyncTask runs doInBackground first
 * and then onPostExecute with its return value, so the helper is closed only after the read has
 * returned.
 */
package com.garvenia.shibboleth.dbhelper.asynctasks;

import android.os.AsyncTask;

import com.garvenia.shibboleth.dbhelper.DatabaseOpenHelper;
import com.garvenia.shibboleth.repsone.utils.GroceryListItems;
import com.garvenia.shibboleth.survivalApp.Activity.FoodCategory;

import java.util.ArrayList;

public class GetGroceryItemsListAsyncTask extends AsyncTask<Void, Void, ArrayList<GroceryListItems>> {

    private DatabaseOpenHelper databaseOpenHelper;
    /**
     * Overwritten with the query result in doInBackground; the empty list is only what it holds
     * before the task runs.
     */
    ArrayList<GroceryListItems> groceryListItemsList = new ArrayList<>();

    public GetGroceryItemsListAsyncTask(DatabaseOpenHelper databaseOpenHelper){
        this.databaseOpenHelper = databaseOpenHelper;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<GroceryListItems> doInBackground(Void... params) {
        groceryListItemsList = databaseOpenHelper.getGroceryItemsList();
        return groceryListItemsList;
    }

    @Override
    protected void onProgressUpdate(Void... params) {
        super.onProgressUpdate(params);
    }

    @Override
    protected void onPostExecute(ArrayList<GroceryListItems> result) {
        databaseOpenHelper.close();
        // Whatever getGroceryItemsList returned, including null, is passed to the static setter
        // unchanged.
        FoodCategory.setGroceryList(result);
    }
}
