/*
 * Runs the app's main screen: a WiFi status panel, small lookups against the shared database, and
 * forwarding of screen events to the event system. The static methods all work through
 * mostCurrent, the activity instance on screen now, so they need it to be set and its views
 * created. _showwifipanel sizes the panel and its labels, then calls _updatewifidata, which fills
 * those labels from _wifi and _wifiscanner. The database helpers read starter._sql and keep their
 * last query or result in static fields. The nested runnables and listeners pass layout, resume,
 * menu and key events on to processBA as named events.
 */
package it.elvelin.smartfood;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import wifi.MLwifi;

public class main extends Activity implements B4AActivity{
    public static MLwifi.MLWifiScanner _wifiscanner;
    public static MLwifi _wifi;
    /**
     * Shared by every instance and rebuilt in full by _loadselecteditem on each call.
     */
    public static String _query = "";
    /**
     * Overwritten by every _tablehasorders call, even when the table has no orders.
     */
    public static String _lastorderid = "";
	static boolean afterFirstLayout;
	/**
	 * Read by every static method and by the runnables, which return early when it is null.
	 */
	public static main mostCurrent;
	public static BA processBA;
    ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
    public PanelWrapper _pnlimp = null;
    public LabelWrapper _lblwifi = null;
    public LabelWrapper _lblip = null;
    public LabelWrapper _lblssid = null;
    public LabelWrapper _lblinternet = null;
    public LabelWrapper _lbldb = null;
    public LabelWrapper _lblsignal = null;
    public LabelWrapper _lblspeed = null;
    public PanelWrapper _pnlwifi = null;
    public ButtonWrapper _btnexitwifi = null;
    public ButtonWrapper _btnrefreshwifi = null;
    public ScrollViewWrapper _scvimp = null;
    public LabelWrapper _lblintwifi = null;
    public utils _utils = null;
    public starter _starter = null;
    public stileui _stileui = null;

    // Shows and lays out the WiFi status panel, then fills in the current data.
    public static String _showwifipanel() throws Exception {
        // The panel is capped at 300dip or 85% of the screen width, whichever is smaller. On a
        // 360dip screen, 85% is 306dip, so 300dip is used.
        int panelWidth = (int) Common.Min(Common.DipToCurrent(300), Common.PerXToCurrent(85.0F, mostCurrent.activityBA));
        int panelHeight = Common.PerYToCurrent(100.0F, mostCurrent.activityBA);
        mostCurrent._pnlimp.setVisible(true);
        mostCurrent._pnlimp.SetLayout(0, 0, panelWidth, panelHeight);
        mostCurrent._pnlimp.BringToFront();
        mostCurrent._scvimp.SetLayout(0, 0, panelWidth, panelHeight);
        mostCurrent._scvimp.getPanel().setWidth(panelWidth);
        mostCurrent._scvimp.getPanel().setHeight(panelHeight);
        mostCurrent._pnlwifi.setVisible(true);
        mostCurrent._pnlwifi.SetLayout(0, 0, panelWidth, panelHeight);
        mostCurrent._pnlwifi.setColor(stileui._col_sfondo);
        stileui._styletitle(mostCurrent.activityBA, mostCurrent._lblintwifi, stileui._ico_wifi, "STATO WIFI");
        mostCurrent._lblintwifi.SetLayout(0, 0, panelWidth, Common.DipToCurrent(56));
        // Labels start below the 56dip title. Each is 42dip tall and the step is 46dip, which
        // leaves a 4dip gap. The seventh label starts at 64+6*46 = 340dip.
        int top = Common.DipToCurrent(64);
        LabelWrapper[] labels = new LabelWrapper[7];
        labels[0] = mostCurrent._lblwifi;
        labels[1] = mostCurrent._lblip;
        labels[2] = mostCurrent._lblssid;
        labels[3] = mostCurrent._lblinternet;
        labels[4] = mostCurrent._lbldb;
        labels[5] = mostCurrent._lblsignal;
        labels[6] = mostCurrent._lblspeed;
        for (int index = 0; index < 7; index++) {
            LabelWrapper label = labels[index];
            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) label.getObject());
            stileui._setroundedbackground(mostCurrent.activityBA, view, stileui._col_scheda, Common.DipToCurrent(8));
            label.setTextColor(Colors.White);
            label.setTextSize(15.0F);
            label.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
            label.setPadding(new int[]{Common.DipToCurrent(12), 0, Common.DipToCurrent(8), 0});
            // Labels get 8dip of margin on each side, so their width is panelWidth minus 16dip.
            label.SetLayout(Common.DipToCurrent(8), top, panelWidth - Common.DipToCurrent(16), Common.DipToCurrent(42));
            top += Common.DipToCurrent(46);
        }
        stileui._stylebutton(mostCurrent.activityBA, mostCurrent._btnrefreshwifi, stileui._ico_refresh, "AGGIORNA",
                stileui._col_blu);
        stileui._stylebutton(mostCurrent.activityBA, mostCurrent._btnexitwifi, stileui._ico_close, "CHIUDI",
                stileui._col_grigio);
        // The two buttons share the bottom row, each taking half of the width.
        double buttonsWidth = panelWidth - Common.DipToCurrent(12);
        // Both buttons sit 70dip above the bottom and are 64dip tall, which leaves a 6dip bottom
        // margin. With a 300dip panel, buttonsWidth is 288dip, so each button is 144dip wide and
        // the exit button starts at 6+144 = 150dip.
        mostCurrent._btnrefreshwifi.SetLayout(Common.DipToCurrent(6), panelHeight - Common.DipToCurrent(70),
                (int) (buttonsWidth / 2.0), Common.DipToCurrent(64));
        double buttonsLeft = Common.DipToCurrent(6);
        mostCurrent._btnexitwifi.SetLayout((int) (buttonsLeft + buttonsWidth / 2.0), panelHeight - Common.DipToCurrent(70),
                (int) (buttonsWidth / 2.0), Common.DipToCurrent(64));
        // A failure while reading WiFi data is logged, not thrown, so the panel still shows with
        // whatever the labels held before.
        try {
            _updatewifidata();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("25373984", "WiFiDati: " + Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    // Stores the last order id of the given table and tells whether one exists.
    public static boolean _tablehasorders(int table) throws Exception {
        // In SQL, max() over no matching rows gives NULL, so the result depends on how
        // utils._isempty treats that value.
        String result = _lastorderid = starter._sql.ExecQuerySingleResult("SELECT max(rowid) FROM comande where tavolo = "
                + BA.NumberToString(table));
        return !utils._isempty(mostCurrent.activityBA, result);
    }

    /**
     * Shows the description and PLU of the first row of the PRIMI group, in description order.
     */
    public static String _loadselecteditem() throws Exception {
        new SQL.CursorWrapper();
        _query = "SELECT Descrizione, Plu, Prezzo";
        _query = _query + " FROM Articoli ";
        _query = _query + " WHERE GRUPPO = 'PRIMI' ORDER BY DESCRIZIONE ";
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._sql.ExecQuery(_query));
        // Assumes the query returns at least one row, because it reads position 0 without checking
        // the row count.
        cursor.setPosition(0);
        mostCurrent._lblselecteditem.setText(BA.ObjectToCharSequence(cursor.GetString2(0) + " / "
                + cursor.GetString2(1)));
        cursor.Close();
        return "";
    }

    public static String _showmenubuttons() throws Exception {
        mostCurrent._btnmenuwifi.setVisible(true);
        mostCurrent._btnclosemenuimp.setVisible(true);
        mostCurrent._btnimp.setVisible(true);
        return "";
    }

    // Appends a coloured dot, a bold count and a description to the builder.
    public static String _appendlegenditem(CSBuilder builder, int color, int count, String text)
            throws Exception {
        // PopAll after each segment ends that segment's colour, size and typeface, so each new
        // piece starts unstyled. For example, count 3 and text "free" add the dot, then " 3", then
        // " free   ".
        builder.Color(color).Size(14).Append(BA.ObjectToCharSequence(Common.Chr(9679))).PopAll();
        CSBuilder boldBuilder = builder.Typeface(TypefaceWrapper.DEFAULT_BOLD);
        boldBuilder.Color(Colors.White).Size(13).Append(BA.ObjectToCharSequence(" " + BA.NumberToString(count))).PopAll();
        builder.Color(stileui._col_testo3).Size(12).Append(BA.ObjectToCharSequence(" " + text + "   ")).PopAll();
        return "";
    }

    /**
     * Logs the first dot-separated part of the url after its first seven characters. A url shorter
     * than seven characters makes substring throw. The selected id always comes from the first
     * entry of starter._idlist, whatever the url.
     */
    public static boolean _wbvtable_overrideurl(String url) throws Exception {
        Arrays.fill(new String[0], "");
        // Regex.Split takes a pattern, so the dot is put in a character class to match it
        // literally.
        Common.LogImpl("2786437", Regex.Split("[.]", url.substring(7))[0], 0);
        starter._selectedid = BA.ObjectToLongNumber(starter._idlist.Get(0));
        _loadselecteditem();
        return true;
    }

    public static String _updatewifidata() throws Exception {
        mostCurrent._lblwifi.setText(BA.ObjectToCharSequence("WIFI = "
                + BA.ObjectToString(Boolean.valueOf(_wifi.isWifiConnected()))));
        mostCurrent._lblip.setText(BA.ObjectToCharSequence("My IP = " + MLwifi.IpAddress(processBA)));
        mostCurrent._lblinternet.setText(BA.ObjectToCharSequence("Internet = "
                + BA.ObjectToString(Boolean.valueOf(_wifi.isOnLine()))));
        mostCurrent._lblssid.setText(BA.ObjectToCharSequence("SSID = " + _wifi.SSID()));
        mostCurrent._lbldb.setText(BA.ObjectToCharSequence(BA.NumberToString(_wifi.WifiSignal()) + " DB"));
        // Signal level colour: green for strong, yellow for medium, red for weak.
        if (_wifi.WifiSignal() >= -50) {
            mostCurrent._lbldb.setTextColor(Colors.Green);
        }
        if (_wifi.WifiSignal() < -50 && _wifi.WifiSignal() >= -60) {
            mostCurrent._lbldb.setTextColor(Colors.Yellow);
        }
        if (_wifi.WifiSignal() < -60) {
            mostCurrent._lbldb.setTextColor(Colors.Red);
        }
        mostCurrent._lblsignal.setText(BA.ObjectToCharSequence("Signal: "
                + BA.NumberToString(MLwifi.WifiStrength(processBA)) + "%"));
        mostCurrent._lblspeed.setText(BA.ObjectToCharSequence("Link = "
                + BA.NumberToString(_wifiscanner.getLinkSpeed()) + "Mb/s"));
        return "";
    }

    public static void _msgbox_result(int result) throws Exception {}

		/**
		 * Posts itself again every 5ms until the layout has a non-zero width, then runs the
		 * first-layout step once.
		 */
		static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the first layout has already been handled or when no activity is current.
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size, so later size changes do not resize
			// the root layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();			
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();	
		}
	}	

    /**
     * Holds the activity weakly, so a pending message does not keep a finished activity in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
	        // Raises activity_resume only if the activity this message was made for is still the
	        // current one. Resumes from older instances are dropped.
	        if (current != null && current == activity.get()) {
	            processBA.setActivityPaused(false);
                 BA.LogInfo("** Activity (main) Resume **");
                if (current == mostCurrent)
	                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
	        }
		
		}
    } 

	  /**
	   * Turns a menu item click into the event named eventName plus "_click", with the item title
	   * as the sender.
	   */
	  private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {


			private final String eventName;
			public B4AMenuItemsClickListener(String eventName) {
				this.eventName = eventName;
			}
			public boolean onMenuItemClick(MenuItem item) {
	            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
				// Returning true marks the click as handled.
				return true;
			}

		}
	  
	  
		
		 /**
		  * The kc field must be set before the runnable is posted, because run uses it as the key
		  * code.
		  */
		 private class HandleKeyDelayed implements Runnable {
			 int kc;
			 public boolean runDirectly(int keyCode) {
				 // The activity_keypress handler decides whether the key is handled.
				 Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				 // A null result, when no handler value comes back, counts as handled, just like
				 // true.
				 if (res == null || res == true) {
				     return true;
				 }
				 else if (keyCode == KeyEvent.KEYCODE_BACK) {
					 finish();
					 return true;
					 
				 }
				 return false;
			 }
			public void run() {
				runDirectly(kc);
			}
		 }

}
