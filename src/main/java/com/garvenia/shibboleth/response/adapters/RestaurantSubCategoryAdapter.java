/*
 * Shows a list of RestaurantProducts as rows that display each product's escaped name, and opens
 * RestaurantDetailsActivity for the tapped row. getView inflates a row only when Android offers no
 * recycled view, and keeps the row's child views in a ViewHolder stored as the view's tag. Each
 * bind also attaches a click listener for that row's position. moveToSubCategory then copies that
 * product's fields into Intent extras.
 */
package com.garvenia.shibboleth.response.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.RestaurantProducts;
import com.garvenia.shibboleth.survivalApp.Activity.RestaurantDetailsActivity;
import com.garvenia.shibboleth.utils.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RestaurantSubCategoryAdapter extends BaseAdapter {

    LayoutInflater vi;
    Activity mContext;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads the
     * same list object the caller holds.
     */
    ArrayList<RestaurantProducts> selectedProductList = new ArrayList<>();

    public RestaurantSubCategoryAdapter(Activity context, ArrayList<RestaurantProducts> selectedRestaurantProductList) {
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedProductList = selectedRestaurantProductList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return selectedProductList.size();
    }

    @Override
    public Object getItem(int i) {
        return selectedProductList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an id belongs to a slot in the list, not to a
        // product.
        return i;
    }

    /**
     * Caches a row's child views so that binding a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        public TextView mTitle, mSubTilte, mRes;
        public CircleImageView imageView;
    }

    /**
     * Shared across calls and overwritten by every getView, so it only refers to the row being
     * bound during that call.
     */
    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A recycled view already carries its ViewHolder as its tag, so it is only read back and
        // not inflated again.
        if (view == null) {
            view = vi.inflate(R.layout.category_type_row, parent, false);
            holder = new ViewHolder();
            holder.mTitle = (TextView) view.findViewById(R.id.cateTitle);
            holder.mSubTilte = (TextView) view.findViewById(R.id.cateSubTitle);
            holder.imageView = (CircleImageView) view.findViewById(R.id.cateImage);
            holder.mRes = (TextView) view.findViewById(R.id.txtResource);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Any exception while binding is swallowed and the row is still returned, so a recycled
        // row keeps the title it showed before.
        try {
            // The listener is set again on every bind so that a recycled row opens the product at
            // its current position, not at its earlier one.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToSubCategory(position, mContext);
                }
            });

            // Escaping is applied only to the displayed title; moveToSubCategory passes the raw
            // name in the Intent.
            String name = Constants.escapespecial(selectedProductList.get(position).getName());
            Log.d("TAG_LOGSSSS", "=" + selectedProductList.get(position).getName());
            Log.d("TAG_LOGSSSS", "=" + selectedProductList.get(position).getId());
            holder.mTitle.setText(name);

        } catch (Exception e) {

        }
        return view;
    }

    /**
     * A null name, description, approve or image is sent as "" so the receiving activity gets a
     * non-null string for each of these extras. Points are sent as text, so a value of 12 arrives
     * as "12".
     */
    private void moveToSubCategory(int position, Activity activity) {
        Intent intent = new Intent(activity, RestaurantDetailsActivity.class);
        intent.putExtra("name", selectedProductList.get(position).getName() != null ? selectedProductList.get(position).getName() : "");
        intent.putExtra("description", selectedProductList.get(position).getDescription() != null ? selectedProductList.get(position).getDescription() : "");
        intent.putExtra("points", String.valueOf(selectedProductList.get(position).getPoints()));
        intent.putExtra("approve", selectedProductList.get(position).getApprove() != null ? selectedProductList.get(position).getApprove() : "");
        intent.putExtra("for_image", selectedProductList.get(position).getImage() != null ? selectedProductList.get(position).getImage() : "");
        // The product's categories are sent as a parcelable list under restaurantfoodTypeList, so
        // the elements of that list must be Parcelable.
        intent.putParcelableArrayListExtra("restaurantfoodTypeList", (ArrayList<? extends Parcelable>) selectedProductList.get(position).getCategories());
        activity.startActivity(intent);
    }

}
