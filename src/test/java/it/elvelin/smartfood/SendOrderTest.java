/*
 * Drives the order flow through AppDriver: a table is opened, dishes are tapped in from their
 * groups, the review screen comanda lists them, and INVIA sends them to the till, whose received
 * requests are compared character for character. Each test gets its own AppDriver, closed after
 * it. orderOnTable5 leaves comanda on top, so it must run before the send steps. The local order
 * rows are read back through OrderTest.rows and the main screen's table cards through card.
 */
package it.elvelin.smartfood;

import static it.elvelin.smartfood.OrderTest.openTable;
import static it.elvelin.smartfood.OrderTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Order review (comanda), edit a line (portata), send it to the till (WCOM), room refresh (STAV). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendOrderTest {
	final AppDriver app = new AppDriver();

	@After
	public void stop() {
		app.close();
	}

	/** The texts of the main screen's card for the table. */
	List<String> card(String table) {
		List<String> t = new ArrayList<>();
		// The card is the parent of the view that shows the table number; each TextView under it
		// gives one entry, in the order AppDriver.views returns them.
		for (View v : AppDriver.views((View) app.byText(table).getParent(), new ArrayList<>()))
			if (v instanceof TextView) t.add(((TextView) v).getText().toString());
		return t;
	}

	/** Table 5, 2 covers, 2 SPAGHETTI VONGOLE and 1 ACQUA NATURALE, then the review. */
	void orderOnTable5() throws Exception {
		openTable(app, null, "5", "2");
		app.tap("PRIMI");
		app.tap("SPAGHETTI VONGOLE");
		// The second tap on the same dish raises it to quantity 2, which the review then shows as
		// "2   SPAGHETTI VONGOLE".
		app.tap("SPAGHETTI VONGOLE");
		app.tap("BIBITE");
		app.tap("ACQUA NATURALE");
		app.tap(app.top().findViewById(R.id.btncomanda));
		assertTrue(app.top() instanceof comanda);
	}

	@Test
	public void reviewEditAndSendThenTheTillHoldsTheLines() throws Exception {
		orderOnTable5();
		assertTrue(app.texts().contains("2   SPAGHETTI VONGOLE"));
		assertTrue(app.texts().contains("1   ACQUA NATURALE"));
		// Tapping a review line opens portata for that line; btnpiu raises its quantity from 2 to
		// 3 and btnupdate writes it back and returns to comanda.
		app.tap("2   SPAGHETTI VONGOLE");
		assertTrue(app.top() instanceof portata);
		app.tap(app.top().findViewById(R.id.btnpiu));
		app.tap(app.top().findViewById(R.id.btnupdate));
		// The wait lets comanda come back and redraw its list before its texts are read.
		app.wait(1000);
		assertTrue(app.top() instanceof comanda);
		assertTrue(app.texts().contains("3   SPAGHETTI VONGOLE"));
		app.shot("comanda");

		app.tap(app.top().findViewById(R.id.btninvia));
		app.waitNet();
		// The request carries quantity 3 for SPAGHETTI VONGOLE and 1 for ACQUA NATURALE, so the
		// edit made in portata reached the send; the match is exact, field order and the trailing
		// ~ included.
		assertEquals("WCOM5|1|2|3|0|Coperti|2|1|0|1|5|SPAGHETTI VONGOLE|3|1|0|10|20|ACQUA NATURALE|1|1|0|1.5|~",
				OrderTest.lastRequest(app));
		assertTrue(app.top() instanceof main);
		assertTrue(card("5").toString(), card("5").contains("OCCUPATO"));
		// After a good send no local rows are left for table 5, and its card on main reads
		// OCCUPATO.
		assertEquals(null, rows(5));

		// Opening table 5 again fetches its lines from the till, which refill the local rows; the
		// cart then marks each line IN CASSA.
		app.tap("5");
		app.waitNet();
		assertEquals("Coperti:2, SPAGHETTI VONGOLE:3, ACQUA NATURALE:1", rows(5));
		app.tap(app.top().findViewById(R.id.btncarrello));
		assertTrue(app.texts().contains("3   SPAGHETTI VONGOLE   (IN CASSA)"));
		assertTrue(app.texts().contains("1   ACQUA NATURALE   (IN CASSA)"));
	}

	@Test
	public void aStoppedTillLeavesTheOrderUnsentAndItsLinesKept() throws Exception {
		orderOnTable5();
		// With the till stopped the send fails: comanda stays open with its warning, INVIA stays
		// enabled for a retry, and the rows keep their unsent quantities.
		app.stopTill();
		app.tap(app.top().findViewById(R.id.btninvia));
		app.waitNet();
		assertTrue(app.top() instanceof comanda);
		assertTrue(OrderTest.text(app, R.id.lblattesa).startsWith("COMANDA NON INVIATA!"));
		assertTrue(app.top().findViewById(R.id.btninvia).isEnabled());
		assertEquals("Coperti:2, SPAGHETTI VONGOLE:2, ACQUA NATURALE:1", rows(5));
		// CHIUDI on an unsent review leads back to the dish picker portate, not to main.
		app.tap(app.top().findViewById(R.id.btnchiudi));
		assertTrue(app.top() instanceof portate);
	}

	@Test
	public void editingALineTheTillHoldsSendsOnlyTheDifferenceAndTheRoomRefreshTakesTheTillsStates() throws Exception {
		openTable(app, "GIARDINO", "31", null);
		// Table 31 already holds 2 SPAGHETTI VONGOLE at the till, shown in the cart as IN CASSA;
		// with _refreshroom at 1 the send is followed by a room refresh, which the last request
		// shows.
		starter._refreshroom = 1;
		app.tap(app.top().findViewById(R.id.btncarrello));
		app.tap("2   SPAGHETTI VONGOLE   (IN CASSA)");
		app.tap(app.top().findViewById(R.id.btnpiu));
		app.tap(app.top().findViewById(R.id.btnupdate));
		app.wait(1000);
		assertTrue(app.texts().contains("3   SPAGHETTI VONGOLE"));
		// Freeing table 32 locally means that OCCUPATO on its card afterwards can only come from
		// the refresh's reply.
		starter._database.ExecNonQuery("UPDATE tavoli SET stato = 0 WHERE tavolo = 32"); // a state the till has changed since
		app.tap(app.top().findViewById(R.id.btninvia));
		app.waitNet();
		// One wait covers the WCOM reply and the other covers the STAV refresh that follows it.
		app.waitNet();
		List<String> r = app.till.requests();
		// Only the step from 2 to 3 goes out, as quantity 1, in the next-to-last request; the room
		// refresh comes last.
		assertEquals("WCOM31|1|0|1|5|SPAGHETTI VONGOLE|1|1|0|10|~", r.get(r.size() - 2));
		assertEquals("STAVGIARDINO~", r.get(r.size() - 1));
		assertTrue(card("32").contains("OCCUPATO"));
	}
}
