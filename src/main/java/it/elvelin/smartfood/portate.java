/*
 * Runs the order-entry screen for the table held in the starter module. Android callbacks are
 * forwarded through processBA to the static event subs, and those subs reach the views only
 * through mostCurrent. After the first layout pass, _globals creates the view wrappers and
 * _activity_create lays out the screen. It then fills the exit and group spinners, builds the chip
 * rows that stand in for them, and lists the selected group's items with _filltablerows. Tapping,
 * long-pressing or tapping the variant icon of a row writes lines into the comande table, updates
 * the table's state and updates the count badge. The subs depend on this call order and on the
 * shared flags _variazionemode, _portionprefix, _longclickactive and the starter's fields.
 */
package it.elvelin.smartfood;

import ADR.stringdemo.stringfunctions;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The activity implements B4AActivity so the BA runtime can add menu items and raise events on it.
 * All event subs below are static and work on whichever instance mostCurrent holds.
 */
public class portate extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is true. Every static
	 * sub dereferences it, so a sub called while no instance is current fails on the first view
	 * access.
	 */
	public static portate mostCurrent;
	/**
	 * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
	 * mostCurrent. This class never assigns it.
	 */
	public static boolean dontPause;
	/**
	 * Reset to false in each onCreate and set once by WaitForLayout, so afterFirstLayout runs at
	 * most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its FirstTime argument and cleared right after, so only the
	 * first creation in the process sees true.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and kept by later instances; it raises the
	 * subs, runs hooks and tracks the paused state.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, null until afterFirstLayout creates it. onResume uses that null to tell the
	 * first resume apart from later ones.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both flags are read once in onCreate to request a full-screen window without a title bar.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so only one live instance of this screen remains.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// mostCurrent is set before anything else so that later steps and WaitForLayout act on
		// this instance.
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds processBA, loads its sub table and sets
		// the device scale. Later creations reuse it and instead close a lingering previous
		// instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "it.elvelin.smartfood", "it.elvelin.smartfood.portate");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check against this keeps a recreated instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (portate).");
				p.finish();
			}
		}
		// The activity stays marked paused until afterFirstLayout raises the first resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView further down, or Android rejects
		// the request.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        
		// Dropping the old activity BA reference keeps process code from reaching a previous
		// instance's views until afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the flag makes WaitForLayout run the create sequence for this new instance.
		afterFirstLayout = false;

        WaitForLayout wl = new WaitForLayout();

        // The layout poll is scheduled here only when the starter helper returns true; wl is also
        // handed to the helper itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then runs afterFirstLayout once.
	 * It stops early when that already happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A zero width means the first layout pass has not finished, so the same runnable is
			// posted again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
            
            // Copies the measured height and width into the layout params, so the root layout
            // keeps these pixel sizes that the subs use for absolute placement.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // The flag is set before calling afterFirstLayout, so a poll still queued returns at
            // once.
            afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and wrapper, initializes process and activity globals, then
	 * raises activity_create followed by activity_resume. An instance that is no longer
	 * mostCurrent does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "it.elvelin.smartfood", "it.elvelin.smartfood.portate");
		// Published as a weak reference so process-level code can reach this activity's BA without
		// keeping it alive.
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // This branch only runs in the runtime's shell mode, where the create event is sent with
        // the objects the shell needs and the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "it.elvelin.smartfood.portate", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals of the main module must exist before this screen's globals and its
        // create sub use other modules.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (portate) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create runs here with isFirst, and the flag is cleared right after so later
        // creations receive false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another screen or finish this one, so resume is skipped if
		// this instance lost its current status meanwhile.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (portate) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, which keeps the code loadable on API
        // levels below 11 where the method is missing. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items lazily; they are turned into real menu entries only in
	 * onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when activity_actionbarhomeclick exists. A hook
	 * returning true takes over completely; with no collected items no menu is shown.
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
		// Each item gets a title, an optional icon and a click listener that raises
		// eventName_click.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction is reached through reflection so older API levels still load
                    // the class.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul to match the lower-case sub names the other
			// raise and subExists calls use.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home id is handled here; entries created above use their own click listeners.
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
    // The hook's result is ignored and true is always returned, so the menu is always displayed.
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
       // The focus event is raised only when the sub exists, which avoids a lookup miss on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Carries the lower-cased event name. The item title becomes the event sender when the item is
	 * clicked.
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
    /**
     * Returns the class object that other modules pass to StartActivity to open this screen, as
     * this screen does with _comanda.getObject().
     */
    public static Class<?> getObject() {
		return portate.class;
	}
	/**
	 * Cached existence checks: null means not yet looked up, and the first key event stores the
	 * answer for the rest of the instance's life.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    /**
     * Hooks get the first chance at the key. With activity_keypress present, Back on API 18 or
     * later is posted to the handler and reported as consumed at once, whatever the sub answers
     * later. Other keys run the sub synchronously.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				// The posted runnable carries the key code because it runs after onKeyDown has
				// returned.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// When the sub does not consume the key, control falls through to the default key
				// handling below.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either later through the handler or directly. runDirectly decides
	 * whether the key counts as handled.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. False for Back finishes the activity here,
			// because a posted Back never reaches the default handler. For example, Back with the
			// input box visible makes the sub return true, so the box closes and the screen stays.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
	/**
	 * Same flow as onKeyDown for activity_keyup, without the special handling of Back.
	 */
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
		// Storing the new intent makes later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with isFinishing as UserClosed, marks processBA paused, clears
     * mostCurrent unless dontPause is set, and remembers this instance if it stays alive.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout never ran, so there is no pause event to raise.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (portate) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (portate) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared without checking which instance it refers to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again even before the resume event is raised.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event runs from a later message, which checks again that this instance is
        	// still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a destroyed instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event when another instance became current or this one was collected in
			// the meantime.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (portate) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA gets the result first, then hooks receive the request and result codes but not
		// the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which creates this instance's view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, with true when the matching grant
     * result is 0 (PackageManager.PERMISSION_GRANTED). For example, two requested permissions give
     * two events.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class through reflection. Any failure
     * is rethrown unchecked, which stops the create sequence.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * True while _lbtable_longclick is running. _lbtable_click and _lbvar_click skip their insert
 * while it is set.
 */
public static boolean _longclickactive = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _chips = null;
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
 * The row arrays hold 1000 wrappers and are filled from index 1 by _filltablerows, so at most 999
 * rows have views.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pntable = null;
/**
 * The item label of each row; its tag is "row|plu", which the click handlers split.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lblportata = null;
/**
 * The variant icon of each row; it carries the same "row|plu" tag as the item label.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lbtnvariazione = null;
/**
 * Shows the last chosen item, with its quantity after a successful insert.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblselected = null;
/**
 * Custom input box; while it is visible, Back only hides it.
 */
public it.elvelin.smartfood.editbox._cinputbox _cinputbox = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnextra1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmezzaporzione = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnextra2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnextra3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvariazioni = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnextra4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncoperti = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltavolo = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spiuscite = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmeno = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpiu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncomanda = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnportate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncarrello = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblint1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblint2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblint3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtfind = null;
/**
 * Set to "(1/2)" by the half-portion button and put in front of the next inserted description, for
 * example "(1/2)Lasagna". It is cleared after every tap on a row.
 */
public static String _portionprefix = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblmanin = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
/**
 * True when the list shows variants (variante = 1) and taps add variant lines. It is changed only
 * through _setvariazionemode.
 */
public static boolean _variazionemode = false;
public anywheresoftware.b4a.objects.PanelWrapper _paneltop = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneluscita = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _gruppiscroll = null;
/**
 * Group chip buttons in spinner order: chip i stands for _spigruppi item i and carries i as its
 * tag.
 */
public anywheresoftware.b4a.objects.collections.List _groupchips = null;
/**
 * Exit chip buttons, where chip i stands for _spiuscite item i.
 */
public anywheresoftware.b4a.objects.collections.List _chipsuscite = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public it.elvelin.smartfood.main _main = null;
public it.elvelin.smartfood.listaattesa _listaattesa = null;
public it.elvelin.smartfood.utils _utils = null;
public it.elvelin.smartfood.portata _portata = null;
public it.elvelin.smartfood.socket _socket = null;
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
 * Order matters: the layout must load and be positioned before the chips are sized from panel
 * widths, and the spinners must be filled before chips are built from them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Portate",mostCurrent.activityBA);
// Positions every view in code from the screen size, overriding the loaded layout's placement.
_layoutscreen();
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Porate"));
// _rowcounter is one-based against the spinner, so 2 maps to index 1, item "1", when
// _activity_resume calls setSelectedIndex(2 - 1).
mostCurrent._starter._rowcounter = 2;
_refreshtablelabel();
// Fills the exits "0" to "5" and then loads the groups and the first group's items.
_populateuscite();
_builduscitechips();
// Group chips are built after _loadgroups, so there is one chip per group name.
_buildgroupchips();
// skipstartup cancels the automatic opening of the covers screen for this start.
if (mostCurrent._starter._skipstartup) { 
mostCurrent._starter._opencopertionstart = false;};
// Opens the covers screen once and clears the flag, so later creations do not open it again.
if (mostCurrent._starter._opencopertionstart) { 
_btncoperti_click();
mostCurrent._starter._opencopertionstart = false;
 };
// The top label shows the starter's status text, as last set elsewhere.
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._starter._statustext));
return "";
}
/**
 * With the input box visible, Back only hides it and is consumed. Otherwise Back optionally
 * deletes the table's lines, resets the starter's table context and finishes. Returning false lets
 * HandleKeyDelayed finish as well; other keys get default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._cinputbox.Visible) { 
mostCurrent._editbox._hideinputbox(mostCurrent.activityBA,mostCurrent._cinputbox);
return true;
 };
if (_keycode==KeyCodes.KEYCODE_BACK && !mostCurrent._cinputbox.Visible) { 
// While the starter is busy the delete question is skipped, but the reset and Finish below still
// happen.
if (!mostCurrent._starter._isbusy) { 
// Modal dialog; only the positive answer deletes anything.
int _response = Common.Msgbox2(BA.ObjectToCharSequence("Vuoi annullare la comanda dal dispositivo?"),BA.ObjectToCharSequence("ANNULLO COMANDA DA DISPOSITIVO"),"Si","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_response==DialogResponse.POSITIVE) { 
// Removes every comande row of the current table from the local database only; the confirmation
// message states that the register is not affected.
mostCurrent._starter._database.ExecNonQuery("DELETE FROM COMANDE WHERE TAVOLO = "+BA.NumberToString(mostCurrent._starter._tavolo));
Common.Msgbox(BA.ObjectToCharSequence("La comanda \u00e8 stata eliminata dal dispositivo ma non dalla cassa!"),BA.ObjectToCharSequence("ELIMINA COMANDA"),mostCurrent.activityBA);
 };
 };
// Zero-quantity rows are removed for all tables, not only the current one.
mostCurrent._starter._database.ExecNonQuery("DELETE FROM COMANDE WHERE QTA = 0");
// Clearing the last order id, input mode, covers, table and room leaves no table selected in the
// starter.
mostCurrent._starter._currentorderid = 0L;
mostCurrent._starter._inputmode = 0;
mostCurrent._starter._covers = 0;
mostCurrent._starter._tavolo = 0;
mostCurrent._starter._sala = "";
// AGGIORNASALA is left as the starter's pending action after this screen closes.
mostCurrent._starter._pendingaction = "AGGIORNASALA";
mostCurrent._activity.Finish();
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Closes the groups cursor, which _loadgroups assigned from the gruppi query.
mostCurrent._cursor.Close();
return "";
}
/**
 * Re-syncs the screen with starter state each time it becomes visible. A pending CHIUDICOMANDA
 * closes it, and VARPORTATA reopens the variants of a stored group.
 */
public static String  _activity_resume() throws Exception{
// The Back path sets the pending action to AGGIORNASALA, so the VARPORTATA check below does not
// fire after it.
if ((mostCurrent._starter._pendingaction).equals("CHIUDICOMANDA")) { 
_activity_keypress(KeyCodes.KEYCODE_BACK);
 };
// Recounts the table's items, since another screen may have changed the comande rows.
_refreshtablelabel();
// Converts the one-based stored exit to a spinner index, for example 3 becomes index 2, item "2".
mostCurrent._spiuscite.setSelectedIndex(mostCurrent._starter._rowcounter-1);
_highlightuscitechips();
// Selects the stored group, highlights its chip and toggles variation mode, then clears the
// pending action so this runs only once.
if ((mostCurrent._starter._pendingaction).equals("VARPORTATA")) { 
mostCurrent._spigruppi.setSelectedIndex(mostCurrent._spigruppi.IndexOf(mostCurrent._starter._pendinggroup));
_highlightgroupchips();
// This is a toggle: from item mode it switches to that group's variants, but if variation mode was
// already on it switches back to items.
_btnvarariazioni_click();
mostCurrent._starter._pendingaction = "";
 };
return "";
}
/**
 * Styles each group chip as selected or not, matching _spigruppi's index. It returns early while
 * the chip list is uninitialized, as before _buildgroupchips has run.
 */
public static String  _highlightgroupchips() throws Exception{
if (!mostCurrent._groupchips.IsInitialized()) { 
return "";};
int _last = mostCurrent._groupchips.getSize()-1;
for (int _i = 0 ; _i <= _last ; _i++ ) {
// The list holds raw Button objects, so each one is wrapped again to reach its position and
// styling.
ButtonWrapper _b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(mostCurrent._groupchips.Get(_i)));
boolean _sel;
if (_i==mostCurrent._spigruppi.getSelectedIndex()) { 
// scroll the selected chip into view when it is outside the visible area
if (_b.getLeft()<mostCurrent._gruppiscroll.getScrollPosition() || _b.getLeft()+_b.getWidth()>mostCurrent._gruppiscroll.getScrollPosition()+mostCurrent._gruppiscroll.getWidth()) { 
// Scrolls so the chip starts 20dip from the left edge, clamped at 0. For example, with density 1
// and a chip at left 500, scroll 0 and view width 400, it scrolls to 480.
mostCurrent._gruppiscroll.setScrollPosition((int) (Common.Max(0,_b.getLeft()-Common.DipToCurrent(20))));
 };
_sel = true;
 }else {
_sel = false;
 };
// The chip text is taken from the spinner at the same index, so the chip list and spinner must
// stay in the same order.
mostCurrent._stileui._styleoptionbutton(mostCurrent.activityBA,_b,mostCurrent._spigruppi.GetItem(_i),_sel);
 }
return "";
}
public static String  _highlightuscitechips() throws Exception{
if (!mostCurrent._chipsuscite.IsInitialized()) { 
return "";};
int _last = mostCurrent._chipsuscite.getSize()-1;
for (int _i = 0 ; _i <= _last ; _i++ ) {
ButtonWrapper _b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(mostCurrent._chipsuscite.Get(_i)));
// Only one exit chip is marked selected, the one at the spinner's selected index.
boolean _sel = _i==mostCurrent._spiuscite.getSelectedIndex();
mostCurrent._stileui._styleoptionbutton(mostCurrent.activityBA,_b,mostCurrent._spiuscite.GetItem(_i),_sel);
 }
return "";
}
/**
 * Recounts the table's quantity through utils and stores it in the starter. It then rebuilds the
 * two-line table caption and refreshes the badge number and color.
 */
public static String  _refreshtablelabel() throws Exception{
mostCurrent._starter._portatecount = mostCurrent._utils._gettablequantity(mostCurrent.activityBA,mostCurrent._starter._tavolo);
// The caption pairs an icon with "Tavolo <name>" and a second line with the room and the number of
// covers.
mostCurrent._lbltavolo.setText(BA.ObjectToCharSequence(mostCurrent._stileui._buildicontitle(mostCurrent.activityBA,mostCurrent._stileui._ico_restaurant,mostCurrent._stileui._col_icona_sez,"Tavolo "+mostCurrent._starter._tablename,"Sala "+mostCurrent._starter._sala+"  -  Coperti: "+BA.NumberToString(mostCurrent._starter._covers)).getObject()));
mostCurrent._lblnportate.setText(BA.ObjectToCharSequence(Integer.valueOf(mostCurrent._starter._portatecount)));
_updatecartbadge();
return "";
}
/**
 * Only makes the update button visible; nothing is saved here.
 */
public static String  _btnadd_click() throws Exception{
mostCurrent._btnupdate.setVisible(true);
return "";
}
/**
 * Same action as the comanda button: opens the comanda screen.
 */
public static String  _btncarrello_click() throws Exception{
_btncomanda_click();
return "";
}
public static String  _btnchipgruppo_click() throws Exception{
// The chip's tag holds its position, set by _buildgroupchips.
int _idx = (int) (BA.ObjectToNumber(((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)))).getTag()));
mostCurrent._spigruppi.setSelectedIndex(_idx);
// The item-click handler is called directly to reload the list and reset the mode.
_spigruppi_itemclick(_idx,mostCurrent._spigruppi.GetItem(_idx));
return "";
}
public static String  _btnchipuscita_click() throws Exception{
ButtonWrapper _b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
// The choice is also stored one-based in _rowcounter, from which _activity_resume sets the spinner.
mostCurrent._spiuscite.setSelectedIndex((int) (BA.ObjectToNumber(_b.getTag())));
mostCurrent._starter._rowcounter = mostCurrent._spiuscite.getSelectedIndex()+1;
_highlightuscitechips();
return "";
}
/**
 * Opens the comanda screen for the current table.
 */
public static String  _btncomanda_click() throws Exception{
Common.StartActivity(processBA,mostCurrent._comanda.getObject());
return "";
}
/**
 * Opens the covers screen, the same action _activity_create takes when opencopertionstart is set.
 */
public static String  _btncoperti_click() throws Exception{
Common.StartActivity(processBA,mostCurrent._coperti.getObject());
return "";
}
/**
 * Shows the custom edit box and a BetterDialogs input box. Only the edit box's positive result
 * sets the covers count and rewrites the covers row for the selected article; the BetterDialogs
 * answer is only logged.
 */
public static String  _btncopertiold_click() throws Exception{
BetterDialogs.InputParams _inputparams = new BetterDialogs.InputParams();
mostCurrent._starter._inputtype = "NUMERICA";
String _default = BA.NumberToString(mostCurrent._starter._covers);
int _response = mostCurrent._editbox._show(mostCurrent.activityBA,mostCurrent._cinputbox,mostCurrent._activity,"N.COPERTI",_default,"OK","Cancel",android.text.InputType.TYPE_CLASS_NUMBER);
_inputparams.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
int _dialogresponse = BetterDialogs.InputBox("COPERTI",_inputparams,"CONFERMA","ANNULLA","",_getsystemdrawable("ic_menu_edit"),mostCurrent.activityBA);
Common.LogImpl("27405584","DR="+BA.NumberToString(_dialogresponse),0);
if (_dialogresponse==DialogResponse.POSITIVE) { 
Common.LogImpl("27405586",_inputparams.getAnswer(),0);
Common.LogImpl("27405587",_inputparams.getCompactAnswer(),0);
 };
if (_response==DialogResponse.POSITIVE) { 
// The box result is parsed as a double and truncated, so "4" and "4.0" both give 4 covers.
mostCurrent._starter._covers = (int) (Double.parseDouble(mostCurrent._cinputbox.Result));
_refreshtablelabel();
// Next id is the highest rowid plus one, or 1 for an empty table; for example, max rowid 41 gives
// 42.
String _data = mostCurrent._starter._database.ExecQuerySingleResult("SELECT max(rowid) FROM comande");
long _nextid = (mostCurrent._utils._isnullornulltext(mostCurrent.activityBA,_data) ? 0L : (long) Double.parseDouble(_data))+1L;
// Deleting the selected article's row for this table first means at most one covers row exists per
// article and table.
String _query = "DELETE FRoM comande WHERE ARTICOLO = ? and tavolo = "+BA.NumberToString(mostCurrent._starter._tavolo);
mostCurrent._starter._database.ExecNonQuery2(_query,Common.ArrayToList(new Object[]{mostCurrent._starter._coverlabel}));
// The covers count is written into the second column of the new row, with the current time in two
// columns and the id computed above as the last value.
_query = "INSERT INTO comande VALUES (?, "+BA.NumberToString(mostCurrent._starter._covers)+",0,'','',0,0,"+BA.NumberToString(DateTime.getNow())+","+BA.NumberToString(DateTime.getNow())+",?,"+BA.NumberToString(mostCurrent._starter._codoperatore)+","+BA.NumberToString(mostCurrent._starter._tavolo)+",0,1,0,'',"+BA.NumberToString(mostCurrent._starter._terminalnumber)+","+BA.NumberToString(mostCurrent._starter._terminalnumber)+",0,"+BA.NumberToString(_nextid)+")";
mostCurrent._starter._database.ExecNonQuery2(_query,Common.ArrayToList(new Object[]{mostCurrent._starter._coverlabel,mostCurrent._starter._operatore}));
 };
mostCurrent._starter._pendingaction = "";
return "";
}
/**
 * Same as pressing Back: the optional delete question, the context reset and Finish.
 */
public static String  _btnexit_click() throws Exception{
_activity_keypress(KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * "- " marks the next variants as "without"; the buttons are restyled so SENZA shows as active.
 */
public static String  _btnmeno_click() throws Exception{
mostCurrent._starter._variantprefix = "- ";
_updatevariantbuttons();
return "";
}
public static String  _btnmezzaporzione_click() throws Exception{
// The prefix stays until the next row tap, which clears it and turns the button back to neutral.
_portionprefix = "(1/2)";
_setportionbutton(true);
return "";
}
public static String  _btnmsg_click() throws Exception{
return "";
}
/**
 * "+ " marks the next variants as "with"; CON shows as active.
 */
public static String  _btnpiu_click() throws Exception{
mostCurrent._starter._variantprefix = "+ ";
_updatevariantbuttons();
return "";
}
/**
 * Starts a resumable sub so the one-second Sleep does not block the UI thread. It is built with a
 * null parent and works through portate.mostCurrent.
 */
public static void  _btnupdate_click() throws Exception{
ResumableSub_btnUpdate_Click rsub = new ResumableSub_btnUpdate_Click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine: state 0 saves the settings and sleeps, the runtime resumes it in state 1 after
 * the sleep, and state -1 ends it.
 */
public static class ResumableSub_btnUpdate_Click extends BA.ResumableSub {
public ResumableSub_btnUpdate_Click(it.elvelin.smartfood.portate parent) {
this.parent = parent;
}
it.elvelin.smartfood.portate parent;
String _query = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// State is set to -1 first, so an exception thrown here leaves the sub finished.
case 0:
this.state = -1;
_query = "";
Common.ToastMessageShow(BA.ObjectToCharSequence("Aggiornamento dati"),false);
// The update has no WHERE clause, so it writes every row of Impostazioni.
_query = "UPDATE Impostazioni SET numeroterminale = ?, nometerminale = ?, server = ?, porta = ?";
portate.mostCurrent._starter._database.ExecNonQuery2(_query,Common.ArrayToList(new Object[]{portate.mostCurrent._edtnumber.getText(),portate.mostCurrent._edtname.getText(),portate.mostCurrent._edtserver.getText(),portate.mostCurrent._edtnumport.getText()}));
// The text fields are parsed as doubles and truncated. A non-numeric field throws here, after the
// database update above has already run.
portate.mostCurrent._starter._terminalnumber = (int)(Double.parseDouble(portate.mostCurrent._edtnumber.getText()));
portate.mostCurrent._starter._terminalname = portate.mostCurrent._edtname.getText();
portate.mostCurrent._starter._serveraddress = portate.mostCurrent._edtserver.getText();
portate.mostCurrent._starter._serverport = (int)(Double.parseDouble(portate.mostCurrent._edtnumport.getText()));
// Sleep stores this sub and resumes it after 1000 ms. Setting state to 1 before returning selects
// the next step.
Common.Sleep(portate.mostCurrent.activityBA,this,1000);
this.state = 1;
return;

case 1:
this.state = -1;
// After the pause the Back path runs, which closes the screen.
portate._activity_keypress(KeyCodes.KEYCODE_BACK);
break;

            }
        }
    }
}
/**
 * Toggles between items and variants of the selected group. Variants are always sorted by
 * description; items follow the starter's ordinamento (0 means by ORDINE, then DESCRIZIONE).
 */
public static String  _btnvarariazioni_click() throws Exception{
// Single quotes are doubled for the SQL literal; for example, "Dell'orto" becomes "Dell''orto".
String _grp = mostCurrent._spigruppi.getSelectedItem().replace("'","''");
String _q;
// Mode buttons are switched before _setvariazionemode, so the +/- buttons are styled before the
// mode flag changes.
if (!_variazionemode) { 
_setmodebuttons("VARIAZIONE");
_setvariazionemode(true);
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE gruppo = '"+_grp+"' and variante = 1 ORDER BY DESCRIZIONE";
_filltablerows(mostCurrent._starter._database,_q,(String[])(Common.Null),0,true);
 }else {
_setmodebuttons("PORTATA");
_setvariazionemode(false);
if (mostCurrent._starter._ordinamento==0) { 
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE gruppo = '"+_grp+"' and variante = 0 ORDER BY ORDINE,DESCRIZIONE";
 }else {
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE gruppo = '"+_grp+"' and variante = 0 ORDER BY DESCRIZIONE";
 };
_filltablerows(mostCurrent._starter._database,_q,(String[])(Common.Null),0,true);
 };
return "";
}
public static String  _button1_click() throws Exception{
return "";
}
/**
 * Styles a left-aligned bold caption and places it. Labels never initialized are left alone.
 */
public static String  _setuplabel(LabelWrapper _lbl,String _text,int _left,int _top,int _w,int _h) throws Exception{
if (!_lbl.IsInitialized()) { 
return "";};
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setColor(Colors.Transparent);
_lbl.setTextColor(mostCurrent._stileui._col_testo3);
_lbl.setTextSize(12.0F);
_lbl.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// Left and vertically centered, with a 4dip left padding set next.
_lbl.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_lbl.setPadding(new int[]{Common.DipToCurrent(4),0,0,0});
_lbl.SetLayout(_left,_top,_w,_h);
return "";
}
/**
 * Resets the view to the selected group's variants and turns variation mode on, with no prefix and
 * only the comanda button among the mode buttons.
 */
public static String  _resetsearch() throws Exception{
String _g = mostCurrent._spigruppi.getSelectedItem();
// With an empty search the list is reloaded directly. Otherwise clearing the field leaves the
// reload to _edtfind_textchanged, which handles an empty search text.
if (mostCurrent._edtfind.getText().equals("")) { 
String _q;
if (mostCurrent._starter._ordinamento==0) { 
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE gruppo = '"+_g.replace("'","''")+"' and variante = 1 ORDER BY ORDINE,DESCRIZIONE";
 }else {
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE gruppo = '"+_g.replace("'","''")+"' and variante = 1 ORDER BY DESCRIZIONE";
 };
// Variants are loaded here, with the same ordinamento rule as items.
_filltablerows(mostCurrent._starter._database,_q,(String[])(Common.Null),0,true);
 }else {
mostCurrent._edtfind.setText(BA.ObjectToCharSequence(""));
 };
_setvariazionemode(true);
mostCurrent._starter._variantprefix = "";
mostCurrent._btnmeno.setVisible(false);
mostCurrent._btnpiu.setVisible(false);
mostCurrent._btncomanda.setVisible(true);
mostCurrent._btnmezzaporzione.setVisible(false);
_highlightgroupchips();
_layoutbottombuttons();
return "";
}
/**
 * Forwards the pressed input-box button's tag to editbox, which acts on the box.
 */
public static String  _cinputboxbtn_click() throws Exception{
ButtonWrapper _b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._editbox._button_click(mostCurrent.activityBA,BA.ObjectToString(_b.getTag()),mostCurrent._cinputbox,mostCurrent._activity);
return "";
}
/**
 * Red badge when the table has items, orange when the count is zero. Both use an 11dip corner
 * radius and a 1dip white border.
 */
public static String  _updatecartbadge() throws Exception{
if (!mostCurrent._lblnportate.IsInitialized()) { 
return "";};
ColorDrawable _cd = new ColorDrawable();
if (mostCurrent._starter._portatecount>0) { 
_cd.Initialize2(mostCurrent._stileui._col_rosso,Common.DipToCurrent(11),Common.DipToCurrent(1),Colors.White);
 }else {
_cd.Initialize2(mostCurrent._stileui._col_arancio,Common.DipToCurrent(11),Common.DipToCurrent(1),Colors.White);
 };
mostCurrent._lblnportate.setBackground(_cd.getObject());
return "";
}
/**
 * Creates one button per group name in a horizontal strip. Chip width is max(90dip, 10dip per
 * character + 32dip). With density 1, "PIZZE" gives 82, raised to 90, and a 15-character name
 * gives 182.
 */
public static String  _buildgroupchips() throws Exception{
if (!mostCurrent._gruppiscroll.IsInitialized()) { 
return "";};
// Old chips are removed and the list reset, so rebuilding never leaves duplicates.
mostCurrent._gruppiscroll.getPanel().RemoveAllViews();
mostCurrent._groupchips.Initialize();
// The chip height follows the scroll view's current height, set in _layoutscreen.
int _h = mostCurrent._gruppiscroll.getHeight();
int _last = mostCurrent._spigruppi.getSize()-1;
int _x = 0;
for (int _i = 0 ; _i <= _last ; _i++ ) {
String _t = mostCurrent._spigruppi.GetItem(_i);
int _w = (int) (Common.Max(Common.DipToCurrent(90),_t.length()*Common.DipToCurrent(10)+Common.DipToCurrent(32)));
ButtonWrapper _b = new ButtonWrapper();
_b.Initialize(mostCurrent.activityBA,"btnChipGruppo");
// The tag is the spinner index that _btnchipgruppo_click reads back.
_b.setTag(_i);
// Chips sit edge to edge: each chip's left equals the sum of the widths before it.
mostCurrent._gruppiscroll.getPanel().AddView(_b.getObject(),_x,0,_w,_h);
mostCurrent._groupchips.Add(_b.getObject());
_x += _w;
 }
// The inner panel is at least as wide as the scroll view, so a few short chips still fill the
// strip.
mostCurrent._gruppiscroll.getPanel().setWidth((int) (Common.Max(_x,mostCurrent._gruppiscroll.getWidth())));
mostCurrent._gruppiscroll.getPanel().setHeight(_h);
_highlightgroupchips();
return "";
}
/**
 * Splits the exit panel into equal-width chips, one per exit. With no exits it leaves the panel
 * empty.
 */
public static String  _builduscitechips() throws Exception{
if (!mostCurrent._paneluscita.IsInitialized()) { 
return "";};
mostCurrent._paneluscita.RemoveAllViews();
mostCurrent._chipsuscite.Initialize();
if (mostCurrent._spiuscite.getSize()==0) { 
return "";};
double _totalw = mostCurrent._paneluscita.getWidth();
double _count = mostCurrent._spiuscite.getSize();
// The width is truncated; for example, a 605 px panel and 6 exits give 100 px chips and leave 5 px
// unused.
int _itemw = (int) (_totalw/_count);
int _last = mostCurrent._spiuscite.getSize()-1;
for (int _i = 0 ; _i <= _last ; _i++ ) {
ButtonWrapper _b = new ButtonWrapper();
_b.Initialize(mostCurrent.activityBA,"btnChipUscita");
_b.setTag(_i);
// Chip i starts at i times the chip width and takes the full panel height.
mostCurrent._paneluscita.AddView(_b.getObject(),_i*_itemw,0,_itemw,mostCurrent._paneluscita.getHeight());
mostCurrent._chipsuscite.Add(_b.getObject());
 }
_highlightuscitechips();
return "";
}
public static String  _layoutbottombuttons() throws Exception{
// The five bottom buttons go in one row 4dip from the left, 64dip above the screen bottom, screen
// width minus 8dip wide and 62dip high.
mostCurrent._stileui._distributehorizontally(mostCurrent.activityBA,Common.ArrayToList(new Object[]{mostCurrent._btnmezzaporzione.getObject(),mostCurrent._btnpiu.getObject(),mostCurrent._btnmeno.getObject(),mostCurrent._btnvariazioni.getObject(),mostCurrent._btncomanda.getObject()}),Common.DipToCurrent(4),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(64),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(8),Common.DipToCurrent(62));
return "";
}
/**
 * Shows a text input and logs the answers when confirmed; the answer is not stored anywhere.
 */
public static String  _editshowbtn_click() throws Exception{
BetterDialogs.InputParams _inputparams = new BetterDialogs.InputParams();
_inputparams.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
int _response = BetterDialogs.InputBox("PORTATA/VARIAZIONE",_inputparams,"CONFERMA","ANNULLA","",_getsystemdrawable("ic_menu_edit"),mostCurrent.activityBA);
Common.LogImpl("26946827","DR="+BA.NumberToString(_response),0);
if (_response==DialogResponse.POSITIVE) { 
Common.LogImpl("26946829",_inputparams.getAnswer(),0);
Common.LogImpl("26946830",_inputparams.getCompactAnswer(),0);
 };
return "";
}
public static String  _edtfind_textchanged(String _old,String _new) throws Exception{
stringfunctions _sf = new stringfunctions();
// The helper is initialized with processBA before _vvv1 is called on it.
_sf._vv5(processBA);
// The group name is quote-escaped once here and reused in the queries below.
String _g = mostCurrent._spigruppi.getSelectedItem().replace("'","''");
// When _vvv1 of the new text is above zero, the list is filtered by description. In item mode the
// search spans all groups; in variation mode it stays within the selected group's variants.
if (_sf._vvv1(_new)>0L) { 
String _q;
if (!_variazionemode) { 
if (mostCurrent._starter._ordinamento==0) { 
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE variante = 0 and  descrizione like  '%"+_new.replace("'","''")+"%' ORDER BY ORDINE,DESCRIZIONE";
 }else {
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE variante = 0 and  descrizione like '%"+_new.replace("'","''")+"%' ORDER BY DESCRIZIONE";
 };
 }else {
// In variation mode the search is always sorted by description.
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE gruppo = '"+_g+"' and variante = 1 and descrizione like  '%"+_new.replace("'","''")+"%' ORDER BY DESCRIZIONE";
 };
_filltablerows(mostCurrent._starter._database,_q,(String[])(Common.Null),0,true);
 };
// When _vvv1 returns zero, the selected group's full list for the current mode is restored.
if (_sf._vvv1(_new)==0L) { 
String _q;
if (!_variazionemode) { 
if (mostCurrent._starter._ordinamento==0) { 
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE gruppo = '"+_g+"' and variante = 0  ORDER BY ORDINE,DESCRIZIONE";
 }else {
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE gruppo = '"+_g+"' and variante = 0  ORDER BY DESCRIZIONE";
 };
 }else {
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE gruppo = '"+_g+"' and variante = 1  ORDER BY DESCRIZIONE";
 };
_filltablerows(mostCurrent._starter._database,_q,(String[])(Common.Null),0,true);
 };
return "";
}
/**
 * Returns the local offset from GMT in whole hours and restores the previous global date format.
 */
public static int  _timezoneoffsethours() throws Exception{
String _oldformat = DateTime.getDateFormat();
// A fixed pattern with seconds is needed so the same text can be parsed back with a zone suffix.
DateTime.setDateFormat("MM/dd/yyyy HH:mm:ss");
long _myfirstdate = DateTime.getNow();
// re-parse the local time as if it were GMT to obtain the offset
String _s = DateTime.Date(_myfirstdate)+" GMT";
DateTime.setDateFormat("MM/dd/yyyy HH:mm:ss z");
// For a zone two hours ahead of GMT, the reparsed instant is two hours later than now, so the
// difference is -7,200,000 ms.
double _diff = _myfirstdate-DateTime.DateParse(_s);
// Dividing by 3,600,000 ms per hour and negating turns -7,200,000 into +2; rounding absorbs the
// lost milliseconds.
int _res = (int) (-Common.Round(_diff/3.6E06));
// DateTime formats are global, so the old pattern is restored before returning.
DateTime.setDateFormat(_oldformat);
return _res;
}
/**
 * Creates fresh wrappers for every view field of this instance. It runs from afterFirstLayout
 * before activity_create, so the subs never see wrappers of a previous instance.
 */
public static String  _globals() throws Exception{
mostCurrent._chips = new anywheresoftware.b4a.objects.collections.List();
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
// Each of the 1000 slots is pre-filled with an uninitialized wrapper, so _filltablerows can
// initialize slots by index without null checks.
mostCurrent._pntable = new anywheresoftware.b4a.objects.PanelWrapper[1000];
{
int d1 = mostCurrent._pntable.length;
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._pntable[i1] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._lblportata = new anywheresoftware.b4a.objects.LabelWrapper[1000];
{
int d1 = mostCurrent._lblportata.length;
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._lblportata[i1] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._lbtnvariazione = new anywheresoftware.b4a.objects.LabelWrapper[1000];
{
int d1 = mostCurrent._lbtnvariazione.length;
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._lbtnvariazione[i1] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._lblselected = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cinputbox = new it.elvelin.smartfood.editbox._cinputbox();
mostCurrent._btnextra1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmezzaporzione = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnextra2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnextra3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnvariazioni = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnextra4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncoperti = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltavolo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spiuscite = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btnmeno = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpiu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncomanda = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblnportate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btncarrello = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblint1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblint2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblint3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtfind = new anywheresoftware.b4a.objects.EditTextWrapper();
// Static state is reset here too, so every new instance starts without the half-portion prefix and
// in item mode.
_portionprefix = "";
mostCurrent._lblmanin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_variazionemode = false;
mostCurrent._paneltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneluscita = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._gruppiscroll = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._groupchips = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._chipsuscite = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Stores the mode and relabels the toggle button with the mode it would switch to: "PORTATE" while
 * in variation mode, "VARIAZIONI" otherwise.
 */
public static String  _setvariazionemode(boolean _enabled) throws Exception{
_variazionemode = _enabled;
if (_enabled) { 
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnvariazioni,mostCurrent._stileui._ico_restaurant_menu,"PORTATE",mostCurrent._stileui._col_blu);
 }else {
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnvariazioni,mostCurrent._stileui._ico_tune,"VARIAZIONI",mostCurrent._stileui._col_blu);
 };
return "";
}
/**
 * Fills the exit spinner with the six texts "0" to "5" and then loads the groups.
 */
public static String  _populateuscite() throws Exception{
mostCurrent._spiuscite.Clear();
for (int _i = 0 ; _i <= 5 ; _i++ ) {
mostCurrent._spiuscite.Add(BA.NumberToString(_i));
 }
// Group loading also fills the item list, so this is the call that shows the first items at
// create.
_loadgroups();
return "";
}
public static String  _noaction() throws Exception{
return "";
}
public static String  _noactionextra() throws Exception{
return "";
}
/**
 * Stacks the screen from the top. With density 1: status label 0–22dip, table bar 22–82dip, search
 * row from 88dip, exits from 138dip, groups from 188dip and the list from 240dip. The
 * selected-item label (34dip) and the button row (66dip) sit at the bottom.
 */
public static String  _layoutscreen() throws Exception{
int _sw = Common.PerXToCurrent(100.0F,mostCurrent.activityBA);
int _sh = Common.PerYToCurrent(100.0F,mostCurrent.activityBA);
// The section heights of the stack are fixed in dip, so only the list's height depends on the
// screen height.
int _topbar = Common.DipToCurrent(22);
int _rowh = Common.DipToCurrent(60);
int _bottomh = Common.DipToCurrent(66);
int _selh = Common.DipToCurrent(34);
mostCurrent._stileui._styleactivitybackground(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._stileui._styletextlabel(mostCurrent.activityBA,mostCurrent._label1,Gravity.LEFT);
mostCurrent._label1.SetLayout(0,0,_sw,_topbar);
mostCurrent._paneltop.Initialize(mostCurrent.activityBA,"");
// The top bar panel is created in code and sent to the back, so the table label and buttons placed
// over it stay visible.
mostCurrent._activity.AddView(mostCurrent._paneltop.getObject(),0,_topbar,_sw,_rowh);
mostCurrent._paneltop.setColor(mostCurrent._stileui._col_barra);
mostCurrent._paneltop.SendToBack();
mostCurrent._lbltavolo.setColor(Colors.Transparent);
mostCurrent._lbltavolo.setTextColor(Colors.White);
mostCurrent._lbltavolo.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
mostCurrent._lbltavolo.setPadding(new int[]{Common.DipToCurrent(10),0,0,0});
// The label leaves 142dip on the right for the cart and covers buttons.
mostCurrent._lbltavolo.SetLayout(0,_topbar,_sw-Common.DipToCurrent(142),_rowh);
mostCurrent._panel1.setColor(Colors.Transparent);
// The cart panel sits 140dip from the right edge and 4dip below the top of the bar.
mostCurrent._panel1.SetLayout(_sw-Common.DipToCurrent(140),Common.DipToCurrent(4)+_topbar,Common.DipToCurrent(66),Common.DipToCurrent(52));
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btncarrello,mostCurrent._stileui._ico_cart,"",mostCurrent._stileui._col_neutro);
mostCurrent._btncarrello.SetLayout(0,0,Common.DipToCurrent(66),Common.DipToCurrent(52));
mostCurrent._lblnportate.setTextColor(Colors.White);
mostCurrent._lblnportate.setTextSize(12.0F);
mostCurrent._lblnportate.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._lblnportate.setGravity(Gravity.CENTER);
mostCurrent._lblnportate.setPadding(new int[]{0,0,0,0});
// The badge covers the right part of the 66dip cart button, from 40dip to 66dip, and is brought to
// the front to stay above it.
mostCurrent._lblnportate.SetLayout(Common.DipToCurrent(40),0,Common.DipToCurrent(26),Common.DipToCurrent(22));
mostCurrent._lblnportate.BringToFront();
_updatecartbadge();
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btncoperti,mostCurrent._stileui._ico_people,"COPERTI",mostCurrent._stileui._col_blu);
// The covers button takes the last 72dip of the bar, next to the cart panel.
mostCurrent._btncoperti.SetLayout(_sw-Common.DipToCurrent(72),Common.DipToCurrent(4)+_topbar,Common.DipToCurrent(68),Common.DipToCurrent(52));
// The search row starts 6dip below the table bar.
int _searchtop = _topbar+_rowh+Common.DipToCurrent(6);
mostCurrent._panel2.setColor(Colors.Transparent);
mostCurrent._panel2.SetLayout(Common.DipToCurrent(8),_searchtop,_sw-Common.DipToCurrent(16),Common.DipToCurrent(44));
mostCurrent._label4.setColor(Colors.Transparent);
mostCurrent._label4.setTextColor(mostCurrent._stileui._col_testo3);
mostCurrent._label4.setTextSize(26.0F);
mostCurrent._label4.setGravity(Gravity.CENTER);
mostCurrent._label4.SetLayout(0,0,Common.DipToCurrent(40),Common.DipToCurrent(44));
mostCurrent._stileui._styleedittext(mostCurrent.activityBA,mostCurrent._edtfind,16);
mostCurrent._edtfind.setHint("Cerca portata...");
mostCurrent._edtfind.SetLayout(Common.DipToCurrent(44),Common.DipToCurrent(2),_sw-Common.DipToCurrent(16)-Common.DipToCurrent(44),Common.DipToCurrent(40));
// Each following row starts 50 to 52dip below the previous one.
int _uscitatop = _searchtop+Common.DipToCurrent(50);
mostCurrent._stileui._stylespinner(mostCurrent.activityBA,mostCurrent._spiuscite);
mostCurrent._stileui._stylespinner(mostCurrent.activityBA,mostCurrent._spigruppi);
// the spinners only hold the data; the chip rows are shown instead
mostCurrent._spiuscite.setVisible(false);
mostCurrent._spigruppi.setVisible(false);
_setuplabel(mostCurrent._lblint1,"USCITA",Common.DipToCurrent(4),_uscitatop,Common.DipToCurrent(66),Common.DipToCurrent(44));
mostCurrent._paneluscita.Initialize(mostCurrent.activityBA,"");
// The exit chips start at 72dip, right of the 66dip "USCITA" caption.
mostCurrent._activity.AddView(mostCurrent._paneluscita.getObject(),Common.DipToCurrent(72),_uscitatop,_sw-Common.DipToCurrent(78),Common.DipToCurrent(44));
mostCurrent._paneluscita.setColor(Colors.Transparent);
int _grptop = _uscitatop+Common.DipToCurrent(50);
_setuplabel(mostCurrent._lblint2,"GRUPPO",Common.DipToCurrent(4),_grptop,Common.DipToCurrent(66),Common.DipToCurrent(46));
// The group strip is created in code with an initial inner width of 0; _buildgroupchips widens it
// later.
mostCurrent._gruppiscroll.Initialize(mostCurrent.activityBA,0,"");
mostCurrent._activity.AddView(mostCurrent._gruppiscroll.getObject(),Common.DipToCurrent(72),_grptop,_sw-Common.DipToCurrent(78),Common.DipToCurrent(46));
mostCurrent._gruppiscroll.setColor(Colors.Transparent);
int _scrolltop = _grptop+Common.DipToCurrent(52);
mostCurrent._scrollview1.setColor(Colors.Transparent);
// The list takes what remains: on a 640dip screen, 640 - 240 - 34 - 66 = 300dip.
mostCurrent._scrollview1.SetLayout(0,_scrolltop,_sw,_sh-_scrolltop-_selh-_bottomh);
mostCurrent._stileui._stylecardlabel(mostCurrent.activityBA,mostCurrent._lblselected);
mostCurrent._lblselected.SetLayout(0,_sh-_bottomh-_selh,_sw,_selh);
// Initial state is the neutral half-portion button, item mode and the green comanda button.
_setportionbutton(false);
_setvariazionemode(false);
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btncomanda,mostCurrent._stileui._ico_receipt,"COMANDA",mostCurrent._stileui._col_verde);
// The +/- buttons are styled here even though they are hidden until variation mode.
_updatevariantbuttons();
_layoutbottombuttons();
return "";
}
/**
 * Looks up an icon by name among the framework drawables and loads it through the app's resources,
 * all through reflection.
 */
public static Object  _getsystemdrawable(String _name) throws Exception{
Reflection _r = new Reflection();
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
// Resources.getSystem is static, so invoking it on the app's resources yields the system
// resources.
_r.Target = _r.RunMethod("getSystem");
// getIdentifier yields 0 for a name the framework does not have.
int _id = (int) (BA.ObjectToNumber(_r.RunMethod4("getIdentifier",new Object[]{_name,"drawable","android"},new String[]{"java.lang.String","java.lang.String","java.lang.String"})));
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
// The id is passed as text and converted by RunMethod2 to the int parameter of getDrawable.
return _r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int");
}
/**
 * Resets the long-click flag at process start.
 */
public static String  _process_globals() throws Exception{
_longclickactive = false;
return "";
}
/**
 * Rebuilds the item list from a query whose first column is the description and third the PLU. A
 * non-null _param switches to a bound query, and _maxrows > 0 caps the row count.
 */
public static String  _filltablerows(SQL _db,String _query,String[] _param,int _maxrows,boolean _varmode) throws Exception{
// Each row is 62dip high with a 4dip gap, so rows repeat every 66dip.
int _rowh = Common.DipToCurrent(62);
int _pgap = Common.DipToCurrent(4);
// Rows are 12dip narrower than the scroll view and start 6dip in, leaving 6dip at each side.
int _panelw = mostCurrent._scrollview1.getWidth()-Common.DipToCurrent(12);
// Width of the variant icon at the right end of each row.
int _varw = Common.DipToCurrent(58);
int _bgcol = mostCurrent._stileui._col_bordo;
int _bgbw = Common.DipToCurrent(1);
CSBuilder _cs = new CSBuilder();
// In variation mode the cards get a 2dip border in the section-icon color instead of the 1dip
// standard border.
if (_variazionemode) { 
_bgcol = mostCurrent._stileui._col_icona_sez;
_bgbw = Common.DipToCurrent(2);
 };
SQL.CursorWrapper _rs;
if (_param!= null) { 
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db.ExecQuery2(_query,_param));
 }else {
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db.ExecQuery(_query));
 };
// For example, _maxrows 10 on 25 rows shows 10, and _maxrows 0 shows all 25.
int _rows = (_maxrows>0) ? (int) (Common.Min(_maxrows,_rs.getRowCount())) : _rs.getRowCount();
// Old row views are removed before the same array slots are reinitialized.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
// row views are kept in the arrays starting at index 1
int _count = 0;
for (int _i = 0 ; _i <= _rows-1 ; _i++ ) {
_rs.setPosition(_i);
// Row i uses slot i + 1, so the tag and array index agree for the click handlers.
int _idx = _count+1;
// The event prefix pntable routes panel events to subs with that prefix.
mostCurrent._pntable[_idx].Initialize(mostCurrent.activityBA,"pntable");
mostCurrent._pntable[_idx].setColor(Colors.Transparent);
mostCurrent._pntable[_idx].setTag(_idx);
// The event prefix lbtable sends taps and long taps to _lbtable_click and _lbtable_longclick.
mostCurrent._lblportata[_idx].Initialize(mostCurrent.activityBA,"lbtable");
mostCurrent._lblportata[_idx].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._lblportata[_idx].setTextColor(Colors.White);
mostCurrent._lblportata[_idx].setTextSize(17.0F);
mostCurrent._lblportata[_idx].setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
mostCurrent._lblportata[_idx].setPadding(new int[]{Common.DipToCurrent(16),0,Common.DipToCurrent(8),0});
mostCurrent._lblportata[_idx].setText(BA.ObjectToCharSequence(_rs.GetString2(0)));
// The tag "slot|plu", for example "3|1205", lets the handlers find this label again and read the
// article's PLU.
mostCurrent._lblportata[_idx].setTag(BA.NumberToString(_idx)+"|"+_rs.GetString2(2));
mostCurrent._stileui._setrippleroundrect(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lblportata[_idx].getObject())),mostCurrent._stileui._col_scheda,Common.DipToCurrent(10),_bgbw,_bgcol);
// The prefix lbvar sends taps on the icon to _lbvar_click.
mostCurrent._lbtnvariazione[_idx].Initialize(mostCurrent.activityBA,"lbvar");
mostCurrent._lbtnvariazione[_idx].setTextColor(Colors.White);
mostCurrent._lbtnvariazione[_idx].setGravity(Gravity.CENTER);
// Builds the icon glyph in the Material Icons typeface at size 26.
_cs.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size(26).Append(BA.ObjectToCharSequence(Common.Chr(mostCurrent._stileui._ico_tune))).PopAll();
mostCurrent._lbtnvariazione[_idx].setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._lbtnvariazione[_idx].setTag(BA.NumberToString(_idx)+"|"+_rs.GetString2(2));
mostCurrent._stileui._setrippleroundrect(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lbtnvariazione[_idx].getObject())),mostCurrent._stileui._col_neutro,Common.DipToCurrent(10),0,Colors.Transparent);
// The label stops 4dip before the icon, which sits right-aligned and 58dip wide.
int _labelw = _panelw-_varw;
mostCurrent._pntable[_idx].AddView(mostCurrent._lblportata[_idx].getObject(),0,0,_labelw-_pgap,_rowh);
mostCurrent._pntable[_idx].AddView(mostCurrent._lbtnvariazione[_idx].getObject(),_labelw,0,_varw,_rowh);
// Row i's top is 4dip + i × 66dip: 4, 70 and 136dip for the first three rows.
mostCurrent._scrollview1.getPanel().AddView(mostCurrent._pntable[_idx].getObject(),Common.DipToCurrent(6),_pgap+_count*(_rowh+_pgap),_panelw,_rowh);
// After the update, _count equals the number of rows placed so far.
_count = _idx;
 }
// The inner height covers all rows plus 8dip; three rows give 4 + 198 + 8 = 210dip.
mostCurrent._scrollview1.getPanel().setHeight(_pgap+_count*(_rowh+_pgap)+Common.DipToCurrent(8));
// Every reload starts at the top of the list.
mostCurrent._scrollview1.setScrollPosition(0);
// The cursor is closed here because every row's text has already been copied into its views.
_rs.Close();
return "";
}
/**
 * Reloads the group list from gruppi, sorted by ordine then name, into the spinner and the
 * starter's grouplist. It then shows the selected group's items.
 */
public static String  _loadgroups() throws Exception{
mostCurrent._cursor = new SQL.CursorWrapper();
mostCurrent._spigruppi.Clear();
mostCurrent._starter._grouplist.Initialize();
// The cursor is stored in a field, which _activity_pause closes.
mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._database.ExecQuery("SELECT Gruppo  FROM gruppi  order by ordine,gruppo "));
if (mostCurrent._cursor.getRowCount()>0) { 
mostCurrent._starter._grouplist.Initialize();
int _last = mostCurrent._cursor.getRowCount()-1;
for (int _i = 0 ; _i <= _last ; _i++ ) {
mostCurrent._cursor.setPosition(_i);
// Each name goes into grouplist as a long and into the spinner as text, in the same order.
mostCurrent._starter._grouplist.Add(mostCurrent._cursor.GetLong2(0));
mostCurrent._spigruppi.Add(mostCurrent._cursor.GetString2(0));
 }
 };
// The spinner's selected item after the refill decides which group is shown.
String _g = mostCurrent._spigruppi.getSelectedItem().replace("'","''");
String _q;
if (mostCurrent._starter._ordinamento==0) { 
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE gruppo = '"+_g+"' and variante = 0 ORDER BY ORDINE,DESCRIZIONE";
 }else {
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE gruppo = '"+_g+"' and variante = 0 ORDER BY DESCRIZIONE";
 };
// Items are sorted by the starter's ordinamento, with 0 meaning ORDINE then DESCRIZIONE.
_filltablerows(mostCurrent._starter._database,_q,(String[])(Common.Null),0,true);
return "";
}
/**
 * Shows the selected group's items and returns to item mode, with no prefix and only the comanda
 * button visible.
 */
public static String  _spigruppi_itemclick(int _position,Object _value) throws Exception{
String _g = mostCurrent._spigruppi.getSelectedItem();
// With an empty search the list reloads directly; otherwise clearing the search text leads
// _edtfind_textchanged to reload.
if (mostCurrent._edtfind.getText().equals("")) { 
String _q;
if (mostCurrent._starter._ordinamento==0) { 
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE gruppo = '"+_g.replace("'","''")+"' and variante = 0 ORDER BY ORDINE,DESCRIZIONE";
 }else {
_q = "SELECT descrizione, prezzo,plu,variante,ordine,gruppo  FROM articoli  WHERE gruppo = '"+_g.replace("'","''")+"' and variante = 0 ORDER BY DESCRIZIONE";
 };
_filltablerows(mostCurrent._starter._database,_q,(String[])(Common.Null),0,true);
 }else {
mostCurrent._edtfind.setText(BA.ObjectToCharSequence(""));
 };
// Switching the label back to "VARIAZIONI" resets the toggle, whatever mode was active.
_setvariazionemode(false);
mostCurrent._starter._variantprefix = "";
mostCurrent._btnmeno.setVisible(false);
mostCurrent._btnpiu.setVisible(false);
mostCurrent._btncomanda.setVisible(true);
// The half-portion button is hidden here, whereas _setmodebuttons("PORTATA") shows it.
mostCurrent._btnmezzaporzione.setVisible(false);
_highlightgroupchips();
_layoutbottombuttons();
return "";
}
public static String  _spiuscite_itemclick(int _position,Object _value) throws Exception{
return "";
}
/**
 * The same label and icon in both states; only the color shows whether "(1/2)" is pending.
 */
public static String  _setportionbutton(boolean _enabled) throws Exception{
if (_enabled) { 
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnmezzaporzione,mostCurrent._stileui._ico_pie,"1/2 PORZIONE",mostCurrent._stileui._col_arancio);
 }else {
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnmezzaporzione,mostCurrent._stileui._ico_pie,"1/2 PORZIONE",mostCurrent._stileui._col_neutro);
 };
return "";
}
/**
 * "PORTATA" shows comanda and half portion and clears the prefix. Any other value shows the +/-
 * buttons with "+ " as the default prefix. The row is laid out again in both cases.
 */
public static String  _setmodebuttons(String _mode) throws Exception{
if (_mode.equals("PORTATA")) { 
mostCurrent._btncomanda.setVisible(true);
mostCurrent._btnmezzaporzione.setVisible(true);
mostCurrent._btnpiu.setVisible(false);
mostCurrent._btnmeno.setVisible(false);
mostCurrent._starter._variantprefix = "";
 }else {
mostCurrent._btncomanda.setVisible(false);
mostCurrent._btnmezzaporzione.setVisible(false);
mostCurrent._btnpiu.setVisible(true);
mostCurrent._btnmeno.setVisible(true);
mostCurrent._starter._variantprefix = "+ ";
_updatevariantbuttons();
 };
// Laid out again because visibility changed in the branches above.
_layoutbottombuttons();
return "";
}
/**
 * "- " makes SENZA red and CON grey. Any other prefix, including "" and "+ ", makes CON green and
 * SENZA grey.
 */
public static String  _updatevariantbuttons() throws Exception{
if (mostCurrent._starter._variantprefix.equals("- ")) { 
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnpiu,mostCurrent._stileui._ico_add,"CON",mostCurrent._stileui._col_grigio);
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnmeno,mostCurrent._stileui._ico_remove,"SENZA",mostCurrent._stileui._col_rosso);
 }else {
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnpiu,mostCurrent._stileui._ico_add,"CON",mostCurrent._stileui._col_verde);
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnmeno,mostCurrent._stileui._ico_remove,"SENZA",mostCurrent._stileui._col_grigio);
 };
return "";
}
public static String  _lblnportate_click() throws Exception{
_btncomanda_click();
return "";
}
public static String  _lbltavolo_click() throws Exception{
return "";
}
/**
 * Adds one unit of the tapped item to the table. A plain item may increment an existing line; a
 * variant always inserts a new one.
 */
public static String  _lbtable_click() throws Exception{
LabelWrapper _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
BetterDialogs.InputParams _inputparams = new BetterDialogs.InputParams();
// "hh" gives the hour on a 12-hour clock. DateTime's format is left as MM/dd/yyyy afterwards for
// the whole app.
DateTime.setDateFormat("hh:mm:ss");
String _oraatt = DateTime.Date(DateTime.getNow());
DateTime.setDateFormat("MM/dd/yyyy");
String _gruppo = mostCurrent._spigruppi.getSelectedItem().replace("'","''");
String _data = DateTime.Date(DateTime.getNow());
// Outside variation mode any leftover "+ " or "- " is dropped, so plain items never get a variant
// prefix.
if (!_variazionemode) { 
mostCurrent._starter._variantprefix = "";
 };
Common.LogImpl("26422570","Current time is "+Common.SmartStringFormatter("datetime",DateTime.getNow()),0);
// The insert is skipped while a long click on a row is being handled.
if (!_longclickactive) { 
mostCurrent._starter._isbusy = false;
String _tag = BA.ObjectToString(_lb.getTag());
String[] _agg = Regex.Split("[|]",_tag);
// For example, tag "3|1205" gives row slot 3 and PLU 1205.
int _rowpos = (int) (Double.parseDouble(_agg[0]));
long _numero = (long) (Double.parseDouble(_agg[1]));
Common.LogImpl("26422577",mostCurrent._lblportata[_rowpos].getText(),0);
// Shows the chosen item right away; after the insert it is shown again with its quantity.
mostCurrent._lblselected.setText(BA.ObjectToCharSequence(mostCurrent._starter._variantprefix+_portionprefix+mostCurrent._lblportata[_rowpos].getText()));
String _descrizione = mostCurrent._lblportata[_rowpos].getText();
// "*" marks a free-text item: ask the user for the description
if (_descrizione.equals("*")) { 
mostCurrent._starter._inputtype = "TESTO";
_inputparams.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
int _response = BetterDialogs.InputBox("PORTATA/VARIAZIONE",_inputparams,"CONFERMA","ANNULLA","",_getsystemdrawable("ic_menu_edit"),mostCurrent.activityBA);
Common.LogImpl("26422610","DR="+BA.NumberToString(_response),0);
if (_response==DialogResponse.POSITIVE) { 
Common.LogImpl("26422612",_inputparams.getAnswer(),0);
Common.LogImpl("26422613",_inputparams.getCompactAnswer(),0);
_descrizione = _inputparams.getCompactAnswer();
 }else {
_descrizione = "";
 };
Common.LogImpl("26422619","Current time is "+Common.SmartStringFormatter("datetime",DateTime.getNow()),0);
 };
// An empty description, as after a cancelled free-text input, inserts nothing.
if (!_descrizione.equals("")) { 
// Only plain items raise the count; variants do not count as items.
if (mostCurrent._starter._variantprefix.equals("")) { 
mostCurrent._starter._portatecount++;};
mostCurrent._lblnportate.setText(BA.ObjectToCharSequence(Integer.valueOf(mostCurrent._starter._portatecount)));
if (mostCurrent._starter._portatecount>0) { 
_updatecartbadge();
 }else {
_updatecartbadge();
 };
// A plain item has qta 1 and isvariant 0, a variant has qta 0 and isvariant 1. Here qta only
// chooses the path; the insert always writes quantity 1.
int _qta = mostCurrent._starter._variantprefix.equals("") ? 1 : 0;
int _isvariant = _qta^1;
long _lid;
// a plain item may be merged into an existing order line
if (_qta!=0) { 
// With mergemode 0, utils looks up an existing line by table, prefixed description, PLU, exit and
// group. Any other mode always inserts.
if (mostCurrent._starter._sumportata==0) { 
// The exit is the spinner's text parsed as a number, for example "2" gives 2.
_lid = mostCurrent._utils._findcomandaid(mostCurrent.activityBA,mostCurrent._starter._tavolo,_portionprefix+_descrizione,_numero,(int) (Double.parseDouble(mostCurrent._spiuscite.getSelectedItem())),_gruppo);
 }else {
_lid = 0L;
 };
 }else {
_lid = 0L;
 };
String _q;
// A zero id means no line to merge with, so a new line is inserted.
if (_lid==0L) { 
String _q1 = "select prezzo from articoli where plu ="+BA.NumberToString(_numero);
String _prezzo = mostCurrent._starter._database.ExecQuerySingleResult(_q1);
// A missing or empty price becomes "0".
String _prz = mostCurrent._utils._isnullornulltext(mostCurrent.activityBA,_prezzo) ? BA.NumberToString(0) : _prezzo;
// Only plain items with price 0 ask for an amount; variants keep 0.
if (_prz.equals(BA.NumberToString(0)) && _qta!=0) { 
_inputparams.setInputType(android.text.InputType.TYPE_CLASS_NUMBER|android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL|android.text.InputType.TYPE_NUMBER_FLAG_SIGNED);
int _response = BetterDialogs.InputBox("Importo",_inputparams,"CONFERMA","ANNULLA","",_getsystemdrawable("ic_menu_edit"),mostCurrent.activityBA);
Common.LogImpl("26422651","DR="+BA.NumberToString(_response),0);
if (_response==DialogResponse.POSITIVE) { 
Common.LogImpl("26422653",_inputparams.getAnswer(),0);
Common.LogImpl("26422654",_inputparams.getCompactAnswer(),0);
_prz = _inputparams.getCompactAnswer();
 };
 };
String _q2 = "select gruppo from articoli where plu ="+BA.NumberToString(_numero);
String _gruppo1 = mostCurrent._starter._database.ExecQuerySingleResult(_q2);
// A decimal comma is accepted: "3,50" becomes "3.50" and is stored as 3.5. An empty answer becomes
// 0.
String _importo = _prz.replace(",",".");
if (_importo.equals("")) { 
_importo = BA.NumberToString(0);};
if (_gruppo.equals(_gruppo1)) { 
_gruppo1 = _gruppo;};
// The exit spinner's text is put into the SQL as the tipologia value. The article's own group from
// articoli is bound as GRUPPO.
_q = "INSERT INTO comande ( articolo , qta ,qta_old ,nota , variazione ,importo ,peso ,data , ora ,operatore , codoperatore , tavolo ,inviata ,tipologia  ,plu  ,GRUPPO  ,TERMINALE ,TERM ,MENUASCELTA) VALUES (?, "+BA.NumberToString(1)+",0,'',?,?,0,?,?,?,"+BA.NumberToString(mostCurrent._starter._codoperatore)+","+BA.NumberToString(mostCurrent._starter._tavolo)+",9,"+mostCurrent._spiuscite.getSelectedItem()+" ,"+BA.NumberToString(_numero)+",?,"+BA.NumberToString(mostCurrent._starter._terminalnumber)+","+BA.NumberToString(mostCurrent._starter._terminalnumber)+",0)";
mostCurrent._starter._database.ExecNonQuery2(_q,Common.ArrayToList(new Object[]{mostCurrent._starter._variantprefix+_portionprefix+_descrizione,BA.NumberToString(_isvariant),Double.parseDouble(_importo),_data,_oraatt,mostCurrent._starter._operatore,_gruppo1}));
// The article's group replaces the selected one, so a search hit from another group selects its
// group below.
_gruppo = _gruppo1;
 }else {
// Merging only adds 1 to the quantity of the found line.
_q = "UPDATE comande SET qta = qta + "+BA.NumberToString(1)+" WHERE ID = "+BA.NumberToString(_lid);
mostCurrent._starter._database.ExecNonQuery(_q);
 };
if (_lid==0L) { 
mostCurrent._lblselected.setText(BA.ObjectToCharSequence(BA.NumberToString(1)+"    "+mostCurrent._starter._variantprefix+_portionprefix+_descrizione));
 }else {
// The new quantity is read back for display; for example, a line that had 2 now shows "3
// Lasagna".
String _q3 = "select  QTA FROM COMANDE where id = "+BA.NumberToString(_lid);
String _qtares = mostCurrent._starter._database.ExecQuerySingleResult(_q3);
if (!mostCurrent._utils._isnullornulltext(mostCurrent.activityBA,_qtares)) { 
int _newqta = (int) (Double.parseDouble(_qtares));
mostCurrent._lblselected.setText(BA.ObjectToCharSequence(BA.NumberToString(_newqta)+"    "+mostCurrent._starter._variantprefix+_portionprefix+_descrizione));
 }else {
mostCurrent._lblselected.setText(BA.ObjectToCharSequence(mostCurrent._starter._variantprefix+_portionprefix+_descrizione));
 };
 };
mostCurrent._starter._pendingaction = "";
// Every successful insert or increment sets the table's stato to 9.
_q = "UPDATE tavoli SET stato = 9 where tavolo = "+BA.NumberToString(mostCurrent._starter._tavolo);
mostCurrent._starter._database.ExecNonQuery(_q);
 };
mostCurrent._starter._pendingaction = "";
 };
// After inserting from a search, the item's group is selected and highlighted and the search is
// cleared.
if (!mostCurrent._edtfind.getText().equals("")) { 
mostCurrent._spigruppi.setSelectedIndex(mostCurrent._spigruppi.IndexOf(_gruppo));
_highlightgroupchips();
mostCurrent._edtfind.setText(BA.ObjectToCharSequence(""));
 };
// The half-portion prefix applies to one tap only, even when nothing was inserted.
_portionprefix = "";
_setportionbutton(false);
return "";
}
/**
 * Asks for a quantity and inserts one line with it, without merging and with price 0. The selected
 * group's name is stored as GRUPPO.
 */
public static String  _lbtable_longclick() throws Exception{
BetterDialogs.InputParams _inputparams = new BetterDialogs.InputParams();
String _gruppo = mostCurrent._spigruppi.getSelectedItem();
// Same time and date capture as in _lbtable_click, leaving DateTime's format as MM/dd/yyyy.
DateTime.setDateFormat("hh:mm:ss");
String _oraatt = DateTime.Date(DateTime.getNow());
DateTime.setDateFormat("MM/dd/yyyy");
String _datecurrent = DateTime.Date(DateTime.getNow());
// keeps the click handlers from running while the long click is handled
_longclickactive = true;
LabelWrapper _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._starter._isbusy = false;
String _tag = BA.ObjectToString(_lb.getTag());
// The first part of the row tag is the slot of the pressed label.
int _rowpos = (int) (Double.parseDouble(Regex.Split("[|]",_tag)[0]));
Common.LogImpl("26488098",mostCurrent._lblportata[_rowpos].getText(),0);
mostCurrent._lblselected.setText(BA.ObjectToCharSequence(mostCurrent._starter._variantprefix+mostCurrent._lblportata[_rowpos].getText()));
long _numero = (long) (Double.parseDouble(Regex.Split("[|]",_tag)[1]));
String _descrizione = mostCurrent._lblportata[_rowpos].getText();
// The description is stored in the starter for other screens before any free-text replacement.
mostCurrent._starter._selecteddescr = mostCurrent._lblportata[_rowpos].getText();
if (_descrizione.equals("*")) { 
mostCurrent._starter._inputtype = "TESTO";
_inputparams.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
int _response = BetterDialogs.InputBox("PORTATA/VARIAZIONE",_inputparams,"CONFERMA","ANNULLA","",_getsystemdrawable("ic_menu_edit"),mostCurrent.activityBA);
Common.LogImpl("26488133","DR="+BA.NumberToString(_response),0);
if (_response==DialogResponse.POSITIVE) { 
Common.LogImpl("26488135",_inputparams.getAnswer(),0);
Common.LogImpl("26488136",_inputparams.getCompactAnswer(),0);
_descrizione = _inputparams.getCompactAnswer();
 }else {
_descrizione = "";
 };
Common.LogImpl("26488142","Current time is "+Common.SmartStringFormatter("datetime",DateTime.getNow()),0);
 };
// Asks for a quantity only when a description exists; a cancelled free-text input skips the
// insert.
if (!_descrizione.equals("")) { 
mostCurrent._starter._inputtype = "NUMERICA";
_inputparams.setInputType(android.text.InputType.TYPE_CLASS_NUMBER|android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL|android.text.InputType.TYPE_NUMBER_FLAG_SIGNED);
int _response = BetterDialogs.InputBox("Q.t\u00e0",_inputparams,"CONFERMA","ANNULLA","",_getsystemdrawable("ic_menu_edit"),mostCurrent.activityBA);
Common.LogImpl("26488161","DR="+BA.NumberToString(_response),0);
int _qta;
// A cancelled or non-numeric quantity input falls back to 1; for example, entering 3 shows "3 X Lasagna".
if (_response==DialogResponse.POSITIVE && Common.IsNumber(_inputparams.getCompactAnswer())) { 
Common.LogImpl("26488163",_inputparams.getAnswer(),0);
Common.LogImpl("26488164",_inputparams.getCompactAnswer(),0);
_qta = (int) (Double.parseDouble(_inputparams.getCompactAnswer()));
mostCurrent._lblselected.setText(BA.ObjectToCharSequence(BA.NumberToString(_qta)+" X "+mostCurrent._lblportata[_rowpos].getText()));
 }else {
_qta = 1;
 };
// The count grows by the entered quantity, but only for plain items.
if (mostCurrent._starter._variantprefix.equals("")) { 
mostCurrent._starter._portatecount += _qta;};
mostCurrent._lblnportate.setText(BA.ObjectToCharSequence(Integer.valueOf(mostCurrent._starter._portatecount)));
if (mostCurrent._starter._portatecount>0) { 
_updatecartbadge();
 }else {
_updatecartbadge();
 };
// The entered quantity goes into the SQL. The variazione column is always '' and the amount 0, and
// the portion prefix is not stored.
String _q = "INSERT INTO comande ( articolo , qta ,qta_old ,nota , variazione ,importo ,peso ,data , ora ,operatore , codoperatore , tavolo ,inviata ,tipologia  ,plu  ,GRUPPO  ,TERMINALE ,TERM ,MENUASCELTA) VALUES (?, "+BA.NumberToString(_qta)+",0,'','',0,0,?,?,?,"+BA.NumberToString(mostCurrent._starter._codoperatore)+","+BA.NumberToString(mostCurrent._starter._tavolo)+",9,"+mostCurrent._spiuscite.getSelectedItem()+" ,"+BA.NumberToString(_numero)+",?,"+BA.NumberToString(mostCurrent._starter._terminalnumber)+","+BA.NumberToString(mostCurrent._starter._terminalnumber)+",0)";
mostCurrent._starter._database.ExecNonQuery2(_q,Common.ArrayToList(new Object[]{mostCurrent._starter._variantprefix+_descrizione,_datecurrent,_oraatt,mostCurrent._starter._operatore,_gruppo}));
mostCurrent._lblselected.setText(BA.ObjectToCharSequence(BA.NumberToString(_qta)+" X "+mostCurrent._starter._variantprefix+_descrizione));
mostCurrent._starter._pendingaction = "";
_portionprefix = "";
_setportionbutton(false);
mostCurrent._starter._pendingaction = "";
_q = "UPDATE tavoli SET stato = 9 where tavolo = "+BA.NumberToString(mostCurrent._starter._tavolo);
mostCurrent._starter._database.ExecNonQuery(_q);
 };
mostCurrent._starter._pendingaction = "";
_portionprefix = "";
_setportionbutton(false);
mostCurrent._starter._pendingaction = "";
// Cleared at the end, so later clicks on rows insert again.
_longclickactive = false;
return "";
}
/**
 * Inserts one line for the row whose variant icon was tapped, then toggles item and variation
 * mode. Tapping it in item mode adds the item and opens that group's variants.
 */
public static String  _lbvar_click() throws Exception{
BetterDialogs.InputParams _inputparams = new BetterDialogs.InputParams();
String _gruppo = mostCurrent._spigruppi.getSelectedItem();
LabelWrapper _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
DateTime.setDateFormat("hh:mm:ss");
String _oraatt = DateTime.Date(DateTime.getNow());
DateTime.setDateFormat("MM/dd/yyyy");
String _datecurrent = DateTime.Date(DateTime.getNow());
// These input settings, including the validation callback and suggestions, only apply to the "*"
// free-text dialog below.
_inputparams.Initialize();
_inputparams.setQuestion("<I>INSERIRE DESCRIZIONE  </I>");
_inputparams.setQuestionTextSize(18);
_inputparams.setSpaceBetween(Common.DipToCurrent(4));
_inputparams.setInputTextSize(24);
_inputparams.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
_inputparams.Gravity = Gravity.CENTER;
_inputparams.setValidationCallback("Input_Validation");
_inputparams.setWithSuggestions(true);
if (!_longclickactive) { 
mostCurrent._starter._isbusy = false;
String _tag = BA.ObjectToString(_lb.getTag());
String[] _agg = Regex.Split("[|]",_tag);
// The tag is "slot|plu", as written by _filltablerows.
long _numero = (long) (Double.parseDouble(_agg[1]));
int _rowpos = (int) (Double.parseDouble(_agg[0]));
Common.LogImpl("26357044",mostCurrent._lblportata[_rowpos].getText(),0);
mostCurrent._lblselected.setText(BA.ObjectToCharSequence(mostCurrent._starter._variantprefix+mostCurrent._lblportata[_rowpos].getText()));
String _descrizione = mostCurrent._lblportata[_rowpos].getText();
if (_descrizione.equals("*")) { 
mostCurrent._starter._inputtype = "TESTO";
_inputparams.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
int _response = BetterDialogs.InputBox("PORTATA",_inputparams,"CONFERMA","ANNULLA","",_getsystemdrawable("ic_menu_edit"),mostCurrent.activityBA);
Common.LogImpl("26357066","DR="+BA.NumberToString(_response),0);
if (_response==DialogResponse.POSITIVE) { 
Common.LogImpl("26357068",_inputparams.getAnswer(),0);
Common.LogImpl("26357069",_inputparams.getCompactAnswer(),0);
_descrizione = _inputparams.getCompactAnswer();
 }else {
_descrizione = "";
 };
Common.LogImpl("26357075","Current time is "+Common.SmartStringFormatter("datetime",DateTime.getNow()),0);
 };
// Outside variation mode the prefix is dropped, so the line is stored as a plain item.
if (!_variazionemode) { 
mostCurrent._starter._variantprefix = "";
 };
if (!_descrizione.equals("")) { 
// The portion prefix comes before the description and the variant prefix before both, for example
// "+ (1/2)Pizza".
String _articolo = _portionprefix+_descrizione;
if (mostCurrent._starter._variantprefix.equals("")) { 
mostCurrent._starter._portatecount++;};
mostCurrent._lblnportate.setText(BA.ObjectToCharSequence(Integer.valueOf(mostCurrent._starter._portatecount)));
if (mostCurrent._starter._portatecount>0) { 
_updatecartbadge();
 }else {
_updatecartbadge();
 };
// isvariant is 1 when the line carries a "+ " or "- " prefix.
int _isvariant = !mostCurrent._starter._variantprefix.equals("") ? 1 : 0;
String _q1 = "select gruppo from articoli where plu ="+BA.NumberToString(_numero);
String _gruppo1 = mostCurrent._starter._database.ExecQuerySingleResult(_q1);
// The article's own group from articoli is stored when it differs from the selected group.
String _gruppoins = !_gruppo.equals(_gruppo1) ? _gruppo1 : _gruppo;
// Quantity 1 and amount 0 are fixed, so no price lookup takes place here.
String _q = "INSERT INTO comande ( articolo , qta ,qta_old ,nota , variazione ,importo ,peso ,data , ora ,operatore , codoperatore , tavolo ,inviata ,tipologia  ,plu  ,GRUPPO  ,TERMINALE ,TERM ,MENUASCELTA) VALUES (?, "+BA.NumberToString(1)+",0,'',?,0,0,?,?,?,"+BA.NumberToString(mostCurrent._starter._codoperatore)+","+BA.NumberToString(mostCurrent._starter._tavolo)+",9,"+mostCurrent._spiuscite.getSelectedItem()+" ,"+BA.NumberToString(_numero)+",?,"+BA.NumberToString(mostCurrent._starter._terminalnumber)+","+BA.NumberToString(mostCurrent._starter._terminalnumber)+",0)";
mostCurrent._starter._database.ExecNonQuery2(_q,Common.ArrayToList(new Object[]{mostCurrent._starter._variantprefix+_articolo,BA.NumberToString(_isvariant),_datecurrent,_oraatt,mostCurrent._starter._operatore,_gruppoins}));
// The selected-item label shows the stored text with quantity 1.
mostCurrent._lblselected.setText(BA.ObjectToCharSequence(BA.NumberToString(1)+"    "+mostCurrent._starter._variantprefix+_articolo));
mostCurrent._starter._pendingaction = "";
_q = "UPDATE tavoli SET stato = 9 where tavolo = "+BA.NumberToString(mostCurrent._starter._tavolo);
mostCurrent._starter._database.ExecNonQuery(_q);
 };
mostCurrent._starter._pendingaction = "";
_portionprefix = "";
_setportionbutton(false);
// Runs even when nothing was inserted, so a cancelled free-text input still switches modes.
_btnvarariazioni_click();
 };
return "";
}
}
