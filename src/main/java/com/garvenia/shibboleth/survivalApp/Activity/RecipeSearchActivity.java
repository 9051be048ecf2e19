/*
 * Loads the recipes for the stored phase from the Room DAO on a background thread, then builds
 * RecipeItemsSearchAdapter on the UI thread and attaches it to the list. After each change to the
 * search box, the text watcher hands the text to the adapter's filter. The adapter field is
 * written only on the UI thread and read by the watcher there, so anything typed before the load
 * finishes is not filtered.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeCategoryDao;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.RecipeSubCategories;
import com.garvenia.shibboleth.response.adapters.RecipeItemsSearchAdapter;
import com.garvenia.shibboleth.utils.MyPref;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Lists every recipe for the user's phase and narrows the list by name as the user types.
 */
public class RecipeSearchActivity extends AppCompatActivity {

    ListView listView;
    EditText edtSearch;
    RecipeItemsSearchAdapter adapter;
    private RecipeCategoryDao recipeSubCategoriesDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // This same DAO instance is also passed into the adapter once the load completes.
        recipeSubCategoriesDao = ShibbolethJournalDatabase.getInstance(this).recipeSubCategories();
        listView = (ListView) findViewById(R.id.list);
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Room rejects queries on the main thread by default, so the query runs on a single-thread
        // executor. Building the adapter is posted back with runOnUiThread because views may only
        // be touched on that thread.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The phase stored in MyPref decides which recipes are listed.
                final List<RecipeSubCategories> recipes = recipeSubCategoriesDao.getAllRecipeCategories(MyPref.getPhase(RecipeSearchActivity.this));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter = new RecipeItemsSearchAdapter(RecipeSearchActivity.this, (ArrayList<RecipeSubCategories>) recipes, recipeSubCategoriesDao);
                        listView.setAdapter(adapter);
                    }
                });
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // adapter stays null until the background load posts it; without this check,
                // typing early would throw.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }
        });
    }
}
