/*
 * Drives the food guide screens under Robolectric against the server TestSupport starts, and
 * compares what they store and show with that server's JSON catalogs. The first sync pages through
 * every item and stores its categories and phases. A cut-short sync resumes from the saved offset,
 * and a menu resync fetches only items modified since the saved date. Each test starts from an
 * empty database, a fresh server and a signed-in user, and clears FoodCategory's static lists,
 * which outlive any one activity. The browse, detail and search tests then read the stored rows
 * after a completed first sync.
 */
package com.garvenia.shibboleth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.new_database.dao.fooddao.FoodItemsDao;
import com.garvenia.shibboleth.new_database.tables.fooditems.FoodGroceryItems;
import com.garvenia.shibboleth.survivalApp.Activity.FoodCategory;
import com.garvenia.shibboleth.survivalApp.Activity.FoodDetailActivity;
import com.garvenia.shibboleth.survivalApp.Activity.FoodSearchActivity;
import com.garvenia.shibboleth.survivalApp.Activity.FoodSubCategory;
import com.garvenia.shibboleth.utils.MyPref;
import com.garvenia.shibboleth.utils.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/**
 * The food guide: its sync against the stand-in server, and browsing, detail and search over what
 * it stored.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodGuideTest {

    /**
     * The Robolectric application; the DAO, Session and MyPref all read through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Fetched in setUp after the database reset, so it reads the same fresh database the screens
     * write to.
     */
    private FoodItemsDao items;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
        TestSupport.server();
        TestSupport.signIn("anna", "k-anna-7f3a", 2, "Gold");
        items = ShibbolethJournalDatabase.getInstance(context).foodItemsDao();
        // These lists are static on FoodCategory. Without clearing them, items from an earlier
        // test would inflate the foodItemList sizes the resync tests assert.
        FoodCategory.foodItemList.clear();
        FoodCategory.subcategoriesList.clear();
        FoodCategory.phasesList.clear();
    }

    /**
     * Runs the activity through create, start and resume. On this setup it shows the sync question
     * dialog that firstSync answers.
     */
    private static FoodCategory open() {
        return Robolectric.buildActivity(FoodCategory.class).setup().get();
    }

    /**
     * All three must hold. The static flag alone could still be true from earlier work, which is
     * why resync clears it first.
     */
    private static boolean synced(FoodCategory food) {
        return FoodCategory.isAllDataAvailableFood && food.findViewById(R.id.llSyncView).getVisibility() == View.GONE
                && ((ListView) food.findViewById(R.id.list)).getAdapter() != null;
    }

    private FoodCategory firstSync() {
        FoodCategory food = open();
        // Confirms the sync question by pressing Yes in the latest dialog. The whole sync then
        // runs in the background, so the caller polls with waitFor.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        TestSupport.waitFor(() -> synced(food));
        return food;
    }

    /** The full sync the menu offers, after the user confirms it. */
    private static void resync(FoodCategory food) {
        // Cleared so that a true value asserted after this call can only come from this resync.
        FoodCategory.isAllDataAvailableFood = false;
        shadowOf(food).clickMenuItem(R.id.action_syn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted to the main looper before polling starts.
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for the sync bar to hide and for the latest dialog to close, so callers read the
        // lists only after the resync has finished.
        TestSupport.waitFor(() -> food.findViewById(R.id.llSyncView).getVisibility() == View.GONE
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Counts catalog items whose modified_at string compares at or after the given date. Plain
     * string comparison follows date order only for zero-padded year-month-day strings. An item
     * modified on the date itself counts.
     */
    private static int modifiedSince(JsonArray catalog, String date) {
        int count = 0;
        for (JsonElement object : catalog) {
            count += object.getAsJsonObject().get("modified_at").getAsString().compareTo(date) >= 0 ? 1 : 0;
        }
        return count;
    }

    @Test
    public void firstSyncFetchesEveryPageAndListsTheCategories() throws Exception {
        FoodCategory food = firstSync();
        int total = TestSupport.catalog("fooditem").size();
        // The catalog must hold more than one page of 100 items, or the paging would not be
        // exercised.
        assertTrue(total > 100);
        // One list row per server category.
        assertEquals(TestSupport.catalog("foodcategory").size(), ((ListView) food.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(total, items.getFoodItemsCount());
        // Asserts at least one stored category row per item, not one per distinct category.
        assertTrue(items.getFoodCategoryCount() >= total);
        // The total the server reported is kept in the session and used later for the progress
        // percentage.
        assertEquals(total, new Session(context).getPrefrences("DataTotalCount", 0));
        // The sync date saved after a full first sync is today's date from MyPref.getDate, and a
        // later resync asks only for changes since then.
        assertEquals(MyPref.getDate(), MyPref.getFoodItemsDate(context));
        assertTrue(((TextView) food.findViewById(R.id.txtSyncProgress)).getText().toString().matches("Sync in progress...\\d+%"));
    }

    @Test
    public void eachPageStoresItsCategoriesAndPhases() throws Exception {
        FoodCategory food = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        // Waits until the first page has reached the static list, which happens before the second
        // page is requested.
        TestSupport.waitFor(() -> !FoodCategory.foodItemList.isEmpty());
        // The second page waits at the server while the first is stored.
        synchronized (StandInServer.start()) {
            // While the server is held, an offset of 100 shows the first page was fully stored.
            // The next line then checks that categories and phases were saved with that page, not
            // at the end.
            TestSupport.waitFor(() -> (int) new Session(context).getPrefrences("DataOffSet", 0) >= 100);
            assertTrue(items.getFoodCategoryCount() > 0 && items.getFoodPhaseCount() > 0);
        }
        // Leaving the block releases the server. Waiting for the sync to finish keeps its
        // background work from running into the next test.
        TestSupport.waitFor(() -> synced(food));
    }

    @Test
    public void askCancelLeavesAndOfflineTellsWhy() {
        FoodCategory food = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtCancel).performClick();
        // Cancel on the sync question closes the screen.
        assertTrue(food.isFinishing());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, opening the screen shows this alert instead of the sync
        // question.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open();
        assertEquals("Internet Connection Required To Synchronize Your Food Category",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void refusedFirstSyncShowsTheAnswerCode() throws Exception {
        // groceryDialog is a static field, since set is called with a null target. It is reached
        // by reflection and cleared so this test begins with no dialog held there.
        java.lang.reflect.Field dialog = FoodCategory.class.getDeclaredField("groceryDialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
        // A wrong key makes the server refuse the first page. The screen reports the HTTP status
        // code in a toast and stays open.
        MyPref.saveApiKey(context, "wrong");
        FoodCategory food = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        TestSupport.waitFor(() -> ShadowToast.showedToast("401"));
        assertFalse(food.isFinishing());
    }

    @Test
    public void reopenListsStoredCategoriesAndResumesACutShortSync() throws Exception {
        firstSync();
        // The sync was cut short after its first page: the rest never arrived.
        for (FoodGroceryItems item : items.getAllFoodItems(3)) {
            if (item.getId() > 100) {
                items.deleteFoodItem(item);
            }
        }
        // The stored offset says where the interrupted sync should resume.
        new Session(context).setPrefrences("DataOffSet", 100);
        FoodCategory.foodItemList.clear();

        FoodCategory food = open();
        // Categories are listed straight from the database on reopen, without asking to sync
        // again.
        assertEquals(TestSupport.catalog("foodcategory").size(), ((ListView) food.findViewById(R.id.list)).getAdapter().getCount());
        TextView resume = food.findViewById(R.id.txtResumeSync);
        assertEquals(View.VISIBLE, resume.getVisibility());
        int total = TestSupport.catalog("fooditem").size();
        // The progress shown is the stored count out of the reported total, rounded. For example,
        // 100 of 250 items shows 40%.
        assertEquals("Sync in progress..." + Math.round(100.0 * 100 / total) + "%",
                ((TextView) food.findViewById(R.id.txtSyncProgress)).getText().toString());

        // Resuming fetches from offset 100. Afterwards the database holds the whole catalog, while
        // the static list holds only the total minus 100 items fetched in this run.
        resume.performClick();
        TestSupport.waitFor(() -> synced(food));
        assertEquals(total, items.getFoodItemsCount());
        assertEquals(total - 100, FoodCategory.foodItemList.size());
    }

    @Test
    public void fullResyncStartsFromTheFirstPageAndClosesItsDialog() throws Exception {
        FoodCategory food = firstSync();
        // Sets the date the resync asks from. More than 100 items changed since then, so the
        // resync must page as well.
        MyPref.saveFoodItemDate(context, "2026-03-01");
        resync(food);
        int changed = modifiedSince(TestSupport.catalog("fooditem"), "2026-03-01");
        assertTrue(changed > 100);
        assertTrue(FoodCategory.isAllDataAvailableFood);
        // The list size equal to the count of changed items shows paging began at offset 0. The
        // stored total becomes that count, not the catalog size.
        assertEquals(changed, FoodCategory.foodItemList.size());
        assertEquals(changed, new Session(context).getPrefrences("DataTotalCount", 0));
    }

    @Test
    public void resyncWithNothingNewThenAOnePageChange() throws Exception {
        FoodCategory food = firstSync();
        // A date after every modified_at, so the resync gets no items and the static list stays
        // empty.
        MyPref.saveFoodItemDate(context, "2099-01-01");
        resync(food);
        assertEquals(0, FoodCategory.foodItemList.size());

        // A date leaving fewer than 100 changes, so a single page completes the resync and still
        // sets the done flag.
        MyPref.saveFoodItemDate(context, "2026-11-01");
        resync(food);
        int changed = modifiedSince(TestSupport.catalog("fooditem"), "2026-11-01");
        assertTrue(changed > 0 && changed < 100);
        assertEquals(changed, FoodCategory.foodItemList.size());
        assertTrue(FoodCategory.isAllDataAvailableFood);
    }

    /** The catalog's items of a category for a phase, by name. */
    private static List<String> expected(String slug, int phase) throws Exception {
        List<String> names = new ArrayList<>();
        for (JsonElement element : TestSupport.catalog("fooditem")) {
            JsonObject item = element.getAsJsonObject();
            // Membership is a substring match for the slug pair anywhere in the item's JSON, so a
            // matching slug in any nested object counts. A null slug is concatenated as the text
            // null.
            boolean inCategory = item.toString().contains("\"slug\":\"" + slug + "\"");
            // Only the first phase entry's number is checked. An item appears from that phase
            // onward.
            if (inCategory && item.getAsJsonArray("phases").get(0).getAsJsonObject().get("number").getAsInt() <= phase) {
                names.add(item.get("name").getAsString());
            }
        }
        // Sorted into natural order, so the comparison also requires the screen to list items by
        // name.
        names.sort(null);
        return names;
    }

    private static FoodSubCategory openCategory(FoodCategory food, int position) {
        ListView categories = food.findViewById(R.id.list);
        // The row click starts FoodSubCategory. Its intent is taken from the started-activity list
        // and used to build that screen, which then loads its list in the background.
        TestSupport.row(categories, position).performClick();
        Intent intent = shadowOf(food).getNextStartedActivity();
        FoodSubCategory sub = Robolectric.buildActivity(FoodSubCategory.class, intent).setup().get();
        TestSupport.waitFor(() -> ((ListView) sub.findViewById(R.id.list)).getAdapter() != null);
        return sub;
    }

    @Test
    public void categoryListsItsItemsForThePhase() throws Exception {
        FoodSubCategory sub = openCategory(firstSync(), 0);
        // Reads the fourth catalog category; only its slug key is checked at the end.
        JsonObject category = TestSupport.catalog("foodcategory").get(3).getAsJsonObject();
        assertEquals(View.VISIBLE, sub.findViewById(R.id.llFoodDescription).getVisibility());
        String title = ((TextView) sub.findViewById(R.id.txtFoodTitle)).getText().toString();
        ListView list = sub.findViewById(R.id.list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(((TextView) TestSupport.row(list, i).findViewById(R.id.cateTitle)).getText().toString());
        }
        String slug = null;
        for (JsonElement c : TestSupport.catalog("foodcategory")) {
            // Finds the slug by matching the shown title to a catalog category name, and checks
            // that category's description on screen.
            if (c.getAsJsonObject().get("name").getAsString().equals(title)) {
                slug = c.getAsJsonObject().get("slug").getAsString();
                assertEquals(c.getAsJsonObject().get("description").getAsString(),
                        ((TextView) sub.findViewById(R.id.txtFoodDescription)).getText().toString());
            }
        }
        // The 2 here is the same number passed to signIn in setUp.
        assertEquals(expected(slug, 2), shown);
        assertTrue(category.has("slug"));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void foodDetailShowsBadgeRowsTypesTraitsAndImage() throws Exception {
        FoodSubCategory sub = openCategory(firstSync(), 0);
        ListView list = sub.findViewById(R.id.list);
        TestSupport.row(list, 0).performClick();
        Intent intent = shadowOf(sub).getNextStartedActivity();
        // The detail intent carries the item name. The catalog scan keeps the last item with that
        // name.
        String name = intent.getStringExtra("name");
        JsonObject item = null;
        for (JsonElement element : TestSupport.catalog("fooditem")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
                item = element.getAsJsonObject();
            }
        }
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();

        assertEquals(name, text(detail, R.id.txtTitle));
        String points = item.get("points").getAsString();
        // Badges are indexed by points plus 3, so points run from -3, giving red_icon, to 2,
        // giving blue. For example, points 1 gives index 4, light_blue.
        int[] badges = {R.drawable.red_icon, R.drawable.orange, R.drawable.yellow_icon, R.drawable.suqure_button, R.drawable.light_blue, R.drawable.blue};
        assertEquals(badges[Integer.parseInt(points) + 3], shadowOf(detail.findViewById(R.id.layChange).getBackground()).getCreatedFromResId());
        // The sodium row is hidden only when sodium is exactly the string 0.
        assertEquals(item.get("sodium").getAsString().equals("0") ? View.GONE : View.VISIBLE, detail.findViewById(R.id.sodium_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.sugaralco_layout).getVisibility());
        assertEquals(item.get("protein").getAsString(), text(detail, R.id.txt_protein));
        StringBuilder types = new StringBuilder();
        for (JsonElement c : item.getAsJsonArray("categories")) {
            types.append(c.getAsJsonObject().get("slug").getAsString()).append("\n");
        }
        // Each category slug is followed by a newline, including after the last one.
        assertEquals(types.toString(), text(detail, R.id.txt_foodtype));
        LinearLayout traits = detail.findViewById(R.id.detail_list_container);
        // One trait row per catalog trait, in catalog order.
        assertEquals(item.getAsJsonArray("traits").size(), traits.getChildCount());
        for (int i = 0; i < traits.getChildCount(); i++) {
            assertEquals(item.getAsJsonArray("traits").get(i).getAsJsonObject().get("name").getAsString(),
                    ((TextView) traits.getChildAt(i).findViewById(R.id.txt_trait)).getText().toString());
        }
        // The image loads asynchronously. Any drawable is not enough; it must be the class Picasso
        // sets once it has loaded.
        TestSupport.waitFor(() -> ((android.widget.ImageView) detail.findViewById(R.id.mainImage)).getDrawable() != null
                && ((android.widget.ImageView) detail.findViewById(R.id.mainImage)).getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
    }

    @Test
    public void searchListsEachItemOnceAndNarrowsByName() throws Exception {
        FoodCategory food = firstSync();
        // The search menu item starts FoodSearchActivity, which loads its list from the database
        // in the background.
        shadowOf(food).clickMenuItem(R.id.action_search);
        Intent intent = shadowOf(food).getNextStartedActivity();
        assertEquals(FoodSearchActivity.class.getName(), intent.getComponent().getClassName());
        FoodSearchActivity search = Robolectric.buildActivity(FoodSearchActivity.class, intent).setup().get();
        ListView list = search.findViewById(R.id.list);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        // The unfiltered list matches the DAO's own item list in size, with no repeated rows.
        assertEquals(items.getAllFoodItems(2).size(), list.getAdapter().getCount());

        ((EditText) search.findViewById(R.id.edtSearch)).setText("salmon");
        // Typing filters asynchronously; the wait expects between one and four matches.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getCount() < 5);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every remaining title contains the query, ignoring case.
            assertTrue(((TextView) TestSupport.row(list, i).findViewById(R.id.cateTitle)).getText().toString().toLowerCase().contains("salmon"));
        }
        TestSupport.row(list, 0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(FoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent records that it was opened from search.
        assertEquals("search", detail.getStringExtra("came_from"));
    }
}
