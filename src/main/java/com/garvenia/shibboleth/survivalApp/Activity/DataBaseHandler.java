/*
 * Keeps the app's local SQLite database. onCreate builds ten tables and onUpgrade drops seven of
 * them before rebuilding. Food categories go into main_cat through addCategory and food items go
 * into item_table through addItem. Both tables link through the _state column: a category's
 * mSubCat and an item's slug are stored there, so getCategoryitem lists categories,
 * getAllItem(slug) fetches a category's items and getDetail narrows them by name. Other tables
 * pair a key text with JSON text, read back as a JSONObject. Most methods open the database, run
 * one statement and close it; selectQuery instead keeps its database in a field between calls.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garvenia.shibboleth.survivalApp.Model.FoodCategoryModalClass;

import java.util.ArrayList;

import org.json.JSONObject;

public class DataBaseHandler extends SQLiteOpenHelper implements Listener {

    DataBaseHandler handler;
    /**
     * Used only by selectQuery, which keeps the last database it opened here so it can close it
     * before opening a new one.
     */
    SQLiteDatabase sqlDatabase;

    public static final String DB_NAME = "Shibboleth.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on installs that were created with
     * a lower version.
     */
    public static final int DB_VERSION = 6;
    public static final String TABLE_NAME = "item_table";
    private static final String TABLE_RECIPE = "recipe_table";
    private static final String TABLE_RESTURANT = "rest_table";

    public static final String TABLE_CATEGORY = "main_cat";
    public static final String TABLE_RECIPEDETAIL_ForJson = "recipe_detail";
    public static final String TABLE_RESTDETAIL_ForJson = "rest_detail";
    public static final String TABLE_REST_ForJson = "_detail";
    public static final String TABLE_Ingredients = "_Ingredients";
    public static final String TABLE_Direction = "_Direction";
    public static final String TABLE_DETAIL_ForJson = "det_cat";

    private final String KEY_ID = "_id";

    public final String KEY_TITLE = "_name";
    public final String KEY_SUB_TITLE = "_subTitle";
    public final String KEY_RES_URI = "_state";
    public final String KEY_IMAGE = "_image";

    private final String KEY_NAME = "name";
    private final String KEY_CARBOHYDRATE = "carbohydrate";
    private final String KEY_DESCRIPTION = "des";
    private final String KEY_FIBER = "fiber";
    private final String KEY_DISPLAY_NAME = "displayname";
    private final String KEY_F = "f";
    private final String KEY_POINTS = "points";
    private final String KEY_PORTION_SIZE = "portion_size";
    private final String KEY_SERVING_SIZE = "serving_size";
    private final String KEY_SUGARS = "sugars";
    private static final String KEY_DETAIL_IMAGE = "image";
    private static final String KEY_TOTAL_SERVING_CALORIES = "total_serving_calories";


    /**
     * The column order fixes the positional indexes that getAllItem and getDetail read. _id is 0,
     * _name 1, _subTitle 2, _state 3 and _image 4; name is 5, and so on up to image at 15 and
     * total_serving_calories at 16. Inserting a column anywhere shifts every index after it.
     */
    String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_ID + " INTEGER PRIMARY KEY,"
            + KEY_TITLE + " TEXT ,"
            + KEY_SUB_TITLE + " TEXT,"
            + KEY_RES_URI + " TEXT,"
            + KEY_IMAGE + " TEXT,"

            + KEY_NAME + " TEXT,"
            + KEY_CARBOHYDRATE + " TEXT,"
            + KEY_DESCRIPTION + " TEXT,"
            + KEY_FIBER + " TEXT,"
            + KEY_DISPLAY_NAME + " TEXT,"
            + KEY_F + " TEXT,"
            + KEY_POINTS + " TEXT,"
            + KEY_PORTION_SIZE + " TEXT,"
            + KEY_SERVING_SIZE + " TEXT,"
            + KEY_SUGARS + " TEXT,"
            + KEY_DETAIL_IMAGE + " TEXT,"
            + KEY_TOTAL_SERVING_CALORIES + " TEXT" + ")";

    String CREATE_TABLE_RECIPE = "CREATE TABLE IF NOT EXISTS " + TABLE_RECIPE + " ("
            + KEY_ID + " INTEGER PRIMARY KEY,"
            + KEY_TITLE + " TEXT,"
            + KEY_RES_URI + " TEXT" + ")";

    String CREATE_TABLE_RESTURANT = "CREATE TABLE IF NOT EXISTS " + TABLE_RESTURANT + " ("
            + KEY_ID + " INTEGER PRIMARY KEY,"
            + KEY_TITLE + " TEXT,"
            + KEY_RES_URI + " TEXT,"
            + KEY_IMAGE + " TEXT" + ")";

    /**
     * The category table. Its five columns are read by index, with _state at 3 and _image at 4.
     */
    String CREATE_FOODForJson = "CREATE TABLE IF NOT EXISTS " + TABLE_CATEGORY + " ("
            + KEY_ID + " INTEGER PRIMARY KEY,"
            + KEY_TITLE + " TEXT,"
            + KEY_SUB_TITLE + " TEXT,"
            + KEY_RES_URI + " TEXT,"
            + KEY_IMAGE + " TEXT" + ")";

    /**
     * Each table of this shape holds one key text column and one column of JSON text.
     * getAllIngredients reads _Ingredients rows this way.
     */
    String CREATE_RESTForJson = "CREATE TABLE IF NOT EXISTS " + TABLE_REST_ForJson + " (url_rest TEXT, "
            + " array_rest  TEXT" + ")";

    String CREATE_Ingredients = "CREATE TABLE IF NOT EXISTS " + TABLE_Ingredients + " (url_ingredients TEXT, "
            + " array_ingredients  TEXT" + ")";

    String CREATE_Direction = "CREATE TABLE IF NOT EXISTS " + TABLE_Direction + " (url_direction TEXT, "
            + " array_direction TEXT" + ")";

    String CREATE_DetailForJson = "CREATE TABLE IF NOT EXISTS " + TABLE_DETAIL_ForJson + " ("
            + KEY_ID + " INTEGER PRIMARY KEY,"

            + KEY_NAME + " TEXT,"
            + KEY_CARBOHYDRATE + " TEXT,"
            + KEY_DESCRIPTION + " TEXT,"
            + KEY_FIBER + " TEXT,"
            + KEY_DISPLAY_NAME + " TEXT,"
            + KEY_F + " TEXT,"
            + KEY_POINTS + " TEXT,"
            + KEY_PORTION_SIZE + " TEXT,"
            + KEY_SERVING_SIZE + " TEXT,"
            + KEY_SUGARS + " TEXT,"
            + KEY_DETAIL_IMAGE + " TEXT,"
            + KEY_TOTAL_SERVING_CALORIES + " TEXT" + ")";

    String CREATE_RECIPEDetailForJson = "CREATE TABLE IF NOT EXISTS " + TABLE_RECIPEDETAIL_ForJson + " (url_reci_det TEXT, "
            + " array_reci_det  TEXT" + ")";

    String CREATE_RESTDetailForJson = "CREATE TABLE IF NOT EXISTS " + TABLE_RESTDETAIL_ForJson + " (url_rest_det TEXT, "
            + " array_rest_det  TEXT" + ")";

    String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    String DROP_TABLE_RECIPE = "DROP TABLE IF EXISTS " + TABLE_RECIPE;

    String DROP_TABLE_RESTURANT = "DROP TABLE IF EXISTS " + TABLE_RESTURANT;


    String DROP_TABLE_Ingredients = "DROP TABLE IF EXISTS " + TABLE_Ingredients;

    String DROP_TABLE_Direction = "DROP TABLE IF EXISTS " + TABLE_Direction;

    String DROP_TABLE_CATEGORY = "DROP TABLE IF EXISTS " + TABLE_CATEGORY;

    String DROP_TABLE_REST_ForJson = "DROP TABLE IF EXISTS " + TABLE_REST_ForJson;

    String DROP_DETAIL_ForJson = "DROP TABLE IF EXISTS " + TABLE_DETAIL_ForJson;

    String DROP_RECIPEDETAIL_ForJson = "DROP TABLE IF EXISTS " + TABLE_RECIPEDETAIL_ForJson;

    String DROP_RESTDETAIL_ForJson = "DROP TABLE IF EXISTS " + TABLE_RESTDETAIL_ForJson;

    /**
     * Only applicationContext is passed on; the context, name and version arguments are ignored in
     * favour of DB_NAME and DB_VERSION.
     */
    public DataBaseHandler(Context context, String name,
                           Context applicationContext, int version) {
        super(applicationContext, DB_NAME, null, DB_VERSION);
    }

    /**
     * Every statement uses IF NOT EXISTS, so a second run against an existing file only adds the
     * tables that are missing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_TABLE_RECIPE);
        db.execSQL(CREATE_TABLE_RESTURANT);

        db.execSQL(CREATE_Ingredients);
        db.execSQL(CREATE_Direction);

        db.execSQL(CREATE_FOODForJson);
        db.execSQL(CREATE_RESTForJson);

        db.execSQL(CREATE_DetailForJson);
        db.execSQL(CREATE_RECIPEDetailForJson);
        db.execSQL(CREATE_RESTDetailForJson);
    }

    /**
     * _detail, recipe_detail and rest_detail are not dropped. Because onCreate skips tables that
     * exist, those three tables keep their rows across an upgrade, while the other seven are
     * emptied and recreated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL(DROP_TABLE);
        database.execSQL(DROP_TABLE_RECIPE);
        database.execSQL(DROP_TABLE_RESTURANT);

        database.execSQL(DROP_TABLE_Ingredients);
        database.execSQL(DROP_TABLE_Direction);

        database.execSQL(DROP_TABLE_CATEGORY);
        database.execSQL(DROP_DETAIL_ForJson);
        onCreate(database);
    }

    /**
     * Inserts one category row. Any exception is logged and the row is simply not stored.
     */
    @Override
    public void addCategory(FoodCategoryModalClass data) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_TITLE, data.getTitle());
            values.put(KEY_SUB_TITLE, data.getSubTitle());
            // mSubCat goes into _state, which getAllItem(slug) later compares with the slug each
            // item stored under the same column.
            values.put(KEY_RES_URI, data.getmSubCat());
            values.put(KEY_IMAGE, data.getImage());
            // inserting Row
            db.insert(TABLE_CATEGORY, null, values);
            // SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing,
            // and that result is not checked here.
            db.close();
        } catch (Exception ex) {
            Log.e("problem", "" + ex);
        }
    }

    /**
     * Inserts one item row with all seventeen columns except _id, which SQLite assigns as the
     * integer primary key.
     */
    @Override
    public void addItem(FoodCategoryModalClass data) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_TITLE, data.getTitle());
            values.put(KEY_SUB_TITLE, data.getSubTitle());
            // The slug is stored in _state so that items can be selected by category through
            // getAllItem(slug) and getDetail.
            values.put(KEY_RES_URI, data.getSlug());
            values.put(KEY_IMAGE, data.getImage());

            values.put(KEY_NAME, data.getDetailname());
            values.put(KEY_CARBOHYDRATE, data.getCarbohydrate());
            values.put(KEY_DESCRIPTION, data.getDescription());
            values.put(KEY_FIBER, data.getDietary_fiber());
            // displayname holds the food categories text and f holds the subcategory id for item
            // rows; SaveJsonDelCat maps these two columns differently.
            values.put(KEY_DISPLAY_NAME, data.getFoodCategories());
            values.put(KEY_F, data.getMsubcatid());
            values.put(KEY_POINTS, data.getPoints());
            values.put(KEY_PORTION_SIZE, data.getPortion_size());
            values.put(KEY_SERVING_SIZE, data.getServing_size());
            values.put(KEY_SUGARS, data.getSugars());
            values.put(KEY_TOTAL_SERVING_CALORIES, data.getTotal_serving_calories());
            // getmResource_ui is stored in the image column, index 15, which the readers put back
            // through setmResource_ui.
            values.put(KEY_DETAIL_IMAGE, data.getmResource_ui());
            // inserting Row
            db.insert(TABLE_NAME, null, values);
            db.close();
        } catch (Exception ex) {
            Log.e("problem", "" + ex);
        }
    }

    /**
     * Returns every category in the order SQLite yields them. If an exception occurs, it returns
     * the entries added so far, not null, because the list is created before the query.
     */
    @Override
    public ArrayList<FoodCategoryModalClass> getCategoryitem() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FoodCategoryModalClass> userArray = null;
        try {
            userArray = new ArrayList<>();
            String selectQuery = "SELECT * FROM " + TABLE_CATEGORY;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    FoodCategoryModalClass data = new FoodCategoryModalClass();
                    data.setId(cursor.getInt(0));
                    data.setTitle(cursor.getString(1));
                    data.setSubTitle(cursor.getString(2));

                    // The _state value is copied into both mSubCat and slug, so callers can pass
                    // either one to getAllItem(slug).
                    data.setmSubCat(cursor.getString(3));
                    data.setSlug(cursor.getString(3));
                    data.setImage(cursor.getString(4));
                    userArray.add(data);
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception ex) {
            Log.e("error", "" + ex);
        }
        return userArray;
    }

    @Override
    public ArrayList<FoodCategoryModalClass> getSlug() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FoodCategoryModalClass> userArray = null;
        try {
            userArray = new ArrayList<>();
            String selectQuery = "SELECT * FROM " + TABLE_CATEGORY;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    FoodCategoryModalClass data = new FoodCategoryModalClass();
                    data.setId(cursor.getInt(0));
                    data.setmSubCat(cursor.getString(3));
                    userArray.add(data);
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception ex) {
            Log.e("error", "" + ex);
        }
        return userArray;
    }

    @Override
    public ArrayList<FoodCategoryModalClass> getAllItem(String slug) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FoodCategoryModalClass> userArray = null;
        try {
            userArray = new ArrayList<>();
            String selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE _state=?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(slug)});
            if (cursor != null) {
                cursor.moveToFirst();
                do {
                    FoodCategoryModalClass data = new FoodCategoryModalClass();
                    data.setId(cursor.getInt(0));
                    data.setmSubCat(cursor.getString(3));
                    data.setDetailname(cursor.getString(5));
                    data.setTitle(cursor.getString(1));
                    data.setSlug(cursor.getString(3));
                    data.setImage(cursor.getString(4));

                    // Indexes are written as offsets from name at 5; for example, 5 + 6 = 11 is
                    // points and 5 + 11 = 16 is total_serving_calories.
                    data.setCarbohydrate(cursor.getString(5 + 1));
                    data.setDescription(cursor.getString(5 + 2));
                    data.setDietary_fiber(cursor.getString(5 + 3));
                    data.setFoodCategories(cursor.getString(5 + 4));
                    data.setMsubcatid(cursor.getString(5 + 5));
                    data.setPoints(cursor.getString(5 + 6));
                    data.setPortion_size(cursor.getString(5 + 7));
                    data.setServing_size(cursor.getString(5 + 8));
                    data.setSugars(cursor.getString(5 + 9));
                    data.setmResource_ui(cursor.getString(5 + 10));
                    data.setTotal_serving_calories(cursor.getString(5 + 11));
                    userArray.add(data);
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception ex) {
            Log.e("error", "" + ex);
        }
        return userArray;
    }

    @Override
    public ArrayList<FoodCategoryModalClass> getAllItem() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FoodCategoryModalClass> userArray = null;
        try {
            userArray = new ArrayList<>();
            String selectQuery = "SELECT * FROM " + TABLE_NAME;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                cursor.moveToFirst();
                do {
                    FoodCategoryModalClass data = new FoodCategoryModalClass();
                    data.setId(cursor.getInt(0));
                    data.setTitle(cursor.getString(1));
                    data.setSlug(cursor.getString(3));
                    data.setImage(cursor.getString(4));

                    data.setSlug(cursor.getString(3));
                    data.setDetailname(cursor.getString(5));
                    data.setCarbohydrate(cursor.getString(5 + 1));
                    data.setDescription(cursor.getString(5 + 2));
                    data.setDietary_fiber(cursor.getString(5 + 3));
                    data.setFoodCategories(cursor.getString(5 + 4));
                    data.setMsubcatid(cursor.getString(5 + 5));
                    data.setPoints(cursor.getString(5 + 6));
                    data.setPortion_size(cursor.getString(5 + 7));
                    data.setServing_size(cursor.getString(5 + 8));
                    data.setSugars(cursor.getString(5 + 9));
                    data.setmResource_ui(cursor.getString(5 + 10));
                    data.setTotal_serving_calories(cursor.getString(5 + 11));
                    userArray.add(data);
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception ex) {
            Log.e("error", "" + ex);
        }
        return userArray;
    }

    @Override
    public ArrayList<FoodCategoryModalClass> getDetail(String name, String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FoodCategoryModalClass> userArray = null;
        try {
            userArray = new ArrayList<>();
            String selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE name=?" + " and _state=?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(name), String.valueOf(id)});
            if (cursor.moveToFirst()) {
                do {
                    FoodCategoryModalClass data = new FoodCategoryModalClass();
                    data.setId(cursor.getInt(0));
                    data.setTitle(cursor.getString(1));
                    data.setSubTitle(cursor.getString(2));
                    data.setSlug(cursor.getString(3));
                    data.setImage(cursor.getString(4));

                    // Offsets here start from _image at 4, so 4 + 1 reaches the same name column
                    // at 5 that getAllItem reads as 5.
                    data.setName(cursor.getString(4 + 1));
                    data.setCarbohydrate(cursor.getString(4 + 2));
                    data.setDescription(cursor.getString(4 + 3));
                    data.setDietary_fiber(cursor.getString(4 + 4));
                    data.setFoodCategories(cursor.getString(4 + 5));
                    data.setMsubcatid(cursor.getString(4 + 6));
                    data.setPoints(cursor.getString(4 + 7));
                    data.setPortion_size(cursor.getString(4 + 8));
                    data.setServing_size(cursor.getString(4 + 9));
                    data.setSugars(cursor.getString(4 + 10));

                    data.setmResource_ui(cursor.getString(4 + 11));
                    data.setTotal_serving_calories(cursor.getString(4 + 12));
                    userArray.add(data);
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception ex) {
            Log.e("error", "" + ex);
        }
        return userArray;
    }

    @Override
    public ArrayList<FoodCategoryModalClass> delSubCategories(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE _state=?", new Object[]{String.valueOf(id)});
        db.close();
        return null;
    }

    /**
     * Counts rows by loading every row of item_table. It returns 0 when the query throws.
     */
    @Override
    public int getItemCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String countQuery = "SELECT * FROM " + TABLE_NAME;
            Cursor cursor = db.rawQuery(countQuery, null);
            int count = cursor.getCount();
            db.close();
            return count;
        } catch (Exception ex) {
            Log.e("error", "" + ex);
            return 0;
        }
    }

    @Override
    public void SaveJsonSubCat(FoodCategoryModalClass models) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            db.close();
        } catch (Exception ex) {
            Log.e("problem", "" + ex);
        }
    }

    /**
     * Runs a raw query and returns its cursor, or null if opening or querying throws. The cursor
     * stays readable only until the next selectQuery call, because that call closes sqlDatabase
     * first.
     */
    public Cursor selectQuery(String queryString) {
        Cursor cursor = null;
        try {
            if (sqlDatabase != null && sqlDatabase.isOpen()) {
                sqlDatabase.close();
            }
            sqlDatabase = getWritableDatabase();
            cursor = sqlDatabase.rawQuery(queryString, null);
        } catch (Exception e) {
            System.out.println("DATABASE ERROR " + e);
        }
        return cursor;
    }

    /**
     * Looks up one row by its url and parses that row's array column as a JSON object. It returns
     * null when no row matches or when any step throws.
     */
    @Override
    public JSONObject GetSubCat(String url) {
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String selectQuery = "SELECT * FROM " + TABLE_CATEGORY + " WHERE url" + " = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(url)});
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String urlValue = cursor.getString(cursor.getColumnIndex("url"));
                    if (urlValue.equals(url)) {
                        String arrayValue = cursor.getString(cursor.getColumnIndex("array"));
                        JSONObject jsonObject = new JSONObject(arrayValue);
                        db.close();
                        return jsonObject;
                    }
                }
            }
            db.close();
        } catch (Exception ex) {
            Log.e("error", "" + ex);
        }
        return null;
    }

    /**
     * Collects the _name of every category row. An empty table gives an empty list.
     */
    public ArrayList<String> getSearch() {
        SQLiteDatabase mydatabase = this.getReadableDatabase();
        ArrayList<String> classname_array = new ArrayList<>();
        Cursor cursors = mydatabase.query(TABLE_CATEGORY, null, null, null, null, null, null);
        if (cursors != null && cursors.getCount() > 0) {
            cursors.moveToFirst();
            do {
                classname_array.add(cursors.getString(cursors.getColumnIndex(KEY_TITLE)));
            } while (cursors.moveToNext());
        }
        cursors.close();
        mydatabase.close();

        return classname_array;
    }

    /**
     * Returns a cursor over the _name and _subTitle of the category with the given _id. The
     * database is left open so the cursor can be read, and the caller must close the cursor.
     */
    public Cursor getCategoryDescription(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] name = new String[]{String.valueOf(id)};

        return db.query(
                TABLE_CATEGORY,
                new String[]{KEY_TITLE, KEY_SUB_TITLE}, KEY_ID + "=?", name, null, null, null
        );

    }

    /**
     * Returns true at the first row whose url column equals url, and false when no row does or
     * when reading throws.
     */
    @Override
    public boolean isItemAvailable(String url) {
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String selectQuery = "SELECT * FROM " + TABLE_CATEGORY;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String urlValue = cursor.getString(cursor.getColumnIndex("url"));
                    if (urlValue.equals(url)) {
                        db.close();
                        return true;
                    }
                }
            }
            db.close();
        } catch (Exception ex) {
            Log.e("error", "" + ex);
        }
        return false;
    }

    @Override
    public void SaveJsonDelCat(FoodCategoryModalClass models) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_NAME, models.getDetailname());
            values.put(KEY_CARBOHYDRATE, models.getCarbohydrate());
            values.put(KEY_DESCRIPTION, models.getDescription());
            values.put(KEY_FIBER, models.getDietary_fiber());
            values.put(KEY_DISPLAY_NAME, models.getName());
            values.put(KEY_F, models.getImgurl());
            values.put(KEY_POINTS, models.getPoints());
            values.put(KEY_PORTION_SIZE, models.getPortion_size());
            values.put(KEY_SERVING_SIZE, models.getServing_size());
            values.put(KEY_SUGARS, models.getSugars());
            values.put(KEY_TOTAL_SERVING_CALORIES, models.getTotal_serving_calories());
            values.put(KEY_DETAIL_IMAGE, models.getDetailimage());
            db.insert(TABLE_DETAIL_ForJson, null, values);
            db.close();
        } catch (Exception ex) {
            Log.e("problem", "" + ex);
        }
    }

    /**
     * Finds the _Ingredients row whose url_ingredients equals id and parses its array_ingredients
     * text as a JSONObject. It returns null when no row matches or when the text does not parse.
     */
    public JSONObject getAllIngredients(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String selectQuery = "SELECT * FROM " + TABLE_Ingredients + " WHERE "
                    + "url_ingredients" + " = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
            if (cursor.getCount() > 0) {
                // A fresh cursor sits before the first row, so the first moveToNext lands on row 0
                // and no row is skipped.
                while (cursor.moveToNext()) {
                    String urlValue = cursor.getString(cursor.getColumnIndex("url_ingredients"));
                    if (urlValue.equals(id)) {
                        String arrayValue = cursor.getString(cursor.getColumnIndex("array_ingredients"));
                        JSONObject jsonObject = new JSONObject(arrayValue);
                        db.close();
                        return jsonObject;
                    }
                }
            }
            db.close();
        } catch (Exception ex) {
            Log.e("error", "" + ex);
        }
        return null;
    }
}
