/*
 * Tests the waiting list against the till. openList logs in and opens listaattesa, whose WAIT
 * request first finds the list empty. clientelista saves an entry as ALIS, with ALIS0 for the add
 * and ALIS1 for the change here, and a deletion goes out as ELIS. rest takes the fields after a
 * prefix from the latest matching request, so that the time the app stamped can be checked and
 * reused. answerOnReturn must be set up before the save whose return raises a question.
 */
package it.elvelin.smartfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Waiting list: the hourglass opens listaattesa (WAIT), clientelista enters or changes an entry (ALIS / ELIS). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaitingListTest {
	final AppDriver app = new AppDriver();

	@After
	public void stop() {
		app.close();
	}

	void openList() throws Exception {
		app.startTill();
		app.loginToMain();
		app.waitNet();
		app.tap(app.top().findViewById(R.id.btnwait2));
		app.waitNet();
		assertTrue(app.top() instanceof listaattesa);
	}

	/** Fills clientelista (blank fields are left as they are) and saves. */
	void save(String name, String people, String table) throws Exception {
		assertTrue(app.top() instanceof clientelista);
		if (name != null) app.type(R.id.edtnome, name);
		if (people != null) app.type(R.id.edtpersone, people);
		if (table != null) app.type(R.id.edttavolo, table);
		app.tap(app.top().findViewById(R.id.btnsalva));
		app.waitNet();
	}

	/** The list screen asks from its resume, after clientelista closed: answer once it is back in front, if it asks. */
	void answerOnReturn(int which) {
		// A one-element array, because the lambda can only capture effectively final locals; it
		// makes sure only the first resume of listaattesa is answered.
		boolean[] done = {false};
		// A dynamic proxy implements the lifecycle callbacks; every method returns null, which
		// suits their void returns, and only onActivityResumed acts.
		app.app.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {Application.ActivityLifecycleCallbacks.class}, (p, m, args) -> {
					if (m.getName().equals("onActivityResumed") && args[0] instanceof listaattesa && !done[0]) {
						done[0] = true;
						Handler h = new Handler(Looper.getMainLooper());
						// Posting twice pushes the click behind whatever the resume itself posts,
						// so the dialog is already showing; if none is showing, nothing is
						// clicked.
						h.post(() -> h.post(() -> {
							if (AppDriver.dialog() != null && AppDriver.dialog().isShowing()) ((AlertDialog) AppDriver.dialog()).getButton(which).performClick();
						}));
					}
					return null;
				}));
	}

	/** The last request the till received that starts with the prefix, without the prefix and the final '~'. */
	String rest(String prefix) {
		String found = null;
		// found is overwritten on each match, so the last request wins; substring drops the prefix
		// and the final character. For example, with prefix ALIS0.ROSSI.4.7. the request
		// ALIS0.ROSSI.4.7.12:30~ gives 12:30.
		for (String r : app.till.requests()) if (r.startsWith(prefix)) found = r.substring(prefix.length(), r.length() - 1);
		assertTrue(prefix + " not in " + app.till.requests(), found != null);
		return found;
	}

	@Test
	public void addAndChangeAWaitingCustomer() throws Exception {
		openList();
		assertTrue(app.till.requests().contains("WAIT~"));
		assertEquals("LISTA VUOTA", ShadowToast.getTextOfLatestToast());

		app.tap(app.top().findViewById(R.id.btnadd));
		save("ROSSI", "4", "7");
		String time = rest("ALIS0.ROSSI.4.7.");
		// What remains is the time the app stamped, with two digits each for hour and minute.
		assertTrue(time, time.matches("\\d\\d:\\d\\d"));
		assertTrue(app.top() instanceof listaattesa);
		List<String> t = app.texts();
		assertTrue(t.toString(), t.contains("4") && t.contains("ROSSI   " + time) && t.contains("7"));
		app.shot("lista-attesa");

		app.longTap(app.byTextPart("ROSSI"));
		assertEquals("ROSSI", ((TextView) app.top().findViewById(R.id.edtnome)).getText().toString());
		save(null, "5", null);
		// The change keeps the entry's first time and sends it again with 5 people.
		assertTrue(app.till.requests().contains("ALIS1.ROSSI.5.7." + time + "~"));
		t = app.texts();
		assertTrue(t.toString(), t.contains("5") && !t.contains("4") && t.contains("ROSSI   " + time));
	}

	/** A second entry for a held table is questioned and "No" sends nothing; AGGIORNA and the 30 s timer ask again; ELIMINA empties the list, which frees the table; CHIUDI closes. */
	@Test
	public void questionRefreshDeleteAndClose() throws Exception {
		openList();
		app.tap(app.top().findViewById(R.id.btnadd));
		save("ROSSI", "4", "7");
		// Requests are counted here so that the refused duplicate can be shown to have sent
		// nothing.
		int sent = app.till.requests().size();
		app.tap(app.top().findViewById(R.id.btnadd));
		answerOnReturn(DialogInterface.BUTTON_NEGATIVE);
		save("BIANCHI", "2", "7");
		// The question about table 7 names ROSSI, who already holds it.
		assertTrue(shadowOf((AlertDialog) AppDriver.dialog()).getMessage().toString().contains("ROSSI"));
		assertEquals(sent, app.till.requests().size());
		assertFalse(app.texts().toString().contains("BIANCHI"));

		app.tap(app.top().findViewById(R.id.btnrefresh));
		app.waitNet();
		app.wait(30000);
		app.waitNet();
		// AGGIORNA sends one WAIT and the 30 s timer another, so exactly two new requests follow.
		assertEquals(List.of("WAIT~", "WAIT~"), app.till.requests().subList(sent, app.till.requests().size()));

		app.longTap(app.byTextPart("ROSSI"));
		app.tap(app.top().findViewById(R.id.btnelimina));
		app.waitNet();
		assertTrue(rest("ELIS1.ROSSI.4.7.").matches("\\d\\d?:\\d\\d?"));
		assertEquals("LISTA VUOTA", ShadowToast.getTextOfLatestToast());
		assertFalse(app.texts().toString().contains("ROSSI"));
		app.tap(app.top().findViewById(R.id.btnadd));
		// After the delete table 7 is free; any question would be answered No, yet ALIS0 for
		// BIANCHI must go out, so no question was raised.
		answerOnReturn(DialogInterface.BUTTON_NEGATIVE);
		save("BIANCHI", "2", "7");
		rest("ALIS0.BIANCHI.2.7.");

		app.tap(app.top().findViewById(R.id.btnchiudi));
		// CHIUDI on the list returns to main.
		assertTrue(app.top() instanceof main);
	}
}
