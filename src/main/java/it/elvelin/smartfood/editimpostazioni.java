/*
 * Hosts the terminal settings screen: it shows the rows of the impostazioni table as labeled
 * fields and toggles, lets the user test the server socket and pick a paired Bluetooth printer,
 * and writes the edited values back to the database and to the static fields of starter. The
 * Android lifecycle methods forward into a BA event dispatcher, which calls the
 * underscore-prefixed static subs such as _activity_create by name. Those subs reach the live
 * views through mostCurrent. Creation waits for the first layout pass before it builds the
 * activity context, runs _globals and raises activity_create, so the views exist only after that
 * point. Saving and printer setup run as resumable state machines that pause on Sleep and continue
 * later on the main handler.
 */
package it.elvelin.smartfood;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class editimpostazioni extends Activity implements B4AActivity{
	/**
	 * The instance currently in front; every static sub reaches views only through it. It is set
	 * in onCreate and onResume and cleared in onPause unless dontPause is set, so code that runs
	 * while the screen is paused can find it null.
	 */
	public static editimpostazioni mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, and reset in every onCreate so that a
	 * recreated instance waits for its own layout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed as the
	 * FirstTime argument and then cleared for the rest of the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes that
     * instance so only one copy stays alive. It is cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the process marked active and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    

    /**
     * Process-wide dispatcher built by the first onCreate and reused by later instances;
     * loadHtSubs registers the static subs of this class so events can be raised by name.
     */
    public static BA processBA; 
    /**
     * Per-instance context bound to the layout; it stays null until afterFirstLayout runs, and
     * onResume relies on that.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is null, onCreateOptionsMenu shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 
        // Only the first instance in the process builds processBA and records the display density.
        // Later instances reuse processBA and instead finish any stale instance left in
        // previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "it.elvelin.smartfood", "it.elvelin.smartfood.editimpostazioni");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (editimpostazioni).");
				p.finish();
			}
		}
        // The process stays flagged paused until afterFirstLayout clears the flag at the end of
        // setup.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before setContentView, so the window flags must be set
		// before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
		// Drops the activity context of any earlier instance; afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here after 5 ms only when startFromActivity returns true; the
        // same runnable is also handed to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a real width. It then copies the measured height and
	 * width into the layout params and runs afterFirstLayout once. It stops early if setup already
	 * ran or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity context, resets view ids, fills process and activity globals, then
	 * raises activity_create followed by activity_resume. The mostCurrent checks before setup and
	 * after activity_create stop an instance that another one has replaced in the meantime from
	 * going on.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "it.elvelin.smartfood", "it.elvelin.smartfood.editimpostazioni");
        
        // A weak reference, so the process-level holder does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events go out first and the activity wrapper is
        // rebound before the normal path runs.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "it.elvelin.smartfood.editimpostazioni", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, reached through main, must exist before this screen's globals and
        // before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (editimpostazioni) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (editimpostazioni) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection only on API 11 and later. Any failure is
        // printed and ignored.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Items are only collected here; onCreateOptionsMenu turns them into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when activity_actionbarhomeclick exists, and lets a
	 * hook take over completely. It then adds each item with its icon and, on API 11 and later,
	 * shows the item in the bar when addToBar is set. It returns false when there are no items, so
	 * no menu appears.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clicks are raised as the lowercased eventName plus _click, with BA.cul as the locale
			// for the case mapping and the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // The home button of the action bar is turned into the activity_actionbarhomeclick event
        // and consumed.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
	}
	 @Override
		public boolean onPrepareOptionsMenu(Menu menu) {
			super.onPrepareOptionsMenu(menu);
            processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
			return true;
		}
	 protected void onStart() {
		 super.onStart();
         processBA.runHook("onstart", this, null);
	 }
	 protected void onStop() {
	        super.onStop();
            processBA.runHook("onstop", this, null);
        }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only if the sub exists, so a screen without that sub gets no focus
       // callbacks.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Binds one menu entry to its event name; the name is fixed when the menu is built.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName; 
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return editimpostazioni.class;
	}
    /**
     * Null means not checked yet; each instance looks up the key subs once and caches the answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook gets the first chance. If activity_keypress exists, the back key on API 18 and
        // later is deferred to the handler and consumed at once; other keys are handled
        // synchronously and fall through to the default handling when the sub returns false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
	/**
	 * A null or true result from activity_keypress consumes the key. A false result for back
	 * finishes the activity here, and a false result for any other key returns false so Android
	 * handles it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown but with activity_keyup, always handled synchronously. A null
        // or true result consumes the key.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the one that
		// started the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing when setup never finished or this instance is no longer current. Otherwise it
     * dismisses open message boxes and raises activity_pause with UserClosed taken from
     * isFinishing. Only when dontPause is off does it mark the process paused and clear
     * mostCurrent. An instance that is not finishing is kept in previousOne so a new instance can
     * finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (editimpostazioni) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (editimpostazioni) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting defers the resume event until after onResume returns; ResumeMessage checks
        	// again that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and does nothing if another instance has become current or this
     * one has been collected before the post runs.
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
            BA.LogInfo("** Activity (editimpostazioni) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The dispatcher gets the result first; the hook is then told only the codes, without the
        // data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising globals runs _globals, which replaces every per-instance wrapper field.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    /**
     * Raises one activity_permissionresult per permission, pairing it with true when its grant
     * result is 0 and with false otherwise. The permissions and grantResults arrays are read by
     * the same index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Finds main in the app's package by reflection and calls its initializeProcessGlobals. Any
     * failure, including a missing class or method, is rethrown as a RuntimeException and stops
     * the setup.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public Common __c = null;
public Serial.BluetoothAdmin _bluetoothadmin = null;
public Serial _serialport = null;
public static boolean _busy = false;
public static String _printeraddress = "";
public AsyncStreams _astreams = null;
public File.TextWriterWrapper _tw = null;
public List _itemlist = null;
public SpinnerWrapper _spnproduct = null;
public EditTextWrapper _edtnumber = null;
public EditTextWrapper _edtdate = null;
public SQL.CursorWrapper _settingscursor = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btnupdate = null;
public ButtonWrapper _btnexit = null;
public EditTextWrapper _edtcoperti = null;
public EditTextWrapper _edtimpcoperti = null;
public EditTextWrapper _edtname = null;
public EditTextWrapper _edtnumport = null;
/**
 * Layout cursor shared by the _add helpers: _yoffset is the top of the next row and each helper
 * advances it, while _xoffset and _contentwidth fix the column. All three are set in _buildlayout.
 */
public static int _yoffset = 0;
public static int _xoffset = 0;
public static int _contentwidth = 0;
public EditTextWrapper _edtserver = null;
public EditTextWrapper _edtverdb = null;
public EditTextWrapper _edtservizio = null;
public ButtonWrapper _btntestsocket = null;
/**
 * Static, so one test socket is created per process in _process_globals and kept when the screen
 * is recreated. Its events use the Socket3 prefix.
 */
public static SocketWrapper _testsocket = null;
public CompoundButtonWrapper.ToggleButtonWrapper _tgbtn = null;
public EditTextWrapper _edtrighe = null;
public EditTextWrapper _edtcolonne = null;
public EditTextWrapper _edttimeout = null;
public CompoundButtonWrapper.ToggleButtonWrapper _tgbtordine = null;
public ButtonWrapper _button1 = null;
public EditTextWrapper _edtstampante = null;
public LabelWrapper _stampante = null;
public PanelWrapper _pnlimpostazioni = null;
public ScrollViewWrapper _scrollview1 = null;
public CompoundButtonWrapper.ToggleButtonWrapper _tgbaggsala = null;
public LabelWrapper _lblmanin = null;
public LabelWrapper _lblnumber = null;
public LabelWrapper _lbname = null;
public LabelWrapper _lblip = null;
public LabelWrapper _lblport = null;
public LabelWrapper _lbltimeout = null;
public LabelWrapper _lblsommap = null;
public LabelWrapper _lblordine = null;
public LabelWrapper _label1 = null;
public LabelWrapper _lblcoperti = null;
public LabelWrapper _lblimpcoperti = null;
public LabelWrapper _lblverdb = null;
public ScrollViewWrapper _scvimp = null;
public it.elvelin.smartfood.main _main = null;
public it.elvelin.smartfood.portate _portate = null;
public it.elvelin.smartfood.listaattesa _listaattesa = null;
public it.elvelin.smartfood.utils _utils = null;
public it.elvelin.smartfood.portata _portata = null;
public it.elvelin.smartfood.socket _socket = null;
public it.elvelin.smartfood.starter _starter = null;
public it.elvelin.smartfood.comanda _comanda = null;
public it.elvelin.smartfood.clientelista _clientelista = null;
public it.elvelin.smartfood.coperti _coperti = null;
public it.elvelin.smartfood.dateutils _dateutils = null;
public it.elvelin.smartfood.editbox _editbox = null;
public it.elvelin.smartfood.editproduct _editproduct = null;
public it.elvelin.smartfood.editstock _editstock = null;
public it.elvelin.smartfood.editsupplier _editsupplier = null;
public it.elvelin.smartfood.filter _filter = null;
public it.elvelin.smartfood.login _login = null;
public it.elvelin.smartfood.msgtavoli _msgtavoli = null;
public it.elvelin.smartfood.myfileprovider _myfileprovider = null;
public it.elvelin.smartfood.portataqta _portataqta = null;
public it.elvelin.smartfood.products _products = null;
public it.elvelin.smartfood.suppliers _suppliers = null;
public it.elvelin.smartfood.stileui _stileui = null;
public it.elvelin.smartfood.httputils2service _httputils2service = null;
/**
 * Loads the Impostazioni layout, then loads pnlimpostazioni into the inner panel of scrollview1
 * and sizes that panel to match. It builds the styled form and fills it from the database.
 * starter._editmode picks the mode: Add (case 0) clears the fields and hides the save button, Edit
 * (case 1) runs _prepareedit, and any other value skips both.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Impostazioni",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Impostazione Parametri "+starter._editmode));
mostCurrent._scrollview1.getPanel().LoadLayout("pnlimpostazioni",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._pnlimpostazioni.getHeight());
mostCurrent._scrollview1.getPanel().setWidth(mostCurrent._pnlimpostazioni.getWidth());
mostCurrent._pnlimpostazioni.BringToFront();
// _buildlayout moves views created by both layout files into _scvimp, so it must follow both
// LoadLayout calls. _loadsettings must come after it because it writes into those same views.
_buildlayout();
_loadsettings();
switch (BA.switchObjectToInt(starter._editmode,"Add","Edit")) {
case 0: {
_clearfields();
mostCurrent._btnupdate.setVisible(false);
 break; }
case 1: {
_prepareedit();
 break; }
}
;
return "";
}
/**
 * Back finishes the screen and returns true, which HandleKeyDelayed treats as consumed. Any other
 * key returns false so Android handles it.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
return true;
 };
return false;
}
/**
 * Closes the cursor that _loadsettings opened when the screen was created. When the screen closes,
 * the printer connection that the search opened is closed too.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._settingscursor.Close();
if (_userclosed) { 
mostCurrent._serialport.Disconnect();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Shows the save button that Add mode hid in _activity_create.
 */
public static String  _btnadd_click() throws Exception{
mostCurrent._btnupdate.setVisible(true);
return "";
}
/**
 * Goes through the back-key sub so that the close button and the back key behave the same way.
 */
public static String  _btnexit_click() throws Exception{
_activity_keypress(KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Copies the typed server and port into starter before connecting, so those shared values change
 * even if the settings are never saved. The port text is parsed as a double and truncated, so
 * 8080.9 becomes 8080, and text that is not a number throws NumberFormatException. An earlier test
 * connection is closed before the socket is reinitialized. The connect timeout comes from
 * starter._connecttimeout, and the result arrives in _socket3_connected.
 */
public static String  _btntestsocket_click() throws Exception{
starter._serveraddress = mostCurrent._edtserver.getText();
starter._serverport = (int)(Double.parseDouble(mostCurrent._edtnumport.getText()));
if (_testsocket.IsInitialized()) { 
_testsocket.Close();};
_testsocket.Initialize("Socket3");
_testsocket.Connect(processBA,starter._serveraddress,starter._serverport,starter._connecttimeout);
return "";
}
public static void  _btnupdate_click() throws Exception{
// The resumable sub runs up to its first Sleep and then returns here; the rest continues later.
ResumableSub_btnUpdate_Click rsub = new ResumableSub_btnUpdate_Click(null);
rsub.resume(processBA, null);
}
/**
 * Save flow as a state machine. state names the next step: the three toggle checks each set a 0 or
 * 1, state 16 writes the database and starter, and Sleep then suspends with state 17 so the next
 * resume closes the screen about one second later. State -1 ends the sub.
 */
public static class ResumableSub_btnUpdate_Click extends BA.ResumableSub {
public ResumableSub_btnUpdate_Click(it.elvelin.smartfood.editimpostazioni parent) {
this.parent = parent;
}
it.elvelin.smartfood.editimpostazioni parent;
int _somma = 0;
int _ordine = 0;
String _query = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_somma = 0;
_ordine = 0;
_query = "";
Common.ToastMessageShow(BA.ObjectToCharSequence("Aggiornamento dati"),false);
if (true) break;

case 1:
state = 6;
// A checked toggle stores 1 and an unchecked one stores 0; for example, checked tgbtn gives _somma
// 1 and the sommaportata column gets "1".
if (mostCurrent._tgbtn.getChecked()) { 
state = 3;
}else {
state = 5;
}if (true) break;

case 3:
state = 6;
_somma = 1;
 if (true) break;

case 5:
state = 6;
_somma = 0;
 if (true) break;

case 6:
state = 11;
if (mostCurrent._tgbtordine.getChecked()) { 
state = 8;
}else {
state = 10;
}if (true) break;

case 8:
state = 11;
_ordine = 1;
 if (true) break;

case 10:
state = 11;
_ordine = 0;
 if (true) break;

case 11:
state = 16;
if (mostCurrent._tgbaggsala.getChecked()) { 
state = 13;
}else {
state = 15;
}if (true) break;

case 13:
state = 16;
// Written straight into starter, unlike _somma and _ordine, which are copied there only in state
// 16.
starter._refreshroom = 1;
 if (true) break;

case 15:
state = 16;
starter._refreshroom = 0;
 if (true) break;

case 16:
state = -1;
// values are bound as parameters so that quotes in the fields cannot alter the statement
_query = "UPDATE Impostazioni SET numeroterminale = ?, nometerminale = ?, server = ?, porta = ?, sommaportata = ?, timeout = ?, righe = ?, colonne = ?, tipoordine = ?, stampantebt = ?, aggiornasala = ?, coperto = ?, impcoperto = ?";
// Values go in SET order as text; the three toggle values are turned into "0" or "1" by
// NumberToString.
List _args = Common.ArrayToList(new Object[]{mostCurrent._edtnumber.getText(),mostCurrent._edtname.getText(),mostCurrent._edtserver.getText(),mostCurrent._edtnumport.getText(),BA.NumberToString(_somma),mostCurrent._edttimeout.getText(),mostCurrent._edtrighe.getText(),mostCurrent._edtcolonne.getText(),BA.NumberToString(_ordine),mostCurrent._edtstampante.getText(),BA.NumberToString(starter._refreshroom),mostCurrent._edtcoperti.getText(),mostCurrent._edtimpcoperti.getText().replace(",",".")});
// These three starter fields change before the statement runs, so if ExecNonQuery2 throws, only
// they have been updated.
starter._btprinter = mostCurrent._edtstampante.getText();
starter._sumportata = _somma;
starter._ordinamento = _ordine;
starter._database.ExecNonQuery2(_query,_args);
// Numeric fields are parsed as doubles and truncated. Text that is not a number throws here after
// the row is already written, and the starter fields below it keep their old values.
starter._terminalnumber = (int)(Double.parseDouble(mostCurrent._edtnumber.getText()));
starter._terminalname = mostCurrent._edtname.getText();
starter._serveraddress = mostCurrent._edtserver.getText();
starter._serverport = (int)(Double.parseDouble(mostCurrent._edtnumport.getText()));
starter._connecttimeout = (int)(Double.parseDouble(mostCurrent._edttimeout.getText()));
starter._columns = (int)(Double.parseDouble(mostCurrent._edtcolonne.getText()));
starter._rows = (int)(Double.parseDouble(mostCurrent._edtrighe.getText()));
// Sleep schedules the resume and returns at once; state 17 tells the next resume where to
// continue.
Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 17;
return;
case 17:
this.state = -1;
_activity_keypress(KeyCodes.KEYCODE_BACK);
if (true) break;

}
}
}
}
/**
 * _setupprinter returns here at its first Sleep, so the button is enabled again right away while
 * the printer search goes on.
 */
public static String  _button1_click() throws Exception{
mostCurrent._button1.setEnabled(false);
_setupprinter();
mostCurrent._button1.setEnabled(true);
return "";
}
/**
 * Moves an existing label and edit into the panel of _scvimp at the cursor. The label is 24 dip
 * high at _yoffset and the edit is 48 dip high, 26 dip lower. _yoffset then grows by 84 dip: the
 * pair spans 74 dip, which leaves a 10 dip gap. At density 1 with _yoffset 8, the label sits at 8,
 * the edit at 34, and the next row starts at 92. Views that are not initialized are skipped, but
 * the cursor still advances.
 */
public static String  _addlabelededit(LabelWrapper _lbl,String _label,EditTextWrapper _edt) throws Exception{
if (_lbl.IsInitialized()) { 
// A view can have only one parent, so it is detached from the loaded layout before it is added to
// the scroll panel.
_lbl.RemoveView();
mostCurrent._scvimp.getPanel().AddView((android.view.View)(_lbl.getObject()),_xoffset,_yoffset,_contentwidth,Common.DipToCurrent(24));
stileui._stylecaptionlabel(mostCurrent.activityBA,_lbl);
_lbl.setText(BA.ObjectToCharSequence(_label));
_lbl.setVisible(true);
 };
if (_edt.IsInitialized()) { 
_edt.RemoveView();
mostCurrent._scvimp.getPanel().AddView((android.view.View)(_edt.getObject()),_xoffset,(int) (_yoffset+Common.DipToCurrent(26)),_contentwidth,Common.DipToCurrent(48));
stileui._styleedittext(mostCurrent.activityBA,_edt,Gravity.CENTER);
_edt.setVisible(true);
 };
_yoffset = (int) (_yoffset+Common.DipToCurrent(84));
return "";
}
/**
 * Gives every per-instance field a new wrapper that is not yet initialized before activity_create
 * runs; LoadLayout later fills the ones whose names match views in the layout files. The static
 * layout cursor, _busy and _printeraddress are reset for each new instance.
 */
public static String  _globals() throws Exception{
mostCurrent._bluetoothadmin = new Serial.BluetoothAdmin();
mostCurrent._serialport = new Serial();
_busy = false;
_printeraddress = "";
mostCurrent._astreams = new AsyncStreams();
mostCurrent._tw = new File.TextWriterWrapper();
mostCurrent._itemlist = new List();
mostCurrent._spnproduct = new SpinnerWrapper();
mostCurrent._itemlist = new List();
mostCurrent._spnproduct = new SpinnerWrapper();
mostCurrent._edtnumber = new EditTextWrapper();
mostCurrent._edtdate = new EditTextWrapper();
mostCurrent._settingscursor = new SQL.CursorWrapper();
mostCurrent._btnadd = new ButtonWrapper();
mostCurrent._btnupdate = new ButtonWrapper();
mostCurrent._btnexit = new ButtonWrapper();
mostCurrent._edtcoperti = new EditTextWrapper();
mostCurrent._edtimpcoperti = new EditTextWrapper();
mostCurrent._edtname = new EditTextWrapper();
mostCurrent._edtnumport = new EditTextWrapper();
mostCurrent._edtserver = new EditTextWrapper();
mostCurrent._edtverdb = new EditTextWrapper();
mostCurrent._edtservizio = new EditTextWrapper();
mostCurrent._btntestsocket = new ButtonWrapper();
mostCurrent._tgbtn = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._edtrighe = new EditTextWrapper();
mostCurrent._edtcolonne = new EditTextWrapper();
mostCurrent._edttimeout = new EditTextWrapper();
mostCurrent._tgbtordine = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._edtstampante = new EditTextWrapper();
mostCurrent._stampante = new LabelWrapper();
mostCurrent._pnlimpostazioni = new PanelWrapper();
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._tgbaggsala = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._lblmanin = new LabelWrapper();
mostCurrent._lblnumber = new LabelWrapper();
mostCurrent._lbname = new LabelWrapper();
mostCurrent._lblip = new LabelWrapper();
mostCurrent._lblport = new LabelWrapper();
mostCurrent._lbltimeout = new LabelWrapper();
mostCurrent._lblsommap = new LabelWrapper();
mostCurrent._lblordine = new LabelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._lblcoperti = new LabelWrapper();
mostCurrent._lblimpcoperti = new LabelWrapper();
mostCurrent._lblverdb = new LabelWrapper();
mostCurrent._scvimp = new ScrollViewWrapper();
_yoffset = 0;
_xoffset = 0;
_contentwidth = 0;
return "";
}
/**
 * Queries all settings rows and copies each one into the form, so with several rows the last one
 * wins. Columns are read by their position in the SELECT list: 0 numeroterminale, 1 server, 2
 * porta, 3 nometerminale, 4 versionedb, 5 coperto, 6 impcoperto, 7 pservizio, 8 sommaportata, 9
 * timeout, 10 righe, 11 colonne, 12 tipoordine. stampantebt and aggiornasala are read by name.
 */
public static String  _loadsettings() throws Exception{
int _r = 0;
mostCurrent._itemlist.Initialize();
mostCurrent._settingscursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(starter._database.ExecQuery("SELECT numeroterminale , server , porta , nometerminale , versionedb , coperto , impcoperto,pservizio,sommaportata,timeout,righe,colonne,tipoordine,stampantebt,aggiornasala  From impostazioni "))));
{
final int step5 = 1;
// With zero rows the limit is -1, the loop body never runs, and the fields keep whatever the
// layout gave them.
final int limit5 = (int) (mostCurrent._settingscursor.getRowCount()-1);
for (_r = 0; (step5 > 0 && _r <= limit5) || (step5 < 0 && _r >= limit5); _r = ((int)(0 + _r + step5)) ) {
mostCurrent._settingscursor.setPosition(_r);
// When utils._isnullornulltext reports the terminal number as missing, the field shows 0.
if (!utils._isnullornulltext(mostCurrent.activityBA,mostCurrent._settingscursor.GetString2(0))) { 
mostCurrent._edtnumber.setText(BA.ObjectToCharSequence(mostCurrent._settingscursor.GetString2(0)));
 }else {
mostCurrent._edtnumber.setText(BA.ObjectToCharSequence(0));
 };
if (!utils._isnullornulltext(mostCurrent.activityBA,mostCurrent._settingscursor.GetString2(8))) { 
// Only the exact text "0" unchecks the toggle; any other value present, such as "1" or "2", checks
// it, and a missing value unchecks it.
if ((mostCurrent._settingscursor.GetString2(8)).equals(BA.NumberToString(0))) { 
mostCurrent._tgbtn.setChecked(false);
 }else {
mostCurrent._tgbtn.setChecked(true);
 };
 }else {
mostCurrent._tgbtn.setChecked(false);
 };
if (!utils._isnullornulltext(mostCurrent.activityBA,mostCurrent._settingscursor.GetString2(12))) { 
if ((mostCurrent._settingscursor.GetString2(12)).equals(BA.NumberToString(0))) { 
mostCurrent._tgbtordine.setChecked(false);
 }else {
mostCurrent._tgbtordine.setChecked(true);
 };
 }else {
mostCurrent._tgbtordine.setChecked(false);
 };
// aggiornasala is read as an int and turned into text only for the missing-value check; the check
// itself compares the number with 0.
if (!utils._isnullornulltext(mostCurrent.activityBA,BA.NumberToString(mostCurrent._settingscursor.GetInt("aggiornasala")))) { 
if (mostCurrent._settingscursor.GetInt("aggiornasala")==0) { 
mostCurrent._tgbaggsala.setChecked(false);
 }else {
mostCurrent._tgbaggsala.setChecked(true);
 };
 }else {
mostCurrent._tgbaggsala.setChecked(false);
 };
mostCurrent._edtname.setText(BA.ObjectToCharSequence(mostCurrent._settingscursor.GetString2(3)));
mostCurrent._edtstampante.setText(BA.ObjectToCharSequence(mostCurrent._settingscursor.GetString("stampantebt")));
mostCurrent._edtserver.setText(BA.ObjectToCharSequence(mostCurrent._settingscursor.GetString2(1)));
mostCurrent._edtnumport.setText(BA.ObjectToCharSequence(mostCurrent._settingscursor.GetString2(2)));
mostCurrent._edttimeout.setText(BA.ObjectToCharSequence(mostCurrent._settingscursor.GetString2(9)));
mostCurrent._edtrighe.setText(BA.ObjectToCharSequence(mostCurrent._settingscursor.GetString2(10)));
mostCurrent._edtcolonne.setText(BA.ObjectToCharSequence(mostCurrent._settingscursor.GetString2(11)));
mostCurrent._edtcoperti.setText(BA.ObjectToCharSequence(mostCurrent._settingscursor.GetString2(5)));
// Amounts are parsed as doubles and shown with at least one integer digit and at most two
// decimals, so "3.456" shows as 3.46. Text that is not a number throws here.
mostCurrent._edtimpcoperti.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(mostCurrent._settingscursor.GetString2(6)),1,2)));
mostCurrent._edtservizio.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(mostCurrent._settingscursor.GetString2(7)),1,2)));
mostCurrent._edtverdb.setText(BA.ObjectToCharSequence(mostCurrent._settingscursor.GetString2(4)));
 }
};
return "";
}
public static String  _prepareedit() throws Exception{
return "";
}
public static String  _clearfields() throws Exception{
return "";
}
/**
 * Puts the label on the left at the cursor, 48 dip high and 96 dip narrower than the column, and
 * the toggle flush right, 84 dip wide, 38 dip high and 6 dip lower. With _contentwidth 376 and
 * _xoffset 12, the label spans 12 to 292 and the toggle 304 to 388. _yoffset then grows by 54 dip.
 */
public static String  _addlabeledtoggle(LabelWrapper _lbl,String _label,CompoundButtonWrapper.ToggleButtonWrapper _tgb) throws Exception{
if (_lbl.IsInitialized()) { 
_lbl.RemoveView();
mostCurrent._scvimp.getPanel().AddView((android.view.View)(_lbl.getObject()),_xoffset,_yoffset,(int) (_contentwidth-Common.DipToCurrent(96)),Common.DipToCurrent(48));
_lbl.setText(BA.ObjectToCharSequence(_label));
_lbl.setColor(Colors.Transparent);
_lbl.setTextColor(Colors.White);
_lbl.setTextSize(16.0F);
_lbl.setTypeface(TypefaceWrapper.DEFAULT);
_lbl.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_lbl.setPadding(new int[]{Common.DipToCurrent(4),0,0,0});
_lbl.setVisible(true);
 };
if (_tgb.IsInitialized()) { 
_tgb.RemoveView();
mostCurrent._scvimp.getPanel().AddView((android.view.View)(_tgb.getObject()),(int) (_xoffset+_contentwidth-Common.DipToCurrent(84)),(int) (_yoffset+Common.DipToCurrent(6)),Common.DipToCurrent(84),Common.DipToCurrent(38));
stileui._styletogglebutton(mostCurrent.activityBA,_tgb);
_tgb.setVisible(true);
 };
_yoffset = (int) (_yoffset+Common.DipToCurrent(54));
return "";
}
/**
 * Runs once per process, so _testsocket outlives any single instance of the screen.
 */
public static String  _process_globals() throws Exception{
_testsocket = new SocketWrapper();
return "";
}
public static void  _setupprinter() throws Exception{
// Runs up to the first Sleep and then returns to the caller; the search continues on later
// resumes.
ResumableSub_SetUpPrinter rsub = new ResumableSub_SetUpPrinter(null);
rsub.resume(processBA, null);
}
/**
 * Initializes the Bluetooth admin and serial port and waits a second. It then lists the names of
 * paired devices (the map keys), waits again and chooses a printer. With no devices it shows an
 * error and closes the screen, with exactly one it takes that device, and with several it offers a
 * list. The chosen device's map value goes into edtstampante and the port connects to it. Events
 * use the BlueTooth and Printer2 prefixes.
 */
public static class ResumableSub_SetUpPrinter extends BA.ResumableSub {
public ResumableSub_SetUpPrinter(it.elvelin.smartfood.editimpostazioni parent) {
this.parent = parent;
}
it.elvelin.smartfood.editimpostazioni parent;
Map _paireddevices = null;
List _l = null;
int _i = 0;
int _res = 0;
int step8;
int limit8;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
mostCurrent._bluetoothadmin.Initialize(processBA,"BlueTooth");
mostCurrent._serialport.Initialize("Printer2");
Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 27;
return;
case 27:
this.state = 1;
_paireddevices = new Map();
// The returned map is keyed by the name shown to the user; its value is the address that gets
// stored and connected to.
_paireddevices = mostCurrent._serialport.GetPairedDevices();
_l = new List();
_l.Initialize();
if (true) break;

case 1:
this.state = 4;
// States 1, 28, 29 and 3 form a counted loop: state 28 tests the bound, state 3 adds one key and
// state 29 steps the index. An empty map gives limit -1, so the loop ends at once and _l stays
// empty.
step8 = 1;
limit8 = (int) (_paireddevices.getSize()-1);
_i = 0 ;
this.state = 28;
if (true) break;

case 28:
this.state = 4;
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 3;
if (true) break;

case 29:
this.state = 28;
_i = ((int)(0 + _i + step8)) ;
if (true) break;

case 3:
this.state = 29;
_l.Add(_paireddevices.GetKeyAt(_i));
 if (true) break;

case 4:
this.state = 5;
Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 30;
return;
case 30:
this.state = 5;
_printeraddress = "";
 if (true) break;

case 5:
this.state = 26;
// An empty list leads to the error message and closes the settings screen.
if (_l.getSize()==0) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 26;
Common.Msgbox(BA.ObjectToCharSequence("No Paired Printers Found. Please verify required printer is paired and try again"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 25;
// An empty address leads to picking a device; an address already set is simply reconnected in
// state 24.
if (_printeraddress.trim().equals("")) { 
this.state = 12;
}else {
this.state = 24;
}if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 22;
// With one paired device no list is shown; that device is taken directly.
if (_l.getSize()==1) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 22;
mostCurrent._serialport.Disconnect();
_printeraddress = BA.ObjectToString(_paireddevices.Get(_l.Get(0)));
mostCurrent._edtstampante.setText(BA.ObjectToCharSequence(_printeraddress));
mostCurrent._serialport.Connect(processBA,_printeraddress);
 if (true) break;

case 17:
this.state = 18;
_res = 0;
// InputList returns the chosen index, or DialogResponse.CANCEL when the dialog is dismissed.
_res = Common.InputList(_l,BA.ObjectToCharSequence("Scegli la stampante"),-1,mostCurrent.activityBA);
 if (true) break;

case 18:
this.state = 21;
if (_res!=DialogResponse.CANCEL) { 
this.state = 20;
}
 if (true) break;

case 20:
this.state = 21;
mostCurrent._serialport.Disconnect();
// The chosen index picks a name from _l, and that name is looked up in the map to get the address.
_printeraddress = BA.ObjectToString(_paireddevices.Get(_l.Get(_res)));
mostCurrent._edtstampante.setText(BA.ObjectToCharSequence(_printeraddress));
mostCurrent._serialport.Connect(processBA,_printeraddress);
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = 25;
 if (true) break;

case 24:
this.state = 25;
// Disconnecting first means the port holds only one connection, even when connecting again to the
// same address.
mostCurrent._serialport.Disconnect();
mostCurrent._serialport.Connect(processBA,_printeraddress);
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = -1;
if (true) break;

}
}
}
}
/**
 * Adds a new 36 dip header at the cursor with a rounded background that has a 6 dip radius and no
 * border, then advances _yoffset by 44 dip, which leaves an 8 dip gap below.
 */
public static String  _addsectionheader(int _codice,String _titolo) throws Exception{
LabelWrapper _header = null;
ColorDrawable _bg = null;
_header = new LabelWrapper();
_header.Initialize(mostCurrent.activityBA,"");
mostCurrent._scvimp.getPanel().AddView((android.view.View)(_header.getObject()),_xoffset,_yoffset,_contentwidth,Common.DipToCurrent(36));
stileui._stylesectiontitle(mostCurrent.activityBA,_header,_codice,_titolo);
_bg = new ColorDrawable();
_bg.Initialize2(stileui._col_sezione,Common.DipToCurrent(6),0,Colors.Transparent);
_header.setBackground((android.graphics.drawable.Drawable)(_bg.getObject()));
_yoffset = (int) (_yoffset+Common.DipToCurrent(44));
return "";
}
/**
 * Shows the outcome in a toast and closes the socket in both cases, so the test never keeps a
 * connection open.
 */
public static String  _socket3_connected(boolean _success) throws Exception{
if (!_success) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("CONNESSIONE SERVER FALLITA !!!!!!!"),false);
_testsocket.Close();
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("CONNESSIONE SERVER OK"),false);
_testsocket.Close();
 };
return "";
}
/**
 * Lays out the screen in code: a 56 dip title at the top, a scroll area in the middle and a 66 dip
 * button bar at the bottom. The content column is min(width minus 24 dip, 600 dip), centered. At
 * 400 dip wide the column is 376 wide at offset 12; at 1000 dip it is 600 wide at offset 200.
 * Sections and rows are then stacked with the _add helpers.
 */
public static String  _buildlayout() throws Exception{
int _cw = 0;
int _ch = 0;
int _bot_h = 0;
_cw = (int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
_ch = (int) (Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
_bot_h = Common.DipToCurrent(66);
stileui._styleactivitybackground(mostCurrent.activityBA,mostCurrent._activity);
if (mostCurrent._lblmanin.IsInitialized()) { 
mostCurrent._lblmanin.RemoveView();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblmanin.getObject()),0,0,_cw,Common.DipToCurrent(56));
 };
stileui._placeheaderbar(mostCurrent.activityBA,mostCurrent._lblmanin,stileui._ico_settings,"IMPOSTAZIONI",_cw);
// _scvimp is created in code rather than loaded from a layout; its inner height starts at 0 and is
// set once every row is placed.
mostCurrent._scvimp.Initialize(mostCurrent.activityBA,0);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvimp.getObject()),0,Common.DipToCurrent(56),_cw,(int) (_ch-Common.DipToCurrent(56)-_bot_h));
mostCurrent._scvimp.setColor(Colors.Transparent);
_contentwidth = (int) (Common.Min((double) (_cw-Common.DipToCurrent(24)),Common.DipToCurrent(600)));
// Division by 2 is done in double and then truncated by the cast, so a leftover of 25 gives an
// offset of 12.
_xoffset = (int) ((_cw-_contentwidth)/(double)2);
_yoffset = Common.DipToCurrent(8);
_addsectionheader(stileui._ico_dns,"CONNESSIONE AL SERVER");
_addlabelededit(mostCurrent._lblnumber,"NUMERO TERMINALE",mostCurrent._edtnumber);
_addlabelededit(mostCurrent._lbname,"NOME TERMINALE",mostCurrent._edtname);
_addlabelededit(mostCurrent._lblip,"IP SERVER",mostCurrent._edtserver);
_addlabelededit(mostCurrent._lblport,"PORTA",mostCurrent._edtnumport);
_addlabelededit(mostCurrent._lbltimeout,"ATTESA CONNESSIONE (1000 = 1 SEC)",mostCurrent._edttimeout);
_addsectionheader(stileui._ico_receipt,"COMANDE E PIANTA TAVOLI");
_addlabeledtoggle(mostCurrent._lblsommap,"Non sommare portate uguali",mostCurrent._tgbtn);
_addlabeledtoggle(mostCurrent._lblordine,"Portate in ordine alfabetico",mostCurrent._tgbtordine);
_addlabeledtoggle(mostCurrent._label1,"Aggiorna sala dopo ogni comanda",mostCurrent._tgbaggsala);
_addsectionheader(stileui._ico_people,"COPERTI");
_addlabelededit(mostCurrent._lblcoperti,"DESCRIZIONE COPERTO",mostCurrent._edtcoperti);
_addlabelededit(mostCurrent._lblimpcoperti,"IMPORTO COPERTO",mostCurrent._edtimpcoperti);
_addsectionheader(stileui._ico_print,"STAMPANTE BLUETOOTH");
_addlabelededit(mostCurrent._stampante,"STAMPANTE (INDIRIZZO MAC)",mostCurrent._edtstampante);
_addbutton(mostCurrent._button1,stileui._ico_search,"RICERCA STAMPANTE BT",stileui._col_neutro);
_addsectionheader(stileui._ico_info,"SISTEMA");
_addlabelededit(mostCurrent._lblverdb,"VERSIONE DATABASE",mostCurrent._edtverdb);
// The inner panel height is the final cursor plus 16 dip, so the last row keeps a margin when
// scrolled to the bottom.
mostCurrent._scvimp.getPanel().setHeight((int) (_yoffset+Common.DipToCurrent(16)));
// scrollview1 is hidden because its visible views have been moved into _scvimp.
mostCurrent._scrollview1.setVisible(false);
stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnexit,stileui._ico_close,"CHIUDI",stileui._col_rosso);
stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btntestsocket,stileui._ico_wifi,"TEST SERVER",stileui._col_blu);
stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnupdate,stileui._ico_save,"SALVA",stileui._col_verde);
// The bottom row holds close, server test and save in that order, 4 dip from each side, starting
// 64 dip above the bottom and 62 dip high.
stileui._distributehorizontally(mostCurrent.activityBA,Common.ArrayToList(new Object[]{(Object)(mostCurrent._btnexit.getObject()),(Object)(mostCurrent._btntestsocket.getObject()),(Object)(mostCurrent._btnupdate.getObject())}),Common.DipToCurrent(4),(int) (_ch-Common.DipToCurrent(64)),(int) (_cw-Common.DipToCurrent(8)),Common.DipToCurrent(62));
return "";
}
/**
 * Unlike the other helpers, it returns without advancing the cursor when the button is not
 * initialized. Otherwise it places the button 52 dip high across the column and advances _yoffset
 * by 62 dip.
 */
public static String  _addbutton(ButtonWrapper _btn,int _codice,String _testo,int _colore) throws Exception{
if (!_btn.IsInitialized()) { 
return "";};
_btn.RemoveView();
mostCurrent._scvimp.getPanel().AddView((android.view.View)(_btn.getObject()),_xoffset,_yoffset,_contentwidth,Common.DipToCurrent(52));
stileui._styleiconbuttonwithlabel(mostCurrent.activityBA,_btn,_codice,_testo,_colore);
_btn.setVisible(true);
_yoffset = (int) (_yoffset+Common.DipToCurrent(62));
return "";
}
}
