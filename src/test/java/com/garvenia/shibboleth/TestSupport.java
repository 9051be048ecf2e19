package com.garvenia.shibboleth;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.utils.MyPref;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * What the tests share: a fresh database per test, the stand-in server, a signed-in user, and a
 * bounded wait for network answers on the main looper.
 */
public final class TestSupport {

    static {
        // As on a device, so that Retrofit hands its answers to the main looper.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private TestSupport() {
    }

    /** Forgets the database of an earlier test, whose application is gone. */
    public static void resetDatabase() throws Exception {
        Field instance = ShibbolethJournalDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ShibbolethJournalDatabase database = (ShibbolethJournalDatabase) instance.get(null);
        if (database != null) {
            database.close();
        }
        instance.set(null, null);
    }

    /** The stand-in server, with nothing written to it yet. */
    public static StandInServer server() throws Exception {
        StandInServer server = StandInServer.start();
        server.reset();
        return server;
    }

    /** Stores what a sign-in of the data file's user stores. */
    public static void signIn(String user, String key, int phase, String membership) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        MyPref.saveUserName(context, user);
        MyPref.saveApiKey(context, key);
        MyPref.savePhase(context, phase);
        MyPref.saveMemberShip(context, membership);
        MyPref.saveLogin(context, true);
    }

    public static final String API = "https://www.journal-portal.example/portal/api/journal_v07/";

    /**
     * Sends a request to the stand-in as the given user (an "ApiKey user:key" header, and the
     * key in the query for reads) and returns the answer's body, or null for a 404.
     */
    public static String api(String method, String path, String user, String key, RequestBody body) throws IOException {
        Request request = new Request.Builder()
                .url(API + path + (path.contains("?") ? "&" : "?") + "format=json&username=" + user + "&api_key=" + key)
                .header("Authorization", "ApiKey " + user + ":" + key)
                .method(method, body)
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code() == 404 ? null : response.body().string();
        }
    }

    public static String putDay(String user, String key, String date, String json) throws IOException {
        return api("PUT", "entry/" + date + "/", user, key, RequestBody.create(MediaType.parse("application/json"), json));
    }

    /** Adds a log entry with a photo, as the add screen does. */
    public static void postLog(String user, String key, String date, String name, String type, String time) throws IOException {
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("category", "Fruit")
                .addFormDataPart("entry", "/portal/api/journal_v07/entry/" + date + "/")
                .addFormDataPart("name", name)
                .addFormDataPart("text", "")
                .addFormDataPart("time", time)
                .addFormDataPart("type", "/portal/api/journal_v07/logfoodcategory/" + type + "/")
                .addFormDataPart("image", "photo.png", RequestBody.create(MediaType.parse("image/png"), png()))
                .build();
        api("POST", "log/", user, key, form);
    }

    /** A catalog of the stand-in's data file, to tell what a sync must bring. */
    public static com.google.gson.JsonArray catalog(String name) throws IOException {
        try (java.io.FileReader data = new java.io.FileReader("stubs/data.json")) {
            return com.google.gson.JsonParser.parseReader(data).getAsJsonObject().getAsJsonArray(name);
        }
    }

    /** The view a list shows for a position, as a tap on it would find it. */
    public static android.view.View row(android.widget.ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** A small picture, as a camera would give one. */
    public static byte[] png() throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Runs the main looper, its clock going on by 50 ms a round, until the condition holds; for at
     * most 20 seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
