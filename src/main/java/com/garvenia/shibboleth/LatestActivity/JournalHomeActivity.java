/*
 * Shows one day's food journal for the signed-in user: a date header, the day's weight, water and
 * motivation figures, a day-type label and a list of logged items. Arrows move the day back or
 * forward, but never past today. Start-up picks the selected day (from a "DATE" extra or the
 * clock) and loads the profile photo. Every resume fetches food categories and then calls getData
 * for the selected day, so categories are usually in place before entries are turned into rows.
 * When rows exist and the static timeUp flag is "1", getTimer starts a countdown held in static
 * fields; requests go through both Retrofit (ApiClient) and a Volley queue that this activity owns
 * and stops in onDestroy.
 */
package com.garvenia.shibboleth.LatestActivity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.adapter.JournalListingAdapter;
import com.garvenia.shibboleth.core.ApiClient;
import com.garvenia.shibboleth.core.RetrofitInterface;
import com.garvenia.shibboleth.model.FoodCat;
import com.garvenia.shibboleth.model.FoodCatResponse;
import com.garvenia.shibboleth.model.Journal;
import com.garvenia.shibboleth.model.JournalResponse;
import com.garvenia.shibboleth.model.LogSet;
import com.garvenia.shibboleth.model.ProfileModel;
import com.garvenia.shibboleth.ui.Activity.WelcomeActivity;
import com.garvenia.shibboleth.utils.MyPref;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class JournalHomeActivity extends Activity {
    /**
     * Food categories from the last successful getFoodCat. getFoodName matches entry types against
     * their resource URIs, and each adapter receives this same list, so it is refilled in place
     * rather than replaced.
     */
    private ArrayList<FoodCat> foodCats;


    private RelativeLayout iv_previousday, iv_nextday;
    private TextView tv_date, tv_day, tv_weight, tv_motivationlevel, tv_waterlevel;
    /**
     * Assigned only when the day comes from the clock in iniData.
     */
    private long mCurrentTimeInMillis;
    private LinearLayout backLinearLayout, homeLinearLayout;
    private RecyclerView mRecyclerView;
    /**
     * Rows for the selected day. Cleared at the start of every getData, refilled from its
     * response, and its size is passed to the add screens.
     */
    private ArrayList<Journal> mJournalArrayList;
    private ProgressBar progressBar;
    private CoordinatorLayout mainlayout;
    private TextView noEntryText;
    /**
     * The selected day as yyyy-MM-dd. It is the key for getEntry and addEmptyDate, the text the
     * arrow buttons parse and shift, and the "date" extra handed to the add and setting screens.
     */
    private String mDate;
    String mStatus = "";
    private SimpleDateFormat format = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
    FloatingActionButton fab;
    private TextView tv_daytype, tv_username;
    private SimpleDateFormat mSqliteFormat;
    private SimpleDateFormat formatoshow;
    /**
     * Header text of the form "EEE | MMM dd,yyyy", rebuilt every time mDate changes and passed to
     * the adapter and the next screens.
     */
    private String currentDateToShow = "";
    /**
     * Whole seconds parsed from eat_timer in getTimer; timer multiplies it by 1000 to get the
     * countdown length.
     */
    long millis;

    /**
     * Static so checkItems can hide the countdown without an instance; each onCreate reassigns
     * them to the newest activity's views.
     */
    public static TextView txtTimer;
    public static TextView txtnexttime;
    /**
     * Holds the running countdown, if any. getTimer cancels the previous one before starting
     * another, and onDestroy and checkItems cancel it.
     */
    public static CountDownTimer countDownTimer;
    /**
     * "1" lets dataFoundUpDateUi fetch and start the countdown, and onFinish sets it to "0". Being
     * static, the value carries over to later instances of this activity in the same process.
     */
    public static String timeUp = "1";
    private CircleImageView iv_userprofile;
    private String UserPIC = "";
    /**
     * Volley queue shared by getTimer and getStatusName; stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal_home);
        mJournalArrayList = new ArrayList<Journal>();
        mSqliteFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        foodCats = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);
        formatoshow = new SimpleDateFormat("MMM dd,yyyy",
                Locale.getDefault());
        // Order matters: iniListeners and iniData use the view fields that iniviews fills, and
        // iniData formats dates with the formats built above.
        iniviews();
        iniListeners();
        iniData();
    }

    /**
     * Fetches the profile JSON with Volley and starts a countdown for each usable eat_timer in its
     * "objects" array. The loading dialog stays up until a response, an error, or an exception
     * while building the request.
     */
    private void getTimer() {
        final ProgressDialog ringProgressDialog = ProgressDialog.show(this, "", "Loading...");
        try {
            String urlSets = "https://www.journal-host.example/portal/api/journal_v07/profile/?format=json&username=" + MyPref.getUserName(this) + "&api_key=" + MyPref.getApiKey(this);
            StringRequest request = null;
            try {
                request = new StringRequest(Request.Method.GET, urlSets, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ringProgressDialog.dismiss();

                        JSONArray objectsArray = new JSONArray();
                        JSONObject metaObject = new JSONObject();
                        try {
                            JSONObject object1 = new JSONObject(response);
                            metaObject = object1.getJSONObject("meta");
                            objectsArray = object1.getJSONArray("objects");


                            for (int pos = 0; pos < objectsArray.length(); pos++) {
                                JSONObject object = objectsArray.getJSONObject(pos);
                                String eatTimersting = object.getString("eat_timer");
                                // Values equal to the text "null", empty strings and anything
                                // containing a minus sign are skipped, so negative timers never
                                // start a countdown.
                                if (!eatTimersting.equalsIgnoreCase("null") && !eatTimersting.equalsIgnoreCase(null) && !eatTimersting.equalsIgnoreCase("") && !eatTimersting.contains("-")) {
                                    float time = Float.parseFloat(eatTimersting);
                                    // The float-to-long conversion truncates, so "5400.7" becomes
                                    // 5400 seconds.
                                    millis = (long) time;

                                    // The cast applies before %, so the value is reduced to under
                                    // one day. 5400 gives Hours 1, Mins 30, Sec 0, and 90000 gives
                                    // 3600, so Hours 1. timer takes its own length from millis.
                                    int secondsToDisplay = (int) millis % 86400;
                                    int Hours = secondsToDisplay / 3600;
                                    int Mins = secondsToDisplay / 60 % 60;
                                    int Sec = secondsToDisplay % 60;
                                    // Both branches start a new countdown; the first also cancels
                                    // the running one so an earlier countdown stops ticking first.
                                    // When several objects carry a valid eat_timer, each restarts
                                    // the countdown and the last one wins.
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                        countDownTimer = null;
                                        timer(Hours, Mins, Sec);
                                    } else {
                                        timer(Hours, Mins, Sec);
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        ringProgressDialog.dismiss();

                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");

                        return headers;
                    }
                };
            } catch (Exception e) {
                e.printStackTrace();
                ringProgressDialog.dismiss();
            }
            // Waits up to 30 seconds per attempt, with Volley's default retry count and backoff
            // multiplier.
            int socketTimeout = 30000;//30 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            requestQueue.add(request);
        } catch (Exception e) {
            ringProgressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Recursively sets the enabled state of every descendant of vg, leaving vg itself unchanged.
     * getData uses it to block input on the main layout while a day loads.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }

    private void iniviews() {
        mainlayout = (CoordinatorLayout) findViewById(R.id.mainlayout);
        tv_date = (TextView) findViewById(R.id.tv_date);
        txtTimer = (TextView) findViewById(R.id.txtTimer);
        txtnexttime = (TextView) findViewById(R.id.txtnexttime);
        noEntryText = (TextView) findViewById(R.id.noEntryText);
        homeLinearLayout = (LinearLayout) findViewById(R.id.layHome);
        backLinearLayout = (LinearLayout) findViewById(R.id.layBack);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        iv_previousday = findViewById(R.id.iv_previousday);
        iv_nextday = findViewById(R.id.iv_nextday);
        fab = findViewById(R.id.fab);
        tv_daytype = findViewById(R.id.tv_daytype);
        tv_day = findViewById(R.id.tv_day);
        tv_weight = findViewById(R.id.tv_weight);
        tv_waterlevel = findViewById(R.id.tv_waterlevel);
        tv_motivationlevel = findViewById(R.id.tv_motivationlevel);
        mRecyclerView = findViewById(R.id.mainRecyclerView);
        // A vertical linear layout manager is set once here so the adapters that dataFoundUpDateUi
        // attaches can lay out their rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        iv_userprofile = findViewById(R.id.iv_userprofile);
        tv_username = findViewById(R.id.tv_username);

    }

    @Override
    public void onBackPressed() {
        // With a non-blank DATE extra, back only finishes this activity. Without one, it starts
        // WelcomeActivity with the clear-top and clear-task flags and then finishes.
        if (getIntent().getStringExtra("DATE") != null && getIntent().getStringExtra("DATE").trim().length() > 0) {
            finish();
        } else {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void iniListeners() {

        // Parses mDate, moves one calendar day back, reloads and redraws the header; Calendar
        // rolls over months and years. If mDate cannot be parsed, the exception is printed and the
        // calendar keeps the current time, so the result is yesterday.
        iv_previousday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The one-argument constructor uses the default locale; the pattern must match the
                // yyyy-MM-dd text held in mDate.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                try {
                    c.setTime(sdf.parse(mDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                c.add(Calendar.DATE, -1);  // number of days to add
                mDate = (sdf.format(c.getTime()));
                getData(mDate);

                Date date = c.getTime();
                String dt;

                dt = formatoshow.format(date);
                tv_date.setText(dt);

                // "EEE" gives the short weekday name, so the header reads like "Mon | " followed
                // by the formatoshow text.
                String day = (String) DateFormat.format("EEE", date);
                tv_day.setText(day + " | ");
                currentDateToShow = day + " | " + dt;

            }
        });

        iv_nextday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // date1 is now, and the day after mDate is parsed at midnight. That midnight is
                // after now only when mDate is today or later, so moving past today is blocked
                // while today itself stays reachable. From yesterday, +1 gives today's midnight,
                // which is before now, so it is accepted. An unparsable mDate leaves the calendar
                // at now, and +1 day is always rejected.
                Date date1 = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                try {
                    c.setTime(sdf.parse(mDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                c.add(Calendar.DATE, 1);  // number of days to add
                Date date = c.getTime();
                if (date.after(date1)) {
                    Toast.makeText(JournalHomeActivity.this, "Future date cannot be selected", Toast.LENGTH_SHORT).show();
                } else {
                    mDate = (sdf.format(c.getTime()));
                    getData(mDate);
                    String dt;

                    dt = formatoshow.format(date);
                    tv_date.setText(dt);

                    String day = (String) DateFormat.format("EEE", date);
                    tv_day.setText(day + " | ");
                    currentDateToShow = day + " | " + dt;

                }

            }
        });

        homeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(JournalHomeActivity.this, WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Opens an untitled, bottom-right dialog with a transparent background offering the meal,
        // measurement and setting screens. Each choice passes the selected day and then dismisses
        // the dialog.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                final Dialog dialog = new Dialog(JournalHomeActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.floating_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.RIGHT;
                dialog.setCanceledOnTouchOutside(true);

                View view1 = dialog.findViewById(R.id.cross);
                RelativeLayout relMeal = (RelativeLayout) dialog.findViewById(R.id.relMeal);
                RelativeLayout ralMeasurement = (RelativeLayout) dialog.findViewById(R.id.ralMeasurement);
                RelativeLayout relSetting = (RelativeLayout) dialog.findViewById(R.id.relSetting);

                relMeal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent addDetailIntent = new Intent(JournalHomeActivity.this, NewAddDetailActivity.class);
                        addDetailIntent.putExtra("date", mDate);
                        addDetailIntent.putExtra("currentDateToShow", currentDateToShow);
                        // The number of rows shown for the day as of the last getData response.
                        addDetailIntent.putExtra("size", mJournalArrayList.size());

                        startActivity(addDetailIntent);
                        dialog.dismiss();
                    }
                });
                ralMeasurement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent weightIntent = new Intent(JournalHomeActivity.this, NewWeightActivity.class);
                        weightIntent.putExtra("is_updated", false);
                        weightIntent.putExtra("size", mJournalArrayList.size());
                        weightIntent.putExtra("currentDateToShow", currentDateToShow);
                        weightIntent.putExtra("date", mDate);
                        startActivity(weightIntent);
                        dialog.dismiss();
                    }
                });
                relSetting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The setting screen gets the day-type name currently shown. getStatusName
                        // fills that label asynchronously, so right after a day change it can
                        // still be empty.
                        mStatus = tv_daytype.getText().toString();

                        Log.d("TAG_LOGS_TAG", "=" + mDate);
                        Log.d("TAG_LOGS_TAG", "=" + currentDateToShow);
                        Log.d("TAG_LOGS_TAG", "=" + mStatus);

                        Intent weightIntent = new Intent(JournalHomeActivity.this, NewSettingActivity.class);
                        weightIntent.putExtra("date", mDate);
                        weightIntent.putExtra("currentDateToShow", currentDateToShow);
                        weightIntent.putExtra("mStatus", mStatus);

                        startActivity(weightIntent);
                        dialog.dismiss();
                    }
                });

                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

    }

    /**
     * Adds one calendar day rather than 24 hours, so across a daylight-saving change the
     * difference is not exactly 86,400,000 ms.
     */
    private long getNextTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, 1);  // number of days to add
        return c.getTimeInMillis();

    }

    /**
     * Today as yyyy-MM-dd in the default time zone, or "" if formatting throws.
     */
    private String getCurrentDate() {
        try {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            long mTime = System.currentTimeMillis();
            return simpleDateFormat.format(new Date(mTime));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Picks the selected day. A non-blank DATE extra (yyyy-MM-dd) is parsed and loaded at once.
     * Otherwise today is used without calling getData, because onResume's getFoodCat loads it once
     * categories arrive. Either way the header, user name and profile photo are filled.
     */
    private void iniData() {
        UserPIC = MyPref.getUserPicture(this);

        if (getIntent().getStringExtra("DATE") != null && getIntent().getStringExtra("DATE").trim().length() > 0) {
            mDate = getIntent().getStringExtra("DATE");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            Calendar c = Calendar.getInstance();
            try {
                c.setTime(sdf.parse(mDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Parsing and reformatting normalises the extra to yyyy-MM-dd; if parsing fails, the
            // calendar keeps the current time and mDate becomes today.
            mDate = (sdf.format(c.getTime()));
            // This load starts before any categories are fetched, so its food names may come out
            // as "" until the getData call from getFoodCat rebuilds the rows.
            getData(mDate);

            Date date = c.getTime();
            String dt;

            dt = formatoshow.format(date);
            tv_date.setText(dt);

            String day = (String) DateFormat.format("EEE", date);
            tv_day.setText(day + " | ");
            currentDateToShow = day + " | " + dt;


        } else {
            long mTime = System.currentTimeMillis();
            Date date = new Date(mTime);
            String dt;

            dt = formatoshow.format(date);
            tv_date.setText(dt);

            String day = (String) DateFormat.format("EEE", date);
            tv_day.setText(day + " | ");
            currentDateToShow = day + " | " + dt;

            mCurrentTimeInMillis = mTime;
            mDate = mSqliteFormat.format(date);
        }

        String userName = MyPref.getUserName(JournalHomeActivity.this);
        // Capitalises the first character. The stored name must be non-empty, since substring(0,
        // 1) needs at least one character.
        userName = userName.substring(0, 1).toUpperCase() + userName.substring(1);
        tv_username.setText(userName);


        getImage();

    }

    /**
     * Calls checkAccess for the profile. On HTTP 200 with has_access true on the first object, it
     * stores the photo path and loads host + path + credentials into the round avatar. A missing
     * body or empty object list throws inside the try and is only printed; the dialog closes on
     * both success and failure.
     */
    private void getImage() {
        ProgressDialog ringProgressDialog = ProgressDialog.show(this, "", "Loading...");
        Call<ProfileModel> call = ApiClient.getClient().create(RetrofitInterface.class).checkAccess("json",
                MyPref.getUserName(JournalHomeActivity.this),
                MyPref.getApiKey(JournalHomeActivity.this)
        );
        Log.i("Post_Data", "URL : " + call.request().url().toString());
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, retrofit2.Response<ProfileModel> response) {
                ringProgressDialog.dismiss();
                Log.i("Post_Data", "Error" + response.code());
                try {

                    if (response.code() == 200) {

                        boolean has_access = response.body().getObjects().get(0).getHas_access();
                        Log.i("Post_Data", "has_access" + has_access);
                        if (has_access) {
                            MyPref.saveProfilePic(JournalHomeActivity.this, response.body().getObjects().get(0).getPhoto());

                            String url = "https://www.journal-host.example" + response.body().getObjects().get(0).getPhoto() + "?format=json&username=" + MyPref.getUserName(JournalHomeActivity.this) + "&api_key=" + MyPref.getApiKey(JournalHomeActivity.this);
                            Picasso.with(JournalHomeActivity.this).load(url).into(iv_userprofile);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                ringProgressDialog.dismiss();
                Log.i("Error....", "Error" + t.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so returning from the add
        // screens reloads categories and then the day's entries.
        getFoodCat();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Volley queue's dispatchers, and cancels the static countdown so it stops
        // writing to this activity's views.
        requestQueue.stop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Appends one line to the log file, creating the file first if missing; failures are printed
     * and otherwise ignored. The path is relative, so it resolves against the process working
     * directory.
     */
    public void appendLog(String text) {
        /*API Log will store in the external Directory with the following File name*/
        File logFile = new File("sdcard/Shibbolethlogs.txt");
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            //BufferedWriter for performance, true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(text);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one day: shows the spinner, disables the main layout, clears the rows, then asks
     * getEntry for the day. On 200 it fills the three figures, requests the day-type name and
     * rebuilds rows from the log set. On 404 it blanks everything and calls addEmptyDate. The
     * spinner hides and controls re-enable after any response or failure.
     */
    private void getData(final String mDate) {
        Log.d("TAG_LOGSSSSS", "=" + mDate);
        progressBar.setVisibility(View.VISIBLE);
        disableEnableControls(false, mainlayout);
        mJournalArrayList.clear();


        Call<JournalResponse> call = ApiClient.getClientNew().create(RetrofitInterface.class).getEntry(
                mDate,
                "json",
                MyPref.getUserName(JournalHomeActivity.this),
                MyPref.getApiKey(JournalHomeActivity.this)
        );
        Log.i("Post_Data", "URL : " + call.request().url().toString());
        // The file log gets the URL with api_key removed by urlForLog.
        appendLog("getEntry" + urlForLog(call));

        call.enqueue(new Callback<JournalResponse>() {
            @Override
            public void onResponse(Call<JournalResponse> call, retrofit2.Response<JournalResponse> response) {
                disableEnableControls(true, mainlayout);
                Log.i("Post_Data", "Code" + response.code());
                appendLog("Post_DataCode" + response.code());

                if (response.code() == 200) {
                    String status = "";
                    appendLog("Post_Dataresponse.body()" + String.valueOf(response.body()));

                    status = response.body().getStatus();
                    // Values of 0 or below show as an empty field; for example, a water count of 0
                    // leaves tv_waterlevel blank.
                    if (response.body().getMotivation_level() > 0) {
                        tv_motivationlevel.setText(response.body().getMotivation_level() + "");
                    } else {
                        tv_motivationlevel.setText("");
                    }
                    if (response.body().getWater_glass_count() > 0) {
                        tv_waterlevel.setText(response.body().getWater_glass_count() + "");
                    } else {
                        tv_waterlevel.setText("");

                    }
                    if (response.body().getMeasurement_weight() > 0.0f) {
                        tv_weight.setText(response.body().getMeasurement_weight() + "");
                    } else {
                        tv_weight.setText("");
                    }

                    Log.d("TAG_LOGS", "=" + status);
                    // Cleared before the asynchronous getStatusName so the previous day's label
                    // does not linger while the name loads.
                    tv_daytype.setText("");
                    getStatusName(status);
                    ArrayList<LogSet> logSets = response.body().getLogSet();
                    Log.i("Post_Data", "Size" + (logSets == null ? 0 : logSets.size()));

                    if (logSets != null && logSets.size() > 0) {
                        // An earlier call for the same day may have answered already.
                        mJournalArrayList.clear();
                        for (LogSet logSet : logSets) {
                            Journal journal = new Journal();
                            journal.setName(logSet.getName());
                            // The entry path is built from the day alone, so every row of that day
                            // carries the same one.
                            journal.setEntry("/portal/api/journal_v07/entry/" + mDate + "/");
                            Log.i("LOG HERE", "onResponse: " + logSet.getType());
                            journal.setType(logSet.getType());
                            journal.setKindName("");
                            journal.setCategory(logSet.getCategory());
                            journal.setDescription("");
                            journal.setCreateDate(mDate);
                            // A missing type gives "No Type"; otherwise the name is looked up in
                            // foodCats and is "" when no category matches. A missing time falls
                            // back to "00:00:00".
                            if (logSet.getType() == null) {
                                journal.setFoodName("No Type");
                            } else {
                                journal.setFoodName(getFoodName(logSet.getType()));
                            }
                            if (logSet.getTime() == null) {
                                journal.setCreateTime("00:00:00");
                            } else {
                                journal.setCreateTime(logSet.getTime());
                            }
                            journal.setIsImage(1);
                            // Every row is marked as having an image and as synced, with the host
                            // prepended to the relative image path.
                            journal.setImagePath("https://www.journal-host.example" + logSet.getImage());
                            journal.setIsSync(1);
                            journal.setResourceUri(logSet.getResourceUri());
                            mJournalArrayList.add(journal);
                        }
                        // True whenever the log set was non-empty, since each element adds one
                        // row. dataFoundUpDateUi then builds a fresh adapter and may start the
                        // countdown.
                        if (mJournalArrayList.size() > 0) {
                            dataFoundUpDateUi();
                        }
                    } else {
                        noDataFoundUpDateUi();
                    }
                }
                // This test is separate from the 200 branch. A 404 clears the figures, posts the
                // day through addEmptyDate and shows the empty message; every other code, 200
                // included, reaches only the log line below.
                if (response.code() == 404) {
                    tv_daytype.setText("");
                    tv_weight.setText("");
                    tv_waterlevel.setText("");
                    tv_motivationlevel.setText("");
                    addEmptyDate();
                    noDataFoundUpDateUi();
                } else {
                    Log.i("Post_Data", "Error" + response.code());

                }
                progressBar.setVisibility(View.GONE);
            }

            // On network failure the list is hidden, but the figures and day type from the
            // previous load stay as they were.
            @Override
            public void onFailure(Call<JournalResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);

                disableEnableControls(true, mainlayout);
                Log.i("Error....", "Error" + t.getMessage());
                noDataFoundUpDateUi();
            }
        });
    }

    /**
     * Sends checkDate for mDate with a form content type and an "ApiKey user:key" credential
     * string; the reply is only printed. It reads the field, so it uses whatever day is selected
     * when the 404 arrives.
     */
    private void addEmptyDate() {

        Call<Void> call = ApiClient.getClient().create(RetrofitInterface.class).checkDate(

                mDate,
                "application/x-www-form-urlencoded",
                "ApiKey " + MyPref.getUserName(JournalHomeActivity.this) + ":" + MyPref.getApiKey(JournalHomeActivity.this)
        );
        Log.i("Post_Data", "URL : " + call.request().url().toString());
        // Uses the same log label as getFoodCat, with the api_key stripped by urlForLog.
        appendLog("get FOod cat api URL" + "response.body()" + urlForLog(call));

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                System.out.println("response" + response);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                System.out.println("in error");
            }
        });
    }

    /**
     * Linear, case-insensitive search of foodCats for the first category whose resource URI equals
     * the id. Returns "" when none matches, including while foodCats is still empty.
     */
    private String getFoodName(String foodId) {
        String names = "";
        for (int i = 0; i < foodCats.size(); i++) {

            if (foodId.equalsIgnoreCase(foodCats.get(i).getResource_uri())) {
                names = foodCats.get(i).getName();
                break;
            }
        }
        return names;
    }


    /**
     * Requests host + toId (a resource path) with Volley and writes the response's "name" field
     * into tv_daytype. A JSON or request error leaves the label as it was, which is blank after
     * getData.
     */
    private void getStatusName(String toId) {
        try {

            String url = "https://www.journal-host.example" + toId + "?format=json=json&username=" + MyPref.getUserName(JournalHomeActivity.this) + "&api_key=" + MyPref.getApiKey(JournalHomeActivity.this);

            StringRequest request = new StringRequest(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String name = jsonObject.getString("name");

                        tv_daytype.setText(name);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    System.out.println("response" + response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    System.out.println("in error");
                }
            });

            requestQueue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the call's URL without any api_key query parameter for the file log. For example,
     * ...?format=json&username=u&api_key=k becomes ...?format=json&username=u.
     */
    private String urlForLog(Call<?> call) {
        return call.request().url().newBuilder().removeAllQueryParameters("api_key").build().toString();
    }

    /**
     * On HTTP 200, replaces foodCats in place, logs each name to the file, then reloads mDate so
     * rows get their food names. A failure or non-200 keeps the old categories and does not reload
     * the day.
     */
    private void getFoodCat() {
        Call<FoodCatResponse> call = ApiClient.getClient().create(RetrofitInterface.class).getFoodCat(
                "json",
                MyPref.getUserName(JournalHomeActivity.this),
                MyPref.getApiKey(JournalHomeActivity.this)
        );
        Log.i("Post_Data", "URL : " + call.request().url().toString());
        appendLog("get FOod cat api URL" + "response.body()" + urlForLog(call));

        call.enqueue(new Callback<FoodCatResponse>() {
            @Override
            public void onResponse(Call<FoodCatResponse> call, retrofit2.Response<FoodCatResponse> response) {
                try {

                    if (response.code() == 200) {

                        foodCats.clear();
                        foodCats.addAll(response.body().getObjects());
                        for (FoodCat foodCat : foodCats) {
                            appendLog("FOod cat list" + foodCat.getName());
                        }
                        getData(mDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FoodCatResponse> call, Throwable t) {
                Log.i("Error....", "Error" + t.getMessage());
            }
        });
    }

    private void noDataFoundUpDateUi() {
        mRecyclerView.setVisibility(View.GONE);
        noEntryText.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new adapter on every load from the current rows, categories and header text. With
     * timeUp "1" it fetches the timer; otherwise the countdown views are hidden.
     */
    private void dataFoundUpDateUi() {
        mRecyclerView.setVisibility(View.VISIBLE);
        noEntryText.setVisibility(View.GONE);
        JournalListingAdapter mAdapter = new JournalListingAdapter(JournalHomeActivity.this, mJournalArrayList, foodCats, currentDateToShow);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        if (timeUp.equalsIgnoreCase("1")) {
            getTimer();
        } else {
            txtTimer.setVisibility(View.GONE);
            txtnexttime.setVisibility(View.GONE);
        }


    }

    /**
     * Counts down millis * 1000 milliseconds, ticking once per second and redrawing txtTimer on
     * each tick.
     */
    public void timer(final int Hours, final int Mins, final int Sec) {
        long sec = millis * 1000;

        countDownTimer = new CountDownTimer(sec, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Hours are not wrapped at 24: 5,400,000 ms left shows "01H:30Min:00Sec", and
                // 90,000 seconds would show 25 hours. Any part under 10 gets a leading zero.
                long hours = millisUntilFinished / 3600000;
                long mins = millisUntilFinished / 60000 % 60;


                long secs = millisUntilFinished / 1000 % 60;
                String time1 = (hours < 10 ? "0" + hours : hours) + "H:" + (mins < 10 ? "0" + (mins) : mins) + "Min:" + (secs < 10 ? "0" + secs : secs) + "Sec";

                txtTimer.setText("" + time1);
                txtTimer.setVisibility(View.VISIBLE);
                txtnexttime.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // When time runs out, both views are hidden and timeUp becomes "0". Later loads in
                // dataFoundUpDateUi then hide the views instead of calling getTimer.
                txtTimer.setText("Time To eat again!");
                txtTimer.setVisibility(View.GONE);
                txtnexttime.setVisibility(View.GONE);
                timeUp = "0";
            }
        }.start();


    }

    /**
     * Static so other screens can hide and cancel the countdown without a reference to this
     * activity. It needs iniviews to have run, since the static views are null before that.
     */
    public static void checkItems() {
        txtTimer.setVisibility(View.GONE);
        txtnexttime.setVisibility(View.GONE);

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;

        }
    }
}
