/*
 * A BaseAdapter over a list supplied by the caller. Positions index straight into productList and
 * double as item ids. getView reuses recycled rows through a ViewHolder stored in the view's tag,
 * so each row looks up its child views only once, when it is inflated.
 */
package com.garvenia.shibboleth.survivalApp.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.survivalApp.Model.GroceryCateModel;

import java.util.ArrayList;

/**
 * Lists the grocery stores: each row shows the store's name and its number.
 */
public class GroceryCateAdapter extends BaseAdapter {
    /**
     * The list is held without copying, so changes a caller makes appear after
     * notifyDataSetChanged; a null list makes getCount throw.
     */
    public ArrayList<GroceryCateModel> productList;
    Activity activity;

    public GroceryCateAdapter(Activity activity, ArrayList<GroceryCateModel> productList) {
        super();
        this.activity = activity;
        this.productList = productList;
    }

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public Object getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        TextView mProduct;
        TextView mCategory;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflator = activity.getLayoutInflater();
        if (convertView == null) {
            convertView = inflator.inflate(R.layout.grocery_cate_item, null);
            holder = new ViewHolder();
            holder.mProduct = convertView.findViewById(R.id.product);
            holder.mCategory = convertView.findViewById(R.id.category);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its ViewHolder, so reading the tag skips both
            // inflation and lookups.
            holder = (ViewHolder) convertView.getTag();
        }
        GroceryCateModel item = productList.get(position);
        holder.mProduct.setText(item.getName());
        // getNumber returns a String, so setText shows it as text; an int passed here would be
        // treated as a resource id.
        holder.mCategory.setText(item.getNumber());
        return convertView;
    }
}
