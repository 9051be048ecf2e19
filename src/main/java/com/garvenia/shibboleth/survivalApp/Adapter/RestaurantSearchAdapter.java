/*
 * Backs a searchable restaurant list of FoodCategoryModalClass items. The constructor stores the
 * full list and the initially shown list. ItemFilter builds a new shown list from the full one for
 * each query, and publishResults swaps it in and redraws. getView binds each shown row. Tapping a
 * row opens RestaurantDetailsActivity with five of the item's fields as keyed extras.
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
import com.garvenia.shibboleth.survivalApp.Activity.RestaurantDetailsActivity;
import com.garvenia.shibboleth.survivalApp.Model.FoodCategoryModalClass;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Searchable restaurant list. FoodCategoriesArrayList is the full set and filteredArrayList holds the
 * rows shown, and only the shown list changes when filtering.
 */
public class RestaurantSearchAdapter extends BaseAdapter implements Filterable {
    int Resource;
    ViewHolder holder;
    Gson gson;
    LayoutInflater vi;
    Context mContext;
    /**
     * Every filter pass reads this full set, so a caller's change to this public list is seen by
     * the next query.
     */
    public ArrayList<FoodCategoryModalClass> FoodCategoriesArrayList = new ArrayList<>();
    /**
     * getCount and getView index only this list. It begins as the constructor's argument and is
     * replaced by each published result.
     */
    private ArrayList<FoodCategoryModalClass> filteredArrayList = new ArrayList<>();
    private ItemFilter mFilter = new ItemFilter();

    public RestaurantSearchAdapter(Context ctx,
                                   ArrayList<FoodCategoryModalClass> FoodCategoriesArrayList,
                                   ArrayList<FoodCategoryModalClass> filteredArrayList) {
        vi = (LayoutInflater) ctx.getSystemService(ctx.LAYOUT_INFLATER_SERVICE);
        this.FoodCategoriesArrayList = FoodCategoriesArrayList;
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
     * Binds the row at position from filteredArrayList, setting only the title from detailname.
     * The holder's other views are looked up but not set here.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // With no recycled row, a new one is inflated and its views are cached in a ViewHolder
        // tag. Later recycled rows read that tag instead of searching the view tree again.
        if (view == null) {
            holder = new ViewHolder();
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
            // A new listener is set per bind and reads filteredArrayList at tap time, so a tap
            // reflects the list published most recently.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RestaurantDetailsActivity.class);
                    // RestaurantDetailsActivity must read name, description, points, for_image and
                    // approve by these same keys. Here for_image carries getDetailimage, whereas
                    // FoodSearchAdapter sends getImage under that key.
                    intent.putExtra("name", filteredArrayList.get(position).getDetailname());
                    intent.putExtra("description", filteredArrayList.get(position).getDescription());
                    intent.putExtra("points", filteredArrayList.get(position).getPoints());
                    intent.putExtra("for_image", filteredArrayList.get(position).getDetailimage());
                    intent.putExtra("approve", filteredArrayList.get(position).getApprove());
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

            // Lowercased once so that each name is compared without regard to case.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<FoodCategoryModalClass> list = FoodCategoriesArrayList;
            int count = list.size();
            final ArrayList<FoodCategoryModalClass> nlist = new ArrayList<FoodCategoryModalClass>(count);
            String filterableString;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getDetailname();
                // Items with a null detailname are skipped, so they never appear in a filtered
                // result, not even for an empty query. For example, the names "Cafe Uno", null and
                // "Uno Grill" with the query "uno" give two rows.
                if (filterableString != null && filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }
            // The result is a new list, so the list it replaces is not modified.
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        /**
         * Runs on the UI thread once performFiltering has finished on a worker thread.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredArrayList = (ArrayList<FoodCategoryModalClass>) results.values; //has the filtered values
            notifyDataSetChanged();  // notifies the data with new filtered values
        }
    }
}
