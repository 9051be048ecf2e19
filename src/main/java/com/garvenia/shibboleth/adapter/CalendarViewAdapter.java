/*
 * Supplies calendar_view_item rows to a RecyclerView: onCreateViewHolder inflates that layout into
 * a MyViewHolder, onBindViewHolder sets nothing, and getItemCount reports zero, so the
 * RecyclerView requests no rows.
 */
package com.garvenia.shibboleth.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenia.shibboleth.R;

public class CalendarViewAdapter extends RecyclerView.Adapter<CalendarViewAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout parameters.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_view_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
