/*
 * Registers a receiver for screen on and off broadcasts for as long as the service lives, and
 * removes it when the service is destroyed; binding returns no interface.
 */
package com.onexlabs.fingerprintlockprank;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import receiver.MyReceiver;

public class MyService extends Service {

    MyReceiver receiver;
    @Override
    public void onCreate() {
        super.onCreate();
        // Screen on and off reach only a receiver that running code registers.
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        // Unregistering the same instance that onCreate registered keeps the receiver from
        // outliving the service.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
