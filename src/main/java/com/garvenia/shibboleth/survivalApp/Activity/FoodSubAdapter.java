/*
 * Backs a list of FoodCategoryModalClass items, showing each one's detail name and subtitle in a
 * category_type_row view, and supports text filtering. orignalItems stays the full list given to
 * the constructor, while foodList is what getCount, getItem and getView read and what the filter
 * replaces. Tapping a row calls moveToSubCategory, which gathers the matching category names from
 * the JSON array and starts FoodDetailActivity with the item and those names as extras.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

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
import com.garvenia.shibboleth.survivalApp.Model.FoodCategoryModalClass;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodSubAdapter extends BaseAdapter implements Filterable {

    private ArrayList<FoodCategoryModalClass> foodList = new ArrayList<FoodCategoryModalClass>();
    /**
     * Every filter pass starts from this full list. A new search therefore does not narrow an
     * earlier result; it re-filters all items.
     */
    private ArrayList<FoodCategoryModalClass> orignalItems = new ArrayList<FoodCategoryModalClass>();

    LayoutInflater vi;
    int Resource;
    ViewHolder holder;

    Activity mContext;
    JSONArray mainArray;

    public FoodSubAdapter(Activity mContext, ArrayList<FoodCategoryModalClass> objects, JSONArray array) {

        vi = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.foodList = objects;
        // At this point both fields refer to the same list object; only publishResults gives
        // foodList a different one.
        orignalItems = objects;//for filter value in array
        this.mContext = mContext;
        this.mainArray = array;

    }

    @Override
    public int getCount() {
        return foodList.size();
    }

    @Override
    public Object getItem(int position) {
        return foodList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so a row's id changes whenever the filtered list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates a row and caches its views in a ViewHolder tag only for new views; recycled
        // views reuse the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = vi.inflate(R.layout.category_type_row, parent, false);

            //for sub food items
            holder.mTitle = (TextView) convertView.findViewById(R.id.cateTitle);
            holder.mSubTilte = (TextView) convertView.findViewById(R.id.cateSubTitle);
            holder.imageView = (CircleImageView) convertView.findViewById(R.id.cateImage);
            holder.mRes = (TextView) convertView.findViewById(R.id.txtResource);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception while binding is swallowed, and the row is returned with whatever it
        // showed before.
        try {

            // The listener is set again on every bind and captures this position, so a recycled
            // view opens its current item.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    moveToSubCategory(position,mContext);
                }
            });
            holder.mTitle.setText(foodList.get(position).getDetailname());
            holder.mSubTilte.setText(foodList.get(position).getSubTitle());


        } catch (Exception e) {

        }
        return convertView;
    }
    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private ItemFilter mFilter = new ItemFilter();

    private void moveToSubCategory(int position,Activity mContext) {

        // With an empty array nothing is started and the tap does nothing.
        if(mainArray.length()>0){
            String food_cat = "";
            // Each entry whose slug equals the item's slug, ignoring case, adds its cat_name plus
            // the line separator. Two matches, "Fruit" and "Snack", give "Fruit\nSnack\n". A
            // JSONException on one entry is printed and the scan continues.
            for (int i=0;i<mainArray.length();i++){
                JSONObject jsonObject = null;
                try {
                    jsonObject = mainArray.getJSONObject(i);
                    if (foodList.get(position).getSlug().equalsIgnoreCase(jsonObject.getString("slug"))){
                        food_cat += jsonObject.getString("cat_name");
                        food_cat += System.getProperty("line.separator");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Passes the item, its image, the gathered category names and the "sub_category"
            // source tag as extras.
            Intent goToDetail = new Intent(mContext, FoodDetailActivity.class);
            goToDetail.putExtra("foodObject",foodList.get(position));
            goToDetail.putExtra("came_from", "sub_category");
            goToDetail.putExtra("for_image",foodList.get(position).getImage());
            goToDetail.putExtra("food_cat",food_cat);
            mContext.startActivity(goToDetail);
        }
    }


    static class ViewHolder {

        public TextView mTitle, mSubTilte, mRes;
        public CircleImageView imageView;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matches case-insensitively on the subtitle only. The filter "AP" becomes "ap" and
            // keeps "Grape", while an empty constraint keeps every item.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final ArrayList<FoodCategoryModalClass> list = orignalItems;

            int count = list.size();
            final ArrayList<FoodCategoryModalClass> nlist = new ArrayList<FoodCategoryModalClass>(count);
            String filterableString;
            String title, subTitle;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getTitle();
                title = filterableString;
                filterableString = list.get(i).getSubTitle();
                subTitle = filterableString;

                if (subTitle.toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the filtered list and notifies the ListView, so getCount and getView follow
            // the new results.
            foodList = (ArrayList<FoodCategoryModalClass>) results.values;
            notifyDataSetChanged();
        }
    }
}
