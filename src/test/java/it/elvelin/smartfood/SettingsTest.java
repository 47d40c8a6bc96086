/*
 * Exercises the settings screen against the running till and Robolectric's Bluetooth shadows.
 * Fields are read and typed through their view ids. TEST SERVER is judged by its toast, and the
 * printer search by the address it writes into edtstampante and by the socket it opens. SALVA is
 * judged by main's labels, by the impostazioni row and by a fresh starter service reading that row
 * back. openSettings must run first, and printers must be called before each search, since it
 * replaces the whole paired set and an empty call leaves none.
 */
package it.elvelin.smartfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.net.InetAddress;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen (IMPOSTAZIONI in the side menu): the settings row, SALVA, TEST SERVER, printer search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
	final AppDriver app = new AppDriver();
	/**
	 * The loopback address as text, typed into the server field and expected back verbatim in
	 * main's label and in the saved row.
	 */
	final String host = InetAddress.getLoopbackAddress().getHostAddress();

	@After
	public void stop() {
		app.close();
	}

	String field(int id) {
		return ((EditText) app.top().findViewById(id)).getText().toString();
	}

	void printers(BluetoothDevice... devices) {
		// The permission is granted first so that the app may read the paired devices; the adapter
		// then holds exactly the given devices.
		shadowOf(app.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		Set<BluetoothDevice> s = new HashSet<>();
		Collections.addAll(s, devices);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(s);
	}

	/** Main screen, side menu, IMPOSTAZIONI; the till stand-in runs, the settings still hold the demo row. */
	void openSettings() throws Exception {
		app.loginToMain();
		app.startTill();
		app.tap(app.top().findViewById(R.id.btnmenu));
		app.byTextPart("IMPOSTAZIONI").performClick();
		app.settle();
		assertTrue(app.top() instanceof editimpostazioni);
	}

	void typeTill() {
		app.type(R.id.edtserver, host);
		app.type(R.id.edtnumport, Integer.toString(app.port));
	}

	@Test
	public void editTestSaveAndPickPrinter() throws Exception {
		openSettings();
		assertEquals("1", field(R.id.edtnumber));
		assertEquals("DEMO", field(R.id.edtname));
		assertEquals(1.0, Double.parseDouble(field(R.id.edtimpcoperti)), 0);
		assertEquals(10.0, Double.parseDouble(field(R.id.edtservizio)), 0);
		app.shot("settings");

		// With the fields pointing at the running till, TEST SERVER connects and its toast reports
		// success.
		typeTill();
		app.byTextPart("TEST SERVER").performClick();
		app.waitNet();
		assertEquals("CONNESSIONE SERVER OK", ShadowToast.getTextOfLatestToast());

		BluetoothDevice prn = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
		shadowOf(prn).setName("PRN-1");
		// With a single paired device no choice is offered: the search writes its address straight
		// into the field, and the wait lets it finish first.
		printers(prn);
		app.byTextPart("RICERCA STAMPANTE BT").performClick();
		app.wait(2100);
		assertEquals("00:11:22:33:44:55", field(R.id.edtstampante));
		// Serial keeps its socket in a private field, read here by reflection and polled every 20
		// ms for up to 250 rounds, about 5 s, since the printer link opens asynchronously.
		java.lang.reflect.Field link = anywheresoftware.b4a.objects.Serial.class.getDeclaredField("socket");
		link.setAccessible(true);
		Object port = ((editimpostazioni) app.top())._serialport;
		for (int i = 0; i < 250 && link.get(port) == null; i++) Thread.sleep(20);
		BluetoothSocket printer = (BluetoothSocket) link.get(port);
		assertTrue(printer.isConnected());

		app.type(R.id.edtname, "BAR");
		app.type(R.id.edtcoperti, "PANE");
		// The price is typed with a decimal comma, and after the restart _coverprice reads 1.5, so
		// the comma is taken as the decimal separator.
		app.type(R.id.edtimpcoperti, "1,50");
		// Toggling tgbtordine is what makes _ordinamento read 1 after the restart.
		app.tap(app.top().findViewById(R.id.tgbtordine));
		app.byTextPart("SALVA").performClick();
		app.wait(1100);
		assertTrue(app.top() instanceof main);
		// Leaving the screen through SALVA closes the printer link the search opened.
		assertFalse(printer.isConnected());
		assertEquals("Server: " + host + " : " + app.till.port(), ((TextView) app.top().findViewById(R.id.lblserver)).getText().toString());
		assertEquals("Term.: 1 BAR", ((TextView) app.top().findViewById(R.id.lblnterminale)).getText().toString());
		// The saved row holds the terminal name, server, port and printer address, joined here
		// with '|' in that order.
		assertEquals("BAR|" + host + "|" + app.till.port() + "|00:11:22:33:44:55",
				starter._database.ExecQuerySingleResult("SELECT nometerminale || '|' || server || '|' || porta || '|' || stampantebt FROM impostazioni"));

		// the next start reads back what was saved
		AppDriver.resetStatics();
		// Once the starter statics are cleared, the values asserted next can only come from a new
		// service's create reading the database.
		Robolectric.buildService(starter.class).create();
		assertEquals("PANE", starter._coverlabel);
		assertEquals(1.5, starter._coverprice, 0);
		assertEquals(1, starter._ordinamento);
	}

	/** TEST SERVER with the till stopped says so; several paired devices offer a list; none shows an error and closes the screen; CHIUDI goes back. */
	@Test
	public void tillStoppedAndPrinterChoices() throws Exception {
		openSettings();
		app.stopTill();
		typeTill();
		app.byTextPart("TEST SERVER").performClick();
		app.waitNet();
		assertEquals("CONNESSIONE SERVER FALLITA !!!!!!!", ShadowToast.getTextOfLatestToast());

		BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice a = bt.getRemoteDevice("00:11:22:33:44:01"), b = bt.getRemoteDevice("00:11:22:33:44:02");
		shadowOf(a).setName("PRN-A");
		shadowOf(b).setName("PRN-B");
		// With two paired devices the search offers a list, and item 1 is clicked once the dialog
		// is up.
		printers(a, b);
		app.byTextPart("RICERCA STAMPANTE BT").performClick();
		app.wait(1000);
		clickWhenShown(1000, () -> ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1));
		app.wait(1100);
		// The paired devices come from a HashSet, so the list order is not fixed; the expected
		// address follows whichever name sits at position 1.
		String picked = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getItemAtPosition(1).toString();
		assertEquals(picked.equals("PRN-A") ? "00:11:22:33:44:01" : "00:11:22:33:44:02", field(R.id.edtstampante));

		// An empty paired set makes the search show an error, whose positive button closes the
		// settings and returns to main.
		printers();
		app.byTextPart("RICERCA STAMPANTE BT").performClick();
		app.wait(1000);
		clickWhenShown(1000, () -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		app.wait(1100);
		assertTrue(app.top() instanceof main);

		app.tap(app.top().findViewById(R.id.btnmenu));
		// The screen is opened again only to show that CHIUDI also goes back to main.
		app.byTextPart("IMPOSTAZIONI").performClick();
		app.settle();
		app.byTextPart("CHIUDI").performClick();
		app.settle();
		assertTrue(app.top() instanceof main);
	}

	/** Answers the modal dialog that a sleep ending in ms shows: the click is queued behind that sleep. */
	static void clickWhenShown(int ms, Runnable click) {
		new Handler(Looper.getMainLooper()).postDelayed(click, ms);
	}
}
