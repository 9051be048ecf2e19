/*
 * Lists food categories from the local database and, when no categories are stored or the item
 * sync is unfinished, downloads categories and grocery items from a paged web service into that
 * database. onCreate opens the DAOs and calls init. init reloads cached categories and reads the
 * saved DataOffSet and DataTotalCount session values. From these it either marks the item sync
 * finished, offers a resume button, or asks to start a sync. getCategories and getGroceryItems
 * each request the next offset until the server's total count is reached, writing to the database
 * on background executors and updating the progress views on the UI thread. The lists and the
 * completion flag are static and shared across calls, so the sync menu action resets them before
 * restarting. Both back controls stay blocked until isAllDataAvailableFood becomes true.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.new_database.dao.fooddao.FoodCategoryDao;
import com.garvenia.shibboleth.new_database.dao.fooddao.FoodItemsDao;
import com.garvenia.shibboleth.new_database.tables.fooditems.Categories;
import com.garvenia.shibboleth.new_database.tables.fooditems.FoodGroceryItems;
import com.garvenia.shibboleth.new_database.tables.fooditems.Phases;
import com.garvenia.shibboleth.new_response.FoodCategoryResponse;
import com.garvenia.shibboleth.new_response.foodgroceryitems.FoodGroceryItemResponse;
import com.garvenia.shibboleth.repsone.utils.Custom;
import com.garvenia.shibboleth.repsone.utils.GroceryListItems;
import com.garvenia.shibboleth.response.adapters.FoodCategoryAdapter;
import com.garvenia.shibboleth.survivalApp.Model.NetworkUtils;
import com.garvenia.shibboleth.utils.MyPref;
import com.garvenia.shibboleth.utils.Session;
import com.garvenia.shibboleth.webservices.WebServiceFactory;
import com.mohammedalaa.seekbar.RangeSeekBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodCategory extends AppCompatActivity {
    /**
     * Created either in init when a finished sync is found or by the sync menu action, so it can
     * be null during a first sync; setGroceryList relies on one of those having run.
     */
    static ProgressDialog groceryDialog;
    /**
     * Collects every item fetched since the last clear, and getGroceryItems never empties it
     * between pages, so each page's insert receives all items accumulated so far, not only the new
     * page.
     */
    public static ArrayList<FoodGroceryItems> foodItemList = new ArrayList<>();
    /**
     * Gates both back controls; set true by init when a finished sync is found and by the last
     * item page. Being static, it keeps its value across instances of this activity in the same
     * process.
     */
    public static boolean isAllDataAvailableFood = false;
    private static String file_url = "https://files.example/foodcategory.txt";
    private static String SubCategegory_file_url = "https://files.example/food.txt";
    /**
     * Filled page by page by getCategories, then replaced with the stored rows so the adapter
     * shows database content; init clears it first because the static list can still hold an
     * earlier instance's entries.
     */
    private static ArrayList<com.garvenia.shibboleth.new_database.tables.food.FoodCategory> foodCategoriesList = new ArrayList<>();
    /**
     * Per-page category rows, each tagged with its owning item id. They are cleared after every
     * non-final page's insert, so the next page stores only its own rows.
     */
    public static ArrayList<Categories> subcategoriesList = new ArrayList<>();
    /**
     * Per-page phase rows, tagged with the owning item id and cleared together with
     * subcategoriesList.
     */
    public static ArrayList<Phases> phasesList = new ArrayList<>();
    private static FoodCategoryDao foodCategoryDao;
    private static FoodItemsDao foodItemsDao;
    /**
     * Static so that Retrofit callbacks and executor runnables can reach the screen; onCreate
     * assigns both this and activity before any request starts.
     */
    private static Context context;
    private static Activity activity;
    static ListView listView;
    Toolbar toolbar;
    FoodCategoryAdapter adapter;
    DataBaseHandler handler;
    LinearLayout homeLinearLayout;
    LinearLayout llFoodDescription;
    View viewDisable;
    LinearLayout backLinearLayout;
    JSONObject jsonObject;
    String result = "";
    public RangeSeekBarView rangeSeekBarView;
    /**
     * Seek bar value shown when the user accepts the first sync, so the bar starts at 1 rather
     * than 0.
     */
    int setCurrentStatusSeekBar = 1;
    ArrayList<Custom> categoriesArrayList = new ArrayList<>();
    int total_count = 0;
    /**
     * Category paging uses value_offset with pages of limit_value (20); item paging uses
     * data_value_offset with pages of data_limit_value (100), and data_total_count holds the item
     * total from the server's meta.
     */
    int value_offset = 0;
    int limit_value = 20;
    int data_value_offset = 0;
    int data_limit_value = 100;
    int data_total_count = 0;
    private ArrayList<GroceryListItems> groceryListItemsList = new ArrayList<>();
    public int foodGroceryItemsCount = 0;
    private int totalCount;
    private ShibbolethJournalDatabase shibbolethJournalDatabase;
    /**
     * Rounded percentage kept as a string by String.format("%.0f"), then parsed with
     * Integer.valueOf for the seek bar; for example, 80.4 becomes "80".
     */
    private String progressBarLoadingValue = "1";
    private Dialog dialogAsk;
    private NetworkUtils utils;
    private LinearLayout llSyncView;
    private TextView txtResumeSync;
    private ImageView ivGIf;
    private TextView txtSyncProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_category);

        context = this;
        activity = this;
        // The DAOs must exist before init runs, because init queries them synchronously for cached
        // categories and the item count.
        shibbolethJournalDatabase = ShibbolethJournalDatabase.getInstance(context);
        foodCategoryDao = shibbolethJournalDatabase.foodCategoryDao();
        foodItemsDao = shibbolethJournalDatabase.foodItemsDao();
        // init looks up the toolbar view, so setSupportActionBar has to follow it; called earlier
        // it would receive a null toolbar.
        init();
        // listener runs after init, so the back handler it sets replaces the one init installed.
        listener();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Shown by init only when no categories are stored and the device reports a connection. Yes
     * starts the item sync at data_value_offset and the category sync at value_offset, both 0 on a
     * fresh instance; Cancel closes the screen.
     */
    private void askSyncData() {
        dialogAsk = new Dialog(context);
        if (dialogAsk != null) {
            dialogAsk.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogAsk.setContentView(R.layout.dialog_ask);
            dialogAsk.setCanceledOnTouchOutside(false);
            TextView txtYes = (TextView) dialogAsk.findViewById(R.id.txtYes);
            TextView txtCancel = (TextView) dialogAsk.findViewById(R.id.txtCancel);
            txtYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogAsk.dismiss();

                    llSyncView.setVisibility(View.VISIBLE);
                    txtResumeSync.setVisibility(View.GONE);
                    Glide.with(FoodCategory.this).load(R.raw.newloading).into(ivGIf);
                    rangeSeekBarView.setValue(setCurrentStatusSeekBar);
                    // The static list may still hold items from a previous instance; clearing it
                    // keeps them out of the first page's insert.
                    foodItemList.clear();
                    if (utils.isConnectingToInternet()) {
                        getGroceryItems(data_value_offset);
                    } else {
                        new AlertDialog.Builder(FoodCategory.this)
                                .setMessage("Something went wrong, check your network settings and sync updated records..")
                                .setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                    // Runs whether or not the connection check above passed; getCategories repeats
                    // the check itself and only shows a toast when offline.
                    getCategories(value_offset);
                }
            });

            txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogAsk.dismiss();
                    // finish only schedules the close, so the adapter assignment below still runs
                    // on the finishing activity.
                    finish();
                    if (foodCategoriesList != null && foodCategoriesList.size() > 0) {
                        adapter = new FoodCategoryAdapter(FoodCategory.this, foodCategoriesList);
                        listView.setAdapter(adapter);
                    }
                }
            });
            dialogAsk.show();

        }
    }

    /**
     * Fetches one page of limit_value categories at offset_value and calls itself with the next
     * offset until the offset reaches the server's total_count. For a total of 45, pages start at
     * 0, 20 and 40; after the third page value_offset is 60, which is not below 45, so the
     * collected list is stored. A saved, non-blank category date is sent with each request;
     * otherwise null is sent.
     */
    private void getCategories(int offset_value) {
        if (utils.isConnectingToInternet()) {
            String date = null;
            if (MyPref.getFoodCategoryDate(context) != null && MyPref.getFoodCategoryDate(context).trim().length() > 0) {
                date = MyPref.getFoodCategoryDate(context);
            }
            WebServiceFactory.getInstance().getFoodCategories(MyPref.getUserName(context), MyPref.getApiKey(context), limit_value, offset_value, "json", date).enqueue(new Callback<FoodCategoryResponse>() {
                @Override
                public void onResponse(Call<FoodCategoryResponse> call, Response<FoodCategoryResponse> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getMeta() != null) {
                            if (response.body().getObjects() != null && response.body().getObjects().size() > 0) {
                                // An empty page adds nothing but still advances the offset below,
                                // so paging continues.
                                foodCategoriesList.addAll(response.body().getObjects());
                            }
                            // Keep paging until every category has been fetched
                            value_offset = offset_value + limit_value;
                            if (value_offset < response.body().getMeta().getTotal_count()) {
                                getCategories(value_offset);
                            } else {
                                // The insert and date save run off the UI thread; only the list
                                // reload and the adapter swap are posted back to the UI thread.
                                Executors.newSingleThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        foodCategoryDao.insertAll(foodCategoriesList);
                                        // Saved after the insert succeeds, so the next category
                                        // sync sends this date.
                                        MyPref.saveFoodCategoryDate(context, MyPref.getDate());
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                foodCategoriesList.clear();
                                                // getAllFoods runs inside the UI-thread runnable,
                                                // and the list is rebuilt from the stored rows
                                                // rather than from the downloaded pages.
                                                foodCategoriesList.addAll(foodCategoryDao.getAllFoods());
                                                if (foodCategoriesList != null && foodCategoriesList.size() > 0) {
                                                    adapter = new FoodCategoryAdapter(activity, foodCategoriesList);
                                                    listView.setAdapter(adapter);
                                                }
                                            }
                                        });

                                    }
                                });
                            }

                        } else {
                            // Any failure here only shows a toast. Paging stops, and the pages
                            // collected so far stay in memory without being inserted.
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<FoodCategoryResponse> call, Throwable t) {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Offline: a sync dialog opened by the menu action or by init is closed so it does not
            // stay on screen.
            if (groceryDialog != null && groceryDialog.isShowing()) {
                groceryDialog.dismiss();
            }
            Toast.makeText(context, "No internet connection available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Installs the back handler that stays in effect, using onBackPressed rather than finish. Like
     * init's handler, it refuses until the item sync has finished.
     */
    private void listener() {
        backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAllDataAvailableFood) {
                    FoodCategory.this.onBackPressed();
                } else {
                    Toast.makeText(FoodCategory.this, "Please sync all data first", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Binds the views, then picks one of three paths from the stored data: a finished sync, a
     * partial sync with a resume button, or no categories stored, which asks to sync or shows the
     * offline alert.
     */
    private void init() {
        ivGIf = findViewById(R.id.ivGIf);
        viewDisable = findViewById(R.id.viewDisable);
        txtSyncProgress = findViewById(R.id.txtSyncProgress);
        llSyncView = findViewById(R.id.llSyncView);
        txtResumeSync = findViewById(R.id.txtResumeSync);
        rangeSeekBarView = (RangeSeekBarView) findViewById(R.id.range_seekbar);
        // The seek bar only displays progress; it is disabled so the user cannot move it.
        rangeSeekBarView.setClickable(false);
        rangeSeekBarView.setEnabled(false);
        listView = (ListView) findViewById(R.id.list);
        llFoodDescription = (LinearLayout) findViewById(R.id.llFoodDescription);
        llFoodDescription.setVisibility(View.GONE);
        toolbar = findViewById(R.id.toolbar);


        backLinearLayout = (LinearLayout) findViewById(R.id.layBack);

        utils = new NetworkUtils(this);

        foodCategoriesList.clear();
        foodCategoriesList.addAll(foodCategoryDao.getAllFoods());
        if (foodCategoriesList != null && foodCategoriesList.size() > 0) {
            adapter = new FoodCategoryAdapter(this, foodCategoriesList);
            listView.setAdapter(adapter);
            // Read here for the search action; it is read again after the branches, so every path
            // refreshes it.
            foodGroceryItemsCount = foodItemsDao.getFoodItemsCount();
            // Session returns an Object that is cast to int, with 0 when the key was never
            // written.
            int totalData = (int) new Session(FoodCategory.this).getPrefrences("DataTotalCount", 0);
            int offSetData = (int) new Session(FoodCategory.this).getPrefrences("DataOffSet", 0);
            // The sync counts as finished when the saved offset has reached the total and a total
            // was ever saved. With total 250 and offset 300, the sync is finished; with total 0
            // (never synced), the else branch runs.
            if (offSetData >= totalData && totalData != 0)
            {
                isAllDataAvailableFood = true;
                llSyncView.setVisibility(View.GONE);
                viewDisable.setVisibility(View.GONE);
                ivGIf.setVisibility(View.GONE);
                // Shown for 3000 ms and then dismissed by the Handler; creating it here also gives
                // setGroceryList a non-null dialog to dismiss.
                groceryDialog = new ProgressDialog(this);
                groceryDialog.setTitle("");
                groceryDialog.setCancelable(false);
                groceryDialog.setMessage("Synchronizing your records...");
                groceryDialog.show();
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        groceryDialog.dismiss();
                    }
                }, 3000);
            } else {
                llSyncView.setVisibility(View.VISIBLE);
                viewDisable.setBackgroundColor(getResources().getColor(R.color.disable));
                viewDisable.setClickable(false);
                viewDisable.setEnabled(false);
                // Clearing the item date makes the next item requests send null instead of a date,
                // because getGroceryItems only sends a non-blank date.
                MyPref.saveFoodItemDate(context, "");
                // Example: offset 200 of 250 gives 80.0, shown as "80%". With nothing saved, the
                // result is 0/0, which is NaN as a double, and the check below shows 1% instead.
                Double percentage = ((double) offSetData / totalData) * 100;
                progressBarLoadingValue = String.format("%.0f", percentage);
                // NaN is detected through its string form "NaN"; Integer.valueOf could not parse
                // it.
                if (String.valueOf(percentage).equalsIgnoreCase("nan")) {
                    rangeSeekBarView.setValue(1);
                    rangeSeekBarView.setProgress(Integer.valueOf(1));
                    txtSyncProgress.setText("1" + "%");
                } else {
                    rangeSeekBarView.setValue(Integer.valueOf(progressBarLoadingValue));
                    rangeSeekBarView.setProgress(Integer.valueOf(progressBarLoadingValue));
                    txtSyncProgress.setText("Sync in progress..." + progressBarLoadingValue + "%");
                }
                llSyncView.setVisibility(View.VISIBLE);
                txtResumeSync.setVisibility(View.VISIBLE);
                rangeSeekBarView.setVisibility(View.VISIBLE);

                // Resumes from the saved DataOffSet, the first page not yet stored. The button is
                // disabled and hidden so a second tap cannot start a parallel request chain.
                txtResumeSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (utils.isConnectingToInternet()) {
                            Toast.makeText(context, "Resume start", Toast.LENGTH_SHORT).show();
                            int offset = (int) new Session(FoodCategory.this).getPrefrences("DataOffSet", 0);
                            getGroceryItems(offset);
                            txtResumeSync.setEnabled(false);
                            txtResumeSync.setClickable(false);
                            txtResumeSync.setAlpha(5.0f);
                            txtResumeSync.setVisibility(View.GONE);
                            Glide.with(FoodCategory.this).load(R.raw.newloading).into(ivGIf);
                        } else {
                            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else {
            // No categories are stored yet, so the user is asked to start a full sync, or told
            // that a connection is needed.
            if (utils.isConnectingToInternet()) {
                askSyncData();
            } else {
                Alertdialog();
            }
        }
        // Shared by all three paths; the search action opens only when this count is positive.
        foodGroceryItemsCount = foodItemsDao.getFoodItemsCount();
        Log.d("TAG_LOGSCOUNT", "" + foodGroceryItemsCount);
        // This handler is replaced by the one listener sets, because onCreate calls listener right
        // after init.
        backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAllDataAvailableFood) {
                    finish();
                } else {
                    Toast.makeText(FoodCategory.this, "Please sync all data first.", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Fetches one page of data_limit_value items at data_offset. For each item, it clears that
     * item's stored category and phase rows, gathers its categories with a non-blank slug and all
     * its phases (each tagged with the item id), and sets the item's slug list. It then either
     * stores the page and requests the next one, or does the final store. For a total of 250,
     * pages start at 0, 100 and 200; after the third page the next offset is 300, which is not
     * below 250, so the final branch runs.
     */
    private void getGroceryItems(final int data_offset) {
        if (utils.isConnectingToInternet()) {
            String date = null;
            if (MyPref.getFoodItemsDate(context) != null && MyPref.getFoodItemsDate(context).trim().length() > 0) {
                date = MyPref.getFoodItemsDate(context);
            }

            // The disabled overlay and sync view are shown before every page request, including
            // resumed ones.
            llSyncView.setVisibility(View.VISIBLE);
            viewDisable.setBackgroundColor(getResources().getColor(R.color.disable));
            viewDisable.setClickable(false);
            // The page requested is data_offset, the same offset the next one is worked out from.
            WebServiceFactory.getInstance().getFoodItems(MyPref.getUserName(context), MyPref.getApiKey(context), data_limit_value, data_offset, "json", date).enqueue(new Callback<FoodGroceryItemResponse>() {
                @Override
                public void onResponse(Call<FoodGroceryItemResponse> call, Response<FoodGroceryItemResponse> response) {

                    if (response.code() == 200) {

                        // A response without a body, meta or objects, or with a total of zero,
                        // goes to the else branch below instead of being processed.
                        if (response.body() != null && response.body().getMeta() != null && response.body().getObjects() != null && response.body().getMeta().getTotal_count() > 0) {
                            data_total_count = response.body().getMeta().getTotal_count();
                            // Kept as a string, separate from the int DataTotalCount that init
                            // reads.
                            new Session(FoodCategory.this).setPrefrences("TotalItemCountApi", String.valueOf(response.body().getMeta().getTotal_count()));
                            if (response.body().getMeta().getTotal_count() == 0) {
                                new Session(FoodCategory.this).setPrefrences("DataOffSet", (int) new Session(FoodCategory.this).getPrefrences("DataOffSet", 0) + 1000);
                                llSyncView.setVisibility(View.GONE);
                                viewDisable.setVisibility(View.GONE);
                                isAllDataAvailableFood = true;
                            }

                            // The next offset is derived from the requested offset, so a resumed
                            // chain continues from the saved position rather than from the field's
                            // old value.
                            data_value_offset = data_offset + data_limit_value;
                            totalCount = response.body().getMeta().getTotal_count();
                            for (int i = 0; i < response.body().getObjects().size(); i++) {

                                // Removing the item's existing category and phase rows first means
                                // a re-fetched item ends up with the new rows instead of both old
                                // and new.
                                foodItemsDao.deleteFoodCategory(response.body().getObjects().get(i).getId());
                                foodItemsDao.deleteFoodPhase(response.body().getObjects().get(i).getId());
                                List<String> slug_list = new ArrayList<>();
                                for (int j = 0; j < response.body().getObjects().get(i).getCategories().size(); j++) {

                                    // Categories with a null or blank slug are left out of both
                                    // the slug list and the stored rows.
                                    if (response.body().getObjects().get(i).getCategories().get(j).getSlug() != null && response.body().getObjects().get(i).getCategories().get(j).getSlug().trim().length() > 0) {
                                        slug_list.add(response.body().getObjects().get(i).getCategories().get(j).getSlug());
                                        response.body().getObjects().get(i).getCategories().get(j).setFood_item_id(response.body().getObjects().get(i).getId());
                                        subcategoriesList.add(response.body().getObjects().get(i).getCategories().get(j));

                                    }
                                }

                                // Phases are optional: a null or empty list adds nothing.
                                if (response.body().getObjects().get(i).getPhases() != null && response.body().getObjects().get(i).getPhases().size() > 0) {
                                    for (int j = 0; j < response.body().getObjects().get(i).getPhases().size(); j++) {
                                        response.body().getObjects().get(i).getPhases().get(j).setFood_items_id(response.body().getObjects().get(i).getId());
                                        phasesList.add(response.body().getObjects().get(i).getPhases().get(j));
                                    }
                                }

                                response.body().getObjects().get(i).setSlugList(slug_list);

                            }
                            // Appended to the shared static list, which still holds the earlier
                            // pages.
                            foodItemList.addAll(response.body().getObjects());

                            // More pages remain while the next offset is below the server's total.
                            if (data_value_offset < data_total_count) {
                                Executors.newSingleThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs on a fresh single-thread executor, so the database
                                        // writes and session updates stay off the UI thread.
                                        foodItemsDao.inserAllFoodItems(foodItemList);
                                        // This page's categories and phases are stored with it, so
                                        // a resumed sync does not lose them.
                                        foodItemsDao.insertallcategories(subcategoriesList);
                                        foodItemsDao.insertAllPhases(phasesList);
                                        subcategoriesList.clear();
                                        phasesList.clear();
                                        // These session values are what init and the resume button
                                        // read. They are written before the UI runnable is posted,
                                        // so the next page request sees them.
                                        new Session(FoodCategory.this).setPrefrences("DataTotalCount", data_total_count);
                                        new Session(FoodCategory.this).setPrefrences("DataOffSet", data_value_offset);
                                        // Example: after the first of three pages, offset 100 of
                                        // total 250 gives 40.0, shown as "40%".
                                        Double percentage = (((double) ((int) new Session(FoodCategory.this).getPrefrences("DataOffSet", 0)) / ((int) new Session(FoodCategory.this).getPrefrences("DataTotalCount", 0))) * 100);
                                        progressBarLoadingValue = String.format("%.0f", percentage);
                                        // Stays false throughout the chain, so both back controls
                                        // keep refusing until the final page is stored.
                                        isAllDataAvailableFood = false;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                llSyncView.setVisibility(View.VISIBLE);
                                                viewDisable.setBackgroundColor(getResources().getColor(R.color.disable));
                                                viewDisable.setClickable(false);
                                                rangeSeekBarView.setVisibility(View.VISIBLE);
                                                rangeSeekBarView.setValue(Integer.valueOf(progressBarLoadingValue));
                                                rangeSeekBarView.setProgress(Integer.valueOf(progressBarLoadingValue));
                                                txtSyncProgress.setText("Sync in progress..." + String.valueOf(progressBarLoadingValue) + "%");

                                                // The next page is started on the UI thread, which
                                                // getGroceryItems's views need, after DataOffSet is
                                                // saved, so it requests exactly the offset just
                                                // written.
                                                getGroceryItems((int) new Session(FoodCategory.this).getPrefrences("DataOffSet", 0));
                                            }
                                        });
                                    }
                                });

                            } else {
                                // Final page: everything is stored, the item date is saved, and
                                // the screen is unlocked.
                                Executors.newSingleThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        foodItemsDao.inserAllFoodItems(foodItemList);
                                        // Refreshed so the search action sees the newly stored
                                        // items.
                                        foodGroceryItemsCount = foodItemsDao.getFoodItemsCount();
                                        // The final page's categories and phases; earlier pages
                                        // stored theirs as they came.
                                        foodItemsDao.insertallcategories(subcategoriesList);
                                        foodItemsDao.insertAllPhases(phasesList);
                                        // Saved only here, so a sync that stopped early keeps the
                                        // date cleared or unchanged rather than marking a complete
                                        // download.
                                        MyPref.saveFoodItemDate(context, MyPref.getDate());
                                        // On the last page the saved offset can exceed the total
                                        // (300 against 250), which is what init's offSetData >=
                                        // totalData test treats as a finished item sync.
                                        new Session(FoodCategory.this).setPrefrences("DataTotalCount", data_total_count);
                                        new Session(FoodCategory.this).setPrefrences("DataOffSet", data_value_offset);
                                        Double percentage = (((double) ((int) new Session(FoodCategory.this).getPrefrences("DataOffSet", 0)) / ((int) new Session(FoodCategory.this).getPrefrences("DataTotalCount", 0))) * 100);
                                        progressBarLoadingValue = String.format("%.0f", percentage);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                rangeSeekBarView.setVisibility(View.VISIBLE);
                                                rangeSeekBarView.setValue(Integer.valueOf(progressBarLoadingValue));
                                                rangeSeekBarView.setProgress(Integer.valueOf(progressBarLoadingValue));
                                                // Closes the dialog opened by the menu sync action
                                                // or by init, if it is still showing.
                                                if (groceryDialog != null && groceryDialog.isShowing()) {
                                                    groceryDialog.dismiss();
                                                }
                                                llSyncView.setVisibility(View.GONE);
                                                viewDisable.setVisibility(View.GONE);
                                                ivGIf.setVisibility(View.GONE);
                                                // Unblocks both back controls.
                                                isAllDataAvailableFood = true;
                                                txtSyncProgress.setText("Sync in progress..." + String.valueOf(progressBarLoadingValue) + "%");
                                            }
                                        });


                                    }
                                });
                            }

                        } else {

                            // Reached when the body, meta or objects are missing, or the total is
                            // zero. The current counters are saved and the sync view is hidden. If
                            // this happens on the first request of a fresh instance, both values
                            // are 0, so init later falls into its NaN branch and shows 1%.
                            if (groceryDialog != null && groceryDialog.isShowing()) {
                                groceryDialog.dismiss();
                            }
                            new Session(FoodCategory.this).setPrefrences("DataTotalCount", data_total_count);
                            new Session(FoodCategory.this).setPrefrences("DataOffSet", data_value_offset);
                            llSyncView.setVisibility(View.GONE);
                            ivGIf.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-200 status ends the chain after showing the numeric code.
                        // DataOffSet still points at the first page not yet stored, so the resume
                        // button continues from there.
                        if (groceryDialog != null && groceryDialog.isShowing()) {
                            groceryDialog.dismiss();
                        }
                        Toast.makeText(context, String.valueOf(response.code()), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<FoodGroceryItemResponse> call, Throwable t) {
                    // A transport failure closes the screen. The saved offset from the last stored
                    // page lets a later visit resume from it.
                    FoodCategory.this.finish();
                }

            });
        } else {
            // Offline: the screen closes instead of requesting the page.
            finish();

        }
    }

    /**
     * menu_search supplies the action_syn and action_search items handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_syn:

                // The offsets and counters are reset and the static lists cleared, so the full
                // sync restarts from offset 0 with no leftovers from earlier runs.
                if (utils.isConnectingToInternet()) {
                    total_count = 0;
                    data_total_count = 0;
                    data_value_offset = 0;
                    value_offset = 0;
                    foodCategoriesList.clear();
                    foodItemList.clear();
                    subcategoriesList.clear();
                    phasesList.clear();

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Please make sure you have a good internet connection and allow the app 5-10 minutes to sync. Please do not close the app while it is processing. You will only need to do this once. Thank you!")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Overwrites the saved grocery items with an empty category
                                    // list serialized as JSON.
                                    String result = new Gson().toJson(new ArrayList<Categories>());
                                    MyPref.saveGroceryItems(FoodCategory.this, result);
                                    // The category and item syncs run side by side. The dialog is
                                    // created before getGroceryItems, so the final item page can
                                    // dismiss it. The saved item date is still sent, because this
                                    // path does not clear it.
                                    getCategories(value_offset);
                                    groceryDialog = new ProgressDialog(FoodCategory.this);
                                    groceryDialog.setTitle("");
                                    groceryDialog.setCancelable(false);
                                    groceryDialog.setMessage("Synchronizing your records...");
                                    groceryDialog.show();
                                    getGroceryItems(data_value_offset);

                                    dialog.dismiss();
                                }

                            });

                    AlertDialog alert = builder.create();
                    alert.show();

                }
                else {
                    Alertdialog();
                }

                return true;

            case R.id.action_search:

                Intent intent = new Intent(FoodCategory.this, FoodSearchActivity.class);
                // Search opens only once the local database holds at least one item.
                if (foodGroceryItemsCount>0){
                    startActivity(intent);
                }else {
                    Toast.makeText(this, "Please sync again to open subcategories!", Toast.LENGTH_SHORT).show();
                }
                return true;

            default:
                break;

        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Shown when a sync is requested without a connection; its button only closes the alert.
     */
    private void Alertdialog() {

        new AlertDialog.Builder(this)
                .setMessage("Internet Connection Required To Synchronize Your Food Category")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes the activity by default; finish repeats that.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Static, so it can be called without a reference to this activity; its only effect is
     * dismissing the shared groceryDialog.
     */
    public static void setGroceryList(ArrayList<GroceryListItems> groceryListItemsList) {
        groceryDialog.dismiss();
    }

}
