/*
 * Drives the recipe screens under Robolectric against the local StandInServer, using the data file
 * read by TestSupport.catalog as the source of every expected value. Before each test, setUp drops
 * the database singleton, resets the server, saves a signed-in user at phase 2, and clears
 * RecipeActivity's static sync flag and category list, because those statics outlive any one
 * activity. firstSync opens RecipeActivity, accepts its sync prompt and waits until synced holds.
 * forPhase and shown turn the data file and a ListView into name lists. Since only forPhase sorts,
 * comparing the two with assertEquals also checks that the screen lists rows by name.
 */
package com.garvenia.shibboleth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeCategoryDao;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.RecipeSubCategories;
import com.garvenia.shibboleth.survivalApp.Activity.RecipeActivity;
import com.garvenia.shibboleth.survivalApp.Activity.RecipeDetailsActivity;
import com.garvenia.shibboleth.survivalApp.Activity.RecipeSearchActivity;
import com.garvenia.shibboleth.survivalApp.Activity.RecipeSubActivity;
import com.garvenia.shibboleth.survivalApp.Model.RecipeCategoryModalClass;
import com.garvenia.shibboleth.utils.MyPref;
import com.garvenia.shibboleth.utils.Session;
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

import standin.StandInServer;

/**
 * Recipes: the sync against the stand-in server, and browsing, detail and search over what it
 * stored.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    /**
     * The Robolectric application, the same one TestSupport saves preferences into, so MyPref and
     * Session calls here see what signIn stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Fetched in setUp after the reset, so it belongs to this test's database rather than a closed
     * one from an earlier test.
     */
    private RecipeCategoryDao recipes;

    @Before
    public void setUp() throws Exception {
        // This must come before getInstance below; otherwise the singleton would still hold the
        // database of an application that no longer exists.
        TestSupport.resetDatabase();
        TestSupport.server();
        // Phase 2 saved here is the phase that every forPhase(…, 2) expectation below is computed
        // for.
        TestSupport.signIn("anna", "k-anna-7f3a", 2, "Gold");
        recipes = ShibbolethJournalDatabase.getInstance(context).recipeSubCategories();
        // Both statics would otherwise carry a finished sync and its fetched categories from one
        // test into the next, so synced could hold before any request was made.
        RecipeActivity.isAllDataAvailableRecipe = false;
        RecipeActivity.recipeCategoriesList.clear();
    }

    /**
     * setup() runs create, start and resume, so the sync prompt is already showing when this
     * returns.
     */
    private static RecipeActivity open() {
        return Robolectric.buildActivity(RecipeActivity.class).setup().get();
    }

    /**
     * All three must hold: the flag set, the sync bar gone and an adapter attached. The flag alone
     * can be true before the list is drawn.
     */
    private static boolean synced(RecipeActivity activity) {
        return RecipeActivity.isAllDataAvailableRecipe && activity.findViewById(R.id.llSyncView).getVisibility() == View.GONE
                && ((ListView) activity.findViewById(R.id.list)).getAdapter() != null;
    }

    private RecipeActivity firstSync() {
        RecipeActivity activity = open();
        // txtYes accepts the sync prompt; the first test taps txtCancel instead, which finishes
        // the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        // Network answers are handed to the main looper, so waitFor has to keep running it until
        // the sync ends.
        TestSupport.waitFor(() -> synced(activity));
        return activity;
    }

    /** The recipes (or recipe categories) of the data file for a phase, by name. */
    private static List<String> forPhase(String catalog, String foodCategorySlug, int phase) throws Exception {
        List<String> names = new ArrayList<>();
        for (JsonElement element : TestSupport.catalog(catalog)) {
            JsonObject recipe = element.getAsJsonObject();
            boolean inCategory = foodCategorySlug == null
                    || recipe.getAsJsonArray("food_category").get(0).getAsJsonObject().get("slug").getAsString().equals(foodCategorySlug);
            if (inCategory && recipe.getAsJsonArray("phases").get(0).getAsJsonObject().get("number").getAsInt() <= phase) {
                names.add(recipe.get("name").getAsString());
            }
        }
        // A null comparator sorts the names in natural String order.
        names.sort(null);
        return names;
    }

    /**
     * Rows are built through the adapter rather than read from the ListView's children, so
     * positions outside the drawn area are counted as well.
     */
    private static List<String> shown(ListView list, int textId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) TestSupport.row(list, i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    @Test
    public void firstSyncFetchesEveryPageAndListsTheCategoriesOfThePhase() throws Exception {
        // Cancelling the prompt has to finish the screen; no sync is started in that case.
        RecipeActivity declined = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtCancel).performClick();
        assertTrue(declined.isFinishing());

        RecipeActivity activity = firstSync();
        // The list holds only the categories up to phase 2, yet the count below is the whole
        // recipe catalog: every page is stored whatever its phase.
        assertEquals(forPhase("recipecategory", null, 2), shown(activity.findViewById(R.id.list), R.id.txtTitle));
        assertEquals(TestSupport.catalog("recipe").size(), recipes.getRecipeSubCategoriesCount());
        // The progress label is still set, with a percentage, after the sync has finished.
        assertTrue(((TextView) activity.findViewById(R.id.txtSyncProgress)).getText().toString().matches("Sync in progress...\\d+%"));
    }

    @Test
    public void eachPageStoresItsFoodCategoriesAndPhases() throws Exception {
        RecipeActivity activity = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        // Waiting for the first categories makes sure the first page's request has gone out before
        // the server is held.
        TestSupport.waitFor(() -> !RecipeActivity.recipeCategoriesList.isEmpty());
        // The second page waits at the server while the first is stored.
        synchronized (StandInServer.start()) {
            // Inside the lock, DataOffSetRecipe reaching 100 is taken to mean the first page of
            // 100 was stored.
            TestSupport.waitFor(() -> (int) new Session(context).getPrefrences("DataOffSetRecipe", 0) >= 100);
            // Sub categories and phases are already present before later pages arrive, which shows
            // each page stores its own rather than only the last.
            assertTrue(recipes.getRecipeSubCategoryCount() > 0 && recipes.getRecipePhasesCount() > 0);
        }
        // This runs after the lock is released, so the held pages can be served and the sync can
        // end.
        TestSupport.waitFor(() -> synced(activity));
    }

    @Test
    public void reopenResumesACutShortSync() throws Exception {
        firstSync();
        int total = TestSupport.catalog("recipe").size();
        // Removing the rows with ids above 100 brings the database into line with the offset of
        // 100 set below.
        for (RecipeSubCategories recipe : recipes.getAllRecipeCategories(3)) {
            if (recipe.getId() > 100) {
                recipes.deleteRecipe(recipe);
            }
        }
        // The sync was cut short after its first page: the rest, and the date of a finished sync,
        // never arrived.
        new Session(context).setPrefrences("DataOffSetRecipe", 100);
        MyPref.saveRecipeCategoryDate(context, "");
        // Without clearing both statics, reopening would reuse the finished in-memory state
        // instead of reading what is stored.
        RecipeActivity.recipeCategoriesList.clear();
        RecipeActivity.isAllDataAvailableRecipe = false;

        RecipeActivity activity = open();
        // The stored categories are listed at once, before any resumed request.
        assertEquals(forPhase("recipecategory", null, 2).size(), ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
        // The percentage is round(100 × offset / total). For example, 100 rows stored of a catalog
        // of 250 gives 100 × 100 / 250 = 40, so the label reads "Sync in progress... 40%".
        assertEquals("Sync in progress... " + Math.round(100.0 * 100 / total) + "%",
                ((TextView) activity.findViewById(R.id.txtSyncProgress)).getText().toString());
        // Resuming continues from the saved offset, so only the missing rows are fetched.
        activity.findViewById(R.id.txtResumeSync).performClick();
        TestSupport.waitFor(() -> synced(activity));
        assertEquals(total, recipes.getRecipeSubCategoriesCount());
        // The in-memory list holds only what this session fetched, the rows after the offset,
        // while the database holds them all.
        assertEquals(total - 100, RecipeActivity.recipeCategoriesList.size());
    }

    @Test
    public void fullResyncAsksFromTheFirstPage() throws Exception {
        RecipeActivity activity = firstSync();
        // The saved date stands for the last finished sync; the manual sync below has to ask for
        // what changed since then.
        MyPref.saveRecipeCategoryDate(context, "2026-03-01");
        RecipeActivity.isAllDataAvailableRecipe = false;
        shadowOf(activity).clickMenuItem(R.id.action_syn);
        // The positive button confirms the resync; idling the looper then runs the work the click
        // posted before the wait starts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The progress dialog must also be closed, not only the list redrawn.
        TestSupport.waitFor(() -> synced(activity) && !ShadowDialog.getLatestDialog().isShowing());

        int changed = 0;
        for (JsonElement recipe : TestSupport.catalog("recipe")) {
            // compareTo ≥ 0 counts the recipes modified on or after the saved date. For strings in
            // this year-month-day form, text order matches date order.
            changed += recipe.getAsJsonObject().get("modified_at").getAsString().compareTo("2026-03-01") >= 0 ? 1 : 0;
        }
        // Guards against a data file with no changes, where the equality below would pass with
        // zero on both sides.
        assertTrue(changed > 0);
        assertEquals(changed, RecipeActivity.recipeCategoriesList.size());
    }

    @Test
    public void syncOfOnePageStoresItsTotalAndStaysFinished() throws Exception {
        // What changed since this date fits on one page of 100.
        MyPref.saveRecipeCategoryDate(context, "2026-03-01");
        // With a saved date, this sync brings only one page.
        firstSync();
        // Reopening with the flag cleared must count as synced at once, without the prompt, since
        // the stored total shows the sync was finished.
        RecipeActivity.isAllDataAvailableRecipe = false;
        RecipeActivity next = open();
        assertTrue(synced(next));
        assertEquals(forPhase("recipecategory", null, 2), shown(next.findViewById(R.id.list), R.id.txtTitle));
    }

    /**
     * A tap only records the intent it would start; the next screen is built from that intent
     * here, and its list is awaited.
     */
    private RecipeSubActivity openCategory(RecipeActivity activity, int position) {
        TestSupport.row(activity.findViewById(R.id.list), position).performClick();
        RecipeSubActivity sub = Robolectric.buildActivity(RecipeSubActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> ((ListView) sub.findViewById(R.id.list)).getAdapter() != null);
        return sub;
    }

    @Test
    public void categoryListsItsRecipesForThePhase() throws Exception {
        RecipeSubActivity sub = openCategory(firstSync(), 0);
        String name = ((TextView) sub.findViewById(R.id.txtFoodTitle)).getText().toString();
        // The slug is looked up by the name the sub screen shows; the last match wins. If nothing
        // matches, slug stays null and forPhase stops filtering by category.
        String slug = null;
        for (JsonElement category : TestSupport.catalog("recipecategory")) {
            if (category.getAsJsonObject().get("name").getAsString().equals(name)) {
                slug = category.getAsJsonObject().get("slug").getAsString();
            }
        }
        // The sub screen's rows use cateTitle, not the txtTitle of the category list.
        assertEquals(forPhase("recipe", slug, 2), shown(sub.findViewById(R.id.list), R.id.cateTitle));
    }

    @Test
    public void recipeDetailShowsWhatTheRecipeHas() throws Exception {
        RecipeSubActivity sub = openCategory(firstSync(), 0);
        TestSupport.row(sub.findViewById(R.id.list), 0).performClick();
        Intent intent = shadowOf(sub).getNextStartedActivity();
        JsonObject recipe = null;
        for (JsonElement element : TestSupport.catalog("recipe")) {
            // The recipe is matched on the intent's name extra, so the expectations below follow
            // whichever row was first.
            if (element.getAsJsonObject().get("name").getAsString().equals(intent.getStringExtra("name"))) {
                recipe = element.getAsJsonObject();
            }
        }
        RecipeDetailsActivity detail = Robolectric.buildActivity(RecipeDetailsActivity.class, intent).setup().get();

        assertEquals(recipe.get("name").getAsString(), ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        // mainTitleRecipe is a static that RecipeSubActivity sets; the detail screen shows it as
        // its main title.
        assertEquals(RecipeSubActivity.mainTitleRecipe, ((TextView) detail.findViewById(R.id.txtMainTitle)).getText().toString());
        int[] badges = {R.drawable.red_icon, R.drawable.orange, R.drawable.yellow_icon, R.drawable.suqure_button, R.drawable.light_blue, R.drawable.blue};
        // The badge index is points + 3, so points run from -3 to 2. For example, -3 gives
        // red_icon, 0 gives suqure_button and 2 gives blue.
        assertEquals(badges[recipe.get("points").getAsInt() + 3], shadowOf(detail.findViewById(R.id.layChange).getBackground()).getCreatedFromResId());
        // Each row holds a JSON key, its layout id and its text id as strings; the ids are parsed
        // back with Integer.parseInt below.
        String[][] rows = {{"prep_time", "" + R.id.prep_layout, "" + R.id.txt_prep}, {"cook_time", "" + R.id.cook_layout, "" + R.id.txt_cook},
                {"preheat_temp", "" + R.id.preheat_layout, "" + R.id.txt_preheat}, {"period_of_time", "" + R.id.period_layout, "" + R.id.txt_period},
                {"serving_size", "" + R.id.servingsize_layout, "" + R.id.txt_servingsize}, {"serving_notes", "" + R.id.servingnotes_layout, "" + R.id.txt_servingnotes}};
        for (String[] row : rows) {
            // A present key must show its value; an absent one must hide its whole layout. row[0]
            // names the key in the failure message.
            if (recipe.has(row[0])) {
                assertEquals(recipe.get(row[0]).getAsString(), ((TextView) detail.findViewById(Integer.parseInt(row[2]))).getText().toString());
            } else {
                assertEquals(row[0], View.GONE, detail.findViewById(Integer.parseInt(row[1])).getVisibility());
            }
        }
        ListView ingredients = detail.findViewById(R.id.listIngredients);
        assertEquals(recipe.getAsJsonArray("ingredients").size(), ingredients.getAdapter().getCount());
        assertEquals(recipe.getAsJsonArray("ingredients").get(0).getAsJsonObject().get("name").getAsString(), ingredients.getAdapter().getItem(0));
        ListView directions = detail.findViewById(R.id.listDirections);
        // Index 1 is read, so the first recipe must have at least two directions.
        assertEquals(recipe.getAsJsonArray("directions").get(1).getAsJsonObject().get("name").getAsString(), directions.getAdapter().getItem(1));
        ImageView image = detail.findViewById(R.id.mainImage);
        // Picasso loads the image off the main thread, so the wait lasts until the view holds its
        // drawable, matched by class name.
        TestSupport.waitFor(() -> image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
    }

    @Test
    public void searchListsThePhasesRecipesAndNarrowsByName() throws Exception {
        RecipeActivity activity = firstSync();
        shadowOf(activity).clickMenuItem(R.id.action_search);
        RecipeSearchActivity search = Robolectric.buildActivity(RecipeSearchActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = search.findViewById(R.id.list);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        // Search lists the recipes of all categories for the phase, in name order.
        assertEquals(forPhase("recipe", null, 2), shown(list, R.id.cateTitle));

        ((EditText) search.findViewById(R.id.edtSearch)).setText("curry");
        // The upper bound of 10 shows the filter actually narrowed the full list rather than
        // leaving it unchanged.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getCount() < 10);
        for (String name : shown(list, R.id.cateTitle)) {
            // The match ignores case; the name is passed as the failure message.
            assertTrue(name, name.toLowerCase().contains("curry"));
        }
        TestSupport.row(list, 0).performClick();

        RecipeCategoryModalClass recipe = new RecipeCategoryModalClass();
        recipe.cookingTime = "20 min";
        recipe.mDirections = "Stir";
        Parcel parcel = Parcel.obtain();
        recipe.writeToParcel(parcel, 0);
        // The read has to start from the beginning of what was written, so the position is rewound
        // before createFromParcel.
        parcel.setDataPosition(0);
        RecipeCategoryModalClass passed = RecipeCategoryModalClass.CREATOR.createFromParcel(parcel);
        assertEquals("20 min", passed.getCookingTime());
        assertEquals("Stir", passed.getmDirections());
        // The tap on the first search result started the detail screen.
        assertEquals(RecipeDetailsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
