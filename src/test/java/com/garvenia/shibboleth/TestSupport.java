package com.garvenia.shibboleth;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.utils.MyPref;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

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

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
