/*
 * Reads recipe items through DatabaseOpenHelper.getRecipeListItems in doInBackground, then closes
 * the helper in onPostExecute on the main thread. onPostExecute does nothing else with the list,
 * so a caller reaches it through AsyncTask.get() or the recipeListItems field.
 */
package com.garvenia.shibboleth.dbhelper.asynctasks;

import android.os.AsyncTask;

import com.garvenia.shibboleth.dbhelper.DatabaseOpenHelper;
import com.garvenia.shibboleth.repsone.utils.RecipeListItems;

import java.util.ArrayList;

public class GetRecipesListAsyncTask extends AsyncTask<Void, Void, ArrayList<RecipeListItems>> {

    private DatabaseOpenHelper databaseOpenHelper;
    /**
     * Package-private and replaced by the query result in doInBackground, so code in the same
     * package can read it once the task has finished.
     */
    ArrayList<RecipeListItems> recipeListItems = new ArrayList<>();

    public GetRecipesListAsyncTask(DatabaseOpenHelper databaseOpenHelper){
        this.databaseOpenHelper = databaseOpenHelper;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<RecipeListItems> doInBackground(Void... params) {
        recipeListItems = databaseOpenHelper.getRecipeListItems();
        return recipeListItems;
    }

    @Override
    protected void onProgressUpdate(Void... params) {
        super.onProgressUpdate(params);
    }

    @Override
    protected void onPostExecute(ArrayList<RecipeListItems> result) {
        databaseOpenHelper.close();
    }
}
