/*
 * Robolectric tests that drive the whole app through AppDriver. They fake Wi-Fi and battery state
 * by setting the shadow WifiManager and ConnectivityManager and by sending connectivity and
 * battery broadcasts, then check which title-row labels are visible and what the Wi-Fi panel,
 * dialogs and toasts show. Each test logs in first. After any state change it must call settle or
 * step the main looper, so the app's receivers and posted tasks run before the asserts read the
 * views.
 */
package it.elvelin.smartfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.net.InetAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowWifiInfo;

/** Wi-Fi panel of the side menu, Wi-Fi and battery indicators of the main screen's title row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiTest {
	/**
	 * JUnit builds a new instance for each test, so every test gets its own driver and app; wm and
	 * cm come from that app's context, so shadow changes made on them apply to the managers of
	 * that context.
	 */
	final AppDriver app = new AppDriver();
	final WifiManager wm = (WifiManager) app.app.getSystemService(Context.WIFI_SERVICE);
	final ConnectivityManager cm = (ConnectivityManager) app.app.getSystemService(Context.CONNECTIVITY_SERVICE);

	@After
	public void stop() {
		// Closes the driver after each test, including failed ones.
		app.close();
	}

	/** Wi-Fi on or off as Android's managers report it; on = joined to SSID "Sala" at -55 dBm. */
	void wifi(boolean on) throws Exception {
		wm.setWifiEnabled(on);
		WifiInfo wi = ShadowWifiInfo.newInstance();
		shadowOf(wi).setSSID("Sala");
		shadowOf(wi).setRssi(-55);
		shadowOf(wi).setLinkSpeed(72);
		shadowOf(wi).setInetAddress(InetAddress.getByName("127.0.0.7"));
		shadowOf(wm).setConnectionInfo(wi);
		NetworkInfo ni = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		// Sets the type name field directly so getTypeName() on this NetworkInfo gives "WIFI".
		ReflectionHelpers.setField(ni, "mTypeName", "WIFI");
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ni);
		// With Wi-Fi off there is no active network at all, not a disconnected one.
		shadowOf(cm).setActiveNetworkInfo(on ? ni : null);
	}

	void connectivityBroadcast() throws Exception {
		app.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		app.settle();
	}

	void battery(int level) throws Exception {
		// With EXTRA_SCALE 100 the level is already a percentage, so battery(60) means 60%.
		app.app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
		app.settle();
	}

	boolean shown(int id) {
		return app.top().findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** The one battery label shown. */
	int batteryShown() {
		// Index i+1 is the band number: 1 for lblbatteryok through 5 for lblbatteryverylow; the
		// assert fails unless exactly one label is visible.
		int[] ids = {R.id.lblbatteryok, R.id.lblbatteryok2, R.id.lblbatteryhalf, R.id.lblbatterylow, R.id.lblbatteryverylow};
		int n = 0, band = -1;
		for (int i = 0; i < ids.length; i++) if (shown(ids[i])) { n++; band = i + 1; }
		assertEquals(1, n);
		return band;
	}

	void openWifiPanel() throws Exception {
		app.tap(app.top().findViewById(R.id.btnmenu));
		app.byTextPart("STATO WIFI").performClick();
		app.settle();
	}

	@Test
	public void wifiPanelAndTitleRowIndicators() throws Exception {
		wifi(true);
		app.loginToMain();
		assertTrue(shown(R.id.lblwifion));
		openWifiPanel();
		assertTrue(app.texts().toString(), app.texts().contains("WIFI = true"));
		assertTrue(app.texts().contains("SSID = Sala"));
		assertTrue(app.texts().contains("My IP = 127.0.0.7"));
		assertTrue(app.texts().contains("Link = 72Mb/s"));
		TextView db = app.byText("-55 DB");
		// A -55 dB signal is expected in yellow.
		assertEquals(Color.YELLOW, db.getCurrentTextColor());
		assertTrue(app.byTextPart("Signal: ").getText().toString().endsWith("%"));
		app.shot("wifi-panel");
		app.byTextPart("CHIUDI").performClick();
		app.settle();
		assertTrue(app.byTextPart("IMPOSTAZIONI") != null);

		// 60 falls in the 51-75 band (2), and 10 falls in the 6-25 band (4).
		battery(60);
		assertEquals(2, batteryShown());
		battery(10);
		assertEquals(4, batteryShown());

		wifi(false);
		// Changing the shadows alone does not update the title row; the broadcast is what makes it
		// swap the on and off labels.
		connectivityBroadcast();
		assertTrue(shown(R.id.lblwifioff));
		assertFalse(shown(R.id.lblwifion));
	}

	@Test
	public void wifiOffPromptNoThenRefreshThenSi() throws Exception {
		wifi(false);
		app.loginToMain();
		assertTrue(shown(R.id.lblwifioff));
		openWifiPanel();
		assertTrue(app.texts().contains("WIFI = false"));
		// Opening the panel with Wi-Fi off brings up the prompt asking whether to turn it on.
		assertEquals("Il wifi risulta disattivato.Attivo?", ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString());
		((android.app.AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		app.settle();
		assertEquals("Il dispositivo non invierà le comande", ShadowToast.getTextOfLatestToast());
		// Answering no leaves Wi-Fi disabled and only warns through a toast.
		assertFalse(wm.isWifiEnabled());

		wifi(true);
		app.byTextPart("AGGIORNA").performClick();
		app.settle();
		assertTrue(app.texts().contains("WIFI = true"));
		// Wi-Fi is turned off again so that the next opening of the panel shows the prompt once
		// more.
		wifi(false);

		openWifiPanel();
		((android.app.AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.settle();
		assertTrue(wm.isWifiEnabled());
		assertEquals("WiFi Abilitato", ShadowToast.getTextOfLatestToast());
	}

	/** Long press on "off" switches Wi-Fi on and waits until it connects; long press on "on" shows the Wi-Fi message. */
	@Test
	public void titleRowWifiLongPresses() throws Exception {
		wifi(false);
		app.loginToMain();
		app.waitNet(); // the room refresh that login starts fails first (no till), and hides the wait label when it does
		// the sub polls with Sleep(0) while the off label shows: run the looper one task at a time meanwhile
		app.top().findViewById(R.id.lblwifioff).performLongClick();
		assertTrue(wm.isWifiEnabled());
		assertEquals("ATTIVO WIFI >> ATTENDERE!!", ((TextView) app.top().findViewById(R.id.lblattesa)).getText().toString());
		// Twenty single tasks pass while Wi-Fi is still disconnected, and the wait label must stay
		// up throughout.
		for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).runOneTask();
		assertTrue(shown(R.id.lblattesa));
		wifi(true);
		app.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Bounded at twenty tasks, so a receiver that never shows the on label fails the assert
		// instead of hanging the test.
		for (int i = 0; i < 20 && !shown(R.id.lblwifion); i++) shadowOf(Looper.getMainLooper()).runOneTask();
		assertTrue(shown(R.id.lblwifion));
		// The wait label is hidden only after this pause, not when the on label appears.
		app.wait(300);
		assertFalse(shown(R.id.lblattesa));

		app.longTap(app.top().findViewById(R.id.lblwifion));
		String msg = ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString();
		assertTrue(msg, msg.startsWith("Il wifi risulta attivo.") && msg.contains("SSID = Sala"));
	}

	/** The five battery bands at their edges: above 75, 51-75, 26-50, 6-25, 5 and below. */
	@Test
	public void batteryBandEdges() throws Exception {
		app.loginToMain();
		// Each pair is {level, expected band} and sits on one side of a band edge, e.g. 76 gives
		// band 1 and 75 gives band 2.
		int[][] cases = {{100, 1}, {76, 1}, {75, 2}, {51, 2}, {50, 3}, {26, 3}, {25, 4}, {6, 4}, {5, 5}, {0, 5}};
		for (int[] c : cases) {
			battery(c[0]);
			assertEquals("level " + c[0], c[1], batteryShown());
		}
	}
}
