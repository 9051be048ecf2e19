/*
 * Shows the detail screen for one food item, filled from values in the launching Intent's extras.
 * onCreate first binds views in init and wires the back and home buttons in listner. It then
 * copies the extras into string fields and uses them to fill or hide each nutrient and text row,
 * add one inflated row per trait, colour the point badge and choose the image. Numeric nutrient
 * rows go through emptycheck, which hides a row unless its value parses to a number above zero.
 * The image is fetched through an activity-owned Volley queue only when NetworkUtils reports a
 * connection, and that queue is stopped in onDestroy.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.survivalApp.Model.NetworkUtils;
import com.garvenia.shibboleth.ui.Activity.WelcomeActivity;
import com.garvenia.shibboleth.utils.Constants;
import com.garvenia.shibboleth.utils.MyPref;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FoodDetailActivity extends AppCompatActivity {

    private TextView txtMainTitle;

    TextView txtPoint, txtTitle,txt_desc, txt_sodium, txt_carb, txt_cholesterol, txt_foodtype,txt_portion, txt_service, txt_df, txt_fatcal, txt_sugaralco, txt_protein, txt_totalfat, txt_serving, txt_sugar;
    RelativeLayout imgBack, layHome, layChange;
    LinearLayout  foodtype_layout,portion_layout,service_layout,desc_layout, sugar_layout, serving_layout, totalfat_layout, protein_layout, sugaralco_layout, fatcal_layout,
            df_layout, cholestrol_layout, carb_layout, sodium_layout;

    /**
     * Overwritten from the extras in onCreate; foodCategories keeps its empty start because the
     * category loop appends to it with +=.
     */
    String points = "", title = "", sodium = "", carb = "", choles = "", df = "", fatcal = "", sugaralco = "", protein = "", totalfat = "", serving = "", sugar = "",foodCategories="",portion="",service="",desc="";
    ImageView mainImage;
    private String for_image = "";
    private RequestQueue requestQueue;
    LinearLayout detail_list_container;
    /**
     * Replaced by the Intent's list in onCreate, so this initial empty list is not what the loops
     * read.
     */
    ArrayList<String> foodTypeList = new ArrayList<String>();

    ArrayList<String> traits = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail_new);
        // Created before foodImage can add a request to it; the same queue is stopped in
        // onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        // init must run after setContentView and before listner or any setText, because those use
        // the view fields it binds.
        init();
        listner();
        NetworkUtils networkUtils = new NetworkUtils(FoodDetailActivity.this);
        points = getIntent().getExtras().getString("points");
        title = Constants.escapespecial(getIntent().getExtras().getString("name"));
        sodium = getIntent().getExtras().getString("sodium");
        carb = getIntent().getExtras().getString("carbohydrate");
        choles = getIntent().getExtras().getString("cholesterol");
        df = getIntent().getExtras().getString("dietary_fiber");
        fatcal = getIntent().getExtras().getString("fat_calories");
        sugaralco = getIntent().getExtras().getString("sugar_alcohol");
        protein = getIntent().getExtras().getString("protein");
        totalfat = getIntent().getExtras().getString("total_fat");
        serving = getIntent().getExtras().getString("total_serving_calories");
        sugar = getIntent().getExtras().getString("sugars");
        portion = getIntent().getExtras().getString("portion_size");
        service = getIntent().getExtras().getString("serving_size");
        // The screen heading comes from FoodSubCategory's static mainTitleFood rather than from
        // this Intent.
        txtMainTitle.setText(FoodSubCategory.mainTitleFood);


        desc = Constants.escapespecial(getIntent().getExtras().getString("description"));



        for_image = getIntent().getExtras().getString("image");

        foodTypeList = getIntent().getStringArrayListExtra("foodTypeList");
        traits = getIntent().getStringArrayListExtra("traits");


        Log.e("desc--",foodTypeList.size()+"--"+foodTypeList);

        // Joins the escaped categories, each followed by a newline, so ["Fruit", "Snack"] becomes
        // "Fruit\nSnack\n".
        for (int i = 0;i < foodTypeList.size();i++){

            String temp = Constants.escapespecial(foodTypeList.get(i));

            foodCategories+= temp +"\n";
        }

        // Because every entry adds at least "\n", the length is zero only when foodTypeList has no
        // entries.
        if (foodCategories.length()<=0){
            foodtype_layout.setVisibility(View.GONE);
        }


        // Inflates one trait_item per trait with no parent and appends it to detail_list_container
        // in list order, then sets its text.
        if(traits.size()>0){
            LayoutInflater inflater = LayoutInflater.from(this);
            for(int i=0;i<traits.size();i++){
                String trait = Constants.escapespecial(traits.get(i));
                View view = inflater.inflate(R.layout.trait_item, null);
                detail_list_container.addView(view);

                TextView txt_trait = view.findViewById(R.id.txt_trait);//title of trait name in textview
                txt_trait.setText(trait);
            }
        }

        String came_from = getIntent().getExtras().getString("came_from");

        // A TextView must be selected for marquee ellipsizing to scroll, if the layout uses it.
        txtTitle.setSelected(true);

        // Without a connection no request is queued and the placeholder image is shown straight
        // away.
        if (networkUtils.isConnectingToInternet()) {
            foodImage();
        } else {
            mainImage.setImageResource(R.drawable.no_img);
        }

        // Only these two source values put the category text into txt_foodtype; any other value
        // leaves the layout's text.
        if (came_from.equalsIgnoreCase("search")){
            txt_foodtype.setText(foodCategories);
        }
        else if (came_from.equalsIgnoreCase("sub_category")){
            txt_foodtype.setText(foodCategories);
        }

        // A null or "0" image path forces the placeholder after the request has been queued.
        if (for_image == null) {
            mainImage.setImageResource(R.drawable.no_img);
        }
        if (for_image != null && for_image.equals("0")) {
            mainImage.setImageResource(R.drawable.no_img);
        }
        txtTitle.setText(title);

        Log.e("points--", points);

        // Maps the score string to a badge. "2" gives blue, "1" light blue, "-1" yellow, "-2"
        // orange and "-3" red, and "-99" hides the badge. Any other value, such as "0" or "3",
        // shows "0" on the square background. Every coloured case except "-1" switches the text to
        // white.
        switch (points) {
            case "2":
                txtPoint.setText(String.valueOf(points));
                layChange.setBackgroundResource(R.drawable.blue);
                txtPoint.setTextColor(Color.parseColor("#ffffff"));
                break;
            case "1":
                txtPoint.setText(String.valueOf(points));
                layChange.setBackgroundResource(R.drawable.light_blue);
                txtPoint.setTextColor(Color.parseColor("#ffffff"));
                break;

            // Sets no text colour, so the layout's colour stays on the yellow badge.
            case "-1":
                txtPoint.setText(String.valueOf(points));
                layChange.setBackgroundResource(R.drawable.yellow_icon);
                break;
            case "-2":
                txtPoint.setText(String.valueOf(points));
                layChange.setBackgroundResource(R.drawable.orange);
                txtPoint.setTextColor(Color.parseColor("#ffffff"));
                break;
            case "-3":
                txtPoint.setText(String.valueOf(points));
                layChange.setBackgroundResource(R.drawable.red_icon);
                txtPoint.setTextColor(Color.parseColor("#ffffff"));
                break;
            // INVISIBLE keeps the badge's space in the layout, unlike GONE.
            case "-99":
                layChange.setVisibility(View.INVISIBLE);
                break;
            default:
                txtPoint.setText("0");
                layChange.setBackgroundResource(R.drawable.suqure_button);
                break;
        }
        // Each numeric row is shown only for a positive parsed value; see emptycheck.
        emptycheck(sodium_layout, sodium, txt_sodium);
        emptycheck(carb_layout, carb, txt_carb);
        emptycheck(cholestrol_layout, choles, txt_cholesterol);
        emptycheck(df_layout, df, txt_df);
        emptycheck(fatcal_layout, fatcal, txt_fatcal);
        emptycheck(protein_layout, protein , txt_protein);

        // Service, description and portion are free text. They are hidden only when the value is
        // empty or the literal word "null" in any case.
        if (service.equalsIgnoreCase("null") || service.equalsIgnoreCase("")) {
            service_layout.setVisibility(View.GONE);
        } else {
            txt_service.setText(service);

        }
        emptycheck(totalfat_layout, totalfat , txt_totalfat);
        emptycheck(serving_layout, serving, txt_serving);
        emptycheck(sugar_layout, sugar, txt_sugar);
        emptycheck(sugaralco_layout, sugaralco, txt_sugaralco);

        if (desc.equalsIgnoreCase("null") || desc.equalsIgnoreCase("")) {
            desc_layout.setVisibility(View.GONE);
        } else {
            txt_desc.setText(desc);
        }
        if (portion.equalsIgnoreCase("null") || portion.equalsIgnoreCase("")) {
            portion_layout.setVisibility(View.GONE);
        } else {
            // Only the portion is passed through Constants.escapespecial here; the service text is
            // shown as received.
            txt_portion.setText(Constants.escapespecial(portion));
        }
    }

    // Shows the value only when it is a positive number, otherwise hides its row
    private void emptycheck(LinearLayout layout, String strText, TextView txt_first) {



        // "12.5" is shown as given. "0", "-3" and a null or whitespace-only value hide the row.
        // "abc" throws NumberFormatException, which the catch turns into hiding the row. The trim
        // is used only for the emptiness test, and the untrimmed string is what is displayed.
        if (strText != null && strText.trim().length() > 0) {

            try {
                double number = Double.parseDouble(strText);

                if (number > 0.0) {

                    txt_first.setText(strText);


                } else {
                    layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                layout.setVisibility(View.GONE);

            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the URL from the base, the image path and a query holding the MyPref username and API
     * key. The response body is not read. On success Picasso loads that same URL into mainImage,
     * and on error the failure is only printed.
     */
    private void foodImage() {
        String base_url = "https://www.foodapp.example";
        String url = base_url + for_image + "?format=json&username=" + MyPref.getUserName(FoodDetailActivity.this) + "&api_key=" + MyPref.getApiKey(FoodDetailActivity.this);

        StringRequest stringRequest = new StringRequest(url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An empty path shows the placeholder instead of loading the URL.
                        if (for_image.toString().equals("")) {
                            mainImage.setImageResource(R.drawable.no_img);
                        } else {

                            Picasso.with(getApplicationContext()).load(url).into(mainImage);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("error" + error);
            }
        });
        requestQueue.add(stringRequest);

    }

    /**
     * Back simply finishes this screen; home returns to WelcomeActivity.
     */
    private void listner() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FoodDetailActivity.this, WelcomeActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the whole back stack, so WelcomeActivity
                // becomes the only activity in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Binds every view used by onCreate, emptycheck and the listeners; all lookups assume these
     * ids exist in activity_food_detail_new.
     */
    private void init() {

        txtMainTitle = findViewById(R.id.txtMainTitle);
        layChange = (RelativeLayout) findViewById(R.id.layChange);
        txtPoint = (TextView) findViewById(R.id.txtPoint);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txt_sodium = (TextView) findViewById(R.id.txt_sodium);
        txt_carb = (TextView) findViewById(R.id.txt_carb);
        txt_cholesterol = (TextView) findViewById(R.id.txt_cholesterol);
        txt_df = (TextView) findViewById(R.id.txt_df);
        txt_fatcal = (TextView) findViewById(R.id.txt_fatcal);
        txt_sugaralco = (TextView) findViewById(R.id.txt_sugaralco);
        txt_totalfat = (TextView) findViewById(R.id.txt_totalfat);
        txt_protein = (TextView) findViewById(R.id.txt_protein);
        txt_serving = (TextView) findViewById(R.id.txt_serving);
        txt_sugar = (TextView) findViewById(R.id.txt_sugar);
        txt_foodtype = (TextView) findViewById(R.id.txt_foodtype);
        txt_portion = (TextView) findViewById(R.id.txt_portion);
        txt_desc = (TextView) findViewById(R.id.txt_desc);
        txt_service = (TextView) findViewById(R.id.txt_service);
        imgBack = (RelativeLayout) findViewById(R.id.imgBack);//back button
        layHome = (RelativeLayout) findViewById(R.id.layHome);
        mainImage = (ImageView) findViewById(R.id.mainImage);
        sodium_layout = (LinearLayout) findViewById(R.id.sodium_layout);
        foodtype_layout = (LinearLayout) findViewById(R.id.foodtype_layout);
        portion_layout = (LinearLayout) findViewById(R.id.portion_layout);
        service_layout = (LinearLayout) findViewById(R.id.service_layout);
        desc_layout = (LinearLayout) findViewById(R.id.desc_layout);
        sugar_layout = (LinearLayout) findViewById(R.id.sugar_layout);
        serving_layout = (LinearLayout) findViewById(R.id.serving_layout);
        totalfat_layout = (LinearLayout) findViewById(R.id.totalfat_layout);
        protein_layout = (LinearLayout) findViewById(R.id.protein_layout);
        sugaralco_layout = (LinearLayout) findViewById(R.id.sugaralco_layout);
        fatcal_layout = (LinearLayout) findViewById(R.id.fatcal_layout);
        df_layout = (LinearLayout) findViewById(R.id.df_layout);
        cholestrol_layout = (LinearLayout) findViewById(R.id.cholestrol_layout);
        carb_layout = (LinearLayout) findViewById(R.id.carb_layout);
        detail_list_container = findViewById(R.id.detail_list_container);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so no queued image request keeps running for a
        // destroyed screen.
        requestQueue.stop();
    }
}
