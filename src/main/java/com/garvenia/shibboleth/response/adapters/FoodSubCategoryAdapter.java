/*
 * Lists the food items of one sub-category, showing each item's name and description, filters them
 * by description text, and opens FoodDetailActivity with the item's nutrition data when a row is
 * tapped. selectedProductList is what getCount, getItem, getView and moveToSubCategory read;
 * orignalItems is the full set that ItemFilter always searches. Both start as the same caller
 * list. publishResults replaces selectedProductList with a new filtered list and leaves
 * orignalItems untouched. Row positions, and the position sent to moveToSubCategory, index the
 * list currently shown.
 */
package com.garvenia.shibboleth.response.adapters;

import android.app.Activity;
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
import com.garvenia.shibboleth.new_database.tables.fooditems.Categories;
import com.garvenia.shibboleth.new_database.tables.fooditems.FoodGroceryItems;
import com.garvenia.shibboleth.survivalApp.Activity.FoodDetailActivity;
import com.garvenia.shibboleth.utils.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class FoodSubCategoryAdapter extends BaseAdapter implements Filterable {

    JSONArray mainArray;
    /**
     * Currently displayed items, replaced by each filter result.
     */
    ArrayList<FoodGroceryItems> selectedProductList = new ArrayList<>();
    int resource;
    Activity mContext;
    LayoutInflater inflater;
    ViewHolder holder;
    /**
     * Full list that every filter run starts from, so clearing the query brings all items back.
     */
    ArrayList<FoodGroceryItems> orignalItems = new ArrayList<>();
    private ItemFilter mFilter = new ItemFilter();

    public FoodSubCategoryAdapter(Activity context,
                                  ArrayList<FoodGroceryItems> objects) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectedProductList = objects;
        orignalItems = objects;
        mContext = context;

    }

    @Override
    public int getCount() {
        return selectedProductList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the other adapters here, returns the actual FoodGroceryItems element at this
        // position in the shown list.
        return selectedProductList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // New rows are inflated and their child views cached in a ViewHolder tag; recycled rows
        // read the holder back instead.
        if (convertView == null) {


            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.category_type_row,
                    parent, false);

            holder.mTitle = (TextView) convertView.findViewById(R.id.cateTitle);
            holder.mSubTilte = (TextView) convertView.findViewById(R.id.cateSubTitle);
            holder.imageView = (CircleImageView) convertView.findViewById(R.id.cateImage);
            holder.mRes = (TextView) convertView.findViewById(R.id.txtResource);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        try {

            // Bound each time the row is shown, so a recycled row opens the item now at this
            // position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToSubCategory(position, mContext);

                }
            });


            // Name and description are passed through Constants.escapespecial before display.
            String title = Constants.escapespecial(selectedProductList.get(position).getName());
            String subTitle =Constants.escapespecial(selectedProductList.get(position).getDescription());
            holder.mTitle.setText(title);
            holder.mSubTilte.setText(subTitle);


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

            // Lowercased once and compared with each lowercased description, so an empty query
            // matches every item.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Reads the full list rather than the shown subset, so each query starts from all
            // items.
            final ArrayList<FoodGroceryItems> list = orignalItems;

            int count = list.size();
            final ArrayList<FoodGroceryItems> nlist = new ArrayList<FoodGroceryItems>(count);

            for (int i = 0; i < count; i++) {
                FoodGroceryItems groceryListItems = list.get(i);

                String description = groceryListItems.getDescription();


                // Matches on the description, not the name. For the descriptions "Whole milk",
                // "Milk chocolate" and "Bread" with the query "milk", the first two are kept in
                // that order.
                if (description.toLowerCase().contains(filterString)) {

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
            // Called on the UI thread. Swapping the reference and notifying refreshes the count
            // and the rows from the new subset.
            selectedProductList = (ArrayList<FoodGroceryItems>) results.values;

            notifyDataSetChanged();
        }

    }

    static class ViewHolder {
        public TextView mTitle, mSubTilte, mRes;
        public CircleImageView imageView;

    }


    /**
     * Despite its name, opens the item detail screen. "came_from" is set to "sub_category" so that
     * screen can tell this path apart from search.
     */
    private void moveToSubCategory(final int position, final Activity context) {
        Intent myIntent = new Intent(context, FoodDetailActivity.class);

        // Points and sodium are sent as strings; the other values keep the types their getters
        // return.
        myIntent.putExtra("points", String.valueOf(selectedProductList.get(position).getPoints()));
        myIntent.putExtra("sodium", String.valueOf(selectedProductList.get(position).getSodium()));
        myIntent.putExtra("came_from", "sub_category");

        myIntent.putExtra("carbohydrate", selectedProductList.get(position).getCarbohydrate());
        myIntent.putExtra("cholesterol", selectedProductList.get(position).getCholesterol());
        myIntent.putExtra("dietary_fiber", selectedProductList.get(position).getDietary_fiber());
        myIntent.putExtra("description", selectedProductList.get(position).getDescription());
        myIntent.putExtra("fat_calories", selectedProductList.get(position).getFat_calories());
        myIntent.putExtra("image", selectedProductList.get(position).getImage());
        myIntent.putExtra("name", selectedProductList.get(position).getName());
        myIntent.putExtra("portion_size", selectedProductList.get(position).getPortion_size());
        myIntent.putExtra("product", selectedProductList.get(position).getProduct());
        myIntent.putExtra("protein", selectedProductList.get(position).getProtein());
        myIntent.putExtra("serving_size", selectedProductList.get(position).getServing_size());
        myIntent.putExtra("sugar_alcohol", selectedProductList.get(position).getSugar_alcohol());
        myIntent.putExtra("total_fat", selectedProductList.get(position).getTotal_fat());
        myIntent.putExtra("total_serving_calories", selectedProductList.get(position).getTotal_serving_calories());
        myIntent.putExtra("sugars", selectedProductList.get(position).getSugars());
        // Category slugs and trait names are copied in order into string lists, and a null or
        // empty source gives an empty list.
        ArrayList<String> foodTypeList = new ArrayList<>();
        List<Categories> FoodGroceryItemsList = selectedProductList.get(position).getCategories();
        if (FoodGroceryItemsList != null && selectedProductList.get(position).getCategories().size() > 0) {
            for (int i = 0; i < selectedProductList.get(position).getCategories().size(); i++) {
                foodTypeList.add(selectedProductList.get(position).getCategories().get(i).getSlug());
            }
        }
        ArrayList<String> traitsList   =new ArrayList<>();
        if (selectedProductList.get(position).getTraits() != null && selectedProductList.get(position).getTraits().size() > 0) {
            for (int i = 0; i < selectedProductList.get(position).getTraits().size(); i++) {
                traitsList.add(selectedProductList.get(position).getTraits().get(i).getName());
            }
        }
        myIntent.putStringArrayListExtra("foodTypeList", foodTypeList);
        myIntent.putStringArrayListExtra("traits", traitsList);

        context.startActivity(myIntent);
    }
}
