/*
 * Backs a searchable list of recipes, keeping the list passed to the constructor as the source and
 * a filtered list that drives the row count and each row's title. A query sent through the filter
 * from getFilter() is lowercased and matched as a substring of each lowercased recipe name, and
 * publishResults swaps in the matches and redraws. Tapping a row first stores the recipe's first
 * food-category slug in the static RecipeSubActivity.mainTitleRecipe field. It then copies the
 * recipe's fields, ingredient names and direction names into an Intent and starts
 * RecipeDetailsActivity.
 */
package com.garvenia.shibboleth.response.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeCategoryDao;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.Directions;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.Ingredients;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.RecipeSubCategories;
import com.garvenia.shibboleth.survivalApp.Activity.RecipeDetailsActivity;
import com.garvenia.shibboleth.survivalApp.Activity.RecipeSubActivity;
import com.garvenia.shibboleth.utils.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RecipeItemsSearchAdapter extends BaseAdapter implements Filterable {
    Context mContext;
    ViewHolder holder;
    LayoutInflater vi;
    /**
     * Source for every filter pass; the filter only reads it, so each query is matched against all
     * recipes rather than the previous results.
     */
    ArrayList<RecipeSubCategories> recipeCategoriesList = new ArrayList<>();
    /**
     * Rows are read from this list; it starts as the same object as the source list and is
     * replaced by a new list of matches each time results are published.
     */
    private ArrayList<RecipeSubCategories> filteredArrayList = new ArrayList<>();

    private ItemFilter mFilter = new ItemFilter();
    private static RecipeCategoryDao recipeSubCategoriesDao;
    @SuppressWarnings("deprecation")
    public RecipeItemsSearchAdapter(Context context, ArrayList<RecipeSubCategories> recipeCategoriesList, RecipeCategoryDao recipeSubCategoriesDao) {
        super();
        vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.recipeCategoriesList = recipeCategoriesList;
        this.mContext = context;
        // Sharing the reference means every recipe is shown until the first query's results are
        // published.
        this.filteredArrayList = recipeCategoriesList;
        RecipeItemsSearchAdapter.recipeSubCategoriesDao = recipeSubCategoriesDao;
    }


    @Override
    public int getCount() {
        return filteredArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the recipe object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and caches its child views in a ViewHolder tag, while a
        // recycled row reads that tag back, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = vi.inflate(R.layout.restaurant_search_item, parent,
                    false);
            holder.mTitle = (TextView) convertView.findViewById(R.id.cateTitle);
            holder.mSubTilte = (TextView) convertView.findViewById(R.id.cateSubTitle);
            holder.imageView = (CircleImageView) convertView
                    .findViewById(R.id.cateImage);
            holder.mRes = (TextView) convertView.findViewById(R.id.txtResource);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        try {
            String lastWord = filteredArrayList.get(position).getName();
            String mspecial=lastWord;
            // The title shows the name after Constants.escapespecial, while the Intent below sends
            // the raw name.
            mspecial= Constants.escapespecial(mspecial);
            holder.mTitle.setText(mspecial);
            // The listener is set again on every bind, so a recycled row opens the recipe now at
            // its position; filteredArrayList is read when the click happens, so it reflects the
            // filter as it stands then.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, RecipeDetailsActivity.class);
                    // Reads entry 0 of the recipe's food-category list, so the recipe needs at
                    // least one category.
                    RecipeSubActivity.mainTitleRecipe=filteredArrayList.get(position).getFood_category().get(0).getSlug();
                    intent.putExtra("name",filteredArrayList.get(position).getName());
                    intent.putExtra("for_image",filteredArrayList.get(position).getImage());
                    // Points go out as text, so a value of 12 is sent as "12".
                    intent.putExtra("points",String.valueOf(filteredArrayList.get(position).getPoints()));
                    intent.putExtra("prepTime",filteredArrayList.get(position).getPrep_time());
                    intent.putExtra("prepHeat",filteredArrayList.get(position).getPreheat_temp());
                    intent.putExtra("perodOfTime",filteredArrayList.get(position).getPeriod_of_time());
                    intent.putExtra("servingNotes",filteredArrayList.get(position).getServing_notes());
                    intent.putExtra("serviceSize",filteredArrayList.get(position).getServing_size());
                    intent.putExtra("cookingTime",filteredArrayList.get(position).getCook_time());
                    ArrayList<String> mIngre = new ArrayList<>();
                    // A null ingredient name is stored as "", so the list keeps one entry per
                    // ingredient in order; for example, names a, null, c become ["a", "", "c"].
                    for(Ingredients ingredients : filteredArrayList.get(position).getIngredients())
                    {
                        mIngre.add(ingredients.getName()!=null ? ingredients.getName() : "");
                    }
                    ArrayList<String> mDirectios = new ArrayList<>();
                    for(Directions directions : filteredArrayList.get(position).getDirections())
                    {
                        mDirectios.add(directions.getName()!=null ? directions.getName() : "");
                    }
                    intent.putStringArrayListExtra("ingredients", mIngre);
                    intent.putStringArrayListExtra("directions", mDirectios);
                    mContext.startActivity(intent);

                }
            });

        } catch (Exception e) {

        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }


    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // This placeholder object is replaced on the first loop pass and is returned by no
            // path.
            RecipeSubCategories filterableString = new RecipeSubCategories();
            // The constraint must not be null. An empty query keeps every recipe because
            // contains("") is always true.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Filtering the source rather than the current results lets a shorter query widen the
            // list again; for example, "ap" followed by "a" brings back names that "ap" dropped.
            final List<RecipeSubCategories> list = recipeCategoriesList;

            int count = list.size();
            // Sized to the source count, the most matches possible.
            final ArrayList<RecipeSubCategories> nlist = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                // Every recipe name must be non-null here.
                if (filterableString.getName().toLowerCase().contains(filterString)) {
                    nlist.add(filterableString);
                }
            }

            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // The UI thread replaces the row list and then notifies, so getCount and getView read
            // the new matches on the redraw.
            filteredArrayList = (ArrayList<RecipeSubCategories>) filterResults.values;
            notifyDataSetChanged();
        }

    }

    /**
     * Caches a row's child views; only mTitle is filled in by this adapter.
     */
    static class ViewHolder {
        public TextView mTitle;
        public TextView mSubTilte;
        public TextView mRes;
        public CircleImageView imageView;
    }
}
