/*
 * Lets a user view and edit one day's weight and body measurements. On create, the date passed in
 * the intent is used to fetch that day's journal entry with a GET, and showJSONData fills the
 * thirteen input fields from it and keeps the entry's status in mStatus. Pressing save reads every
 * field back and checks that the weight lies between 60 and 1000. It then builds a JSON body in
 * which blank fields become JSON null, and sends it with a PUT to an entry URL built from the same
 * date. Both requests go through one Volley queue, created in onCreate and stopped in onDestroy,
 * and the save request and its outcome are appended to a log file.
 */
package com.garvenia.shibboleth.LatestActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.garvenia.shibboleth.survivalApp.Model.NetworkUtils;
import com.garvenia.shibboleth.utils.MyPref;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class NewWeightActivity extends Activity {

    private Button btn_save;
    private EditText et_weight, et_neck, et_chest, et_waist, et_bicepleft, et_bicepright, et_part, et_wrist, et_hips, et_thighleft, et_thighright, et_calfleft, et_calfright;
    /**
     * currentData is the raw date key from the intent and is put into both URLs; currentDateToShow
     * is only the label shown in tv_date; mStatus holds the status string of the loaded entry and
     * is sent back on save.
     */
    private String currentData = "", mStatus = "", currentDateToShow = "";
    private TextView tv_date;
    private LinearLayout layoutBack, layoutHome;
    /**
     * Raw strings from the loaded entry; JSONObject.getString turns a JSON null into the text
     * "null", which showJSONData tests for.
     */
    String weight, neck, chest, waist, bicepLeft, bicepRight, forearm, wrist, hip, thighLeft, thingRight, calfLeft, calfRight;
    /**
     * A stored measurement equal to this text is shown as an empty field, like a null one; the
     * weight field is not compared against it.
     */
    private String defaultValue = "0.00";
    /**
     * Field texts read at save time; the left bicep is held in a local inside saveData instead.
     */
    private String kindName, mWeight, mNeck, mChest, mWaist, mBicepRight, mForearm, mWrist, mHips, mThingLeft, mThingRight, mcalfLeft, mCalfRight;

    /**
     * Parsed weight, used only for the 60 to 1000 range check.
     */
    private double mW;

    private ProgressBar progressBar;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_setting);
        // One queue serves both the load and the save request.
        requestQueue = Volley.newRequestQueue(this);

        // Views must be bound before the listeners are set and before iniData, which writes
        // tv_date and starts the load that fills the EditTexts.
        iniViews();
        iniListeners();
        iniData();
    }

    private void iniViews() {

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        layoutBack = (LinearLayout) findViewById(R.id.layoutBack);
        layoutHome = (LinearLayout) findViewById(R.id.layoutHome);
        et_weight = (EditText) findViewById(R.id.et_weight);
        et_neck = (EditText) findViewById(R.id.et_neck);
        et_chest = (EditText) findViewById(R.id.et_chest);
        et_waist = (EditText) findViewById(R.id.et_waist);
        et_bicepleft = (EditText) findViewById(R.id.et_bicepleft);
        et_bicepright = (EditText) findViewById(R.id.et_bicepright);
        et_part = (EditText) findViewById(R.id.et_part);
        et_wrist = (EditText) findViewById(R.id.et_wrist);
        et_hips = (EditText) findViewById(R.id.et_hips);
        et_thighleft = (EditText) findViewById(R.id.et_thighleft);
        et_thighright = (EditText) findViewById(R.id.et_thighright);
        et_calfleft = (EditText) findViewById(R.id.et_calfleft);
        et_calfright = (EditText) findViewById(R.id.et_calfright);
        btn_save = (Button) findViewById(R.id.btn_save);
        tv_date = (TextView) findViewById(R.id.tv_date);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("Weight & Measurements");
    }

    private void iniListeners() {

        btn_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                saveData();
            }
        });

        layoutBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        layoutHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Also reached from the OK button of a "Success" alert, so a successful save leaves this
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Runs only when NetworkUtils reports a connection; otherwise a long toast is shown. Anything
     * thrown before the request is queued, such as weight text that does not parse, ends in the
     * outer catch and is only printed.
     */
    private void saveData() {

        NetworkUtils connectionUtils = new NetworkUtils(this);

        try {
            if (connectionUtils.isConnectingToInternet()) {

                // Unlike the load URL, this one has a slash after the date; in the username only
                // '+' is escaped, as %2B.
                String urlToPost = "https://www.journal-portal.example/portal/api/journal_v07/entry/" + currentData + "/?format=json&username=" + MyPref.getUserName(this).replace("+", "%2B") + "&api_key=" + MyPref.getApiKey(this);
                // kindName is the same status string, later compared against the text "null" when
                // the body is built.
                kindName = mStatus;
                mWeight = et_weight.getText().toString();
                if (mWeight.toString().equalsIgnoreCase("")) {
                }
                mNeck = et_neck.getText().toString();
                if (mNeck.toString().equalsIgnoreCase("")) {
                }
                mChest = et_chest.getText().toString();
                if (mChest.toString().equalsIgnoreCase("")) {
                }
                mWaist = et_waist.getText().toString();
                if (mWaist.toString().equalsIgnoreCase("")) {
                }
                String mBicepLeft = et_bicepleft.getText().toString();
                if (mBicepLeft.toString().equalsIgnoreCase("")) {
                }
                mBicepRight = et_bicepright.getText().toString();
                if (mBicepRight.toString().equalsIgnoreCase("")) {
                }
                mForearm = et_part.getText().toString();
                if (mForearm.toString().equalsIgnoreCase("")) {
                }
                mWrist = et_wrist.getText().toString();
                if (mWrist.toString().equalsIgnoreCase("")) {
                }
                mHips = et_hips.getText().toString();
                if (mHips.toString().equalsIgnoreCase("")) {
                }
                mThingLeft = et_thighleft.getText().toString();
                if (mThingLeft.toString().equalsIgnoreCase("")) {
                }
                mThingRight = et_thighright.getText().toString();
                if (mThingRight.toString().equalsIgnoreCase("")) {
                }
                mcalfLeft = et_calfleft.getText().toString();
                if (mcalfLeft.toString().equalsIgnoreCase("")) {
                }
                mCalfRight = et_calfright.getText().toString();
                if (mCalfRight.toString().equalsIgnoreCase("")) {
                }
                // An empty weight counts as 0 and fails the check below. Text that is not a number
                // throws NumberFormatException, which the outer catch prints, so no toast and no
                // request follow.
                mW = 0;
                if (!mWeight.equals("")) {
                    mW = Double.parseDouble(mWeight);
                }

                // Example: "59.9" gives 59.9 and the first toast; "60" and "1000" both pass to the
                // request; "1000.5" gives the second toast.
                if (mW < 60) {
                    Toast.makeText(this, "Ensure weight value is greater than or equal to 60.0", Toast.LENGTH_SHORT).show();

                }
                else if (mW > 1000) {

                    Toast.makeText(this, "Ensure weight value is less than or equal  1000.0", Toast.LENGTH_SHORT).show();

                }
                else {

                    final ProgressDialog pDialog = new ProgressDialog(this);
                    pDialog.setMessage("Loading...");
                    pDialog.show();

                    // The dialog stays up until one of the two callbacks hides it.

                    JSONObject jsonBody = new JSONObject();
                    // Every measurement key is always sent: a blank field becomes JSON null, and
                    // any other text is put as the typed string, not a number, so "72.5" goes out
                    // as the string "72.5".
                    try {
                        if (mBicepLeft.equalsIgnoreCase("")) {
                            jsonBody.put("measurement_bicep_left", JSONObject.NULL);
                        }
                        else {
                            jsonBody.put("measurement_bicep_left", mBicepLeft);
                        }
                        if (mBicepRight.equalsIgnoreCase("")) {
                            jsonBody.put("measurement_bicep_right", JSONObject.NULL);
                        }
                        else {
                            jsonBody.put("measurement_bicep_right", mBicepRight);
                        }
                        if (mcalfLeft.equalsIgnoreCase("")) {
                            jsonBody.put("measurement_calf_left", JSONObject.NULL);
                        }
                        else {
                            jsonBody.put("measurement_calf_left", mcalfLeft);
                        }
                        if (mCalfRight.equalsIgnoreCase("")) {
                            jsonBody.put("measurement_calf_right", JSONObject.NULL);
                        }
                        else {
                            jsonBody.put("measurement_calf_right", mCalfRight);
                        }
                        if (mChest.equalsIgnoreCase("")) {
                            jsonBody.put("measurement_chest", JSONObject.NULL);
                        }
                        else {
                            jsonBody.put("measurement_chest", mChest);
                        }
                        if (mForearm.equalsIgnoreCase("")) {
                            jsonBody.put("measurement_forearm", JSONObject.NULL);
                        }
                        else {
                            jsonBody.put("measurement_forearm", mForearm);
                        }
                        if (mHips.equalsIgnoreCase("")) {
                            jsonBody.put("measurement_hips", JSONObject.NULL);
                        }
                        else {
                            jsonBody.put("measurement_hips", mHips);
                        }
                        if (mNeck.equalsIgnoreCase("")) {
                            jsonBody.put("measurement_neck", JSONObject.NULL);
                        }
                        else {
                            jsonBody.put("measurement_neck", mNeck);
                        }
                        if (mThingLeft.equalsIgnoreCase("")) {
                            jsonBody.put("measurement_thigh_left", JSONObject.NULL);
                        }
                        else {
                            jsonBody.put("measurement_thigh_left", mThingLeft);
                        }
                        if (mThingRight.equalsIgnoreCase("")) {
                            jsonBody.put("measurement_thigh_right", JSONObject.NULL);
                        }
                        else {
                            jsonBody.put("measurement_thigh_right", mThingRight);
                        }
                        if (mWaist.equalsIgnoreCase("")) {
                            jsonBody.put("measurement_waist", JSONObject.NULL);
                        }
                        else {
                            jsonBody.put("measurement_waist", mWaist);
                        }
                        if (mWeight.equalsIgnoreCase("")) {
                            jsonBody.put("measurement_weight", JSONObject.NULL);
                        }
                        else {
                            jsonBody.put("measurement_weight", mWeight);
                        }
                        if (mWrist.equalsIgnoreCase("")) {
                            jsonBody.put("measurement_wrist", JSONObject.NULL);
                        }
                        else {
                            jsonBody.put("measurement_wrist", mWrist);
                        }
                        // The status is null when mStatus is null, left out of the body when the
                        // loaded status is the text "null" in any case, and otherwise echoed back
                        // as loaded, including an empty string when no entry was loaded.
                        if (mStatus == null) {
                            jsonBody.put("status", JSONObject.NULL);
                        }
                        else {

                            if (!kindName.toLowerCase().toString().equals("null")) {
                                jsonBody.put("status", mStatus);
                            }
                        }
                    }
                    catch (JSONException e1) {
                        // A failed put leaves the body partly built, and the request is still sent
                        // with it.
                        e1.printStackTrace();
                    }

                    final String requestBody = jsonBody.toString();
                    // the API key is left out of the log file
                    appendLog("URL FOR SAVINF WEIGHT" + urlToPost.substring(0, urlToPost.indexOf("&api_key=")) + " Json params" + requestBody);
                    // Volley delivers both callbacks on the main thread, so they can touch the
                    // dialog and show alerts directly.
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, urlToPost, jsonBody, new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            appendLog(response.toString());

                            pDialog.dismiss();
                            // The title "Success" makes the alert's OK button close the activity.
                            showAlert("Data Added Successfully", "Success");
                        }

                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            appendLog(error.getMessage());

                            // an empty response body fails JSON parsing although the save succeeded
                            if ("org.json.JSONException: End of input at character 0 of ".equalsIgnoreCase(error.getMessage())) {
                                showAlert("Data Added Successfully", "Success");
                            }
                            else {
                                // Any other error asks the user to retry and keeps the screen open
                                // with the typed values.
                                showAlert("Please try again", "Error");
                            }

                            VolleyLog.d("Error: " + error.getMessage());

                            pDialog.hide();
                        }
                    });
                    requestQueue.add(jsonObjectRequest);
                }
            }
            else {
                Toast.makeText(this, "No Internet connection..", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable alert with one button; the title doubles as a flag, and only the
     * title "Success" (any case) makes OK go back.
     */
    private void showAlert(String msg, final String title) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set title
        alertDialogBuilder.setTitle("Alert");

        // set title
        alertDialogBuilder.setTitle(title);
        // set dialog message
        alertDialogBuilder.setMessage(msg).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();

                if (title.equalsIgnoreCase("Success")) {
                    onBackPressed();
                }
            }
        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * Opens, appends one line to and closes the file on every call, creating it first if it is
     * missing; the path sdcard/Shibbolethlogs.txt is relative, so Java resolves it against the
     * process working directory. An IOException at either step is printed and that text is lost.
     */
    public void appendLog(String text) {
        File logFile = new File("sdcard/Shibbolethlogs.txt");
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(text);
            buf.newLine();
            buf.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Without extras nothing is loaded, currentData stays empty, and a later save puts an empty
     * date segment into the URL.
     */
    private void iniData() {

        if (getIntent().getExtras() != null) {
            currentData = getIntent().getExtras().getString("date", "");
            currentDateToShow = getIntent().getExtras().getString("currentDateToShow", "");
            tv_date.setText(currentDateToShow);

            getTextData(currentData);
        }
    }

    /**
     * Exit confirmation: Yes goes back through onBackPressed, No only closes the dialog.
     */
    private void showAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set title
        alertDialogBuilder.setTitle("Alert");

        // set dialog message
        alertDialogBuilder.setMessage("Are you sure , you want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                onBackPressed();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * Shows the progress bar until either callback hides it and hands the raw response body to
     * showJSONData; a failed load leaves the fields as they were, with no message.
     */
    private void getTextData(String mDate) {
        progressBar.setVisibility(View.VISIBLE);
        String urlToGetAllData = "https://www.journal-portal.example/portal/api/journal_v07/entry/" + mDate + "?" + "format=json&username=" + MyPref.getUserName(this).replace("+", "%2B") + "&api_key=" + MyPref.getApiKey(this);
        StringRequest getJSONArrayRequest = new StringRequest(urlToGetAllData, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                progressBar.setVisibility(View.GONE);

                showJSONData(response);

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);

            }
        });
        requestQueue.add(getJSONArrayRequest);
    }

    /**
     * All fourteen keys are read before any field is written, so one missing key throws
     * JSONException and leaves every field and mStatus unchanged.
     */
    private void showJSONData(String response) {
        try {
            JSONObject json = new JSONObject(response);
            weight = json.getString("measurement_weight");
            neck = json.getString("measurement_neck");
            chest = json.getString("measurement_chest");
            waist = json.getString("measurement_waist");
            bicepLeft = json.getString("measurement_bicep_left");
            bicepRight = json.getString("measurement_bicep_right");
            forearm = json.getString("measurement_forearm");
            wrist = json.getString("measurement_wrist");
            hip = json.getString("measurement_hips");
            thighLeft = json.getString("measurement_thigh_left");
            thingRight = json.getString("measurement_thigh_right");
            calfLeft = json.getString("measurement_calf_left");
            calfRight = json.getString("measurement_calf_right");
            mStatus = json.getString("status");

            // The weight is blanked only for a JSON null, so a stored weight of "0.00" still
            // appears, while other fields blank "0.00" as well.
            if (weight.equals("null")) {

                et_weight.setText("");
            }
            else {

                et_weight.setText(weight);
            }

            // Example: null or "0.00" gives an empty box and "38.50" is shown as is; "0.0" does
            // not equal defaultValue and is shown.
            if (neck.equals("null") || neck.equalsIgnoreCase(defaultValue)) {

                et_neck.setText("");
            }
            else {

                et_neck.setText(neck);
            }

            if (chest.equals("null") || chest.equalsIgnoreCase(defaultValue)) {

                et_chest.setText("");
            }
            else {

                et_chest.setText(chest);
            }

            if (waist.equals("null") || waist.equalsIgnoreCase(defaultValue)) {

                et_waist.setText("");
            }
            else {

                et_waist.setText(waist);
            }

            if (bicepLeft.equals("null") || bicepLeft.equalsIgnoreCase(defaultValue)) {

                et_bicepleft.setText("");
            }
            else {

                et_bicepleft.setText(bicepLeft);
            }

            if (bicepRight.equals("null") || bicepRight.equalsIgnoreCase(defaultValue)) {

                et_bicepright.setText("");
            }
            else {

                et_bicepright.setText(bicepRight);
            }

            if (forearm.equals("null") || forearm.equalsIgnoreCase(defaultValue)) {

                et_part.setText("");
            }
            else {

                et_part.setText(forearm);
            }

            if (wrist.equals("null") || wrist.equalsIgnoreCase(defaultValue)) {

                et_wrist.setText("");
            }
            else {

                et_wrist.setText(wrist);
            }

            if (hip.equals("null") || hip.equalsIgnoreCase(defaultValue)) {

                et_hips.setText("");
            }
            else {

                et_hips.setText(hip);
            }

            if (thighLeft.equals("null") || thighLeft.equalsIgnoreCase(defaultValue)) {

                et_thighleft.setText("");
            }
            else {

                et_thighleft.setText(thighLeft);
            }

            if (thingRight.equals("null") || thingRight.equalsIgnoreCase(defaultValue)) {

                et_thighright.setText("");
            }
            else {

                et_thighright.setText(thingRight);
            }

            if (calfLeft.equals("null") || calfLeft.equalsIgnoreCase(defaultValue)) {

                et_calfleft.setText("");
            }
            else {

                et_calfleft.setText(calfLeft);
            }

            if (calfRight.equals("null") || calfRight.equalsIgnoreCase(defaultValue)) {

                et_calfright.setText("");
            }
            else {

                et_calfright.setText(calfRight);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dispatchers of the queue made in onCreate, so no further queued requests are
        // processed.
        requestQueue.stop();
    }
}
