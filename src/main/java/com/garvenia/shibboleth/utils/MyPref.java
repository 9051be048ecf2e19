/*
 * Persists the signed-in user's login flags, API key, profile, membership and phase in one private
 * SharedPreferences file named by APP_KEY, along with cached list strings and per-list date
 * stamps. Each save method opens an editor, writes one key and commits it synchronously, returning
 * whether the write succeeded. Each getter reads the same key with a fixed default, so nothing
 * needs setting up before the first read. A getter sees only what its matching save wrote, and
 * pairs are matched by key, not by method name.
 */
package com.garvenia.shibboleth.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyPref {
    /**
     * Name of the preferences file used by every method here. It differs from the default file
     * used by Session, so clearing one store leaves the other intact.
     */
    private static final String APP_KEY = "journal_app_key";
    private static final String USER_LOGIN = "user_login";
    /**
     * Holds a string, unlike the boolean first_time_user key written by SaveFirstTimeUser; the two
     * are separate entries and do not affect each other.
     */
    private static final String USER_LOGIN_FIRSTTIME = "user_login_firsttime";
    private static final String USER_API_KEY = "user_api_key";
    private static final String USER_PROFILE_PIC = "user_profile_pic";
    private static final String USER_MEMBERSHIP = "user_membership";
    private static final String USER_NAME = "user_name";
    private static final String USER_PHASE = "user_phase";
    /**
     * The six *_DATE keys from here down hold whatever date strings callers pass in; getDate
     * offers a yyyy-MM-dd form for them.
     */
    private static final String FOOFCATEGORYDATE = "food_category_date";
    private static final String FOODITEMSDATE = "food_items_date";
    private static final String RECIPEDATE="recipe_date";
    private static final String RECIPECATGORYDATE="recipe_category_date";
    private static final String RESTAURANTCATEGORYDATE="restaurant_category_date";
    private static final String RESTAURANTDATE="restaurant_date";
    /**
     * Key shared by saveShibbolethmode and getShibbolethmode at the end of the class.
     */
    private static final String SHIBBOLETHMODE="shibboleth_mode";



    /**
     * commit writes synchronously on the calling thread and returns false if the write failed,
     * whereas apply would return at once with no result; every save method here follows this
     * pattern.
     */
    public static boolean saveLogin(Context context, boolean status) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit();
        editor.putBoolean(USER_LOGIN, status);
        return editor.commit();
    }
    public static boolean SaveFirstTimeUser(Context context, boolean status) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit();
        // Uses a literal key instead of a constant, so a rename must change this line and
        // CheckFirstTimeUser together.
        editor.putBoolean("first_time_user", status);
        return editor.commit();
    }
    public static boolean CheckFirstTimeUser(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        // Reads false until SaveFirstTimeUser has stored a value, so a fresh install does not
        // count as a first-time user.
        return prefs.getBoolean("first_time_user", false);
    }

    public static boolean getLogin(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                APP_KEY, Context.MODE_PRIVATE);
        // Defaults to false, so the user counts as logged out until saveLogin(context, true) has
        // committed.
        return prefs.getBoolean(USER_LOGIN, false);
    }
    public static boolean saveUserName(Context context, String username){
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit();
        editor.putString(USER_NAME, username);
        return  editor.commit();
    }
    public static String getUserName(Context context){
        SharedPreferences prefs = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        // Returns an empty string, not null, when no name was saved; every string getter here uses
        // the same empty default.
        return prefs.getString(USER_NAME, "");
    }

    public static boolean saveloginfirsttime(Context context, String status) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit();
        editor.putString(USER_LOGIN_FIRSTTIME, status);
        return editor.commit();
    }

    public static String  getloginfirsttime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        // An empty result means saveloginfirsttime has never run; otherwise the stored text is
        // returned unchanged.
        return prefs.getString(USER_LOGIN_FIRSTTIME, "");
    }
    public static boolean saveApiKey(Context context, String apikey) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit();
        // Passing null to putString removes the entry, so a later getApiKey returns the empty
        // default.
        editor.putString(USER_API_KEY, apikey);
        return editor.commit();
    }
    /**
     * Writes the key read by getUserPicture; the method names differ, but both use
     * USER_PROFILE_PIC.
     */
    public static boolean saveProfilePic(Context context, String url) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit();
        editor.putString(USER_PROFILE_PIC, url);
        return editor.commit();
    }
    public static String getApiKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return prefs.getString(USER_API_KEY, "");
    }

    public static String getUserPicture(Context context){
        SharedPreferences prefs = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return prefs.getString(USER_PROFILE_PIC, "");
    }

    /**
     * Grocery, restaurant and recipe lists are each stored as one string under a literal key. Any
     * structure inside that string is up to the caller, and each save replaces the whole previous
     * value.
     */
    public static boolean saveGroceryItems(Context context, String grocery) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit();
        editor.putString("grocery", grocery);
        return editor.commit();
    }
    public static String getGroceryItems(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return prefs.getString("grocery", "");
    }
    public static boolean saveRestaurantItems(Context context, String restaurant_list) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit();
        editor.putString("restaurant", restaurant_list);
        return editor.commit();
    }
    public static String getRestaurantItems(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return prefs.getString("restaurant", "");
    }

    public static boolean saveRecipeItems(Context context, String recipe_list) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit();
        editor.putString("recipe", recipe_list);
        return editor.commit();
    }
    public static String getRecipeItems(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return prefs.getString("recipe", "");
    }

    /**
     * Category lists follow the same whole-string replace pattern under the literal keys
     * foodCategories, recipeCategories and restaurantCategories.
     */
    public static boolean saveFoodCategories(Context context, String categories) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit();
        editor.putString("foodCategories", categories);
        return editor.commit();
    }
    public static String getFoodCategories(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return prefs.getString("foodCategories", "");
    }

    public static boolean saveRecipeCategories(Context context, String categories) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit();
        editor.putString("recipeCategories", categories);
        return editor.commit();
    }
    public static String getRecipeCategories(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return prefs.getString("recipeCategories", "");
    }
    public static boolean saveRestaurantCategories(Context context, String categories) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit();
        editor.putString("restaurantCategories", categories);
        return editor.commit();
    }
    public static String getRestaurantCategories(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return prefs.getString("restaurantCategories", "");
    }

    /**
     * Stored as an int. getPhase returns 0 when nothing was saved, so an unset phase cannot be
     * told apart from savePhase(context, 0).
     */
    public static boolean savePhase(Context context, int phase){
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit();
        editor.putInt(USER_PHASE,phase);
        return editor.commit();
    }
    public static int getPhase(Context context){
        SharedPreferences prefs = context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE);
        return prefs.getInt(USER_PHASE,0);
    }
    /**
     * Membership is plain text, and getMemberShip returns an empty string until this method has
     * run.
     */
    public static boolean saveMemberShip(Context context, String membership){
        SharedPreferences.Editor editor =context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE).edit();
        editor.putString(USER_MEMBERSHIP, membership);
        return editor.commit();
    }
    public static String getMemberShip(Context context){
        SharedPreferences prefs=context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE);
        return prefs.getString(USER_MEMBERSHIP,"");
    }

    public static  boolean saveFoodCategoryDate(Context context,String date_string){
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE).edit();
        // The constant is spelled FOOFCATEGORYDATE; getFoodCategoryDate reads the same constant,
        // so the pair stays matched.
        editor.putString(FOOFCATEGORYDATE,date_string);
        return editor.commit();
    }
    public static String getFoodCategoryDate(Context context){
        SharedPreferences prefs=context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE);
        return prefs.getString(FOOFCATEGORYDATE,"");
    }

    /**
     * Paired with getFoodItemsDate despite the singular and plural names; both use FOODITEMSDATE.
     */
    public static boolean saveFoodItemDate(Context context, String date_string){
        SharedPreferences.Editor editor=context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE).edit();
        editor.putString(FOODITEMSDATE,date_string);
        return editor.commit();
    }
    public static String getFoodItemsDate(Context context){
        SharedPreferences prefs=context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE);
        return prefs.getString(FOODITEMSDATE,"");
    }


    /**
     * Recipe, recipe-category, restaurant and restaurant-category dates each have their own key,
     * so updating one leaves the others unchanged.
     */
    public static boolean saveRecipeDate(Context context, String date_string){
        SharedPreferences.Editor editor=context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE).edit();
        editor.putString(RECIPEDATE,date_string);
        return editor.commit();
    }
    public static String getRecipeDate(Context context){
        SharedPreferences prefs=context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE);
        return prefs.getString(RECIPEDATE,"");
    }
    public static boolean saveRecipeCategoryDate(Context context, String date_string){
        SharedPreferences.Editor editor=context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE).edit();
        editor.putString(RECIPECATGORYDATE,date_string);
        return editor.commit();
    }
    public static String getRecipeCategoryDate(Context context){
        SharedPreferences prefs=context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE);
        return prefs.getString(RECIPECATGORYDATE,"");
    }

    public static boolean saveRestaurantDate(Context context, String date_string){
        SharedPreferences.Editor editor=context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE).edit();
        editor.putString(RESTAURANTDATE,date_string);
        return editor.commit();
    }
    public static String getRestaurantDate(Context context){
        SharedPreferences prefs=context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE);
        return prefs.getString(RESTAURANTDATE,"");
    }

    public static boolean saveRestaurantCategoryDate(Context context, String date_string){
        SharedPreferences.Editor editor=context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE).edit();
        editor.putString(RESTAURANTCATEGORYDATE,date_string);
        return editor.commit();
    }
    public static String getRestaurantCategoryDate(Context context){
        SharedPreferences prefs=context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE);
        return prefs.getString(RESTAURANTCATEGORYDATE,"");
    }



    /**
     * A new SimpleDateFormat per call avoids sharing one instance across threads, which that class
     * does not support. The result uses the device's default time zone and is always ten
     * zero-padded characters, so string order matches date order.
     */
    public static String getDate(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date());
        return date;
    }
    /**
     * Returns an empty string until saveShibbolethmode has run; otherwise it returns the caller's
     * text as stored.
     */
    public static String getShibbolethmode(Context context){
        SharedPreferences prefs=context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE);
        return prefs.getString(SHIBBOLETHMODE,"");
    }

    public static boolean saveShibbolethmode(Context context,
                                             String myMode) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_KEY,Context.MODE_PRIVATE).edit();
        editor.putString(SHIBBOLETHMODE,myMode);
        return editor.commit();
    }

}
