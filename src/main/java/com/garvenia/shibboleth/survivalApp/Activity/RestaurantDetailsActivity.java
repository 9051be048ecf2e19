/*
 * Displays one restaurant product from intent extras: its name, description, point badge, approval
 * text, food-type list and an image loaded from the server. onCreate must call init() before
 * listener() and before any view is used, because both rely on the view fields that init() fills.
 * The point string sets the badge text and colour. The image is first requested through Volley,
 * and only when that request succeeds is the same URL handed to Picasso. onDestroy stops the
 * request queue that onCreate creates.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.CategoriesRestaurant;
import com.garvenia.shibboleth.survivalApp.Model.NetworkUtils;
import com.garvenia.shibboleth.ui.Activity.WelcomeActivity;
import com.garvenia.shibboleth.utils.Constants;
import com.garvenia.shibboleth.utils.MyPref;
import com.squareup.picasso.Picasso;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

import java.util.ArrayList;

public class RestaurantDetailsActivity extends AppCompatActivity {

    ListView listView;
    LinearLayout mainLinearLayout;
    JustifiedTextView noteTextView;
    private TextView txtMainTitle;
    TextView titleTextView;
    TextView pointTextView;
    ImageView imageView;
    LinearLayout homeLinearLayout, backLinearLayout, pointLinearLayout;

    /**
     * Static, so values written by one instance's onCreate stay visible to later instances until
     * they are overwritten.
     */
    static String mName, mNote, mSubTitle, mPoint, mIMAGE, imgurl, mdes;
    String result = "";
    private String url = "";
    com.garvenia.shibboleth.survivalApp.database.DataBaseHandler handler;
    String data;
    ProgressDialog dialog;
    private String approve;

    TextView txtapproved,txt_foodtype;
    ListView directionListView;
    private String for_image = "";
    private ArrayList<CategoriesRestaurant> stringArrayList = new ArrayList<>();
    private LinearLayout foodtype_restaurant;
    private String foodtypes = "";
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_details_new);
        requestQueue = Volley.newRequestQueue(this);
        init();
        listener();

        // The launching intent must carry extras, and "points" must be present, because the switch
        // below throws on a null string.
        mPoint = getIntent().getExtras().getString("points");
        mdes = Constants.escapespecial(getIntent().getExtras().getString("description"));
        mName = Constants.escapespecial(getIntent().getExtras().getString("name"));
        // If the extra is missing, the field keeps its empty initial list, so the food-type loop
        // runs zero times and the section is hidden.
        if(getIntent().getParcelableArrayListExtra("restaurantfoodTypeList") !=null)
            stringArrayList = getIntent().getParcelableArrayListExtra("restaurantfoodTypeList");


        // Read from ResturantSubActivity's static field, which that screen sets in init() and
        // again in onResume, so this shows the restaurant opened there last.
        txtMainTitle.setText(ResturantSubActivity.titleRestaurant);
        // Must not be null, because equals() is called on it below; "0" stands for no image.
        for_image = getIntent().getExtras().getString("for_image");
        approve = getIntent().getExtras().getString("approve");

        titleTextView.setSelected(true);


        // When offline, no request is queued and the placeholder is shown at once.
        if (new NetworkUtils(RestaurantDetailsActivity.this).isConnectingToInternet()) {
            foodImage();
        } else {
            imageView.setImageResource(R.drawable.no_img);
        }


        if (mName == null){
            titleTextView.setText("");
        }else
            titleTextView.setText(mName);

        if (mdes == null){
            noteTextView.setText("");
        }else
            noteTextView.setText(mdes);


        // Runs even after foodImage() has queued its request, so "0" shows the placeholder
        // immediately instead of waiting for the response.
        if (for_image.equals("0")) {
            imageView.setImageResource(R.drawable.no_img);
        }

        // The food-type section is visible only when the list has at least one entry.
        if (stringArrayList != null && stringArrayList.size()>0)
            foodtype_restaurant.setVisibility(View.VISIBLE);
        else
            foodtype_restaurant.setVisibility(View.GONE);
        for (int i = 0; i < stringArrayList.size(); i++) {
            String slugName="";
            // The display name is used when it is set and non-empty; otherwise the plain name is
            // used. For example, entries "Vegan" and "Halal" build "Vegan\nHalal\n", which is
            // trimmed to "Vegan\nHalal" before display.
            if (stringArrayList.get(i).getDisplay_name() != null && !stringArrayList.get(i).getDisplay_name().equals("")) {
                slugName = Constants.escapespecial(stringArrayList.get(i).getDisplay_name());
                Log.d("DATALOG", stringArrayList.get(i).getDisplay_name());
            } else {
                slugName = Constants.escapespecial(stringArrayList.get(i).getName());
                Log.d("DATALOG", stringArrayList.get(i).getName());
            }
            foodtypes +=slugName + "\n";
        }

        // For example, "-2" shows "-2" on the orange background, while "0", "3" or any other
        // unlisted value shows "0" on the square background. A value of "-99" hides the badge but
        // keeps its space, because it uses INVISIBLE rather than GONE.
        switch (mPoint) {
            case "-3":
                pointTextView.setText(mPoint);
                pointLinearLayout.setBackgroundResource(R.drawable.red_icon);
                break;

            case "-2":
                pointTextView.setText(mPoint);

                pointLinearLayout.setBackgroundResource(R.drawable.orange);
                break;

            case "-1":
                pointTextView.setText(mPoint);

                pointLinearLayout.setBackgroundResource(R.drawable.yellow_icon);
                break;

            case "1":
                pointTextView.setText(mPoint);

                pointLinearLayout.setBackgroundResource(R.drawable.light_blue);
                break;

            case "2":
                pointTextView.setText(mPoint);

                pointLinearLayout.setBackgroundResource(R.drawable.blue);
                break;
            case "-99":
                pointLinearLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                pointTextView.setText("0");
                pointLinearLayout.setBackgroundResource(R.drawable.suqure_button);
        }

        try {
            // The approval row is removed when the text is null, empty, or the literal word "null"
            // in any letter case.
            if (approve == null || approve.equalsIgnoreCase("") || approve.equalsIgnoreCase("null")) {
                ((LinearLayout) findViewById(R.id.linearApprove)).setVisibility(View.GONE);
            } else {

                // Removes every match of this character sequence from the text before it is shown.
                // replaceAll treats the sequence as a regular expression. getBytes can throw a
                // checked encoding exception, which is why the try block is needed.
                approve = approve.replaceAll(new String("\u00e2\u0080\u0099".getBytes("UTF-8"), "UTF-8"), "");
                txtapproved.setText(approve);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // trim() drops the trailing newline that the loop adds after the last name.
        if (foodtypes != null && foodtypes.trim().length()>0)
            txt_foodtype.setText(foodtypes.trim());
    }

    /**
     * Home opens WelcomeActivity and closes this screen; back only closes this screen.
     */
    private void listener() {

        homeLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RestaurantDetailsActivity.this, WelcomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
        backLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void init() {
        txtMainTitle = (TextView) findViewById(R.id.txtMainTitle);
        titleTextView = (TextView) findViewById(R.id.txtSubTitle);
        imageView = (ImageView) findViewById(R.id.mainImage);
        noteTextView = (JustifiedTextView) findViewById(R.id.txtNote);
        pointTextView = (TextView) findViewById(R.id.txtPoint);
        homeLinearLayout = (LinearLayout) findViewById(R.id.layHome);
        backLinearLayout = (LinearLayout) findViewById(R.id.imgBack);
        listView = (ListView) findViewById(R.id.list);
        directionListView = (ListView) findViewById(R.id.listDirection);
        mainLinearLayout = (LinearLayout) findViewById(R.id.mainlayout);
        pointLinearLayout = (LinearLayout) findViewById(R.id.layChange);
        txtapproved = (TextView) findViewById(R.id.txtapproved);
        foodtype_restaurant = (LinearLayout) findViewById(R.id.foodtype_restaurant);
        txt_foodtype = (TextView) findViewById(R.id.txt_foodtype);
    }

    private void foodImage() {
        // The image path is appended to the server base, and the stored user name and API key are
        // sent as query parameters.
        url = "https://www.app-server.example" + for_image + "?format=json&username=" + MyPref.getUserName(RestaurantDetailsActivity.this) + "&api_key=" + MyPref.getApiKey(RestaurantDetailsActivity.this);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (for_image.equals("")) {
                    imageView.setImageResource(R.drawable.no_img);
                } else if (for_image.equals("0")) {
                    imageView.setImageResource(R.drawable.no_img);
                } else {
                    // Picasso downloads the URL itself, so the Volley response body is not used; a
                    // successful request only opens the way for this load.
                    Picasso.with(getApplicationContext()).load(url).into(imageView);

                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored, so the image view keeps whatever it showed before.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        requestQueue.add(stringRequest);

    }

    /**
     * Works like listener(), except that home also clears the task stack, which leaves
     * WelcomeActivity as the only activity in it.
     */
    private void listner() {
        backLinearLayout
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        homeLinearLayout
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RestaurantDetailsActivity.this, WelcomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);


                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dispatcher threads of the queue created in onCreate, so requests still waiting
        // are not processed after the activity is gone.
        requestQueue.stop();
    }
}
