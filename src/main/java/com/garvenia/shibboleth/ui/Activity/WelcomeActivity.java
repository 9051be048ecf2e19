/*
 * Serves as the home menu after login. onCreate shows the app version and the stored membership
 * and phase, may show a one-time membership popup, wires the menu tiles and, on API 23+, asks for
 * any missing runtime permissions. init binds the views and starts a user-details request; its
 * callback writes phase, membership and mode into MyPref and colours the plan label. listener
 * sends each tile to another screen or an external link, and the logout tile wipes the cached
 * food, recipe and restaurant data and the session, then returns to login in a cleared task.
 * MyPref is the state shared by this screen, the popup and the network callback.
 */
package com.garvenia.shibboleth.ui.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garvenia.shibboleth.LatestActivity.JournalHomeActivity;
import com.garvenia.shibboleth.LatestActivity.WebViewActivity;
import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.new_database.dao.fooddao.FoodCategoryDao;
import com.garvenia.shibboleth.new_database.dao.fooddao.FoodItemsDao;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeCategoryDao;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeDao;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantDao;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantsProductDao;
import com.garvenia.shibboleth.new_response.userresponse.UserResponse;
import com.garvenia.shibboleth.survivalApp.Activity.FoodCategory;
import com.garvenia.shibboleth.survivalApp.Activity.RecipeActivity;
import com.garvenia.shibboleth.survivalApp.Activity.RestaurantActivity;
import com.garvenia.shibboleth.survivalApp.Model.NetworkUtils;
import com.garvenia.shibboleth.utils.MyPref;
import com.garvenia.shibboleth.utils.Session;
import com.garvenia.shibboleth.webservices.WebServiceFactoryProfile;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * Bound in init; listener sets click handlers on them, so init must run first or these are
     * still null.
     */
    LinearLayout journalLinearLayout, foodLinearLayout, resturantLinearLayout, recipeLinearLayout, layMayDay, layappTutorial, ll_weeklyChart, llFastTrack, llDailySpeakVideo, llFastTrackGroup;
    /**
     * Set by the first back press and cleared two seconds later by a delayed runnable in
     * onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Gets its text and colour only from a successful user-details response, not in onCreate.
     */
    private TextView txtPlanType;
    Button btn_more, btnLogout, btn_closedialog, btn_openlink;
    /**
     * Static, and set to the newest instance in onCreate; the click handlers and the network
     * callback use it for MyPref and database access.
     */
    private static Context context;
    /**
     * Built on every onCreate but shown only when the first-login and membership conditions below
     * hold.
     */
    Dialog membershipdialog;
    /**
     * Checked on API 23+ only; checkPermissions requests just the entries not yet granted.
     */
    String[] permissions = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);
        // Must be assigned before the MyPref reads below, which all pass this static field.
        context = this;
        // Resets the static flags on the food and recipe screens to false each time this screen is
        // created.
        FoodCategory.isAllDataAvailableFood = false;
        RecipeActivity.isAllDataAvailableRecipe = false;
        try {

            // getPackageInfo throws a checked NameNotFoundException, so the whole block sits in
            // the try; if it throws, the labels and the popup setup below are skipped.
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            TextView tv_appversion = (TextView) findViewById(R.id.tv_appversion);
            txtPlanType = (TextView) findViewById(R.id.txtPlanType);
            TextView tv_phase = (TextView) findViewById(R.id.tv_phase);
            TextView tv_phaseNumber = (TextView) findViewById(R.id.tv_phaseNumber);

            tv_appversion.setText("Version " + version);
            // These labels show the values MyPref held before this launch; the later network
            // response updates MyPref and the plan label, but not these two.
            tv_phase.setText("Phase : " + MyPref.getMemberShip(context));
            tv_phaseNumber.setText(String.valueOf(MyPref.getPhase(context)));
            membershipdialog = new Dialog(WelcomeActivity.this);
            membershipdialog.setContentView(R.layout.customlayout_popup);
            // With both cancel options off, only the two buttons can close the popup, and each one
            // records that it has been seen.
            membershipdialog.setCanceledOnTouchOutside(false);
            membershipdialog.setCancelable(false);
            // The flag is stored as the string "true" or "false". For example, membership "Tiger's
            // Eye" with phase 2 fails the inner test, so the else branch clears the flag without
            // showing anything.
            if (MyPref.getloginfirsttime(context).equalsIgnoreCase("true")) {
                if (MyPref.getMemberShip(context).equalsIgnoreCase("Silver")
                        || MyPref.getMemberShip(context).equalsIgnoreCase("Gold")
                        || (MyPref.getMemberShip(context).equalsIgnoreCase("Tiger's Eye") && MyPref.getPhase(context) == 1)) {
                    membershipdialog.show();

                    btn_closedialog = (Button) membershipdialog.findViewById(R.id.btn_closedialog);

                    btn_openlink = (Button) membershipdialog.findViewById(R.id.btn_openlink);

                    btn_closedialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Storing "false" keeps this screen from showing the popup on later
                            // launches.
                            MyPref.saveloginfirsttime(context, "false");
                            membershipdialog.dismiss();
                        }
                    });

                    btn_openlink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyPref.saveloginfirsttime(context, "false");
                            membershipdialog.dismiss();

                            // Dismisses first, then hands the targets page to whatever app handles
                            // ACTION_VIEW for web links.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("https://www.journalcoach.example/portal/targets/"));
                            startActivity(i);
                        }
                    });
                } else {
                    // Users who don't qualify get the flag cleared at once, so this screen won't
                    // show the popup later unless the flag is set back to "true" elsewhere.
                    MyPref.saveloginfirsttime(context, "false");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // init binds the views that listener then attaches handlers to, so this order is required.
        init();
        listener();
        // Runtime permission prompts exist only from API 23. The boolean result is not used here.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissions();
        }
    }

    /**
     * Collects every permission that is not granted and requests them all in one call with code
     * 100. Returns true only when nothing is missing. For example, if just the two storage
     * permissions are missing, both are requested together and it returns false.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 100);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only code 100, the code checkPermissions uses.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0) {
                    int locationPermission = grantResults[0];
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binds the layout views, wires the More button, then starts loading user details.
     */
    private void init() {
        llFastTrack = findViewById(R.id.llFastTrack);
        llDailySpeakVideo = findViewById(R.id.llDailySpeakVideo);
        llFastTrackGroup = findViewById(R.id.llFastTrackGroup);
        journalLinearLayout = findViewById(R.id.layJournal);
        foodLinearLayout = findViewById(R.id.layFood);
        resturantLinearLayout = findViewById(R.id.layHotel);
        recipeLinearLayout = findViewById(R.id.layRecipe);
        layMayDay = findViewById(R.id.layMayDay);
        layappTutorial = findViewById(R.id.layappTutorial);
        btn_more = findViewById(R.id.btn_more);
        btnLogout = findViewById(R.id.btn_logout);
        ll_weeklyChart = findViewById(R.id.ll_weeklyChart);

        btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomeActivity.this, WelcomeMoreActivity.class));
            }
        });

        // The request is made whether or not the device is connected. With no network, onFailure
        // dismisses the loading dialog.
        NetworkUtils networkUtils = new NetworkUtils(context);
        if (networkUtils.isConnectingToInternet()) {
            getUserDetails();
        } else {
            getUserDetails();
        }

    }

    /**
     * Shows a non-cancelable "Loading" dialog that blocks the screen until the callback runs.
     * Every callback path dismisses it.
     */
    private void getUserDetails() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("");
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        // Sends the format "json" with the stored user name and API key. enqueue runs the call in
        // the background, and Retrofit on Android delivers the callback on the main thread, so the
        // views can be touched there.
        WebServiceFactoryProfile
                .getInstance()
                .getuserDetails("json", MyPref.getUserName(this), MyPref.getApiKey(this)).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.code() == 200) {
                    // Only the first returned object is used. A null or empty list leaves MyPref
                    // and the plan label unchanged.
                    if (response.body().getObjects() != null && response.body().getObjects().size() > 0) {
                        MyPref.savePhase(context, response.body().getObjects().get(0).getCurrentPhase());
                        // A null membership or mode is stored as an empty string. An empty
                        // membership then matches none of the checks below and gets the silver
                        // colour.
                        MyPref.saveMemberShip(context, response.body().getObjects().get(0).getMembership() != null ? response.body().getObjects().get(0).getMembership() : "");
                        MyPref.saveShibbolethmode(context, response.body().getObjects().get(0).getShibbolethmode() != null ? response.body().getObjects().get(0).getShibbolethmode() : "");
                        txtPlanType.setText(MyPref.getMemberShip(context));
                        // The comparisons ignore case. "Tiger's Eye", "Gold" and "Fast Track" have
                        // their own colours, and every other value, including "Silver" and "",
                        // falls to silver.
                        if (MyPref.getMemberShip(context).equalsIgnoreCase("Tiger's Eye")) {
                            txtPlanType.setBackgroundColor(getResources().getColor(R.color.tigereye));
                        } else if (MyPref.getMemberShip(context).equalsIgnoreCase("Gold")) {
                            txtPlanType.setBackgroundColor(getResources().getColor(R.color.gold));
                        } else if (MyPref.getMemberShip(context).equalsIgnoreCase("Fast Track")) {
                            txtPlanType.setBackgroundColor(getResources().getColor(R.color.fasttrack));
                        } else {
                            txtPlanType.setBackgroundColor(getResources().getColor(R.color.silver));
                        }

                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                } else {
                    // Responses other than 200 only close the dialog; the stored values stay as
                    // they were.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Each tile starts another screen or opens an external link. Only logout finishes this screen.
     */
    private void listener() {
        journalLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent journalLinearLayoutIntent = new Intent(WelcomeActivity.this, JournalHomeActivity.class);
                startActivity(journalLinearLayoutIntent);
            }
        });

        llFastTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent journalLinearLayoutIntent = new Intent(WelcomeActivity.this, FastTrackDetailActivity.class);
                startActivity(journalLinearLayoutIntent);
            }
        });

        llDailySpeakVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Wrapped in try so that a device with no app for the link only logs the
                    // exception instead of crashing.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://us06web.zoom.us/webinar/register/5016371631038/WN_-5oBSV_qQfGH27bspSYKfQ"));
                    startActivity(i);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

        llFastTrackGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent videoIntent = new Intent(WelcomeActivity.this, FastTrackGroupActivity.class);
                startActivity(videoIntent);
            }
        });

        foodLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent foodIntent = new Intent(WelcomeActivity.this, FoodCategory.class);
                startActivity(foodIntent);
            }
        });

        resturantLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent restaurantIntent = new Intent(WelcomeActivity.this, RestaurantActivity.class);
                startActivity(restaurantIntent);
            }
        });

        ll_weeklyChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent weeklyAllChartIntent = new Intent(WelcomeActivity.this, CalendarViewActivity.class);
                startActivity(weeklyAllChartIntent);
            }
        });

        recipeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent RecipeIntent = new Intent(WelcomeActivity.this, RecipeActivity.class);
                startActivity(RecipeIntent);
            }
        });

        layMayDay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent appIntent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                // WebViewActivity takes the page address from the "linkfrommayday" extra;
                // WelcomeMoreActivity uses the same key.
                appIntent.putExtra("linkfrommayday", "https://www.mentor.genbook.com");
                startActivity(appIntent);
            }
        });

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the user as logged out before any cached data is removed.
                MyPref.saveLogin(WelcomeActivity.this, false);
                ShibbolethJournalDatabase shibbolethJournalDatabase = ShibbolethJournalDatabase.getInstance(context);
                FoodCategoryDao foodCategoryDao = shibbolethJournalDatabase.foodCategoryDao();
                FoodItemsDao foodItemDao = shibbolethJournalDatabase.foodItemsDao();
                RecipeDao recipeDao = shibbolethJournalDatabase.recipeDao();
                RecipeCategoryDao recipeCategorysDao = shibbolethJournalDatabase.recipeSubCategories();
                RestaurantDao restaurantDao = shibbolethJournalDatabase.restaurantDao();
                RestaurantsProductDao restaurantProductDao = shibbolethJournalDatabase.restaurantsProductDao();

                // Empties all six cached tables so the next user starts with no leftover food,
                // recipe or restaurant data.
                foodCategoryDao.deleteAllFoods();
                foodItemDao.deleteAllFoodItems();
                recipeDao.deleteAllRecipes();
                recipeCategorysDao.deleteAllRecipeCategories();
                restaurantDao.deleteAllRestaurants();
                restaurantProductDao.deleteAllRestaurants();

                // Resets the stored sync dates and cached restaurant values to empty strings,
                // together with the tables.
                MyPref.saveFoodCategoryDate(context, "");
                MyPref.saveFoodItemDate(context, "");
                MyPref.saveRecipeDate(context, "");
                MyPref.saveRecipeCategoryDate(context, "");
                MyPref.saveRestaurantDate(context, "");
                MyPref.saveRestaurantCategoryDate(context, "");
                MyPref.saveRestaurantItems(context, "");
                MyPref.saveRestaurantCategories(context, "");

                // Clears the Session preferences last, after the tables and MyPref entries above.
                new Session(WelcomeActivity.this).clearPrefrences();
                Intent appIntent = new Intent(WelcomeActivity.this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK removes this screen and any screens below it, so back
                // on the login screen can't return here. finish() ends this instance as well.
                appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(appIntent);
                finish();
            }
        });

        layappTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the tutorial video through ACTION_VIEW in an external app;
                // WelcomeMoreActivity opens the same link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/embed/SK1azIxAtlk")));
            }
        });


    }

    /**
     * Returns true when the package manager finds the given package. NameNotFoundException means
     * it is not installed, and the method returns false.
     */
    public static boolean isAppInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.gc();
    }

    @Override
    public void onBackPressed() {
        // A press while the flag is still set runs the default back behaviour and leaves the
        // screen.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        // The first press only sets the flag and shows a hint toast.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // a second back press within two seconds exits
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Clearing the flag after the delay means a later single press starts the
                // two-press sequence again.
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }


    /**
     * Maps a phase number to a plan name: 1 gives "Fastrack", 2 or 3 give "Silver", 4 gives
     * "Gold", 5 gives "Tiger", and any other value, such as 0 or 6, gives "Basic".
     */
    public String getPhase(int phase) {
        switch (phase) {
            case 1:
                return "Fastrack";

            case 2:
            case 3:
                return "Silver";

            case 4:
                return "Gold";

            case 5:
                return "Tiger";

            default:
                return "Basic";

        }
    }

}
