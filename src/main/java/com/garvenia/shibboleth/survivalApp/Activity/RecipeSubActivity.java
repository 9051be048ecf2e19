/*
 * Opened with name, description, image and slug extras that describe a recipe category. onCreate
 * shows the header and stores the name in the static mainTitleRecipe. It then queries the DAO on a
 * background thread for recipes matching the slug and the stored phase and, when any exist, sets
 * RecipeSubCategoryAdapter on the list from the UI thread. The options menu opens
 * RecipeSearchActivity or restarts WelcomeActivity as a fresh task. Because mainTitleRecipe is
 * static, RecipeDetailsActivity sees the name from the most recently created instance.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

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
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeCategoryDao;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.RecipeSubCategories;
import com.garvenia.shibboleth.response.adapters.RecipeSubCategoryAdapter;
import com.garvenia.shibboleth.survivalApp.Adapter.Rounded;
import com.garvenia.shibboleth.ui.Activity.WelcomeActivity;
import com.garvenia.shibboleth.utils.MyPref;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Shows one recipe category's name and description above its recipes for the given slug and the
 * user's phase.
 */
public class RecipeSubActivity extends AppCompatActivity {

    /**
     * Static, so RecipeDetailsActivity can read it as its header.
     */
    public static String mainTitleRecipe;
    ListView listView;
    Toolbar toolbar;
    private RecipeCategoryDao recipeSubCategoriesDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_category);
        recipeSubCategoriesDao = ShibbolethJournalDatabase.getInstance(this).recipeSubCategories();
        listView = (ListView) findViewById(R.id.list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((LinearLayout) findViewById(R.id.llFoodDescription)).setVisibility(View.VISIBLE);
        // The image path from the extras is appended to the server base. Picasso shows no_image
        // until the load completes, and Rounded clips every corner by a radius of 12.
        Picasso.with(this)
                .load("https://www.app-server.example" + getIntent().getExtras().getString("image"))
                .placeholder(R.drawable.no_image)
                .transform(new Rounded(12, Rounded.Corners.ALL))
                .into((ImageView) findViewById(R.id.imgProduct));
        // Assigned before any recipe in this list can be opened, so the details header shows this
        // category's name.
        mainTitleRecipe = getIntent().getExtras().getString("name");
        ((TextView) findViewById(R.id.txtFoodTitle)).setText(mainTitleRecipe);
        ((TextView) findViewById(R.id.txtFoodDescription)).setText(getIntent().getExtras().getString("description"));
        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Read on the UI thread and captured as final so the background runnable can use it.
        final String slug = getIntent().getExtras().getString("slug");
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final List<RecipeSubCategories> recipes = recipeSubCategoriesDao.getAllRecipeSlugCategories(slug, MyPref.getPhase(RecipeSubActivity.this));
                // A null or empty result leaves the list without an adapter, so nothing is drawn
                // and no UI work is posted.
                if (recipes != null && recipes.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listView.setAdapter(new RecipeSubCategoryAdapter(RecipeSubActivity.this, (ArrayList<RecipeSubCategories>) recipes));
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_subcategory_search, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                startActivity(new Intent(RecipeSubActivity.this, RecipeSearchActivity.class));
                return true;
            case R.id.action_syn:
                Intent intent = new Intent(RecipeSubActivity.this, WelcomeActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                // WelcomeActivity becomes the only screen; finish ends this one as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return true;
            default:
                // Items not handled here go to the superclass, which returns false for ones it
                // does not know.
                return super.onOptionsItemSelected(item);
        }
    }
}
