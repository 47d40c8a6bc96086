/*
 * Drives main's side menu and each of its entries, checking their effect on the screen stack, the
 * local database and the requests the till received. openMenu taps btnmenu and insists that the
 * menu's first entry is showing, so every action starts from an open menu. The sync test first
 * lets the till refuse the licence. It then sets starter._command to a later page to run past that
 * check, and counts what each table received. count expects its query to return a single integer.
 */
package it.elvelin.smartfood;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The side menu and the data sync it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SideMenuTest {
	final AppDriver app = new AppDriver();

	@After
	public void stop() {
		app.close();
	}

	void openMenu() throws Exception {
		app.tap(app.top().findViewById(R.id.btnmenu));
		assertTrue(app.byTextPart("AGGIORNA TABELLE").isShown());
	}

	boolean menuShown() {
		// The menu counts as shown while its panel pnlimp is visible.
		return app.top().findViewById(R.id.pnlimp).isShown();
	}

	/** A quick leftward swipe on the menu, as the panel raises it (on the screen the scroll view filling the panel takes the touch first). */
	void flickLeft() throws Exception {
		// Calls main's handler directly with a down at x 250 and an up at x 50 at the same height,
		// a 200-pixel move to the left with no time between them.
		main._pnlimp_touch(MotionEvent.ACTION_DOWN, 250, 300);
		main._pnlimp_touch(MotionEvent.ACTION_UP, 50, 300);
		app.settle();
	}

	int count(String sql) {
		return Integer.parseInt(starter._database.ExecQuerySingleResult(sql));
	}

	@Test
	public void menuOpensClosesAndRunsItsActions() throws Exception {
		app.startTill();
		app.loginToMain();
		openMenu();
		app.shot("side-menu");
		app.tap(app.byTextPart("CHIUDI MENU'"));
		assertFalse(menuShown());
		openMenu();
		flickLeft();
		assertFalse(menuShown());
		// Once the swipe has closed the menu, btnmenu must be enabled again so that the menu can
		// reopen.
		assertTrue(app.top().findViewById(R.id.btnmenu).isEnabled());

		openMenu();
		app.tap(app.byTextPart("AGGIORNA TABELLE"));
		assertTrue(app.top() instanceof socket);
		assertTrue(app.texts().toString(), app.byTextPart("AGGIORNAMENTO DATI DAL SERVER").isShown());
		app.shot("sync");
		app.tap(app.byTextPart("CHIUDI"));
		assertTrue(app.top() instanceof main);

		// an order taken on table 5 but not sent, as portate leaves it
		starter._database.ExecNonQuery2("INSERT INTO comande (articolo, qta, qta_old, tavolo, inviata) VALUES (?, 1, 0, 5, 0)", AppDriver.list("SPAGHETTI VONGOLE"));
		// State 9 on table 5 together with an unsent row is what AZZERA COMANDE must clear:
		// afterwards comande is empty and the table is back to 0.
		starter._database.ExecNonQuery2("UPDATE tavoli SET stato = 9 WHERE tavolo = ?", AppDriver.list(5));
		openMenu();
		// The confirmation is answered in advance with its positive button, before the tap that
		// raises it.
		AppDriver.answer(android.content.DialogInterface.BUTTON_POSITIVE);
		app.tap(app.byTextPart("AZZERA COMANDE"));
		assertEquals(0, count("SELECT count(*) FROM comande"));
		assertEquals(0, count("SELECT stato FROM tavoli WHERE tavolo = 5"));

		openMenu();
		app.tap(app.byTextPart("CAMBIA CAMERIERE"));
		assertTrue(app.top() instanceof login);
		app.type(R.id.edtpassword, "123");
		app.tap(app.top().findViewById(R.id.btnok));
		assertTrue(app.top() instanceof main);

		openMenu();
		app.tap(app.byTextPart("CHIUDI APPLICAZIONE"));
		// Closing the application leaves no activity on top.
		assertNull(app.top());
	}

	@Test
	public void syncIsRefusedByTheLicenceAndRunsBehindIt() throws Exception {
		app.startTill();
		app.loginToMain();
		openMenu();
		app.tap(app.byTextPart("AGGIORNA TABELLE"));
		app.tap(app.byTextPart("AVVIA"));
		app.waitNet();
		assertTrue(ShadowToast.showedToast("LICENZA NON ABILITATA PER PALMARI ANDROID"));
		// The first AVVIA goes out as WTAB1O~, and the licence refusal ends the sync there: there
		// is only one WTAB request and no operators are stored.
		assertEquals("[WTAB1O~]", app.till.requests().stream().filter(r -> r.startsWith("WTAB")).toList().toString());
		assertEquals(0, count("SELECT count(*) FROM operatori"));
		app.tap(app.byTextPart("CHIUDI"));

		// behind the check: the state socket leaves after a good OPERAT page
		openMenu();
		app.tap(app.byTextPart("AGGIORNA TABELLE"));
		// The tables are emptied so that the count of 50 can only come from this sync.
		starter._database.ExecNonQuery("DELETE FROM TAVOLI");
		starter._command = "WTAB2O~";
		app.tap(app.byTextPart("AVVIA"));
		// Three network waits, one for each page that follows the last.
		for (int i = 0; i < 3; i++) app.waitNet();
		assertTrue(app.texts().contains("PROCESSO TERMINATO"));
		assertEquals(50, count("SELECT count(*) FROM tavoli"));
		assertEquals(10, count("SELECT count(*) FROM tavoli WHERE sala = 'GIARDINO'"));
		assertEquals(3, count("SELECT count(*) FROM sale"));
		assertEquals(7, count("SELECT count(*) FROM gruppi"));
		assertEquals(18, count("SELECT count(*) FROM articoli"));
		assertEquals(2, count("SELECT count(*) FROM attivita"));
		// a page of activities asks for the next one once
		List<String> asked = app.till.requests();
		// Each follow-up page is asked for exactly once; a repeat would show up here as a count of
		// 2.
		assertEquals(asked.toString(), 1, Collections.frequency(asked, "WTAB3N~"));
		assertEquals(asked.toString(), 1, Collections.frequency(asked, "WTAB4O~"));
		assertEquals(1, count("SELECT count(*) FROM articoli WHERE descrizione = 'BIRRA CHIARA 0,30' AND gruppo = 'BIRRE' AND prezzo = 5"));
		app.tap(app.byTextPart("CHIUDI"));
		app.waitNet();
		app.tap("GIARDINO");
		app.waitNet();
		List<String> cards = StartTest.joinedCards(app.texts());
		// GIARDINO shows its 10 tables as cards, each LIBERO or OCCUPATO, with table 40 among them
		// and 41 not.
		assertEquals(cards.toString(), 10, Collections.frequency(cards, "LIBERO") + Collections.frequency(cards, "OCCUPATO"));
		assertTrue(cards.contains("40") && !cards.contains("41"));
	}
}
