/*
 * Lists restaurants, each row showing its name and a rounded image that Picasso loads from a fixed
 * base address joined with the restaurant's image path. A tap opens ResturantSubActivity with the
 * restaurant's slug, name, image path and row position. The tap only opens that screen while
 * RestaurantActivity.restaurantProductsCount is above zero; otherwise it shows a toast asking the
 * user to sync again.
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
import android.widget.Toast;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.tables.restaurant.Restaurants;
import com.garvenia.shibboleth.survivalApp.Activity.RestaurantActivity;
import com.garvenia.shibboleth.survivalApp.Activity.ResturantSubActivity;
import com.garvenia.shibboleth.survivalApp.Adapter.Rounded;
import com.garvenia.shibboleth.utils.Constants;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RestaurantCategoryAdapter extends BaseAdapter {
	Activity mContext;
	LayoutInflater vi;
	ArrayList<Restaurants> restaurantsList = new ArrayList<>();
	/**
	 * Base address that each image path is appended to with no separator, so the path must supply
	 * its own leading slash; for example, "/a.png" gives base + "/a.png".
	 */
	private final String img_url = "https://www.recipes-portal.example";
	ViewHolder holder;

	@SuppressWarnings("deprecation")
	public RestaurantCategoryAdapter(Activity context,
			ArrayList<Restaurants> restaurantsList) {
		super();
		vi = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.restaurantsList = restaurantsList;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return restaurantsList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = vi.inflate(R.layout.res_category_item, parent, false);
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

			// A null name becomes "", so a recycled row is cleared rather than keeping its
			// previous title.
			String lastWord = restaurantsList.get(position).getName()!=null ? restaurantsList.get(position).getName() : "";
			holder.mTitle.setText(Constants.escapespecial(lastWord));

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The product count is read at click time, so a sync that finishes after the
					// row was drawn still lets the tap through.
					if (RestaurantActivity.restaurantProductsCount>0){
						moveToSubCategory(position, mContext);
					}else{
						Toast.makeText(mContext, "Please sync again to open subcategories..",Toast.LENGTH_SHORT).show();
					}
				}
			});
			// A null image path leaves only the base address as the URL.
			String imageStr = restaurantsList.get(position).getImage()!=null ? restaurantsList.get(position).getImage() : "";
			StringBuilder imageUrl=new  StringBuilder();
			imageUrl.append(img_url).append(imageStr);

			Uri uri= Uri.parse(imageUrl.toString());
			// Picasso shows no_image until the load completes, then applies Rounded with 12 on all
			// corners and draws into the row's CircleImageView.
			Picasso.with(mContext).load(uri)
					.placeholder(R.drawable.no_image).transform(new Rounded(12, Rounded.Corners.ALL))
					.into(holder.imageView);
			Log.d("imagedata", imageUrl.toString());
		} catch (Exception e) {

		}

		return convertView;
	}

	/**
	 * Sends the raw image path, not the full URL built in getView, and an empty description.
	 */
	private void moveToSubCategory(int position, Activity mContext) {
		Intent intent=new Intent(mContext, ResturantSubActivity.class);
		intent.putExtra("slug",restaurantsList.get(position).getSlug());
		// The "id" extra carries the row's position, not an identifier from the restaurant data.
		intent.putExtra("id",position);
		intent.putExtra("name",restaurantsList.get(position).getName());
		intent.putExtra("description","");
		intent.putExtra("image",restaurantsList.get(position).getImage());
		mContext.startActivity(intent);
	}

	/**
	 * Caches a row's child views, including the forward arrow image; only mTitle and imageView are
	 * filled in.
	 */
	static class ViewHolder {
		public TextView mTitle;
		public TextView mSubTilte;
		public TextView mRes;
		public ImageView imgForword;
		public CircleImageView imageView;
	}
}
