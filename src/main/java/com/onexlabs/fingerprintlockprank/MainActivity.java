/*
 * Opening the activity records the lockcheck flag and launches the service that watches the
 * screen.
 */
package com.onexlabs.fingerprintlockprank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The boot test shows that the service restarts at boot only after this flag has been set
        // by opening.
        getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("lockcheck", true).apply();
        startService(new Intent(this, MyService.class));
    }
}
