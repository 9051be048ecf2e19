/*
 * Copies a prebuilt SQLite file from the app's assets to a caller-given directory, then writes and
 * reads three record kinds: recipes, restaurant products and grocery items. Each kind has a main
 * table and child tables that hold list values, joined on the same id column. Every insert and get
 * method opens the file at myPath itself with SQLiteDatabase.openDatabase, does its work, and
 * closes it again; SQLiteOpenHelper's own create and upgrade hooks are left empty. The
 * two-argument constructor must be used, and prepareDataBase called, before any insert or get,
 * because only that constructor sets myPath and myContext.
 */
package com.garvenia.shibboleth.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garvenia.shibboleth.repsone.utils.Custom;
import com.garvenia.shibboleth.repsone.utils.GroceryListItems;
import com.garvenia.shibboleth.repsone.utils.GroceryModel;
import com.garvenia.shibboleth.repsone.utils.RecipeListItems;
import com.garvenia.shibboleth.repsone.utils.RestaurantProductItems;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Helper whose table and column names live in public string fields. The insert methods and the
 * read queries share these fields, so changing one field changes both sides at once.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {

    /**
     * Passed to the superclass; because onUpgrade is empty, raising this number alters no schema
     * here.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Log tag used only by prepareDataBase.
     */
    private static final String TAG = "DatabaseHelper";
    /**
     * Used both as the file name under myPath and as the asset name under "database/", so the
     * copied file keeps the same name.
     */
    private static final String DATABASE_NAME = "shibboleth.db";
    /**
     * Public, non-final table and column names; they are concatenated straight into the SELECT
     * strings in the get methods as well as used as ContentValues keys.
     */
    public String Table_restaurantproduct = "restaurantproduct";
    public String Table_restaurantproduct_categories = "restaurantproduct_categories";
    public String id = "id";
    public String name = "name";
    public String points = "points";
    public String description = "description";
    public String approve = "approve";
    public String image = "image";
    public String modified_at = "modified_at";
    public String resource_uri = "resource_uri";
    public String video = "video";
    /**
     * The rest_* columns hold one restaurant's fields flattened into each restaurantproduct row
     * rather than in a separate table.
     */
    public String rest_id = "rest_id";
    public String rest_image = "rest_image";
    public String rest_modified_at = "rest_modified_at";
    public String rest_name = "rest_name";
    public String rest_resource_uri = "rest_resource_uri";
    public String rest_slug = "rest_slug";
    /**
     * The cat_* columns belong to restaurantproduct_categories; cat_name and cat_slug are also
     * reused by groceryitem_categories.
     */
    public String cat_id = "cat_id";
    public String cat_display_name = "cat_display_name";
    public String cat_description = "cat_description";
    public String cat_image = "cat_image";
    public String cat_modified_at = "cat_modified_at";
    public String cat_name = "cat_name";
    public String cat_slug = "cat_slug";
    public String cat_resource_uri = "cat_resource_uri";
    public String cat_sort_order = "cat_sort_order";
    public String Table_recipe = "recipe";
    public String Table_recipedirections = "recipe_directions";
    public String Table_recipefoodcategory = "recipe_food_category";
    public String Table_recipeingredients = "recipe_ingredients";
    public String cook_time = "cook_time";
    public String period_of_time = "period_of_time";
    public String preheat_temp = "preheat_temp";
    public String serving_notes = "serving_notes";
    public String serving_size = "serving_size";
    public String direction_name = "direction_name";
    public String food_category_name = "food_category_name";
    /**
     * Column in recipe_food_category holding the slug paired with each food category name.
     */
    public String food_slugList = "food_slugList";
    public String ingredients_name = "ingredients_name";
    public String Table_groceryitem = "groceryitem";
    public String Table_groceryitemcategories = "groceryitem_categories";
    public String Table_groceryitemtraits = "groceryitem_traits";
    public String sodium = "sodium";
    public String carbohydrate = "carbohydrate";
    public String cholesterol = "cholesterol";
    public String created_at = "created_at";
    public String dietary_fiber = "dietary_fiber";
    public String display_name = "display_name";
    public String fat_calories = "fat_calories";
    public String meta_obj = "meta_obj";
    public String portion_size = "portion_size";
    public String product = "product";
    public String protein = "protein";
    public String slug = "slug";
    public String sugar_alcohol = "sugar_alcohol";
    public String sugars = "sugars";
    public String total_fat = "total_fat";
    public String total_serving_calories = "total_serving_calories";
    public String trait_name = "trait_name";
    public String cat_desc = "cat_desc";
    public String sort_order = "sort_order";
    /**
     * Full file path, set only by the two-argument constructor; every open and the asset copy use
     * it.
     */
    private String myPath;

    // Database object for database operations
    private SQLiteDatabase myDataBase;

    // Context of the application using the database.
    private Context myContext;

    // only context
    public DatabaseOpenHelper(Context context) {
        // Leaves myContext and myPath null, so this form cannot drive prepareDataBase or the
        // insert and get methods, which all need myPath.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public DatabaseOpenHelper(Context context, String mPath) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        // For a directory "dir" this yields "dir/shibboleth.db", the file that copyDataBase writes
        // and every later openDatabase call opens.
        this.myPath = mPath + "/" + DATABASE_NAME;

    }

    /**
     * Copies the bundled database from the assets to myPath, overwriting
     * any existing file.
     */
    public void prepareDataBase() throws IOException {

        // Both branches run the same copy, so the existence check only chooses the log line; an
        // existing file is replaced with the asset copy every time this runs.
        boolean dbExist = checkDataBase();
        if (dbExist) {
            Log.d(TAG, "Database exists.");
            try {
                copyDataBase();
            } catch (IOException e) {
                // The IOException from the copy is caught and logged here, so it does not leave
                // prepareDataBase through its throws clause.
                Log.e(TAG, e.getMessage());
            }
        } else {
            Log.d(TAG, "Database not exists.");
            try {
                copyDataBase();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Checks whether the database file exists at myPath.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {

        // Stays false when no file exists at myPath.
        boolean exists = false;

        try {
            // Only tests that a file exists at the path; it does not open the file or check that
            // it is a valid database.
            exists = new File(myPath).exists();
        } catch (SQLiteException e) {

            // database doesn't exist yet.

        }
        return exists;
    }

    /**
     * Copies the database from the assets folder to myPath by transferring
     * the byte stream.
     */
    private void copyDataBase() throws IOException {

        // Path to the target db file
        OutputStream myOutput = new FileOutputStream(myPath);

        // Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open("database/" + DATABASE_NAME);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        // Holds the byte count of each read; for a 2500-byte asset the loop writes 1024, 1024,
        // then 452 bytes.
        int length;
        // read returns -1 at end of stream, which ends the loop.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myOutput.flush();
        // The streams are closed only when the copy finishes; an exception thrown earlier skips
        // these closes.
        myOutput.close();
        myInput.close();

    }

    /**
     * Empty because the schema comes from the copied asset file, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {

    }

    /**
     * Empty: nothing migrates the schema between versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    // insert recipes into the database
    public boolean insertRecipes(ArrayList<RecipeListItems> list) {
        // Opens a new read-write connection on each call and stores it in the shared myDataBase
        // field. The method closes it before returning, so the field does not hold an open handle
        // between calls.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);

        // Each row is a separate insert with no enclosing transaction, so a failure partway leaves
        // the earlier rows in place. insert's result, -1 on error, is ignored, and the method
        // returns true in every case.
        for (RecipeListItems recipeitems : list) {
            Log.e("db_log_itemName", "---" + recipeitems.getName());
            ContentValues values = new ContentValues();
            // The recipe id is also written to every child row below; the get methods rely on it
            // to find that recipe's directions, categories and ingredients.
            values.put(id, recipeitems.getId());
            values.put(name, recipeitems.getName());
            values.put(points, recipeitems.getPoints());
            values.put(description, recipeitems.getDescription());
            values.put(cook_time, recipeitems.getCook_time());
            values.put(image, recipeitems.getImage());
            values.put(period_of_time, recipeitems.getPeriod_of_time());
            values.put(resource_uri, recipeitems.getResource_uri());
            values.put(preheat_temp, recipeitems.getPreheat_temp());
            values.put(serving_notes, recipeitems.getServing_notes());
            values.put(serving_size, recipeitems.getServing_size());

            myDataBase.insert(Table_recipe, null, values);

            //directions
            for (String directionname : recipeitems.getDirectionsList()) {
                values = new ContentValues();
                values.put(id, recipeitems.getId());
                values.put(direction_name, directionname);
                myDataBase.insert(Table_recipedirections, null, values);
            }

            ArrayList<String> food_categoryList = recipeitems.getFood_categoryList();
            ArrayList<String> foodSlugList = recipeitems.getFoodSlugList();

            // Category names and slugs are paired by index, so the slug list needs at least as
            // many entries as the category list. Otherwise get(i) throws IndexOutOfBoundsException
            // after the main row has already been inserted.
            for (int i = 0; i < food_categoryList.size(); i++) {
                values = new ContentValues();
                values.put(id, recipeitems.getId());
                values.put(food_category_name, food_categoryList.get(i));
                values.put(food_slugList, foodSlugList.get(i));
                myDataBase.insert(Table_recipefoodcategory, null, values);
            }

            // One recipe_ingredients row per ingredient string.
            for (String ingredname : recipeitems.getIngredientsList()) {
                values = new ContentValues();
                values.put(id, recipeitems.getId());
                values.put(ingredients_name, ingredname);
                myDataBase.insert(Table_recipeingredients, null, values);
            }
        }

        Log.e("db_log", "insert into db rest_table finished");
        // Closes the connection opened at the start; myDataBase is reopened by the next call.
        myDataBase.close();
        return true;
    }


    // insert restaurant products into the database
    public boolean insertRestaurantProducts(
            ArrayList<RestaurantProductItems> list) {
        // Same open, insert and close pattern as insertRecipes, with no transaction and a result
        // that is always true.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);

        for (RestaurantProductItems restproditems : list) {
            Log.e("db_log_itemName", "---" + restproditems.getName());

            ContentValues values = new ContentValues();
            values.put(id, restproditems.getId());
            values.put(name, restproditems.getName());
            values.put(points, restproditems.getPoints());
            values.put(description, restproditems.getDescription());
            values.put(approve, restproditems.getApprove());
            values.put(image, restproditems.getImage());
            values.put(modified_at, restproditems.getModified_at());
            values.put(resource_uri, restproditems.getResource_uri());
            values.put(video, restproditems.getVideo());

            // Only the first restaurant in each product's list is stored, in the rest_* columns;
            // any further entries are not written. An empty list throws IndexOutOfBoundsException
            // here, before this product's row is inserted.
            values.put(rest_id, restproditems.getRestaurantList().get(0).getRest_id());
            values.put(rest_image, restproditems.getRestaurantList().get(0).getRest_image());
            values.put(rest_modified_at, restproditems.getRestaurantList().get(0).getRest_modified_at());
            values.put(rest_name, restproditems.getRestaurantList().get(0).getRest_name());
            values.put(rest_resource_uri, restproditems.getRestaurantList().get(0).getRest_resource_uri());
            values.put(rest_slug, restproditems.getRestaurantList().get(0).getRest_slug());

            myDataBase.insert(Table_restaurantproduct, null, values);

            // Each category object becomes one restaurantproduct_categories row keyed by the
            // product id.
            for (Custom custom : restproditems.getCategoriesList()) {

                values = new ContentValues();
                values.put(id, restproditems.getId());
                values.put(cat_id, custom.getCat_id());
                values.put(cat_display_name, custom.getCat_display_name());
                values.put(cat_description, custom.getCat_description());
                values.put(cat_image, custom.getCat_image());
                values.put(cat_modified_at, custom.getCat_modified_at());
                values.put(cat_name, custom.getCat_name());
                values.put(cat_slug, custom.getCat_slug());
                values.put(cat_resource_uri, custom.getCat_resource_uri());
                values.put(cat_sort_order, custom.getCat_sort_order());
                myDataBase.insert(Table_restaurantproduct_categories, null, values);

            }
        }

        Log.e("db_log", "insert into db rest_table finished");
        myDataBase.close();
        return true;
    }


    /**
     * Inserts grocery items the same way: one groceryitem row per item, then category and trait
     * rows keyed by the item id.
     */
    public boolean insertGroceryItems(ArrayList<GroceryListItems> list) {
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);

        for (GroceryListItems groditems : list) {
            Log.e("db_log_itemName", "---" + groditems.getName());


            ContentValues values = new ContentValues();
            values.put(id, groditems.getId());
            values.put(name, groditems.getName());
            values.put(points, groditems.getPoints());
            values.put(description, groditems.getDescription());
            values.put(image, groditems.getImage());
            values.put(modified_at, groditems.getModified_at());
            values.put(resource_uri, groditems.getResource_uri());
            values.put(serving_size, groditems.getServing_size());
            values.put(sodium, groditems.getSodium());
            values.put(carbohydrate, groditems.getCarbohydrate());
            values.put(cholesterol, groditems.getCholesterol());
            values.put(created_at, groditems.getCreated_at());
            values.put(dietary_fiber, groditems.getDietary_fiber());
            values.put(display_name, groditems.getDisplay_name());
            values.put(fat_calories, groditems.getFat_calories());
            values.put(meta_obj, groditems.getMeta_obj());
            values.put(portion_size, groditems.getPortion_size());
            values.put(product, groditems.getProduct());
            values.put(protein, groditems.getProtein());
            values.put(slug, groditems.getSlug());
            values.put(sugar_alcohol, groditems.getSugar_alcohol());
            values.put(sugars, groditems.getSugars());
            values.put(total_fat, groditems.getTotal_fat());
            values.put(total_serving_calories, groditems.getTotal_serving_calories());

            myDataBase.insert(Table_groceryitem, null, values);


            // The food-type list supplies cat_name and the slug list supplies cat_slug, paired by
            // index in the loop below. The slug list must therefore be at least as long as the
            // food-type list.
            ArrayList<String> food_categoryList = groditems.getfoodTypeList();
            ArrayList<String> foodSlugList = groditems.getSlugList();
            groditems.getCategoryList();

            for (int i = 0; i < food_categoryList.size(); i++) {
                values = new ContentValues();
                values.put(id, groditems.getId());
                values.put(cat_name, food_categoryList.get(i));
                values.put(cat_slug, foodSlugList.get(i));
                myDataBase.insert(Table_groceryitemcategories, null, values);
            }

            // One groceryitem_traits row per trait string.
            for (String traitname : groditems.getTraits()) {
                values = new ContentValues();
                values.put(id, groditems.getId());
                values.put(trait_name, traitname);
                myDataBase.insert(Table_groceryitemtraits, null, values);
            }
        }

        Log.e("db_log", "insert into db rest_table finished");
        myDataBase.close();
        return true;
    }


    // get recipe item list from database
    public ArrayList<RecipeListItems> getRecipeListItems() {
        // Opens read-write for a read-only pass and closes the connection at the end, like the
        // insert methods.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);
        String selectQuery = "SELECT * from " + Table_recipe;
        // Reads every recipe row; the child tables are then queried once per recipe, giving 1 + 3N
        // queries for N recipes.
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        ArrayList<RecipeListItems> list = new ArrayList<RecipeListItems>();
        // looping through all rows and adding to list

        while (cursor.moveToNext()) {

            // Taken as an int, so the child queries built by concatenation below take the form
            // "... where id=42".
            int idId = cursor.getInt(cursor.getColumnIndex(id));

            //directions
            String directionquery = "SELECT * from " + Table_recipedirections + " where " + id + "=" + idId;
            Cursor cursor_direction = myDataBase.rawQuery(directionquery, null);
            ArrayList<String> direction_name_list = new ArrayList<String>();
            // Both branches close the cursor; a recipe with no direction rows gets an empty list,
            // not null.
            if (cursor_direction.getCount() > 0) {
                while (cursor_direction.moveToNext()) {
                    direction_name_list.add(cursor_direction.getString(cursor_direction.getColumnIndex(direction_name)));
                }
                cursor_direction.close();
            } else {
                cursor_direction.close();
            }

            ///FOODcategory
            String foodcategoryquery = "SELECT * from " + Table_recipefoodcategory + " where " + id + "=" + idId;
            Cursor cursor_foodcategory = myDataBase.rawQuery(foodcategoryquery, null);
            ArrayList<String> food_category_name_list = new ArrayList<String>();
            ArrayList<String> foodslug_list = new ArrayList<String>();

            // Names and slugs are read from the same row, so the two lists stay the same length
            // and index-aligned for the caller.
            if (cursor_foodcategory.getCount() > 0) {
                while (cursor_foodcategory.moveToNext()) {
                    food_category_name_list.add(cursor_foodcategory.getString(cursor_foodcategory.getColumnIndex(food_category_name)));
                    foodslug_list.add(cursor_foodcategory.getString(cursor_foodcategory.getColumnIndex(food_slugList)));
                }
                cursor_foodcategory.close();
            } else {
                cursor_foodcategory.close();
            }

            //ingredients
            String ingredientThead = "SELECT * from " + Table_recipeingredients + " where " + id + "=" + idId;
            Cursor cursor_ingredient = myDataBase.rawQuery(ingredientThead, null);
            ArrayList<String> ingredients_name_list = new ArrayList<String>();
            if (cursor_ingredient.getCount() > 0) {
                while (cursor_ingredient.moveToNext()) {
                    ingredients_name_list.add(cursor_ingredient.getString(cursor_ingredient.getColumnIndex(ingredients_name)));
                }
                cursor_ingredient.close();
            } else {
                cursor_ingredient.close();
            }


            // Arguments are positional and must follow the RecipeListItems constructor's parameter
            // order; points and id are passed as ints, the rest as strings.
            RecipeListItems RecipeListItem = new RecipeListItems(
                    cursor.getInt(cursor.getColumnIndex(points)),
                    idId,
                    cursor.getString(cursor.getColumnIndex(cook_time)),
                    cursor.getString(cursor.getColumnIndex(description)),
                    cursor.getString(cursor.getColumnIndex(period_of_time)),
                    cursor.getString(cursor.getColumnIndex(image)),
                    cursor.getString(cursor.getColumnIndex(preheat_temp)),
                    cursor.getString(cursor.getColumnIndex(period_of_time)),
                    cursor.getString(cursor.getColumnIndex(serving_notes)),
                    cursor.getString(cursor.getColumnIndex(serving_size)),
                    cursor.getString(cursor.getColumnIndex(name)),
                    cursor.getString(cursor.getColumnIndex(resource_uri)),
                    direction_name_list,
                    food_category_name_list,
                    ingredients_name_list,
                    foodslug_list
            );
            list.add(RecipeListItem);

        }
        // The database is closed before the main cursor, which is safe to do here only because
        // every row has already been copied into the list.
        myDataBase.close();
        cursor.close();
        Log.e("recipeListItems", list.size() + "--");
        return list;
    }

    /*
    * get grocery items from database
    * */
    public ArrayList<GroceryListItems> getGroceryItemsList() {
        // Same per-row pattern as getRecipeListItems, with two child queries per grocery item:
        // categories and traits.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);
        String selectQuery = "SELECT * from " + Table_groceryitem;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        ArrayList<GroceryListItems> list = new ArrayList<GroceryListItems>();
        // looping through all rows and adding to list

        while (cursor.moveToNext()) {
            int idId = cursor.getInt(cursor.getColumnIndex(id));

            //groceryitemcategories
            String categoriesquery = "SELECT * from " + Table_groceryitemcategories + " where " + id + "=" + idId;
            Cursor cursor_categories = myDataBase.rawQuery(categoriesquery, null);
            ArrayList<String> category_name_list = new ArrayList<String>();
            ArrayList<String> category_slug_list = new ArrayList<String>();
            // Passed to the GroceryListItems constructor empty; nothing in this method fills it.
            ArrayList<GroceryModel> groupname_list = new ArrayList<GroceryModel>();

            if (cursor_categories.getCount() > 0) {

                while (cursor_categories.moveToNext()) {
                    // cat_name and cat_slug come from the same row, so the two lists stay
                    // index-aligned, matching how insertGroceryItems wrote them.
                    category_name_list.add(cursor_categories.getString(cursor_categories.getColumnIndex(cat_name)));
                    category_slug_list.add(cursor_categories.getString(cursor_categories.getColumnIndex(cat_slug)));
                }
                cursor_categories.close();
            } else {
                cursor_categories.close();
            }

            //groceryitemtraits
            String traitthead = "SELECT * from " + Table_groceryitemtraits + " where " + id + "=" + idId;
            Cursor cursor_trait = myDataBase.rawQuery(traitthead, null);
            ArrayList<String> trait_list = new ArrayList<String>();
            if (cursor_trait.getCount() > 0) {
                while (cursor_trait.moveToNext()) {
                    trait_list.add(cursor_trait.getString(cursor_trait.getColumnIndex(trait_name)));
                }
                cursor_trait.close();
            } else {
                cursor_trait.close();
            }


            // Positional arguments in the GroceryListItems constructor's order; points and sodium
            // are read as ints, while the other nutrient columns are read as strings.
            GroceryListItems grocerylistitem = new GroceryListItems(
                    cursor.getInt(cursor.getColumnIndex(points)),
                    cursor.getInt(cursor.getColumnIndex(sodium)),
                    idId,
                    cursor.getString(cursor.getColumnIndex(carbohydrate)),
                    cursor.getString(cursor.getColumnIndex(cholesterol)),
                    cursor.getString(cursor.getColumnIndex(created_at)),
                    cursor.getString(cursor.getColumnIndex(description)),
                    cursor.getString(cursor.getColumnIndex(dietary_fiber)),
                    cursor.getString(cursor.getColumnIndex(display_name)),
                    cursor.getString(cursor.getColumnIndex(fat_calories)),
                    cursor.getString(cursor.getColumnIndex(image)),
                    cursor.getString(cursor.getColumnIndex(meta_obj)),
                    cursor.getString(cursor.getColumnIndex(modified_at)),
                    cursor.getString(cursor.getColumnIndex(name)),
                    cursor.getString(cursor.getColumnIndex(portion_size)),
                    cursor.getString(cursor.getColumnIndex(product)),
                    cursor.getString(cursor.getColumnIndex(protein)),
                    cursor.getString(cursor.getColumnIndex(resource_uri)),
                    cursor.getString(cursor.getColumnIndex(serving_size)),
                    cursor.getString(cursor.getColumnIndex(slug)),
                    cursor.getString(cursor.getColumnIndex(sugar_alcohol)),
                    cursor.getString(cursor.getColumnIndex(sugars)),
                    cursor.getString(cursor.getColumnIndex(total_fat)),
                    cursor.getString(cursor.getColumnIndex(total_serving_calories)),
                    category_slug_list,
                    category_name_list,
                    trait_list, groupname_list);

            list.add(grocerylistitem);

        }

        // Close order matches getRecipeListItems: database first, then the already-exhausted
        // cursor.
        myDataBase.close();
        cursor.close();
        Log.e("groceryListItems", list.size() + "--");

        return list;
    }

    /*
    * get restaurant product items from database
    * */
    public ArrayList<RestaurantProductItems> getRestaurantProductsList() {
        // Rebuilds restaurant products together with their category rows and the single flattened
        // restaurant.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);
        String selectQuery = "SELECT * from " + Table_restaurantproduct;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        ArrayList<RestaurantProductItems> list = new ArrayList<RestaurantProductItems>();
        // looping through all rows and adding to list

        while (cursor.moveToNext()) {

            int idId = cursor.getInt(cursor.getColumnIndex(id));

            //restaurantproduct_categories
            String categoriesquery = "SELECT * from " + Table_restaurantproduct_categories + " where " + id + "=" + idId;
            Cursor cursor_categories = myDataBase.rawQuery(categoriesquery, null);
            ArrayList<Custom> category_name_list = new ArrayList<Custom>();

            if (cursor_categories.getCount() > 0) {

                while (cursor_categories.moveToNext()) {
                    // Builds one category Custom per row with cat_id read as an int and
                    // cat_sort_order as a string. The argument order matches this Custom
                    // constructor, which differs from the six-argument one used below for the
                    // restaurant.
                    category_name_list.add(new Custom(
                            cursor_categories.getString(cursor_categories.getColumnIndex(cat_description)),
                            cursor_categories.getString(cursor_categories.getColumnIndex(cat_display_name)),
                            cursor_categories.getInt(cursor_categories.getColumnIndex(cat_id)),
                            cursor_categories.getString(cursor_categories.getColumnIndex(cat_image)),
                            cursor_categories.getString(cursor_categories.getColumnIndex(cat_modified_at)),
                            cursor_categories.getString(cursor_categories.getColumnIndex(cat_name)),
                            cursor_categories.getString(cursor_categories.getColumnIndex(cat_resource_uri)),
                            cursor_categories.getString(cursor_categories.getColumnIndex(cat_slug)),
                            cursor_categories.getString(cursor_categories.getColumnIndex(cat_sort_order))));
                }
                cursor_categories.close();
            } else {
                cursor_categories.close();
            }

            // Holds exactly one restaurant rebuilt from the rest_* columns, because
            // insertRestaurantProducts stored only the first one; a product saved with several
            // restaurants comes back with one.
            ArrayList<Custom> restaurantList = new ArrayList<Custom>();
            restaurantList.add(new Custom(
                    cursor.getInt(cursor.getColumnIndex(rest_id)),
                    cursor.getString(cursor.getColumnIndex(rest_image)),
                    cursor.getString(cursor.getColumnIndex(rest_modified_at)),
                    cursor.getString(cursor.getColumnIndex(rest_name)),
                    cursor.getString(cursor.getColumnIndex(rest_resource_uri)),
                    cursor.getString(cursor.getColumnIndex(rest_slug))));

            // Positional arguments: points and id as ints, then the product's string columns, the
            // category list and the one-element restaurant list.
            RestaurantProductItems restaurantproductitems = new RestaurantProductItems(
                    cursor.getInt(cursor.getColumnIndex(points)),
                    idId,
                    cursor.getString(cursor.getColumnIndex(description)),
                    cursor.getString(cursor.getColumnIndex(approve)),
                    cursor.getString(cursor.getColumnIndex(image)),
                    cursor.getString(cursor.getColumnIndex(modified_at)),
                    cursor.getString(cursor.getColumnIndex(name)),
                    cursor.getString(cursor.getColumnIndex(resource_uri)),
                    cursor.getString(cursor.getColumnIndex(video)),
                    category_name_list,
                    restaurantList);

            list.add(restaurantproductitems);

        }

        // Closes the database and then the cursor once all rows are read; the returned list holds
        // no reference to either.
        myDataBase.close();
        cursor.close();
        Log.e("restListItems", list.size() + "--");
        return list;
    }


}
