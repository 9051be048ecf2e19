/*
 * Shows one month of the user's journal entries as a calendar grid, paints each day with an image
 * chosen from that day's status, and opens an entry screen when a day is tapped. onResume and the
 * next/previous handlers move calendarView.currentDate and call getweeklyChart, which passes a
 * non-empty reply to printDatesInMonth and otherwise fills the grid with blank cells.
 * printDatesInMonth lays out 40 days from the Sunday on or before the 1st, matches in-month days
 * to entries by their yyyy-MM-dd date, and maps each status path to a code and a drawable through
 * getStatusCode and getImages. A tap turns the cell's code back into a status path with
 * getUrlStatus, fetches that status's name with Volley, and passes it with the date to
 * NewSettingActivity. The header shows the stored user name with a capitalised first letter and a
 * profile photo loaded by getImage.
 */
package com.garvenia.shibboleth.ui.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.garvenia.shibboleth.Calendarmodel;
import com.garvenia.shibboleth.LatestActivity.NewSettingActivity;
import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.core.ApiClient;
import com.garvenia.shibboleth.core.RetrofitInterface;
import com.garvenia.shibboleth.model.ProfileModel;
import com.garvenia.shibboleth.new_response.staus_response.ObjectStatus;
import com.garvenia.shibboleth.new_response.weekly_chart_response.ObjectChart;
import com.garvenia.shibboleth.new_response.weekly_chart_response.WeeklyChartResponse;
import com.garvenia.shibboleth.utils.Constants;
import com.garvenia.shibboleth.utils.MyPref;
import com.garvenia.shibboleth.webservices.WebServiceFactoryProfile;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The shown month lives in calendarView.currentDate, which onResume, both paging handlers, the tap
 * handler and all grid builders read, and which the paging handlers change in place.
 */
public class CalendarViewActivity extends BaseActivity {

    /**
     * Its currentDate field is read and moved directly by this activity rather than through a
     * setter.
     */
    CalendarView calendarView;
    /**
     * Set in onCreate to this activity. Dialogs, preferences and intents created later, including
     * in network callbacks, use it.
     */
    private static Context context;
    LinearLayout layBack, layHome;
    /**
     * Created in onCreate with the default time zone. It is read only on devices below API 26,
     * when the month length is worked out.
     */
    private Calendar calendar;
    private CircleImageView iv_userprofile;
    private TextView tv_username;
    /**
     * Created in onCreate and stopped in onDestroy. Only getStatusName adds requests to it, so it
     * must exist before any cell can be tapped.
     */
    private RequestQueue requestQueue;
    List<ObjectStatus> statusresponselist = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_view2);
        requestQueue = Volley.newRequestQueue(this);
        context = CalendarViewActivity.this;
        calendarView = (CalendarView)findViewById(R.id.cl_calender);
        layBack = (LinearLayout)findViewById(R.id.layBack);
        layHome = (LinearLayout)findViewById(R.id.layHome);
        iv_userprofile = (CircleImageView) findViewById(R.id.iv_userprofile);
        tv_username = (TextView) findViewById(R.id.tv_username);
        // The stored name must be non-empty, because substring(0, 1) throws on an empty string.
        // For "user" the label becomes "User".
        String username = MyPref.getUserName(context);
        String first = username.substring(0, 1).toUpperCase();
        String s = first + username.substring(1);
        tv_username.setText(s);
        // Runs asynchronously. The avatar appears only after the profile reply arrives.
        getImage();

        // Back and home both call onBackPressed, so either one returns to the previous screen.
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarViewActivity.this.onBackPressed();
            }
        });
        layHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarViewActivity.this.onBackPressed();
            }
        });
        calendar = Calendar.getInstance(TimeZone.getDefault());

        // calendarView calls onItemClick when a cell is tapped, and onNext or onPrevious when the
        // user pages between months.
        calendarView.setEventHandler(new CalendarView.EventHandler()
        {
            @Override
            public void onItemClick(Calendarmodel cell, int month)
            {

                // Only cells built with dateAdded true react to taps. Days outside the shown
                // month, and every cell built after a failed or non-200 load, carry false and are
                // ignored.
                if(cell.getFormattedDate() != null && cell.isDateAdded() == true) {
                    String date = cell.getFormattedDate();
                    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault());
                    SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar cal = Calendar.getInstance();
                    try {
                        // A cell without a stored date is rebuilt from the shown year, the month
                        // number passed in and the cell's own day text.
                        if (date.equalsIgnoreCase("")) {
                            // The parse is lenient about single-digit months. Year 2021, month 3
                            // and day "05" give "2021-3-05", which parses to 5 March 2021.
                            cal.setTime(formatter2.parse(calendarView.currentDate.get(Calendar.YEAR) + "-" + month + "-" + cell.getDate()));
                        } else {
                            cal.setTime(formatter2.parse(cell.getFormattedDate()));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // For 2021-03-01 in an English locale, entryDate is "2021-03-01" and value is
                    // "Mon | Mar 01,2021".
                    String entryDate = formatter2.format(cal.getTime());
                    Date date2 = cal.getTime();
                    String s = formatter.format(date2);
                    String dayOfTheWeek = (String)android.text.format.DateFormat.format("EEE", date2);
                    String value = dayOfTheWeek+" | "+s;
                    // Cells with no recognised status still get a path, because getUrlStatus falls
                    // back to the perfect status path.
                    String statusPath = getUrlStatus(cell.getStatus());
                    getStatusName(statusPath,value,entryDate);
                }
            }

            @Override
            public void onNext() {
                // Forward paging is skipped only when currentDate formats to the same yyyy-MM-dd
                // as today. Any other shown date advances one month.
                SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
                String date = formatter2.format(new Date());
                String d = formatter2.format(calendarView.currentDate.getTime());
                if(!d.equals(date)){
                    ProgressDialog progressDialog = ProgressDialog.show(context, "", "Loading...");
                    // Moves the shared currentDate in place. Calendar clamps the day when the new
                    // month is shorter, so 31 January becomes 28 February in a non-leap year.
                    calendarView.currentDate.add(Calendar.MONTH, 1);
                    int year = calendarView.currentDate.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based, so 1 is added to get a 1–12 month number, for
                    // example 2 for February.
                    int month = calendarView.currentDate.get(Calendar.MONTH)+1;
                    int maxDay = 0;
                    // On API 26 and above, YearMonth gives the month length directly. February
                    // 2024 gives 29.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        YearMonth yearMonthObject = YearMonth.of(year, month);
                        maxDay = yearMonthObject.lengthOfMonth();
                    } else {
                        maxDay = calendar.getActualMaximum(calendarView.currentDate.get(Calendar.MONTH)+1);

                    }
                    // The dialog is handed to getweeklyChart, which dismisses it once the reply or
                    // the failure has been handled.
                    getweeklyChart(progressDialog, String.valueOf(calendarView.currentDate.get(Calendar.YEAR)), String.valueOf(calendarView.currentDate.get(Calendar.MONTH)+1), maxDay, calendarView);
                }


            }

            @Override
            public void onPrevious() {
                ProgressDialog progressDialog = ProgressDialog.show(context, "", "Loading...");
                calendarView.currentDate.add(Calendar.MONTH, -1);
                int year = calendarView.currentDate.get(Calendar.YEAR);
                int month = calendarView.currentDate.get(Calendar.MONTH)+1;
                int maxDay = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    YearMonth yearMonthObject = YearMonth.of(year, month);
                    maxDay = yearMonthObject.lengthOfMonth();
                } else {
                    maxDay = calendar.getActualMaximum(calendarView.currentDate.get(Calendar.MONTH)+1);

                }
                getweeklyChart( progressDialog, String.valueOf(calendarView.currentDate.get(Calendar.YEAR)), String.valueOf(calendarView.currentDate.get(Calendar.MONTH)+1), maxDay , calendarView);
            }

        });

    }

    /**
     * Shows a non-cancelable spinner, fetches the status resource at statusPath, reads its "name"
     * field, and starts NewSettingActivity with the extras date (yyyy-MM-dd), currentDateToShow
     * (the display label) and mStatus. If the request fails, or the reply lacks "name", the
     * spinner is dismissed and no screen opens.
     */
    private void getStatusName(final String statusPath, final String dateToShow, final String entryDate) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        try {
            // statusPath is a path starting with "/" from getUrlStatus, appended directly to the
            // host.
            String url = "https://www.journal.example"+statusPath+"?format=json=json"+ "&username=" + MyPref.getUserName(CalendarViewActivity.this)+ "&api_key=" + MyPref.getApiKey(CalendarViewActivity.this);
            // A StringRequest built with only a URL and listeners is sent as a GET. Volley
            // delivers both listeners on the main thread, so they can touch views and start
            // activities.
            StringRequest statusRequest = new StringRequest(url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The dialog is dismissed before parsing, so the spinner clears even
                            // when the JSON cannot be read.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String mStatus = jsonObject.getString("name");
                                Intent intent = new Intent(context, NewSettingActivity.class);
                                intent.putExtra("date",entryDate);
                                intent.putExtra("currentDateToShow",dateToShow);
                                intent.putExtra("mStatus",mStatus);
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            System.out.println("response" + response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    System.out.println("in error");
                }
            });
            requestQueue.add(statusRequest);
        }catch (Exception e){
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // context was set in onCreate, which always runs before the first onResume.
        ProgressDialog progressDialog = ProgressDialog.show(context, "", "Loading...");
        int year = calendarView.currentDate.get(Calendar.YEAR);
        int month = calendarView.currentDate.get(Calendar.MONTH)+1;
        int maxDay = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            YearMonth yearMonthObject = YearMonth.of(year, month);
            maxDay = yearMonthObject.lengthOfMonth();
        } else {
            maxDay = calendar.getActualMaximum(calendarView.currentDate.get(Calendar.MONTH)+1);

        }
        getweeklyChart(progressDialog, String.valueOf(year), String.valueOf(month), maxDay, calendarView);

    }

    /**
     * Requests the month's entries through Retrofit with the stored user name and API key. The
     * callbacks run on the main thread and end with a call to calendarView.updateCalendars. A 200
     * reply with entries goes to printDatesInMonth. A 200 reply with none gives tappable blank
     * cells. A non-200 status or a network failure gives blank cells with dateAdded false, which
     * onItemClick ignores.
     */
    private void getweeklyChart(final ProgressDialog progressDialog, String year, String month, final int maxDay, final CalendarView calendarView) {

        WebServiceFactoryProfile.getInstance().getWeeklyChart(
                "json",
                MyPref.getUserName(context),
                MyPref.getApiKey(context),
                year,
                month,
                "date",31).enqueue(
                new Callback<WeeklyChartResponse>() {
                    @Override
                    public void onResponse(Call<WeeklyChartResponse> call, retrofit2.Response<WeeklyChartResponse> response) {
                        // Only HTTP 200 counts as success. Every other code takes the blank,
                        // non-tappable path below.
                        if (response.code() == 200) {

                            if (response.body().getObjects() != null && response.body().getObjects().size() > 0) {
                                Log.d("Membership1=>", new Gson().toJson(response.body().getObjects()));

                                // The grid is rebuilt from calendarView.currentDate, not from the
                                // year and month strings sent in the request.
                                printDatesInMonth(calendarView.currentDate.get(Calendar.YEAR), calendarView.currentDate.get(Calendar.MONTH)+1, response.body().getObjects(), calendarView);
                            }else{
                                Log.d("Membership1=>", "Membership");
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                SimpleDateFormat formatter1 = new SimpleDateFormat("dd");
                                SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
                                List<Calendarmodel> calendarmodels = new ArrayList<>();
                                List<Date> itemList = new ArrayList<>();

                                // Grid starts on the Sunday on or before the 1st of the month
                                Calendar cal = (Calendar) calendarView.currentDate.clone();
                                cal.set(Calendar.DATE, 1);
                                // DAY_OF_WEEK is 1 for Sunday, so the calendar steps back (day −
                                // 1) days. 1 March 2021 was a Monday (2), so the grid starts on
                                // Sunday 28 February.
                                cal.add(Calendar.DAY_OF_MONTH, -(cal.get(Calendar.DAY_OF_WEEK) - 1));

                                // Forty cells always cover the month. The 1st falls at an index
                                // from 0 to 6, so even a 31-day month ends at index 36 or earlier.
                                while (itemList.size() < 40) {
                                    itemList.add(cal.getTime());
                                    cal.add(Calendar.DAY_OF_MONTH, 1);
                                }

                                for (int i = 0; i < itemList.size(); i++) {
                                    // These cells have an empty formatted date but dateAdded true.
                                    // A tap then rebuilds the date from the shown year, the month
                                    // and the cell's day text.
                                    Calendarmodel calendarmodel = new Calendarmodel("", "", true, formatter1.format(itemList.get(i)), "");
                                    calendarmodels.add(calendarmodel);
                                }
                                calendarView.updateCalendars(calendarmodels);
                            }

                            if(progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }else{
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat formatter1 = new SimpleDateFormat("dd");
                            SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
                            List<Calendarmodel> calendarmodels = new ArrayList<>();
                            List<Date> itemList = new ArrayList<>();

                            Calendar cal = (Calendar) calendarView.currentDate.clone();
                            cal.set(Calendar.DATE, 1);
                            cal.add(Calendar.DAY_OF_MONTH, -(cal.get(Calendar.DAY_OF_WEEK) - 1));

                            while (itemList.size() < 40) {
                                itemList.add(cal.getTime());
                                cal.add(Calendar.DAY_OF_MONTH, 1);
                            }

                            for (int i = 0; i < itemList.size(); i++) {
                                // dateAdded false here, so a failed load leaves a grid of day
                                // numbers that cannot be opened.
                                Calendarmodel calendarmodel = new Calendarmodel("", "", false, formatter1.format(itemList.get(i)), "");
                                calendarmodels.add(calendarmodel);
                            }
                            calendarView.updateCalendars(calendarmodels);
                            if(progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<WeeklyChartResponse> call, Throwable t) {
                        Log.d("Membership1=>", t.getMessage());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat formatter1 = new SimpleDateFormat("dd");
                        SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
                        List<Calendarmodel> calendarmodels = new ArrayList<>();
                        List<Date> itemList = new ArrayList<>();

                        Calendar cal = (Calendar) calendarView.currentDate.clone();
                        cal.set(Calendar.DATE, 1);
                        cal.add(Calendar.DAY_OF_MONTH, -(cal.get(Calendar.DAY_OF_WEEK) - 1));

                        while (itemList.size() < 40) {
                            itemList.add(cal.getTime());
                            cal.add(Calendar.DAY_OF_MONTH, 1);
                        }

                        for (int i = 0; i < itemList.size(); i++) {
                            Calendarmodel calendarmodel = new Calendarmodel("", "", false, formatter1.format(itemList.get(i)), "");
                            calendarmodels.add(calendarmodel);
                        }
                        calendarView.updateCalendars(calendarmodels);
                        if(progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });

    }

    private void getweeklyStatus(final ProgressDialog progressDialog, Calendar currentDateToShow2) {
    }

    /**
     * Builds one Calendarmodel per grid day, in order, and pushes the list to calendarView.
     * Out-of-month days get inert cells. In-month days with a matching entry get the entry's
     * motivation level, weight, date, status code and image. In-month days without an entry get an
     * empty tappable cell. The image can then be changed by the holiday count, the success tally,
     * the membership level or the previous day's status.
     */
    public void printDatesInMonth(int year, int month, List<ObjectChart> statusdata,CalendarView calendarView )
    {
        // The membership and mode values are read once per rebuild and decide which image variants
        // apply below.
        String membership = MyPref.getMemberShip(CalendarViewActivity.this);
        String ShibbolethMode = MyPref.getShibbolethmode(CalendarViewActivity.this);
        Log.d("Membership=>", membership);
        Log.d("ShibbolethMode=>", ShibbolethMode);

        List<Calendarmodel> listStatus = new ArrayList<Calendarmodel>();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter1 = new SimpleDateFormat("dd");
        // Formatter "M" has no leading zero, so it matches currentM. For March both sides are "3".
        SimpleDateFormat formatter2 = new SimpleDateFormat("M");
        String currentM = String .valueOf(calendarView.currentDate.get(Calendar.MONTH)+1);
        List<Date> itemList = new ArrayList<>();

        // Grid starts on the Sunday on or before the 1st of the month
        Calendar cal = (Calendar) calendarView.currentDate.clone();
        cal.set(Calendar.DATE, 1);
        cal.add(Calendar.DAY_OF_MONTH, -(cal.get(Calendar.DAY_OF_WEEK) - 1));

        while (itemList.size() < 40) {
            itemList.add(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        // prevstatus holds the list size before the current grid day is handled. The empty-cell
        // check and the previous-day lookup both depend on it.
        int prevstatus = listStatus.size();
        int holidaysCount = 0 ;
        for(int i=0;i<itemList.size();i++) {

            // A day belongs to the shown month only if its month number equals currentM. Padding
            // days before and after the month fall to the else branch.
            if (itemList.get(i)!= null && formatter2.format(itemList.get(i)).equals(currentM)) {
                // Every entry is compared with the day's yyyy-MM-dd string. Each matching entry
                // adds its own cell.
                for(int j=0;j < statusdata.size();j++){
                    if (statusdata.get(j).getDate().equals(formatter.format(itemList.get(i)))){
                        String MotivationLevel = "";
                        // The motivation level is kept only when its text is non-blank. Otherwise
                        // the cell gets "".
                        if(statusdata.get(j).getMotivationLevel() != null && statusdata.get(j).getMotivationLevel().toString().trim().length() > 0) {
                            MotivationLevel = statusdata.get(j).getMotivationLevel().toString();

                        }
                        String MeasurementWeight = "";
                        if(TextUtils.isEmpty(statusdata.get(j).getMeasurementWeight())) {
                            MeasurementWeight = "";
                        }else{
                            MeasurementWeight = statusdata.get(j).getMeasurementWeight();
                        }
                        Calendarmodel calendarmodel = new Calendarmodel(
                                MotivationLevel,
                                MeasurementWeight,
                                true, formatter1.format(itemList.get(i)),
                                statusdata.get(j).getDate());


                        // An entry without a status path keeps the cell's default status and
                        // image.
                        if (statusdata.get(j).getStatus() != null){
                            calendarmodel.setStatus(getStatusCode(statusdata.get(j).getStatus()));
                            calendarmodel.setImage(getImages(calendarmodel.getStatus()));

                            // A perfect day turns to the burning image only when its success tally
                            // is above 2, that is, 3 or more.
                            if (calendarmodel.getStatus() == Constants.PERFECT) {
                                if (statusdata.get(j).getTally() != null && statusdata.get(j).getTally().getSuccessTally() > 2) {
                                    calendarmodel.setImage(R.drawable.burning);
                                }

                            } else if (calendarmodel.getStatus() == Constants.HOLIDAY) {
                                // Holidays beyond the allowance for the current mode are shown as blown
                                holidaysCount = holidaysCount+1;
                                // holidaysCount counts holiday cells in date order within this
                                // rebuild. In "Maintenance" mode the 13th and later become
                                // blow_it. In other modes the 7th and later do, because 7 > 6.
                                if (ShibbolethMode != null && ShibbolethMode.trim().length() > 0 && ShibbolethMode.compareTo("Maintenance")==0) {
                                    Log.d("HolidayCount=>", ""+holidaysCount);
                                    if (holidaysCount >= 13){
                                        calendarmodel.setImage(R.drawable.blow_it);
                                    }
                                }else{
                                    if (holidaysCount >6) {
                                        calendarmodel.setImage(R.drawable.blow_it);
                                    }
                                }
                            }else if (calendarmodel.getStatus() == Constants.UNSURE){
                                calendarmodel.setImage(R.drawable.unsure);
                            }
                            // The membership levels "Tiger's Eye" and "Gold" unlock burning
                            // variants for the tier statuses. These use a lower threshold of a
                            // success tally of 2 or more.
                            if (membership != null && membership.trim().length() > 0 && membership.equals("Tiger's Eye") || membership.equals("Gold")) {
                                Log.d("Membership=>", membership);


                                if (calendarmodel.getStatus() == Constants.Tiger16) {
                                    if (statusdata.get(j).getTally() != null && statusdata.get(j).getTally().getSuccessTally() >= 2) {
                                        calendarmodel.setImage(R.drawable.tiger16_burning);
                                    }
                                } else if (calendarmodel.getStatus() == Constants.Tiger24) {
                                    if (statusdata.get(j).getTally() != null && statusdata.get(j).getTally().getSuccessTally() >= 2) {
                                        calendarmodel.setImage(R.drawable.tiger24_burning);
                                    }
                                } else if (calendarmodel.getStatus() == Constants.SHARK) {
                                    if (statusdata.get(j).getTally() != null && statusdata.get(j).getTally().getSuccessTally() != null && statusdata.get(j).getTally().getSuccessTally() >= 2) {
                                        calendarmodel.setImage(R.drawable.shark_burning);
                                    }
                                } else if (calendarmodel.getStatus() == Constants.SPIRIT) {
                                    if (statusdata.get(j).getTally() != null && statusdata.get(j).getTally().getSuccessTally() != null && statusdata.get(j).getTally().getSuccessTally() >= 2) {
                                        calendarmodel.setImage(R.drawable.spirit_burning);
                                    }
                                } else if (calendarmodel.getStatus() == Constants.DIVINE) {
                                    if (statusdata.get(j).getTally() != null && statusdata.get(j).getTally().getSuccessTally() != null && statusdata.get(j).getTally().getSuccessTally() >= 2) {
                                        calendarmodel.setImage(R.drawable.divine_burning);
                                    }
                                } else if (calendarmodel.getStatus() == Constants.LION) {
                                    if (statusdata.get(j).getTally() != null && statusdata.get(j).getTally().getSuccessTally() != null && statusdata.get(j).getTally().getSuccessTally() >= 2) {
                                        calendarmodel.setImage(R.drawable.lion_burning);
                                    }
                                } else if (calendarmodel.getStatus() == Constants.IMF) {
                                    if (statusdata.get(j).getTally() != null && statusdata.get(j).getTally().getSuccessTally() != null && statusdata.get(j).getTally().getSuccessTally() >= 2) {
                                        calendarmodel.setImage(R.drawable.imf_burning);
                                    }
                                } else if (calendarmodel.getStatus() == Constants.WOW) {
                                    if (statusdata.get(j).getTally() != null && statusdata.get(j).getTally().getSuccessTally() != null && statusdata.get(j).getTally().getSuccessTally() >= 2) {
                                        calendarmodel.setImage(R.drawable.wow_burning);
                                    }
                                } else if (calendarmodel.getStatus() == Constants.PERFECT) {
                                    if (formatter1.format(itemList.get(i)).equals("01")) {
                                        if (statusdata.get(j).getTally() != null && statusdata.get(j).getTally().getSuccessTally() != null && statusdata.get(j).getTally().getSuccessTally() >= 2) {
                                            calendarmodel.setImage(R.drawable.burning);
                                        }
                                    } else if (listStatus.size() > 0) {
                                        // prevstatus − 1 indexes the last cell added for the
                                        // previous grid day, because prevstatus is reset after
                                        // each day.
                                        if (listStatus.get(prevstatus - 1).getStatus() == Constants.DIVINE || listStatus.get(prevstatus - 1).getStatus() == Constants.IMF || listStatus.get(prevstatus - 1).getStatus() == Constants.WOW || listStatus.get(prevstatus - 1).getStatus() == Constants.Tiger16 || listStatus.get(prevstatus - 1).getStatus() == Constants.Tiger24 || listStatus.get(prevstatus - 1).getStatus() == Constants.Tiger36 || listStatus.get(prevstatus - 1).getStatus() == Constants.SHARK || listStatus.get(prevstatus - 1).getStatus() == Constants.LION || listStatus.get(prevstatus - 1).getStatus() == Constants.SPIRIT) {
                                            if (statusdata.get(j).getTally() != null && statusdata.get(j).getTally().getSuccessTally() != null && statusdata.get(j).getTally().getSuccessTally() >= 2) {
                                                calendarmodel.setImage(R.drawable.burning);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        listStatus.add(calendarmodel);
                    }

                }

            } else {
                // Padding days outside the shown month get dateAdded false, so taps on them are
                // ignored.
                listStatus.add(new Calendarmodel("", "", false, formatter1.format(itemList.get(i)), ""));
            }

            // Days of the current month without an entry get an empty cell
            if(listStatus.size() <= prevstatus)
            {
                listStatus.add(new Calendarmodel("", "", true, formatter1.format(itemList.get(i)), ""));
            }
                 // Recorded after each day, so the next iteration can tell whether it added
                 // anything and can find the previous day's cell.
                 prevstatus = listStatus.size();

        }

        // The list holds exactly one cell per grid day unless several entries share a date.
        calendarView.updateCalendars(listStatus);

    }

    /**
     * Maps a status path to a code by substring match and returns the first match in the order
     * checked. For example, "/portal/api/journal_v07/entrystatus/blowit/" gives HOLIDAY. An
     * unrecognised path gives 0. The caller checks for null before calling.
     */
    private int getStatusCode(String statusTitle) {
        if (statusTitle.contains("/perfect/"))
        {
            return Constants.PERFECT;
        }
        else if (statusTitle.contains("/blowit/"))
        {
            return Constants.HOLIDAY;
        }
        else if (statusTitle.contains("/unsure/"))
        {
            return Constants.UNSURE;
        }
        else if (statusTitle.contains("/imf/"))
        {
            return Constants.IMF;
        }
        else if (statusTitle.contains("/tiger16/"))
        {
            return Constants.Tiger16;
        }
        else if (statusTitle.contains("/tiger24/"))
        {
            return Constants.Tiger24;
        }
        else if (statusTitle.contains("/tiger36/"))
        {
            return Constants.Tiger36;
        }
        else if (statusTitle.contains("/lion/"))
        {
            return Constants.LION;
        }
        else if (statusTitle.contains("/shark/"))
        {
            return Constants.SHARK;
        }
        else if (statusTitle.contains("/divine/"))
        {
            return Constants.DIVINE;
        }
        else if (statusTitle.contains("/spirit/"))
        {
            return Constants.SPIRIT;
        }
        else if (statusTitle.contains("/wow/"))
        {
            return Constants.WOW;
        }
        return 0;
    }
    /**
     * Requests the profile with the stored credentials. On a 200 reply whose first object has
     * access and a non-blank photo path, it saves the path to preferences and loads the host plus
     * that path into the avatar. Any exception while handling the reply is caught and logged. A
     * network failure is only logged.
     */
    private void getImage() {
        Call<ProfileModel> call = ApiClient.getClient().create(RetrofitInterface.class).checkAccess(
                "json",
                MyPref.getUserName(context),
                MyPref.getApiKey(context)
        );
        Log.i("Post_Data", "URL : " + call.request().url().encodedPath());
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, retrofit2.Response<ProfileModel> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body().getObjects() != null && response.body().getObjects().size() > 0) {
                            boolean hasAccess = response.body().getObjects().get(0).getHas_access();
                            Log.i("Post_Data", "has_access"+hasAccess);
                            if (hasAccess){
                                if (response.body().getObjects().get(0).getPhoto() != null && response.body().getObjects().get(0).getPhoto().trim().length() >0) {
                                    MyPref.saveProfilePic(CalendarViewActivity.this, response.body().getObjects().get(0).getPhoto());
                                    String url = "https://www.journal.example"+response.body().getObjects().get(0).getPhoto()+"?format=json&username=" + MyPref.getUserName(CalendarViewActivity.this) + "&api_key=" + MyPref.getApiKey(CalendarViewActivity.this);

                                    // Picasso loads the image in the background and sets it on
                                    // iv_userprofile when it arrives.
                                    Picasso.with(CalendarViewActivity.this).load(url).into( iv_userprofile);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                Log.i("Error....", "Error"+t.getMessage());
            }
        });
    }

    /**
     * Turns a status code from getStatusCode into its base drawable. An unknown code, including 0,
     * returns 0, meaning no image.
     */
    private int getImages(int status) {
        int image = 0;
        switch (status) {
            case Constants.PERFECT:
                image = R.drawable.perfect;
                break;
            case Constants.HOLIDAY:
                image = R.drawable.holiday;
                break;
            case Constants.UNSURE:
                image = R.drawable.unsure;
                break;
            case Constants.IMF:
                image = R.drawable.imf;
                break;
            case Constants.Tiger16:
                image = R.drawable.tiger16;
                break;
            case Constants.Tiger24:
                image = R.drawable.tiger24;
                break;
            case Constants.Tiger36:
                image = R.drawable.tiger36;
                break;
            case Constants.LION:
                image = R.drawable.lion;
                break;
            case Constants.SHARK:
                image = R.drawable.shark;
                break;
            case Constants.DIVINE:
                image = R.drawable.divine;
                break;
            case Constants.SPIRIT:
                image = R.drawable.spirit;
                break;
            case Constants.WOW:
                image = R.drawable.wow;
                break;
        }
        return image;
    }
    /**
     * Reverses getStatusCode, so each code maps back to the path it was matched from. HOLIDAY
     * returns the blowit path. Any other code, including 0, falls back to the perfect path.
     */
    private String getUrlStatus(int statustype) {
        String statusurl = "";
        switch (statustype) {
            case Constants.PERFECT:
                statusurl = "/portal/api/journal_v07/entrystatus/perfect/";
                break;
            case Constants.HOLIDAY:
                statusurl = "/portal/api/journal_v07/entrystatus/blowit/";
                break;
            case Constants.UNSURE:
                statusurl = "/portal/api/journal_v07/entrystatus/unsure/";
                break;
            case Constants.IMF:
                statusurl = "/portal/api/journal_v07/entrystatus/imf/";
                break;
            case Constants.Tiger16:
                statusurl = "/portal/api/journal_v07/entrystatus/tiger16/";
                break;
            case Constants.Tiger24:
                statusurl = "/portal/api/journal_v07/entrystatus/tiger24/";
                break;
            case Constants.Tiger36:
                statusurl = "/portal/api/journal_v07/entrystatus/tiger36/";
                break;
            case Constants.LION:
                statusurl = "/portal/api/journal_v07/entrystatus/lion/";
                break;
            case Constants.SHARK:
                statusurl = "/portal/api/journal_v07/entrystatus/shark/";
                break;
            case Constants.DIVINE:
                statusurl = "/portal/api/journal_v07/entrystatus/divine/";
                break;
            case Constants.SPIRIT:
                statusurl = "/portal/api/journal_v07/entrystatus/spirit/";
                break;
            case Constants.WOW:
                statusurl = "/portal/api/journal_v07/entrystatus/wow/";
                break;
            default:
                statusurl = "/portal/api/journal_v07/entrystatus/perfect/";
                break;
        }
        return statusurl;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Volley dispatchers, so queued status requests are no longer processed once the
        // activity is destroyed.
        requestQueue.stop();
    }
}
