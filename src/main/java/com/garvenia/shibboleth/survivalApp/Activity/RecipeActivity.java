/*
 * Shows the user's recipes from the local database and fills that database from two paged web
 * endpoints. getCategories fetches recipes 20 at a time, keeps every page in memory and stores
 * them all at once after the last page. getRecipeList fetches recipe sub-categories 100 at a time
 * and stores each page as it arrives. After each page it saves the offset and total in Session, so
 * an interrupted sync can be resumed later from that offset. init decides on launch whether to
 * show stored recipes, report the sync as complete, offer to resume, or ask to start a sync. The
 * static isAllDataAvailableRecipe flag decides whether the back control may leave the screen.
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
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeCategoryDao;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeDao;
import com.garvenia.shibboleth.new_database.tables.recipe.PhasesRecipeCategory;
import com.garvenia.shibboleth.new_database.tables.recipe.Recipe;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.Food_category;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.PhasesRecipe;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.RecipeSubCategories;
import com.garvenia.shibboleth.new_response.reciperesponse.RecipeResponse;
import com.garvenia.shibboleth.new_response.recipesubcategoriesresponse.RecipeSubCategoriesResponse;
import com.garvenia.shibboleth.response.adapters.RecipeCategoryAdapter;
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

/**
 * Holds the sync state as plain fields that the Retrofit callbacks, the executor threads and the
 * UI thread all read and write; the static lists outlive a single instance, so they are cleared
 * before a new sync.
 */
public class RecipeActivity extends AppCompatActivity {
    Toolbar toolbar;
    LinearLayout backLinearLayout, homeLinearLayout;
    RecipeCategoryAdapter adapter;
    JSONObject jsonObject;
    ListView listView;
    /**
     * Collects every sub-category page from getRecipeList and is never cleared between pages, so
     * each store writes all pages received so far, not only the newest.
     */
    public static ArrayList<RecipeSubCategories> recipeCategoriesList = new ArrayList<>();
    /**
     * Food-category rows of the current sub-category page; cleared after each non-final page is
     * stored.
     */
    public static ArrayList<Food_category> recipesubcategorylist = new ArrayList<>();
    /**
     * Phase rows of the current sub-category page; cleared together with recipesubcategorylist
     * after each stored page.
     */
    public static ArrayList<PhasesRecipe> phasesRecipeArrayList = new ArrayList<>();
    /**
     * Phase rows from the recipe endpoint, kept across every page of getCategories and stored once
     * when paging ends.
     */
    public static ArrayList<PhasesRecipeCategory> phaserecipeList = new ArrayList<>();
    String result = "";
    /**
     * Number of stored sub-categories; the search menu item opens only while this is above zero.
     */
    public static int recipeCategoryCount = 0;
    /**
     * Static context and activity are set in onCreate; the callbacks pass context to the MyPref
     * reads and writes.
     */
    private static Activity activity;
    private NetworkUtils utils;
    private static Context context;
    private ShibbolethJournalDatabase shibbolethJournalDatabase;
    /**
     * Static so that the anonymous callbacks and background runnables can reach the DAOs without
     * holding the instance.
     */
    private static RecipeDao recipeDao;
    private static RecipeCategoryDao recipeSubCategoriesDao;
    private ImageView ivGIf;
    private View viewDisable;
    private TextView txtSyncProgress, txtResumeSync;
    private LinearLayout llSyncView;
    /**
     * Paging state for the recipe endpoint: the total reported by the server, the next offset, and
     * a page size of 20.
     */
    int total_count = 0;
    int value_offset = 0;
    int limit_value = 20;

    /**
     * Paging state for the sub-category endpoint with a page size of 100; the offset and total are
     * also mirrored into Session.
     */
    int data_value_offset = 0;
    int data_limit_value = 100;
    int data_total_count = 0;
    /**
     * Holds recipe pages while getCategories is paging, then is refilled from the database query
     * and handed to the adapter.
     */
    private ArrayList<Recipe> recipesList = new ArrayList<>();
    /**
     * Progress percentage formatted with no decimals, for example "40", later parsed back with
     * Integer.valueOf for the seek bar.
     */
    private String progressBarLoadingValue = "1";
    public RangeSeekBarView rangeSeekBarView;
    /**
     * Static so the sync callbacks can dismiss the dialog that the manual sync or init opened.
     */
    static ProgressDialog recipeDialog;
    private Dialog dialogAsk;
    /**
     * Starting value shown on the seek bar when a fresh sync begins from the ask dialog.
     */
    int setCurrentStatusSeekBar = 1;
    /**
     * Set true when the last sub-category page is stored, or when init finds the stored offset at
     * or past the stored total.
     */
    public static boolean isAllDataAvailableRecipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_category);

        // Context and the DAOs must be set before init, because init queries recipeDao and
        // recipeSubCategoriesDao right away.
        context = this;
        activity = this;
        shibbolethJournalDatabase = ShibbolethJournalDatabase.getInstance(context);
        recipeDao = shibbolethJournalDatabase.recipeDao();
        recipeSubCategoriesDao = shibbolethJournalDatabase.recipeSubCategories();

        // init runs first because it looks up toolbar and backLinearLayout, which listener and
        // setSupportActionBar need.
        init();
        listener();
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null after setSupportActionBar has installed the
        // toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    /**
     * Requests one recipe page at offset_value and calls itself for the next page until the offset
     * reaches the server total. Only then are the gathered recipes and phases written to the
     * database and the list refreshed.
     */
    private void getCategories(final int offset_value) {
        // value stays null unless a recipe date was saved by an earlier completed run; a blank
        // stored date also counts as none.
        String value = null;
        if (MyPref.getRecipeDate(context) != null && MyPref.getRecipeDate(context).trim().length() > 0) {
            value = MyPref.getRecipeDate(context);
        }

        // The request carries the user name, the API key, the page size, this page's offset, the
        // format "json" and the saved date.
        Call<RecipeResponse> call = WebServiceFactory.getInstance().getRecipeResponse
                (MyPref.getUserName(context), MyPref.getApiKey(context), limit_value,
                        offset_value, "json", value);
        call.enqueue(new Callback<RecipeResponse>() {
            @Override
            public void onResponse(Call<RecipeResponse> call, Response<RecipeResponse> response) {
                // Any status other than 200, or a body without meta, ends paging with no further
                // request and nothing stored.
                if (response.code() == 200) {
                    if (response.body() != null && response.body().getMeta() != null) {
                        // The total is taken again from each page, so the stop test below uses the
                        // newest server count.
                        total_count = response.body().getMeta().getTotal_count();

                        if (response.body().getObjects() != null && response.body().getObjects().size() > 0) {
                            // count becomes 1 only if phase rows already exist; then each incoming
                            // recipe's old phase rows are deleted before its new ones are added.
                            int count = 0;
                            if (recipeDao.getRecipePhaseCategoryCount() > 0) {
                                count = 1;
                            }
                            for (int i = 0; i < response.body().getObjects().size(); i++) {
                                if (count == 1) {
                                    recipeDao.deleteRecipePhaseCategory(response.body().getObjects().get(i).getId());
                                }
                                for (int j = 0; j < response.body().getObjects().get(i).getPhases().size(); j++) {
                                    // Each phase is tagged with its parent recipe id so the stored
                                    // phase rows can be joined back to the recipe.
                                    response.body().getObjects().get(i).getPhases().get(j).setRecipe_id(response.body().getObjects().get(i).getId());
                                    phaserecipeList.add(response.body().getObjects().get(i).getPhases().get(j));
                                }
                            }
                            // Recipes are kept in memory rather than stored per page; nothing is
                            // written if the chain stops early.
                            recipesList.addAll(response.body().getObjects());
                        }

                        // Keep paging until every recipe has been fetched, then store them
                        value_offset = offset_value + limit_value;
                        // For example, with a total of 45: the offset goes 0 to 20 to 40, and then
                        // to 60, which is not below 45, so the store branch runs. A page with no
                        // objects still advances the offset.
                        if (value_offset < total_count) {
                            getCategories(value_offset);
                        } else {
                            // Database writes run on a new single-thread executor, away from the
                            // UI thread.
                            Executors.newSingleThreadExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    recipeDao.insertAllRecipes(recipesList);
                                    recipeDao.insertAllRecipeCategoryPhases(phaserecipeList);
                                    // Saving today's date after the store makes the next run send
                                    // it as the date parameter.
                                    MyPref.saveRecipeDate(context, MyPref.getDate());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The in-memory pages are replaced by the stored
                                            // recipes filtered by the saved phase, so the list
                                            // shows what the database holds.
                                            recipesList.clear();
                                            recipesList.addAll(recipeDao.getAllRecipes(MyPref.getPhase(context)));
                                            // The adapter is replaced only when the query returns
                                            // rows; otherwise the list keeps whatever it showed
                                            // before.
                                            if (recipesList != null && recipesList.size() > 0) {
                                                adapter = new RecipeCategoryAdapter(RecipeActivity.this, recipesList, recipeSubCategoriesDao);
                                                listView.setAdapter(adapter);
                                            }
                                        }
                                    });
                                }
                            });
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<RecipeResponse> call, Throwable t) {
                // A network failure on any page closes the screen, and the recipes gathered so far
                // are not stored.
                finish();
            }
        });
    }


    /**
     * Installs the final back-control handler; it replaces the one set at the end of init, since a
     * view keeps only its last click listener.
     */
    private void listener() {
        backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving is blocked until the sub-category sync has completed, which keeps the
                // user on the screen while paging runs.
                if (isAllDataAvailableRecipe){
                    onBackPressed();
                }
                else {
                    Toast.makeText(RecipeActivity.this, "Please sync all data first.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void init() {
        ivGIf = findViewById(R.id.ivGIf);
        viewDisable = findViewById(R.id.viewDisable);
        txtSyncProgress = findViewById(R.id.txtSyncProgress);
        llSyncView = findViewById(R.id.llSyncView);
        txtResumeSync = findViewById(R.id.txtResumeSync);
        rangeSeekBarView = findViewById(R.id.range_seekbar);
        // The seek bar only displays progress; the user cannot drag it.
        rangeSeekBarView.setClickable(false);
        rangeSeekBarView.setEnabled(false);
        listView = findViewById(R.id.list);
        listView = findViewById(R.id.list);
        toolbar = findViewById(R.id.toolbar);
        backLinearLayout = findViewById(R.id.layBack);
        utils = new NetworkUtils(this);
        // phaserecipeList is static, so phases left by an earlier instance are dropped before this
        // screen can add more.
        phaserecipeList.clear();
        // With stored recipes the list is shown at once, and the saved sub-category progress
        // decides between a completed state and the resume UI.
        if (recipeDao.getRecipeCount() > 0) {
            recipesList.addAll(recipeDao.getAllRecipes(MyPref.getPhase(context)));
            adapter = new RecipeCategoryAdapter(RecipeActivity.this, recipesList, recipeSubCategoriesDao);
            listView.setAdapter(adapter);

            // These locals shadow the fields of the same names and hold the values that the last
            // stored page saved in Session.
            int data_total_count = (int) new Session(RecipeActivity.this).getPrefrences("DataTotalCountRecipe", 0);
            int data_value_offset = (int) new Session(RecipeActivity.this).getPrefrences("DataOffSetRecipe", 0);
            // Complete only when a total was saved and the offset reached it. For example, offset
            // 300 with total 250 counts as complete. A total of 0 means no page was ever stored.
            if (data_value_offset >= data_total_count && data_total_count != 0) {
                isAllDataAvailableRecipe = true;
                llSyncView.setVisibility(View.GONE);

                // The dialog is shown for 3000 ms and then dismissed; no data work is tied to it.
                recipeDialog = new ProgressDialog(RecipeActivity.this);
                recipeDialog.setTitle("");
                recipeDialog.setCancelable(false);
                recipeDialog.setMessage("Synchronizing your records...");
                recipeDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recipeDialog.dismiss();
                    }
                }, 3000);
            } else {
                // Sync is incomplete: show the progress so far and offer to resume
                llSyncView.setVisibility(View.VISIBLE);

                // The overlay is tinted to show that the sync view is active.
                viewDisable.setBackgroundColor(getResources().getColor(R.color.disable));
                viewDisable.setClickable(false);
                viewDisable.setEnabled(false);

                // For example, a saved offset of 300 and a total of 1250 gives 300 / 1250 * 100 =
                // 24, which is formatted as "24".
                double d_progressbar_current = data_value_offset;
                double d_progressbar_final = data_total_count;
                double d_progressbar_percentage = d_progressbar_current / d_progressbar_final * 100.0;
                progressBarLoadingValue = String.format("%.0f", d_progressbar_percentage);
                // When both saved values are 0, the division is 0/0 and gives NaN, whose string
                // form is "NaN", so the view falls back to 1%.
                if(String.valueOf(d_progressbar_percentage).equalsIgnoreCase("nan")){
                    rangeSeekBarView.setValue(1);
                    rangeSeekBarView.setProgress(1);
                    txtSyncProgress.setText("Sync in progress... 1%");
                }
                else{
                    rangeSeekBarView.setValue(Integer.valueOf(progressBarLoadingValue));
                    rangeSeekBarView.setProgress(Integer.valueOf(progressBarLoadingValue));
                    txtSyncProgress.setText("Sync in progress... " + progressBarLoadingValue + "%");
                }
                llSyncView.setVisibility(View.VISIBLE);
                txtResumeSync.setVisibility(View.VISIBLE);
                rangeSeekBarView.setVisibility(View.VISIBLE);
                // Resume reads the offset again from Session rather than using the shadowing
                // local, so it continues after the last stored page.
                txtResumeSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (utils.isConnectingToInternet()) {
                            Toast.makeText(RecipeActivity.this, "Resume start", Toast.LENGTH_SHORT).show();
                            getRecipeList((int) new Session(RecipeActivity.this).getPrefrences("DataOffSetRecipe", 0));
                            // The resume control is hidden and disabled once tapped, so a second
                            // tap cannot start a parallel paging chain.
                            txtResumeSync.setEnabled(false);
                            txtResumeSync.setClickable(false);
                            txtResumeSync.setAlpha(5f);
                            txtResumeSync.setVisibility(View.GONE);
                            Glide.with(RecipeActivity.this)
                                    .load(R.raw.newloading)
                                    .into(ivGIf);
                        } else {
                            Toast.makeText(RecipeActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else {
            // With no stored recipes, the user is asked to sync when online; offline, only a
            // notice is shown and the list stays empty.
            if (utils.isConnectingToInternet()) {
            askSyncData();
            } else {
                Alertdialog();
            }
        }

        // Read on every launch so that the search menu reflects the sub-categories already stored.
        recipeCategoryCount = recipeSubCategoriesDao.getRecipeSubCategoriesCount();

        // This listener is replaced when onCreate calls listener right after init, so the handler
        // set there is the one that takes effect.
        backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAllDataAvailableRecipe){
                    finish();
                }
                else {
                    Toast.makeText(RecipeActivity.this, "Please sync all data first.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Asks whether to run the first full sync. Yes starts both paging chains, and Cancel closes
     * the screen.
     */
    private void askSyncData() {

        dialogAsk = new Dialog(context);
        if (dialogAsk != null) {
            // The window background is made transparent so that only the dialog_ask layout's own
            // background shows.
            dialogAsk.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogAsk.setContentView(R.layout.dialog_ask);
            dialogAsk.setCanceledOnTouchOutside(false);
            TextView txtYes = dialogAsk.findViewById(R.id.txtYes);
            TextView txtCancel = dialogAsk.findViewById(R.id.txtCancel);
            txtYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogAsk.dismiss();

                    // The progress area is shown without the resume control, because this is a
                    // fresh start and not a resume.
                    llSyncView.setVisibility(View.VISIBLE);
                    txtResumeSync.setVisibility(View.GONE);

                    Glide.with(RecipeActivity.this)
                            .load(R.raw.newloading)
                            .into(ivGIf);
                    rangeSeekBarView.setValue(setCurrentStatusSeekBar);
                    viewDisable.setBackgroundColor(getResources().getColor(R.color.disable));
                    viewDisable.setClickable(false);
                    viewDisable.setEnabled(false);
                    // recipesList is cleared so that getCategories starts gathering pages into an
                    // empty list.
                    recipesList.clear();
                    if (utils.isConnectingToInternet()) {
                        // data_value_offset is 0 on a new instance, so the sub-category sync
                        // starts from its first page.
                        getRecipeList(data_value_offset);
                    } else {
                        new AlertDialog.Builder(RecipeActivity.this)
                                .setMessage("Something went wrong, check your network settings and sync updated records..").setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    // getCategories runs whether or not the device is online; offline, its failure
                    // callback closes the screen. Both chains run at once, and their callbacks
                    // interleave on the main thread.
                    getCategories(value_offset);
                }
            });
            txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogAsk.dismiss();
                    finish();
                }
            });
            dialogAsk.show();
        }


    }

    /**
     * Fetches one sub-category page and, through a background runnable, schedules the next. Each
     * non-final page is stored and its offset and total are saved in Session. The final page is
     * stored as well, after which the saved date is updated and the screen is marked complete.
     */
    private void getRecipeList(final int data_offset) {
        // Offline, the resume control is re-enabled and the screen is closed, keeping the progress
        // already saved in Session.
        if (utils.isConnectingToInternet()){
            String value = null;
            // The sub-category date is kept apart from the recipe date, so each endpoint tracks
            // its own last completed sync.
            if (MyPref.getRecipeCategoryDate(context) != null && MyPref.getRecipeCategoryDate(context).trim().length() > 0) {
                value = MyPref.getRecipeCategoryDate(context);
            }
            // The page requested is data_offset, the same offset the next one is worked out from.
            Call<RecipeSubCategoriesResponse> call = WebServiceFactory.getInstance().getRecipeCategory
                    (MyPref.getUserName(context), MyPref.getApiKey(context), data_limit_value,
                            data_offset, "json", value);
            call.enqueue(new Callback<RecipeSubCategoriesResponse>() {
                @Override
                public void onResponse(Call<RecipeSubCategoriesResponse> call, Response<RecipeSubCategoriesResponse> response) {
                    if (response.code() == 200) {
                        // The page is processed only when the server reports a total above zero; a
                        // zero total or a missing body takes the else branch.
                        if (response.body() != null && response.body().getMeta() != null && response.body().getObjects() != null && response.body().getMeta().getTotal_count() > 0) {
                            data_total_count = response.body().getMeta().getTotal_count();
                            // The server total is also saved under its own Session key, separate
                            // from the DataTotalCountRecipe value written with each stored page.
                            new Session(RecipeActivity.this).setPrefrences("TotalItemCountRecipeApi", String.valueOf(response.body().getMeta().getTotal_count()));
                            if (response.body().getMeta().getTotal_count()==0){
                                int offsetcount = (int) new Session(RecipeActivity.this).getPrefrences("DataOffSetRecipe", 0);
                                int nextOffset = offsetcount+1000;
                                new Session(RecipeActivity.this).setPrefrences("DataOffSetRecipe", nextOffset);
                                llSyncView.setVisibility(View.GONE);
                                isAllDataAvailableRecipe=true;
                            }
                            if (response.body().getObjects() != null && response.body().getObjects().size() > 0) {
                                recipeSubCategoriesDao.getRecipeSubCategoryCount();
                                recipeSubCategoriesDao.getRecipePhasesCount();
                                for (int i = 0; i < response.body().getObjects().size(); i++) {

                                    // Stored sub-category and phase rows for each incoming id are
                                    // deleted before the new rows are inserted, so a repeated sync
                                    // replaces them.
                                    recipeSubCategoriesDao.deleteRecipeSubCategory(response.body().getObjects().get(i).getId());
                                    recipeSubCategoriesDao.deleteRecipePhase(response.body().getObjects().get(i).getId());

                                    for (int j = 0; j < response.body().getObjects().get(i).getFood_category().size(); j++) {
                                        // Food categories with a null or blank slug are skipped;
                                        // the rest are tagged with their parent id.
                                        if (response.body().getObjects().get(i).getFood_category().get(j).getSlug() != null && response.body().getObjects().get(i).getFood_category().get(j).getSlug().trim().length() > 0) {
                                            response.body().getObjects().get(i).getFood_category().get(j).setRecipe_id(response.body().getObjects().get(i).getId());
                                            recipesubcategorylist.add(response.body().getObjects().get(i).getFood_category().get(j));
                                        }
                                    }
                                    // Phases may be missing on a sub-category, so they are only
                                    // collected when present.
                                    if (response.body().getObjects().get(i).getPhases() != null && response.body().getObjects().get(i).getPhases().size() > 0) {
                                        for (int k = 0; k < response.body().getObjects().get(i).getPhases().size(); k++) {
                                            response.body().getObjects().get(i).getPhases().get(k).setRecipe_id(response.body().getObjects().get(i).getId());
                                            phasesRecipeArrayList.add(response.body().getObjects().get(i).getPhases().get(k));
                                        }
                                    }
                                }
                            }
                            recipeCategoriesList.addAll(response.body().getObjects());
                            // The next offset comes from the argument, the offset the request used.
                            // For example, argument 200 with page size 100 gives 300.
                            data_value_offset = data_offset + data_limit_value;
                            // For example, with a total of 250: offset 0 gives 100 and offset 100
                            // gives 200, both below 250, so the chain continues. Offset 200 gives
                            // 300, so the final branch runs.
                            if (data_value_offset < data_total_count) {
                                // Storing and scheduling run off the UI thread; the next request
                                // is enqueued from this background thread.
                                Executors.newSingleThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        recipeSubCategoriesDao.insertAllRecipes(recipeCategoriesList);
                                        // This page's food category and phase rows are stored with
                                        // it, so a resumed sync does not lose them.
                                        recipeSubCategoriesDao.insertRecipeSubCategory(recipesubcategorylist);
                                        recipeSubCategoriesDao.insertPhasesRecipe(phasesRecipeArrayList);
                                        recipesubcategorylist.clear();
                                        phasesRecipeArrayList.clear();
                                        // Offset and total are saved only after the rows are
                                        // inserted, so a resume never skips a page that was not
                                        // stored.
                                        new Session(RecipeActivity.this).setPrefrences("DataTotalCountRecipe", data_total_count);
                                        new Session(RecipeActivity.this).setPrefrences("DataOffSetRecipe", data_value_offset);

                                        // The percentage is computed from the values just saved;
                                        // for example, 100 of 250 gives 40.
                                        double d_progressbar_current = (int) new Session(RecipeActivity.this).getPrefrences("DataOffSetRecipe", 0);
                                        double d_progressbar_final = (int) new Session(RecipeActivity.this).getPrefrences("DataTotalCountRecipe", 0);
                                        double d_progressbar_percentage = d_progressbar_current / d_progressbar_final * 100.0;
                                        progressBarLoadingValue = String.format("%.0f", d_progressbar_percentage);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                llSyncView.setVisibility(View.VISIBLE);
                                                viewDisable.setBackgroundColor(getResources().getColor(R.color.disable));
                                                viewDisable.setClickable(false);
                                                viewDisable.setEnabled(false);
                                                // The flag is kept false while pages remain, so the
                                                // back control stays blocked.
                                                isAllDataAvailableRecipe = false;
                                                rangeSeekBarView.setVisibility(View.VISIBLE);
                                                rangeSeekBarView.setValue(Integer.valueOf(progressBarLoadingValue));
                                                rangeSeekBarView.setProgress(Integer.valueOf(progressBarLoadingValue));
                                                txtSyncProgress.setText("Sync in progress... " + String.valueOf(progressBarLoadingValue) + "%");
                                            }
                                        });
                                        // The offset read back equals data_value_offset, which was
                                        // just saved, so the chain moves one page of 100 forward.
                                        getRecipeList((int) new Session(RecipeActivity.this).getPrefrences("DataOffSetRecipe", 0));
                                    }
                                });
                            } else {
                                Executors.newSingleThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The saved offset can pass the total, for example 300 of
                                        // 250; init's at-or-past test still treats that as
                                        // complete.
                                        new Session(RecipeActivity.this).setPrefrences("DataTotalCountRecipe", data_total_count);
                                        new Session(RecipeActivity.this).setPrefrences("DataOffSetRecipe", data_value_offset);
                                        // The last page's food category and phase rows; earlier
                                        // pages stored theirs as they came.
                                        recipeSubCategoriesDao.insertAllRecipes(recipeCategoriesList);
                                        // Counted after the final insert, which enables the search
                                        // menu for this session.
                                        recipeCategoryCount = recipeSubCategoriesDao.getRecipeSubCategoriesCount();
                                        recipeSubCategoriesDao.insertRecipeSubCategory(recipesubcategorylist);
                                        recipeSubCategoriesDao.insertPhasesRecipe(phasesRecipeArrayList);
                                        // Saved only after the last page, so an interrupted chain
                                        // sends the older date again when it resumes.
                                        MyPref.saveRecipeCategoryDate(context, MyPref.getDate());
                                        // The dialog opened by a manual sync closes here once the
                                        // final page has been stored.
                                        if (recipeDialog != null && recipeDialog.isShowing()) {
                                            recipeDialog.dismiss();
                                        }
                                        // For the same example, 300 of 250 gives 120, which is the
                                        // value the seek bar and label receive.
                                        double d_progressbar_current = (int) new Session(RecipeActivity.this).getPrefrences("DataOffSetRecipe", 0);
                                        double d_progressbar_final = (int) new Session(RecipeActivity.this).getPrefrences("DataTotalCountRecipe", 0);
                                        double d_progressbar_percentage = d_progressbar_current / d_progressbar_final * 100.0;
                                        progressBarLoadingValue = String.format("%.0f", d_progressbar_percentage);

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                rangeSeekBarView.setVisibility(View.VISIBLE);
                                                rangeSeekBarView.setValue(Integer.valueOf(progressBarLoadingValue));
                                                rangeSeekBarView.setProgress(Integer.valueOf(progressBarLoadingValue));
                                                // The progress area, overlay and loading animation
                                                // are hidden, and leaving the screen is allowed.
                                                llSyncView.setVisibility(View.GONE);
                                                viewDisable.setVisibility(View.GONE);
                                                ivGIf.setVisibility(View.GONE);
                                                isAllDataAvailableRecipe = true;
                                                txtSyncProgress.setText("Sync in progress..." + String.valueOf(progressBarLoadingValue) + "%");
                                            }
                                        });
                                    }
                                });
                            }
                        } else {
                            // An empty body or a zero total only closes the dialog and logs; the
                            // flag and the saved progress are left unchanged.
                            if (recipeDialog != null && recipeDialog.isShowing()) {
                                recipeDialog.dismiss();
                            }
                            Log.d("TAG_LOGS", "==777");
                        }
                    } else {
                        if (recipeDialog != null && recipeDialog.isShowing()) {
                            recipeDialog.dismiss();
                        }
                        Log.d("TAG_LOGS", "==4");
                    }
                }

                @Override
                public void onFailure(Call<RecipeSubCategoriesResponse> call, Throwable t) {
                    // A failed request re-enables resume and closes the screen; the Session offset
                    // still points at the first page not yet stored.
                    txtResumeSync.setVisibility(View.VISIBLE);
                    txtResumeSync.setClickable(true);
                    txtResumeSync.setEnabled(true);
                    finish();
                }
            });
        }
        else {
            txtResumeSync.setVisibility(View.VISIBLE);
            txtResumeSync.setClickable(true);
            txtResumeSync.setEnabled(true);
            finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Returning true makes the search and sync items visible in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            Intent i = new Intent(this, RecipeSearchActivity.class);
            // Search opens only after at least one sub-category has been stored.
            if (recipeCategoryCount > 0) {
                startActivity(i);
            } else {
                Toast.makeText(this, "Please sync again to open subcategories!", Toast.LENGTH_SHORT).show();
            }

            return true;
        } else if (id == R.id.action_syn) {
            if (utils.isConnectingToInternet()) {
                try {
                    // Manual sync resets both offsets and all shared buffers, so both endpoints
                    // start again from their first page.
                    total_count = 0;
                    data_total_count = 0;
                    data_value_offset = 0;
                    value_offset = 0;
                    recipesubcategorylist.clear();
                    phasesRecipeArrayList.clear();
                    phaserecipeList.clear();
                    recipeCategoriesList.clear();

                    recipesList.clear();
                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    alert.setMessage("Please make sure you have a good internet connection and allow the app 5-10 minutes to sync. Please do not close the app while it is processing. You will only need to do this once. Thank you!").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // An empty list serialized by Gson is saved as the recipe items, which
                            // replaces any previously saved selection.
                            List<String> filterList = new ArrayList<String>();
                            String actionItemsJson = new Gson().toJson(filterList);

                            MyPref.saveRecipeItems(RecipeActivity.this, actionItemsJson);
                            // Both chains are enqueued before the dialog appears; their callbacks
                            // run on the main thread afterwards, so the dialog is already showing.
                            // getRecipeList's final or error path dismisses it.
                            getCategories(value_offset);
                            recipeDialog = new ProgressDialog(RecipeActivity.this);
                            recipeDialog.setTitle("");
                            recipeDialog.setCancelable(false);
                            recipeDialog.setMessage("Synchronizing your records...");
                            recipeDialog.show();
                            Log.e("grocerylist--","apicall--");
                            getRecipeList(data_value_offset);


                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertBox = alert.create();
                    alertBox.show();
                } catch (Exception es) {
                    es.printStackTrace();
                }

            } else {
                Alertdialog();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Tells the user that a connection is required; it only closes and starts nothing.
     */
    private void Alertdialog() {
        new AlertDialog.Builder(RecipeActivity.this)
                .setMessage("Internet Connection Required To Synchronize Your Recipe Category").setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Reached from the back control only after a completed sync, but the system back button
     * arrives here without that check.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
