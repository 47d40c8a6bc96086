/*
 * Covers the app update. A long press on the menu entry makes the app fetch SmartFood.apk from the
 * till over HTTP, write it into the files directory and start a view intent for it through a
 * content URI. longPressUpdate returns the next activity intent Robolectric recorded, or null if
 * there is none. With the till stopped, nothing is written, nothing starts and the B4A log gets an
 * error line.
 */
package it.elvelin.smartfood;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Long press on AGGIORNA APP downloads the APK from the till and starts the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppTest {
	final AppDriver app = new AppDriver();

	@After
	public void stop() {
		app.close();
	}

	/** Long-presses AGGIORNA APP in the menu and lets the download finish; returns the activity intent it started, if any. */
	Intent longPressUpdate() throws Exception {
		app.tap(app.top().findViewById(R.id.btnmenu));
		app.byTextPart("AGGIORNA APP (tieni premuto)").performLongClick();
		// Forty rounds of a 50 ms sleep plus a looper idle, about 2 s, so that the background
		// download and its callback on the main thread both get to run.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shadowOf(app.app).getNextStartedActivity();
	}

	@Test
	public void longPressDownloadsTheApkAndStartsTheInstaller() throws Exception {
		app.startTill();
		app.loginToMain();
		Intent i = longPressUpdate();
		assertTrue(app.till.requests().contains("GET /SmartFood.apk HTTP/1.1"));
		File apk = new File(app.app.getFilesDir(), "SmartFood.apk");
		assertEquals("SmartFood placeholder apk (not a real APK)", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("application/vnd.android.package-archive", i.getType());
		// The file is shared through a content URI with read permission granted, and the resolver
		// reports the package-archive type for it, as the intent itself declares.
		assertEquals("content", i.getData().getScheme());
		assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		assertEquals("SmartFood.apk", i.getData().getLastPathSegment());
		assertEquals("application/vnd.android.package-archive", app.app.getContentResolver().getType(i.getData()));
	}

	@Test
	public void withTheTillStoppedTheFailureIsLoggedAndNothingStarts() throws Exception {
		app.startTill();
		app.loginToMain();
		app.stopTill();
		assertNull(longPressUpdate());
		assertFalse(new File(app.app.getFilesDir(), "SmartFood.apk").exists());
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("Error: ")));
	}
}
