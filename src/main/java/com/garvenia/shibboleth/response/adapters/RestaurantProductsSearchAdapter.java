/*
 * Backs a searchable list of restaurant products, keeping the constructor's list as the source and
 * a filtered list that drives the rows. The filter keeps products whose non-null name, lowercased,
 * contains the lowercased query, and publishResults swaps in the matches and redraws. Tapping a
 * row first sets the static ResturantSubActivity.titleRestaurant field to the product's restaurant
 * name. It then starts RestaurantDetailsActivity with the product's name, description, points,
 * image, approval value and category list.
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
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.RestaurantProducts;
import com.garvenia.shibboleth.survivalApp.Activity.RestaurantDetailsActivity;
import com.garvenia.shibboleth.survivalApp.Activity.ResturantSubActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RestaurantProductsSearchAdapter extends BaseAdapter implements Filterable {
    Context mContext;
    ViewHolder holder;
    LayoutInflater vi;
    /**
     * Source for every filter pass; the filter only reads it, so each query is matched against all
     * products.
     */
    ArrayList<RestaurantProducts> restaurantProductItems = new ArrayList<>();
    /**
     * Rows come from this list; it starts as the same object as the source list, so every product
     * shows until the first results are published.
     */
    private ArrayList<RestaurantProducts> filteredArrayList = new ArrayList<>();

    private ItemFilter mFilter = new ItemFilter();

    @SuppressWarnings("deprecation")
    public RestaurantProductsSearchAdapter(Context context, ArrayList<RestaurantProducts> restaurantProductItems) {
        super();
        vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.restaurantProductItems = restaurantProductItems;
        this.mContext = context;
        this.filteredArrayList = restaurantProductItems;
    }

    @Override
    public int getCount() {
        return filteredArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the product.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and caches its views in a ViewHolder tag, and a recycled
        // row reuses that tag.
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
            // The product name is shown as stored, with no escaping step.
            holder.mTitle.setText(lastWord);
            // The listener is replaced on each bind and reads filteredArrayList when the click
            // happens, so it opens the product now at that position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,RestaurantDetailsActivity.class);
                    // getRestaurant() must be non-null for the tap to reach startActivity.
                    ResturantSubActivity.titleRestaurant=filteredArrayList.get(position).getRestaurant().getName();
                    // Null name, description, image and approval values are sent as "", so these
                    // extras are never a Java null.
                    intent.putExtra("name",filteredArrayList.get(position).getName()!=null ? filteredArrayList.get(position).getName() : "");
                    intent.putExtra("description",filteredArrayList.get(position).getDescription()!=null ? filteredArrayList.get(position).getDescription() : "");
                    // Points go out as text, so a value of 5 is sent as "5".
                    intent.putExtra("points",String.valueOf(filteredArrayList.get(position).getPoints()));
                    intent.putExtra("for_image",filteredArrayList.get(position).getImage()!=null ? filteredArrayList.get(position).getImage() : "");
                    intent.putExtra("approve",filteredArrayList.get(position).getApprove()!=null ? filteredArrayList.get(position).getApprove() : "");
                    // getCategories() must return an ArrayList of Parcelable items for this raw
                    // cast and extra to work.
                    intent.putParcelableArrayListExtra("restaurantfoodTypeList", (ArrayList) filteredArrayList.get(position).getCategories());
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
            // This placeholder object is replaced on the first loop pass.
            RestaurantProducts filterableString = new RestaurantProducts();
            // The constraint must not be null. An empty query keeps every product that has a name.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Filtering the source rather than the current results lets a shorter query widen the
            // list again.
            final List<RestaurantProducts> list = restaurantProductItems;

            int count = list.size();
            final ArrayList<RestaurantProducts> nlist = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                // Products with a null name are skipped, so they never appear in search results,
                // even for an empty query.
                if (filterableString.getName() != null && filterableString.getName().replace("", "").toLowerCase().contains(filterString)) {
                    nlist.add(filterableString);
                }
            }

            // The match list is sized to the source count, and its size is reported as the result
            // count.
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // The UI thread replaces the row list and then notifies, so getCount and getView read
            // the new matches on the redraw.
            filteredArrayList = (ArrayList<RestaurantProducts>) filterResults.values;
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
