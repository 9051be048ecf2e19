/*
 * Drives the journal screens under Robolectric against the server TestSupport starts.
 * JournalHomeActivity shows one day's values and log rows fetched by date, moves between days and
 * counts down to the next meal. NewAddDetailActivity adds, edits and refuses log entries. Results
 * are checked on screen and through direct API reads of the day. Fixtures are written to the
 * server with putDay and postLog before a screen opens, so its first fetch finds them. Static
 * state on JournalHomeActivity is set before each test and drained after it so nothing carries
 * over.
 */
package com.garvenia.shibboleth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenia.shibboleth.LatestActivity.JournalHomeActivity;
import com.garvenia.shibboleth.LatestActivity.NewAddDetailActivity;
import com.garvenia.shibboleth.adapter.JournalListingAdapter;
import com.garvenia.shibboleth.model.Journal;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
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
 * The journal day and its log entries, through the real screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class JournalTest {

    /**
     * The same account is used for sign-in and for the direct API calls, so the fixtures and the
     * screens see the same days.
     */
    private static final String USER = "anna";
    private static final String KEY = "k-anna-7f3a";
    /**
     * US-locale year-month-day, the form used in the entry URL and the log date. It is computed
     * once per test instance, so a test running past midnight would compare against the previous
     * day.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
        TestSupport.server();
        TestSupport.signIn(USER, KEY, 2, "Gold");
        // timeUp is static: a countdown that ran out in an earlier test would keep this one from starting.
        JournalHomeActivity.timeUp = "1";
        // Granted up front so the photo paths run without permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The countdown and its view are static: a journal's late answer would start one in the next test. */
    @After
    public void letTheJournalsAnswer() {
        // getShownDialogs records every dialog shown in this test. The test ends only when none of
        // its ProgressDialogs is still showing.
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    private JournalHomeActivity openDay() {
        // Built without extras, so it shows today.
        return Robolectric.buildActivity(JournalHomeActivity.class).setup().get();
    }

    private static RecyclerView rows(Activity home) {
        return home.findViewById(R.id.mainRecyclerView);
    }

    private static View waitForRow(Activity home) {
        // Needs both an adapter and at least one laid-out child, since the adapter can be set
        // before rows appear.
        TestSupport.waitFor(() -> rows(home).getAdapter() != null && rows(home).getChildCount() > 0);
        return rows(home).getChildAt(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private JsonObject day(String date) throws Exception {
        // GET of the day as the test user. A null answer from TestSupport.api is returned as null,
        // which the callers treat as no entry for that date.
        String day = TestSupport.api("GET", "entry/" + date + "/", USER, KEY, null);
        return day == null ? null : JsonParser.parseString(day).getAsJsonObject();
    }

    @Test
    public void dayShowsItsValuesAndOneRowPerLog() throws Exception {
        // The status is a resource path. The test expects its last segment capitalized on screen:
        // perfect becomes Perfect.
        TestSupport.putDay(USER, KEY, today, "{\"motivation_level\":\"7\",\"water_glass_count\":\"16\","
                + "\"measurement_weight\":\"150\",\"status\":\"/portal/api/journal_v07/entrystatus/perfect/\"}");
        TestSupport.postLog(USER, KEY, today, "apple", "breakfast", "8:30");
        JournalHomeActivity home = openDay();

        View row = waitForRow(home);
        assertEquals("Apple", text(row, R.id.tv_name));
        assertEquals("Breakfast", text(row, R.id.tv_type));
        // The stored time 8:30 is shown in 12-hour form with AM, and name and type are
        // capitalized.
        assertEquals("8:30AM", text(row, R.id.tv_time));
        assertEquals("7", text(home, R.id.tv_motivationlevel));
        assertEquals("16", text(home, R.id.tv_waterlevel));
        // Weight is shown as a decimal: 150 becomes 150.0.
        assertEquals("150.0", text(home, R.id.tv_weight));
        assertEquals(new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault()).format(new Date()), text(home, R.id.tv_date));
        // The day type fills in after the values, so it is waited for.
        TestSupport.waitFor(() -> text(home, R.id.tv_daytype).equals("Perfect"));
        assertEquals(View.GONE, home.findViewById(R.id.noEntryText).getVisibility());
    }

    @Test
    public void dayAskedForTwiceShowsEachLogOnce() throws Exception {
        TestSupport.putDay(USER, KEY, today, "{\"motivation_level\":\"7\"}");
        TestSupport.postLog(USER, KEY, today, "apple", "breakfast", "8:30");
        JournalHomeActivity home;
        // A slow server: the journal is left and opened again before the first answer comes.
        synchronized (StandInServer.start()) {
            // While the server is held, the screen is paused and resumed, so two day requests are
            // in flight at once.
            home = Robolectric.buildActivity(JournalHomeActivity.class).setup().pause().resume().get();
        }
        // The server is released here; the pause gives both answers time to arrive.
        Thread.sleep(1000);
        // Each answer lists the day and asks for the countdown.
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count() == 3);
        // Two answers for the same day still leave one row, not the log added twice.
        assertEquals(1, rows(home).getAdapter().getItemCount());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void recycledRowShowsTheNextLogWhateverItsNameAndTime() {
        ArrayList<Journal> logs = new ArrayList<>();
        // The first log has a name and a full hh:mm:ss time. The second has an empty name and a
        // short time.
        for (String[] log : new String[][]{{"apple", "08:30:00", "Fruit"}, {"", "8:30", "Grain"}}) {
            Journal journal = new Journal();
            journal.setName(log[0]);
            journal.setCreateTime(log[1]);
            journal.setCategory(log[2]);
            logs.add(journal);
        }
        JournalHomeActivity home = openDay();
        RecyclerView.Adapter adapter = new JournalListingAdapter(home, logs, new ArrayList<>(), "Today");
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows(home), 0);
        // Binding position 0 and then 1 to the same holder reproduces a recycled row. Every field
        // must be overwritten by the second log.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        // An empty name must clear the text, not leave the first log's name.
        assertEquals("", text(holder.itemView, R.id.tv_name));
        assertEquals("Grain", text(holder.itemView, R.id.tv_description));
        // The short time is expected unchanged, not reformatted.
        assertEquals("8:30", text(holder.itemView, R.id.tv_time));
    }

    @Test
    public void dayWithoutEntryShowsNoEntryAndIsCreated() throws Exception {
        JournalHomeActivity home = openDay();
        TestSupport.waitFor(() -> home.findViewById(R.id.noEntryText).getVisibility() == View.VISIBLE);
        // The predicate cannot throw checked exceptions, so API failures are rethrown as assertion
        // errors. The day existing on the server afterwards shows that opening an empty day
        // created it.
        TestSupport.waitFor(() -> {
            try {
                return day(today) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void previousAndNextDayAndNoFutureDay() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // US locale to match the API's date path, as for today.
        String yesterdayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(yesterday.getTime());
        TestSupport.postLog(USER, KEY, yesterdayDate, "pear", "snack", "15:00");
        JournalHomeActivity home = openDay();
        TestSupport.waitFor(() -> home.findViewById(R.id.noEntryText).getVisibility() == View.VISIBLE);

        // The previous-day button shows yesterday's date and then loads that day's log.
        home.findViewById(R.id.iv_previousday).performClick();
        assertEquals(new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault()).format(yesterday.getTime()), text(home, R.id.tv_date));
        assertEquals("Pear", text(waitForRow(home), R.id.tv_name));

        home.findViewById(R.id.iv_nextday).performClick();
        TestSupport.waitFor(() -> home.findViewById(R.id.noEntryText).getVisibility() == View.VISIBLE);
        // Moving past today is refused with a toast, and the date stays on today.
        home.findViewById(R.id.iv_nextday).performClick();
        assertEquals("Future date cannot be selected", ShadowToast.getTextOfLatestToast());
        assertEquals(new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault()).format(new Date()), text(home, R.id.tv_date));
    }

    @Test
    public void dayWithoutValuesShowsAnEmptyHeader() throws Exception {
        // Today has only water; yesterday has every value; the day before has nothing.
        TestSupport.putDay(USER, KEY, today, "{\"water_glass_count\":\"16\"}");
        TestSupport.putDay(USER, KEY, LocalDate.now().minusDays(1).toString(), "{\"motivation_level\":\"8\",\"water_glass_count\":\"40\","
                + "\"measurement_weight\":\"153.2\",\"status\":\"/portal/api/journal_v07/entrystatus/imf/\"}");
        JournalHomeActivity home = openDay();
        TestSupport.waitFor(() -> text(home, R.id.tv_waterlevel).equals("16"));
        home.findViewById(R.id.iv_previousday).performClick();
        TestSupport.waitFor(() -> text(home, R.id.tv_daytype).equals("Imf"));

        home.findViewById(R.id.iv_previousday).performClick();
        // The empty day changes no text to wait on, so the hidden progress bar marks its load as
        // done.
        TestSupport.waitFor(() -> home.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Each header field is cleared rather than left showing yesterday's value.
        for (int header : new int[]{R.id.tv_daytype, R.id.tv_weight, R.id.tv_waterlevel, R.id.tv_motivationlevel}) {
            assertEquals("", text(home, header));
        }
        assertEquals("No entries for this day yet.", text(home, R.id.noEntryText));
        assertEquals(View.VISIBLE, home.findViewById(R.id.noEntryText).getVisibility());

        home.findViewById(R.id.iv_nextday).performClick();
        TestSupport.waitFor(() -> text(home, R.id.tv_daytype).equals("Imf"));
        home.findViewById(R.id.iv_nextday).performClick();
        TestSupport.waitFor(() -> text(home, R.id.tv_waterlevel).equals("16"));
        // Today has no status, so the day type must be blank, not yesterday's Imf carried over.
        assertEquals("", text(home, R.id.tv_daytype));
    }

    /** Logs a meal eaten at the given time and opens its day. */
    private JournalHomeActivity openLoggedDay(LocalDateTime eaten) throws Exception {
        // The date comes from the meal time itself, so a time before midnight is logged on the
        // previous day.
        String date = eaten.toLocalDate().toString();
        // Nanos are dropped so the time is hours, minutes and seconds. LocalTime.toString leaves
        // out seconds when they are zero.
        TestSupport.postLog(USER, KEY, date, "apple", "breakfast", eaten.toLocalTime().withNano(0).toString());
        Intent day = new Intent(RuntimeEnvironment.getApplication(), JournalHomeActivity.class).putExtra("DATE", date);
        JournalHomeActivity home = Robolectric.buildActivity(JournalHomeActivity.class, day).setup().get();
        waitForRow(home);
        return home;
    }

    @Test
    public void eatAgainCountdownRunsFromTheLatestLog() throws Exception {
        // anna's interval is three hours: four hours after a meal the countdown is over.
        JournalHomeActivity home = openLoggedDay(LocalDateTime.now().minusHours(4));
        // Four hours is past the interval, so once loading ends no countdown is shown.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, home.findViewById(R.id.txtTimer).getVisibility());

        // A second, later log is posted for today, and the countdown runs from it. With a
        // three-hour interval, 20 minutes after the meal leaves 2H:40Min, or 2H:39Min once some
        // seconds have passed.
        JournalHomeActivity later = openLoggedDay(LocalDateTime.now().minusMinutes(20));
        TestSupport.waitFor(() -> text(later, R.id.txtTimer).matches("02H:(39|40)Min:\\d+Sec"));
        // Advancing the main looper's clock by an hour makes the timer tick down past the hour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertTrue(text(later, R.id.txtTimer), text(later, R.id.txtTimer).startsWith("01H:"));
        assertEquals(View.VISIBLE, later.findViewById(R.id.txtnexttime).getVisibility());
    }

    private NewAddDetailActivity openAddForm(int size) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAddDetailActivity.class)
                .putExtra("date", today).putExtra("currentDateToShow", "Today").putExtra("size", size);
        NewAddDetailActivity form = Robolectric.buildActivity(NewAddDetailActivity.class, intent).setup().get();
        // The meal buttons' labels and the enabled save button appear once the form has loaded its
        // food types, so clicks wait for them.
        TestSupport.waitFor(() -> text(form, R.id.dinnerButton).equals("Dinner") && form.findViewById(R.id.btn_save).isEnabled());
        return form;
    }

    private static void pickTime(NewAddDetailActivity form, int hour, int minute) {
        form.findViewById(R.id.et_datetime).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = dialog.findViewById(R.id.timePicker1);
        // setHour takes the 24-hour clock.
        picker.setHour(hour);
        picker.setMinute(minute);
        dialog.findViewById(R.id.done).performClick();
    }

    private static androidx.appcompat.app.AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is an androidx AlertDialog. This lets save wait
        // for its message and lets a test assert that no alert appeared.
        return dialog instanceof androidx.appcompat.app.AlertDialog ? (androidx.appcompat.app.AlertDialog) dialog : null;
    }

    private static void chooseItem(int position) {
        ListView items = latestAlert().getListView();
        // getView builds the row the click needs, and performItemClick fires the list's listener
        // with the position as the id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    private static void save(NewAddDetailActivity form, String message) {
        form.findViewById(R.id.btn_save).performClick();
        // Waits for the exact confirmation text before pressing OK.
        TestSupport.waitFor(() -> latestAlert() != null && latestAlert().isShowing()
                && message.equals(((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString()));
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the navigation that OK posts, so the next started activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addLogWithGalleryPhotoShowsInTheDay() throws Exception {
        NewAddDetailActivity form = openAddForm(0);
        form.findViewById(R.id.lunchButton).performClick();
        ((EditText) form.findViewById(R.id.et_foodname)).setText("salad");
        ((EditText) form.findViewById(R.id.et_category)).setText("Vegetables");
        ((EditText) form.findViewById(R.id.et_description)).setText("With olive oil");
        pickTime(form, 12, 15);

        form.findViewById(R.id.iv_addPhoto).performClick();
        // Item 1 is the gallery; the form starts a chooser for a result.
        chooseItem(1);
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        // The same start is also recorded in the plain started list. Taking it here leaves the
        // JournalHomeActivity start next for the check after save.
        shadowOf(form).getNextStartedActivity();
        // The chooser wraps a GET_CONTENT intent in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(TestSupport.png());
        }
        // A PNG written to the cache is returned as the picked file's Uri, which makes the photo
        // preview visible.
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(View.VISIBLE, form.findViewById(R.id.imageBackground).getVisibility());

        save(form, "Data Added Successfully");
        assertEquals(JournalHomeActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        JsonObject log = day(today).getAsJsonArray("log_set").get(0).getAsJsonObject();
        assertEquals("salad", log.get("name").getAsString());
        // The picked 12:15 is sent with seconds.
        assertEquals("12:15:00", log.get("time").getAsString());
        assertEquals("Vegetables", log.get("category").getAsString());
        assertEquals("With olive oil", log.get("text").getAsString());
        // The server stores the uploaded image under a media path.
        assertTrue(log.get("image").getAsString().startsWith("/media/"));

        View row = waitForRow(openDay());
        assertEquals("Salad", text(row, R.id.tv_name));
        assertEquals("Lunch", text(row, R.id.tv_type));
        // The new row shows a capitalized name, the meal type and a 12-hour time.
        assertEquals("12:15PM", text(row, R.id.tv_time));
    }

    @Test
    public void cameraPhotoSendsTheCaptureIntent() {
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registers an app for the capture action so the intent resolves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        NewAddDetailActivity form = openAddForm(0);
        form.findViewById(R.id.iv_addPhoto).performClick();
        // Item 0 is the camera.
        chooseItem(0);
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture intent names an output Uri for the photo.
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void addFormRefusals() {
        NewAddDetailActivity form = openAddForm(0);
        // Checks run in order, and each save stops at the first missing field: name, then food
        // type, then time.
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter name!", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_foodname)).setText("salad");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select food type", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.snackButton).performClick();
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Please Select time", ShadowToast.getTextOfLatestToast());

        NewAddDetailActivity full = openAddForm(7);
        ((EditText) full.findViewById(R.id.et_foodname)).setText("salad");
        full.findViewById(R.id.snackButton).performClick();
        pickTime(full, 9, 5);
        full.findViewById(R.id.btn_save).performClick();
        // With 7 entries already on the day, save is refused before any confirmation alert.
        assertEquals("You cannot post more than 7 entries in a date!", ShadowToast.getTextOfLatestToast());
        assertNull(latestAlert());

        // A refused food type list leaves the form usable.
        TestSupport.signIn(USER, "k-wrong", 2, "Gold");
        NewAddDetailActivity refused = Robolectric.buildActivity(NewAddDetailActivity.class, full.getIntent()).setup().get();
        TestSupport.waitFor(() -> refused.findViewById(R.id.btn_save).isEnabled());
    }

    @Test
    public void editLogKeepsItsServerPhoto() throws Exception {
        TestSupport.postLog(USER, KEY, today, "apple", "breakfast", "8:30");
        JournalHomeActivity home = openDay();
        // The row's edit action starts the form with the log's values.
        waitForRow(home).findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        NewAddDetailActivity form = Robolectric.buildActivity(NewAddDetailActivity.class, edit).setup().get();
        TestSupport.waitFor(() -> text(form, R.id.et_foodname).equals("apple"));
        assertEquals("Update", text(form, R.id.btn_save));
        ImageView photo = form.findViewById(R.id.imageBackground);
        // The server photo loads asynchronously; it must be the drawable class Picasso sets.
        TestSupport.waitFor(() -> photo.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));

        ((EditText) form.findViewById(R.id.et_foodname)).setText("green apple");
        save(form, "Data Updated Successfully");
        JsonObject log = day(today).getAsJsonArray("log_set").get(0).getAsJsonObject();
        assertEquals("green apple", log.get("name").getAsString());
        // The meal type is sent back as its resource path, unchanged by the rename.
        assertEquals("/portal/api/journal_v07/logfoodcategory/breakfast/", log.get("type").getAsString());
        // After an update without a new photo, the image is still a plain value, not null and not
        // an object.
        assertTrue(log.get("image").isJsonPrimitive());
    }

    @Test
    public void deleteLogAfterConfirming() throws Exception {
        TestSupport.postLog(USER, KEY, today, "apple", "breakfast", "8:30");
        JournalHomeActivity home = openDay();
        waitForRow(home).findViewById(R.id.tv_delete).performClick();
        // The delete only happens after the confirmation alert's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        TestSupport.waitFor(() -> rows(home).getAdapter().getItemCount() == 0);
        assertEquals(0, day(today).getAsJsonArray("log_set").size());
        // With no log left, the countdown is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.txtTimer).getVisibility());
    }

    @Test
    public void shareLogSendsItsText() throws Exception {
        TestSupport.postLog(USER, KEY, today, "apple", "breakfast", "8:30");
        JournalHomeActivity home = openDay();
        waitForRow(home).findViewById(R.id.tv_share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text uses the stored lowercase name, not the capitalized row text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Name: apple"));
    }
}
