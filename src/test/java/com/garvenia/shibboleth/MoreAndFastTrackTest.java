/*
 * Checks the More menu rows, the in-app web page, the Fast Track lists and the food combination
 * screen against the TestSupport server with a signed-in user. Each test either clicks a view and
 * reads the intent it queued, or waits for a RecyclerView to fill and compares its rows with
 * TestSupport.catalog entries. setUp resets the database, starts the server and signs in before
 * any activity exists, so screens that fetch on create find a server and a stored key.
 */
package com.garvenia.shibboleth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenia.shibboleth.LatestActivity.WebViewActivity;
import com.garvenia.shibboleth.ui.Activity.FastTrackDetailActivity;
import com.garvenia.shibboleth.ui.Activity.FastTrackGroupActivity;
import com.garvenia.shibboleth.ui.Activity.FoodComibationActivity;
import com.garvenia.shibboleth.ui.Activity.WelcomeActivity;
import com.garvenia.shibboleth.ui.Activity.WelcomeMoreActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The More menu, the in-app web page, Fast Track and food combination, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAndFastTrackTest {

    /**
     * Order matters: the server and the sign-in must be in place before any activity is built,
     * because setup() runs onCreate.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
        TestSupport.server();
        TestSupport.signIn("cleo", "k-cleo-55d1", 3, "Fast Track");
    }

    /**
     * Returns "class extra" for explicit intents and "action data" for implicit ones, so one
     * string comparison covers both. The extra reads "null" when absent, as for the combination
     * row.
     */
    private static String opened(Activity from, int row) {
        from.findViewById(row).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() + " " + intent.getStringExtra("linkfrommayday")
                : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void moreRowsOpenTheirTargets() {
        WelcomeMoreActivity more = Robolectric.buildActivity(WelcomeMoreActivity.class).setup().get();
        assertEquals(FoodComibationActivity.class.getName() + " null", opened(more, R.id.laycombo));
        // The class and tutorial rows send implicit ACTION_VIEW intents. The other rows open
        // WebViewActivity with the address in the linkfrommayday extra.
        assertEquals(Intent.ACTION_VIEW + " https://www.journalcoach.example/events/online-class/", opened(more, R.id.layclass));
        assertEquals(WebViewActivity.class.getName() + " https://www.genbook.com/bookings/slot/reservation/30208245?category=7075342812",
                opened(more, R.id.layMayDay));
        assertEquals(WebViewActivity.class.getName() + " https://www.journalcoach.example/shop/", opened(more, R.id.layShop));
        assertEquals(Intent.ACTION_VIEW + " https://www.youtube.com/embed/SK1azIxAtlk", opened(more, R.id.layappTutorial));
        // The back button must finish the menu.
        more.findViewById(R.id.btn_back).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void webPageLoadsItsAddressAndClosesTheLoadingDialog() {
        // The intent comes from the home screen's click, so the page sees the same extras it gets
        // in the app.
        WelcomeActivity home = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        home.findViewById(R.id.layMayDay).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The page loads the asserted address and keeps a loading dialog showing until the page
        // finishes.
        assertEquals("https://www.mentor.genbook.com", shadowOf(web).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The shadow WebView fires no page callbacks by itself, so onPageFinished is called
        // directly; it must close the loading dialog.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.mentor.genbook.com");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Polls until the adapter is set and exactly count child views are laid out. getChildCount
     * counts only rows laid out on screen, so count must fit there.
     */
    private static RecyclerView listed(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() == count);
        return list;
    }

    @Test
    public void fastTrackDetailShowsTheWebinar() throws Exception {
        FastTrackDetailActivity detail = Robolectric.buildActivity(FastTrackDetailActivity.class).setup().get();
        // catalog gives the server's list for that name. Its first webinar is expected in the only
        // row.
        JsonObject webinar = TestSupport.catalog("fasttrackwebinar").get(0).getAsJsonObject();
        View row = listed(detail, 1).getChildAt(0);
        assertEquals(webinar.get("title").getAsString(), ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        // The shown date is the raw value with the "Published : " prefix.
        assertEquals("Published : " + webinar.get("date").getAsString(), ((TextView) row.findViewById(R.id.txtPublishDate)).getText().toString());
    }

    @Test
    public void fastTrackGroupListsVideosAndOpensOne() throws Exception {
        FastTrackGroupActivity group = Robolectric.buildActivity(FastTrackGroupActivity.class).setup().get();
        int count = TestSupport.catalog("dailyspark").size();
        RecyclerView list = listed(group, count);
        // Rows must appear in the catalog's order, title for title.
        for (int i = 0; i < count; i++) {
            JsonElement video = TestSupport.catalog("dailyspark").get(i);
            assertEquals(video.getAsJsonObject().get("title").getAsString(),
                    ((TextView) list.getChildAt(i).findViewById(R.id.txtTitle)).getText().toString());
        }
        // Clicking the second row must open WebViewActivity with that video's embed code as the
        // linkfrommayday extra.
        list.getChildAt(1).performClick();
        Intent video = shadowOf(group).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(TestSupport.catalog("dailyspark").get(1).getAsJsonObject().get("embed_code").getAsString(), video.getStringExtra("linkfrommayday"));
    }

    @Test
    public void foodCombinationOpensAndGoesBack() {
        FoodComibationActivity combination = Robolectric.buildActivity(FoodComibationActivity.class).setup().get();
        // The back layout must finish the screen.
        combination.findViewById(R.id.layBack).performClick();
        assertTrue(combination.isFinishing());
    }
}
