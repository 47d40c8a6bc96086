package it.elvelin.smartfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Table requests: a long press on a table card opens msgtavoli, INVIA sends WCON to the till. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TableRequestTest {
	final AppDriver app = new AppDriver();

	@After
	public void stop() {
		app.close();
	}

	void open(String table) throws Exception {
		app.longTap(app.byText(table));
		assertTrue(app.top() instanceof msgtavoli);
	}

	void pick(int spinner, int item) throws Exception {
		((Spinner) app.top().findViewById(spinner)).setSelection(item);
		app.settle();
	}

	void send() throws Exception {
		app.tap(app.top().findViewById(R.id.btnconto));
		app.waitNet();
	}

	@Test
	public void messageForTable7ReachesTheTill() throws Exception {
		app.startTill();
		app.loginToMain();
		app.waitNet();
		open("7");
		app.byTextPart("Richieste tavolo 7");
		app.byTextPart("Sala PRINCIPALE  -  Coperti: 4");
		pick(R.id.spirichiesta, 3);
		app.type(R.id.edtmsg, "PORTARE ACQUA");
		app.shot("richiesta-tavolo");
		send();
		assertTrue(app.till.requests().contains("WCON7.MESSAGGIO.PRECONTO.CONTANTI.PORTARE ACQUA~"));
		assertEquals("RICHIESTA INVIATA", ShadowToast.getTextOfLatestToast());
		assertTrue(app.top() instanceof main);
	}

	/** CONTO (also after MESSAGGIO) sends the chosen payment; main takes the room refresh that arrived meanwhile; CHIUDI and Back close unsent; a till refusal or no till: not sent. */
	@Test
	public void choicesClosingAndFailures() throws Exception {
		app.startTill();
		app.loginToMain();
		// no wait: the room refresh's reply reaches main while this screen covers it, and main must not stay waiting
		open("7");
		pick(R.id.spirichiesta, 3);
		pick(R.id.spirichiesta, 0);
		Spinner pay = app.top().findViewById(R.id.spiformapagamento);
		assertTrue(pay.isShown() && pay.isEnabled());
		pick(R.id.spiformapagamento, 1);
		send();
		assertTrue(app.till.requests().contains("WCON7.CONTO.PRECONTO.CARTA DI CREDITO.~"));
		assertEquals("RICHIESTA INVIATA", ShadowToast.getTextOfLatestToast());

		int sent = app.till.requests().size();
		open("8");
		app.tap(app.top().findViewById(R.id.btnclose));
		assertTrue(app.top() instanceof main);
		open("8");
		app.top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.settle();
		assertTrue(app.top() instanceof main);
		assertEquals(sent, app.till.requests().size());

		app.tap("GIARDINO");
		app.waitNet();
		open("45");
		send();
		assertTrue(app.till.requests().contains("WCON45.CONTO.PRECONTO.CONTANTI.~"));
		assertEquals("RICHIESTA NON INVIATA! RIPROVARE", ShadowToast.getTextOfLatestToast());
		assertTrue(app.top() instanceof main);

		app.stopTill();
		open("31");
		send();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Richiesta non inviata"));
		assertFalse(app.top() instanceof msgtavoli);
	}
}
