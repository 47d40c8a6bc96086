/*
 * Runs an Android screen that pulls setup data from a server over a TCP socket and stores it in
 * the local database reached through _starter._database. The upper half is activity lifecycle
 * glue. It creates the shared BA objects, waits for the first layout pass, then raises
 * activity_create, activity_resume, activity_pause and key events into the static handlers further
 * down. The start button, or any reply that finds the socket disconnected, calls _btnstart_click
 * to connect; _socket1_connected then opens AsyncStreams and writes the command held in
 * _starter._command. Each reply reaches _astreams_newdata, which fills one table, stores the next
 * command in _starter._command and writes it, so operators, tables, activities, settings, rooms,
 * groups and articles are fetched in that order until the article list ends.
 */
package it.elvelin.smartfood;

import ADR.stringdemo.stringfunctions;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class socket extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. Static handlers reach views through it, and posted callbacks
	 * compare against it to ignore stale instances.
	 */
	public static socket mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a nonzero layout width; it stops further
	 * polling and keeps afterFirstLayout from running twice for one creation.
	 */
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
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate in the same
     * process finishes it, so only one copy of this screen stays alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked as running and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Static, so the connection and its streams outlive a single activity instance; both are
     * created in _process_globals and every handler below reuses them.
     */
    public static AsyncStreams streams;
    public static SocketWrapper clientSocket;
    public static Phone.PhoneWakeState wakeState;

	@Override
	 public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // processBA is built once per process; later creations only need to finish an older
        // instance.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "it.elvelin.smartfood", "it.elvelin.smartfood.socket");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			// Only reached when the process already exists; a remembered instance other than this
			// one is finished.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (socket).");
				p.finish();
			}
		}
        // Events stay marked as paused until afterFirstLayout has created activityBA and raised
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Clears the weak link to the previous activity BA so nothing is routed to a view tree
		// that is being replaced.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Polling only starts here when startFromActivity returns true; otherwise wl is handed to
        // that helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the layout has a width, then pins its current
	 * size into the layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the first layout pass has not happened yet; activityBA, which
            // _layoutscreen measures against, is only built after this point.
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
        // A newer instance may have replaced this one while polling; only the current one
        // proceeds.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "it.elvelin.smartfood", "it.elvelin.smartfood.socket");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "it.elvelin.smartfood.socket", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process-wide globals come first, then this instance's view wrappers in _globals, both
        // before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (socket) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst flips after the first create, so activity_create receives true only once per
		// process.
		isFirst = false;
		// activity_create may have finished or replaced this activity, in which case the resume
		// event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (socket) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection keeps the call valid on API levels without invalidateOptionsMenu; failures
        // are only printed.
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
        // A hook returning true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items added through addMenuItem, returning false shows no menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // setShowAsAction is called reflectively with value 1, and only for items
				        // marked addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clicks raise the lowercased event name plus "_click"; an item with event name "Save"
			// raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button maps to activity_actionbarhomeclick; onCreateOptionsMenu only
    // enables it when that sub exists.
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
	/**
	 * One listener per menu item, carrying that item's event name.
	 */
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
		return socket.class;
	}
    /**
     * Lazily cached results of subExists, looked up on the first key event and reused afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handled in a later message and is always
			// reported as consumed here. Other keys are handled at once and fall through to
			// default handling when the event returns false.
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
		/**
		 * A null result or true means the key was handled. False for the back key finishes the
		 * activity, while false for any other key lets onKeyDown pass it on to the platform.
		 * _activity_keypress below returns false for every key.
		 */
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
			// Same rule as key down: null or true consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls see the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until the first layout has finished, so there is nothing to pause yet.
        if (_activity == null)
            return;
        // A paused instance that is no longer current must not raise events for the one in front.
        if (mostCurrent != this)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (socket) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (socket) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		// On a normal pause the process is marked paused and mostCurrent is cleared; onResume and
		// ResumeMessage restore both.
		if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is backgrounded rather than finishing is remembered, so a later
        // onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, there is no previous instance left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised in a posted message so it runs after the platform's onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep a closed screen in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event if another instance became current or this one was collected before
			// the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (socket) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result is forwarded to processBA first; the hook receives only the two codes, not
		// the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // A grantResults value of 0 is PackageManager.PERMISSION_GRANTED. Each permission raises
        // its own activity_permissionresult event with its name and a granted flag.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Looks up this package's main class by name and calls its static
            // initializeProcessGlobals. Any reflection failure is rethrown unchecked, which stops
            // activity creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Per-instance view wrappers, recreated by _globals on each activity creation. The module
 * references below are only read through mostCurrent: mainly _starter for the database, server
 * settings and shared command string, and _stileui for styling.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public EditTextWrapper _edittext1 = null;
public ButtonWrapper _btnclose = null;
public EditTextWrapper _edittext2 = null;
public ButtonWrapper _btnstart = null;
public ButtonWrapper _btnlogin = null;
public ProgressBarWrapper _progressbar1 = null;
public LabelWrapper _lblrichiesta = null;
public LabelWrapper _lbldatiricevuti = null;
public LabelWrapper lblTitle = null;
public main _main = null;
public portate _portate = null;
public listaattesa _listaattesa = null;
public utils _utils = null;
public portata _portata = null;
public starter _starter = null;
public editimpostazioni _editimpostazioni = null;
public comanda _comanda = null;
public clientelista _clientelista = null;
public coperti _coperti = null;
public dateutils _dateutils = null;
public editbox _editbox = null;
public editproduct _editproduct = null;
public editstock _editstock = null;
public editsupplier _editsupplier = null;
public filter _filter = null;
public login _login = null;
public msgtavoli _msgtavoli = null;
public myfileprovider _myfileprovider = null;
public portataqta _portataqta = null;
public products _products = null;
public suppliers _suppliers = null;
public stileui _stileui = null;
public httputils2service _httputils2service = null;
/**
 * Builds the screen and seeds the shared command with "TABE" plus Chr(0x7E); _socket1_connected
 * recognises exactly this value as the start of a full download.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("socket",mostCurrent.activityBA);
_layoutscreen();
// Keeps the device awake for the whole transfer; this is released only in _activity_pause when the
// user closes the screen.
anywheresoftware.b4a.phone.Phone.PhoneWakeState.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._starter._command /*String*/  = "TABE"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
return "";
}
/**
 * Only the back key tears down the connection: streams are closed before the socket, then the
 * activity finishes. The method returns false for every key, including after this cleanup.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// The IsInitialized and getConnected checks make closing a no-op when nothing was opened, for
// instance before the start button was pressed.
if (streams.IsInitialized()) { 
streams.Close();};
if (clientSocket.getConnected()) { 
clientSocket.Close();};
mostCurrent._activity.Finish();
 };
return false;
}
/**
 * A pause the user did not cause, such as a rotation or another app coming forward, leaves the
 * socket, streams and wake lock in place so the transfer continues.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
if (streams.IsInitialized()) { 
streams.Close();};
if (clientSocket.getConnected()) { 
clientSocket.Close();};
anywheresoftware.b4a.phone.Phone.PhoneWakeState.ReleaseKeepAlive();
 };
return "";
}
/**
 * Shows the message of the last exception; the connection is left as it is.
 */
public static String  _astreams_error() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Each call treats the received buffer as one whole message. Every block below compares the same
 * leading value against a different tag, so at most one block runs. A block splits the payload on
 * '|' into a flat list, walks it record by record, writes rows to the database, shows the last row
 * in _edittext2 and chooses the next command. A first value of "FINE" ends that table: the next
 * table is emptied and its first request is chosen instead. Every branch that continues stores its
 * command in _starter._command before writing, so a reconnect through _btnstart_click resends it
 * from _socket1_connected.
 */
public static String  _astreams_newdata(byte[] _buffer) throws Exception{
String[] _listacampi = null;
String[] _listavalori = null;
int _nrecord = 0;
int _nfield = 0;
int _cont = 0;
String _qry = "";
stringfunctions _sf = null;
String _msg = "";
String _data = "";
String _coperto = "";
String _pservizio = "";
String _prezzo = "";
String _prezzoh = "";
String _descrizione = "";
String _gruppo = "";
String _note = "";
_sf = new stringfunctions();
_sf._vv5(processBA);
// A message starts with a six-character command followed by the record and field counts;
// the '|'-separated values begin at position 19.
_msg = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,_buffer.length,"UTF8");
// The operator table was emptied in _socket1_connected before the first WTAB1O request, so rows
// here are added to an empty table.
if ((_sf._vvv5(_msg,1,6)).equals("OPERAT")) { 
_listacampi = new String[6];
java.util.Arrays.fill(_listacampi,"");
_data = _sf._vvv5(_msg,19,(int) ((_sf._vvv1(_msg)-18)));
// The record count comes from _sf._vvv5(_msg,7,6) and the field count from _sf._vvv5(_msg,14,4).
// Both are parsed as doubles and truncated, so "000003" gives 3; a non-numeric value throws
// NumberFormatException out of this handler.
_nrecord = (int)(Double.parseDouble(_sf._vvv5(_msg,7,6)));
_nfield = (int)(Double.parseDouble(_sf._vvv5(_msg,14,4)));
_listavalori = anywheresoftware.b4a.keywords.Common.Regex.Split("[|]",_data);
// A first value of "FINE" means there are no more operator rows; that case is handled in the outer
// else branch.
if ((_listavalori[0]).equals("FINE") == false) { 
// Element 6 of the split list must equal "11". Any other value shows the licence message and
// closes the socket without asking for more data.
if ((_listavalori[6]).equals("11")) { 
{
// The loop steps by the field count up to nrecord*nfield-1, so cont indexes each record's first
// value. With 3 records of 6 fields the limit is 17 and cont takes 0, 6 and 12. A field count of 0
// makes both loop conditions false, so nothing is inserted.
final int step28 = (int) (_nfield);
final int limit28 = (int) (_nrecord*_nfield-1);
for (_cont = 0; (step28 > 0 && _cont <= limit28) || (step28 < 0 && _cont >= limit28) ;_cont = ((int)(0 + _cont + step28))) {
_qry = "INSERT INTO OPERATORI VALUES (?,?,?,?,?)";
// Values are reordered into the five OPERATORI columns from record offsets 3, 2, 1, 4 and 5 in
// that order; for cont 6 the row uses indices 9, 8, 7, 10 and 11.
mostCurrent._starter._database.ExecNonQuery2(_qry,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_listavalori[(int) (_cont+3)]),(Object)(_listavalori[(int) (_cont+2)]),(Object)(_listavalori[(int) (_cont+1)]),(Object)(_listavalori[(int) (_cont+4)]),(Object)(_listavalori[(int) (_cont+5)])}));
// Each iteration overwrites the text, so only the last inserted record stays visible.
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(_listavalori[(int) (_cont+2)]));
 }
};
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
// Asks for the next batch of operators. If the socket dropped, _btnstart_click reconnects and
// _socket1_connected sends this stored command.
mostCurrent._starter._command /*String*/  = "WTAB1N"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
if (clientSocket.getConnected()) { 
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._starter._command /*String*/ ));
streams.Write(mostCurrent._edittext1.getText().getBytes("UTF8"));
 }else {
_btnstart_click();
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("LICENZA NON ABILITATA PER PALMARI ANDROID"),anywheresoftware.b4a.keywords.Common.True);
clientSocket.Close();
 };
 }else {
// At the end of operators, tables are cleared and the first table request WTAB2O follows;
// _requestpending is cleared here and again when INTAVO arrives.
mostCurrent._starter._database.ExecNonQuery("DELETE FROM TAVOLI");
mostCurrent._starter._requestpending /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._starter._command /*String*/  = "WTAB2O"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
if (clientSocket.getConnected()) { 
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._starter._command /*String*/ ));
streams.Write(mostCurrent._edittext1.getText().getBytes("UTF8"));
 }else {
_btnstart_click();
 };
 };
 };
if ((_sf._vvv5(_msg,1,6)).equals("INTAVO")) { 
mostCurrent._starter._requestpending /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
_data = _sf._vvv5(_msg,19,(int) ((_sf._vvv1(_msg)-18)));
_nrecord = (int)(Double.parseDouble(_sf._vvv5(_msg,7,6)));
_nfield = (int)(Double.parseDouble(_sf._vvv5(_msg,14,4)));
_listavalori = new String[(int) (_nrecord*_nfield-1)];
java.util.Arrays.fill(_listavalori,"");
_listavalori = anywheresoftware.b4a.keywords.Common.Regex.Split("[|]",_data);
if ((_listavalori[0]).equals("FINE") == false) { 
{
final int step72 = (int) (_nfield);
final int limit72 = (int) (_nrecord*_nfield-1);
for (_cont = 0; (step72 > 0 && _cont <= limit72) || (step72 < 0 && _cont >= limit72) ;_cont = ((int)(0 + _cont + step72))) {
// ordine and stato are fixed to 0; tavolo, sala, posti and attivo come from record offsets 2 to 5.
_qry = "INSERT INTO TAVOLI(tavolo ,  ordine ,sala ,stato , posti ,attivo )  VALUES (?,0,?,0,?,?)";
mostCurrent._starter._database.ExecNonQuery2(_qry,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_listavalori[(int) (_cont+2)]),(Object)(_listavalori[(int) (_cont+3)]),(Object)(_listavalori[(int) (_cont+4)]),(Object)(_listavalori[(int) (_cont+5)])}));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(("TAVOLO: "+_listavalori[(int) (_cont+2)])+" SALA: "+_listavalori[(int) (_cont+3)]));
 }
};
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
// With rows received, the next table page is requested. After FINE, activities are emptied and
// WTAB3O asks for their first page; the write below covers both cases.
mostCurrent._starter._command /*String*/  = "WTAB2N"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
 }else {
mostCurrent._starter._database.ExecNonQuery("DELETE FROM ATTIVITA");
mostCurrent._starter._command /*String*/  = "WTAB3O"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
 };
if (clientSocket.getConnected()) { 
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._starter._command /*String*/ ));
streams.Write(mostCurrent._edittext1.getText().getBytes("UTF8"));
 }else {
_btnstart_click();
 };
 };
if ((_sf._vvv5(_msg,1,6)).equals("INATTI")) { 
// Replies where _sf._vvv1(_msg) is 20 or less are not parsed and go straight to the settings
// request WTAB4O.
if (_sf._vvv1(_msg)>20) { 
_data = _sf._vvv5(_msg,19,(int) ((_sf._vvv1(_msg)-18)));
_nrecord = (int)(Double.parseDouble(_sf._vvv5(_msg,7,6)));
_nfield = (int)(Double.parseDouble(_sf._vvv5(_msg,14,4)));
_listavalori = new String[(int) (_nrecord*_nfield-1)];
java.util.Arrays.fill(_listavalori,"");
_listavalori = anywheresoftware.b4a.keywords.Common.Regex.Split("[|]",_data);
if ((_listavalori[0]).equals("FINE") == false) { 
{
final int step112 = (int) (_nfield);
final int limit112 = (int) (_nrecord*_nfield-1);
for (_cont = 0; (step112 > 0 && _cont <= limit112) || (step112 < 0 && _cont >= limit112) ;_cont = ((int)(0 + _cont + step112))) {
_qry = "INSERT INTO ATTIVITA (IDATTIVITA,ATTIVITA) VALUES (?,?)";
// Only offsets 0 and 2 are stored, as IDATTIVITA and ATTIVITA; offset 1 is skipped.
mostCurrent._starter._database.ExecNonQuery2(_qry,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_listavalori[(int) (_cont+0)]),(Object)(_listavalori[(int) (_cont+2)])}));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(("ATTIVITA': "+_listavalori[(int) (_cont+2)])));
 }
};
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
mostCurrent._starter._command /*String*/  = "WTAB3N"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
if (clientSocket.getConnected()) { 
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._starter._command /*String*/ ));
streams.Write(mostCurrent._edittext1.getText().getBytes("UTF8"));
 }else {
_btnstart_click();
 };
// the next page is asked for; the write below is for the last page
if (true) return "";
 }else {
// After FINE nothing is emptied before the settings request, because settings are updated in place
// rather than inserted.
anywheresoftware.b4a.keywords.Common.LogImpl("212648590","FINEATTI",0);
mostCurrent._starter._command /*String*/  = "WTAB4O"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
 };
 }else {
mostCurrent._starter._command /*String*/  = "WTAB4O"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
 };
if (clientSocket.getConnected()) { 
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._starter._command /*String*/ ));
streams.Write(mostCurrent._edittext1.getText().getBytes("UTF8"));
 }else {
_btnstart_click();
 };
 };
// Settings are applied with UPDATE rather than INSERT, so impostazioni must already hold its rows;
// this step never deletes from it.
if ((_sf._vvv5(_msg,1,6)).equals("INIMPO")) { 
if (_sf._vvv1(_msg)>20) { 
_data = _sf._vvv5(_msg,19,(int) ((_sf._vvv1(_msg)-18)));
_nrecord = (int)(Double.parseDouble(_sf._vvv5(_msg,7,6)));
_nfield = (int)(Double.parseDouble(_sf._vvv5(_msg,14,4)));
_listavalori = new String[(int) (_nrecord*_nfield-1)];
java.util.Arrays.fill(_listavalori,"");
_listavalori = anywheresoftware.b4a.keywords.Common.Regex.Split("[|]",_data);
if ((_listavalori[0]).equals("FINE") == false) { 
{
final int step152 = (int) (_nfield);
final int limit152 = (int) (_nrecord*_nfield-1);
for (_cont = 0; (step152 > 0 && _cont <= limit152) || (step152 < 0 && _cont >= limit152) ;_cont = ((int)(0 + _cont + step152))) {
_coperto = _listavalori[(int) (_cont+1)];
_pservizio = _listavalori[(int) (_cont+2)];
// Commas become dots, so a value like "2,50" is stored as "2.50".
_coperto = _coperto.replace(",",".");
_pservizio = _pservizio.replace(",",".");
// The UPDATE has no WHERE clause, so every impostazioni row gets the same values, and with several
// records the last one wins. Element cont+0 fills coperto, the value in _coperto (offset 1) fills
// impcoperto and offset 2 fills pservizio.
_qry = "UPDATE impostazioni SET coperto=? ,impcoperto= ? ,pservizio =?";
mostCurrent._starter._database.ExecNonQuery2(_qry,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_listavalori[(int) (_cont+0)]),(Object)(_coperto),(Object)(_pservizio)}));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(("IMPOSTAZIONI"+_listavalori[(int) (_cont+2)])));
 }
};
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
mostCurrent._starter._command /*String*/  = "WTAB4N"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
 }else {
// Both the FINE case and a short reply move on: rooms are cleared and WTAB5O requests the first
// room page.
mostCurrent._starter._database.ExecNonQuery("DELETE FROM SALE");
mostCurrent._starter._command /*String*/  = "WTAB5O"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
 };
 }else {
mostCurrent._starter._database.ExecNonQuery("DELETE FROM SALE");
mostCurrent._starter._command /*String*/  = "WTAB5O"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
 };
if (clientSocket.getConnected()) { 
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._starter._command /*String*/ ));
streams.Write(mostCurrent._starter._command.getBytes("UTF8"));
 }else {
_btnstart_click();
 };
 };
// Each record contributes only its offset-0 value as the room name, with ORDINE fixed to 0.
if ((_sf._vvv5(_msg,1,6)).equals("SALREA")) { 
if (_sf._vvv1(_msg)>20) { 
_data = _sf._vvv5(_msg,19,(int) ((_sf._vvv1(_msg)-18)));
_nrecord = (int)(Double.parseDouble(_sf._vvv5(_msg,7,6)));
_nfield = (int)(Double.parseDouble(_sf._vvv5(_msg,14,4)));
_listavalori = new String[(int) (_nrecord*_nfield-1)];
java.util.Arrays.fill(_listavalori,"");
_listavalori = anywheresoftware.b4a.keywords.Common.Regex.Split("[|]",_data);
if ((_listavalori[0]).equals("FINE") == false) { 
{
final int step191 = (int) (_nfield);
final int limit191 = (int) (_nrecord*_nfield-1);
for (_cont = 0; (step191 > 0 && _cont <= limit191) || (step191 < 0 && _cont >= limit191) ;_cont = ((int)(0 + _cont + step191))) {
_qry = "INSERT INTO SALE (SALA,ORDINE) VALUES (?,0)";
mostCurrent._starter._database.ExecNonQuery2(_qry,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_listavalori[(int) (_cont+0)])}));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence((" SALA: "+_listavalori[(int) (_cont+0)])));
 }
};
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
mostCurrent._starter._command /*String*/  = "WTAB5N"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
 }else {
// At the end of rooms, groups are emptied and the groups request WTAB7O follows, so groups are
// fetched before articles.
mostCurrent._starter._database.ExecNonQuery("DELETE FROM GRUPPI");
mostCurrent._starter._command /*String*/  = "WTAB7O"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
anywheresoftware.b4a.keywords.Common.LogImpl("212648682","FINE SALA INIZIO GRUPPI "+mostCurrent._starter._command /*String*/ ,0);
 };
 }else {
mostCurrent._starter._database.ExecNonQuery("DELETE FROM GRUPPI");
mostCurrent._starter._command /*String*/  = "WTAB7O"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
 };
// Unlike most blocks, _edittext1 is not updated with the command before this write.
if (clientSocket.getConnected()) { 
streams.Write(mostCurrent._starter._command.getBytes("UTF8"));
 }else {
_btnstart_click();
 };
 };
// Articles are the last table. When the list ends or a short reply arrives, the transfer is
// reported as finished and the connection is closed instead of requesting more.
if ((_sf._vvv5(_msg,1,6)).equals("INARCH")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("212648701","ricevo articoli"+_msg,0);
if (_sf._vvv1(_msg)>20) { 
_data = _sf._vvv5(_msg,19,(int) ((_sf._vvv1(_msg)-18)));
_nrecord = (int)(Double.parseDouble(_sf._vvv5(_msg,7,6)));
_nfield = (int)(Double.parseDouble(_sf._vvv5(_msg,14,4)));
_listavalori = new String[(int) (_nrecord*_nfield-1)];
java.util.Arrays.fill(_listavalori,"");
_listavalori = anywheresoftware.b4a.keywords.Common.Regex.Split("[|]",_data);
if ((_listavalori[0]).equals("FINE") == false) { 
{
final int step231 = (int) (_nfield);
final int limit231 = (int) (_nrecord*_nfield-1);
for (_cont = 0; (step231 > 0 && _cont <= limit231) || (step231 < 0 && _cont >= limit231) ;_cont = ((int)(0 + _cont + step231))) {
// Prices at offsets 2 and 3 have commas replaced by dots, so "12,50" becomes "12.50" before
// binding.
_prezzo = _listavalori[(int) (_cont+2)].replace(",",".");
_prezzoh = _listavalori[(int) (_cont+3)].replace(",",".");
_descrizione = _listavalori[(int) (_cont+1)];
_gruppo = _listavalori[(int) (_cont+4)];
_note = _listavalori[(int) (_cont+7)];
_qry = "INSERT INTO ARTICOLI (DESCRIZIONE,PREZZO,PLU,GRUPPO,VARIANTE,NOTE,ORDINE,TIPOTASTO,PESO,prezzoh) VALUES (?,?,?,?,?,?,?,?,?,?)";
// Columns by record offset: PLU 0, DESCRIZIONE 1, PREZZO 2, prezzoh 3, GRUPPO 4, ORDINE 5,
// VARIANTE 6, NOTE 7, TIPOTASTO 8, PESO 9. Each record therefore needs at least ten values, or an
// ArrayIndexOutOfBoundsException ends the handler.
mostCurrent._starter._database.ExecNonQuery2(_qry,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_descrizione),(Object)(_prezzo),(Object)(_listavalori[(int) (_cont+0)]),(Object)(_gruppo),(Object)(_listavalori[(int) (_cont+6)]),(Object)(_note),(Object)(_listavalori[(int) (_cont+5)]),(Object)(_listavalori[(int) (_cont+8)]),(Object)(_listavalori[(int) (_cont+9)]),(Object)(_prezzoh)}));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence((" ARTICOLI: "+_descrizione+" GRUPPO: "+_gruppo)));
 }
};
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
mostCurrent._starter._command /*String*/  = "WTAB6N"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
if (clientSocket.getConnected()) { 
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._starter._command /*String*/ ));
streams.Write(mostCurrent._edittext1.getText().getBytes("UTF8"));
 }else {
_btnstart_click();
 };
 }else {
// Same teardown order as the back key: streams first, then the socket.
mostCurrent._edittext1.setText(BA.ObjectToCharSequence("PROCESSO TERMINATO"));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("TERMINATO"),anywheresoftware.b4a.keywords.Common.True);
if (streams.IsInitialized()) { 
streams.Close();};
if (clientSocket.getConnected()) { 
clientSocket.Close();};
 };
 }else {
mostCurrent._edittext1.setText(BA.ObjectToCharSequence("PROCESSO TERMINATO"));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("TERMINATO"),anywheresoftware.b4a.keywords.Common.True);
if (streams.IsInitialized()) { 
streams.Close();};
if (clientSocket.getConnected()) { 
clientSocket.Close();};
 };
 };
// Groups store offset 1 as gruppo and offset 2 as ordine. After FINE or a short reply, articles
// are emptied and WTAB6O requests their first page.
if ((_sf._vvv5(_msg,1,6)).equals("INAGRU")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("212648771","ricevo"+_msg,0);
if (_sf._vvv1(_msg)>20) { 
_data = _sf._vvv5(_msg,19,(int) ((_sf._vvv1(_msg)-18)));
_nrecord = (int)(Double.parseDouble(_sf._vvv5(_msg,7,6)));
_nfield = (int)(Double.parseDouble(_sf._vvv5(_msg,14,4)));
_listavalori = new String[(int) (_nrecord*_nfield-1)];
java.util.Arrays.fill(_listavalori,"");
_listavalori = anywheresoftware.b4a.keywords.Common.Regex.Split("[|]",_data);
if ((_listavalori[0]).equals("FINE") == false) { 
{
final int step277 = (int) (_nfield);
final int limit277 = (int) (_nrecord*_nfield-1);
for (_cont = 0; (step277 > 0 && _cont <= limit277) || (step277 < 0 && _cont >= limit277) ;_cont = ((int)(0 + _cont + step277))) {
_gruppo = _listavalori[(int) (_cont+1)];
_qry = "INSERT INTO gruppi (gruppo,ordine) VALUES (?,?)";
anywheresoftware.b4a.keywords.Common.LogImpl("212648791",_gruppo,0);
mostCurrent._starter._database.ExecNonQuery2(_qry,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_gruppo),(Object)(_listavalori[(int) (_cont+2)])}));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(("GRUPPO: "+_listavalori[(int) (_cont+1)])));
 }
};
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
mostCurrent._starter._command /*String*/  = "WTAB7N"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
anywheresoftware.b4a.keywords.Common.LogImpl("212648798",mostCurrent._starter._command /*String*/ ,0);
 }else {
mostCurrent._starter._database.ExecNonQuery("DELETE FROM ARTICOLI");
mostCurrent._starter._command /*String*/  = "WTAB6O"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
anywheresoftware.b4a.keywords.Common.LogImpl("212648815","fine gruppo"+mostCurrent._starter._command /*String*/ ,0);
 };
 }else {
mostCurrent._starter._database.ExecNonQuery("DELETE FROM ARTICOLI");
mostCurrent._starter._command /*String*/  = "WTAB6O"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))+"";
 };
if (clientSocket.getConnected()) { 
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._starter._command /*String*/ ));
streams.Write(mostCurrent._starter._command.getBytes("UTF8"));
 }else {
_btnstart_click();
 };
 };
return "";
}
/**
 * Reuses the back-key path, so closing by button and by back key tear down the connection
 * identically.
 */
public static String  _btnclose_click() throws Exception{
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
}
public static String  _btnlogin_click() throws Exception{
return "";
}
/**
 * Starts or restarts the connection; used by the start button and by every reply handler that
 * finds the socket disconnected.
 */
public static String  _btnstart_click() throws Exception{
// Closing first means a repeated press drops any previous connection before a new one is opened.
if (clientSocket.IsInitialized()) { 
clientSocket.Close();};
// The "Socket1" event prefix routes the connect outcome to _socket1_connected.
clientSocket.Initialize("Socket1");
// Address, port and timeout come from the starter module; success or failure is reported later in
// _socket1_connected.
clientSocket.Connect(processBA,mostCurrent._starter._serveraddress /*String*/ ,mostCurrent._starter._serverport /*int*/ ,mostCurrent._starter._connecttimeout);
// Streams only exist after a successful connection, so on the first press this returns here and
// the command is sent from _socket1_connected instead.
if (streams.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._edittext1.setText(BA.ObjectToCharSequence("not working"));
if (mostCurrent._edittext1.getText().length()>0 && (mostCurrent._edittext1.getText()).equals("not working")==false) { 
streams.Write(((mostCurrent._edittext1.getText()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X0A))).getBytes("UTF8")));
mostCurrent._edittext1.SelectAll();
 };
return "";
}
/**
 * Runs for each new activity instance before activity_create, so the wrappers exist when
 * activity_create and _layoutscreen use them.
 */
public static String  _globals() throws Exception{
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnclose = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnstart = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnlogin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._lblrichiesta = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldatiricevuti = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.lblTitle = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Runs once per process, so the socket, streams and wake state survive activity recreation.
 */
public static String  _process_globals() throws Exception{
clientSocket = new anywheresoftware.b4a.objects.SocketWrapper();
streams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
wakeState = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
/**
 * Raised through the "Socket1" prefix set in _btnstart_click.
 */
public static String  _socket1_connected(boolean _success) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error Connecting"),anywheresoftware.b4a.keywords.Common.False);
// A failed connection closes the socket and finishes the screen.
clientSocket.Close();
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Connected"),anywheresoftware.b4a.keywords.Common.False);
// Streams from a previous connection are closed before new ones are opened on this socket. The
// "AStreams" prefix routes data and errors to _astreams_newdata and _astreams_error.
if (streams.IsInitialized()) { 
streams.Close();};
if (clientSocket.getConnected()) { 
streams.Initialize(processBA,clientSocket.getInputStream(),clientSocket.getOutputStream(),"AStreams");
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._starter._command /*String*/ ));
// The command "TEST" only checks that the server is reachable: it shows a confirmation and closes
// the socket without sending anything.
if ((mostCurrent._edittext1.getText()).equals("TEST") == false) { 
// The initial "TABE" command from activity_create is replaced by WTAB1O and the operator table is
// emptied, starting the download. Any other stored command, such as one saved before a reconnect,
// is sent unchanged.
if ((mostCurrent._edittext1.getText()).equals("TABE"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E)))) { 
mostCurrent._edittext1.setText(BA.ObjectToCharSequence("WTAB1O"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0X7E))));
mostCurrent._starter._database.ExecNonQuery("DELETE FROM operatori");
 };
streams.Write(mostCurrent._edittext1.getText().getBytes("UTF8"));
 }else {
mostCurrent._edittext2.setText(BA.ObjectToCharSequence("CONNESSIONE AVVENUTA"));
if (clientSocket.getConnected()) { 
clientSocket.Close();
 };
 };
 };
 };
return "";
}
/**
 * Lays out a centred column of width cw = min(screen width - 24dip, 640dip). At 1080 px width and
 * density 3 this gives min(1008, 1920) = 1008 px, with lx = (1080 - 1008) / 2 = 36 px of margin on
 * each side.
 */
public static String  _layoutscreen() throws Exception{
int _cw = 0;
double _lx = 0;
_cw = (int) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(24),anywheresoftware.b4a.keywords.Common.DipToCurrent(640)));
_lx = (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_cw)/2d;
mostCurrent._stileui._styleactivitybackground(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent.lblTitle.Initialize(mostCurrent.activityBA,"");
// The header spans the full width at the top and is 56dip high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent.lblTitle.getObject()),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(56));
mostCurrent._stileui._placeheaderbar(mostCurrent.activityBA,mostCurrent.lblTitle,mostCurrent._stileui._ico_sync,"AGGIORNAMENTO DATI DAL SERVER",anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
// Rows stack from 66dip down. Each caption label advances 26dip (24 high plus a 2 gap) and the
// request field 58dip (48 high plus a 10 gap).
int _currenttop = anywheresoftware.b4a.keywords.Common.DipToCurrent(66);
mostCurrent._stileui._stylecaptionlabel(mostCurrent.activityBA,mostCurrent._lblrichiesta);
mostCurrent._lblrichiesta.setText(BA.ObjectToCharSequence("RICHIESTA"));
mostCurrent._lblrichiesta.SetLayout((int) (_lx),_currenttop,_cw,anywheresoftware.b4a.keywords.Common.DipToCurrent(24));
_currenttop = (int) (_currenttop+anywheresoftware.b4a.keywords.Common.DipToCurrent(26));
mostCurrent._stileui._styleedittext(mostCurrent.activityBA,mostCurrent._edittext1,16);
mostCurrent._edittext1.SetLayout((int) (_lx),_currenttop,_cw,anywheresoftware.b4a.keywords.Common.DipToCurrent(48));
_currenttop = (int) (_currenttop+anywheresoftware.b4a.keywords.Common.DipToCurrent(58));
mostCurrent._stileui._stylecaptionlabel(mostCurrent.activityBA,mostCurrent._lbldatiricevuti);
mostCurrent._lbldatiricevuti.setText(BA.ObjectToCharSequence("DATI RICEVUTI"));
mostCurrent._lbldatiricevuti.SetLayout((int) (_lx),_currenttop,_cw,anywheresoftware.b4a.keywords.Common.DipToCurrent(24));
_currenttop = (int) (_currenttop+anywheresoftware.b4a.keywords.Common.DipToCurrent(26));
mostCurrent._stileui._styleedittext(mostCurrent.activityBA,mostCurrent._edittext2,15);
mostCurrent._edittext2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
mostCurrent._edittext2.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(12),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(12),anywheresoftware.b4a.keywords.Common.DipToCurrent(10)});
// The received-data field takes the remaining height, stopping 76dip above the bottom to leave
// room for the button row.
mostCurrent._edittext2.SetLayout((int) (_lx),_currenttop,_cw,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_currenttop-anywheresoftware.b4a.keywords.Common.DipToCurrent(76)));
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnstart,mostCurrent._stileui._ico_play,"AVVIA",mostCurrent._stileui._col_blu);
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnclose,mostCurrent._stileui._ico_close,"CHIUDI",mostCurrent._stileui._col_rosso);
// The start and close buttons share one row, 64dip from the bottom and 62dip high, spanning the
// width minus 8dip.
mostCurrent._stileui._distributehorizontally(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._btnstart.getObject()),(Object)(mostCurrent._btnclose.getObject())}),anywheresoftware.b4a.keywords.Common.DipToCurrent(4),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(64)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.DipToCurrent(62));
return "";
}
}
