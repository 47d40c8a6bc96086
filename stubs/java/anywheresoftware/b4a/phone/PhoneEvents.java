// Stand-in for B4A's PhoneEvents: small working replacement written from this app's calls.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

@SuppressWarnings("deprecation")
public class PhoneEvents {
    private BroadcastReceiver receiver;

    public void Initialize(final BA ba, final String eventName) {
        final Context ctx = BA.applicationContext;
        if (receiver != null)
            ctx.unregisterReceiver(receiver);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                IntentWrapper iw = new IntentWrapper();
                iw.setObject(intent);
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    ba.raiseEvent(PhoneEvents.this, eventName + "_batterychanged", intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                            intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100), intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0, iw);
                } else {
                    NetworkInfo ni = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    ba.raiseEvent(PhoneEvents.this, eventName + "_connectivitychanged", ni == null ? "NONE" : ni.getTypeName(),
                            ni == null ? "DISCONNECTED" : ni.getState().toString(), iw);
                }
            }
        };
        IntentFilter f = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        f.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        ctx.registerReceiver(receiver, f);
    }
}
