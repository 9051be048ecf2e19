/*
 * Shows one restaurant's header (image, name and description from intent extras) and, below it,
 * the restaurant's products read from the local database by slug and phase. init() fills the
 * header and binds the views, so it must run before listner() and setSupportActionBar, which use
 * those views. The product query runs on a single background thread, and the adapter is posted to
 * the UI thread only when rows are found. The name is also stored in the static titleRestaurant
 * for RestaurantDetailsActivity, and the menu opens search or returns to WelcomeActivity.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantDao;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantsProductDao;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.RestaurantProducts;
import com.garvenia.shibboleth.response.adapters.RestaurantSubCategoryAdapter;
import com.garvenia.shibboleth.survivalApp.Adapter.Rounded;
import com.garvenia.shibboleth.survivalApp.Model.FoodCategoryModalClass;
import com.garvenia.shibboleth.ui.Activity.WelcomeActivity;
import com.garvenia.shibboleth.utils.MyPref;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ResturantSubActivity extends AppCompatActivity {

    LinearLayout backLinearLayout, homeLinearLayout;
    Toolbar toolbar;

    TextView txtFoodDescription;
    TextView txtFoodTitle;
    ImageView imgProduct;
    LinearLayout llFoodDescription;

    String result = "";
    private String mSlug = "";
    ProgressDialog dialog;
    JSONObject jsonObject;

    ListView listView;
    private RestaurantSubCategoryAdapter myAdapter;
    int  mID = 0;
    private ArrayList<FoodCategoryModalClass> myModels = new ArrayList<>();
    /**
     * Static and reassigned in each onCreate, so every instance shares the latest context and
     * DAOs.
     */
    private static Context context;
    private static RestaurantDao restaurantDao;
    private static RestaurantsProductDao restaurantsProductDao;
    private ShibbolethJournalDatabase shibbolethJournalDatabase;
    /**
     * Static, so RestaurantDetailsActivity can read it as its header. It holds the name of the
     * restaurant shown here last.
     */
    public static String titleRestaurant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_category);
        context = this;
        shibbolethJournalDatabase = ShibbolethJournalDatabase.getInstance(context);
        restaurantDao = shibbolethJournalDatabase.restaurantDao();
        restaurantsProductDao = shibbolethJournalDatabase.restaurantsProductDao();
        init();
        listner();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The extras must exist. If "id" is absent, getInt returns 0; converting to a string and
        // parsing again keeps the value, so 7 becomes "7" and then 7 again.
        mSlug = getIntent().getExtras().getString("slug");
        mID = Integer.parseInt(String.valueOf(getIntent().getExtras().getInt("id")));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A null or empty result leaves the list without an adapter, so it stays blank.
                final List<RestaurantProducts> selectedProductList = restaurantsProductDao.getAllRestaurantsSlugsCategory(mSlug, MyPref.getPhase(context));
                if(selectedProductList != null && selectedProductList.size()>0){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The cast requires the DAO to return an ArrayList.
                            myAdapter = new RestaurantSubCategoryAdapter(ResturantSubActivity.this, (ArrayList<RestaurantProducts>) selectedProductList);
                            listView.setAdapter(myAdapter);

                        }
                    });

                }

            }
        });
        // Lets the submitted query finish and then ends the executor's thread.
        executor.shutdown();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores this screen's name when it returns to the front, because another instance may
        // have overwritten the shared static field in the meantime.
        titleRestaurant = getIntent().getExtras().getString("name");
    }

    private void listner() {
        backLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so the back button and the system back key close the
                // screen the same way.
                onBackPressed();
            }
        });
    }

    private void init() {

        llFoodDescription = (LinearLayout) findViewById(R.id.llFoodDescription);
        llFoodDescription.setVisibility(View.VISIBLE);

        txtFoodTitle = (TextView) findViewById(R.id.txtFoodTitle);
        txtFoodDescription = (TextView) findViewById(R.id.txtFoodDescription);
        imgProduct = (ImageView) findViewById(R.id.imgProduct);
        // The image path from the extras is appended to the server base; the placeholder shows
        // while loading, and the transform rounds all four corners.
        Picasso.with(this)
                .load("https://www.app-server.example" + getIntent().getExtras().getString("image"))
                .placeholder(R.drawable.no_image)
                .transform(new Rounded(12, Rounded.Corners.ALL))
                .into(imgProduct);
        txtFoodTitle.setText(getIntent().getExtras().getString("name"));
        // Also set here so the value is ready before onResume runs for the first time.
        titleRestaurant = getIntent().getExtras().getString("name");
        txtFoodDescription.setText(getIntent().getExtras().getString("description"));
        listView = (ListView) findViewById(R.id.list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        backLinearLayout = (LinearLayout) findViewById(R.id.layBack);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_subcategory_search, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_search:
                // This screen stays open, so going back from search returns here.
                Intent searchIntent = new Intent(ResturantSubActivity.this, RestaurantSearchActivity.class);
                startActivity(searchIntent);

                return true;
            case R.id.action_syn:
                Intent subIntent = new Intent(ResturantSubActivity.this, WelcomeActivity.class);
                // Clears the task so WelcomeActivity becomes its only activity; finish() also
                // closes this screen.
                subIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(subIntent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();


    }
}
