/*
 * Reads restaurant products through DatabaseOpenHelper.getRestaurantProductsList in doInBackground
 * and closes the helper in onPostExecute on the main thread. The list goes no further from
 * onPostExecute, so a caller reads it through AsyncTask.get() or the restaurantProductItems field.
 */
package com.garvenia.shibboleth.dbhelper.asynctasks;

import android.os.AsyncTask;

import com.garvenia.shibboleth.dbhelper.DatabaseOpenHelper;
import com.garvenia.shibboleth.repsone.utils.RestaurantProductItems;

import java.util.ArrayList;

public class GetRestaurantProductsListAsyncTask extends AsyncTask<Void, Void, ArrayList<RestaurantProductItems>> {

    private DatabaseOpenHelper databaseOpenHelper;
    /**
     * Replaced by the query result in doInBackground; before the task runs it holds an empty list.
     */
    ArrayList<RestaurantProductItems> restaurantProductItems = new ArrayList<>();

    public GetRestaurantProductsListAsyncTask(DatabaseOpenHelper databaseOpenHelper){
        this.databaseOpenHelper = databaseOpenHelper;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<RestaurantProductItems> doInBackground(Void... params) {
        restaurantProductItems = databaseOpenHelper.getRestaurantProductsList();
        return restaurantProductItems;
    }

    @Override
    protected void onProgressUpdate(Void... params) {
        super.onProgressUpdate(params);
    }

    @Override
    protected void onPostExecute(ArrayList<RestaurantProductItems> result) {
        // Runs only after doInBackground has returned, so the helper closes once the read is done.
        databaseOpenHelper.close();

    }
}
