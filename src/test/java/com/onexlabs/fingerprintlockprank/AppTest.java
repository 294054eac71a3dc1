/*
 * Robolectric tests drive the app through intents: opening MainActivity must set the flag and
 * start MyService, screen broadcasts must relaunch MainActivity, and boot must start the service
 * only once the app was opened.
 */
package com.onexlabs.fingerprintlockprank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import receiver.MyReceiver;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends the broadcast, idles the main looper so that receivers run, and returns the next
     * started activity as text, or "null" if there is none.
     */
    String send(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return String.valueOf(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Creates, starts and resumes MainActivity, then returns the service intent it started.
     */
    Intent open() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void openingLocksAndStartsService() {
        assertEquals(MyService.class.getName(), open().getComponent().getClassName());
        assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("lockcheck", false));
    }

    @Test
    public void screenOffAndOnBringUpMainActivity() {
        Robolectric.buildService(MyService.class, open()).create();
        // The intents are compared by toString, so the action, component and flags must all match
        // what the receiver launches.
        String main = new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).toString();
        assertEquals(main, send(Intent.ACTION_SCREEN_OFF));
        assertFalse(MyReceiver.wasScreenOn);
        assertEquals(main, send(Intent.ACTION_SCREEN_ON));
        assertTrue(MyReceiver.wasScreenOn);
    }

    @Test
    public void bootStartsServiceOnlyOnceOpened() {
        // Before the app is opened, the flag is unset, so boot starts nothing.
        send(Intent.ACTION_BOOT_COMPLETED);
        assertNull(shadowOf(app).getNextStartedService());
        open();
        send(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
