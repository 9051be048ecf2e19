/*
 * Shows recipe categories as single-line rows of their names and opens RecipeSubActivity for the
 * tapped category. getView inflates or recycles a row through a ViewHolder tag, sets the escaped
 * name and attaches a click listener that calls moveToSubCategory with the row position. Clicks
 * are ignored until the static RecipeActivity.isAllDataAvailableRecipe flag is true.
 */
package com.garvenia.shibboleth.response.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeCategoryDao;
import com.garvenia.shibboleth.new_database.tables.recipe.Recipe;
import com.garvenia.shibboleth.survivalApp.Activity.RecipeActivity;
import com.garvenia.shibboleth.survivalApp.Activity.RecipeSubActivity;
import com.garvenia.shibboleth.utils.Constants;

import java.util.ArrayList;

public class RecipeCategoryAdapter extends BaseAdapter {
    LayoutInflater inflater;

    /**
     * Held by reference, so changes the caller makes to it appear after notifyDataSetChanged.
     */
    ArrayList<Recipe> recipesList;
    Activity mContext;
    ViewHolder holder;
    int resource;
    RecipeCategoryDao recipeSubCategoriesDao;

    public RecipeCategoryAdapter(Activity context,
                                 ArrayList<Recipe> recipesList,
                                 RecipeCategoryDao recipeSubCategoriesDao) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        this.recipesList = recipesList;
        this.recipeSubCategoriesDao = recipeSubCategoriesDao;


    }

    @Override
    public int getCount() {
        return recipesList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the Recipe.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Only a missing convertView inflates a new row; recycled rows reuse the cached holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.receipe_category_items,
                    parent, false);

            holder.mTitle = (TextView) convertView.findViewById(R.id.txtTitle);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // A null name is shown as an empty string.
            String cateTitle = recipesList.get(position).getName() != null ? recipesList.get(position).getName() : "";


            holder.mTitle.setText(Constants.escapespecial(cateTitle));

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the flag is false the tap is simply dropped, and nothing is kept to run
                    // later.
                    if (RecipeActivity.isAllDataAvailableRecipe)
                        moveToSubCategory(position, mContext);

                }
            });

        } catch (Exception e) {
        }

        return convertView;
    }

    /**
     * Sends the slug, the name and the row position as "id", with an empty description and image,
     * so the receiving screen gets the same keys as it does from the food category list.
     */
    private void moveToSubCategory(final int position, final Activity context) {
        Intent myIntent = new Intent(context, RecipeSubActivity.class);
        myIntent.putExtra("slug", recipesList.get(position).getSlug());
        myIntent.putExtra("id", position);
        myIntent.putExtra("name", recipesList.get(position).getName());
        myIntent.putExtra("description", "");
        myIntent.putExtra("image", "");


        context.startActivity(myIntent);
    }

    static class ViewHolder {
        public TextView mTitle;

    }
}
