/*
 * Shows a fixed list of recipes as rows with a title and description, and opens the recipe details
 * screen when a row is tapped. There is no filter: getCount, getItem and getView all read the list
 * given to the constructor. The tap handler calls moveToSubCategory, which copies the recipe into
 * an Intent using the same extra keys as the recipe search adapter. In that Intent, name and image
 * fall back to "" when null, and the other text fields fall back to the four-letter text "null".
 */
package com.garvenia.shibboleth.response.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.Directions;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.Ingredients;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.RecipeSubCategories;
import com.garvenia.shibboleth.survivalApp.Activity.RecipeDetailsActivity;
import com.garvenia.shibboleth.utils.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RecipeSubCategoryAdapter extends BaseAdapter {

	Activity mContext;
	LayoutInflater vi;
	/**
	 * Holds the caller's list by reference, so changes the caller makes to it show after
	 * notifyDataSetChanged.
	 */
	ArrayList<RecipeSubCategories> selectedProductList = new ArrayList<>();
	ViewHolder holder;

	@SuppressWarnings("deprecation")
	public RecipeSubCategoryAdapter(Activity context,
			ArrayList<RecipeSubCategories> selectedProductList) {
		super();
		vi = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.selectedProductList = selectedProductList;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return selectedProductList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the recipe object itself, whereas the other adapters here return the position.
		return selectedProductList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row inflates category_type_row and caches its views in a ViewHolder tag, and a
		// recycled row reuses that tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = vi.inflate(R.layout.category_type_row, parent, false);
			holder.mTitle = (TextView) convertView.findViewById(R.id.cateTitle);
			holder.mSubTilte = (TextView) convertView.findViewById(R.id.cateSubTitle);
			holder.imageView = (CircleImageView) convertView.findViewById(R.id.cateImage);
			holder.mRes = (TextView) convertView.findViewById(R.id.txtResource);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		try {

			// The listener is attached before the text is bound, so a row keeps its click handler
			// even if binding the text throws.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					moveToSubCategory(position, mContext);
				}
			});

			String lastWord = selectedProductList.get(position).getName();
			String mspecial=lastWord;
			String mDesp=selectedProductList.get(position).getDescription();
			// Both the title and the description pass through Constants.escapespecial before
			// display.
			mspecial= Constants.escapespecial(mspecial);
			mDesp=Constants.escapespecial(mDesp);
			holder.mTitle.setText(mspecial);
			holder.mSubTilte.setText(mDesp);


		} catch (Exception e) {

		}

		return convertView;
	}

	/**
	 * Builds the Intent for the recipe at position, reading selectedProductList when the click
	 * happens. Its extra keys match those the search adapter sends to RecipeDetailsActivity.
	 */
	private void moveToSubCategory(int position, Activity mContext) {
		Intent intent=new Intent(mContext, RecipeDetailsActivity.class);
		// A null name or image is sent as "".
		intent.putExtra("name",selectedProductList.get(position).getName()!=null ? selectedProductList.get(position).getName() : "");
		intent.putExtra("for_image",selectedProductList.get(position).getImage()!=null ? selectedProductList.get(position).getImage() : "");
		intent.putExtra("points",String.valueOf(selectedProductList.get(position).getPoints()));
		// A missing field is sent as the text "null", so the extra is never a Java null.
		intent.putExtra("prepTime",selectedProductList.get(position).getPrep_time()!=null ? selectedProductList.get(position).getPrep_time() : "null");
		intent.putExtra("prepHeat",selectedProductList.get(position).getPreheat_temp()!=null ? selectedProductList.get(position).getPreheat_temp() : "null");
		intent.putExtra("perodOfTime",selectedProductList.get(position).getPeriod_of_time()!=null ? selectedProductList.get(position).getPeriod_of_time() : "null");
		intent.putExtra("servingNotes",selectedProductList.get(position).getServing_notes()!=null ? selectedProductList.get(position).getServing_notes() : "null");
		intent.putExtra("serviceSize",selectedProductList.get(position).getServing_size()!=null ? selectedProductList.get(position).getServing_size() : "null");
		intent.putExtra("cookingTime",selectedProductList.get(position).getCook_time()!=null ? selectedProductList.get(position).getCook_time() : "null");
		ArrayList<String> mIngre = new ArrayList<>();
		// getIngredients() and getDirections() must return non-null lists. A null item name
		// becomes "", keeping one entry per item in order.
		for(Ingredients ingredients : selectedProductList.get(position).getIngredients())
		{
			mIngre.add(ingredients.getName()!=null ? ingredients.getName() : "");
		}
		ArrayList<String> mDirectios = new ArrayList<>();
		for(Directions directions : selectedProductList.get(position).getDirections())
		{
			mDirectios.add(directions.getName()!=null ? directions.getName() : "");
		}
		intent.putStringArrayListExtra("ingredients", mIngre);
		intent.putStringArrayListExtra("directions", mDirectios);
		mContext.startActivity(intent);
	}

	/**
	 * Caches a row's child views; this adapter fills mTitle and mSubTilte.
	 */
	static class ViewHolder {
		public TextView mTitle;
		public TextView mSubTilte;
		public TextView mRes;
		public CircleImageView imageView;
	}
}
