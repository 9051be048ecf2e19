/*
 * Drives the app's local persistence and list screens under Robolectric in the test process. It
 * builds the grocery activities and follows their row clicks, inserts and queries journal rows
 * through the ContentResolver, and starts and stops the sync service to read its log. It also
 * writes rows through two SQLite handler classes and the insert async tasks, then reads them back.
 * Each test builds its own activity or store from the one application context, so the only state
 * they share is that context and the databases it keeps. The offline-list test needs the helper
 * prepared, and a dialog placed in a static field, before its grocery read runs.
 */
package com.garvenia.shibboleth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.garvenia.shibboleth.database.JournalContract;
import com.garvenia.shibboleth.datasync.SyncService;
import com.garvenia.shibboleth.dbhelper.DatabaseOpenHelper;
import com.garvenia.shibboleth.dbhelper.asynctasks.GetGroceryItemsListAsyncTask;
import com.garvenia.shibboleth.dbhelper.asynctasks.GetRecipesListAsyncTask;
import com.garvenia.shibboleth.dbhelper.asynctasks.GetRestaurantProductsListAsyncTask;
import com.garvenia.shibboleth.dbhelper.asynctasks.InsertGroceryItemAsyncTask;
import com.garvenia.shibboleth.dbhelper.asynctasks.InsertRecipesAsyncTask;
import com.garvenia.shibboleth.dbhelper.asynctasks.InsertRestaurantProductsAsyncTask;
import com.garvenia.shibboleth.repsone.utils.Custom;
import com.garvenia.shibboleth.repsone.utils.GroceryListItems;
import com.garvenia.shibboleth.repsone.utils.GroceryModel;
import com.garvenia.shibboleth.repsone.utils.RecipeListItems;
import com.garvenia.shibboleth.repsone.utils.RestaurantProductItems;
import com.garvenia.shibboleth.survivalApp.Activity.DataBaseHandler;
import com.garvenia.shibboleth.survivalApp.Activity.FoodCategory;
import com.garvenia.shibboleth.survivalApp.Activity.GroceryDetailActivity;
import com.garvenia.shibboleth.survivalApp.Activity.GroceryListActivity;
import com.garvenia.shibboleth.survivalApp.Activity.GrocerySubActivity;
import com.garvenia.shibboleth.survivalApp.Model.FoodCategoryModalClass;
import com.garvenia.shibboleth.survivalApp.Model.FoodItem;
import com.garvenia.shibboleth.ui.Activity.WelcomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The grocery screens, the local stores, the journal content provider and the sync service, run
 * as their Android callers run them.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    /**
     * Application context from Robolectric, used for the package manager, the content resolver and
     * every database constructor below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Clicks the first row of the screen's listview and returns the class name of the activity
     * that click asked to start. getNextStartedActivity consumes that intent, so a later call sees
     * the next one. A click that starts nothing gives null, and the getComponent call then throws.
     */
    private static String clickRow(android.app.Activity screen) {
        ListView list = screen.findViewById(R.id.listview);
        list.performItemClick(TestSupport.row(list, 0), 0, 0);
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void groceryStoresProductsAndDetail() {
        // setup() runs create, start and resume, so the adapter is filled before its count is
        // read: ten store rows, with the first one labelled as asserted.
        GroceryListActivity stores = Robolectric.buildActivity(GroceryListActivity.class).setup().get();
        ListView list = stores.findViewById(R.id.listview);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("Academy Sports", ((TextView) TestSupport.row(list, 0).findViewById(R.id.product)).getText().toString());
        assertEquals(GrocerySubActivity.class.getName(), clickRow(stores));

        // The products screen is built with a bare intent, not the one the click produced, so its
        // seven rows come from what it loads without extras.
        GrocerySubActivity products = Robolectric.buildActivity(GrocerySubActivity.class).setup().get();
        assertEquals(7, ((ListView) products.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals(GroceryDetailActivity.class.getName(), clickRow(products));

        GroceryDetailActivity detail = Robolectric.buildActivity(GroceryDetailActivity.class).setup().get();
        // startsWith instead of equals, because only the opening text of the title is pinned.
        assertTrue(((TextView) detail.findViewById(R.id.txtTitle)).getText().toString().startsWith("Good Food Made Simple"));
        // The home button must both start the welcome screen and finish the detail screen.
        detail.findViewById(R.id.layHome).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void journalRowsThroughTheContentProvider() {
        // Confirms the manifest declares a provider for the contract authority.
        // setupContentProvider then creates an instance and binds it to that authority, so the
        // resolver calls below reach it.
        assertNotNull(context.getPackageManager().resolveContentProvider(JournalContract.AUTHORITY, 0));
        Robolectric.setupContentProvider(com.garvenia.shibboleth.database.JournalContentProvider.class, JournalContract.AUTHORITY);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(JournalContract.JournalContractUserData.COLUMN_NAME_NAME, "apple");
        // The same ContentValues is reused: the second insert keeps this date and only swaps the
        // name, giving two rows.
        values.put(JournalContract.JournalContractUserData.COLUMN_NAME_DATE, "2026-12-17");
        // row is the item URI of the first insert, the apple row, and is used for every single-row
        // call below.
        Uri row = resolver.insert(JournalContract.JOURNAL_CONTENT_URI, values);
        values.put(JournalContract.JournalContractUserData.COLUMN_NAME_NAME, "pear");
        resolver.insert(JournalContract.JOURNAL_CONTENT_URI, values);

        try (Cursor all = resolver.query(JournalContract.JOURNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(2, all.getCount());
        }
        // Each insert is expected to notify observers once, so two inserts give two notified URIs,
        // and the query just run has added none.
        assertEquals(2, shadowOf(resolver).getNotifiedUris().size());
        // Expects one row even though the URI names the apple row and the selection names pear.
        try (Cursor one = resolver.query(row, null, "name = ?", new String[]{"pear"}, null)) {
            assertEquals(1, one.getCount());
        }
        // With no selection, the item URI alone brings the apple row back.
        try (Cursor one = resolver.query(row, null, null, null, null)) {
            assertTrue(one.moveToFirst());
            assertEquals("apple", one.getString(one.getColumnIndex("name")));
        }
        ContentValues rename = new ContentValues();
        rename.put(JournalContract.JournalContractUserData.COLUMN_NAME_NAME, "green apple");
        // Update and delete through the item URI each report one affected row.
        assertEquals(1, resolver.update(row, rename, null, null));
        try (Cursor one = resolver.query(row, null, null, null, null)) {
            assertTrue(one.moveToFirst());
            assertEquals("green apple", one.getString(one.getColumnIndex("name")));
        }
        assertEquals(1, resolver.delete(row, null, null));
        // After the apple row is deleted only pear remains.
        try (Cursor all = resolver.query(JournalContract.JOURNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, all.getCount());
        }
    }

    @Test
    public void syncServiceStartsAndStops() throws Exception {
        // getServiceInfo throws NameNotFoundException when the service is not declared, which is
        // one reason the test declares throws Exception.
        assertNotNull(context.getPackageManager().getServiceInfo(new ComponentName(context, SyncService.class), 0));
        // Runs create, one start command with startId 1, then destroy, in that order on the
        // service controller.
        Robolectric.buildService(SyncService.class, new Intent(context, SyncService.class)).create().startCommand(0, 1).destroy();
        ArrayList<String> lines = new ArrayList<>();
        // Collects only messages logged under the SyncService tag. The exact-list check below
        // means nothing else is logged under that tag between create and destroy, the start
        // command included.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SyncService")) {
            lines.add(item.msg);
        }
        assertEquals(Arrays.asList("Service created", "Service destroyed"), lines);
    }

    @Test
    public void offlineListsAreStoredAndReadBack() throws Exception {
        // The helper takes the files directory as its path. prepareDataBase has to run before any
        // task uses the helper.
        DatabaseOpenHelper helper = new DatabaseOpenHelper(context, context.getFilesDir().getPath());
        helper.prepareDataBase();

        ArrayList<String> slugs = new ArrayList<>(Collections.singletonList("fruits"));
        // The grocery row carries three one-element lists (slug, category name, trait) and an
        // empty model list, so the read-back can check that list columns survive the round trip.
        GroceryListItems apple = new GroceryListItems(2, 5, 7, "12", "0", "2026-01-01", "An apple", "3", "Apple", "1", "/a.png", "",
                "2026-02-01", "Apple", "1 piece", "", "1", "/grocery/7/", "1 cup", "apple", "0", "10", "0", "95",
                slugs, new ArrayList<>(Collections.singletonList("Fruits")), new ArrayList<>(Collections.singletonList("Organic")), new ArrayList<GroceryModel>());
        // get() waits for the task's result, so each batch is written before the next step and
        // before the reads below.
        new InsertGroceryItemAsyncTask(helper, new ArrayList<>(Collections.singletonList(apple))).execute().get();
        RecipeListItems porridge = new RecipeListItems(1, 3, "10 min", "Warm", "", "/p.png", "", "", "Serve hot", "1 bowl", "Porridge", "/recipe/3/",
                new ArrayList<>(Arrays.asList("Boil", "Stir")), new ArrayList<>(Collections.singletonList("Breakfasts")),
                new ArrayList<>(Collections.singletonList("Oats")), new ArrayList<>(Collections.singletonList("breakfasts")));
        new InsertRecipesAsyncTask(helper, new ArrayList<>(Collections.singletonList(porridge))).execute().get();
        // Two Custom objects are built through different constructors. One becomes the product's
        // category, the other its restaurant.
        Custom protein = new Custom("Lean", "Lean protein", 1, "/c.png", "2026-01-01", "Protein", "/cat/1/", "protein", "4");
        Custom restaurant = new Custom(9, "/r.png", "2026-01-01", "Grill House", "/restaurant/9/", "grill-house");
        // The plate attaches the category and the restaurant as one-element lists. The read-back
        // checks the restaurant name, the category display name and its sort order.
        RestaurantProductItems plate = new RestaurantProductItems(-1, 11, "Chicken", "No sauce", "/i.png", "2026-01-01", "Chicken Plate",
                "/product/11/", "", new ArrayList<>(Collections.singletonList(protein)), new ArrayList<>(Collections.singletonList(restaurant)));
        new InsertRestaurantProductsAsyncTask(helper, new ArrayList<>(Collections.singletonList(plate))).execute().get();

        // The grocery read is expected to dismiss the dialog held in FoodCategory's private static
        // groceryDialog field. A showing dialog tied to a live activity is therefore set there by
        // reflection first; set(null, …) works because the field is static.
        ProgressDialog waiting = new ProgressDialog(Robolectric.buildActivity(GroceryListActivity.class).setup().get());
        waiting.show();
        java.lang.reflect.Field dialog = FoodCategory.class.getDeclaredField("groceryDialog");
        dialog.setAccessible(true);
        dialog.set(null, waiting);
        GetGroceryItemsListAsyncTask groceries = new GetGroceryItemsListAsyncTask(helper);
        GroceryListItems stored = groceries.execute().get().get(0);
        // The dialog is closed after the result comes back, so the test polls for it instead of
        // asserting at once.
        TestSupport.waitFor(() -> !waiting.isShowing());
        assertEquals("Apple", stored.getName());
        // The slug and trait lists come back holding the values stored above.
        assertEquals("fruits", stored.getSlugList().get(0));
        assertEquals("Organic", stored.getTraits().get(0));

        RecipeListItems recipe = new GetRecipesListAsyncTask(helper).execute().get().get(0);
        assertEquals("Porridge", recipe.getName());
        assertEquals(Arrays.asList("Boil", "Stir"), recipe.getDirectionsList());
        assertEquals("breakfasts", recipe.getFoodSlugList().get(0));

        RestaurantProductItems product = new GetRestaurantProductsListAsyncTask(helper).execute().get().get(0);
        assertEquals("Chicken Plate", product.getName());
        assertEquals("Grill House", product.getRestaurantList().get(0).getRest_name());
        assertEquals("Lean protein", product.getCategoriesList().get(0).getCat_display_name());
        assertEquals("4", product.getCategoriesList().get(0).getCat_sort_order());
    }

    /**
     * Builds a flat item. The fixed points value "2" lets the test check that column as well.
     */
    private static FoodCategoryModalClass item(String title, String name, String slug, String image) {
        FoodCategoryModalClass item = new FoodCategoryModalClass();
        item.setTitle(title);
        item.setDetailname(name);
        item.setSlug(slug);
        item.setImage(image);
        item.setPoints("2");
        return item;
    }

    @Test
    public void itemAndCategoryStore() {
        // This is the survivalApp.Activity handler. It takes the context twice, plus the class's
        // own name and version constants.
        DataBaseHandler store = new DataBaseHandler(context, DataBaseHandler.DB_NAME, context, DataBaseHandler.DB_VERSION);
        store.addItem(item("Apple", "apple", "fruits", "/a.png"));
        store.addItem(item("Pear", "pear", "fruits", "/p.png"));
        store.addItem(item("Oats", "oats", "grains", "/o.png"));
        assertEquals(3, store.getItemCount());

        // getAllItem(slug) filters by slug: two of the three rows are fruits, and Apple comes
        // first.
        ArrayList<FoodCategoryModalClass> fruits = store.getAllItem("fruits");
        assertEquals(2, fruits.size());
        assertEquals("Apple", fruits.get(0).getTitle());
        assertEquals("/a.png", fruits.get(0).getImage());
        assertEquals("2", fruits.get(0).getPoints());
        // getDetail matches on both name and slug, so pear under grains gives an empty list.
        ArrayList<FoodCategoryModalClass> pear = store.getDetail("pear", "fruits");
        assertEquals(1, pear.size());
        assertEquals("Pear", pear.get(0).getTitle());
        assertEquals(0, store.getDetail("pear", "grains").size());

        // delSubCategories removes every item with that slug, leaving oats. The no-argument
        // getAllItem returns all remaining rows.
        store.delSubCategories("fruits");
        assertEquals(1, store.getItemCount());
        assertEquals("Oats", store.getAllItem().get(0).getTitle());

        // The category has a null name and slug, yet it is read back with slug "fruits". So the
        // value given to setmSubCat is what comes back as the slug.
        FoodCategoryModalClass category = item("Fruits", null, null, "/c.png");
        category.setSubTitle("Fresh fruit");
        category.setmSubCat("fruits");
        store.addCategory(category);
        FoodCategoryModalClass stored = store.getCategoryitem().get(0);
        assertEquals("Fruits", stored.getTitle());
        assertEquals("fruits", stored.getSlug());
        assertEquals("fruits", store.getSlug().get(0).getmSubCat());

        // SaveJsonDelCat writes the detail image into det_cat. selectQuery returns a raw cursor,
        // which the try block closes.
        category.setDetailimage("/d.png");
        store.SaveJsonDelCat(category);
        try (Cursor detail = store.selectQuery("SELECT image FROM det_cat")) {
            assertTrue(detail.moveToFirst());
            assertEquals("/d.png", detail.getString(0));
        }
    }

    /**
     * Every field is derived from the title, so each read-back value can be traced to its input.
     */
    private static FoodItem listItem(String title) {
        FoodItem item = new FoodItem();
        item.setTitle(title);
        item.setSubTitle(title + " sub");
        item.setResource_uri("/" + title + "/");
        item.setImage("/" + title + ".png");
        return item;
    }

    @Test
    public void jsonCachesAndLists() throws Exception {
        // Written fully qualified because the other DataBaseHandler is imported. This one keeps
        // JSON objects under string keys, with a separate table per kind.
        com.garvenia.shibboleth.survivalApp.database.DataBaseHandler store = new com.garvenia.shibboleth.survivalApp.database.DataBaseHandler(context);
        // Seven keys, one per save method. Each JSON holds its own key, so a read proves it
        // returned the object saved under that key.
        String[] keys = {"sub", "recipe", "rest", "del", "recidel", "restdel", "ingredients"};
        for (String key : keys) {
            JSONObject json = new JSONObject().put("key", key);
            switch (key) {
                case "sub": store.SaveJsonSubCat(key, json); break;
                case "recipe": store.SaveJsonRecipeCat(key, json); break;
                case "rest": store.SaveJsonRestCat(key, json); break;
                case "del": store.SaveJsonDelCat(key, json); break;
                case "recidel": store.SaveJsonReciDel(key, json); break;
                case "restdel": store.SaveJsonRestDel(key, json); break;
                default: store.addIngredients(key, json);
            }
        }
        assertEquals("sub", store.GetSubCat("sub").getString("key"));
        assertEquals("recipe", store.GetRecipeCat("recipe").getString("key"));
        assertEquals("rest", store.GetRestCat("rest").getString("key"));
        assertEquals("del", store.GetDelCat("del").getString("key"));
        assertEquals("recidel", store.GetReciDel("recidel").getString("key"));
        assertEquals("restdel", store.GetRestDel("restdel").getString("key"));
        assertEquals("ingredients", store.getAllIngredients("ingredients").getString("key"));
        // The tables are separate: the key saved as a recipe is not found by the sub-category
        // lookup, which returns null, just as "rest" is not in the sub-category table.
        assertNull(store.GetSubCat("recipe"));
        assertTrue(store.isItemAvailable("sub") && store.isItemAvailableRecipe("recipe") && store.isItemAvailableRest("rest")
                && store.isItemAvailableDel("del") && store.isItemAvailableReciDel("recidel") && store.isItemAvailableRestDel("restdel")
                && store.isIngredientsCount("ingredients"));
        assertFalse(store.isItemAvailable("rest"));

        // Each list method writes to its own table, so each count is one.
        store.addItem(listItem("apple"));
        store.RecipeItem(listItem("porridge"));
        store.RestItem(listItem("grill"));
        store.addDirection(listItem("stir"));
        assertEquals(1, store.getItemCount());
        assertEquals("/apple.png", store.getAllItem().get(0).getImage());
        assertEquals(1, store.getRecipeCount());
        assertEquals("porridge", store.getAllRecipe().get(0).getTitle());
        assertEquals(1, store.getRestCount());
        assertEquals("/grill/", store.getAllRest().get(0).getResource_uri());
        assertEquals(1, store.getDirectionCount());
        assertEquals("stir", store.getAllDirection().get(0).getTitle());

        // Calling onUpgrade from 1 to 2 directly empties the recipe and recipe-detail caches,
        // which then read back null.
        store.onUpgrade(store.getWritableDatabase(), 1, 2);
        assertNull(store.GetRecipeCat("recipe"));
        assertNull(store.GetRestDel("restdel"));
    }
}
