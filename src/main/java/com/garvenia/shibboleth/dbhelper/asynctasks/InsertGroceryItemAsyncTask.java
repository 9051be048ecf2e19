/*
 * Writes the grocery items given to the constructor through DatabaseOpenHelper.insertGroceryItems
 * off the main thread, then closes the helper on the main thread. The boolean outcome becomes the
 * string "true" or "false" as the task result.
 */
package com.garvenia.shibboleth.dbhelper.asynctasks;

import android.os.AsyncTask;

import com.garvenia.shibboleth.dbhelper.DatabaseOpenHelper;
import com.garvenia.shibboleth.repsone.utils.GroceryListItems;

import java.util.ArrayList;

public class InsertGroceryItemAsyncTask extends AsyncTask<Void, Void, String> {

    private DatabaseOpenHelper databaseOpenHelper;
    ArrayList<GroceryListItems> groceryListItemsList = new ArrayList<>();

    public InsertGroceryItemAsyncTask(DatabaseOpenHelper databaseOpenHelper, ArrayList<GroceryListItems> groceryListItems){
        this.databaseOpenHelper = databaseOpenHelper;
        // Keeps the caller's list reference, so changes made to that list before doInBackground
        // runs are what gets inserted.
        this.groceryListItemsList = groceryListItems;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        // Starts as "false", so only a true return from the insert yields "true"; a false return
        // leaves "false".
        String message = "false";

        if(databaseOpenHelper.insertGroceryItems(groceryListItemsList)){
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
