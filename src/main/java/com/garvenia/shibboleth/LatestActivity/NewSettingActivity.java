/*
 * Edits one dated journal entry. The screen fetches the list of day statuses and, when the
 * starting intent carries extras, the existing entry. It fills three spinners and a text box from
 * them and sends the edited values back with an HTTP PUT. Volley runs its callbacks on the main
 * thread after onCreate has returned, so the adapters built in iniData already exist when
 * responses are parsed. Controls are disabled while the entry loads and re-enabled by whichever
 * reply or error comes first. Status names and their server codes sit in two parallel lists that
 * the save step indexes by spinner position.
 */
package com.garvenia.shibboleth.LatestActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.utils.MyPref;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewSettingActivity extends Activity implements AdapterView.OnItemSelectedListener {
    private Spinner spinnerKind,spinnerMotivation,spinnerWater;
    private EditText et_description;
    private Button saveButton;
    private ImageView iv_statusicon;
    /**
     * Row containers around each spinner; iniListeners makes a tap anywhere on a row open that
     * row's dropdown.
     */
    private LinearLayout linearKind,linearMotivation,linearWater;
    private LinearLayout layBack,layHome;
    /**
     * Root view whose descendants are disabled while the entry loads.
     */
    private RelativeLayout mainlayout;
    /**
     * mMotive and mCount hold the loaded entry's motivation and water values as text, later
     * matched against the spinner strings; mMotivationDefault is read from the motivation adapter
     * in iniData.
     */
    private String  mMotive,mCount,mMotivationDefault, mSelectedStatus,mDate ,mTime;
    /**
     * Date segment placed in the entry URLs for both loading and saving; stays empty when the
     * activity starts without extras.
     */
    private String currentDate = "";
    private String currentDateToShow = "";
    private TextView tv_date;
    /**
     * Status name passed in by the caller, used only to preselect the matching spinner entry,
     * compared ignoring case.
     */
    private String mStatus = "";
    /**
     * Names shown in the status spinner, filled by showJSON; null until that response arrives.
     */
    ArrayList<String> kindspinner;
    /**
     * Server codes for the statuses, appended in the same loop pass as the names, so index i of
     * both lists refers to the same status.
     */
    ArrayList<String> codes;
    /**
     * kindspinnerAdapter is rebuilt each time the status list is parsed; motivationAdapter and
     * waterAdapter are built once in iniData.
     */
    private ArrayAdapter<String> kindspinnerAdapter, motivationAdapter,waterAdapter;
    /**
     * Motivation choices 1 to 10 as text; a loaded value is found by exact string match, so "7"
     * selects index 6.
     */
    private String mMotivation[] = {"1","2","3","4","5","6","7","8","9","10"};
    /**
     * Water choices are the multiples of 8 from 8 to 256, 32 entries in all. A loaded "24" maps to
     * index 2, while a value not in this list, such as "20", gets position -1 from getPosition.
     */
    private String mWater[] = {"8","16","24","32","40","48","56","64","72","80","88","96",
            "104","112","120","128","136","144","152","160","168","176","184","192","200",
            "208","216","224","232","240","248","256"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_weight);
        iniViews();
        iniData();
        iniListeners();
    }

    /**
     * Registers this activity as the selection listener for all three spinners, though
     * onItemSelected acts only on the status spinner.
     */
    private void iniViews() {
        tv_date = (TextView)findViewById(R.id.tv_date);
        spinnerKind = (Spinner)findViewById(R.id.spinnerKind);
        spinnerMotivation = (Spinner)findViewById(R.id.spinnerMotivation);
        spinnerWater = (Spinner)findViewById(R.id.spinnerWater);
        et_description = (EditText)findViewById(R.id.et_description);
        saveButton = (Button) findViewById(R.id.saveButton);
        layBack = (LinearLayout) findViewById(R.id.layBack);
        layHome = (LinearLayout) findViewById(R.id.layHome);
        spinnerMotivation.setOnItemSelectedListener(this);
        spinnerWater.setOnItemSelectedListener(this);
        spinnerKind.setOnItemSelectedListener(this);
        mainlayout = (RelativeLayout)findViewById(R.id.mainlayout);
        iv_statusicon = (ImageView)findViewById(R.id.iv_statusicon);
        linearKind = (LinearLayout)findViewById(R.id.linearKind);
        linearMotivation = (LinearLayout)findViewById(R.id.linearMotivation);
        linearWater = (LinearLayout)findViewById(R.id.linearWater);
    }

    /**
     * Compares ignoring case, so "TIGER 16" and "tiger 16" pick the same drawable; any name not
     * listed, including an empty one, gets the same imf image used for "Imf".
     */
    private void setStatusIcon(String statusName) {
        if (statusName.equalsIgnoreCase("unsure")) {
            iv_statusicon.setImageResource(R.drawable.unsure);
        } else if (statusName.equalsIgnoreCase("holiday")) {
            iv_statusicon.setImageResource(R.drawable.holiday);
        } else if (statusName.equalsIgnoreCase("perfect")) {
            iv_statusicon.setImageResource(R.drawable.perfect);
        } else if (statusName.equalsIgnoreCase("blowit")) {
            iv_statusicon.setImageResource(R.drawable.blow_it);
        } else if (statusName.equalsIgnoreCase("Tiger 16")) {
            iv_statusicon.setImageResource(R.drawable.tiger16);
        } else if (statusName.equalsIgnoreCase("Tiger 24")) {
            iv_statusicon.setImageResource(R.drawable.tiger24);
        } else if (statusName.equalsIgnoreCase("Tiger 36")) {
            iv_statusicon.setImageResource(R.drawable.tiger36);
        } else if (statusName.equalsIgnoreCase("Shark")) {
            iv_statusicon.setImageResource(R.drawable.shark);
        }  else if (statusName.equalsIgnoreCase("Warrior Spirit")) {
            iv_statusicon.setImageResource(R.drawable.spirit);
        }  else if (statusName.equalsIgnoreCase("Divine")) {
            iv_statusicon.setImageResource(R.drawable.divine);
        }  else if (statusName.equalsIgnoreCase("Lion")) {
            iv_statusicon.setImageResource(R.drawable.lion);
        }  else if (statusName.equalsIgnoreCase("Imf")) {
            iv_statusicon.setImageResource(R.drawable.imf);
        }   else if (statusName.equalsIgnoreCase("Wow")) {
            iv_statusicon.setImageResource(R.drawable.wow);
        }
        else {
            iv_statusicon.setImageResource(R.drawable.imf);
        }
    }

    //enable/disable controls method
    private void disableEnableControls(boolean enable, ViewGroup vg){
        // Walks the tree depth-first and sets the enabled flag on every descendant; vg itself is
        // left unchanged.
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup)child);
            }
        }
    }

    /**
     * Without extras, no entry is fetched, the controls are never disabled, currentDate stays
     * empty and the motivation spinner shows its first item "1". The status list is fetched either
     * way.
     */
    private void iniData() {
        // getExtras gives null when the caller passed no extras; date, mStatus and
        // currentDateToShow each fall back to an empty string when missing.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            //disable controls until the data is loaded
            disableEnableControls(false,mainlayout);
        currentDate = getIntent().getExtras().getString("date","");
            try {
            mStatus = getIntent().getExtras().getString("mStatus","");
            } catch (Exception e) {
                e.printStackTrace();
            }
        currentDateToShow = getIntent().getExtras().getString("currentDateToShow","");
        // Shown exactly as passed; the URLs use currentDate, not this display text.
        tv_date.setText(currentDateToShow);
        // The entry request starts before motivationAdapter is built below; this works because its
        // callback cannot run until this method and onCreate have returned.
        getTextData(currentDate);
        }
        // Fetched on every start; its reply fills the status spinner and also re-enables the
        // controls, possibly before the entry arrives.
        getKindDay();
        motivationAdapter = new ArrayAdapter<String>(NewSettingActivity.this, R.layout.spinner_item_row);
        motivationAdapter.setDropDownViewResource(R.layout.spinner_text_item);
        motivationAdapter.addAll(mMotivation);
        // The same "10" the screen falls back to when the entry can't be loaded.
        mMotivationDefault = motivationAdapter.getItem(9);
        spinnerMotivation.setAdapter(motivationAdapter);

        waterAdapter = new ArrayAdapter<String>(NewSettingActivity.this, R.layout.spinner_item_row);
        waterAdapter.setDropDownViewResource(R.layout.spinner_text_item);
        waterAdapter.addAll(mWater);
        spinnerWater.setAdapter(waterAdapter);

        // kindspinner is filled only by showJSON. Until that response arrives the list is null,
        // the exception is caught, and no status is preselected. showJSON and showJSONData repeat
        // the same match later.
        try {
            for (int i = 0; i < kindspinner.size(); i++) {
                if (kindspinner.get(i).equalsIgnoreCase(mStatus)) {
                    spinnerKind.setSelection(i);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //method for appending logs to file.
    public void appendLog(String text)
    {
        // Each call opens the log in the app's internal files directory in append mode, writes the
        // text and a line break, and closes it again, so the log grows across sessions. A null
        // text, as from a VolleyError with no message, is written as the word null by
        // Writer.append.
        File logFile = new File(getFilesDir(), "Shibbolethlogs.txt");
        // A failed createNewFile is only printed; the FileWriter below creates the file itself or
        // throws, and that error is caught there.
        if (!logFile.exists())
        {
            try
            {
                logFile.createNewFile();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        try
        {
            //true opens the file in append mode
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(text);
            buf.newLine();
            buf.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void getKindDay() {
      // Only '+' in the user name is percent-encoded, as %2B, so the server does not read it as a
      // space; "ann+1" becomes "ann%2B1", and other characters go in unchanged.
      String url="https://www.journal-portal.example/portal/api/journal_v07/entrystatus/?format=json=json&username="+ MyPref.getUserName(NewSettingActivity.this).replace("+","%2B")+"&api_key=" +
                MyPref.getApiKey(NewSettingActivity.this);
        //the api key is left out of the log
        appendLog("get kind of day"+ url.substring(0, url.indexOf("&api_key=")));
        // Plain GET; the raw body is logged before parsing, so a malformed reply can still be
        // inspected in the log file.
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        appendLog(response);
                        disableEnableControls(true,mainlayout);
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed status fetch leaves codes null, so a later save ends in
                        // clickSave's catch with the try-again toast.
                        appendLog(error.getMessage());
                        disableEnableControls(true,mainlayout);
                        System.out.println("sdnfbjs");
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(NewSettingActivity.this);
        requestQueue .add(stringRequest);
    }

    /**
     * Expects an object whose "objects" array holds entries with resource_uri, code and name. Bad
     * JSON or a missing key stops the loop at that entry, keeps what was already added, and only
     * prints the exception.
     */
    private void showJSON(String response){
        try {
            // Fresh lists on each call replace any earlier ones, so names and codes from an
            // earlier reply never mix with new ones.
            kindspinner = new ArrayList<>();
            codes = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("objects");
            for(int i=0;i<jsonArray.length();i++){
                JSONObject statusObject=jsonArray.getJSONObject(i);
                // The value is discarded, but the call still throws when the key is missing, which
                // ends parsing at that entry.
                statusObject.getString("resource_uri");
                String code = statusObject.getString("code");
                String name = statusObject.getString("name");
                // The adapter wraps the kindspinner list itself, so names added after setAdapter
                // still show. With an empty objects array no adapter is ever set and the spinner
                // stays empty.
                kindspinnerAdapter = new ArrayAdapter<String>(NewSettingActivity.this, R.layout.spinner_item_row,kindspinner);
                kindspinnerAdapter.setDropDownViewResource(R.layout.spinner_text_item);
                spinnerKind.setAdapter(kindspinnerAdapter);
                // Name and code are appended together, only after all three reads succeeded, so
                // both lists always have the same length for clickSave's index lookup.
                kindspinner.add(name);
                codes.add(code);
            }
            // There is no break, so if two names match mStatus ignoring case, the later one stays
            // selected.
            for (int i = 0; i < kindspinner.size(); i++) {
                if (kindspinner.get(i).equalsIgnoreCase(mStatus)) {
                    spinnerKind.setSelection(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests the single entry whose path ends in the given date string, with the same '+'
     * escaping of the user name as getKindDay.
     */
    private void getTextData(String date) {
        String username = MyPref.getUserName(this);
        username = username.replace("+","%2B");
        String url="https://www.journal-portal.example/portal/api/journal_v07/entry/"+date
                +"?format=json=json&username="+ username +"&api_key=" +
                MyPref.getApiKey(NewSettingActivity.this);
        //the api key is left out of the log
        appendLog(url.substring(0, url.indexOf("&api_key=")));
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        appendLog(response);
                        disableEnableControls(true,mainlayout);
                        showJSONData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        appendLog(error.getMessage());
                        // On failure, water and description keep their defaults while motivation
                        // moves to index 9. The controls are unlocked so the user can still fill
                        // in and save the entry.
                        spinnerMotivation.setSelection(9);
                        disableEnableControls(true,mainlayout);
                        System.out.println("jsdnkjs");
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(NewSettingActivity.this);
        requestQueue .add(stringRequest);
    }

    /**
     * Reads text, date, motivation_level, water_glass_count and status from the entry object.
     * Android's getString returns a JSON null as the text "null", which is why the level and the
     * text are compared with that word.
     */
    private void showJSONData(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            String text = jsonObject.getString("text");
            mDate = jsonObject.getString("date");
            Calendar rightNow = Calendar.getInstance();
            int minute = rightNow.get(Calendar.MINUTE);
            mTime = rightNow.get(Calendar.HOUR) + ":" + minute;
            mMotive = jsonObject.getString("motivation_level");
            if(mMotive.toString().equalsIgnoreCase("null")){
                mMotive = mMotivationDefault;
            }
            try {
            if(mMotive.toString().equalsIgnoreCase("null")){
                mMotive = mMotivationDefault;
            }
            // Read inside its own try, so a missing key leaves mCount as it was (null on first
            // load) without stopping the rest of the fill.
            mCount = jsonObject.getString("water_glass_count");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A missing status key throws and skips every later step, so the spinners and text
            // keep their defaults. The value itself only gates the reselection below; the name
            // matched there is the caller's mStatus.
            mSelectedStatus = jsonObject.getString("status");
            if (!mSelectedStatus.equalsIgnoreCase("") && !mStatus.equals("")){
                try {
                    // Runs only when the status list has already arrived; otherwise showJSON makes
                    // the same match when its reply comes.
                    if (kindspinner != null && kindspinner.size() > 0) {
                        for (int i = 0; i < kindspinner.size(); i++) {
                            if (kindspinner.get(i).equalsIgnoreCase(mStatus)) {
                                spinnerKind.setSelection(i);
                            }
                        }
                    }
                }catch (Exception e){
                    Log.d("TAG_LOGS_TAG","===,,,,,"+e);
                    e.printStackTrace();
                }
            }
            // getPosition compares with equals: an mMotive of "7" gives 6, and a value not in the
            // adapter gives -1.
            int spinnerPostion = motivationAdapter.getPosition(mMotive);
            spinnerMotivation.setSelection(spinnerPostion);
            int spinnerWaterPostion = waterAdapter.getPosition(mCount);
            spinnerWater.setSelection(spinnerWaterPostion);
            // A JSON null text shows as an empty box rather than the word null; clickSave refuses
            // to send an empty description.
            if (text.equals("null")) {
                et_description.setText("");
            }  else {
                et_description.setText(text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    private void getStatusData(String date) {
        String url="https://www.journal-portal.example/"+date+"?format=json=json&username="+MyPref.getUserName(this)+"&api_key="+MyPref.getApiKey(this);
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println("S");
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(NewSettingActivity.this);
        requestQueue .add(stringRequest);
    }

    private void showStatusName(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            String name = jsonObject.getString("name");
            int spinnerPostion = kindspinnerAdapter.getPosition(name);
            spinnerKind.setSelection(spinnerPostion);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Each row layout forwards its tap to its spinner through performClick, so the whole row opens
     * the dropdown.
     */
    private void iniListeners() {

        linearKind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerKind.performClick();
            }
        });

        linearMotivation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerMotivation.performClick();
            }
        });

        linearWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerWater.performClick();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSave();
            }
        });
        layHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * showAlert also calls this after a confirmed save, so a successful save closes the screen the
     * same way the back row does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sends a PUT for the entry at currentDate built from the current spinner and text values. An
     * empty trimmed description stops with a toast before any dialog or request. An empty codes
     * list, as after a status reply with no objects, throws on the lookup and lands in the outer
     * catch.
     */
    private void clickSave() {
        try {
            String url = "https://www.journal-portal.example/portal/api/journal_v07/entry/" + currentDate + "/" +
                    "?format=json&username=" + MyPref.getUserName(NewSettingActivity.this).replace("+", "%2B") + "&api_key=" +
                    MyPref.getApiKey(NewSettingActivity.this);

            // ArrayAdapter uses the position as the item id, so this index into codes is right
            // only while codes and kindspinner are filled in the same order. If the status list
            // has not arrived, codes is null, and the outer catch asks to try again, so nothing
            // is sent.
            String iStatus = codes.get((int) spinnerKind.getSelectedItemId());
            // Spinner texts go out as strings, e.g. "24" for water and "7" for motivation, not as
            // numbers.
            final String s = spinnerWater.getSelectedItem().toString();
            final String m = spinnerMotivation.getSelectedItem().toString();
            String dData = et_description.getText().toString().trim();

            if (dData.length() == 0) {
                Toast.makeText(NewSettingActivity.this,"Please Enter description",Toast.LENGTH_LONG).show();
            } else {
                // The progress dialog stays up until one of the Volley callbacks closes it.
                final ProgressDialog pDialog = new ProgressDialog(this);
                pDialog.setMessage("Loading...");
                pDialog.show();
                RequestQueue queue = Volley.newRequestQueue(this);
                JSONObject jsonBody = new JSONObject();
                try {
                    // The status is sent as a resource path built from the code; a code "3"
                    // becomes /portal/api/journal_v07/entrystatus/3/.
                    String iStatusCode = "/portal/api/journal_v07/entrystatus/" +iStatus+"/";
                    jsonBody.put("water_glass_count", s);
                    jsonBody.put("motivation_level", m);
                    jsonBody.put("text", dData);
                    jsonBody.put("status", iStatusCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //the api key is left out of the log
                appendLog("URL for saving setting"+url.substring(0, url.indexOf("&api_key="))+" Params"+jsonBody.toString());

                // JsonObjectRequest parses the reply as JSON, so a successful PUT with an empty
                // body arrives at the error listener rather than here.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, url, jsonBody, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                          appendLog(""+response.toString());
                        pDialog.dismiss();
                        // The "Success" title makes the OK button close the screen.
                        showAlert("Data Added Successfully", "Success");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            appendLog(""+error.toString());
                            // Any other error, including one with no message, is shown as the
                            // future-date alert; the alert text is fixed here, not taken from the
                            // server reply.
                            if (error.getMessage() != null) {
                                //an empty response body means the entry was saved
                                if(error.getMessage().equalsIgnoreCase("org.json.JSONException: End of input at character 0 of ")){
                                    showAlert("Data Added Successfully", "Success");
                                }
                                else{
                            showAlert("You can't save data in future date", "Alert");
                                }
                                VolleyLog.d("Error: " + error.getMessage());

                            } else {
                                showAlert("You can't save data in future date", "Alert");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        pDialog.hide();
                    }
                });

                queue.add(jsonObjectRequest);
            }
        } catch (Exception e) {
            Log.i("Error", "" + e);
            Toast.makeText(NewSettingActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Back presses and outside taps do not close the dialog, so OK is the only way out. The title
     * doubles as the outcome flag: only "Success", compared ignoring case, leaves the screen after
     * OK.
     */
    private void showAlert(String message, final String title) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(NewSettingActivity.this);
        // Overwritten by the next setTitle call, so the shown title is always the title argument.
        alertDialog.setTitle("Alert");
        alertDialog.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        if (title.equalsIgnoreCase("Success")) {
                            onBackPressed();
                        }

                    }
                });
        final AlertDialog alert = alertDialog.create();
        alert.show();
    }

    private void saveSettingAPI(){
        RequestQueue queue = Volley.newRequestQueue(this);//this is the Activity instance
        String url = "https://www.journal-portal.example/portal/api/journal_v07/entry/" + currentDate+"/" +"?format=json&username=" +MyPref.getUserName(this).replace("+", "%2B")+ "&api_key=" +MyPref.getApiKey(this);

        String iStatus = codes.get((int) spinnerKind.getSelectedItemId());
        final String s = spinnerWater.getSelectedItem().toString();
        final String m = spinnerMotivation.getSelectedItem().toString();
        String dData = et_description.getText().toString().trim();


        if(dData.length() == 0 ){
            Toast.makeText(this,"Please Enter description",Toast.LENGTH_LONG).show();
        }else {
            final ProgressDialog pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading...");
            pDialog.show();

            StringRequest request = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    pDialog.dismiss();
                    Toast.makeText(getApplicationContext(),response,Toast.LENGTH_SHORT).show();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pDialog.dismiss();
                    Toast.makeText(getApplicationContext(),error.toString(),Toast.LENGTH_SHORT).show();
                }
            }){
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> map = new HashMap<String, String>();
                    String iStatusCode = "/portal/api/journal_v07/entrystatus/" +iStatus+"/";
                    map.put("water_glass_count",s);
                    map.put("motivation_level",m);
                    map.put("text",dData);
                    map.put("status",iStatusCode);
                    map.put("tag","test");
                    return map;
                }
            };
            queue.add(request);

        }
    }

    /**
     * Shared by all three spinners, but only the status spinner has a case, which updates the icon
     * to the newly chosen name. Motivation and water picks change nothing until clickSave reads
     * them.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()){
            case R.id.spinnerKind:
                String statusName = ((Spinner)findViewById(R.id.spinnerKind)).getSelectedItem().toString();
                setStatusIcon(statusName);
                break;

        }

    }

    /**
     * No action is needed when the selection is cleared; the icon keeps its last image.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
