/*
 * Shows DailySparkVideoData items as rows with a title and an optional publish date, and passes a
 * tapped row's item to the OnItemClickListener given at construction. onCreateViewHolder inflates
 * daily_video_item, MyViewHolder finds the two text views, and onBindViewHolder fills them from
 * the list entry at that position. The row count is the size of the caller's list, so that list
 * must not be null, and the caller must notify the adapter after changing it.
 */
package com.garvenia.shibboleth.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.model.DailySparkVideoData;
import com.garvenia.shibboleth.model.FoodCat;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DailySparkVideoAdapter extends RecyclerView.Adapter<DailySparkVideoAdapter.MyViewHolder> {

    private Context mContext;


    private List<DailySparkVideoData> dailySparkVideoDataList = new ArrayList<>();
    private ArrayList<FoodCat> foodCats = new ArrayList<>();
    private ProgressDialog mProgressDialog;
    private String currentDateToShow = "";

    AlertDialog alertDialog;
    LinearLayout addLinearLayout;
    OnItemClickListener listener;


    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private TextView txtTitle;
        private TextView txtPublishDate;

        private TextView tv_description;
        private TextView tv_share;
        private TextView tv_edit;
        private TextView tv_delete;
        private TextView tv_time;
        private CircleImageView iv_picture;

        MyViewHolder(View view) {
            super(view);

            // Both ids must exist in daily_video_item; a missing one leaves its field null, and
            // binding then throws into the catch in onBindViewHolder, which prints the trace.
            this.txtTitle = view.findViewById(R.id.txtTitle);
            this.txtPublishDate = view.findViewById(R.id.txtPublishDate);

        }
    }


    public interface OnItemClickListener {
        void onItemClick(DailySparkVideoData item);
    }

    /**
     * Keeps the caller's list object itself, replacing the empty initial list, so later edits by
     * the caller are what the rows show once the adapter is notified.
     */
    public DailySparkVideoAdapter(Context mContext, List<DailySparkVideoData> dailySparkVideoDataList, OnItemClickListener listener) {
        this.mContext = mContext;
        this.dailySparkVideoDataList = dailySparkVideoDataList;
        this.listener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_video_item, parent, false);

        return new MyViewHolder(view);
    }




    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            holder.txtTitle.setText(dailySparkVideoDataList.get(position).getTitle());

            // Both branches set visibility because holders are recycled; GONE also frees the space
            // the date line would take.
            if (dailySparkVideoDataList.get(position).getDate() != null) {
                holder.txtPublishDate.setVisibility(View.VISIBLE);
                holder.txtPublishDate.setText("Published : " + dailySparkVideoDataList.get(position).getDate().toString());
            } else {
                holder.txtPublishDate.setVisibility(View.GONE);
            }

            // The item is looked up with getAdapterPosition at click time, so a row that has moved
            // since binding reports its current entry; listener must be non-null.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(dailySparkVideoDataList.get(holder.getAdapterPosition()));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemCount() {


        return dailySparkVideoDataList.size();

    }


}
