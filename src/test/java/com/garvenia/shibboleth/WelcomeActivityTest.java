package com.garvenia.shibboleth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvenia.shibboleth.LatestActivity.JournalHomeActivity;
import com.garvenia.shibboleth.LatestActivity.WebViewActivity;
import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.new_database.tables.food.FoodCategory;
import com.garvenia.shibboleth.new_database.tables.restaurant.Restaurants;
import com.garvenia.shibboleth.survivalApp.Activity.RecipeActivity;
import com.garvenia.shibboleth.survivalApp.Activity.RestaurantActivity;
import com.garvenia.shibboleth.ui.Activity.CalendarViewActivity;
import com.garvenia.shibboleth.ui.Activity.FastTrackDetailActivity;
import com.garvenia.shibboleth.ui.Activity.FastTrackGroupActivity;
import com.garvenia.shibboleth.ui.Activity.LoginActivity;
import com.garvenia.shibboleth.ui.Activity.WelcomeActivity;
import com.garvenia.shibboleth.ui.Activity.WelcomeMoreActivity;
import com.garvenia.shibboleth.utils.MyPref;
import com.garvenia.shibboleth.utils.Session;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen of a signed-in user, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
        TestSupport.server();
    }

    private WelcomeActivity home() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private static Dialog membershipPopup() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_closedialog) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void refreshSetsBadgeAndStoresProfileAndThePopupShowsOnce() {
        TestSupport.signIn("anna", "k-anna-7f3a", 0, "Silver");
        MyPref.saveloginfirsttime(context, "true");
        WelcomeActivity home = home();
        assertEquals("Version 1.0", ((TextView) home.findViewById(R.id.tv_appversion)).getText().toString());

        TextView badge = home.findViewById(R.id.txtPlanType);
        TestSupport.waitFor(() -> "Gold".equals(badge.getText().toString()));
        assertEquals(ContextCompat.getColor(context, R.color.gold), ((ColorDrawable) badge.getBackground()).getColor());
        assertEquals(2, MyPref.getPhase(context));
        assertEquals("Gold", MyPref.getMemberShip(context));
        assertEquals("Maintenance", MyPref.getShibbolethmode(context));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Dialog popup = membershipPopup();
        popup.findViewById(R.id.btn_closedialog).performClick();
        assertFalse(popup.isShowing());
        assertEquals("false", MyPref.getloginfirsttime(context));

        ShadowDialog.reset();
        home();
        assertNull(membershipPopup());
    }

    @Test
    public void userWithoutMembershipGetsAnEmptyBadge() {
        TestSupport.signIn("dana+fit", "k-dana-2b8e", 0, "Silver");
        WelcomeActivity home = home();
        TestSupport.waitFor(() -> MyPref.getPhase(context) == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", MyPref.getMemberShip(context));
        assertEquals("", ((TextView) home.findViewById(R.id.txtPlanType)).getText().toString());
    }

    @Test
    public void popupOnlyForQualifyingMembership() {
        TestSupport.signIn("cleo", "k-cleo-55d1", 3, "Fast Track");
        MyPref.saveloginfirsttime(context, "true");
        home();
        assertNull(membershipPopup());
        assertEquals("false", MyPref.getloginfirsttime(context));

        TestSupport.signIn("ben", "k-ben-19c4", 1, "Tiger's Eye");
        MyPref.saveloginfirsttime(context, "true");
        home();
        Dialog popup = membershipPopup();
        popup.findViewById(R.id.btn_openlink).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.journalcoach.example/portal/targets/", browser.getDataString());
        assertEquals("false", MyPref.getloginfirsttime(context));
    }

    @Test
    public void eachTileOpensItsScreen() {
        TestSupport.signIn("anna", "k-anna-7f3a", 2, "Gold");
        WelcomeActivity home = home();
        Object[][] tiles = {
                {R.id.layJournal, JournalHomeActivity.class}, {R.id.llFastTrack, FastTrackDetailActivity.class},
                {R.id.llFastTrackGroup, FastTrackGroupActivity.class},
                {R.id.layFood, com.garvenia.shibboleth.survivalApp.Activity.FoodCategory.class},
                {R.id.layHotel, RestaurantActivity.class}, {R.id.layRecipe, RecipeActivity.class},
                {R.id.ll_weeklyChart, CalendarViewActivity.class}, {R.id.layMayDay, WebViewActivity.class},
                {R.id.btn_more, WelcomeMoreActivity.class}};
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.llDailySpeakVideo).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        home.findViewById(R.id.layappTutorial).performClick();
        assertEquals("https://www.youtube.com/embed/SK1azIxAtlk", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backTwiceExits() {
        TestSupport.signIn("anna", "k-anna-7f3a", 2, "Gold");
        WelcomeActivity home = home();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutEmptiesTheCachesAndReturnsToSignIn() {
        TestSupport.signIn("anna", "k-anna-7f3a", 2, "Gold");
        ShibbolethJournalDatabase database = ShibbolethJournalDatabase.getInstance(context);
        FoodCategory category = new FoodCategory();
        category.setId(1);
        database.foodCategoryDao().insertAll(Collections.singletonList(category));
        Restaurants restaurant = new Restaurants();
        restaurant.setId(1);
        database.restaurantDao().insertAllRestaurants(Collections.singletonList(restaurant));
        MyPref.saveFoodCategoryDate(context, "2026-12-01");
        new Session(context).setPrefrences("DataOffSet", 300);

        WelcomeActivity home = home();
        home.findViewById(R.id.btn_logout).performClick();

        assertEquals(0, database.foodCategoryDao().getAllFoods().size());
        assertEquals(0, database.restaurantDao().getCountRestaurants());
        assertEquals("", MyPref.getFoodCategoryDate(context));
        assertEquals(0, new Session(context).getPrefrences("DataOffSet", 0));
        assertFalse(MyPref.getLogin(context));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(home.isFinishing());
    }
}
