/*
 * Drives the app under Robolectric through the order flow: each test starts the till server
 * through AppDriver, logs in, opens a table, then checks the portate screen, the till's last
 * request, toasts and the comande rows in the database. openTable is the shared start every test
 * uses, rows flattens a table's lines into one string for comparison, and back and answerNext
 * script the back key and dialogs. answerNext is posted before the action that opens a dialog and
 * keeps re-posting itself until a new dialog shows.
 */
package it.elvelin.smartfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tap a table, the till's lines arrive, covers, then the order screen (portate). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderTest {
	/**
	 * A new driver per test; its constructor resets the app's static fields, so tests do not see
	 * each other's state.
	 */
	final AppDriver app = new AppDriver();

	@After
	public void stop() {
		// Stops the till and releases the held port after each test.
		app.close();
	}

	/** Answers the dialogs that open next, in turn (text, if any, goes into an InputBox first). */
	static void answerNext(String text, int... which) {
		Handler h = new Handler(Looper.getMainLooper());
		// Polls on the main looper: each pass looks for a showing dialog that differs from the
		// last one answered, fills the InputBox field when text is given, and clicks the next
		// button from which; polling ends once every button is used or after 5000 passes.
		h.post(new Runnable() {
			// Captured when the runnable is built, so a dialog already open before the action is
			// not answered.
			Dialog last = ShadowDialog.getLatestDialog();
			int i, n;
			public void run() {
				Dialog d = ShadowDialog.getLatestDialog();
				if (d != null && d != last && d.isShowing()) {
					if (text != null) ((EditText) d.findViewById(android.R.id.edit)).setText(text);
					((AlertDialog) d).getButton(which[i++]).performClick();
					last = d;
				}
				if (i < which.length && ++n < 5000) h.post(this);
			}
		});
	}

	static void back(AppDriver app) throws Exception {
		// Sends only the key-down event, then settles so finished activities are popped.
		app.top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.settle();
	}

	/** The table's comande lines as "articolo:qta+qta_old", in id order. */
	static String rows(int table) {
		// A table with no lines gives null, since group_concat over no rows returns NULL; e.g. 2
		// covers and one dish read "Coperti:2, SPAGHETTI VONGOLE:1".
		return starter._database.ExecQuerySingleResult("SELECT group_concat(articolo || ':' || CAST(qta + qta_old AS INTEGER), ', ') FROM "
				+ "(SELECT * FROM comande WHERE tavolo = " + table + " ORDER BY id)");
	}

	static String lastRequest(AppDriver app) {
		return app.till.requests().get(app.till.requests().size() - 1);
	}

	static String text(AppDriver app, int id) {
		return ((android.widget.TextView) app.top().findViewById(id)).getText().toString();
	}

	/** Login with the till running, tap the table, answer the covers screen when it opens. */
	static void openTable(AppDriver app, String room, String table, String covers) throws Exception {
		// Each call starts a fresh till, so openTable is called once per test.
		app.startTill();
		app.loginToMain();
		app.waitNet();
		if (room != null) app.tap(room);
		app.tap(table);
		app.waitNet();
		// A null covers value means the table is expected to open without the covers screen.
		if (covers == null) return;
		assertTrue(app.top() instanceof coperti);
		app.type(R.id.edtcoperti, covers);
		app.tap(app.top().findViewById(R.id.btnok));
	}

	@Test
	public void takeOrderOnFreeTable() throws Exception {
		openTable(app, null, "5", "2");
		assertEquals("COMA5~", lastRequest(app));
		assertTrue(app.top() instanceof portate);
		assertTrue(app.byTextPart("Tavolo 5").getText().toString().contains("Coperti: 2"));
		assertFalse(app.top().findViewById(R.id.btnpiu).isShown());
		app.tap("ANTIPASTI");
		app.tap("ANTIPASTO DI MARE");
		app.tap("PRIMI");
		app.tap("SPAGHETTI VONGOLE");
		app.tap("SPAGHETTI VONGOLE");
		// Posted before the long tap so the quantity InputBox it opens is answered with 3.
		answerNext("3", DialogInterface.BUTTON_POSITIVE);
		app.longTap(app.byText("LINGUINE ALLO SCOGLIO"));
		app.tap("SECONDI");
		app.tap(app.top().findViewById(R.id.btnvariazioni));
		app.tap(app.top().findViewById(R.id.btnpiu));
		app.tap("BEN COTTA");
		// Lines are checked in id order: the covers line first and the variation as a line of its
		// own.
		assertEquals("Coperti:2, ANTIPASTO DI MARE:1, SPAGHETTI VONGOLE:2, LINGUINE ALLO SCOGLIO:3, + BEN COTTA:1", rows(5));
		assertEquals(12, Double.parseDouble(starter._database.ExecQuerySingleResult("SELECT importo FROM comande WHERE articolo = 'ANTIPASTO DI MARE'")), 0);
		assertEquals("6", text(app, R.id.lblnportate));
		app.tap(app.top().findViewById(R.id.btnvariazioni));
		app.type(R.id.edtfind, "BIRRA");
		app.settle();
		assertTrue(app.texts().contains("BIRRA CHIARA 0,30"));
		assertFalse(app.texts().contains("FRITTURA MISTA"));
		app.shot("portate");

		// Both dialogs raised on leaving are confirmed; afterwards table 5 has no comande rows.
		answerNext(null, DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE);
		back(app);
		assertTrue(app.top() instanceof main);
		assertEquals(null, rows(5));
	}

	@Test
	public void tableHeldByTheTillShowsItsLinesWithoutCovers() throws Exception {
		openTable(app, "GIARDINO", "31", null);
		assertEquals("COMA31~", lastRequest(app));
		assertTrue(app.top() instanceof portate);
		assertEquals("TAVOLO 31 - RIGHE IN CASSA: 3", text(app, R.id.label1));
		assertEquals("SPAGHETTI VONGOLE:2, ACQUA NATURALE:1, BIRRA CHIARA 0,30:2", rows(31));
		assertEquals("5", text(app, R.id.lblnportate));
	}

	@Test
	public void mergingEqualLinesButNotHalfPortionsOrLinesWithVariations() throws Exception {
		openTable(app, null, "6", "0");
		app.tap("SECONDI");
		app.tap("FRITTURA MISTA");
		app.tap(app.top().findViewById(R.id.btnmezzaporzione));
		app.tap("FRITTURA MISTA");
		app.tap("FRITTURA MISTA");
		app.tap(app.top().findViewById(R.id.btnvariazioni));
		app.tap("BEN COTTA");
		app.tap(app.top().findViewById(R.id.btnvariazioni));
		app.tap("FRITTURA MISTA");
		// The half portion and the plate with a variation get their own lines, while the plain
		// taps merge into one line of quantity 2.
		assertEquals("FRITTURA MISTA:2, (1/2)FRITTURA MISTA:1, + BEN COTTA:1, FRITTURA MISTA:1", rows(6));

		// an exit picked on its chip outlasts the covers screen; a long press answered with no number adds one, and taps still add
		app.tap(((ViewGroup) portate.mostCurrent._paneluscita.getObject()).getChildAt(3));
		app.tap(app.top().findViewById(R.id.btncoperti));
		assertTrue(app.top() instanceof coperti);
		app.type(R.id.edtcoperti, "0");
		app.tap(app.top().findViewById(R.id.btnok));
		assertTrue(app.top() instanceof portate);
		answerNext("", DialogInterface.BUTTON_POSITIVE);
		app.longTap(app.byText("FRITTURA MISTA"));
		app.tap("FRITTURA MISTA");
		assertEquals("2", starter._database.ExecQuerySingleResult("SELECT CAST(sum(qta) AS INTEGER) FROM comande WHERE tavolo = 6 AND tipologia = 3"));
	}

	@Test
	public void backNoKeepsUnsentLinesThatReopenWithoutAskingTheTillAndARefusalOrAStoppedTillIsReported() throws Exception {
		openTable(app, null, "5", "2");
		app.tap("PRIMI");
		app.tap("SPAGHETTI VONGOLE");
		// Answering no keeps the unsent line; reopening table 5 then sends no new request to the
		// till.
		answerNext(null, DialogInterface.BUTTON_NEGATIVE);
		back(app);
		assertTrue(app.top() instanceof main);
		int asked = app.till.requests().size();
		app.tap("5");
		assertEquals(asked, app.till.requests().size());
		assertEquals("SUL TAVOLO SONO PRESENTI PORTATE NON ANCORA INVIATE", ShadowToast.getTextOfLatestToast());
		assertTrue(app.top() instanceof portate);
		assertEquals("1", text(app, R.id.lblnportate));
		assertEquals("Coperti:2, SPAGHETTI VONGOLE:1", rows(5));

		answerNext(null, DialogInterface.BUTTON_NEGATIVE);
		back(app);
		app.tap("GIARDINO");
		app.tap("45");
		app.waitNet();
		assertTrue(app.top() instanceof main);
		assertEquals("KO TAVOLO INESISTENTE~", ShadowToast.getTextOfLatestToast());
		assertFalse(app.top().findViewById(R.id.lblattesa).isShown());
		app.tap("PRINCIPALE");
		// After stopTill the settings point at a bound but non-listening port, so the connection
		// fails and main stays on top.
		app.stopTill();
		app.tap("7");
		app.waitNet();
		assertTrue(app.top() instanceof main);
		assertEquals("CONNESSIONE AL SERVER FALLITA", ShadowToast.getTextOfLatestToast());
		assertFalse(app.top().findViewById(R.id.lblattesa).isShown());
	}
}
