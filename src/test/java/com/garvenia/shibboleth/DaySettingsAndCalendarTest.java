/*
 * Runs the journal screens under Robolectric against the server started by TestSupport. Days are
 * seeded with putDay and read back with day(), which fetches entry/<date>/ with the test user's
 * key, so the assertions see what was really saved. Screens are driven with clicks and spinner
 * selections. Loads are asynchronous, so each step polls TestSupport.waitFor for a visible
 * condition before it acts, and confirm accepts the success dialog. Before each test, setUp resets
 * the database, starts the server and signs in anna at phase 2 with Gold membership. The calendar
 * helpers find cells through the grid's child layout.
 */
package com.garvenia.shibboleth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvenia.shibboleth.LatestActivity.JournalHomeActivity;
import com.garvenia.shibboleth.LatestActivity.NewSettingActivity;
import com.garvenia.shibboleth.LatestActivity.NewWeightActivity;
import com.garvenia.shibboleth.ui.Activity.CalendarView;
import com.garvenia.shibboleth.ui.Activity.CalendarViewActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Day settings, weight and measurements, and the monthly calendar, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DaySettingsAndCalendarTest {

    private static final String USER = "anna";
    private static final String KEY = "k-anna-7f3a";
    /**
     * Each test instance has its own formatter. Locale.US keeps the digits in the form the server
     * and the intent extras use.
     */
    private final SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Fixed when the test instance is created, so every step of a test uses the same day even if
     * the clock passes midnight.
     */
    private final String today = iso.format(new Date());

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
        TestSupport.server();
        TestSupport.signIn(USER, KEY, 2, "Gold");
    }

    private JsonObject day(String date) throws Exception {
        // Reads the day straight from the server without going through any screen.
        return JsonParser.parseString(TestSupport.api("GET", "entry/" + date + "/", USER, KEY, null)).getAsJsonObject();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the journal day's FAB menu and picks one of its rows; returns the screen it starts. */
    private static Intent fromJournal(int row) {
        // setup() takes the activity through create, start and resume, which starts its loading.
        JournalHomeActivity home = Robolectric.buildActivity(JournalHomeActivity.class).setup().get();
        // The FAB is pressed only after the progress bar is gone and the day type text is filled,
        // so the menu belongs to a loaded day.
        TestSupport.waitFor(() -> home.findViewById(R.id.progressBar).getVisibility() == View.GONE
                && text(home, R.id.tv_daytype).length() > 0);
        home.findViewById(R.id.fab).performClick();
        // Robolectric records the started activity without launching it. getNextStartedActivity
        // returns that intent and removes it from the record.
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static void confirm(String message) {
        // The wait matches the message text, so an earlier dialog still on screen is not mistaken
        // for the success dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle runs whatever the positive click posted to the main looper, such as finishing the
        // activity, before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void select(Spinner spinner, String value) {
        // Matches an adapter item by equals, so the value must be the exact string shown. A value
        // that is not offered fails the test instead of leaving the old selection.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).equals(value)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError(value + " not offered");
    }

    /** Starts the settings screen and waits until both the day types and the day have come. */
    private static NewSettingActivity openSettings(Intent intent, String description) {
        NewSettingActivity settings = Robolectric.buildActivity(NewSettingActivity.class, intent).setup().get();
        Spinner kind = settings.findViewById(R.id.spinnerKind);
        // Thirteen day types together with the expected description mean both loads have arrived,
        // in whichever order they came.
        TestSupport.waitFor(() -> kind.getAdapter() != null && kind.getAdapter().getCount() == 13
                && text(settings, R.id.et_description).equals(description));
        return settings;
    }

    @Test
    public void daySettingsLoadedSavedAndShownInTheDay() throws Exception {
        // The status is stored as a resource path whose last segment names the day type.
        TestSupport.putDay(USER, KEY, today, "{\"motivation_level\":\"7\",\"water_glass_count\":\"16\",\"text\":\"Good day\","
                + "\"status\":\"/portal/api/journal_v07/entrystatus/perfect/\"}");
        Intent intent = fromJournal(R.id.relSetting);
        // The journal passes the display name, here "Perfect" for the perfect/ path.
        assertEquals("Perfect", intent.getStringExtra("mStatus"));
        NewSettingActivity settings = openSettings(intent, "Good day");
        Spinner kind = settings.findViewById(R.id.spinnerKind);
        Spinner motivation = settings.findViewById(R.id.spinnerMotivation);
        Spinner water = settings.findViewById(R.id.spinnerWater);
        assertEquals("Perfect", kind.getSelectedItem());
        assertEquals("7", motivation.getSelectedItem());
        assertEquals("16", water.getSelectedItem());

        select(kind, "Lion");
        select(motivation, "9");
        select(water, "24");
        ((EditText) settings.findViewById(R.id.et_description)).setText("Better");
        settings.findViewById(R.id.saveButton).performClick();
        confirm("Data Added Successfully");
        assertTrue(settings.isFinishing());

        JsonObject day = day(today);
        // Choosing "Lion" is saved as the path ending in lion/.
        assertEquals("/portal/api/journal_v07/entrystatus/lion/", day.get("status").getAsString());
        assertEquals(9, day.get("motivation_level").getAsInt());
        assertEquals(24, day.get("water_glass_count").getAsInt());
        assertEquals("Better", day.get("text").getAsString());
        // A new journal screen shows that the saved values are what gets loaded, not values left
        // over in the settings screen.
        JournalHomeActivity home = Robolectric.buildActivity(JournalHomeActivity.class).setup().get();
        TestSupport.waitFor(() -> text(home, R.id.tv_daytype).equals("Lion"));
        assertEquals("24", text(home, R.id.tv_waterlevel));
        assertEquals("9", text(home, R.id.tv_motivationlevel));
    }

    @Test
    public void dayWithoutMotivationStillShowsItsWater() throws Exception {
        TestSupport.putDay(USER, KEY, today, "{\"motivation_level\":null,\"water_glass_count\":\"8\",\"text\":\"Rest\"}");
        NewSettingActivity settings = openSettings(new Intent().putExtra("date", today).putExtra("currentDateToShow", "Today").putExtra("mStatus", ""), "Rest");
        assertEquals("8", ((Spinner) settings.findViewById(R.id.spinnerWater)).getSelectedItem());
        // A null motivation shows as 10, while the water count of 8 still comes through.
        assertEquals("10", ((Spinner) settings.findViewById(R.id.spinnerMotivation)).getSelectedItem());
    }

    @Test
    public void userWithAPlusInTheNameSavesTheDayAndTheWeight() throws Exception {
        // In a form-encoded query a raw + reads as a space, so this name only works if the screens
        // encode it. Both saves must still be accepted.
        TestSupport.signIn("dana+fit", "k-dana-2b8e", 1, "");
        Intent intent = new Intent().putExtra("date", today).putExtra("currentDateToShow", "Today").putExtra("mStatus", "");
        // No day is seeded for this user, so the description starts empty.
        NewSettingActivity settings = openSettings(intent, "");
        ((EditText) settings.findViewById(R.id.et_description)).setText("Walk");
        settings.findViewById(R.id.saveButton).performClick();
        confirm("Data Added Successfully");

        NewWeightActivity weight = Robolectric.buildActivity(NewWeightActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> weight.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        ((EditText) weight.findViewById(R.id.et_weight)).setText("150");
        weight.findViewById(R.id.btn_save).performClick();
        confirm("Data Added Successfully");
    }

    @Test
    public void reopenedSettingsShowAndKeepTheDaysType() throws Exception {
        TestSupport.putDay(USER, KEY, today, "{\"motivation_level\":\"3\",\"water_glass_count\":\"8\",\"text\":\"Fasting\","
                + "\"status\":\"/portal/api/journal_v07/entrystatus/tiger24/\"}");
        NewSettingActivity settings = openSettings(fromJournal(R.id.relSetting), "Fasting");
        // The path ending in tiger24/ shows as "Tiger 24".
        assertEquals("Tiger 24", ((Spinner) settings.findViewById(R.id.spinnerKind)).getSelectedItem());
        select(settings.findViewById(R.id.spinnerMotivation), "6");
        settings.findViewById(R.id.saveButton).performClick();
        confirm("Data Added Successfully");
        assertEquals(6, day(today).get("motivation_level").getAsInt());
        // Changing only the motivation leaves the day's type as it was.
        assertEquals("/portal/api/journal_v07/entrystatus/tiger24/", day(today).get("status").getAsString());

        Calendar now = Calendar.getInstance();
        CalendarViewActivity calendar = Robolectric.buildActivity(CalendarViewActivity.class).setup().get();
        CalendarView grid = calendar.findViewById(R.id.cl_calender);
        // The cell shows the new motivation as "M 6".
        TestSupport.waitFor(() -> shows(grid, now, now.get(Calendar.DATE), "M 6"));
        cell(grid, now, now.get(Calendar.DATE)).performClick();
        TestSupport.waitFor(() -> shadowOf(calendar).peekNextStartedActivity() != null);
        // Opening the same day from the calendar must also select its saved type.
        settings = openSettings(shadowOf(calendar).getNextStartedActivity(), "Fasting");
        assertEquals("Tiger 24", ((Spinner) settings.findViewById(R.id.spinnerKind)).getSelectedItem());
    }

    @Test
    public void weightAndMeasurementsLoadedAndSaved() throws Exception {
        TestSupport.putDay(USER, KEY, today, "{\"measurement_weight\":\"150\",\"measurement_waist\":\"32\","
                + "\"status\":\"/portal/api/journal_v07/entrystatus/imf/\"}");
        Intent intent = fromJournal(R.id.ralMeasurement);
        NewWeightActivity weight = Robolectric.buildActivity(NewWeightActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> text(weight, R.id.et_weight).equals("150"));
        assertEquals("32", text(weight, R.id.et_waist));
        // A measurement the day lacks shows as an empty field.
        assertEquals("", text(weight, R.id.et_neck));

        ((EditText) weight.findViewById(R.id.et_weight)).setText("148.5");
        ((EditText) weight.findViewById(R.id.et_neck)).setText("15");
        weight.findViewById(R.id.btn_save).performClick();
        confirm("Data Added Successfully");

        JsonObject day = day(today);
        // 148.5 keeps its fraction, the new neck value is stored, and the untouched waist and
        // status stay as they were.
        assertEquals("148.5", day.get("measurement_weight").getAsString());
        assertEquals(15, day.get("measurement_neck").getAsInt());
        assertEquals(32, day.get("measurement_waist").getAsInt());
        assertEquals("/portal/api/journal_v07/entrystatus/imf/", day.get("status").getAsString());
    }

    @Test
    public void refusals() throws Exception {
        TestSupport.putDay(USER, KEY, today, "{\"motivation_level\":\"5\",\"water_glass_count\":\"8\"}");
        Intent setting = new Intent().putExtra("date", today).putExtra("currentDateToShow", "Today").putExtra("mStatus", "");
        NewSettingActivity settings = Robolectric.buildActivity(NewSettingActivity.class, setting).setup().get();
        Spinner kind = settings.findViewById(R.id.spinnerKind);
        TestSupport.waitFor(() -> kind.getAdapter() != null && kind.getAdapter().getCount() == 13);
        settings.findViewById(R.id.saveButton).performClick();
        // An empty description is refused on the screen with a toast.
        assertEquals("Please Enter description", ShadowToast.getTextOfLatestToast());

        Intent measurement = new Intent().putExtra("date", today).putExtra("currentDateToShow", "Today");
        NewWeightActivity weight = Robolectric.buildActivity(NewWeightActivity.class, measurement).setup().get();
        TestSupport.waitFor(() -> weight.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        ((EditText) weight.findViewById(R.id.et_weight)).setText("59");
        weight.findViewById(R.id.btn_save).performClick();
        // 59 is one below the minimum of 60, and 1001 below is one above the maximum of 1000.
        assertEquals("Ensure weight value is greater than or equal to 60.0", ShadowToast.getTextOfLatestToast());
        ((EditText) weight.findViewById(R.id.et_weight)).setText("1001");
        weight.findViewById(R.id.btn_save).performClick();
        assertEquals("Ensure weight value is less than or equal  1000.0", ShadowToast.getTextOfLatestToast());
        // Neither refused weight reached the server, so the day still has no weight.
        assertTrue(day(today).get("measurement_weight").isJsonNull());

        // Saved before the day types have come: here they never do.
        TestSupport.signIn(USER, "k-wrong", 2, "Gold");
        // With a wrong key the day types never load, but the save button still becomes enabled,
        // and saving then ends in "Please try again".
        NewSettingActivity early = Robolectric.buildActivity(NewSettingActivity.class, setting).setup().get();
        TestSupport.waitFor(() -> early.findViewById(R.id.saveButton).isEnabled());
        ((EditText) early.findViewById(R.id.et_description)).setText("Early");
        early.findViewById(R.id.saveButton).performClick();
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
    }

    /** The cell of a day of the month the grid shows: its rows start on the Sunday before the 1st. */
    private static TextView cell(CalendarView grid, Calendar month, int dayOfMonth) {
        // Cloned so that setting the date to the 1st does not change the caller's Calendar.
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DATE, 1);
        // DAY_OF_WEEK counts Sunday as 1. If the 1st is a Wednesday (4), the 1st sits at index 3
        // and the 15th at 3 + 14 = 17, which is row 17 / 7 = 2, column 17 % 7 = 3.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + dayOfMonth - 1;
        // Child 1 of the grid holds the week rows, and child 0 is the header.
        ViewGroup row = (ViewGroup) ((ViewGroup) grid.getChildAt(1)).getChildAt(index / 7);
        // Returns null while that row does not exist yet, so a waitFor built on it keeps polling
        // instead of throwing.
        return row == null ? null : (TextView) row.getChildAt(index % 7);
    }

    private static boolean shows(CalendarView grid, Calendar month, int dayOfMonth, String text) {
        TextView cell = cell(grid, month, dayOfMonth);
        // The title is compared in the default locale with "MMMM yyyy", so a matching cell from a
        // different month's layout is not accepted.
        return cell != null && title(grid).equals(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()))
                && cell.getText().toString().contains(text);
    }

    private static String title(CalendarView grid) {
        // In the header, child 1 is the month title and children 0 and 2 are the arrows that
        // arrow() clicks.
        return ((TextView) ((ViewGroup) grid.getChildAt(0)).getChildAt(1)).getText().toString();
    }

    private static void arrow(CalendarView grid, int index) {
        ((ViewGroup) grid.getChildAt(0)).getChildAt(index).performClick();
    }

    @Test
    public void calendarShowsTheMonthsDaysAndMovesBetweenMonths() throws Exception {
        Calendar now = Calendar.getInstance();
        TestSupport.putDay(USER, KEY, today, "{\"motivation_level\":\"7\",\"measurement_weight\":\"150\","
                + "\"status\":\"/portal/api/journal_v07/entrystatus/perfect/\"}");
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DATE, 3);
        TestSupport.putDay(USER, KEY, iso.format(lastMonth.getTime()), "{\"motivation_level\":\"4\","
                + "\"status\":\"/portal/api/journal_v07/entrystatus/blowit/\"}");

        CalendarViewActivity calendar = Robolectric.buildActivity(CalendarViewActivity.class).setup().get();
        CalendarView grid = calendar.findViewById(R.id.cl_calender);
        // "M 7" is the seeded motivation shown in today's cell.
        TestSupport.waitFor(() -> shows(grid, now, now.get(Calendar.DATE), "M 7"));
        // The screen shows the user name "anna" as "Anna".
        assertEquals("Anna", text(calendar, R.id.tv_username));
        TextView todayCell = cell(grid, now, now.get(Calendar.DATE));
        assertTrue(todayCell.getText().toString().contains("W 150"));
        // The perfect status puts the perfect drawable above the text, in the top compound slot.
        assertEquals(R.drawable.perfect, shadowOf(todayCell.getCompoundDrawables()[1]).getCreatedFromResId());

        arrow(grid, 0);
        TestSupport.waitFor(() -> shows(grid, lastMonth, 3, "M 4"));
        // Last month's day has no weight, so its cell shows no weight line.
        assertFalse(cell(grid, lastMonth, 3).getText().toString().contains("W 4"));
        // The blowit status is drawn with the holiday drawable.
        assertEquals(R.drawable.holiday, shadowOf(cell(grid, lastMonth, 3).getCompoundDrawables()[1]).getCreatedFromResId());

        arrow(grid, 2);
        TestSupport.waitFor(() -> shows(grid, now, now.get(Calendar.DATE), "M 7"));
        // A step forward from the current month ends with the latest dialog closed and the grid
        // still on this month.
        arrow(grid, 2);
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(grid, now, now.get(Calendar.DATE), "M 7"));
    }

    @Test
    public void tappingADayOpensItsSettings() throws Exception {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DATE, 5);
        CalendarViewActivity calendar = Robolectric.buildActivity(CalendarViewActivity.class).setup().get();
        CalendarView grid = calendar.findViewById(R.id.cl_calender);
        // Day numbers are shown with two digits, so the 1st reads "01".
        TestSupport.waitFor(() -> shows(grid, Calendar.getInstance(), 1, "01"));
        arrow(grid, 0);
        TestSupport.waitFor(() -> shows(grid, lastMonth, 5, "05"));

        cell(grid, lastMonth, 5).performClick();
        TestSupport.waitFor(() -> shadowOf(calendar).peekNextStartedActivity() != null);
        Intent settings = shadowOf(calendar).getNextStartedActivity();
        assertEquals(NewSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(iso.format(lastMonth.getTime()), settings.getStringExtra("date"));
        // A day with no seeded entry opens with the status "Perfect".
        assertEquals("Perfect", settings.getStringExtra("mStatus"));
        // The date is shown as the weekday, " | ", then "MMM dd,yyyy", with no space after the
        // comma.
        assertEquals(new SimpleDateFormat("EEE", Locale.getDefault()).format(lastMonth.getTime()) + " | "
                + new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault()).format(lastMonth.getTime()), settings.getStringExtra("currentDateToShow"));
    }
}
