/*
 * Shows one row per GrocerySubItem in productList, filling three text views with its title,
 * conform and cancel text. Recycled rows are reused through a ViewHolder stored as the row's tag.
 */
package com.garvenia.shibboleth.survivalApp.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.survivalApp.Model.GrocerySubItem;

import java.util.ArrayList;

public class GrocerySubAdapter extends BaseAdapter {
    /**
     * getCount and getView read this public list directly, so a caller that changes it needs
     * notifyDataSetChanged for the rows to match.
     */
    public ArrayList<GrocerySubItem> productList;
    Activity activity;

    public GrocerySubAdapter(Activity activity, ArrayList<GrocerySubItem> productList) {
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
        // Returns the element itself, while getItemId uses the position as the id.
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    private class ViewHolder {
        TextView mTitle;
        TextView mConform;
        TextView mCancel;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflator = activity.getLayoutInflater();
        if (convertView == null) {
            // Inflated with no parent; the ListView attaches the returned view itself.
            convertView = inflator.inflate(R.layout.grocery_sub_item, null);
            holder = new ViewHolder();

            holder.mTitle =  convertView
                    .findViewById(R.id.txtTitle);
            holder.mConform =  convertView
                    .findViewById(R.id.txtConform);
            holder.mCancel =  convertView
                    .findViewById(R.id.txtCancel);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // Each bind sets all three texts, so a recycled row shows this item's values.
        GrocerySubItem item = productList.get(position);
        holder.mTitle.setText(item.getTitle().toString());
        holder.mConform.setText(item.getConform().toString());
        holder.mCancel.setText(item.getCancel().toString());
        return convertView;
    }
}
