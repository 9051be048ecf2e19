/*
 * Lists Journal entries as rows showing name, category, a formatted time, a type name and a
 * thumbnail, each with share, edit and delete actions. The constructor takes the entries, the
 * FoodCat list that getTypeName uses to turn an entry's type URI into a display name, and a date
 * string passed on to the edit screen. Deleting runs deleteCheck, then a confirmation dialog, then
 * deleteData, which shows the shared progress dialog, sends the delete request through Retrofit
 * and, on success, removes the row and redraws. When the last row goes,
 * JournalHomeActivity.checkItems is called.
 */
package com.garvenia.shibboleth.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenia.shibboleth.LatestActivity.JournalHomeActivity;
import com.garvenia.shibboleth.LatestActivity.NewAddDetailActivity;
import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.core.ApiClient;
import com.garvenia.shibboleth.core.RetrofitInterface;
import com.garvenia.shibboleth.model.FoodCat;
import com.garvenia.shibboleth.model.Journal;
import com.garvenia.shibboleth.utils.MyPref;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JournalListingAdapter extends RecyclerView.Adapter<JournalListingAdapter.MyViewHolder> {

    private Context mContext;


    private ArrayList<Journal> mJournalArrayList = new ArrayList<>();
    private ArrayList<FoodCat> foodCats = new ArrayList<>();
    private ProgressDialog mProgressDialog;
    private String currentDateToShow = "";

    AlertDialog alertDialog;
    LinearLayout addLinearLayout;

    /**
     * Linear search that matches the resource URI case-insensitively; the first match wins, and no
     * match or an empty foodCats gives "". Each comparison logs both values.
     */
    private String getTypeName(String id) {
        for (int i = 0; i < foodCats.size(); i++) {
            Log.e("foodCat--",foodCats.get(i).getResource_uri()+"---");
            Log.e("foodtype--",id+"---");


            if (foodCats.get(i).getResource_uri().equalsIgnoreCase(id)) {
                return foodCats.get(i).getName();
            }
        }
        return "";
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_type;
        private TextView tv_description;
        private TextView tv_share;
        private TextView tv_edit;
        private TextView tv_delete;
        private TextView tv_time;
        private CircleImageView iv_picture;

        MyViewHolder(View view) {
            super(view);
            this.tv_name = view.findViewById(R.id.tv_name);
            this.tv_type = view.findViewById(R.id.tv_type);
            this.tv_description = view.findViewById(R.id.tv_description);
            this.tv_share = view.findViewById(R.id.tv_share);
            this.tv_edit = view.findViewById(R.id.tv_edit);
            this.tv_delete = view.findViewById(R.id.tv_delete);
            this.tv_time = view.findViewById(R.id.tv_time);
            this.iv_picture = view.findViewById(R.id.iv_picture);

        }
    }


    /**
     * Stores references, not copies, so a deletion in deleteData also removes the entry from the
     * caller's list.
     */
    public JournalListingAdapter(Context mContext, ArrayList<Journal> mJournalArrayList, ArrayList<FoodCat> foodCats, String currentDateToShow) {
        this.mContext = mContext;
        this.mJournalArrayList = mJournalArrayList;
        this.foodCats = foodCats;
        this.currentDateToShow = currentDateToShow;
    }




    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.journal_listing_item, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // Capitalises the first letter; an empty name stays empty.
            String upperString = StringUtils.capitalize(mJournalArrayList.get(position).getName());

            holder.tv_name.setText(upperString);
            holder.tv_description.setText(mJournalArrayList.get(position).getCategory());

            String time = mJournalArrayList.get(position).getCreateTime();
            // createTime must be "HH:mm:ss". For example, "14:05:00" is shown as "2:05PM" in an
            // English locale.
            // Any other form is shown as it came.
            try {
                Date dt = new SimpleDateFormat("HH:mm:ss").parse(time);
                SimpleDateFormat format = new SimpleDateFormat("h:mma");
                format.format(dt).toLowerCase();
                holder.tv_time.setText(format.format(dt));
            } catch (ParseException e) {
                holder.tv_time.setText(time);
            }

            // A null type shows an empty label without searching; a type with no matching category
            // also ends up empty through getTypeName.
            String type = "";

            if (mJournalArrayList.get(position).getType() != null) {
                type = getTypeName(mJournalArrayList.get(position).getType());
            }

            holder.tv_type.setText(type);

            // These handlers capture the position from this bind rather than reading
            // getAdapterPosition; after a delete, notifyDataSetChanged rebinds the visible rows,
            // so the captured positions are refreshed.
            holder.tv_share.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Sends plain text to whatever app handles ACTION_SEND: the category (labelled
                    // Description), the name, the image path and a fixed URL, each on its own
                    // line.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Description: " + mJournalArrayList.get(position).getCategory() + "\nName: " +
                            mJournalArrayList.get(position).getName() + "\nImage: " + mJournalArrayList.get(position).getImagePath() + "\nUrl:" + "www.dailyjournal.example");
                    sendIntent.setType("text/plain");
                    mContext.startActivity(sendIntent);
                }
            });

            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Deletion is never immediate; the entry and its position go through the
                    // confirmation dialog first.
                    deleteCheck(mJournalArrayList.get(position), position);
                }
            });


            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // NewAddDetailActivity reads these extras. Journal goes as a Serializable, and
                    // mContext must be an Activity.
                    Intent intent = new Intent(mContext, NewAddDetailActivity.class);
                    intent.putExtra("is_updated", true);
                    intent.putExtra("data", mJournalArrayList.get(position));
                    intent.putExtra("date", mJournalArrayList.get(position).getCreateDate());
                    intent.putExtra("currentDateToShow", currentDateToShow);
                    Log.e("edit_click---", "-- yess");
                    ((Activity) mContext).startActivity(intent);
                }
            });


            Log.e("pic_url", mJournalArrayList.get(position).getImagePath() + "--");

            // Loads the image path scaled to 96 by 96 pixels and shows no_img as the placeholder
            // until it arrives.
            Picasso.with(mContext).load(mJournalArrayList.get(position).getImagePath()).resize(96, 96).placeholder(R.drawable.no_img).into(holder.iv_picture);

        } catch (Exception e) {
            // An exception at any step skips the remaining steps for this row, so later text,
            // listeners or the image may not be set.
            e.printStackTrace();
        }
    }


    private void deleteCheck(final Journal foodJournalModel, final int position) {
        // Uses the platform android.app.AlertDialog builder, not the androidx AlertDialog imported
        // above.
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(mContext);

        alertDialog.setTitle("")
                .setMessage("Are you sure that you want to permanently delete this entry?")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteData(foodJournalModel, position);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        android.app.AlertDialog dialog = alertDialog.create();
        // Not cancelable, so back or an outside tap does not close it; only Delete or Cancel
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();

    }

    private void showProgressDialog() {
        // Each call stores a new dialog in mProgressDialog. closeProgressDialog dismisses it only
        // while it is showing, so closing it twice does nothing extra.
        mProgressDialog = ProgressDialog.show(mContext, "", "Loading...");
    }

    private void closeProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    private void deleteData(Journal foodJournalModel, final int position) {
        showProgressDialog();
        int id = 0;
        try {
            // the entry id is the last segment of its resource URI
            String[] split = foodJournalModel.getResourceUri().split("/");
            // split drops trailing empty strings, so "/api/v1/entry/42/" gives ["", "api", "v1",
            // "entry", "42"] and id becomes 42. A URI such as "/" gives no segments and leaves id
            // at 0. A non-numeric last segment throws NumberFormatException, which the catch below
            // handles.
            int length = split.length;
            Log.i("DELETE", "deleteData: " + length);
            if (length > 0) {
                id = Integer.parseInt(split[length - 1]);
            }

            // The authorization value is "ApiKey " followed by the stored user name, a colon and
            // the stored API key.
            Call<Void> call = ApiClient.getClientNew().create(RetrofitInterface.class).
                    deleteEntry("ApiKey " + MyPref.getUserName(mContext) + ":" + MyPref.getApiKey(mContext), id);

            Log.i("Post_Data", "URL : " + call.request().url().toString());

            // enqueue sends the request off the main thread. Retrofit on Android delivers these
            // callbacks on the main thread, so they can touch the list and views directly.
            call.enqueue(new Callback<Void>() {

                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    closeProgressDialog();
                    Log.i("Post_Data", "Error" + response.code());
                    Log.i("Post_Data", "Error" + response.raw());

                    try {
                        // Only 200 and 204 count as success; any other code leaves the list
                        // untouched and shows a toast.
                        if (response.code() == 200 || response.code() == 204) {
                            // Removes by the position captured at bind time; if the list has
                            // shrunk since then, remove throws IndexOutOfBoundsException and the
                            // catch below shows the error toast.
                            mJournalArrayList.remove(position);
                            if (mJournalArrayList.size() <= 0) {
                                JournalHomeActivity.checkItems();
                            }
                            // Redraws every row, which also refreshes the positions captured by
                            // the click handlers.
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(mContext, "Error, Please try again later!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "Error, Please try again later!", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // Reached when no response arrives, for example on a network error; the dialog
                    // is closed before the toast so it does not stay on screen.
                    closeProgressDialog();
                    Log.i("Error....", "Error" + t.getMessage());
                    Toast.makeText(mContext, "Error, Please try again later!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            // The progress dialog was already shown at the top of deleteData, so this path must
            // close it too.
            closeProgressDialog();
            Toast.makeText(mContext, "Error, Please try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public long getItemId(int i) {
        // Defers to the RecyclerView default, which returns RecyclerView.NO_ID.
        return super.getItemId(i);
    }

    @Override
    public int getItemCount() {


        // The row count follows the shared list, so each removal in deleteData shrinks it before
        // the redraw.
        return mJournalArrayList.size();

    }


}
