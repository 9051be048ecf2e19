/*
 * Shows one food category. The title, description and image come from the launching intent's
 * extras. The category's items are loaded from the database on a background thread and handed to a
 * FoodSubCategoryAdapter on the UI thread. A non-cancelable progress dialog covers the screen
 * until that query returns, and it is dismissed whether or not rows were found. ReadFile is a
 * second route: it builds FoodCategoryModalClass rows from a JSON file in external storage,
 * filtered by the same slug, and gives the list a FoodSubAdapter instead. The toolbar menu leads
 * to the search screen or restarts at WelcomeActivity.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.new_database.dao.fooddao.FoodCategoryDao;
import com.garvenia.shibboleth.new_database.dao.fooddao.FoodItemsDao;
import com.garvenia.shibboleth.new_database.tables.fooditems.FoodGroceryItems;
import com.garvenia.shibboleth.response.adapters.FoodSubCategoryAdapter;
import com.garvenia.shibboleth.survivalApp.Adapter.Rounded;
import com.garvenia.shibboleth.survivalApp.Model.FoodCategoryModalClass;
import com.garvenia.shibboleth.ui.Activity.WelcomeActivity;
import com.garvenia.shibboleth.utils.MyPref;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodSubCategory extends AppCompatActivity {
    ListView listView;
    ListView listView1;
    FoodSubCategoryAdapter adapter;
    private ArrayList<FoodCategoryModalClass> myModels = new ArrayList<FoodCategoryModalClass>();
    String result = "";
    Toolbar toolbar;
    JSONObject jsonObject;
    ProgressDialog dialog;
    private FoodSubAdapter myAdapter;
    private String mIMAGE = "", mDisplayTitle = "", mTotalCalories = "", mArtfical = "", mFiber = "", mCarbohydrate = "",
            mCorn = "", mDietray = "", mSugar = "", imgurl = "";
    private String mPortion = "", mServing = "", mPoint = "", mDes = "", mSlug = "", URL = "";
    private String mTitle = "", mSubID = "", mSubtitle = "";
    private int minPageSize =0 ;
    private int maxPagePize = 100;
    /**
     * Rows built by ReadFile. It only appends, so each call adds every match again.
     */
    private ArrayList<FoodCategoryModalClass> foodCategoryModalClassArrayList = new ArrayList<>();
    private int mId,mID;
    String mSubTitle,mResource_uri,mImage;
    LinearLayout backLinearLayout,homeLinearLayout;
    DataBaseHandler handler;
    /**
     * Static, so it holds the category name from the most recent onCreate of any instance and
     * outlives this screen.
     */
    public static String mainTitleFood;
    TextView txtFoodTitle, txtFoodDescription;
    ImageView imgProduct;
    LinearLayout llFoodDescription;

    ArrayList<String> slugList = new ArrayList<>();
    private ShibbolethJournalDatabase shibbolethJournalDatabase;
    private static Context context;
    private static Activity activity;
    private static FoodCategoryDao foodCategoryDao;
    private static FoodItemsDao foodItemsDao;
    /**
     * Database rows for this category. It is filled once on the UI thread and passed to
     * FoodSubCategoryAdapter.
     */
    ArrayList<FoodGroceryItems> selectedProductList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_category);
        context = FoodSubCategory.this;
        activity = FoodSubCategory.this;
        // The database and both DAOs are fetched before any query and kept in static fields that
        // the background task reads.
        shibbolethJournalDatabase = ShibbolethJournalDatabase.getInstance(context);
        foodCategoryDao = shibbolethJournalDatabase.foodCategoryDao();
        foodItemsDao = shibbolethJournalDatabase.foodItemsDao();
        // init has to run before listner and setSupportActionBar, because both use views that init
        // looks up. In the other order those fields would still be null.
        init();
        listner();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Non-cancelable, so back or an outside tap cannot close it while the query runs. Only the
        // background task dismisses it.
        final ProgressDialog groceryDialog = new ProgressDialog(context);
        groceryDialog.setTitle("");
        groceryDialog.setCancelable(false);
        groceryDialog.setMessage("Loading");
        groceryDialog.show();

        // The launching intent must carry extras. Without them getExtras() returns null and this
        // line throws.
        mSlug = getIntent().getExtras().getString("slug");
        // Bundle.getInt returns 0 when "id" is missing. The round trip through String and parseInt
        // yields the same int it started with.
        mID = Integer.parseInt(String.valueOf(getIntent().getExtras().getInt("id")));

        // The "image" extra is a path appended directly to the site root. The no_image drawable
        // shows until loading finishes, and the result passes through Rounded with 12 and
        // Corners.ALL.
        Picasso.with(FoodSubCategory.this).load("https://www.journalapp.example"+getIntent().getExtras().getString("image")).
                placeholder(R.drawable.no_image).transform(new Rounded(12, Rounded.Corners.ALL)).into(imgProduct);

        txtFoodTitle.setText(getIntent().getExtras().getString("name"));
        mainTitleFood = getIntent().getExtras().getString("name");
        txtFoodDescription.setText(getIntent().getExtras().getString("description"));

        // The DAO query runs on a new single-thread executor so the main thread is not blocked.
        // Results reach the views only through runOnUiThread.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The query is keyed by the category slug and by the phase value stored in MyPref.
                List<FoodGroceryItems> foodGroceryItemsslugList = foodItemsDao.getfoodslugs(mSlug, MyPref.getPhase(context));
                // A null or empty result skips the adapter entirely. The list then stays empty and
                // only the dialog is closed.
                if (foodGroceryItemsslugList != null && foodGroceryItemsslugList.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (groceryDialog != null && groceryDialog.isShowing()) {
                                groceryDialog.dismiss();
                            }

                            // selectedProductList starts empty, because onCreate runs once per
                            // instance, so it ends up holding exactly the query result.
                            selectedProductList.addAll(foodGroceryItemsslugList);
                            adapter = new FoodSubCategoryAdapter(FoodSubCategory.this,
                                    selectedProductList);
                            listView.setAdapter(adapter);
                        }
                    });
                } else {
                    if (groceryDialog != null && groceryDialog.isShowing()) {
                        groceryDialog.dismiss();
                    }
                }
            }
        });

    }

    /**
     * Must run after onCreate has set mSlug, because only entries whose cat_Slug equals it
     * (ignoring case) are kept. The whole file is memory-mapped and decoded with the platform
     * default charset. If that step fails, the exception is printed and jsonStr stays null before
     * parsing.
     */
    public void ReadFile  () {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), "foodsubcategory.txt");
            FileInputStream stream = new FileInputStream(file);
            String jsonStr = null;
            try {
                FileChannel fc = stream.getChannel();
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());

                jsonStr = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                stream.close();
            }
            // getString throws JSONException when a key is missing. That aborts the loop, skips
            // setting the adapter, and is only printed by the catch below.
            JSONArray arr = new JSONArray(jsonStr);
            if (arr.length() > 0) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsonObject = arr.getJSONObject(i);
                    String catslug = jsonObject.getString("cat_Slug");
                    if (catslug.equalsIgnoreCase(mSlug)) {
                        mImage = jsonObject.getString("image");
                        // Each replaceAll removes every run of the characters in the bracketed
                        // class. Only the value from "name" reaches setDetailname, because
                        // mDisplayTitle is assigned again a few lines below.
                        mDisplayTitle = jsonObject.getString("display_name").replaceAll("[\u00c2\u00e2\u20ac\u2122]+", "").replaceAll("[\u00c2\u00e2\u20ac\u2122]+", "");
                        String slug = jsonObject.getString("slug").replaceAll("[\u00c2\u00e2\u20ac\u2122]+", "");
                        mSubTitle = jsonObject.getString("description").replaceAll("[\u00c2\u00e2\u20ac\u2122]+", "").replaceAll("[\u00c2\u00e2\u20ac\u2122]+", "");
                        mResource_uri = jsonObject.getString("resource_uri");
                        mDisplayTitle = jsonObject.getString("name").replaceAll("[\u00c2\u00e2\u20ac\u2122]+", "");
                        mSubID = jsonObject.getString("id");
                        mTotalCalories = jsonObject.getString("total_serving_calories");
                        mCarbohydrate = jsonObject.getString("carbohydrate");
                        mResource_uri = jsonObject.getString("resource_uri");
                        mDietray = jsonObject.getString("dietary_fiber");
                        mSugar = jsonObject.getString("sugars");
                        mPortion = jsonObject.getString("portion_size");
                        mServing = jsonObject.getString("serving_size");
                        mIMAGE = jsonObject.getString("image");
                        mPoint = jsonObject.getString("points");
                        mDes = jsonObject.getString("description").replaceAll("[\u00c2\u00e2\u20ac\u2122]+", "");
                        // imgurl is the raw "image" path prefixed with the site root and a slash.
                        // For example, "a.jpg" becomes the root followed by "/a.jpg".
                        imgurl = "http://www.journalapp.example/" + mIMAGE;
                        FoodCategoryModalClass fcmc = new FoodCategoryModalClass();
                        fcmc.setImage(mImage);
                        // The id is the index in the whole JSON array, not in the filtered list.
                        // For example, matches at indexes 3 and 7 get ids 3 and 7.
                        fcmc.setId(i);
                        fcmc.setmResource_ui(mResource_uri);
                        fcmc.setMsubcatid(String.valueOf(mSubID));
                        fcmc.setDetailname(mDisplayTitle);
                        fcmc.setSlug(slug);
                        fcmc.setTotal_serving_calories(mTotalCalories);
                        fcmc.setCarbohydrate(mCarbohydrate);
                        fcmc.setDietary_fiber(mDietray);
                        fcmc.setSugars(mSugar);
                        fcmc.setPortion_size(mPortion);
                        fcmc.setServing_size(mServing);
                        fcmc.setDetailimage(mIMAGE);
                        fcmc.setPoints(mPoint);
                        fcmc.setDescription(mDes);
                        fcmc.setImgurl(imgurl);
                        fcmc.setFoodCategories("");
                        foodCategoryModalClassArrayList.add(fcmc);
                    }
                }
            }
            // The adapter receives both the filtered rows and the full array. It replaces any
            // adapter that onCreate set on the same ListView.
            myAdapter = new FoodSubAdapter(FoodSubCategory.this, foodCategoryModalClassArrayList, arr);
            listView.setAdapter(myAdapter);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Wires the toolbar back area to the same handling as the system back button.
     */
    private void listner() {

        backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Looks up the views. The description block is made visible because onCreate fills its title,
     * text and image from the extras.
     */
    private void init() {
        listView = (ListView) findViewById(R.id.list);
        toolbar = findViewById(R.id.toolbar);
        backLinearLayout = (LinearLayout) findViewById(R.id.layBack);

        imgProduct = findViewById(R.id.imgProduct);
        llFoodDescription = findViewById(R.id.llFoodDescription);
        llFoodDescription.setVisibility(View.VISIBLE);
        txtFoodTitle = findViewById(R.id.txtFoodTitle);
        txtFoodDescription = findViewById(R.id.txtFoodDescription);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_subcategory_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_syn opens WelcomeActivity with NEW_TASK and CLEAR_TASK, so every activity in the
        // task is removed and back cannot return here. Any other id goes to the superclass.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_search:
                startActivity(new Intent(FoodSubCategory.this, FoodSearchActivity.class));
                return true;
            case R.id.action_syn:
                Intent intent = new Intent(FoodSubCategory.this, WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |  Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * true shows a new "Loading..." dialog without the dimmed background and stores it in dialog.
     * false dismisses the stored one, so it needs an earlier true call or it fails on a null
     * field.
     */
    private void showDialog(boolean type) {
        if (type) {
            dialog = ProgressDialog.show(this, "", "Loading...");
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onStop() {
        super.onStop();

        // The guard ensures showDialog(false) only runs on a dialog that exists and is visible. It
        // closes that dialog once the screen is no longer shown.
        if (dialog != null && dialog.isShowing()) {
            showDialog(false);
        }
    }
}
