/*
 * Drives the restaurant screens under Robolectric against the local StandInServer and compares
 * what they show with the data file from TestSupport.catalog. setUp drops the database singleton,
 * resets the server and saves a signed-in user at phase 2. sync then opens RestaurantActivity,
 * which syncs on its own without a prompt, and waits for productsSynced and for stored products.
 * productsFor filters the restaurantproduct catalog by slug and phase and sorts the names; shown
 * reads each row's cateTitle in screen order. Child screens are built by hand from the intent each
 * tap records.
 */
package com.garvenia.shibboleth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantsProductDao;
import com.garvenia.shibboleth.new_database.tables.restaurant.Restaurants;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.RestaurantProducts;
import com.garvenia.shibboleth.survivalApp.Activity.RestaurantActivity;
import com.garvenia.shibboleth.survivalApp.Activity.RestaurantDetailsActivity;
import com.garvenia.shibboleth.survivalApp.Activity.RestaurantSearchActivity;
import com.garvenia.shibboleth.survivalApp.Activity.ResturantSubActivity;
import com.garvenia.shibboleth.utils.MyPref;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Restaurants: the sync against the stand-in server, and browsing, product detail and search over
 * what it stored.
 */
@RunWith(RobolectricTestRunner.class)
public class RestaurantsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Fetched after the reset, so it reads this test's database.
     */
    private RestaurantsProductDao products;

    @Before
    public void setUp() throws Exception {
        // This must come before getInstance below, so the DAO is not bound to an earlier test's
        // closed database.
        TestSupport.resetDatabase();
        TestSupport.server();
        TestSupport.signIn("anna", "k-anna-7f3a", 2, "Gold");
        products = ShibbolethJournalDatabase.getInstance(context).restaurantsProductDao();
    }

    /**
     * The list is filled, the sync progress dialog is closed, and the refresh control is hidden;
     * the refresh control only shows when the products call failed.
     */
    private static boolean productsSynced(RestaurantActivity activity) {
        ListView list = activity.findViewById(R.id.list);
        return list.getAdapter() != null && list.getAdapter().getCount() > 0 && !ShadowDialog.getLatestDialog().isShowing()
                && activity.findViewById(R.id.ivRefresh).getVisibility() == View.GONE;
    }

    private RestaurantActivity sync() {
        RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class).setup().get();
        // The restaurant list can fill before the products are stored, so both are awaited.
        TestSupport.waitFor(() -> productsSynced(activity) && products.getCountRestaurants() > 0);
        return activity;
    }

    /** The data file's products of a restaurant (or all) for a phase, by name. */
    private static List<String> productsFor(String slug, int phase) throws Exception {
        List<String> names = new ArrayList<>();
        for (JsonElement element : TestSupport.catalog("restaurantproduct")) {
            JsonObject product = element.getAsJsonObject();
            // The phase must equal category_id exactly, unlike the "at most" rule for recipes.
            // Phase 2 keeps only category_id 2.
            if ((slug == null || product.get("category_slug").getAsString().equals(slug)) && product.get("category_id").getAsInt() == phase) {
                names.add(product.get("name").getAsString());
            }
        }
        Collections.sort(names);
        return names;
    }

    /**
     * Rows are built through the adapter, so positions outside the drawn area count too.
     */
    private static List<String> shown(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) TestSupport.row(list, i).findViewById(R.id.cateTitle)).getText().toString());
        }
        return names;
    }

    @Test
    public void syncListsRestaurantsByNameAndStoresProducts() throws Exception {
        RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class).setup().get();
        // The progress dialog is up as soon as setup() returns, before any answer arrives.
        assertEquals("Synchronizing your records...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        TestSupport.waitFor(() -> productsSynced(activity) && products.getCountRestaurants() > 0);

        List<String> names = new ArrayList<>();
        for (JsonElement restaurant : TestSupport.catalog("restaurant")) {
            names.add(restaurant.getAsJsonObject().get("name").getAsString());
        }
        Collections.sort(names);
        // The restaurant list is not filtered by phase; every restaurant in the data file appears,
        // in name order.
        assertEquals(names, shown(activity.findViewById(R.id.list)));
        // Every product is stored, whatever its phase.
        assertEquals(TestSupport.catalog("restaurantproduct").size(), products.getCountRestaurants());
        // A finished sync saves today's date, as MyPref.getDate gives it, as the restaurants' last
        // sync date.
        assertEquals(MyPref.getDate(), MyPref.getRestaurantCategoryDate(context));
    }

    @Test
    public void failedProductsCallShowsRefreshWhichRetries() {
        // A stored restaurant gives the screen rows to list, so the failure shows up in the
        // products call alone.
        Restaurants stored = new Restaurants();
        stored.setId(1);
        stored.setName("Burger Barn");
        ShibbolethJournalDatabase.getInstance(context).restaurantDao().insertAllRestaurants(Collections.singletonList(stored));
        // An API key the server does not accept makes the products call fail.
        MyPref.saveApiKey(context, "stale");
        RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class).setup().get();
        TextView refresh = activity.findViewById(R.id.ivRefresh);
        TestSupport.waitFor(() -> refresh.getVisibility() == View.VISIBLE);
        // A failed call shows this toast and the refresh control.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());

        // With the right key restored, tapping refresh retries the call and the sync completes.
        MyPref.saveApiKey(context, "k-anna-7f3a");
        refresh.performClick();
        TestSupport.waitFor(() -> productsSynced(activity) && products.getCountRestaurants() > 0);
    }

    @Test
    public void manualSyncAsksForProductsChangedSinceTheirLastSync() throws Exception {
        RestaurantActivity activity = sync();
        // The saved date marks the last product sync; the manual sync has to ask only for what
        // changed since then.
        MyPref.saveRestaurantCategoryDate(context, "2026-10-01");
        shadowOf(activity).clickMenuItem(R.id.action_syn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved date is set back to getDate only when the manual sync ends, so the wait also
        // checks for that.
        TestSupport.waitFor(() -> productsSynced(activity) && MyPref.getDate().equals(MyPref.getRestaurantCategoryDate(context)));

        int changed = 0;
        for (JsonElement product : TestSupport.catalog("restaurantproduct")) {
            // compareTo ≥ 0 counts the products modified on or after the saved date; text order
            // matches date order in this form.
            changed += product.getAsJsonObject().get("modified_at").getAsString().compareTo("2026-10-01") >= 0 ? 1 : 0;
        }
        // Without at least one change, the equality below would hold trivially with zero.
        assertTrue(changed > 0);
        // The in-memory list holds only the changed products, while the screen still lists every
        // restaurant.
        assertEquals(changed, RestaurantActivity.restaurantsProductsList.size());
        assertEquals(TestSupport.catalog("restaurant").size(), ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
    }

    /**
     * The tap only records its intent; the sub screen is built from it here and its list awaited.
     */
    private ResturantSubActivity openRestaurant(RestaurantActivity activity, int position) {
        TestSupport.row(activity.findViewById(R.id.list), position).performClick();
        ResturantSubActivity sub = Robolectric.buildActivity(ResturantSubActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> ((ListView) sub.findViewById(R.id.list)).getAdapter() != null);
        return sub;
    }

    @Test
    public void restaurantListsItsProductsForThePhase() throws Exception {
        RestaurantActivity activity = sync();
        ResturantSubActivity sub = openRestaurant(activity, 0);
        String name = ((TextView) sub.findViewById(R.id.txtFoodTitle)).getText().toString();
        // The slug is looked up by the title the sub screen shows; if no name matches it stays
        // null and productsFor stops filtering by restaurant.
        String slug = null;
        for (JsonElement restaurant : TestSupport.catalog("restaurant")) {
            if (restaurant.getAsJsonObject().get("name").getAsString().equals(name)) {
                slug = restaurant.getAsJsonObject().get("slug").getAsString();
            }
        }
        assertEquals(productsFor(slug, 2), shown(sub.findViewById(R.id.list)));
    }

    @Test
    public void detailNamesTheRestaurantReturnedTo() throws Exception {
        RestaurantActivity activity = sync();
        TestSupport.row(activity.findViewById(R.id.list), 0).performClick();
        ActivityController<ResturantSubActivity> first = Robolectric.buildActivity(ResturantSubActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // The first sub screen is stopped while a second one opens for another restaurant; the
        // second one replaces any state the screens share.
        first.pause().stop();
        openRestaurant(activity, 1);
        // Bringing the first screen back must restore its own restaurant: the detail's main title
        // has to equal this screen's title, not the one opened last.
        first.restart().start().resume();
        ResturantSubActivity sub = first.get();
        TestSupport.waitFor(() -> ((ListView) sub.findViewById(R.id.list)).getAdapter() != null);
        TestSupport.row(sub.findViewById(R.id.list), 0).performClick();
        RestaurantDetailsActivity detail = Robolectric.buildActivity(RestaurantDetailsActivity.class, shadowOf(sub).getNextStartedActivity()).setup().get();
        assertEquals(((TextView) sub.findViewById(R.id.txtFoodTitle)).getText().toString(), ((TextView) detail.findViewById(R.id.txtMainTitle)).getText().toString());
    }

    /**
     * A name missing from the data file fails the test, with that name as the message.
     */
    private static JsonObject product(String name) throws Exception {
        for (JsonElement element : TestSupport.catalog("restaurantproduct")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void productDetailShowsItsValues() throws Exception {
        ResturantSubActivity sub = openRestaurant(sync(), 0);
        ListView list = sub.findViewById(R.id.list);
        // Every product of the first restaurant is opened in turn, so each branch below is checked
        // on real data.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TestSupport.row(list, i).performClick();
            Intent intent = shadowOf(sub).getNextStartedActivity();
            JsonObject product = product(intent.getStringExtra("name"));
            RestaurantDetailsActivity detail = Robolectric.buildActivity(RestaurantDetailsActivity.class, intent).setup().get();

            // titleRestaurant is a static that ResturantSubActivity sets and the detail screen
            // shows.
            assertEquals(ResturantSubActivity.titleRestaurant, ((TextView) detail.findViewById(R.id.txtMainTitle)).getText().toString());
            assertEquals(product.get("name").getAsString(), ((TextView) detail.findViewById(R.id.txtSubTitle)).getText().toString());
            assertEquals(product.get("description").getAsString(), ((TextView) detail.findViewById(R.id.txtNote)).getText().toString());
            int[] badges = {R.drawable.red_icon, R.drawable.orange, R.drawable.yellow_icon, R.drawable.suqure_button, R.drawable.light_blue, R.drawable.blue};
            // The badge index is points + 3. For example, points -3 picks red_icon and 0 picks
            // suqure_button.
            assertEquals(badges[product.get("points").getAsInt() + 3], shadowOf(detail.findViewById(R.id.layChange).getBackground()).getCreatedFromResId());
            // A present approve value is shown; without one, the whole approval row is hidden.
            if (product.has("approve")) {
                assertEquals(product.get("approve").getAsString(), ((TextView) detail.findViewById(R.id.txtapproved)).getText().toString());
            } else {
                assertEquals(View.GONE, detail.findViewById(R.id.linearApprove).getVisibility());
            }
            // Only the first category's display_name is shown as the food type.
            assertEquals(product.getAsJsonArray("categories").get(0).getAsJsonObject().get("display_name").getAsString(),
                    ((TextView) detail.findViewById(R.id.txt_foodtype)).getText().toString());
            ImageView image = detail.findViewById(R.id.mainImage);
            // Picasso loads the image asynchronously, so the wait lasts until the view holds its
            // drawable.
            TestSupport.waitFor(() -> image.getDrawable() != null && image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        }
    }

    @Test
    public void searchListsThePhasesProductsAndNarrowsByName() throws Exception {
        RestaurantActivity activity = sync();
        shadowOf(activity).clickMenuItem(R.id.action_search);
        RestaurantSearchActivity search = Robolectric.buildActivity(RestaurantSearchActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = search.findViewById(R.id.list);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        List<String> all = productsFor(null, 2);
        // Search lists the products of the user's phase across all restaurants, in name order.
        assertEquals(all, shown(list));

        ((EditText) search.findViewById(R.id.edtSearch)).setText("salad");
        // The count must drop below the full list, which shows the filter narrowed it.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getCount() < all.size());
        for (String name : shown(list)) {
            assertTrue(name, name.toLowerCase().contains("salad"));
        }
        TestSupport.row(list, 0).performClick();
        // The tap on a search result starts the detail screen.
        assertEquals(RestaurantDetailsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // A product without a name is passed over.
        products.insertAllRestaurants(Collections.singletonList(new Gson().fromJson("{\"id\":9999,\"category_id\":2}", RestaurantProducts.class)));
        // A fresh search screen built from the same intent reloads from the database, now
        // including the product with no name in phase 2.
        RestaurantSearchActivity again = Robolectric.buildActivity(RestaurantSearchActivity.class, search.getIntent()).setup().get();
        ListView found = again.findViewById(R.id.list);
        TestSupport.waitFor(() -> found.getAdapter() != null);
        ((EditText) again.findViewById(R.id.edtSearch)).setText("salad");
        // If the nameless row broke the filter, the count would never fall into range and this
        // wait would time out.
        TestSupport.waitFor(() -> found.getAdapter().getCount() > 0 && found.getAdapter().getCount() < all.size());
    }
}
