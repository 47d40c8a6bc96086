// Stand-in for the MLwifi library: small working replacement written from this app's calls.
package wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class MLwifi {
    static WifiManager wm() {
        return (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
    }

    static ConnectivityManager cm() {
        return (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isWifiConnected() {
        NetworkInfo ni = cm().getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wm().isWifiEnabled() && ni != null && ni.isConnected();
    }

    public boolean isOnLine() {
        NetworkInfo ni = cm().getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    public String SSID() {
        return wm().getConnectionInfo().getSSID().replace("\"", "");
    }

    public int WifiSignal() {
        return wm().getConnectionInfo().getRssi();
    }

    public void EnableWifi(boolean enabled) {
        wm().setWifiEnabled(enabled);
    }

    public static String IpAddress(BA ba) {
        int ip = wm().getConnectionInfo().getIpAddress();
        return (ip & 255) + "." + (ip >> 8 & 255) + "." + (ip >> 16 & 255) + "." + (ip >>> 24);
    }

    public static int WifiStrength(BA ba) {
        return WifiManager.calculateSignalLevel(wm().getConnectionInfo().getRssi(), 101);
    }

    public static class MLWifiScanner {
        public int getLinkSpeed() {
            return wm().getConnectionInfo().getLinkSpeed();
        }
    }
}
