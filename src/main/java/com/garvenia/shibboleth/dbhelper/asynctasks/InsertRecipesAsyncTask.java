/*
 * Inserts the recipe items given to the constructor through DatabaseOpenHelper.insertRecipes on a
 * background thread and closes the helper afterwards on the main thread. The task result is "true"
 * or "false", matching the insert's boolean.
 */
package com.garvenia.shibboleth.dbhelper.asynctasks;

import android.os.AsyncTask;

import com.garvenia.shibboleth.dbhelper.DatabaseOpenHelper;
import com.garvenia.shibboleth.repsone.utils.RecipeListItems;

import java.util.ArrayList;

public class InsertRecipesAsyncTask extends AsyncTask<Void, Void, String> {

    private DatabaseOpenHelper databaseOpenHelper;
    ArrayList<RecipeListItems> recipeListItems = new ArrayList<>();

    public InsertRecipesAsyncTask(DatabaseOpenHelper databaseOpenHelper, ArrayList<RecipeListItems> recipeListItems){
        this.databaseOpenHelper = databaseOpenHelper;
        // Stores the caller's list reference, so its contents at the time doInBackground runs are
        // what gets inserted.
        this.recipeListItems = recipeListItems;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        // Stays "false" unless insertRecipes returns true.
        String message = "false";

        if(databaseOpenHelper.insertRecipes(recipeListItems)){
            message = "true";
        }
        return message;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        databaseOpenHelper.close();

    }
}
