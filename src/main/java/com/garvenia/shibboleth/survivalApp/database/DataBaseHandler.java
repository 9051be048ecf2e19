/*
 * Keeps the app's food, recipe and restaurant lists and a cache of downloaded JSON in one SQLite
 * database, and serves them through the Listener methods. Three tables hold FoodItem rows with an
 * integer key, read back by column position. Eight two-column tables map a URL string to stored
 * text, mostly the text of a JSONObject. Each cached kind has a save, an exists check and a get:
 * the save inserts without looking for an earlier row, the check scans the whole table in Java,
 * and the get filters by URL in SQL and parses the first match. Each method opens its own handle
 * and closes it on the normal path; exceptions inside the try are logged under "problem" or
 * "error" and swallowed, so callers get a partial list, zero, false or null instead.
 */
package com.garvenia.shibboleth.survivalApp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garvenia.shibboleth.survivalApp.Model.FoodItem;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One helper instance owns the database file; each method gets a handle from it and closes that
 * handle itself.
 */
public class DataBaseHandler extends SQLiteOpenHelper implements Listener {
	
	/**
	 * Raising this makes the helper call onUpgrade on existing installs, which drops every table,
	 * cached JSON included, and recreates them empty.
	 */
	private static final int DB_VERSION = 1;
	private static final String DB_NAME = "Database.db";
	public static final String TABLE_NAME = "item_table";
	/**
	 * Ingredients and the five ForJson names are URL-to-JSON tables; Direction has the same
	 * two-column shape, but addDirection fills only its second column.
	 */
	public static final String TABLE_Ingredients = "_Ingredients";
	public static final String TABLE_Direction = "_Direction";
	public static final String TABLE_FOOD_ForJson = "sub_cat";
	public static final String TABLE_REST_ForJson = "_detail";
	public static final String TABLE_RECIPE_ForJson = "recipe";
	public static final String TABLE_DETAIL_ForJson = "det_cat";
	public static final String TABLE_RECIPEDETAIL_ForJson = "recipe_detail";
	public static final String TABLE_RESTDETAIL_ForJson = "rest_detail";
	
	/**
	 * Private tables holding FoodItem rows under an integer primary key.
	 */
	private static final String TABLE_RECIPE = "recipe_table";
	private static final String TABLE_RESTURANT = "rest_table";

	/**
	 * Column names shared by the three FoodItem tables; KEY_RES_URI names the _state column, which
	 * holds the item's resource URI.
	 */
	private static final String KEY_ID = "_id";
	private static final String KEY_TITLE = "_name";
	private static final String KEY_SUB_TITLE = "_subTitle";
	private static final String KEY_RES_URI = "_state";
	private static final String KEY_IMAGE = "_image";
	

	

	/**
	 * The column order here fixes the positions getAllItem reads: 0 id, 1 title, 2 subtitle, 3
	 * resource URI, 4 image.
	 */
	String CREATE_TABLE = "CREATE TABLE "+ TABLE_NAME+" (" + KEY_ID + " INTEGER PRIMARY KEY" + "," +
			KEY_TITLE + " TEXT" + ","+ KEY_SUB_TITLE + " TEXT" + "," + KEY_RES_URI + " TEXT" + "," + KEY_IMAGE + " TEXT" + ")";
	
	/**
	 * With no subtitle or image column, getAllRecipe reads the resource URI at position 2.
	 */
	String CREATE_TABLE_RECIPE = "CREATE TABLE "+ TABLE_RECIPE+" (" + KEY_ID + " INTEGER PRIMARY KEY" + "," +
			KEY_TITLE + " TEXT" + ","+ KEY_RES_URI + " TEXT" + ")";
	
	/**
	 * Image comes after _state here, so getAllRest reads the URI at 2 and the image at 3, whatever
	 * order RestItem puts them in.
	 */
	String CREATE_TABLE_RESTURANT = "CREATE TABLE "+ TABLE_RESTURANT+" (" + KEY_ID + " INTEGER PRIMARY KEY" + "," +
			KEY_TITLE + " TEXT" + ","+ KEY_RES_URI + " TEXT" + ","  + KEY_IMAGE + " TEXT" + ")";
	
	/**
	 * The URL-to-JSON tables have no key or unique constraint, so the same URL can be stored in
	 * several rows.
	 */
	String CREATE_FOODForJson = "CREATE TABLE "+ TABLE_FOOD_ForJson+" (" +
	        "url TEXT" + ", "+
			" array  TEXT"  + ")";
	String CREATE_RECIPEForJson = "CREATE TABLE "+ TABLE_RECIPE_ForJson+" (" +
	        "url_recipe TEXT" + ", "+
			" array_recipe  TEXT"  + ")";
	String CREATE_RESTForJson = "CREATE TABLE "+ TABLE_REST_ForJson+" (" +
	        "url_rest TEXT" + ", "+
			" array_rest  TEXT"  + ")";
	String CREATE_Ingredients = "CREATE TABLE "+ TABLE_Ingredients+" (" +
	        "url_ingredients TEXT" + ", "+
			" array_ingredients  TEXT"  + ")";
	/**
	 * Column 0 is url_direction, which getAllDirection reads as the item id.
	 */
	String CREATE_Direction = "CREATE TABLE "+ TABLE_Direction+" (" +
	        "url_direction TEXT" + ", "+
			" array_direction TEXT" + ")";
	
	/**
	 * Uses the same url and array column names as sub_cat, so the detail methods differ from the
	 * sub-category ones only in table name.
	 */
	String CREATE_DetailForJson = "CREATE TABLE "+ TABLE_DETAIL_ForJson+" (" +
	        "url TEXT" + ", "+
			" array  TEXT"  + ")";
	
	String CREATE_RECIPEDetailForJson = "CREATE TABLE "+ TABLE_RECIPEDETAIL_ForJson+" (" +
	        "url_reci_det TEXT" + ", "+
			" array_reci_det  TEXT" + ")";
	String CREATE_RESTDetailForJson = "CREATE TABLE "+ TABLE_RESTDETAIL_ForJson+" (" +
	        "url_rest_det TEXT" + ", "+
			" array_rest_det  TEXT" + ")";
	
	/**
	 * IF EXISTS lets onUpgrade run even when a table was never created.
	 */
	String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
	String DROP_TABLE_RECIPE = "DROP TABLE IF EXISTS " +TABLE_RECIPE;
	String DROP_TABLE_RESTURANT = "DROP TABLE IF EXISTS " +TABLE_RESTURANT;
	String DROP_TABLE_Ingredients = "DROP TABLE IF EXISTS " +TABLE_Ingredients;
	String DROP_TABLE_Direction = "DROP TABLE IF EXISTS " +TABLE_Direction;
	
	String DROP_TABLE_FOOD_ForJson = "DROP TABLE IF EXISTS " +TABLE_FOOD_ForJson;
	String DROP_TABLE_RECIPE_ForJson = "DROP TABLE IF EXISTS " +TABLE_RECIPE_ForJson;
	String DROP_TABLE_REST_ForJson = "DROP TABLE IF EXISTS " +TABLE_REST_ForJson;
	String DROP_DETAIL_ForJson = "DROP TABLE IF EXISTS " +TABLE_DETAIL_ForJson;
	
	String DROP_RECIPEDETAIL_ForJson = "DROP TABLE IF EXISTS " +TABLE_RECIPEDETAIL_ForJson;
	String DROP_RESTDETAIL_ForJson = "DROP TABLE IF EXISTS " +TABLE_RESTDETAIL_ForJson;
	
	/**
	 * The null factory selects the default cursor; the file is created or upgraded on the first
	 * get*Database call, not here.
	 */
	public DataBaseHandler(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs when the database file is first created; any table missing here makes its methods
		// throw, and that exception is only logged.
		db.execSQL(CREATE_TABLE);
		db.execSQL(CREATE_TABLE_RECIPE);
		db.execSQL(CREATE_TABLE_RESTURANT);
		db.execSQL(CREATE_Ingredients);
		db.execSQL(CREATE_Direction);
		
		db.execSQL(CREATE_FOODForJson);
		db.execSQL(CREATE_RECIPEForJson);
		db.execSQL(CREATE_RESTForJson);
		
		db.execSQL(CREATE_DetailForJson);
		
		db.execSQL(CREATE_RECIPEDetailForJson);
		db.execSQL(CREATE_RESTDetailForJson);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops all eleven tables whatever oldVersion and newVersion are, so an upgrade discards
		// stored items and cached JSON alike before onCreate rebuilds the schema.
		db.execSQL(DROP_TABLE);
		db.execSQL(DROP_TABLE_RECIPE);
		db.execSQL(DROP_TABLE_RESTURANT);
		db.execSQL(DROP_TABLE_Ingredients);
		db.execSQL(DROP_TABLE_Direction);
		
		db.execSQL(DROP_TABLE_FOOD_ForJson);
		db.execSQL(DROP_TABLE_RECIPE_ForJson);
		db.execSQL(DROP_TABLE_REST_ForJson);
		
		db.execSQL(DROP_DETAIL_ForJson);
		db.execSQL(DROP_RECIPEDETAIL_ForJson);
		db.execSQL(DROP_RESTDETAIL_ForJson);
		
		
		onCreate(db);
	}

	@Override
	public void addItem(FoodItem item) {

		// Opened outside the try, so a failure to open the database reaches the caller instead of
		// being logged.
		SQLiteDatabase db=this.getWritableDatabase();

		try{

			ContentValues cValues=new ContentValues();

			cValues.put(KEY_TITLE,item.getTitle());
			cValues.put(KEY_SUB_TITLE,item.getSubTitle());
			cValues.put(KEY_RES_URI,item.getResource_uri());
			cValues.put(KEY_IMAGE,item.getImage());

			db.insert(TABLE_NAME,null,cValues);
			// After this close the next call reopens the database through the helper.
			db.close();

		}catch (Exception e){
			Log.e("problem",""+e);

		}





	}
	@Override
	public ArrayList<FoodItem> getAllItem() {

		SQLiteDatabase db=this.getReadableDatabase();
		ArrayList<FoodItem> ITEM = null;
		try{
			 ITEM = new ArrayList<FoodItem>();
			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_NAME,null);

			// moveToFirst returns false on an empty table, leaving the list empty; otherwise the
			// do-while visits each row exactly once.
			if (cursor.moveToFirst()){
				do {
					FoodItem item=new FoodItem();
					item.setId(cursor.getInt(0));
					item.setTitle(cursor.getString(1));
					item.setSubTitle(cursor.getString(2));
					item.setResource_uri(cursor.getString(3));
					item.setImage(cursor.getString(4));
					ITEM.add(item);
		
				}while (cursor.moveToNext());

			}
			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}


		return ITEM;
	}

	@Override
	public int getItemCount() {
		
		SQLiteDatabase db=this.getReadableDatabase();
		try{

			String query = "SELECT * FROM " + TABLE_NAME;
			Cursor cursor = db.rawQuery(query,null);
			int count = cursor.getCount();
			db.close();
			return count;

		} catch (Exception e) {
			Log.e("error",""+e);
		}


		return 0;
	}

	
	
	
	
	
	@Override
	public void RecipeItem(FoodItem item) {
		
		SQLiteDatabase db=this.getWritableDatabase();

		try{

			ContentValues cValues=new ContentValues();

			cValues.put(KEY_TITLE,item.getTitle());
			cValues.put(KEY_RES_URI,item.getResource_uri());

			db.insert(TABLE_RECIPE,null,cValues);
			db.close();

		}catch (Exception e){
			Log.e("problem",""+e);

		}
		
		
	}

	

	@Override
	public ArrayList<FoodItem> getAllRecipe() {
		SQLiteDatabase db=this.getReadableDatabase();
		ArrayList<FoodItem> CAT_ITEM = null;
		try{
			 CAT_ITEM = new ArrayList<FoodItem>();
			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_RECIPE,null);

			// A fresh cursor sits before the first row, where isLast is false, so this test passes
			// and the while loop walks every row; on an empty table moveToNext returns false at
			// once.
			if (!cursor.isLast()){
				while (cursor.moveToNext()){
					FoodItem item=new FoodItem();
					item.setId(cursor.getInt(0));
					item.setTitle(cursor.getString(1));
					item.setResource_uri(cursor.getString(2));
					
					CAT_ITEM.add(item);
		
				}

			}
			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}


		return CAT_ITEM;
	}

	@Override
	public int getRecipeCount() {
		SQLiteDatabase db=this.getReadableDatabase();
		try{
			String query = "SELECT * FROM " + TABLE_RECIPE;  
			Cursor cursor = db.rawQuery(query,null);  
			int count = cursor.getCount();                                 
			db.close(); 
			return count;

		} catch (Exception e) {
			Log.e("error",""+e);
		}


		return 0;
	}


	
	
	@Override
	public void RestItem(FoodItem item) {

		SQLiteDatabase db=this.getWritableDatabase();

		try{

			ContentValues cValues=new ContentValues();

			cValues.put(KEY_TITLE,item.getTitle());
			cValues.put(KEY_IMAGE,item.getImage());
			cValues.put(KEY_RES_URI,item.getResource_uri());

			db.insert(TABLE_RESTURANT,null,cValues);
			db.close();

		}catch (Exception e){
			Log.e("problem",""+e);

		}
		
		
	}
	
	@Override
	public ArrayList<FoodItem> getAllRest() {
		SQLiteDatabase db=this.getReadableDatabase();
		ArrayList<FoodItem> CAT_ITEM = null;
		try{
			 CAT_ITEM = new ArrayList<FoodItem>();
			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_RESTURANT,null);

			if (!cursor.isLast()){
				while (cursor.moveToNext()){
					FoodItem item=new FoodItem();
					item.setId(cursor.getInt(0));
					item.setTitle(cursor.getString(1));
					item.setResource_uri(cursor.getString(2));
					item.setImage(cursor.getString(3));
					CAT_ITEM.add(item);
		
				}

			}
			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}


		return CAT_ITEM;
	}

	@Override
	public int getRestCount() {
		SQLiteDatabase db=this.getReadableDatabase();
		try{
			String query = "SELECT * FROM " + TABLE_RESTURANT;  
			Cursor cursor = db.rawQuery(query,null);  
			int count = cursor.getCount();                                 
			db.close(); 
			return count;

		} catch (Exception e) {
			Log.e("error",""+e);
		}


		return 0;
	}
	

	
	
	
	
	
	
	@Override
	public void SaveJsonSubCat(String str, JSONObject jsonObject) {

		SQLiteDatabase db=this.getWritableDatabase();

		try{

			ContentValues cValues=new ContentValues();

			cValues.put("url",str);
			cValues.put("array",jsonObject.toString());

			db.insert(TABLE_FOOD_ForJson,null,cValues);
			db.close();

		}catch (Exception e){
			Log.e("problem",""+e);

		}	
		
	}

	@Override
	public JSONObject GetSubCat(String id) {
		SQLiteDatabase db=this.getReadableDatabase();
		
		try{

			// The ? placeholder binds id as a value, so quotes or other SQL characters in a URL
			// are matched literally.
			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_FOOD_ForJson+" WHERE url" + " = ?",new String[]{id});
			int count = cursor.getCount();
			
			// An empty result skips the loop and reaches the close below, then returns null.
			if(count>0){
			
				while (cursor.moveToNext()) {
						int i = cursor.getColumnIndex("url");
						String tempid = cursor.getString(i);
						if(tempid.equals(id)){
							i = cursor.getColumnIndex("array");
							String arry = cursor.getString(i);
							JSONObject item = new JSONObject(arry);
							// Closed before this early return because the shared close below is
							// skipped.
							db.close();					
							return item;

						}
				}
			
			}
			
			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}


		
		
		
		return null;
	}
	
	
	@Override
	public boolean isItemAvailable(String str){
		SQLiteDatabase db=this.getReadableDatabase();
		try{

			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_FOOD_ForJson,null);
			int count = cursor.getCount();

			if(count>0){
				while (cursor.moveToNext()) {
						int i = cursor.getColumnIndex("url");
						String tempid = cursor.getString(i);
						if(tempid.equals(str)){
							db.close();
							return true;

						}
				}

			}

			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}
		return false;
	}
	
	@Override
	public void SaveJsonRecipeCat(String str, JSONObject jsonObject) {

		SQLiteDatabase db=this.getWritableDatabase();

		try{

			ContentValues cValues=new ContentValues();

			cValues.put("url_recipe",str);
			cValues.put("array_recipe",jsonObject.toString());

			db.insert(TABLE_RECIPE_ForJson,null,cValues);
			db.close();

		}catch (Exception e){
			Log.e("problem",""+e);

		}	
		
	}
	
	@Override
	public JSONObject GetRecipeCat(String id) {
		SQLiteDatabase db=this.getReadableDatabase();
		
		try{

			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_RECIPE_ForJson+" WHERE url_recipe" + " = ?",new String[]{id});
			int count = cursor.getCount();
			
			if(count>0){
			
				while (cursor.moveToNext()) {
						int i = cursor.getColumnIndex("url_recipe");
						String tempid = cursor.getString(i);
						if(tempid.equals(id)){
							i = cursor.getColumnIndex("array_recipe");
							String arry = cursor.getString(i);
							JSONObject item = new JSONObject(arry);
							db.close();					
							return item;

						}
				}
			
			}
			
			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}


		
		
		
		return null;
	}
	
	
	@Override
	public boolean isItemAvailableRecipe(String str){
		SQLiteDatabase db=this.getReadableDatabase();
		try{

			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_RECIPE_ForJson,null);
			int count = cursor.getCount();

			if(count>0){
				while (cursor.moveToNext()) {
						int i = cursor.getColumnIndex("url_recipe");
						String tempid = cursor.getString(i);
						if(tempid.equals(str)){
							db.close();
							return true;

						}
				}

			}

			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}
		return false;
	}
	
	@Override
	public void SaveJsonRestCat(String str, JSONObject jsonObject) {

		SQLiteDatabase db=this.getWritableDatabase();

		try{

			ContentValues cValues=new ContentValues();

			cValues.put("url_rest",str);
			cValues.put("array_rest",jsonObject.toString());

			db.insert(TABLE_REST_ForJson,null,cValues);
			db.close();

		}catch (Exception e){
			Log.e("problem",""+e);

		}	
		
	}
	
	@Override
	public JSONObject GetRestCat(String id) {
		SQLiteDatabase db=this.getReadableDatabase();
		
		try{

			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_REST_ForJson+" WHERE url_rest" + " = ?",new String[]{id});
			int count = cursor.getCount();
			
			if(count>0){
			
				while (cursor.moveToNext()) {
						int i = cursor.getColumnIndex("url_rest");
						String tempid = cursor.getString(i);
						if(tempid.equals(id)){
							i = cursor.getColumnIndex("array_rest");
							String arry = cursor.getString(i);
							JSONObject item = new JSONObject(arry);
							db.close();					
							return item;

						}
				}
			
			}
			
			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}


		
		
		
		return null;
	}
	
	
	@Override
	public boolean isItemAvailableRest(String str){
		SQLiteDatabase db=this.getReadableDatabase();
		try{

			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_REST_ForJson,null);
			int count = cursor.getCount();

			if(count>0){
				while (cursor.moveToNext()) {
						int i = cursor.getColumnIndex("url_rest");
						String tempid = cursor.getString(i);
						if(tempid.equals(str)){
							db.close();
							return true;

						}
				}

			}

			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}
		return false;
	}
	
	
	@Override
	public void SaveJsonDelCat(String str, JSONObject jsonObject) {

		SQLiteDatabase db=this.getWritableDatabase();

		try{

			ContentValues cValues=new ContentValues();

			cValues.put("url",str);
			cValues.put("array",jsonObject.toString());

			db.insert(TABLE_DETAIL_ForJson,null,cValues);
			db.close();

		}catch (Exception e){
			Log.e("problem",""+e);

		}	
		
	}

	@Override
	public JSONObject GetDelCat(String id) {
		SQLiteDatabase db=this.getReadableDatabase();
		
		try{

			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_DETAIL_ForJson+" WHERE url" + " = ?",new String[]{id});
			int count = cursor.getCount();
			
			if(count>0){
			
				while (cursor.moveToNext()) {
						int i = cursor.getColumnIndex("url");
						String tempid = cursor.getString(i);
						if(tempid.equals(id)){
							i = cursor.getColumnIndex("array");
							String arry = cursor.getString(i);
							JSONObject item = new JSONObject(arry);
							db.close();					
							return item;

						}
				}
			
			}
			
			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}


		
		
		
		return null;
	}
	
	
	@Override
	public boolean isItemAvailableDel(String str){
		SQLiteDatabase db=this.getReadableDatabase();
		try{

			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_DETAIL_ForJson,null);
			int count = cursor.getCount();

			if(count>0){
				while (cursor.moveToNext()) {
						int i = cursor.getColumnIndex("url");
						String tempid = cursor.getString(i);
						if(tempid.equals(str)){
							db.close();
							return true;

						}
				}

			}

			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}
		return false;
	}
	
	
	@Override
	public void SaveJsonReciDel(String str, JSONObject jsonObject) {

		SQLiteDatabase db=this.getWritableDatabase();

		try{

			ContentValues cValues=new ContentValues();

			cValues.put("url_reci_det",str);
			cValues.put("array_reci_det",jsonObject.toString());

			db.insert(TABLE_RECIPEDETAIL_ForJson,null,cValues);
			db.close();

		}catch (Exception e){
			Log.e("problem",""+e);

		}	
		
	}

	@Override
	public JSONObject GetReciDel(String id) {
		SQLiteDatabase db=this.getReadableDatabase();
		
		try{

			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_RECIPEDETAIL_ForJson+" WHERE url_reci_det" + " = ?",new String[]{id});
			int count = cursor.getCount();
			
			if(count>0){
			
				while (cursor.moveToNext()) {
						int i = cursor.getColumnIndex("url_reci_det");
						String tempid = cursor.getString(i);
						if(tempid.equals(id)){
							i = cursor.getColumnIndex("array_reci_det");
							String arry = cursor.getString(i);
							JSONObject item = new JSONObject(arry);
							db.close();					
							return item;

						}
				}
			
			}
			
			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}


		
		
		
		return null;
	}
	
	
	@Override
	public boolean isItemAvailableReciDel(String str){
		SQLiteDatabase db=this.getReadableDatabase();
		try{

			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_RECIPEDETAIL_ForJson,null);
			int count = cursor.getCount();

			if(count>0){
				while (cursor.moveToNext()) {
						int i = cursor.getColumnIndex("url_reci_det");
						String tempid = cursor.getString(i);
						if(tempid.equals(str)){
							db.close();
							return true;

						}
				}

			}

			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}
		return false;
	}
	
	@Override
	public void SaveJsonRestDel(String str, JSONObject jsonObject) {

		SQLiteDatabase db=this.getWritableDatabase();

		try{

			ContentValues cValues=new ContentValues();

			cValues.put("url_rest_det",str);
			cValues.put("array_rest_det",jsonObject.toString());

			db.insert(TABLE_RESTDETAIL_ForJson,null,cValues);
			db.close();

		}catch (Exception e){
			Log.e("problem",""+e);

		}	
		
	}

	@Override
	public JSONObject GetRestDel(String id) {
		SQLiteDatabase db=this.getReadableDatabase();
		
		try{

			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_RESTDETAIL_ForJson+" WHERE url_rest_det" + " = ?",new String[]{id});
			int count = cursor.getCount();
			
			if(count>0){
			
				while (cursor.moveToNext()) {
						int i = cursor.getColumnIndex("url_rest_det");
						String tempid = cursor.getString(i);
						if(tempid.equals(id)){
							i = cursor.getColumnIndex("array_rest_det");
							String arry = cursor.getString(i);
							JSONObject item = new JSONObject(arry);
							db.close();					
							return item;

						}
				}
			
			}
			
			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}


		
		
		
		return null;
	}
	
	
	@Override
	public boolean isItemAvailableRestDel(String str){
		SQLiteDatabase db=this.getReadableDatabase();
		try{

			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_RESTDETAIL_ForJson,null);
			int count = cursor.getCount();

			if(count>0){
				while (cursor.moveToNext()) {
						int i = cursor.getColumnIndex("url_rest_det");
						String tempid = cursor.getString(i);
						if(tempid.equals(str)){
							db.close();
							return true;

						}
				}

			}

			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}
		return false;
	}
	
	@Override
	public void addIngredients(String str, JSONObject jsonObject) {

		SQLiteDatabase db=this.getWritableDatabase();

		try{

			ContentValues cValues=new ContentValues();

			cValues.put("url_ingredients",str);
			cValues.put("array_ingredients",jsonObject.toString());

			db.insert(TABLE_Ingredients,null,cValues);
			db.close();

		}catch (Exception e){
			Log.e("problem",""+e);

		}

	}
	
	@Override
	public JSONObject getAllIngredients(String id) {
		SQLiteDatabase db=this.getReadableDatabase();
		
		try{

			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_Ingredients+" WHERE url_ingredients" + " = ?",new String[]{id});
			int count = cursor.getCount();
			
			if(count>0){
			
				while (cursor.moveToNext()) {
						int i = cursor.getColumnIndex("url_ingredients");
						String tempid = cursor.getString(i);
						if(tempid.equals(id)){
							i = cursor.getColumnIndex("array_ingredients");
							String arry = cursor.getString(i);
							JSONObject item = new JSONObject(arry);
							db.close();					
							return item;

						}
				}
			
			}
			
			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}


		
		
		
		return null;
	}


	@Override
	public boolean isIngredientsCount(String str){
		SQLiteDatabase db=this.getReadableDatabase();
		try{

			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_Ingredients,null);
			int count = cursor.getCount();

			if(count>0){
				while (cursor.moveToNext()) {
						int i = cursor.getColumnIndex("url_ingredients");
						String tempid = cursor.getString(i);
						if(tempid.equals(str)){
							db.close();
							return true;

						}
				}

			}

			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}
		return false;
	}
	
	
	
	
	
	@Override	
	public void addDirection(FoodItem item) {
		
		SQLiteDatabase db=this.getWritableDatabase();

		try{

			ContentValues cValues=new ContentValues();

			cValues.put("array_direction",item.getTitle());

			db.insert(TABLE_Direction,null,cValues);
			db.close();

		}catch (Exception e){
			Log.e("problem",""+e);

		}
	}

	@Override
	public ArrayList<FoodItem> getAllDirection() {
		
		SQLiteDatabase db=this.getReadableDatabase();
		ArrayList<FoodItem> ITEM = null;
		try{
			 ITEM = new ArrayList<FoodItem>();
			Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_Direction,null);

			if (cursor.moveToFirst()){
				do {
					FoodItem item=new FoodItem();
					item.setId(cursor.getInt(0));
					item.setTitle(cursor.getString(1));
					ITEM.add(item);
		
				}while (cursor.moveToNext());

			}
			db.close();

		}catch (Exception e){
			Log.e("error",""+e);
		}


		return ITEM;
	}
	
	@Override
	public int getDirectionCount() {
		
		SQLiteDatabase db=this.getReadableDatabase();

		try{

			String query = "SELECT * FROM " + TABLE_Direction;
			Cursor cursor = db.rawQuery(query,null);
			int count = cursor.getCount();
			db.close();
			return count;

		} catch (Exception e) {
			Log.e("error",""+e);
		}


		return 0;
		
		
	}	
}
