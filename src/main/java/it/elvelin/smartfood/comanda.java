/*
 * Lists the lines stored in the local comande table for starter's current tavolo and sends those
 * with nonzero qta to a server over a TCP socket. The lifecycle code matches clientelista: a
 * process-wide BA and a wait for the first layout pass, followed by the globals, activity_create
 * and activity_resume events. activity_resume reloads the rows each time it runs. Tapping a row
 * stores its id in starter and opens portata. Invia builds a text request, connects _socket1 and
 * writes the request through _astreams. An OK reply deletes the table's lines, sets its tavoli
 * state and finishes the activity; any failure re-enables Invia and shows the reason.
 */
package it.elvelin.smartfood;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class comanda extends Activity implements B4AActivity{
	/**
	 * As in clientelista, this is the live instance, cleared on a real pause and checked by the
	 * deferred runnables before they act.
	 */
	public static comanda mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
	@Override
	 public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // processBA is static and built once per process; a later instance instead finishes the
        // one remembered in previousOne.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "it.elvelin.smartfood", "it.elvelin.smartfood.comanda");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (comanda).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here only when the starter helper call returns true; it polls
        // every 5 ms until the layout has a width.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            }
            else {
			    mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			    mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			    afterFirstLayout = true;
			    mostCurrent.afterFirstLayout();
            }
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "it.elvelin.smartfood", "it.elvelin.smartfood.comanda");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "it.elvelin.smartfood.comanda", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals are initialized before activity_create is raised, so the view wrappers exist
        // when the handlers below run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (comanda) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create left another instance current, this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (comanda) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
	        try {
	        	android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
	        } catch (Exception e) {
	        	e.printStackTrace();
		    }
        }
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return comanda.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and up is deferred and consumed. Because _activity_keypress returns
			// true for back, the later call closes the socket and finishes through
			// _btnchiudi_click.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped when the first layout pass never finished or when another instance is current.
        if (_activity == null)
            return;
        if (mostCurrent != this)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (comanda) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (comanda) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		// A real pause marks processBA paused and clears mostCurrent, so pending ResumeMessage
		// posts for this instance do nothing.
		if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered only when not finishing, so the next onCreate can finish this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after onResume returns, and only if its instance is still
     * mostCurrent; for this activity that reloads the rows.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (comanda) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // 0 is PackageManager.PERMISSION_GRANTED; one event is raised per permission.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // A reflection failure is rethrown unchecked and stops the create sequence.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Static, so all instances of this activity share the socket and stream wrappers; _process_globals
 * creates them.
 */
public static SocketWrapper _socket1 = null;
public static AsyncStreams _astreams = null;
/**
 * Text of the request being sent. It is empty whenever no send is pending, and _astreams_error
 * relies on that to ignore errors once a send has ended.
 */
public static String _richiesta = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public LabelWrapper _lbltitolo = null;
public ScrollViewWrapper _scvrighe = null;
public LabelWrapper _lblattesa = null;
public ButtonWrapper _btnchiudi = null;
public ButtonWrapper _btninvia = null;
public starter _starter = null;
public portata _portata = null;
public stileui _stileui = null;
/**
 * Rows are not loaded here; the activity_resume that afterFirstLayout raises right after creation
 * loads them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("comanda",mostCurrent.activityBA);
int _sw = Common.PerXToCurrent(100.0F,mostCurrent.activityBA);
int _sh = Common.PerYToCurrent(100.0F,mostCurrent.activityBA);
mostCurrent._stileui._styleactivitybackground(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._stileui._placeheaderbar(mostCurrent.activityBA,mostCurrent._lbltitolo,mostCurrent._stileui._ico_receipt,"COMANDA TAVOLO "+BA.NumberToString(mostCurrent._starter._tavolo),_sw);
// With a 640dip screen height the list spans 64 to 528dip, lblattesa spans 534 to 570, and the
// button row starts at 576, so nothing overlaps.
mostCurrent._scvrighe.SetLayout(Common.DipToCurrent(8),Common.DipToCurrent(64),(int) (_sw-Common.DipToCurrent(16)),(int) (_sh-Common.DipToCurrent(176)));
mostCurrent._stileui._stylecaptionlabel(mostCurrent.activityBA,mostCurrent._lblattesa);
mostCurrent._lblattesa.SetLayout(Common.DipToCurrent(8),(int) (_sh-Common.DipToCurrent(106)),(int) (_sw-Common.DipToCurrent(16)),Common.DipToCurrent(36));
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnchiudi,mostCurrent._stileui._ico_close,"CHIUDI",mostCurrent._stileui._col_rosso);
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btninvia,mostCurrent._stileui._ico_send,"INVIA",mostCurrent._stileui._col_verde);
mostCurrent._stileui._distributehorizontally(mostCurrent.activityBA,Common.ArrayToList(new Object[]{(Object)(mostCurrent._btnchiudi.getObject()),(Object)(mostCurrent._btninvia.getObject())}),Common.DipToCurrent(4),(int) (_sh-Common.DipToCurrent(64)),(int) (_sw-Common.DipToCurrent(8)),Common.DipToCurrent(62));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
_btnchiudi_click();
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The socket is closed only when the user closes the activity; a plain pause leaves any send in
// progress open.
if (_userclosed) { 
_chiudisocket();};
return "";
}
/**
 * portata leaves AGGPORTATA after saving a line (reload here) or VARPORTATA (portate opens the variations).
 */
public static String  _activity_resume() throws Exception{
// Any code other than these two stays in pendingaction, and the rows still reload.
if ((mostCurrent._starter._pendingaction).equals("VARPORTATA")) { 
mostCurrent._activity.Finish();
return "";
 };
if ((mostCurrent._starter._pendingaction).equals("AGGPORTATA")) { 
mostCurrent._starter._pendingaction /*String*/  = "";};
// Runs on every resume, including the first one after creation.
_loadrighe();
return "";
}
/**
 * One card per comande line of the table, under a header for each uscita; lines the till holds unchanged are dimmed.
 */
public static String  _loadrighe() throws Exception{
// Column 1 shows qta plus qta_old. Column 4 is inviata only when qta is 0, and 0 otherwise. For
// example, qta 0, qta_old 2 and inviata 1 give the text 2, the article, then (IN CASSA).
SQL.CursorWrapper _c = (SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._database.ExecQuery2("SELECT id, CAST(qta + IFNULL(qta_old,0) AS INTEGER), articolo, IFNULL(tipologia,0), CASE WHEN qta = 0 THEN inviata ELSE 0 END FROM comande WHERE tavolo = ? ORDER BY tipologia, id",new String[]{BA.NumberToString(mostCurrent._starter._tavolo)})));
PanelWrapper _p = mostCurrent._scvrighe.getPanel();
int _w = mostCurrent._scvrighe.getWidth();
int _y = 0;
String _uscita = "";
int _i = 0;
LabelWrapper _l = null;
// Cleared first so that every reload rebuilds the list from scratch.
_p.RemoveAllViews();
for (_i = 0; _i < _c.getRowCount(); _i++) {
_c.setPosition(_i);
// Rows are sorted by tipologia, so each value gets one header. The comparison is on the text, and
// it starts from an empty _uscita, so the first row gets a header whenever its tipologia text is
// not empty.
if ((_c.GetString2(3)).equals(_uscita)==false) { 
_uscita = _c.GetString2(3);
_l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
mostCurrent._stileui._stylesectionlabel(mostCurrent.activityBA,_l);
_l.setText(BA.ObjectToCharSequence("USCITA "+_uscita));
_p.AddView((android.view.View)(_l.getObject()),0,_y,_w,Common.DipToCurrent(34));
// Headers are 34dip tall and advance 38dip, and cards are 52dip tall and advance 58dip, so two
// lines under one header end at 38+58+58 = 154dip.
_y = (int) (_y+Common.DipToCurrent(38));
 };
_l = new LabelWrapper();
// The lbriga event prefix routes taps to _lbriga_click, and the tag set below carries the comande
// id as text.
_l.Initialize(mostCurrent.activityBA,"lbriga");
mostCurrent._stileui._stylecardlabel(mostCurrent.activityBA,_l);
_l.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER_VERTICAL));
_l.setTag((Object)(_c.GetString2(0)));
if (_c.GetInt2(4)==1) { 
_l.setText(BA.ObjectToCharSequence(_c.GetString2(1)+"   "+_c.GetString2(2)+"   (IN CASSA)"));
_l.setTextColor(mostCurrent._stileui._col_testo3);
 }else {
_l.setText(BA.ObjectToCharSequence(_c.GetString2(1)+"   "+_c.GetString2(2)));
 };
_p.AddView((android.view.View)(_l.getObject()),0,_y,_w,Common.DipToCurrent(52));
_y = (int) (_y+Common.DipToCurrent(58));
 }
_c.Close();
// The panel is sized to the content so the scroll view covers every card.
_p.setHeight(_y);
// After the loop _i equals the row count, so a table with no lines shows the message and any other
// count clears it.
mostCurrent._lblattesa.setText(BA.ObjectToCharSequence((_i==0) ? "NESSUNA PORTATA SUL TAVOLO" : ""));
return "";
}
public static String  _lbriga_click() throws Exception{
// The sender is the tapped card. Its tag, the comande id, becomes currentorderid. activity_resume
// here reads the pendingaction left behind when this activity comes back.
LabelWrapper _l = (LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(Common.Sender(mostCurrent.activityBA))));
mostCurrent._starter._currentorderid /*long*/  = (long) (BA.ObjectToNumber(_l.getTag()));
Common.StartActivity(processBA,mostCurrent._portata.getObject());
return "";
}
public static String  _btnchiudi_click() throws Exception{
// Any open stream or socket is closed before the activity finishes.
_chiudisocket();
mostCurrent._activity.Finish();
return "";
}
/**
 * WCOM<tavolo>|<codoperatore>|<coperti>|<n righe>| then plu|articolo|qta|tipologia|variazione|importo| for each unsent line, then ~.
 */
public static String  _btninvia_click() throws Exception{
// Only lines with qta other than 0 are sent. The IFNULL defaults keep each of the six columns
// non-null, so every row writes six fields.
SQL.CursorWrapper _c = (SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._database.ExecQuery2("SELECT CAST(IFNULL(plu,0) AS INTEGER), articolo, CAST(qta AS INTEGER), IFNULL(tipologia,0), IFNULL(variazione,'0'), IFNULL(importo,0) FROM comande WHERE tavolo = ? AND qta <> 0 ORDER BY id",new String[]{BA.NumberToString(mostCurrent._starter._tavolo)})));
int _i = 0;
int _j = 0;
if (_c.getRowCount()==0) { 
_c.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence("NESSUNA PORTATA DA INVIARE"),Common.False);
return "";
 };
// For tavolo 5, operator 2, 4 covers and one line this gives WCOM5|2|4|1|. A line with plu 101,
// PANE, qta 2, tipologia 1, variazione 0 and importo 3.5 then adds 101|PANE|2|1|0|3.5| before the
// terminator.
_richiesta = "WCOM"+BA.NumberToString(mostCurrent._starter._tavolo)+"|"+BA.NumberToString(mostCurrent._starter._codoperatore)+"|"+BA.NumberToString(mostCurrent._starter._covers)+"|"+BA.NumberToString(_c.getRowCount())+"|";
for (_i = 0; _i < _c.getRowCount(); _i++) {
_c.setPosition(_i);
for (_j = 0; _j <= 5; _j++) {
_richiesta = _richiesta+_c.GetString2(_j)+"|";
 }
 }
_c.Close();
_richiesta = _richiesta+BA.ObjectToString(Common.Chr(126));
// Invia stays disabled until _nonsent re-enables it or a successful reply finishes the activity.
mostCurrent._btninvia.setEnabled(Common.False);
mostCurrent._lblattesa.setText(BA.ObjectToCharSequence("INVIO COMANDA IN CORSO..."));
// Initializing with Socket1 routes the connect result to _socket1_connected. The connect uses
// starter's address, port and timeout.
_socket1.Initialize("Socket1");
_socket1.Connect(processBA,mostCurrent._starter._serveraddress,mostCurrent._starter._serverport,mostCurrent._starter._connecttimeout);
return "";
}
public static String  _socket1_connected(boolean _success) throws Exception{
if (_success==Common.False) { 
_nonsent("CONNESSIONE NON RIUSCITA");
return "";
 };
// A stream left over from an earlier attempt is closed before the new one wraps this socket.
if (_astreams.IsInitialized()) { 
_astreams.Close();};
_astreams.Initialize(processBA,_socket1.getInputStream(),_socket1.getOutputStream(),"AStreams");
_astreams.Write(_richiesta.getBytes("UTF8"));
return "";
}
public static String  _astreams_newdata(byte[] _buffer) throws Exception{
// Each received chunk is decoded as UTF-8. The reply must begin with OK, and any other text
// becomes the reason shown to the user.
String _risposta = Common.BytesToString(_buffer,0,_buffer.length,"UTF8");
if (_risposta.startsWith("OK")==false) { 
_nonsent(_risposta);
return "";
 };
// Clearing _richiesta right after closing makes any later AStreams_Error event return early.
_chiudisocket();
_richiesta = "";
// Every line of the table is deleted, including the qta 0 lines that were not in the request, and
// the table's stato is set to 1.
mostCurrent._starter._database.ExecNonQuery2("DELETE FROM comande WHERE tavolo = ?",Common.ArrayToList(new Object[]{(Object)(BA.NumberToString(mostCurrent._starter._tavolo))}));
mostCurrent._starter._database.ExecNonQuery2("UPDATE tavoli SET stato = 1 WHERE tavolo = ?",Common.ArrayToList(new Object[]{(Object)(BA.NumberToString(mostCurrent._starter._tavolo))}));
// CHIUDICOMANDA and isbusy are left in starter as this activity's result.
mostCurrent._starter._pendingaction /*String*/  = "CHIUDICOMANDA";
mostCurrent._starter._isbusy = Common.True;
Common.ToastMessageShow(BA.ObjectToCharSequence("COMANDA INVIATA"),Common.False);
mostCurrent._activity.Finish();
return "";
}
public static String  _astreams_error() throws Exception{
// Errors that arrive while no request is pending are ignored.
if ((_richiesta).equals("")) { 
return "";};
_nonsent(BA.ObjectToString(Common.LastException(mostCurrent.activityBA).getMessage()));
return "";
}
/**
 * Restores the state in which Invia can be pressed again, and shows the reason both in lblattesa
 * and in a long toast.
 */
public static String  _nonsent(String _motivo) throws Exception{
_chiudisocket();
_richiesta = "";
mostCurrent._btninvia.setEnabled(Common.True);
mostCurrent._lblattesa.setText(BA.ObjectToCharSequence("COMANDA NON INVIATA! "+_motivo));
Common.ToastMessageShow(BA.ObjectToCharSequence("!!!!!! Comanda non inviata! Riprovare"),Common.True);
return "";
}
/**
 * Each close is guarded, so this can be called from cancel, pause, success and failure even when
 * nothing is open.
 */
public static String  _chiudisocket() throws Exception{
if (_astreams.IsInitialized()) { 
_astreams.Close();};
if (_socket1.getConnected()) { 
_socket1.Close();};
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lbltitolo = new LabelWrapper();
mostCurrent._scvrighe = new ScrollViewWrapper();
mostCurrent._lblattesa = new LabelWrapper();
mostCurrent._btnchiudi = new ButtonWrapper();
mostCurrent._btninvia = new ButtonWrapper();
return "";
}
/**
 * Socket and stream wrappers are created here, separately from the per-instance view wrappers that
 * _globals creates.
 */
public static String  _process_globals() throws Exception{
_socket1 = new SocketWrapper();
_astreams = new AsyncStreams();
return "";
}
}
