/*
 * Shows food items in a searchable list in which only each item's name is visible, and opens
 * FoodDetailActivity with the item's full nutrition data when a row is tapped. Two lists are kept:
 * groceryListItemsList, the full set the filter always searches, and filteredArrayList, which
 * getCount and getView read. The constructor points both at the same caller list. ItemFilter
 * builds a new list of the items whose names contain the query, ignoring case, and publishResults
 * swaps that list into filteredArrayList and refreshes the view. Positions passed to getView and
 * the click listener therefore index the filtered list, not the full one.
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
import com.garvenia.shibboleth.new_database.tables.fooditems.FoodGroceryItems;
import com.garvenia.shibboleth.survivalApp.Activity.FoodDetailActivity;
import com.garvenia.shibboleth.survivalApp.Activity.FoodSubCategory;
import com.garvenia.shibboleth.utils.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is using for populate data in  views .
 */
public class FoodItemsSearchAdapter extends BaseAdapter implements Filterable {

    Context mContext;
    /**
     * Full, unfiltered source list. Filtering never modifies it, so a shorter query can widen the
     * results again.
     */
    ArrayList<FoodGroceryItems> groceryListItemsList = new ArrayList<>();
    LayoutInflater inflater;
    ViewHolder holder;
    /**
     * Current visible subset. It starts as the same object as the full list and is replaced, never
     * edited, by publishResults.
     */
    private ArrayList<FoodGroceryItems> filteredArrayList = new ArrayList<FoodGroceryItems>();


    /**
     * Single filter instance returned by getFilter, so every filter request runs through the same
     * ItemFilter.
     */
    private ItemFilter mFilter = new ItemFilter();

    public FoodItemsSearchAdapter(Context context, ArrayList<FoodGroceryItems> objects) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.groceryListItemsList = objects;
        mContext = context;
        filteredArrayList = objects;

    }

    @Override
    public int getCount() {
        return filteredArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated and its child views are cached in a ViewHolder tag only when no
        // recycled row is supplied; otherwise the cached holder is read back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.food_search_item, parent,
                    false);

            holder.mTitle = (TextView) convertView.findViewById(R.id.cateTitle);
            holder.mSubTilte = (TextView) convertView.findViewById(R.id.cateSubTitle);
            holder.imageView = (CircleImageView) convertView.findViewById(R.id.cateImage);
            holder.mRes = (TextView) convertView.findViewById(R.id.txtResource);


            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();


        }

        try {

            String title = Constants.escapespecial(filteredArrayList.get(position).getName());
            String subTitle = Constants.escapespecial(filteredArrayList.get(position).getDescription());


            holder.mTitle.setText(title);
            // The description is set but kept hidden, so only the name shows in search rows.
            holder.mSubTilte.setVisibility(View.GONE);
            holder.mSubTilte.setText(subTitle);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The first slug of the tapped item is written to the static
                    // FoodSubCategory.mainTitleFood before the detail screen starts, so that field
                    // is state shared between screens. get(0) needs the item to have at least one
                    // slug.
                    List<String> slugList = filteredArrayList.get(position).getSlugList();
                    FoodSubCategory.mainTitleFood = slugList.get(0);
                    Intent myIntent = new Intent(mContext, FoodDetailActivity.class);
                    // Points and sodium are converted to strings; the other nutrition values are
                    // passed with whatever type their getters return.
                    myIntent.putExtra("points", String.valueOf(filteredArrayList.get(position).getPoints()));
                    myIntent.putExtra("sodium", String.valueOf(filteredArrayList.get(position).getSodium()));
                    // "search" tells the detail screen which list opened it; the sub-category
                    // adapter sends "sub_category" under the same key.
                    myIntent.putExtra("came_from", "search");
                    myIntent.putExtra("carbohydrate", filteredArrayList.get(position).getCarbohydrate());
                    myIntent.putExtra("cholesterol", filteredArrayList.get(position).getCholesterol());
                    myIntent.putExtra("dietary_fiber", filteredArrayList.get(position).getDietary_fiber());
                    myIntent.putExtra("description", filteredArrayList.get(position).getDescription());
                    myIntent.putExtra("fat_calories", filteredArrayList.get(position).getFat_calories());
                    myIntent.putExtra("image", filteredArrayList.get(position).getImage());
                    myIntent.putExtra("name", filteredArrayList.get(position).getName());
                    myIntent.putExtra("portion_size", filteredArrayList.get(position).getPortion_size());
                    myIntent.putExtra("product", filteredArrayList.get(position).getProduct());
                    myIntent.putExtra("protein", filteredArrayList.get(position).getProtein());
                    myIntent.putExtra("serving_size", filteredArrayList.get(position).getServing_size());
                    myIntent.putExtra("sugar_alcohol", filteredArrayList.get(position).getSugar_alcohol());
                    myIntent.putExtra("total_fat", filteredArrayList.get(position).getTotal_fat());
                    myIntent.putExtra("total_serving_calories", filteredArrayList.get(position).getTotal_serving_calories());
                    myIntent.putExtra("sugars", filteredArrayList.get(position).getSugars());
                    // Category slugs are collected in the item's order. A null or empty category
                    // list gives an empty list extra rather than no extra.
                    ArrayList<String> foodTypeList = new ArrayList<>();
                    if (filteredArrayList.get(position).getCategories() != null && filteredArrayList.get(position).getCategories().size() > 0) {
                        for (int i = 0; i < filteredArrayList.get(position).getCategories().size(); i++) {
                            foodTypeList.add(filteredArrayList.get(position).getCategories().get(i).getSlug());
                        }
                    }
                    // Trait names follow the same rule: null or empty traits give an empty list.
                    ArrayList<String> traitsList   =new ArrayList<>();
                    if (filteredArrayList.get(position).getTraits() != null && filteredArrayList.get(position).getTraits().size() > 0) {
                        for (int i = 0; i < filteredArrayList.get(position).getTraits().size(); i++) {
                            traitsList.add(filteredArrayList.get(position).getTraits().get(i).getName());
                        }
                    }
                    myIntent.putStringArrayListExtra("foodTypeList", foodTypeList);
                    myIntent.putStringArrayListExtra("traits", traitsList);

                    mContext.startActivity(myIntent);

                }
            });
        } catch (Exception e) {


        }

        return convertView;
    }

    static class ViewHolder {
        public TextView mTitle, mSubTilte, mRes;
        public CircleImageView imageView;

    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // The initial object is only a placeholder; each pass of the loop replaces it with the
            // current item.
            FoodGroceryItems filterableString = new FoodGroceryItems();
            String decodedURL = null;
            // The query is lowercased once and matched against each lowercased name, so "Rice"
            // matches "Brown rice". An empty query matches every item and gives back a copy of the
            // full list.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Reads the full list, not the filtered one, so each query is applied from scratch.
            final List<FoodGroceryItems> list = groceryListItemsList;

            int count = list.size();
            // The capacity is set to the full size because at most every item can match.
            final ArrayList<FoodGroceryItems> nlist = new ArrayList<FoodGroceryItems>(count);

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                String filterableData = filterableString.getName();

                try {
                    decodedURL = URLEncoder.encode(filterableData, "UTF-8");
                } catch (UnsupportedEncodingException e) {

                    e.printStackTrace();
                }

                // Substring match, kept in list order. For the names "Apple", "Pineapple" and
                // "Pear" with the query "apple", the result is the first two.
                if (filterableData.toLowerCase().contains(filterString)) {

                    nlist.add(list.get(i));

                }

            }


            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering. Replacing the reference and calling
            // notifyDataSetChanged makes getCount and getView use the new subset.
            filteredArrayList = (ArrayList<FoodGroceryItems>) results.values;

            notifyDataSetChanged();
        }

    }
}
