/*
 * Shows a list of restaurants and keeps two local database caches, one of restaurants and one of
 * restaurant products, in step with a paged web service. On start, init() reads the restaurant
 * rows from the database, or fetches every page with getRestaurants() when there are none. It
 * starts getRestaurantProducts() when the product table is empty. Each fetch calls itself with a
 * larger offset until the reported total is reached. Rows are only written to the database after
 * the last page, on a single-thread executor. The static lists collect product rows across pages
 * and are shared with other classes. The search option stays blocked until the product count is
 * positive.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantDao;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantsProductDao;
import com.garvenia.shibboleth.new_database.tables.restaurant.Restaurants;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.CategoriesRestaurant;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.PhasesRestaurant;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.Restaurant;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.RestaurantProducts;
import com.garvenia.shibboleth.new_response.restaurant.RestaurantResponse;
import com.garvenia.shibboleth.new_response.restaurantproductsresponse.RestaurantProductsResponse;
import com.garvenia.shibboleth.repsone.utils.RestaurantProductItems;
import com.garvenia.shibboleth.response.adapters.RestaurantCategoryAdapter;
import com.garvenia.shibboleth.survivalApp.Model.FoodCategoryModalClass;
import com.garvenia.shibboleth.survivalApp.Model.NetworkUtils;
import com.garvenia.shibboleth.utils.MyPref;
import com.garvenia.shibboleth.webservices.WebServiceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestaurantActivity extends AppCompatActivity {

    /**
     * Static so that the static dialog helper and the Retrofit callbacks can reach the
     * preferences; it holds the most recently created instance of this activity.
     */
    private static Context context;
    ListView listView;

    private ArrayList<FoodCategoryModalClass> myModels = new ArrayList<>();
    String result = "";
    LinearLayout homeLinearLayout;
    DataBaseHandler handler;
    JSONObject jsonObject;
    private NetworkUtils utils;

    LinearLayout backLinearLayout ;
    public TextView ivRefresh;
    /**
     * The restaurant sync uses value_offset, limit_value (40 per page) and total_count. The
     * product sync uses the data_ fields with 500 per page. Both offsets must be reset to 0 before
     * a fresh full sync, as the sync menu item does.
     */
    int total_count = 0, value_offset = 0, limit_value = 40, data_value_offset = 0, data_limit_value = 500, data_total_count = 0;
    ArrayList<Restaurants> restaurantsList = new ArrayList<>();

    /**
     * These static lists gather products and their categories, phases and nested restaurant
     * entries over every page of one product sync. They are cleared at each start, and written to
     * the database together once the last page has arrived.
     */
    public static ArrayList<RestaurantProducts> restaurantsProductsList = new ArrayList<>();
    public static ArrayList<CategoriesRestaurant> categoriesRestaurantLists = new ArrayList<>();
    public static ArrayList<PhasesRestaurant> phasesRestaurantsList = new ArrayList<>();
    public static ArrayList<Restaurant> restaurantSubList = new ArrayList<>();


    private static RestaurantDao restaurantDao;
    private static RestaurantsProductDao restaurantsProductDao;

    private ShibbolethJournalDatabase shibbolethJournalDatabase;
    /**
     * Updated after the product insert and read by the search menu item to decide whether the
     * search screen may open.
     */
    public static int restaurantProductsCount = 0;
    /**
     * Shared progress dialog for the product sync; it is recreated each time a product sync starts
     * and is dismissed on completion or on an error response.
     */
    static ProgressDialog restDialog;
    Toolbar toolbar;
    RestaurantCategoryAdapter adapter;

    /**
     * The DAOs must be assigned before init() runs, because init() immediately queries the
     * restaurant and product counts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_category);
        context = this;

        // The static lists keep their contents across activity instances, so they are emptied here
        // so a new sync does not append to rows from an earlier run.
        restaurantsProductsList.clear();
        categoriesRestaurantLists.clear();
        phasesRestaurantsList.clear();
        restaurantSubList.clear();

        shibbolethJournalDatabase = ShibbolethJournalDatabase.getInstance(context);
        restaurantDao = shibbolethJournalDatabase.restaurantDao();
        restaurantsProductDao = shibbolethJournalDatabase.restaurantsProductDao();
        init();
        listener();
        // init() must run first because it assigns toolbar; the default title is then hidden in
        // favour of the layout's own header.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    /**
     * Dismisses the shared progress dialog and ignores the list passed in. restDialog must already
     * have been created by a product sync, otherwise this throws a NullPointerException.
     */
    public static void setProductItemsList(ArrayList<RestaurantProductItems> productItems) {
        restDialog.dismiss();
    }

    /**
     * Fetches one page of restaurants starting at offset_value and chains the next page from its
     * callback. Pages are accumulated in restaurantsList, and the database is written only when
     * the offset passes the server total.
     */
    private void getRestaurants(final int offset_value) {
        String date = null;
        // A missing or blank stored date is sent as null. Otherwise the date saved by the last
        // completed restaurant sync is passed along with the request.
        if (MyPref.getRestaurantDate(context) != null && MyPref.getRestaurantDate(context).trim().length() > 0) {
            date = MyPref.getRestaurantDate(context);
        } else {
            date = null;
        }

        Call<RestaurantResponse> call = WebServiceFactory.getInstance().getRestaurants(MyPref.getUserName(context), MyPref.getApiKey(context), limit_value, offset_value, "json", date);
        call.enqueue(new Callback<RestaurantResponse>() {
            @Override
            public void onResponse(Call<RestaurantResponse> call, Response<RestaurantResponse> response) {
                // Any non-200 status, or a body without meta, closes the activity, because there
                // is no partial-data fallback here.
                if (response.code() == 200) {
                    if (response.body() != null && response.body().getMeta() != null) {
                        total_count = response.body().getMeta().getTotal_count();
                        if (response.body().getObjects() != null && response.body().getObjects().size() > 0) {
                            restaurantsList.addAll(response.body().getObjects());
                        }

                        // Worked example: with total_count 95 the pages requested are offsets 0,
                        // 40 and 80. After the page at 80, value_offset becomes 120, which is not
                        // below 95, so paging stops and the insert runs.
                        value_offset = offset_value + limit_value;

                        if (value_offset < total_count) {
                            getRestaurants(value_offset);
                        } else {

                            // The insert runs off the main thread; the list is then reloaded from
                            // the database on the UI thread so the adapter shows stored rows
                            // rather than raw responses.
                            ExecutorService executorService = Executors.newSingleThreadExecutor();
                            executorService.execute(new Runnable() {
                                @Override
                                public void run() {
                                    //background thread
                                    restaurantDao.insertAllRestaurants(restaurantsList);

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Replacing the list contents with the full table
                                            // means rows stored by earlier syncs appear alongside
                                            // those just inserted.
                                            restaurantsList.clear();
                                            restaurantsList.addAll(restaurantDao.getAllRestaurants());
                                            if (restaurantsList != null && restaurantsList.size()>0){
                                                adapter = new RestaurantCategoryAdapter(RestaurantActivity.this, restaurantsList);
                                                listView.setAdapter(adapter);
                                            }
                                        }
                                    });
                                    // The sync date is only saved after a full page run has been
                                    // inserted, so a sync that stops early keeps the previous
                                    // date.
                                    MyPref.saveRestaurantDate(context, MyPref.getDate());
                                }
                            });
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<RestaurantResponse> call, Throwable t) {
                finish();
            }
        });
    }

    /**
     * The back control in the layout behaves the same as the system back button.
     */
    private void listener() {
        backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Binds views, then decides for each of the two caches whether to show stored data or start a
     * network sync. It does this independently, so both fetches may run at the same time on a
     * first launch.
     */
    private void init() {
        listView = (ListView) findViewById(R.id.list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        backLinearLayout = (LinearLayout) findViewById(R.id.layBack);
        ivRefresh = (TextView) findViewById(R.id.ivRefresh);


        utils = new NetworkUtils(this);


        // Restaurants are fetched from the network only when the table is empty. With no
        // connection, a dialog asks for one and the list stays empty.
        if (restaurantDao.getCountRestaurants() > 0) {
            List<Restaurants> restaurantsLists = restaurantDao.getAllRestaurants();
            if (restaurantsLists != null && restaurantsLists.size() > 0) {
                restaurantsList.addAll(restaurantsLists);
            }
            adapter = new RestaurantCategoryAdapter(RestaurantActivity.this, restaurantsList);
            listView.setAdapter(adapter);

        } else {
            if (utils.isConnectingToInternet()) {
                getRestaurants(value_offset);
            } else {
                Alertdialog();
            }

        }


        // An empty product table triggers a full product sync behind a non-cancelable progress
        // dialog. The count stored here is what the search menu item checks.
        restaurantProductsCount = restaurantsProductDao.getCountRestaurants();
        if (restaurantProductsCount <= 0) {
            if (utils.isConnectingToInternet()) {
                restDialog = new ProgressDialog(RestaurantActivity.this);
                restDialog.setTitle("");
                restDialog.setCancelable(false);
                restDialog.setMessage("Synchronizing your records...");
                restDialog.show();
                // The accumulating lists are cleared so pages from this sync are not mixed with
                // leftovers; restaurantSubList is not cleared at this point.
                restaurantsProductsList.clear();
                categoriesRestaurantLists.clear();
                phasesRestaurantsList.clear();
                getRestaurantProducts(data_value_offset);

            } else {
                new AlertDialog.Builder(this).setMessage("Something went wrong, check your network settings and sync updated records..")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }


        // The refresh control repeats the startup checks. It also empties restaurantsList before
        // reloading it, so the adapter does not show duplicated rows.
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (restaurantDao.getCountRestaurants() > 0) {
                    List<Restaurants> restaurantsLists = restaurantDao.getAllRestaurants();
                    restaurantsList.clear();
                    if (restaurantsLists != null && restaurantsLists.size() > 0) {
                        restaurantsList.addAll(restaurantsLists);
                    }
                    adapter = new RestaurantCategoryAdapter(RestaurantActivity.this, restaurantsList);
                    listView.setAdapter(adapter);

                } else {
                    if (utils.isConnectingToInternet()) {
                        getRestaurants(value_offset);
                    } else {
                        Alertdialog();
                    }

                }


                // Retries the product sync when an earlier attempt left the product table empty,
                // for example after a non-200 response made this control visible.
                restaurantProductsCount = restaurantsProductDao.getCountRestaurants();
                if (restaurantProductsCount <= 0) {
                    if (utils.isConnectingToInternet()) {
                        restDialog = new ProgressDialog(RestaurantActivity.this);
                        restDialog.setTitle("");
                        restDialog.setCancelable(false);
                        restDialog.setMessage("Synchronizing your records...");
                        restDialog.show();
                        restaurantsProductsList.clear();
                        categoriesRestaurantLists.clear();
                        phasesRestaurantsList.clear();
                        getRestaurantProducts(data_value_offset);

                    } else {
                        new AlertDialog.Builder(RestaurantActivity.this).setMessage("Something went wrong, check your network settings and sync updated records..")
                                .setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }

            }

        });
    }

    // getRestaurant Product Data..
    private void getRestaurantProducts(final int offset) {
        // The date parameter follows the same rule as for restaurants, using the separate date
        // saved by the last completed product sync.
        String res_date = null;
        if (MyPref.getRestaurantCategoryDate(context) != null && MyPref.getRestaurantCategoryDate(context).trim().length() > 0) {
            res_date = MyPref.getRestaurantCategoryDate(context);
        } else {
            res_date = null;
        }

        // Pages here are 500 rows. Worked example: a total of 1200 gives requests at offsets 0,
        // 500 and 1000; after that, data_value_offset becomes 1500, which ends the loop.
        Call<RestaurantProductsResponse> call = WebServiceFactory.getInstance().getRestaurantProducts(MyPref.getUserName(context), MyPref.getApiKey(context), data_limit_value, offset, "json", res_date);
        call.enqueue(new Callback<RestaurantProductsResponse>() {


            @Override
            public void onResponse(Call<RestaurantProductsResponse> call, Response<RestaurantProductsResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null && response.body().getMeta() != null) {
                        if (response.body().getObjects() != null && response.body().getObjects().size() > 0) {
                            restaurantsProductDao.getCountRestaurantCategory();
                            restaurantsProductDao.getRestaurantPhaseCount();
                            restaurantsProductDao.getSubRestaurantCount();
                            for (int i = 0; i < response.body().getObjects().size(); i++) {

                                // For each incoming product id, the category, phase and nested
                                // restaurant rows stored under that id are deleted, so
                                // re-inserting this page's children replaces them instead of
                                // adding duplicates.
                                restaurantsProductDao.deleteRestaurantSubCategory(response.body().getObjects().get(i).getId());
                                restaurantsProductDao.deleteRestaurantPhase(response.body().getObjects().get(i).getId());
                                restaurantsProductDao.deleteSubRestaurant(response.body().getObjects().get(i).getId());

                                // The nested restaurant object is tagged with the parent product's
                                // id so it can be linked back after insertion.
                                if (response.body().getObjects().get(i).getRestaurant() != null) {
                                    response.body().getObjects().get(i).getRestaurant().setRestaurant_id(response.body().getObjects().get(i).getId());
                                    Log.d("TAG_LOGSSSS_TAG", "=" + response.body().getObjects().get(i).getRestaurant().getId());
                                    restaurantSubList.add(response.body().getObjects().get(i).getRestaurant());

                                }

                                // Only categories with a non-blank slug are kept, each tagged with
                                // the parent id. getCategories() is not null-checked, unlike
                                // getPhases() below.
                                for (int j = 0; j < response.body().getObjects().get(i).getCategories().size(); j++) {
                                    if (response.body().getObjects().get(i).getCategories().get(j).getSlug() != null && response.body().getObjects().get(i).getCategories().get(j).getSlug().trim().length() > 0) {
                                        response.body().getObjects().get(i).getCategories().get(j).setRestaurant_id(response.body().getObjects().get(i).getId());
                                        categoriesRestaurantLists.add(response.body().getObjects().get(i).getCategories().get(j));
                                    }
                                }


                                // Phases are optional per product; each one is tagged with the
                                // parent id before it is collected.
                                if (response.body().getObjects().get(i).getPhases() != null && response.body().getObjects().get(i).getPhases().size() > 0) {
                                    for (int k = 0; k < response.body().getObjects().get(i).getPhases().size(); k++) {
                                        response.body().getObjects().get(i).getPhases().get(k).setRestaurant_id(response.body().getObjects().get(i).getId());
                                        phasesRestaurantsList.add(response.body().getObjects().get(i).getPhases().get(k));
                                    }
                                }

                            }
                            restaurantsProductsList.addAll(response.body().getObjects());

                        }

                        // The total is refreshed from every page's meta, so paging continues even
                        // when a page has no objects.
                        data_total_count = response.body().getMeta().getTotal_count();
                        data_value_offset = offset + data_limit_value;

                        if (data_value_offset < data_total_count) {
                            getRestaurantProducts(data_value_offset);
                        } else {
                            // All rows collected over every page are inserted in one background
                            // pass: products first, then categories, phases and nested
                            // restaurants. After that the sync date is saved.
                            ExecutorService executorService = Executors.newSingleThreadExecutor();
                            executorService.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Reading the count right after inserting products is what
                                    // enables the search menu item once the sync succeeds.
                                    restaurantsProductDao.insertAllRestaurants(restaurantsProductsList);
                                    restaurantProductsCount = restaurantsProductDao.getCountRestaurants();
                                    restaurantsProductDao.insertRestaurantSubCategory(categoriesRestaurantLists);

                                    restaurantsProductDao.insertRestaurantPhase(phasesRestaurantsList);
                                    restaurantsProductDao.insertSubRestaurants(restaurantSubList);
                                    MyPref.saveRestaurantCategoryDate(context, MyPref.getDate());
                                    //background thread
                                    if (restDialog != null && restDialog.isShowing()) {
                                        restDialog.dismiss();
                                    }

                                    // View changes must be made on the UI thread; hiding the
                                    // refresh control marks the product sync as complete.
                                    RestaurantActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivRefresh.setVisibility(View.GONE);
                                        }
                                    });

                                }
                            });
                        }
                    } else {
                        // A 200 response without meta ends the sync with a toast, and the refresh
                        // control is hidden rather than offered.
                        if (restDialog != null && restDialog.isShowing()) {
                            restDialog.dismiss();
                        }
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                        RestaurantActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivRefresh.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    // A non-200 status leaves the refresh control visible so the user can retry
                    // the product sync manually.
                    if (restDialog != null && restDialog.isShowing()) {
                        restDialog.dismiss();
                    }
                    ivRefresh.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure on any page closes the activity, discarding the pages collected so
            // far.
            @Override
            public void onFailure(Call<RestaurantProductsResponse> call, Throwable t) {
                finish();
            }
        });


    }

    /**
     * Inflates the search and sync actions into the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Search opens only after products have been stored, because the search screen relies on
        // that table.
        if (id == R.id.action_search) {
            Intent intent = new Intent(RestaurantActivity.this, RestaurantSearchActivity.class);
            if (restaurantProductsCount > 0) {
                startActivity(intent);
            } else {
                Toast.makeText(RestaurantActivity.this, "Please sync again to open subcategories !", Toast.LENGTH_SHORT).show();
            }
            return true;

        } else if (id == R.id.action_syn) {
            // The manual sync resets both offsets, both totals and all accumulating lists before
            // starting, so paging begins at offset 0. The work starts only after the user confirms
            // the dialog.
            if (utils.isConnectingToInternet()) {

                total_count = 0;
                data_total_count = 0;
                data_value_offset = 0;
                value_offset = 0;
                categoriesRestaurantLists.clear();
                restaurantsList.clear();
                restaurantsProductsList.clear();
                restaurantSubList.clear();
                phasesRestaurantsList.clear();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Please make sure you have a good internet connection and allow the app 5-10 minutes to sync. Please do not close the app while it is processing. You will only need to do this once. Thank you!")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                // Reset the stored restaurant items to an empty list
                                String str = new Gson().toJson(new ArrayList<>());
                                // Gson serialises the empty list to an empty JSON array, so the
                                // stored restaurant items are cleared before the new sync.
                                MyPref.saveRestaurantItems(RestaurantActivity.this, str);
                                // Both fetches are started back to back and page independently;
                                // only the product fetch is covered by the progress dialog.
                                getRestaurants(value_offset);

                                restDialog = new ProgressDialog(RestaurantActivity.this);
                                restDialog.setTitle("");
                                restDialog.setCancelable(false);
                                restDialog.setMessage("Synchronizing your records...");
                                restDialog.show();
                                getRestaurantProducts(data_value_offset);


                                dialog.dismiss();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

            } else {
                Alertdialog();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared dialog for the case where a restaurant sync is needed but no connection is available;
     * it only dismisses itself.
     */
    private void Alertdialog() {
        new AlertDialog.Builder(this).setMessage("Internet Connection Required To Synchronize Your Restaurant Category")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * finish() after the default handling makes sure the activity is closed even if the default
     * back handling does not end it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
