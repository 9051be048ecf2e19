/*
 * Inserts the restaurant products given to the constructor through
 * DatabaseOpenHelper.insertRestaurantProducts off the main thread, then closes the helper on the
 * main thread. The insert's boolean is returned as the string "true" or "false".
 */
package com.garvenia.shibboleth.dbhelper.asynctasks;

import android.os.AsyncTask;

import com.garvenia.shibboleth.dbhelper.DatabaseOpenHelper;
import com.garvenia.shibboleth.repsone.utils.RestaurantProductItems;

import java.util.ArrayList;

public class InsertRestaurantProductsAsyncTask extends AsyncTask<Void, Void, String> {

    private DatabaseOpenHelper databaseOpenHelper;
    ArrayList<RestaurantProductItems> restaurantProductItems = new ArrayList<>();

    public InsertRestaurantProductsAsyncTask(DatabaseOpenHelper databaseOpenHelper, ArrayList<RestaurantProductItems> restaurantProductItems){
        this.databaseOpenHelper = databaseOpenHelper;
        // Holds the caller's reference, so edits to that list before the background step are
        // included in the insert.
        this.restaurantProductItems = restaurantProductItems;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        // Defaults to "false", so only a true return from insertRestaurantProducts turns it into
        // "true".
        String message = "false";

        if(databaseOpenHelper.insertRestaurantProducts(restaurantProductItems)){
            message = "true";
        }
        return message;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs after doInBackground has returned, so the insert has finished before the helper
        // closes.
        databaseOpenHelper.close();

    }
}
