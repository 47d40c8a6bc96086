/*
 * Walks a first start against the running till. main shows the splash, which gives way to login
 * after 3 s. A wrong password is refused with a toast, and the right one returns to main with the
 * operator set and the rooms and table cards loaded. joinedCards splits card texts into single
 * lines so that states such as LIBERO can be counted, and shot saves each screen as it is reached.
 */
package it.elvelin.smartfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The start job: splash, waiter login, main screen with rooms and the table plan; saves a PNG of each screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	final AppDriver app = new AppDriver();

	@After
	public void stop() {
		app.close();
	}

	@Test
	public void splashLoginThenRoomsAndTables() throws Exception {
		app.startTill();
		app.launch();
		app.pointAtTill();
		assertTrue(app.top() instanceof main);
		app.shot("splash");
		// The 3000 ms wait carries the splash over to login.
		app.wait(3000);
		assertTrue(app.top() instanceof login);
		app.shot("login");

		app.type(R.id.edtpassword, "999");
		app.tap(app.top().findViewById(R.id.btnok));
		assertEquals("PASSWORD ERRATA", ShadowToast.getTextOfLatestToast());
		assertTrue(app.top() instanceof login);

		app.type(R.id.edtpassword, "123");
		app.tap(app.top().findViewById(R.id.btnok));
		// The short wait and the network wait let main load its rooms from the till before its
		// texts are read.
		app.wait(100);
		app.waitNet();
		assertTrue(app.top() instanceof main);
		assertEquals("OPERATORE1", starter._operatore);
		List<String> t = app.texts();
		assertTrue(t.toString(), t.contains("PRINCIPALE") && t.contains("GIARDINO") && t.contains("MARE"));
		// The first room shows 30 free cards, and the LIBERI counter reports the same 30.
		assertEquals(30, Collections.frequency(joinedCards(t), "LIBERO"));
		assertTrue(app.byTextPart("LIBERI").getText().toString().contains("30"));
		assertEquals("Server: 127.0.0.1 : " + app.till.port(), ((TextView) app.top().findViewById(R.id.lblserver)).getText().toString());
		assertEquals("Term.: 1 DEMO", ((TextView) app.top().findViewById(R.id.lblnterminale)).getText().toString());
		app.shot("main");

		// Switching rooms redraws the cards: GIARDINO holds an occupied table and MARE one in
		// PRECONTO.
		app.tap("GIARDINO");
		assertTrue(joinedCards(app.texts()).contains("OCCUPATO"));
		app.tap("MARE");
		assertTrue(joinedCards(app.texts()).contains("PRECONTO"));
		app.shot("main-mare");
	}

	/** Card texts hold several lines (table, state, seats): one entry per line. */
	static List<String> joinedCards(List<String> texts) {
		List<String> lines = new java.util.ArrayList<>();
		// For example "12\nLIBERO\n4" gives the three entries 12, LIBERO and 4; trimming keeps
		// padding around a line from spoiling an exact match.
		for (String s : texts) for (String l : s.split("\n")) lines.add(l.trim());
		return lines;
	}
}
