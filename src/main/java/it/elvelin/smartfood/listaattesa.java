/*
 * Displays a waiting list of clients fetched over TCP and lets the user refresh it, add an entry
 * or open one for editing. Android lifecycle callbacks are bridged to the BA event system:
 * onCreate waits until WaitForLayout sees a measured layout, and afterFirstLayout then raises
 * activity_create and activity_resume. _activity_resume picks a request from _starter._pendingaction.
 * _sendwait opens _socket, _socket1_connected writes _starter._command, and _astreams_newdata
 * parses the reply into the static _tablerows grid, which _populatelist turns into rows. A
 * 30-second timer repeats the plain list request, and a long click on a row copies it into
 * _starter fields before starting clientelista.
 */
package it.elvelin.smartfood;

import ADR.stringdemo.stringfunctions;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is meant to be live at a time. mostCurrent points at it, and the static fields
 * (processBA, _tablerows, _socket, _streams, _refreshtimer) outlive any single instance. The
 * per-instance view wrappers are created by _globals on whichever instance mostCurrent holds.
 */
public class listaattesa extends Activity implements B4AActivity{
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing, so that a later onCreate can finish the
     * stale instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the BA marked as running and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * The instance that events and the static Sub methods act on. It is set in onCreate and
     * onResume, and cleared in onPause unless dontPause is set. Every static method below
     * dereferences it, so they must run while an instance is current.
     */
    public static listaattesa mostCurrent;
    /**
     * Cached results of subExists for the key handlers. They stay null until the first key event,
     * so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Process-wide BA created by the first onCreate and reused by later instances. It holds the
	 * subs loaded from this class and raises every event.
	 */
	public static BA processBA;
    BA activityBA;
    BALayout layout;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Becomes true once WaitForLayout has seen a non-zero width, which stops further polling. It
     * is reset to false on every onCreate.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised in this process, and passed to that
     * handler as its first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    /**
     * Creates the process BA once, finishes any earlier paused instance, applies the no-title and
     * full-screen window settings, then installs an empty BALayout and waits for it to be
     * measured. The BA stays marked as paused until afterFirstLayout runs, so no resume event
     * reaches the handlers before the views exist.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout and the static Sub methods see this
        // instance.
        mostCurrent = this;
		if (processBA == null) 
		{		
			processBA = new BA(this.getApplicationContext(), null, null, "it.elvelin.smartfood", "it.elvelin.smartfood.listaattesa");
			
			// Registers the event subs of this class with the new BA. Because processBA is static,
			// this happens only once per process.
			processBA.loadHtSubs(this.getClass());
	        // Stored globally so that dip conversions use the current screen density.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check against this skips the current object; only a different instance that is
			// still referenced gets finished.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (listaattesa).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout clears the flag; the oncreate hook then runs with
        // the window not yet configured.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView, which is why both settings are
        // applied ahead of it below.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
        // Clears the link from the shared BA to an activity BA until afterFirstLayout installs a
        // new weak reference for this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The runnable is posted here only when startFromActivity returns true; otherwise wl is
        // only handed to the starter helper through that call.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
	        BA.handler.postDelayed(wl, 5);
        
	}
	/**
	 * Polls every 5 ms on the main handler until the layout has a width, then freezes its measured
	 * size into the layout params and calls afterFirstLayout once. It returns quietly when layout
	 * has already completed or when no instance is current, for example after onPause cleared
	 * mostCurrent.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
               
			// A width of 0 means the view has not been laid out yet, so the runnable reposts
			// itself instead of blocking.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width gives later percentage and dip layout fixed
			// pixel sizes to work against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and ActivityWrapper, runs the process globals and then the activity
	 * globals, and raises activity_create followed directly by activity_resume. It returns early
	 * if another instance became current while layout was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "it.elvelin.smartfood", "it.elvelin.smartfood.listaattesa");
        
        // A weak reference, so the shared process BA does not keep this activity alive after it is
        // destroyed.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The shared lastId counter is reset before any view of this activity is wrapped.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process, CREATE is raised with the objects the
        // shell needs, and the activity wrapper is then rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "it.elvelin.smartfood.listaattesa", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
            
        }
        // Process globals run first, then _globals through initializeGlobals. This way the view
        // wrappers and _tablerows exist before activity_create loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (listaattesa) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so only the first create in the process reports true.
		isFirst = false;
		// activity_create may have made another instance current; if so, this one does not mark
		// itself resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listaattesa) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above; any failure is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
	/**
	 * Collects menu items in order. The list starts null until the first add, and the items become
	 * real menu entries only when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when activity_actionbarhomeclick exists and lets an
	 * oncreateoptionsmenu hook take over. Otherwise it adds each collected item with its icon and
	 * click listener. It returns false when no items were collected, so no menu is shown.
	 */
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
				        // The constant 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, requested only for
				        // items flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so the raised event is the lower-case name
			// followed by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The action bar home button, id android.R.id.home, is routed to activity_actionbarhomeclick.
  * Every other item falls to the default handling, because the added items carry their own click
  * listeners.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true so the menu is shown, after the hook has had a chance to change it.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Each menu entry gets its own listener holding the lowercased event name. The click is raised
	 * from the UI thread with the item title as sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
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
		return listaattesa.class;
	}
    /**
     * Runs activity_keypress either directly or later through the handler. runDirectly returns
     * true when the handler returns true or null. When the handler returns false for the back key,
     * the activity is finished anyway; for other keys, false lets the system handle the key.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
	     }
        public boolean runDirectly(int kc) {
        	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
        	if (res == null || res.booleanValue() == true) {
        		return true;
        	}else if (kc == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
        	return false;
        }
    }
	/**
	 * A hook returning true consumes the key. When activity_keypress exists, the back key on API
	 * 18 and above is posted to the handler and reported as consumed at once, so the event code
	 * runs after onKeyDown has returned. Other keys run synchronously and fall through only when
	 * the handler declines; here _activity_keypress returns false for every key but back.
	 */
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern for key release, using activity_keyup, which is looked up once and cached.
	 * Without that sub the key goes to the default handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res.booleanValue() == true)
				return true;		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Replaces the stored intent so that later getIntent calls see the newest one.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing until afterFirstLayout has built _activity, and nothing for an instance that is
     * no longer current. Otherwise open message boxes are dismissed, and activity_pause receives
     * the finishing flag as its userclosed argument. Unless dontPause is set, the BA is then
     * marked paused and mostCurrent is cleared.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (listaattesa) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (listaattesa) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a non-finishing activity is remembered, so that a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any destroy clears the stored previous instance, whichever instance it was.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again and posts a ResumeMessage instead of raising
     * activity_resume inline, so the event runs after the framework has finished onResume.
     */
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
      * Raises activity_resume from a handler message. It holds its activity weakly and does
      * nothing if, by the time it runs, mostCurrent is null or is another instance, for example
      * after an onPause that arrived before the message.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			 listaattesa mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (listaattesa) Resume **");
		    // The current-instance check is repeated just before the event is raised.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Results go to the BA first so pending result callbacks run. The hook then receives only the
     * request and result codes, not the data intent.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
	/**
	 * Raises one activity_permissionresult per permission. A grant result of 0 is
	 * PackageManager.PERMISSION_GRANTED, so the second value is true only for granted permissions.
	 * permissions and grantResults are read at the same index, so they must have equal length.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
                
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _itemlist = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnproduct = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtnumber = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtdate = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnupdate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnexit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtcoperti = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtimpcoperti = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtnumport = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtserver = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtverdb = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtservizio = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spigruppi = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
/**
 * The four view arrays are sized 1000 by _globals. _populatelist fills them from index 1 upward,
 * so index 0 is never attached to the screen.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _rowpanels = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _namelabels = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _qtylabels = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _labeltable = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselected = null;
public editbox._cinputbox _inputbox = null;
public anywheresoftware.b4a.objects.ButtonWrapper _inputbutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmezzaporzione = null;
public anywheresoftware.b4a.objects.ButtonWrapper _selectbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _copybutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvariazioni = null;
public anywheresoftware.b4a.objects.ButtonWrapper _removebutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncoperti = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltavolo = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spiuscite = null;
public anywheresoftware.b4a.objects.ButtonWrapper _exitbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnelcomanda = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninviacomanda = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblattesa = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
/**
 * Shared across instances. It is re-initialized on every resume with a 30-second interval and the
 * event prefix SDTime.
 */
public static anywheresoftware.b4a.objects.Timer _refreshtimer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnchiudi = null;
/**
 * One socket and one AsyncStreams pair serve every request. Each request re-initializes the
 * socket, and each successful connect closes the old streams and initializes new ones.
 */
public static anywheresoftware.b4a.objects.SocketWrapper _socket = null;
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _streams = null;
public static int _counter = 0;
/**
 * Rows received from the server, filled from index 0 upward, each with the five columns set up in
 * _globals.
 */
public static String[][] _tablerows;
public anywheresoftware.b4a.objects.LabelWrapper _lblint1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblint2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblint3 = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public it.elvelin.smartfood.main _main = null;
public it.elvelin.smartfood.portate _portate = null;
public it.elvelin.smartfood.utils _utils = null;
public it.elvelin.smartfood.portata _portata = null;
public it.elvelin.smartfood.socket _socket1 = null;
public it.elvelin.smartfood.starter _starter = null;
public it.elvelin.smartfood.editimpostazioni _editimpostazioni = null;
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
 * Calls main.initializeProcessGlobals through reflection; any failure is wrapped in an unchecked
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
	try {
		// process globals of all modules are initialized by the main module
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
/**
 * Runs once per instance after layout. The wake state keeps the device awake until the back key
 * releases it in _activity_keypress, or the activity closes in _activity_pause. Setting the state
 * to INIZIO makes the _activity_resume that follows send the initial list request.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.LoadLayout("listaattesa",mostCurrent.activityBA);
_initlayout();
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Lista Attesa"));
mostCurrent._starter._pendingaction /*String*/  = "INIZIO";
return "";
}
/**
 * Back releases the wake state and finishes the activity, returning true so the key is consumed.
 * Any other key returns false and reaches the default handling through HandleKeyDelayed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._wakestate.ReleaseKeepAlive();
mostCurrent._activity.Finish();
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._wakestate.ReleaseKeepAlive();};
return "";
}
/**
 * Sends at most one request, chosen by _starter._pendingaction; the three values are distinct, so only one
 * branch can match. The state is cleared afterwards, so a later resume without a new state sends
 * nothing until the timer fires. The timer is re-initialized each time, which restarts its 30000
 * ms countdown.
 */
public static String  _activity_resume() throws Exception{
if ((mostCurrent._starter._pendingaction /*String*/ ).equals("INIZIO")) { 
_sendrequest();
 };
if ((mostCurrent._starter._pendingaction /*String*/ ).equals("AGGLISTA")) { 
_sendagglista();
 };
if ((mostCurrent._starter._pendingaction /*String*/ ).equals("ELILISTA")) { 
_sendelilista();
 };
mostCurrent._starter._pendingaction /*String*/  = "";
_refreshtimer.Initialize(processBA,"SDTime",30000L);
_refreshtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rebuilds the rows of the scroll view from _tablerows. Each row is a transparent panel with three
 * rounded labels: the cell under the PERS. header, the name and time cell taking the remaining
 * width, and the table cell, which is highlighted when a table is set. _starter._rowcount ends as
 * the number of drawn rows, which _sendagglista uses as its scan limit.
 */
public static String  _populatelist() throws Exception{
stringfunctions _stringobj = null;
int _finalrowheight = 0;
int _rowgap = 0;
int _finalscrollwidth = 0;
int _namewidth = 0;
int _qtywidth = 0;
int _namelabelwidth = 0;
int _itemcounter = 0;
int _j = 0;
_stringobj = new stringfunctions();
_stringobj._vv5(processBA);
// All sizes are in dip converted to pixels. For example, at density 1 with a 360 px scroll view
// the usable width is 360 - 12 = 348, and the name cell gets 348 - 56 - 72 - 2*3 = 214.
_finalrowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(54);
_rowgap = anywheresoftware.b4a.keywords.Common.DipToCurrent(3);
_finalscrollwidth = mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(6+6);
_namewidth = anywheresoftware.b4a.keywords.Common.DipToCurrent(56);
_qtywidth = anywheresoftware.b4a.keywords.Common.DipToCurrent(72);
_namelabelwidth = _finalscrollwidth-_namewidth-_qtywidth-(_rowgap*2);
// Old rows are removed first, so repeated calls redraw the whole list instead of appending to it.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
mostCurrent._starter._rowcount /*int*/  = 0;
_itemcounter = 0;
{
final int step26 = 1;
final int limit26 = 999;
// Scans at most all 1000 rows of _tablerows, so rows must be packed from index 0 with no gaps.
for (_j = 0 ; (step26 > 0 && _j <= limit26) || (step26 < 0 && _j >= limit26); _j = ((int)(0 + _j + step26)) ) {
// the first empty row ends the list
if ((_tablerows[_j][0]).equals("")) { 
 if (true) break;
 };
// The counter is incremented before use, so views are built from array index 1 while _tablerows is
// read from index 0.
_itemcounter = (int) (_itemcounter+1);
mostCurrent._rowpanels[_itemcounter].Initialize(mostCurrent.activityBA,"pntable");
mostCurrent._rowpanels[_itemcounter].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._rowpanels[_itemcounter].setTag(_itemcounter);
mostCurrent._namelabels[_itemcounter].Initialize(mostCurrent.activityBA,"lbnome");
mostCurrent._namelabels[_itemcounter].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._namelabels[_itemcounter].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._namelabels[_itemcounter].setTextSize(17.0F);
mostCurrent._namelabels[_itemcounter].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._namelabels[_itemcounter].setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(12),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(6),0});
// The label shows the name, three spaces and the time column. An empty time is replaced only after
// this text is set, so the default 00:00:00 reaches the tag and _tablerows but not the visible
// text.
mostCurrent._namelabels[_itemcounter].setText(BA.ObjectToCharSequence(_tablerows[_j][1]+"   "+_tablerows[_j][3]));
if ((_tablerows[_j][3]).equals("")) { 
_tablerows[_j][3] = "00:00:00";
 };
// tag: row index, order number, client name, order time
mostCurrent._namelabels[_itemcounter].setTag(BA.NumberToString(_itemcounter)+"."+_tablerows[_j][0]+"."+_tablerows[_j][1]+"."+_tablerows[_j][3]);
mostCurrent._stileui._setrippleroundrect(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._namelabels[_itemcounter].getObject()))),mostCurrent._stileui._col_scheda,anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),mostCurrent._stileui._col_bordo);
mostCurrent._qtylabels[_itemcounter].Initialize(mostCurrent.activityBA,"lbqta");
mostCurrent._qtylabels[_itemcounter].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._qtylabels[_itemcounter].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._qtylabels[_itemcounter].setTextSize(20.0F);
mostCurrent._qtylabels[_itemcounter].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._qtylabels[_itemcounter].setText(BA.ObjectToCharSequence(_tablerows[_j][2]));
mostCurrent._qtylabels[_itemcounter].setTag(BA.NumberToString(_itemcounter)+"."+_tablerows[_j][0]);
mostCurrent._stileui._setrippleroundrect(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._qtylabels[_itemcounter].getObject()))),mostCurrent._stileui._col_neutro,anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._labeltable[_itemcounter].Initialize(mostCurrent.activityBA,"lbusc");
mostCurrent._labeltable[_itemcounter].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._labeltable[_itemcounter].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labeltable[_itemcounter].setTextSize(18.0F);
mostCurrent._labeltable[_itemcounter].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Whether the cell text stays empty is decided by _vvvv7 applied to the table column; otherwise
// the raw column value is shown.
if (_stringobj._vvvv7(_tablerows[_j][4]).equals("")) { 
mostCurrent._labeltable[_itemcounter].setText(BA.ObjectToCharSequence(""));
 }else {
mostCurrent._labeltable[_itemcounter].setText(BA.ObjectToCharSequence(_tablerows[_j][4]));
 };
mostCurrent._labeltable[_itemcounter].setTag(BA.NumberToString(_itemcounter)+"."+_tablerows[_j][0]);
// rows with an assigned table are highlighted
if ((_tablerows[_j][4]).equals("") == false) { 
mostCurrent._stileui._setrippleroundrect(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._labeltable[_itemcounter].getObject()))),mostCurrent._stileui._col_arancio,anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 }else {
mostCurrent._stileui._setrippleroundrect(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._labeltable[_itemcounter].getObject()))),mostCurrent._stileui._col_scheda,anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),mostCurrent._stileui._col_bordo_sel);
 };
// Cells sit side by side: the quantity cell at x 0, the name cell at 56 + 3 dip, and the table
// cell after the name plus another 3 dip gap, all at the full row height of 54 dip.
mostCurrent._rowpanels[_itemcounter].AddView((android.view.View)(mostCurrent._qtylabels[_itemcounter].getObject()),0,0,_namewidth,_finalrowheight);
mostCurrent._rowpanels[_itemcounter].AddView((android.view.View)(mostCurrent._namelabels[_itemcounter].getObject()),_namewidth+_rowgap,0,_namelabelwidth,_finalrowheight);
mostCurrent._rowpanels[_itemcounter].AddView((android.view.View)(mostCurrent._labeltable[_itemcounter].getObject()),_namewidth+_rowgap+_namelabelwidth+_rowgap,0,_qtywidth,_finalrowheight);
// Row n is placed at y = 3 + (n - 1) * (54 + 3) dip, so row 1 starts at 3 and row 2 at 60, inset 6
// dip from the left.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._rowpanels[_itemcounter].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(6),_rowgap+((_itemcounter-1)*(_finalrowheight+_rowgap)),_finalscrollwidth,_finalrowheight);
 }
};
mostCurrent._starter._rowcount /*int*/  = _itemcounter;
// The panel height leaves 50 dip of space under the last row; for example, 4 rows give 3 + 4 * 57
// + 50 = 281 dip.
mostCurrent._scrollview1.getPanel().setHeight((int) (_rowgap+_itemcounter*(_finalrowheight+_rowgap)+anywheresoftware.b4a.keywords.Common.DipToCurrent(50)));
return "";
}
/**
 * Sends an add or update request for the waiting entry described by the _starter fields. If a
 * table is chosen and another listed order already holds it, the user is asked whether to go
 * ahead. A request is sent only when there is no conflict or the answer is positive.
 */
public static String  _sendagglista() throws Exception{
int _itemcounter = 0;
String _tableorder = "";
int _answer = 0;
_itemcounter = 0;
_tableorder = "";
_answer = 0;
// Defaults to sending, so an entry without a table filter skips the conflict scan entirely.
_answer = 1;
if ((mostCurrent._starter._tablefilter /*String*/ ).equals("") == false) { 
_answer = 1;
{
final int step5 = 1;
// Scans the rows drawn by the last _populatelist. A rowcount of 0 gives a limit of -1, and the
// loop body never runs.
final int limit5 = (int) (mostCurrent._starter._rowcount /*int*/ -1);
for (_itemcounter = 0 ; (step5 > 0 && _itemcounter <= limit5) || (step5 < 0 && _itemcounter >= limit5); _itemcounter = ((int)(0 + _itemcounter + step5)) ) {
// the table is already assigned to another waiting client
if ((_tablerows[_itemcounter][4]).equals(mostCurrent._starter._tablefilter /*String*/ )) { 
// A row with the same table and the same order number is the entry being edited, not a conflict.
if ((_tablerows[_itemcounter][0]).equals(BA.NumberToString(mostCurrent._starter._ordernumber /*long*/ ))==false) { 
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Tavolo già assegnato in lista al cliente "+_tablerows[_itemcounter][1]+"! ANNULLI ASSOC ?"),BA.ObjectToCharSequence("ASSEGNA TAVOLO"),"Si","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_answer = 1;
 }else {
_answer = 0;
 };
// Pushing the counter past the limit ends the scan at the first conflict, so only one dialog is
// shown.
_itemcounter = (int) (mostCurrent._starter._rowcount /*int*/ +2);
 };
 };
}
};
 };
if (_answer==1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("29895957",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("29895958",anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),2,0)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),2,0)+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),0);
// New entries get the current time as HH:MM with two-digit padding, so 9:05 becomes 09:05.
_tableorder = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),2,0)+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),2,0);
// an existing order keeps its original time
if (mostCurrent._starter._ordernumber /*long*/ !=0) { 
_tableorder = mostCurrent._starter._ordertime /*String*/ ;
 };
// Fields are joined with dots and ended by the character with code 126. For example, order 12,
// client Rossi, 4 people, table 7 and time 20:15 give ALIS12.Rossi.4.7.20:15 followed by that
// character. An order number of 0, as set by _btnadd_click, marks a new entry.
mostCurrent._starter._command /*String*/  = "ALIS"+BA.NumberToString(mostCurrent._starter._ordernumber /*long*/ )+"."+mostCurrent._starter._clientname /*String*/ +"."+BA.NumberToString(mostCurrent._starter._quantity /*int*/ )+"."+mostCurrent._starter._tablefilter /*String*/ +"."+_tableorder+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(126));
_sendwait();
 };
return "";
}
/**
 * Shows the message of the last exception as a short toast, closes the streams and socket and
 * hides the wait label.
 */
public static String  _astreams_error() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.False);
if (_streams.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_streams.Close();};
if (_socket.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
_socket.Close();};
mostCurrent._lblattesa.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Handles a reply from the server, decoded as UTF-8. The reply is compared, through _vvv5, against
 * OK, WAITER and WAIREA using independent checks. Each matching branch closes the streams and
 * socket and hides the wait label; WAIREA also refills _tablerows and redraws the list.
 */
public static String  _astreams_newdata(byte[] _buffer) throws Exception{
stringfunctions _stringobj = null;
String _serverresponse = "";
String _answer = "";
int _totalrow = 0;
int _elementi = 0;
int _columns = 0;
String[] _rowarray = null;
int _j = 0;
int _itemcounter = 0;
String _temporder = "";
String[] _arrtemp = null;
_stringobj = new stringfunctions();
_stringobj._vv5(processBA);
_serverresponse = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,_buffer.length,"UTF8");
anywheresoftware.b4a.keywords.Common.LogImpl("210158097",anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,_buffer.length,"UTF8"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("210158099","Received: "+_serverresponse+" from the server",0);
// "OK": the server accepted the update, request the list again
if (_stringobj._vvv5(_serverresponse,1,2).equals("OK")) { 
if (_streams.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_streams.Close();};
if (_socket.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
_socket.Close();};
mostCurrent._lblattesa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblattesa.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_socket.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
_socket.Close();
 };
// The 80 ms pause keeps UI events flowing while the old connection shuts down. A fresh WAIT
// request then follows, so the list shows the server's current state.
_waitmillis(80);
_sendrequest();
 };
// "WAITER": a message from the server
if (_stringobj._vvv5(_serverresponse,1,6).equals("WAITER")) { 
// The text taken through _vvv5 from position 7 onward is shown as a toast.
_answer = _stringobj._vvv5(_serverresponse,7,(int) (_stringobj._vvv1(_serverresponse)-7));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_answer),anywheresoftware.b4a.keywords.Common.False);
// LISTA VUOTA clears the rows on screen, _tablerows and _starter._rowcount.
if ((_answer).equals("LISTA VUOTA")) { 
mostCurrent._scrollview1.getPanel().RemoveAllViews();
for (String[] _row : _tablerows) java.util.Arrays.fill(_row,"");
mostCurrent._starter._rowcount /*int*/  = 0;
 };
if (_streams.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_streams.Close();};
if (_socket.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
_socket.Close();};
mostCurrent._lblattesa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblattesa.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_socket.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
_socket.Close();
 };
 };
// "WAIREA": row count, column count and the "|"-separated list data
if (_stringobj._vvv5(_serverresponse,1,6).equals("WAIREA")) { 
// The values come from fixed positions: _vvv5 at 7 with 6 for the row count, at 14 with 4 for the
// column count, and the data from position 19. Double.parseDouble throws if those positions do not
// hold numbers.
_answer = _stringobj._vvv5(_serverresponse,19,(int) (_stringobj._vvv1(_serverresponse)-18));
_totalrow = (int) (Double.parseDouble(_stringobj._vvv5(_serverresponse,7,6)));
_columns = (int) (Double.parseDouble(_stringobj._vvv5(_serverresponse,14,4)));
// _elementi is the index of the last field; for example, 3 rows of 5 columns give 14.
_elementi = (int) (_totalrow*_columns-1);
_arrtemp = anywheresoftware.b4a.keywords.Common.Regex.Split("[|]",_answer);
_rowarray = new String[Math.max(0, Math.min(_elementi, _arrtemp.length))];
java.util.Arrays.fill(_rowarray,"");
anywheresoftware.b4a.keywords.Common.LogImpl("210158134",_serverresponse,0);
mostCurrent._starter._parseindex /*int*/  = 0;
{
final int step24 = 1;
final int limit24 = 999;
// All 1000 rows are blanked first, so rows from a longer earlier list cannot survive past the new
// end.
for (_itemcounter = 0 ; (step24 > 0 && _itemcounter <= limit24) || (step24 < 0 && _itemcounter >= limit24); _itemcounter = ((int)(0 + _itemcounter + step24)) ) {
_tablerows[_itemcounter][0] = "";
_tablerows[_itemcounter][1] = "";
_tablerows[_itemcounter][2] = "";
_tablerows[_itemcounter][3] = "";
_tablerows[_itemcounter][4] = "";
 }
};
_itemcounter = 0;
{
// j steps by the column count, so with 5 columns it visits 0, 5 and 10, and each visit reads
// fields j to j+4. Only five fields per group are stored, so any extra columns are skipped by the
// step.
final int step53 = _columns;
final int limit53 = _elementi;
for (_j = 0 ; (step53 > 0 && _j <= limit53) || (step53 < 0 && _j >= limit53); _j = ((int)(0 + _j + step53)) ) {
// Stops on a non-positive column count, on a full _tablerows, or when fewer than five fields
// remain. For example, with 15 fields all three visits run; with 14, the visit at j = 10 needs
// index 14 and ends the loop.
if (step53 < 1 || _j < 0 || _itemcounter >= _tablerows.length || _j+4 >= _arrtemp.length) { 
 if (true) break;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("210158147",_arrtemp[_j+1],0);
// a long value is a timestamp, shown as HH:MM
if (_stringobj._vvv1(_stringobj._vvvv7(_arrtemp[_j+3]))>5) { 
// A longer value is parsed as a tick count and formatted as zero-padded hour and minute; a shorter
// one is stored unchanged.
_temporder = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetHour((long)(Double.parseDouble(_arrtemp[_j+3]))),2,0)+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute((long)(Double.parseDouble(_arrtemp[_j+3]))),2,0);
 }else {
_temporder = _arrtemp[_j+3];
 };
_tablerows[_itemcounter][0] = _arrtemp[_j];
_tablerows[_itemcounter][1] = _arrtemp[_j+1];
_tablerows[_itemcounter][2] = _arrtemp[_j+2];
_tablerows[_itemcounter][3] = _temporder;
_tablerows[_itemcounter][4] = _arrtemp[_j+4];
_itemcounter = (int) (_itemcounter+1);
 }
};
// The hidden edittext1 is reused as a status field, and this text is only a marker.
mostCurrent._edittext1.setText(BA.ObjectToCharSequence("PROCESSO TERMINATO"));
if (_streams.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_streams.Close();};
if (_socket.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
_socket.Close();};
mostCurrent._lblattesa.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_socket.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
_socket.Close();
 };
// The list is drawn after the socket is closed, from the fully parsed reply.
_populatelist();
 };
return "";
}
/**
 * Starts a connection using the server address, port and timeout stored in _starter. The request
 * itself is written later by _socket1_connected once the asynchronous connect finishes. Returns
 * early when the streams have never been initialized.
 */
public static String  _sendwait() throws Exception{
byte[] _b = null;
// Initializing with the prefix Socket1 routes the connect result to _socket1_connected.
_socket.Initialize("Socket1");
_socket.Connect(processBA,mostCurrent._starter._serveraddress /*String*/ ,mostCurrent._starter._serverport /*int*/ ,mostCurrent._starter._connecttimeout /*int*/ );
anywheresoftware.b4a.keywords.Common.LogImpl("210289156","AStreams Status Pre-send: "+BA.ObjectToString(_streams.IsInitialized()),0);
if (_streams.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
mostCurrent._edittext1.setText(BA.ObjectToCharSequence("not working"));
if (mostCurrent._edittext1.getText().length()>0 && (mostCurrent._edittext1.getText()).equals("not working")==false) { 
_b = (mostCurrent._edittext1.getText()+anywheresoftware.b4a.keywords.Common.CRLF).getBytes("UTF8");
_streams.Write(_b);
mostCurrent._edittext1.SelectAll();
anywheresoftware.b4a.keywords.Common.LogImpl("210289170","Sending: "+mostCurrent._edittext1.getText(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("210289171","AStreams Status Post-send: "+BA.ObjectToString(_streams.IsInitialized()),0);
 };
return "";
}
/**
 * Clears the _starter fields so clientelista opens for a new entry with order number 0. It also
 * stops the refresh timer so no list request runs while the other activity is open;
 * _activity_resume enables it again.
 */
public static String  _btnadd_click() throws Exception{
mostCurrent._starter._clientname /*String*/  = "";
mostCurrent._starter._tablefilter /*String*/  = "";
mostCurrent._starter._quantity /*int*/  = 0;
mostCurrent._starter._ordernumber /*long*/  = 0L;
_refreshtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._clientelista.getObject()));
return "";
}
/**
 * Closes any open connection, then leaves through the same path as the back key, so the wake state
 * is released.
 */
public static String  _btnchiudi_click() throws Exception{
if (_socket.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
_socket.Close();};
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Asks for confirmation in a modal dialog. On yes, the order rows of _starter._tavolo are
 * deleted from the local database, the table status is reset to 0, and the close flags are set in
 * _starter. The activity then finishes before a notice is shown; no request is sent to the server.
 * On no, it returns the string true.
 */
public static String  _btnelcomanda_click() throws Exception{
int _answer = 0;
_answer = 0;
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Vuoi eiminare l'intera comanda ?"),BA.ObjectToCharSequence("ELIMINA COMANDA"),"Si","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._starter._database /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("DELETE FROM COMANDE WHERE TAVOLO = "+BA.NumberToString(mostCurrent._starter._tavolo /*int*/ ));
mostCurrent._starter._database /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("update TAVOLI SET STATO = 0 WHERE TAVOLO = "+BA.NumberToString(mostCurrent._starter._tavolo /*int*/ ));
mostCurrent._starter._closeorder /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._starter._pendingaction /*String*/  = "CHIUDICOMANDA";
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("La comanda è stata eliminata dal dispositivo ma non dalla cassa!"),BA.ObjectToCharSequence("ELIMINA COMANDA"),mostCurrent.activityBA);
 }else {
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _btnrefresh_click() throws Exception{
_sendrequest();
return "";
}
/**
 * Saves terminal number, name, server and port to the Impostazioni table with bound parameters and
 * mirrors them into _starter. It then waits 60 ms and closes like the back key. edtnumber and
 * edtnumport must hold numbers, or Double.parseDouble throws after the row is already updated.
 */
public static String  _btnupdate_click() throws Exception{
String _sql = "";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Aggiornamento dati"),anywheresoftware.b4a.keywords.Common.False);
_sql = "";
_sql = "UPDATE Impostazioni SET numeroterminale = ?, nometerminale = ?, server = ?, porta = ?";
mostCurrent._starter._database /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._edtnumber.getText()),(Object)(mostCurrent._edtname.getText()),(Object)(mostCurrent._edtserver.getText()),(Object)(mostCurrent._edtnumport.getText())}));
mostCurrent._starter._terminalnumber /*int*/  = (int) (Double.parseDouble(mostCurrent._edtnumber.getText()));
mostCurrent._starter._terminalname /*String*/  = mostCurrent._edtname.getText();
mostCurrent._starter._serveraddress /*String*/  = mostCurrent._edtserver.getText();
mostCurrent._starter._serverport /*int*/  = (int) (Double.parseDouble(mostCurrent._edtnumport.getText()));
_waitmillis(60);
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Forwards a click on any input-box button to editbox, passing the tag of the button that raised
 * the event.
 */
public static String  _cinputboxbtn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
mostCurrent._editbox._button_click(mostCurrent.activityBA,BA.ObjectToString(_b.getTag()),mostCurrent._inputbox,mostCurrent._activity);
return "";
}
/**
 * Opens the shared input box with default text 0. Only a positive answer copies its Result into
 * _label2.
 */
public static String  _editshowbtn_click() throws Exception{
if (mostCurrent._editbox._showinputbox(mostCurrent.activityBA,mostCurrent._inputbox,mostCurrent._activity,"Inserisci qta.","0","OK","Cancel",2)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._inputbox.Result));
 };
return "";
}
/**
 * The WAIT command carries no fields, only the terminating character with code 126.
 */
public static String  _sendrequest() throws Exception{
mostCurrent._starter._command /*String*/  = "WAIT"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(126));
_sendwait();
return "";
}
/**
 * Sends a delete request for the entry in the _starter fields, using the same dot-separated layout
 * as _sendagglista but without the table conflict check.
 */
public static String  _sendelilista() throws Exception{
String _tableorder = "";
anywheresoftware.b4a.keywords.Common.LogImpl("29961474",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("29961475",anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),2,0)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),2,0)+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),0);
// Unlike _sendagglista, hour and minute are not padded, so 9:05 is sent as 9:5, and the time is
// always the current one.
_tableorder = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
mostCurrent._starter._command /*String*/  = "ELIS"+BA.NumberToString(mostCurrent._starter._ordernumber /*long*/ )+"."+mostCurrent._starter._clientname /*String*/ +"."+BA.NumberToString(mostCurrent._starter._quantity /*int*/ )+"."+mostCurrent._starter._tablefilter /*String*/ +"."+_tableorder+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(126));
_sendwait();
return "";
}
/**
 * A long click on a name cell recovers the row from the label tag; for example, 3.12.Rossi.20:15
 * splits at the dots into row 3, order 12, client Rossi and time 20:15. The quantity and table are
 * read back from the other cells of the same row. All values go into _starter, and clientelista is
 * opened to edit the entry.
 */
public static String  _lbnome_longclick() throws Exception{
String _tag = "";
String[] _tagparts = null;
anywheresoftware.b4a.objects.LabelWrapper _m = null;
int _curval = 0;
_tag = "";
_tagparts = new String[4];
java.util.Arrays.fill(_tagparts,"");
_m = new anywheresoftware.b4a.objects.LabelWrapper();
_m = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_tag = BA.ObjectToString(_m.getTag());
_tagparts = anywheresoftware.b4a.keywords.Common.Regex.Split("[.]",_tag);
_curval = (int) (Double.parseDouble(_tagparts[0]));
mostCurrent._starter._selectedrow /*int*/  = (int) (Double.parseDouble(_tagparts[0]));
// An empty quantity cell yields 0 instead of a parse error.
if ((mostCurrent._qtylabels[_curval].getText()).equals("") == false) { 
mostCurrent._starter._quantity /*int*/  = (int) (Double.parseDouble(mostCurrent._qtylabels[_curval].getText()));}else {
mostCurrent._starter._quantity /*int*/  = 0;};
mostCurrent._starter._ordernumber /*long*/  = (long) (Double.parseDouble(_tagparts[1]));
mostCurrent._starter._clientname /*String*/  = _tagparts[2];
mostCurrent._starter._ordertime /*String*/  = _tagparts[3];
// The table is taken from the visible cell text, which is empty when _vvvv7 reported the column as
// empty.
mostCurrent._starter._tablefilter /*String*/  = mostCurrent._labeltable[_curval].getText();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._clientelista.getObject()));
return "";
}
/**
 * Creates fresh wrappers for the current instance and sizes every row array to 1000. Each slot is
 * filled with an empty wrapper, so _populatelist can call Initialize on any index without null
 * checks.
 */
public static String  _globals() throws Exception{
mostCurrent._itemlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._spnproduct = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edtnumber = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtdate = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._btnadd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnupdate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtcoperti = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtimpcoperti = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtnumport = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtserver = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtverdb = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtservizio = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spigruppi = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._rowpanels = new anywheresoftware.b4a.objects.PanelWrapper[1000];
{
int d0 = mostCurrent._rowpanels.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._rowpanels[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._namelabels = new anywheresoftware.b4a.objects.LabelWrapper[1000];
{
int d0 = mostCurrent._namelabels.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._namelabels[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._qtylabels = new anywheresoftware.b4a.objects.LabelWrapper[1000];
{
int d0 = mostCurrent._qtylabels.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._qtylabels[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._labeltable = new anywheresoftware.b4a.objects.LabelWrapper[1000];
{
int d0 = mostCurrent._labeltable.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._labeltable[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._lblselected = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._inputbox = new editbox._cinputbox();
mostCurrent._inputbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmezzaporzione = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._selectbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._copybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnvariazioni = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._removebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncoperti = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltavolo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spiuscite = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._exitbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnelcomanda = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btninviacomanda = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblattesa = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnrefresh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnchiudi = new anywheresoftware.b4a.objects.ButtonWrapper();
// 1000 rows of 5 columns: order number, client name, people, time, table
_tablerows = new String[1000][];
{
int d0 = _tablerows.length;
int d1 = 5;
for (int i0 = 0;i0 < d0;i0++) {
_tablerows[i0] = new String[d1];
java.util.Arrays.fill(_tablerows[i0],"");
}
}
;
mostCurrent._lblint1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblint2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblint3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Runs once per process; the timer, socket and streams created here are shared by every instance.
 */
public static String  _process_globals() throws Exception{
_refreshtimer = new anywheresoftware.b4a.objects.Timer();
_socket = new anywheresoftware.b4a.objects.SocketWrapper();
_streams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_counter = 0;
return "";
}
/**
 * Fires every 30 seconds while the timer is enabled and re-requests the list.
 */
public static String  _sdtime_tick() throws Exception{
_sendrequest();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
/**
 * Receives the result of the connect started in _sendwait. On failure, the socket is closed and
 * the list is redrawn from the last _tablerows. On success, the wait label is shown, any old
 * streams are closed, and new AsyncStreams with the prefix AStreams are bound to the socket.
 * _starter._command is then written as UTF-8 with no line ending; replies arrive at
 * _astreams_newdata and errors at _astreams_error.
 */
public static String  _socket1_connected(boolean _connected) throws Exception{
byte[] _b = null;
if (_connected==anywheresoftware.b4a.keywords.Common.False) { 
_socket.Close();
_populatelist();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(" AGGIORNO LISTA "),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblattesa.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_streams.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_streams.Close();};
if (_socket.getConnected()==anywheresoftware.b4a.keywords.Common.True) { 
_streams.Initialize(processBA,(java.io.InputStream)(_socket.getInputStream()),(java.io.OutputStream)(_socket.getOutputStream()),"AStreams");
// The buffer passes through the hidden edittext1, so the bytes written are exactly its text.
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._starter._command /*String*/ ));
_b = mostCurrent._edittext1.getText().getBytes("UTF8");
_streams.Write(_b);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("CONNESSIONE PERSA"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Positions every view relative to the screen size: a 56 dip title bar, a 32 dip header row, the
 * scroll view below it and a 62 dip button bar at the bottom. The header columns line up with the
 * row cells of _populatelist: the first ends at 6 + 56 + 3 = 65 dip, and the last starts 6 + 72
 * dip from the right edge.
 */
public static String  _initlayout() throws Exception{
int _w = 0;
int _h = 0;
int _rowheight = 0;
int _col1 = 0;
int _col2 = 0;
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA);
_h = anywheresoftware.b4a.keywords.Common.PerYToCurrent(100.0F,mostCurrent.activityBA);
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
mostCurrent._stileui._styleactivitybackground(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._stileui._placeheaderbar(mostCurrent.activityBA,mostCurrent._label1,mostCurrent._stileui._ico_list,"LISTA D'ATTESA",_w);
mostCurrent._edittext1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_col1 = anywheresoftware.b4a.keywords.Common.DipToCurrent(6)+anywheresoftware.b4a.keywords.Common.DipToCurrent(56)+anywheresoftware.b4a.keywords.Common.DipToCurrent(3);
// For example, on a 360 px wide screen at density 1, col1 is 65 and col2 is 282, leaving 78 px for
// the table header.
_col2 = (int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)-anywheresoftware.b4a.keywords.Common.DipToCurrent(72));
mostCurrent._stileui._stylesectionlabel(mostCurrent.activityBA,mostCurrent._lblint1);
mostCurrent._stileui._stylesectionlabel(mostCurrent.activityBA,mostCurrent._lblint2);
mostCurrent._stileui._stylesectionlabel(mostCurrent.activityBA,mostCurrent._lblint3);
mostCurrent._lblint1.setText(BA.ObjectToCharSequence("PERS."));
mostCurrent._lblint2.setText(BA.ObjectToCharSequence("NOMINATIVO / ORA"));
mostCurrent._lblint3.setText(BA.ObjectToCharSequence("TAVOLO"));
mostCurrent._lblint1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblint3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblint1.setPadding(new int[]{0,0,0,0});
mostCurrent._lblint3.setPadding(new int[]{0,0,0,0});
mostCurrent._lblint1.SetLayout(0,anywheresoftware.b4a.keywords.Common.DipToCurrent(56),_col1,_rowheight);
mostCurrent._lblint2.SetLayout(_col1,anywheresoftware.b4a.keywords.Common.DipToCurrent(56),_col2-_col1,_rowheight);
mostCurrent._lblint3.SetLayout(_col2,anywheresoftware.b4a.keywords.Common.DipToCurrent(56),_w-_col2,_rowheight);
mostCurrent._scrollview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The scroll view starts at 56 + 32 + 2 = 90 dip and leaves 66 dip at the bottom for the buttons,
// so a 640 px screen at density 1 gets a height of 640 - 90 - 66 = 484.
mostCurrent._scrollview1.SetLayout(0,_rowheight+anywheresoftware.b4a.keywords.Common.DipToCurrent(56)+anywheresoftware.b4a.keywords.Common.DipToCurrent(2),_w,_h-anywheresoftware.b4a.keywords.Common.DipToCurrent(56)-_rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent(2)-anywheresoftware.b4a.keywords.Common.DipToCurrent(66));
mostCurrent._stileui._stylecardlabel(mostCurrent.activityBA,mostCurrent._lblattesa);
// The wait label is 80 dip tall, centred vertically, and brought to the front so it covers the
// list while a request runs.
mostCurrent._lblattesa.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(16),(int) (_h/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent(40)),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent(32),anywheresoftware.b4a.keywords.Common.DipToCurrent(80));
mostCurrent._lblattesa.BringToFront();
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnrefresh,mostCurrent._stileui._ico_refresh,"AGGIORNA",mostCurrent._stileui._col_blu);
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnadd,mostCurrent._stileui._ico_person_add,"NUOVO",mostCurrent._stileui._col_blu);
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnchiudi,mostCurrent._stileui._ico_close,"CHIUDI",mostCurrent._stileui._col_rosso);
mostCurrent._stileui._distributehorizontally(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._btnrefresh.getObject()),(Object)(mostCurrent._btnadd.getObject()),(Object)(mostCurrent._btnchiudi.getObject())}),anywheresoftware.b4a.keywords.Common.DipToCurrent(4),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent(64),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent(8)),anywheresoftware.b4a.keywords.Common.DipToCurrent(54+8));
return "";
}
/**
 * Blocks the caller for _millis milliseconds while DoEvents keeps processing queued UI messages;
 * for example, 80 returns once DateTime.Now passes the start time plus 80.
 */
public static String  _waitmillis(int _millis) throws Exception{
long _time = 0L;
_time = 0L;
_time = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_millis);
// busy wait that keeps processing UI events
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_time) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
}
