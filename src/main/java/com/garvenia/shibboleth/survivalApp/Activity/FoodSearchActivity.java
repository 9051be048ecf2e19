/*
 * Lists the grocery food items for the current phase and lets the user narrow them by typing.
 * onCreate binds views, opens the database DAOs and shows a non-cancelable loading dialog. It then
 * queries foodItemsDao.getAllFoodItems with MyPref.getPhase on a background thread. The result
 * goes back to the UI thread, which dismisses the dialog, installs a FoodItemsSearchAdapter and,
 * only when items exist, wires the back button and search box through listener. The toolbar
 * becomes the action bar after each load.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.new_database.dao.fooddao.FoodCategoryDao;
import com.garvenia.shibboleth.new_database.dao.fooddao.FoodItemsDao;
import com.garvenia.shibboleth.new_database.tables.fooditems.FoodGroceryItems;
import com.garvenia.shibboleth.response.adapters.FoodItemsSearchAdapter;
import com.garvenia.shibboleth.utils.MyPref;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class FoodSearchActivity extends AppCompatActivity {
    public ListView listView;
    EditText edtSearch;
    LinearLayout backLinearLayout;
    Toolbar toolbar;
    public Activity searchActivity;
    /**
     * These static fields are reassigned in every onCreate, so they hold the most recently created
     * instance.
     */
    private static Activity activity;
    private static Context context;
    FoodItemsSearchAdapter adapter;
    private ShibbolethJournalDatabase shibbolethJournalDatabase;
    private static FoodCategoryDao foodCategoryDao;
    private static FoodItemsDao foodItemsDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchActivity = FoodSearchActivity.this;
        init();
        context = this;
        activity = this;
        shibbolethJournalDatabase = ShibbolethJournalDatabase.getInstance(context);
        foodCategoryDao = shibbolethJournalDatabase.foodCategoryDao();
        foodItemsDao = shibbolethJournalDatabase.foodItemsDao();

        // The dialog cannot be cancelled by the user and is dismissed only once the query result
        // reaches the UI thread.
        ProgressDialog groceryDialog = new ProgressDialog(context);
        groceryDialog.setTitle("");
        groceryDialog.setCancelable(false);
        groceryDialog.setMessage("Loading");
        groceryDialog.show();

        // A new single-thread executor is created on each onCreate so that the database query runs
        // off the main thread.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final List<FoodGroceryItems> foodGroceryItemsList = foodItemsDao.getAllFoodItems(MyPref.getPhase(context));
                Log.d("TAG_LOGSSS", "foodGroceryItemsList=" + foodGroceryItemsList);

                // Dialog, adapter and toolbar changes touch views, so they are posted back to the
                // main thread.
                FoodSearchActivity.this.runOnUiThread(new Runnable() {

                    public void run() {

                        if (groceryDialog != null) {
                            if (groceryDialog.isShowing()) {
                                groceryDialog.dismiss();
                            }
                        }
                        // When the list is null or empty, no adapter is set and listener is never
                        // called, so the back layout and search box get no handlers.
                        if (foodGroceryItemsList != null && foodGroceryItemsList.size() > 0) {
                            adapter = new FoodItemsSearchAdapter(FoodSearchActivity.this, (ArrayList<FoodGroceryItems>) foodGroceryItemsList);
                            listView.setAdapter(adapter);

                            listener(foodGroceryItemsList);
                        }
                        // Runs whether or not items were found, so the toolbar is always installed
                        // once loading ends.
                        setSupportActionBar(toolbar);
                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                    }
                });
            }
        });

    }

    /**
     * The full list passed in is kept by the watcher so that clearing the search can restore every
     * item.
     */
    private void listener(List<FoodGroceryItems> foodGroceryItemsList) {
        backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FoodSearchActivity.this.finish();
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String text = edtSearch.getText().toString();

                // Non-empty text goes to the adapter's filter. Clearing the box builds a fresh
                // adapter from the full list, so all items reappear.
                if (text.length() > 0) {
                    adapter.getFilter().filter(arg0);
                } else {
                    adapter = new FoodItemsSearchAdapter(FoodSearchActivity.this, (ArrayList<FoodGroceryItems>) foodGroceryItemsList);
                    listView.setAdapter(adapter);
                }
            }
        });
    }

    private void init() {
        listView = (ListView) findViewById(R.id.list);
        edtSearch = findViewById(R.id.edtSearch);
        toolbar = findViewById(R.id.toolbar);
        backLinearLayout = findViewById(R.id.layBack);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }



}
