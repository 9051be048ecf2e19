/*
 * Backs a searchable recipe list held in two lists. ItemFilter builds a new shown list from the
 * full list for each query, and publishResults swaps it in and redraws. getView binds each shown
 * row. Tapping a row opens RecipeDetailsActivity, passing the recipe's fields as separate extras
 * keyed by string instead of as one object.
 */
package com.garvenia.shibboleth.survivalApp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.survivalApp.Activity.RecipeDetailsActivity;
import com.garvenia.shibboleth.survivalApp.Model.RecipeCategoryModalClass;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Same two-list search pattern as FoodSearchAdapter, over RecipeCategoryModalClass items.
 * RecipeCategoriesArrayList is the full set and filteredArrayList holds the rows shown.
 */
public class RecipeSearchAdapter extends BaseAdapter implements Filterable {
    int Resource;
    ViewHolder holder;
    Gson gson;
    LayoutInflater vi;
    Context mContext;
    /**
     * Every filter pass reads the full recipe set, so a caller's changes to this public list are
     * seen on the next query.
     */
    public ArrayList<RecipeCategoryModalClass> RecipeCategoriesArrayList = new ArrayList<>();
    /**
     * Starts as the caller's list from the constructor and is replaced by each filter result.
     * getCount and getView read only this list.
     */
    private ArrayList<RecipeCategoryModalClass> filteredArrayList = new ArrayList<>();
    private ItemFilter mFilter = new ItemFilter();

    public RecipeSearchAdapter(Context ctx,
                               ArrayList<RecipeCategoryModalClass> RecipeCategoriesArrayList,
                               ArrayList<RecipeCategoryModalClass> filteredArrayList) {
        vi = (LayoutInflater) ctx.getSystemService(ctx.LAYOUT_INFLATER_SERVICE);
        this.RecipeCategoriesArrayList = RecipeCategoriesArrayList;
        this.mContext = ctx;
        this.filteredArrayList = filteredArrayList;
        gson = new Gson();
    }

    @Override
    public int getCount() {
        return filteredArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds the row at position from filteredArrayList but sets only the title, from detailname.
     * The subtitle, image and resource views are found and left untouched.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // A new row has its views looked up once and stored as the tag. A recycled row reads them
        // back from that tag.
        if (view == null) {
            holder = new ViewHolder();
            // RestaurantSearchAdapter inflates the same layout, so both adapters depend on the
            // view ids looked up below.
            view = vi.inflate(R.layout.restaurant_search_item, parent, false);
            holder.mTitle = (TextView) view.findViewById(R.id.cateTitle);
            holder.mSubTilte = (TextView) view.findViewById(R.id.cateSubTitle);
            holder.imageView = (CircleImageView) view.findViewById(R.id.cateImage);
            holder.mRes = (TextView) view.findViewById(R.id.txtResource);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            holder.mTitle.setText(filteredArrayList.get(position).getDetailname());
            // The listener is replaced on each bind and reads filteredArrayList at tap time, so it
            // sends the item now at this position.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RecipeDetailsActivity.class);
                    // RecipeDetailsActivity must read all eleven extras by these exact key
                    // strings, for example perodOfTime and serviceSize. A key spelled differently
                    // on that side finds no value.
                    intent.putExtra("name", filteredArrayList.get(position).getDetailname());
                    intent.putExtra("for_image", filteredArrayList.get(position).getDetailimage());
                    intent.putExtra("points",filteredArrayList.get(position).getPoints());
                    intent.putExtra("prepTime", filteredArrayList.get(position).getPrep_time());
                    intent.putExtra("prepHeat", filteredArrayList.get(position).getPreheatTemp());
                    intent.putExtra("perodOfTime", filteredArrayList.get(position).getPeriodOfTime());
                    intent.putExtra("servingNotes", filteredArrayList.get(position).getServingNotes());
                    intent.putExtra("serviceSize", filteredArrayList.get(position).getServing_size());
                    intent.putExtra("cookingTime", filteredArrayList.get(position).getCookingTime());
                    intent.putExtra("ingredients", filteredArrayList.get(position).getmIngredients());
                    intent.putExtra("directions", filteredArrayList.get(position).getmDirections());
                    mContext.startActivity(intent);
                }
            });

        } catch (Exception exc) {

        }
        return view;
    }

    static class ViewHolder {
        public TextView mTitle;
        public TextView mSubTilte;
        public TextView mRes;
        public CircleImageView imageView;
    }

    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // This is a case-insensitive substring match on detailname. For example, the query
            // "Pie" becomes "pie", which keeps "Apple Pie" and drops "Apple Crumble". An empty
            // query keeps every recipe.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // This filters the full RecipeCategoriesArrayList each time, so a shorter query brings
            // back rows that a longer one removed.
            final List<RecipeCategoryModalClass> list = RecipeCategoriesArrayList;
            int count = list.size();
            // The capacity is the full count, which is the most items that can match.
            final ArrayList<RecipeCategoryModalClass> nlist = new ArrayList<RecipeCategoryModalClass>(count);
            String filterableString;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getDetailname();
                if (filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }
            // A new list is built on each pass, so the previously shown list stays as it was when
            // publishResults replaces it.
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        /**
         * Runs on the UI thread after performFiltering has finished on a worker thread, so the
         * shown list changes only on the thread that draws the rows.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredArrayList = (ArrayList<RecipeCategoryModalClass>) results.values; //has the filtered values
            notifyDataSetChanged();  // notifies the data with new filtered values
        }
    }
}
