/*
 * Binds a list of food categories to list rows, each showing a name, a description and a rounded
 * image loaded by Picasso, and opens the FoodSubCategory screen for a tapped row. getView inflates
 * or recycles a row through the ViewHolder tag, fills it from the list entry at that position and
 * attaches a click listener. That listener goes through moveToSubCategory, which reads the same
 * list entry again to build the intent extras. The list passed to the constructor is held by
 * reference, so a caller's changes to it appear after notifyDataSetChanged. Clicks do nothing
 * until the food category screen's static isAllDataAvailableFood flag is true.
 */
package com.garvenia.shibboleth.response.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.tables.food.FoodCategory;
import com.garvenia.shibboleth.survivalApp.Activity.FoodSubCategory;
import com.garvenia.shibboleth.survivalApp.Adapter.Rounded;
import com.garvenia.shibboleth.utils.Constants;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FoodCategoryAdapter extends BaseAdapter {
    /**
     * Base address; each category's image path is appended to it to form the full image URL.
     */
    private final String img_url = "https://www.foodapp.example";
    LayoutInflater inflater;
    Activity mContext;
    ViewHolder holder;
    /**
     * Backs getCount, getView and moveToSubCategory, and is replaced by the list given to the
     * constructor.
     */
    private List<FoodCategory> foodCategoriesList = new ArrayList<>();

    public FoodCategoryAdapter(Activity context,
                               List<FoodCategory> objects) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        foodCategoriesList = objects;
        mContext = context;

    }

    @Override
    public int getCount() {
        return foodCategoriesList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the FoodCategory at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A null convertView means no recycled row is available, so a new one is inflated and its
        // child views are looked up once and cached in a ViewHolder stored as the row's tag;
        // recycled rows read that tag back instead.
        if (convertView == null) {


            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.food_category_item,
                    parent, false);

            holder.mTitle = (TextView) convertView.findViewById(R.id.cateTitle);
            holder.mSubTilte = (TextView) convertView.findViewById(R.id.cateSubTitle);
            holder.imageView = (CircleImageView) convertView.findViewById(R.id.cateImage);
            holder.mRes = (TextView) convertView.findViewById(R.id.txtResource);
            holder.imgForword = (ImageView) convertView.findViewById(R.id.imgForword);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        try {


            // A null name or description becomes an empty string, so the text is never set to null
            // before escaping.
            String mCat_Title = foodCategoriesList.get(position).getName() != null ? foodCategoriesList.get(position).getName() : "";
            String mCat_Sub_title = foodCategoriesList.get(position).getDescription() != null ? foodCategoriesList.get(position).getDescription() : "";
            holder.mTitle.setText(Constants.escapespecial(mCat_Title));
            holder.mSubTilte.setText(Constants.escapespecial(mCat_Sub_title));

            // The listener is set again on every bind, so a recycled row opens the category now at
            // this position rather than the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity class is fully qualified because the name FoodCategory in this
                    // file already refers to the imported table class.
                    if (com.garvenia.shibboleth.survivalApp.Activity.FoodCategory.isAllDataAvailableFood)
                        moveToSubCategory(position, mContext);

                }
            });

            // A null image path leaves just the base address. An image of "/p/1.png" is appended
            // directly, with no separator added.
            String imageURL = img_url + (foodCategoriesList.get(position).getImage() != null ?
                    foodCategoriesList.get(position).getImage() : "");
            Uri uri = Uri.parse(imageURL);
            Picasso.with(mContext).load(uri).placeholder(R.drawable.no_image)
                    .transform(new Rounded(12, Rounded.Corners.ALL))
                    .into(holder.imageView);

            Log.d("imagedata", imageURL);


        } catch (Exception e) {
        }

        return convertView;
    }

    /**
     * Passes the category's slug, name, description and image, plus the row position as "id", so
     * the id is the index in this adapter's list rather than a stored identifier.
     */
    private void moveToSubCategory(final int position, final Context context) {
        Intent myIntent = new Intent(context, FoodSubCategory.class);
        myIntent.putExtra("slug", foodCategoriesList.get(position).getSlug());
        myIntent.putExtra("name", foodCategoriesList.get(position).getName());
        myIntent.putExtra("description", foodCategoriesList.get(position).getDescription());
        myIntent.putExtra("image", foodCategoriesList.get(position).getImage());
        myIntent.putExtra("id", position);
        context.startActivity(myIntent);
    }

    static class ViewHolder {
        public TextView mTitle, mSubTilte, mRes;
        public CircleImageView imageView;
        public ImageView imgForword;

    }
}
