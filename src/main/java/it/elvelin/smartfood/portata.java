/*
 * An Android screen for editing one row of the comande table, chosen by the starter's current
 * order id. It loads the row's article, group, quantity and uscita, lets the user step the
 * quantity with minus/plus buttons and pick an uscita from six chip buttons, then saves through
 * one of two resumable subs. The lifecycle callbacks hand control to the B4A runtime through
 * processBA, which raises the lower-case subs such as activity_create, activity_keypress and
 * activity_pause by name. The static mostCurrent holds the live instance, and every static sub
 * reaches views, the database and the shared starter state through it. Both save paths write to
 * the database, sleep one second, record an action name in starter and close the screen by calling
 * _activity_keypress with the back key code.
 */
package it.elvelin.smartfood;

import ADR.stringdemo.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements B4AActivity so the runtime can add menu items to it, while the static subs below do
 * the screen's own work through mostCurrent.
 */
public class portata extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static subs
	 * and the resumable subs dereference it without checking, so they assume an instance is
	 * current.
	 */
	public static portata mostCurrent;
	/**
	 * Reset to false by every onCreate and set by WaitForLayout once the root layout has a
	 * non-zero width, so afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed to
	 * that sub as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built on the first onCreate of the process and reused by later instances;
	 * it stays usable while activityBA is replaced for each new instance.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, built in afterFirstLayout, so it is null until the first layout pass;
     * onResume uses that null to skip posting a resume message, because afterFirstLayout raises
     * activity_resume itself.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is null, onCreateOptionsMenu returns false and no
     * menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate: with fullScreen true and includeTitle false, the window drops its title
	 * bar and gets the fullscreen flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Saved in onPause when the activity is not finishing; the next onCreate finishes that
     * instance if it is still alive and is not the new one, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    public static anywheresoftware.b4a.objects.SocketWrapper _socketconnection;
    /**
     * Null until the first key event, then caches whether the sub exists, so each instance looks
     * the name up only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Runs activity_keypress for one key code, either posted to the handler later (back key on API 18
 * and up) or synchronously from onKeyDown.
 */
private class HandleKeyDelayed implements Runnable {
    int kc;
    public void run() {
        runDirectly(kc);
    }
    public boolean runDirectly(int kc) {
        // A null result counts like true, so the key is treated as consumed unless the sub
        // explicitly returns false.
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
        if (res == null || res == true)
            return true;
        else if (kc == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
}
/**
 * State machine for the save button: state 0 writes the row and starts a one-second Sleep, and the
 * runtime calls resume again later, which continues in state 1.
 */
public static class ResumableSub_btnUpdate_Click extends BA.ResumableSub {
public ResumableSub_btnUpdate_Click(it.elvelin.smartfood.portata parent) {
this.parent = parent;
}
it.elvelin.smartfood.portata parent;
/**
 * Kept as a field rather than a local so its value survives across the return at the Sleep.
 */
String _query = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{


        // Each case sets the next state and breaks to loop again, or returns to yield until the
        // runtime resumes it; state -1 ends the sub.
        while (true) {
            switch (state) {
                case -1:
                    return;
                case 0:
                    this.state = -1;
_query = "";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Aggiornamento dati"),BA.parseBoolean("false"));
// quantity and uscita come from the edit fields and are bound as parameters
_query = "UPDATE comande SET qta = ?, tipologia = ? where id = "+BA.NumberToString(mostCurrent._starter._currentorderid);
// The quantity less the till's qta_old is bound to qta and the uscita text to tipologia, while the
// row id is taken from starter._currentorderid.
mostCurrent._starter._database.ExecNonQuery2(_query, Common.ArrayToList(new Object[]{_qtatosave(), mostCurrent._edtuscita.getText()}));
// Sleep only schedules the later resume and returns at once, so state must be set to 1 before
// returning for the next resume to land in the follow-up step.
Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 1;
return;
case 1:
this.state = -1;
// Records in starter which action just ran, before the screen closes.
mostCurrent._starter._pendingaction = "AGGPORTATA";
// Calls the sub directly rather than sending a key event; with the back key code it finishes the
// activity.
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
if (true) break;

            }
        }

}
}
    
/**
 * State machine for the variation button: it rewrites the edited row with the new qta and
 * tipologia and moves it to the id after the current maximum rowid, then walks the rows that
 * followed it and moves each one that counts as a variation after it, stopping at the first row
 * that does not or when no row is left.
 */
public static class ResumableSub_btnvariazione_Click extends BA.ResumableSub {
public ResumableSub_btnvariazione_Click(it.elvelin.smartfood.portata parent) {
this.parent = parent;
}
it.elvelin.smartfood.portata parent;
/**
 * The sub's locals are fields so their values survive the Sleep at state 22.
 */
String _query = "";
long _ultid = 0L;
String _testid = "";
String[] _values = null;
LabelWrapper _label = null;
String _strportata = "";
int _giro = 0;
stringfunctions _sf = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


        while (true) {
            switch (state) {
                case -1:
                    return;
                case 0:
                    this.state = 1;
_query = "";
_ultid = 0L;
_testid = "";
_values = new String[2];
Arrays.fill(_values,"");
_label = new LabelWrapper();
_strportata = "";
_label = (LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_giro = 0;
// _vv5 is given processBA here, before _vvv5 is used in state 15.
_sf = new stringfunctions();
_sf._vv5(processBA);
_query = "";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Aggiornamento dati"),anywheresoftware.b4a.keywords.Common.False);
_query = "select max(id) as ulid from comande";
// On an empty table there is no maximum; state 1 catches that null text and starts _ultid at 0.
_testid = mostCurrent._starter._database.ExecQuerySingleResult("SELECT max(rowid) FROM comande");
if (true) break;

case 1:
this.state = 6;
if (mostCurrent._utils._isnullornulltext(mostCurrent.activityBA,_testid)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_ultid = 0L;
 if (true) break;

case 5:
this.state = 6;
// Parsed as a double and then cast, so a text such as "40" or "40.0" gives 40.
_ultid = (long) (Double.parseDouble(_testid));
 if (true) break;

case 6:
this.state = 7;
// the edited row gets the next free id
_ultid = (long) (_ultid+1);
_query = "";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Aggiornamento dati"),anywheresoftware.b4a.keywords.Common.False);
// Example: with max rowid 40 and current order id 12, row 12 takes the edit fields' qta and
// tipologia and its id becomes 41.
_query = "UPDATE comande SET qta = ?, tipologia = ?, ID = "+BA.NumberToString(_ultid)+" where id = "+BA.NumberToString(mostCurrent._starter._currentorderid);
mostCurrent._starter._database.ExecNonQuery2(_query, Common.ArrayToList(new Object[]{_qtatosave(), mostCurrent._edtuscita.getText()}));
// A _giro of 0 keeps the loop of states 7 to 21 running; any branch that sets it to 1 ends the
// walk at the next check in state 7.
_giro = 0;
if (true) break;

case 7:
this.state = 22;
// The while only chooses the next state: on 0 it moves to 9, and the body is the chain of states 9
// to 21 that leads back to 7.
while (_giro==0) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
this.state = 10;
_query = "select max(id) as ulid from comande";
// Fetches the articolo of the first row whose id is above the current order id, which on the first
// pass is the edited row's old id; no such row gives null and state 10 ends the loop.
_strportata = mostCurrent._starter._database.ExecQuerySingleResult("SELECT  articolo FROM comande where id > "+BA.NumberToString(mostCurrent._starter._currentorderid)+"  order by id limit 1");
if (true) break;

case 10:
this.state = 21;
if (mostCurrent._utils._isnullornulltext(mostCurrent.activityBA,_strportata)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 21;
_giro = 1;
 if (true) break;

// A row was found, so state 15 tests whether it is a variation.
case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 20;
// variations ('+' or '-') following the edited row are moved along with it
if ((_sf._vvv5(_strportata,1,1).equals("+")) || (_sf._vvv5(_strportata,1,1).equals("-"))) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
_testid = mostCurrent._starter._database.ExecQuerySingleResult("SELECT  id FROM comande where id > "+BA.NumberToString(mostCurrent._starter._currentorderid)+"  order by id limit 1");
// The found row's id becomes the current order id, so the next pass looks at the row after it.
// Example: old id 12 moved to 41, a variation at id 13 makes the current id 13 and is moved to 42.
mostCurrent._starter._currentorderid = (long) (Double.parseDouble(_testid));
_ultid = (long) (_ultid+1);
_query = "UPDATE comande SET  ID = "+BA.NumberToString(_ultid)+" where id = "+BA.NumberToString(mostCurrent._starter._currentorderid);
mostCurrent._starter._database.ExecNonQuery(_query);
_giro = 0;
 if (true) break;

case 19:
this.state = 20;
// A row that is not a variation ends the walk, so only the run of variations right after the
// edited row is moved.
_giro = 1;
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 7;
// _ultid also advances once on every pass, whichever branch ran.
_ultid = (long) (_ultid+1);
 if (true) break;

case 22:
this.state = -1;
// After the walk, the sub sleeps one second and resumes in state 23.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 23;
return;
case 23:
this.state = -1;
// The next row counter is the uscita value plus one, e.g. uscita "2" gives 3; an empty or
// non-numeric uscita text makes Double.parseDouble throw here.
mostCurrent._starter._rowcounter = (int) (Double.parseDouble(mostCurrent._edtuscita.getText()));
mostCurrent._starter._rowcounter = (int) (mostCurrent._starter._rowcounter+1);
// The group label's text is copied to starter together with the action name before the screen
// closes.
mostCurrent._starter._pendinggroup = mostCurrent._lblgruppo.getText();
mostCurrent._starter._pendingaction = "VARPORTATA";
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
if (true) break;

            }
        }

}
}

public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this; 
        // The first creation in a process builds processBA and loads the subs; later creations
        // reuse it and finish a surviving previous instance instead.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "it.elvelin.smartfood", "it.elvelin.smartfood.portata");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (portata).");
				p.finish();
			}
		}
        // The runtime treats the activity as paused until afterFirstLayout has raised
        // activity_create and then unpauses it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, so this must
		// come before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the shared reference to the old activityBA until afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper; when that call returns true, the layout poll is also
        // started here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, pins the layout params to the measured
	 * height and width, and then runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null once onPause has run, so a poll still pending after the pause
			// does nothing.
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
	 * Order matters: activityBA and the ActivityWrapper come first, then the process globals and
	 * _globals, which create the view wrappers that activity_create loads and styles, and only
	 * then activity_create followed by activity_resume.
	 */
	private void afterFirstLayout() {
        // A stale instance whose layout finished after a newer instance took over does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "it.elvelin.smartfood", "it.elvelin.smartfood.portata");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before any views are created for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "it.elvelin.smartfood.portata", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (portata) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can leave another instance as mostCurrent; this one then skips the
		// resume step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (portata) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and up, so menu items added
        // during activity_create are picked up.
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
            // The action bar home button is enabled only when a handler sub exists; the lookup
            // goes through reflection and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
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
			// The event name is lower-cased with BA.cul, so a click raises the sub named
			// "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item id raises activity_actionbarhomeclick and is consumed; any other item goes to the
    // default handling.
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
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return portata.class;
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown but always synchronous, with a null or true result consuming
        // the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the one that
        // started the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (portata) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (portata) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the runtime is paused and mostCurrent cleared, so static subs
        // run after this point find no current instance.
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
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    /**
     * Holds the activity weakly so a pending message does not keep a closed activity alive, and
     * raises activity_resume only if that activity is still mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            portata mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (portata) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
    protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to processBA first, and the hook then receives only the request and
        // result codes, without the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
        // Raising "globals" runs _globals, which replaces every view wrapper field for this
        // instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
         int[] grantResults) {
        // Each permission raises its own activity_permissionresult; a grant result of 0 is
        // reported as true and any other value as false.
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
            // Runs the main module's initializeProcessGlobals by reflection, found through the
            // package name; any failure is rethrown unchecked and ends the activity's creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View and data fields, all replaced by _globals each time the activity is created; _cursor holds
 * the row read by _loadcomandadata until activity_pause closes it.
 */
public anywheresoftware.b4a.objects.collections.List _itemlist = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnproduct = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtnumber = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtdate = null;
public SQL.CursorWrapper _cursor = null;
// qta_old of the line, kept for the save after the cursor is closed
public int _qtaold = 0;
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
public anywheresoftware.b4a.objects.ButtonWrapper _btntestsocket = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblportata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtqta = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spntypology = null;
/**
 * Hidden by _createlayout, yet it holds the uscita text that the chip buttons set and that both
 * save subs read.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _edtuscita = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpiu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmeno = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvariazione = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmanin = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgruppo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbuscita = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblqta = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlexitbuttons = null;
/**
 * Holds the six chip Buttons in index order, so position i is the chip for uscita i.
 */
public anywheresoftware.b4a.objects.collections.List _btnuscitalist = null;
public it.elvelin.smartfood.main _main = null;
public it.elvelin.smartfood.portate _portate = null;
public it.elvelin.smartfood.listaattesa _listaattesa = null;
public it.elvelin.smartfood.utils _utils = null;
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
 * _highlightuscitabuttons runs again after _loadcomandadata because the call inside _createlayout
 * happens before the row's uscita is in the edit field.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("portata",mostCurrent.activityBA);
_createlayout();
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Modifica Portata"+mostCurrent._starter._titlesuffix));
_loadcomandadata();
_highlightuscitabuttons();
return "";
}
/**
 * Back finishes the activity and reports the key as handled; every other key returns false. The
 * exit button and both save subs call it with the back key code to close the screen.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Closes the cursor opened by _loadcomandadata.
mostCurrent._cursor.Close();
return "";
}
// The quantity typed less the till's qta_old; text that is not a number is bound as typed.
public static Object _qtatosave() throws Exception{
String _t = mostCurrent._edtqta.getText();
return Common.IsNumber(_t) ? (Object) (Double.parseDouble(_t) - mostCurrent._qtaold) : _t;
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Returns at once if the chip list has not been initialised yet. Example: with uscita text " 2 "
 * the trim makes chip 2 selected and chips 0, 1 and 3 to 5 plain.
 */
public static String  _highlightuscitabuttons() throws Exception{
ButtonWrapper _b = null;
boolean _selected = false;
int _i = 0;
if (!mostCurrent._btnuscitalist.IsInitialized()) { 
return "";
 };
final int limit = (int) (mostCurrent._btnuscitalist.getSize()-1);
for (_i = 0; _i <= limit; _i++) {
_b = new ButtonWrapper();
_b = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(mostCurrent._btnuscitalist.Get(_i))));
// the chip whose index equals the current uscita is shown as selected
_selected = mostCurrent._edtuscita.getText().trim().equals(""+BA.NumberToString(_i));
mostCurrent._stileui._styleoptionbutton(mostCurrent.activityBA,_b,""+BA.NumberToString(_i),_selected);
 }
return "";
}
public static String  _btnchipuscitaportata_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the chip that was clicked; its tag, set to its index in _createlayout, becomes the
// uscita text.
_b = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
mostCurrent._edtuscita.setText(BA.ObjectToCharSequence(_b.getTag()));
_highlightuscitabuttons();
return "";
}
public static String  _btnexit_click() throws Exception{
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Clamps at zero: "1" gives 0 and "0" stays 0; "2.7" is truncated to 2 and then gives 1; an empty
 * quantity text makes Double.parseDouble throw.
 */
public static String  _btnmeno_click() throws Exception{
int _v = 0;
_v = (int) (Double.parseDouble(mostCurrent._edtqta.getText()));
_v = (int) (_v-1);
if (_v<0) { 
_v = 0;};
mostCurrent._edtqta.setText(BA.ObjectToCharSequence(_v));
return "";
}
/**
 * No upper bound, so the quantity grows by one on each click.
 */
public static String  _btnpiu_click() throws Exception{
int _v = 0;
_v = (int) (Double.parseDouble(mostCurrent._edtqta.getText()));
_v = (int) (_v+1);
mostCurrent._edtqta.setText(BA.ObjectToCharSequence(_v));
return "";
}
public static void  _btnupdate_click() throws Exception{
// resume runs synchronously up to the first Sleep, so the database write happens before this
// method returns.
ResumableSub_btnUpdate_Click rsub = new ResumableSub_btnUpdate_Click(null);
rsub.resume(processBA, null);
}
public static void  _btnvariazione_click() throws Exception{
ResumableSub_btnvariazione_Click rsub = new ResumableSub_btnvariazione_Click(null);
rsub.resume(processBA, null);
}
public static String  _globals() throws Exception{
mostCurrent._itemlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._spnproduct = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edtnumber = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtdate = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cursor = new SQL.CursorWrapper();
mostCurrent._btnadd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnupdate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtcoperti = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtimpcoperti = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtnumport = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtserver = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtverdb = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtservizio = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btntestsocket = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblportata = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtqta = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spntypology = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edtuscita = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnpiu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmeno = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnvariazione = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblmanin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblgruppo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbuscita = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblqta = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltitle = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlexitbuttons = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnuscitalist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Columns by index are 0 articolo, 1 qta, 2 tipologia, 3 qta_old and 4 gruppo. The cursor is left
 * open in _cursor for activity_pause to close.
 */
public static String  _loadcomandadata() throws Exception{
int _qtatot = 0;
mostCurrent._itemlist.Initialize();
mostCurrent._cursor = (SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._database.ExecQuery("SELECT articolo , qta, tipologia,qta_old,gruppo From comande where id = "+BA.NumberToString(mostCurrent._starter._currentorderid))));
// Moves to the first row of the result, the only one expected for a single id.
mostCurrent._cursor.setPosition(0);
mostCurrent._qtaold = mostCurrent._cursor.GetInt2(3);
if (mostCurrent._utils._isnullornulltext(mostCurrent.activityBA,mostCurrent._cursor.GetString2(0))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lblportata.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString2(0)));
mostCurrent._lblgruppo.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString2(4)));
 }else {
mostCurrent._lblportata.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblgruppo.setText(BA.ObjectToCharSequence(""));
 };
// total quantity is qta plus qta_old
_qtatot = 0;
if (mostCurrent._utils._isnullornulltext(mostCurrent.activityBA,mostCurrent._cursor.GetString2(1))==anywheresoftware.b4a.keywords.Common.False) { 
// Example: qta "2" and qta_old "3" show 5 in the quantity field; with both null or a total of 0
// the field is left empty. Saving writes the field less qta_old into qta.
_qtatot = (int) (_qtatot+Double.parseDouble(mostCurrent._cursor.GetString2(1)));
 };
if (mostCurrent._utils._isnullornulltext(mostCurrent.activityBA,mostCurrent._cursor.GetString2(3))==anywheresoftware.b4a.keywords.Common.False) { 
_qtatot = (int) (_qtatot+Double.parseDouble(mostCurrent._cursor.GetString2(3)));
 };
if (_qtatot>0) { 
mostCurrent._edtqta.setText(BA.ObjectToCharSequence(_qtatot));
 }else {
mostCurrent._edtqta.setText(BA.ObjectToCharSequence(""));
 };
// The row's tipologia is shown as the uscita, and both save subs write the uscita back into
// tipologia.
mostCurrent._edtuscita.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString2(2)));
mostCurrent._starter._tipologiatext = BA.NumberToString(mostCurrent._cursor.GetInt2(2));
// rowcounter becomes tipologia plus one, e.g. tipologia 2 gives 3.
mostCurrent._starter._rowcounter = mostCurrent._cursor.GetInt2(2);
mostCurrent._starter._rowcounter = (int) (mostCurrent._starter._rowcounter+1);
return "";
}
public static String  _process_globals() throws Exception{
// A new socket wrapper is created once for the process.
_socketconnection = new anywheresoftware.b4a.objects.SocketWrapper();
return "";
}
/**
 * Stacks the screen vertically from 66 dip down: a header card with the group and article labels,
 * the quantity label and row, the uscita label and chip row, and the variation button, with the
 * close/save row pinned to the bottom.
 */
public static String  _createlayout() throws Exception{
int _sw = 0;
int _sh = 0;
int _cardw = 0;
int _cardleft = 0;
int _cardtop = 0;
int _i = 0;
ButtonWrapper _b = null;
_sw = anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA);
_sh = anywheresoftware.b4a.keywords.Common.PerYToCurrent(100.0F,mostCurrent.activityBA);
// Example at density 1: a 400 px wide screen gives a card width of min(368, 520) = 368 and left
// 16; a 1000 px screen gives 520 and left 240.
_cardw = (int) (anywheresoftware.b4a.keywords.Common.Min(_sw-anywheresoftware.b4a.keywords.Common.DipToCurrent(32),anywheresoftware.b4a.keywords.Common.DipToCurrent(520)));
_cardleft = (int) ((_sw-_cardw)/(double)2);
mostCurrent._stileui._styleactivitybackground(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._stileui._placeheaderbar(mostCurrent.activityBA,mostCurrent._lblmanin,mostCurrent._stileui._ico_edit,"MODIFICA PORTATA",_sw);
_cardtop = anywheresoftware.b4a.keywords.Common.DipToCurrent(66);
mostCurrent._pnltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltitle.getObject()),_cardleft,_cardtop,_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(76));
mostCurrent._pnltitle.SendToBack();
mostCurrent._stileui._setborderedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltitle.getObject()))),mostCurrent._stileui._col_scheda,anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
mostCurrent._lblgruppo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblgruppo.setTextColor(mostCurrent._stileui._col_icona_sez);
mostCurrent._lblgruppo.setTextSize(13.0F);
mostCurrent._lblgruppo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblgruppo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
mostCurrent._lblgruppo.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(14),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(8),0});
mostCurrent._lblgruppo.SetLayout(_cardleft,_cardtop+anywheresoftware.b4a.keywords.Common.DipToCurrent(4),_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(24));
mostCurrent._lblportata.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblportata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblportata.setTextSize(20.0F);
mostCurrent._lblportata.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblportata.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblportata.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(14),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(8),0});
mostCurrent._lblportata.SetLayout(_cardleft,_cardtop+anywheresoftware.b4a.keywords.Common.DipToCurrent(28),_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(44));
// Moves past the 76 dip header card plus a 12 dip gap.
_cardtop = _cardtop+anywheresoftware.b4a.keywords.Common.DipToCurrent(88);
mostCurrent._stileui._stylecaptionlabel(mostCurrent.activityBA,mostCurrent._lblqta);
mostCurrent._lblqta.setText(BA.ObjectToCharSequence("QUANTITÀ"));
mostCurrent._lblqta.SetLayout(_cardleft,_cardtop,_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(26));
_cardtop = _cardtop+anywheresoftware.b4a.keywords.Common.DipToCurrent(28);
mostCurrent._stileui._layoutquantityrow(mostCurrent.activityBA,mostCurrent._btnmeno,mostCurrent._edtqta,mostCurrent._btnpiu,_cardleft,_cardtop,_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(72));
_cardtop = _cardtop+anywheresoftware.b4a.keywords.Common.DipToCurrent(84);
mostCurrent._stileui._stylecaptionlabel(mostCurrent.activityBA,mostCurrent._lbuscita);
mostCurrent._lbuscita.setText(BA.ObjectToCharSequence("USCITA"));
mostCurrent._lbuscita.SetLayout(_cardleft,_cardtop,_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(26));
_cardtop = _cardtop+anywheresoftware.b4a.keywords.Common.DipToCurrent(28);
// Hidden because the chips replace it as the way to set uscita, while it still stores the value.
mostCurrent._edtuscita.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlexitbuttons.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlexitbuttons.getObject()),_cardleft,_cardtop,_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(52));
mostCurrent._pnlexitbuttons.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._btnuscitalist.Initialize();
// one chip button for each uscita 0..5, laid out side by side
for (_i = 0; _i <= 5; _i++) {
_b = new ButtonWrapper();
_b.Initialize(mostCurrent.activityBA,"btnChipUscitaPortata");
_b.setTag((Object)(_i));
// Each chip is one sixth of the card width: for 368 px a chip is 61 px wide and chip 5 starts at
// 306.
mostCurrent._pnlexitbuttons.AddView((android.view.View)(_b.getObject()),(int) (_i*(_cardw/(double)6)),0,(int) (_cardw/(double)6),anywheresoftware.b4a.keywords.Common.DipToCurrent(52));
mostCurrent._btnuscitalist.Add((Object)(_b.getObject()));
 }
// Runs before any row data is loaded, so at this point chips are marked only against what the
// field already holds.
_highlightuscitabuttons();
_cardtop = _cardtop+anywheresoftware.b4a.keywords.Common.DipToCurrent(64);
mostCurrent._stileui._styleiconbuttonwithlabel(mostCurrent.activityBA,mostCurrent._btnvariazione,mostCurrent._stileui._ico_tune,"INSERISCI VARIAZIONE",mostCurrent._stileui._col_blu);
// keep the button above the bottom button row
mostCurrent._btnvariazione.SetLayout(_cardleft,(int) (anywheresoftware.b4a.keywords.Common.Min(_cardtop,_sh-anywheresoftware.b4a.keywords.Common.DipToCurrent(66)-anywheresoftware.b4a.keywords.Common.DipToCurrent(62))),_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(58));
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnexit,mostCurrent._stileui._ico_close,"CHIUDI",mostCurrent._stileui._col_rosso);
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnupdate,mostCurrent._stileui._ico_save,"SALVA",mostCurrent._stileui._col_verde);
// The close and save buttons share one row placed 64 dip from the bottom, 62 dip high, with 4 dip
// side margins.
mostCurrent._stileui._distributehorizontally(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._btnexit.getObject()),(Object)(mostCurrent._btnupdate.getObject())}),anywheresoftware.b4a.keywords.Common.DipToCurrent(4),_sh-anywheresoftware.b4a.keywords.Common.DipToCurrent(64),_sw-anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.DipToCurrent(62));
return "";
}
}
