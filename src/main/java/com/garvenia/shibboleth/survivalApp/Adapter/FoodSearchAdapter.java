/*
 * Backs a searchable food list. The constructor keeps the caller's full list and its initially
 * shown list by reference. getView binds each shown row and opens FoodDetailActivity on tap. The
 * single ItemFilter handed out by getFilter builds a new shown list from the full one for each
 * query. publishResults swaps that list in, and notifyDataSetChanged redraws with the new count.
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
import com.garvenia.shibboleth.survivalApp.Activity.FoodDetailActivity;
import com.garvenia.shibboleth.survivalApp.Model.FoodCategoryModalClass;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Searchable list. FoodCategoriesArrayList holds every item and filteredArrayList holds the rows
 * currently shown.
 */
public class FoodSearchAdapter extends BaseAdapter implements Filterable {
    int Resource;
    ViewHolder holder;
    Gson gson;
    LayoutInflater vi;
    Context mContext;
    /**
     * Every filter pass reads this list afresh, so items a caller adds to this public list can
     * match on the next query.
     */
    public ArrayList<FoodCategoryModalClass> FoodCategoriesArrayList = new ArrayList<>();
    /**
     * publishResults replaces this list rather than editing it, so getCount and getView index the
     * most recently published result.
     */
    private ArrayList<FoodCategoryModalClass> filteredArrayList = new ArrayList<>();
    private ItemFilter mFilter = new ItemFilter();

    public FoodSearchAdapter(Context ctx,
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
        // The row count follows the shown list. That list starts as the constructor's
        // filteredArrayList and is replaced on every filter pass.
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
     * Binds the row at position from filteredArrayList, with cat_name as the title and detailname
     * as the subtitle. The image and resource views are looked up but not set.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // When convertView is null there is no recycled row, so one is inflated and its views are
        // cached in a ViewHolder stored as the tag. A recycled row reads those views back from the
        // tag instead of calling findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = vi.inflate(R.layout.food_search_item, parent, false);
            holder.mTitle = (TextView) view.findViewById(R.id.cateTitle);
            holder.mSubTilte = (TextView) view.findViewById(R.id.cateSubTitle);
            holder.imageView = (CircleImageView) view.findViewById(R.id.cateImage);
            holder.mRes = (TextView) view.findViewById(R.id.txtResource);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            holder.mTitle.setText(filteredArrayList.get(position).getCat_name());
            holder.mSubTilte.setText(filteredArrayList.get(position).getDetailname());
            // A new listener is set on each bind. It reads filteredArrayList when tapped, so it
            // sends the item at this position in the list published most recently.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FoodDetailActivity.class);
                    // The model goes as a Parcelable.
                    intent.putExtra("foodObject", filteredArrayList.get(position));
                    // The image and category name also go as separate extras beside the whole
                    // object.
                    intent.putExtra("came_from", "search");
                    intent.putExtra("for_image", filteredArrayList.get(position).getImage());
                    intent.putExtra("searched_cat", filteredArrayList.get(position).getCat_name());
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

            // Both sides are lowercased, so the match ignores case. For example, the query "Rice"
            // becomes "rice" and keeps "Brown Rice". An empty query keeps every item, because any
            // string contains the empty string.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // Matches come from the full list on each pass, so the result depends only on the
            // current query and not on the previous one.
            final List<FoodCategoryModalClass> list = FoodCategoriesArrayList;
            int count = list.size();
            final ArrayList<FoodCategoryModalClass> nlist = new ArrayList<FoodCategoryModalClass>(count);
            String filterableString;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getDetailname();
                try {
                    URLEncoder.encode(filterableString, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }
            // A new list is built on each pass, so the list that publishResults replaces is left
            // unmodified.
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        /**
         * Filter calls this on the UI thread after performFiltering has finished on a worker
         * thread.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredArrayList = (ArrayList<FoodCategoryModalClass>) results.values; //has the filtered values
            notifyDataSetChanged();  // notifies the data with new filtered values
        }
    }
}
