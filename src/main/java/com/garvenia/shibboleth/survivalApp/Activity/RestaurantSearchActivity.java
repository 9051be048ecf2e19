/*
 * Lists every restaurant product for the user's current phase from the local database and filters
 * that list as the user types. onCreate opens the database, binds the views, shows a blocking
 * progress dialog and reads the list on a single background thread. Back on the UI thread it
 * dismisses the dialog. Only when the list is non-empty does it build the adapter and call
 * listener(), so in the empty case the back button and search box have no handlers.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantDao;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantsProductDao;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.RestaurantProducts;
import com.garvenia.shibboleth.response.adapters.RestaurantProductsSearchAdapter;
import com.garvenia.shibboleth.utils.MyPref;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RestaurantSearchActivity extends AppCompatActivity {

    public ListView listView;
    EditText edtSearch;
    public Activity searchActivity;
    RestaurantProductsSearchAdapter adapter;

    /**
     * Static and reassigned in each onCreate, so all instances share the most recent context and
     * DAOs.
     */
    private static Context context;
    private static RestaurantDao restaurantDao;
    private static RestaurantsProductDao restaurantsProductDao;
    private ShibbolethJournalDatabase shibbolethJournalDatabase;
    Toolbar toolbar;

    LinearLayout backLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchActivity = this;
        context = this;

        shibbolethJournalDatabase = ShibbolethJournalDatabase.getInstance(context);
        restaurantDao = shibbolethJournalDatabase.restaurantDao();
        restaurantsProductDao = shibbolethJournalDatabase.restaurantsProductDao();

        init();
        // Not cancelable, so the user cannot dismiss it before the query finishes.
        final ProgressDialog groceryDialog = new ProgressDialog(context);
        groceryDialog.setTitle("");
        groceryDialog.setCancelable(false);
        groceryDialog.setMessage("Loading");
        groceryDialog.show();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread, so the query does not block the UI; the view work
                // is posted back with runOnUiThread.
                final List<RestaurantProducts> restaurantProductsList = restaurantsProductDao.getAllRestaurants(MyPref.getPhase(context));
                RestaurantSearchActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(groceryDialog != null && groceryDialog.isShowing()){
                            groceryDialog.dismiss();
                        }
                        if(restaurantProductsList!= null && restaurantProductsList.size()>0){
                            // The cast requires the DAO to return an ArrayList.
                            adapter = new RestaurantProductsSearchAdapter(RestaurantSearchActivity.this, (ArrayList<RestaurantProducts>) restaurantProductsList);
                            listView.setAdapter(adapter);
                            listener(restaurantProductsList);
                        }

                    }
                });
            }
        });
        // shutdown() lets the task already submitted finish and then ends the thread.
        executor.shutdown();

        // The toolbar must be bound by init() first, or getSupportActionBar() would return null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


    }

    private void listener(final List<RestaurantProducts> restaurantProductsList) {


        backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters the current adapter. Clearing the box builds a new
                // adapter over the full original list, so typing "pi" narrows the rows and
                // deleting back to "" brings every row back.
                if (edtSearch.getText().toString().length() > 0) {
                    adapter.getFilter().filter(s);
                } else {
                    adapter = new RestaurantProductsSearchAdapter(RestaurantSearchActivity.this, (ArrayList<RestaurantProducts>) restaurantProductsList);
                    listView.setAdapter(adapter);
                }
            }
        });


    }

    private void init() {

        listView = (ListView) findViewById(R.id.list);
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        backLinearLayout = (LinearLayout) findViewById(R.id.layBack);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();


    }

}
