/*
 * Brings MainActivity to the front whenever the screen turns off or on, and at boot starts
 * MyService only if the stored "lockcheck" preference is true. The static wasScreenOn flag keeps
 * the last screen state so other code can read it.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.onexlabs.fingerprintlockprank.MainActivity;
import com.onexlabs.fingerprintlockprank.MyService;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Overwritten on each broadcast, so it only holds the context of the latest onReceive call.
     */
    Context myctx;
    /**
     * Static, so the value outlives each receiver instance; starts true, is set false on
     * screen-off and true on screen-on.
     */
    public static boolean wasScreenOn = true;
    boolean lockOn;
    SharedPreferences sp;
    @Override
    public void onReceive(final Context context, final Intent intent) {
        myctx = context;
        // The preference file is named after the package; a missing "lockcheck" key leaves lockOn
        // false.
        sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        lockOn = sp.getBoolean("lockcheck", false);


        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            wasScreenOn = false;
            try {
                // NEW_TASK is required to start an activity from a receiver context; SINGLE_TOP
                // with CLEAR_TOP reuses an existing MainActivity rather than stacking another
                // copy.
                Intent i = new Intent(myctx, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Any launch failure is swallowed, so the broadcast still completes.
                context.startActivity(i);
            } catch (Exception e) { }

        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            try {
                wasScreenOn = true;
                Intent i = new Intent(myctx, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } catch (Exception e) { }

        }
        else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
            // This re-reads the same preference already loaded above, so lockOn here matches the
            // earlier value.
            lockOn = myctx.getSharedPreferences(myctx.getPackageName(), Context.MODE_PRIVATE).getBoolean("lockcheck", false);
            Log.e("ccccccccccccccccccccccccccccccccccccccccccccccc", "Jordan" + lockOn);
            try {
                // When the flag is false, boot only logs and starts nothing.
                if (lockOn ){
                    Intent i =  new Intent(myctx, MyService.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startService(i);
                    Log.e("hhhhhh","Jordan else"+lockOn);
                }
                else {
                    Log.e("hhhhhh","Jordan else"+lockOn);
                }
            }catch (Exception e){
                Log.e("Exception","Jordan check"+e );
            }
        }
    }
}
