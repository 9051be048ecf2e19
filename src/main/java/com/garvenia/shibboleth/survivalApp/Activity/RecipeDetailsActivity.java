/*
 * Fills a recipe detail screen entirely from the launching intent's extras; the image load is its
 * only outside request. onCreate sets the title and loads the image through Picasso, with the
 * signed-in user's name and key as query parameters. It then colours the points badge by value and
 * passes each optional field to showRow and the two string lists to showList. The back control
 * closes the screen, and the home control opens WelcomeActivity and then closes this one.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.ui.Activity.WelcomeActivity;
import com.garvenia.shibboleth.utils.Constants;
import com.garvenia.shibboleth.utils.MyPref;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows one recipe from the intent extras: name, image, points, the time, temperature and serving
 * values it has, its ingredients and its directions. The header comes from
 * RecipeSubActivity.mainTitleRecipe.
 */
public class RecipeDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_details);
        // extras must be non-null, because every following getString call dereferences it; the
        // screen has to be started with a Bundle.
        Bundle extras = getIntent().getExtras();

        ((TextView) findViewById(R.id.txtMainTitle)).setText(RecipeSubActivity.mainTitleRecipe);
        ((TextView) findViewById(R.id.txtTitle)).setText(Constants.escapespecial(extras.getString("name")));

        ImageView mainImage = (ImageView) findViewById(R.id.mainImage);
        String image = extras.getString("for_image");
        // A null, empty or "0" path shows the local no_img drawable without any request. Otherwise
        // no_img serves as both the placeholder and the error image, so a failed load looks the
        // same as having no image.
        if (image == null || image.isEmpty() || image.equals("0")) {
            mainImage.setImageResource(R.drawable.no_img);
        } else {
            Picasso.with(this).load("https://www.app-server.example" + image + "?format=json&username=" + MyPref.getUserName(this) + "&api_key=" + MyPref.getApiKey(this))
                    .placeholder(R.drawable.no_img).error(R.drawable.no_img).into(mainImage);
        }

        // String.valueOf turns a missing points extra into the text "null". That value falls to
        // the default case, whereas switching on a null String would throw.
        String points = String.valueOf(extras.getString("points"));
        TextView txtPoint = (TextView) findViewById(R.id.txtPoint);
        View layChange = findViewById(R.id.layChange);
        txtPoint.setText(points);
        // Known values pick a badge colour. For example, "-2" keeps its text and gets orange, and
        // "-99" hides the badge. Anything else, such as "0" or "3", is shown as 0 on the square
        // background.
        switch (points) {
            case "2":
                layChange.setBackgroundResource(R.drawable.blue);
                break;
            case "1":
                layChange.setBackgroundResource(R.drawable.light_blue);
                break;
            case "-1":
                layChange.setBackgroundResource(R.drawable.yellow_icon);
                break;
            case "-2":
                layChange.setBackgroundResource(R.drawable.orange);
                break;
            case "-3":
                layChange.setBackgroundResource(R.drawable.red_icon);
                break;
            case "-99":
                layChange.setVisibility(View.INVISIBLE);
                break;
            default:
                txtPoint.setText("0");
                layChange.setBackgroundResource(R.drawable.suqure_button);
        }

        // Each optional field goes through showRow, so a missing field removes its row instead of
        // showing blank or "null" text.
        showRow(R.id.prep_layout, R.id.txt_prep, extras.getString("prepTime"));
        showRow(R.id.preheat_layout, R.id.txt_preheat, extras.getString("prepHeat"));
        showRow(R.id.cook_layout, R.id.txt_cook, extras.getString("cookingTime"));
        showRow(R.id.period_layout, R.id.txt_period, extras.getString("perodOfTime"));
        showRow(R.id.servingsize_layout, R.id.txt_servingsize, extras.getString("serviceSize"));
        showRow(R.id.servingnotes_layout, R.id.txt_servingnotes, extras.getString("servingNotes"));
        // A missing list becomes an empty one inside showList, so both list views always get an
        // adapter.
        showList(R.id.listIngredients, extras.getStringArrayList("ingredients"));
        showList(R.id.listDirections, extras.getStringArrayList("directions"));

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.layHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No clear-task flags are set, so the screens beneath this one stay on the back
                // stack under the new WelcomeActivity.
                startActivity(new Intent(RecipeDetailsActivity.this, WelcomeActivity.class));
                finish();
            }
        });
    }

    /**
     * A missing value, an empty one and the text "null" hide the row.
     */
    private void showRow(int rowId, int textId, String value) {
        // trim makes values that are only whitespace count as empty. GONE, unlike INVISIBLE, also
        // frees the row's space.
        if (value == null || value.trim().isEmpty() || value.equalsIgnoreCase("null")) {
            findViewById(rowId).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(textId)).setText(Constants.escapespecial(value));
        }
    }

    /**
     * Each string becomes one line of the platform's simple_list_item_1 layout, and a null list
     * yields an empty ListView rather than an adapter error.
     */
    private void showList(int listId, ArrayList<String> items) {
        ((ListView) findViewById(listId)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                items != null ? items : new ArrayList<String>()));
    }
}
