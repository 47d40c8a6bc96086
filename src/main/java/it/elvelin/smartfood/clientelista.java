/*
 * Runs the full-screen form that edits one clientelista entry through NOMINATIVO, PERSONE and
 * TAVOLO fields. The lifecycle overrides build one process-wide BA and poll until the first layout
 * pass. They then raise globals, activity_create and activity_resume, which land in the static
 * underscore methods below. _activity_create fills the fields from starter's values and lays them
 * out through stileui. Each button, and the back key, finishes the activity after writing a code
 * into starter's pendingaction; only Salva first copies the edited values into starter, so starter
 * is the only channel for the result.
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
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class clientelista extends Activity implements B4AActivity{
	/**
	 * The instance the static code acts on. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. WaitForLayout, afterFirstLayout and ResumeMessage compare
	 * against it, so a replaced instance does nothing.
	 */
	public static clientelista mostCurrent;
	/**
	 * Reset to false by each onCreate and set once the layout has a width, which stops any further
	 * WaitForLayout polls.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it outlives single instances; it is built only on the first onCreate in the
	 * process.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that only one instance remains.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the paused flag and mostCurrent
     * untouched.
     */
    public static boolean dontPause;
	@Override
	 public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first creation in a process builds processBA, loads the handler table and
        // records the display density.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "it.elvelin.smartfood", "it.elvelin.smartfood.clientelista");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (clientelista).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout has raised activity_create and the first
        // resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android throws if window features are requested after content is added, so this must
		// precede setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Cleared so no earlier instance's activity BA is reachable until afterFirstLayout stores
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is posted here only when startFromActivity returns true; otherwise wl stays
        // with the helper, which receives it as an argument.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a nonzero width. It then pins the layout
	 * params to the measured size and runs afterFirstLayout once.
	 */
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
	/**
	 * Builds the activity BA and ActivityWrapper, then raises globals, activity_create and
	 * activity_resume in that order, so the view wrappers exist before _activity_create uses them.
	 */
	private void afterFirstLayout() {
        // A poll that fires after another instance took over returns without touching it.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "it.elvelin.smartfood", "it.elvelin.smartfood.clientelista");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "it.elvelin.smartfood.clientelista", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, through the main class; initializeGlobals then raises
        // globals, which rebuilds this activity's wrapper fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (clientelista) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent no longer points here after activity_create, the resume steps are left to
		// the newer instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (clientelista) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection on API 11 and up so that menu items added during activity_create
        // get built; failures are printed and ignored.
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
        // Returning false when nothing was added tells Android to show no menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item with event mnuSave raises
			// mnusave_click.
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
		return clientelista.class;
	}
    /**
     * Null until the first key event looks up whether the handler exists; the answer is then
     * cached for this instance.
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
			// On API 18 and up the back key is consumed at once, and the keypress handler runs
			// later from the handler queue.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler synchronously, and its answer decides whether the
				// default handling below runs.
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
			// Null or true means handled. False on back finishes the activity, and false on any
			// other key returns false. With _activity_keypress below, back always goes through
			// _btnchiudi_click and is reported handled.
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
		// Same rule as keypress: a null or true answer from activity_keyup consumes the key.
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
		// Stored so that a later getIntent call sees this intent instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before the first layout pass has finished, so
        // no pause event is raised for it.
        if (_activity == null)
            return;
        if (mostCurrent != this)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (clientelista) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (clientelista) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that stays alive is remembered, so the next onCreate can finish it.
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
     * Holds a weak reference and does nothing if a different instance became mostCurrent before
     * the post ran, so a stale resume raises no event.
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
            BA.LogInfo("** Activity (clientelista) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first; the hook gets only the two codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with its name and whether its
        // grant result is 0, PackageManager.PERMISSION_GRANTED.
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
            // Looks up the main class by reflection; any failure is rethrown unchecked, so
            // creation stops there.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These wrapper fields are replaced by fresh empty wrappers in _globals each time an instance
 * reaches afterFirstLayout.
 */
public LabelWrapper _lbltitolo = null;
public LabelWrapper _lblnome = null;
public EditTextWrapper _edtnome = null;
public LabelWrapper _lblpersone = null;
public EditTextWrapper _edtpersone = null;
public LabelWrapper _lbltavolo = null;
public EditTextWrapper _edttavolo = null;
public ButtonWrapper _btnchiudi = null;
public ButtonWrapper _btnelimina = null;
public ButtonWrapper _btnsalva = null;
public starter _starter = null;
public stileui _stileui = null;
/**
 * Sizes and styles every view from the screen dimensions and fills the fields from starter's
 * values before the first resume.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("clientelista",mostCurrent.activityBA);
// Content width is the screen width less 24dip, capped at 480dip, and _lx centers it. On a 360dip
// screen cw is 336dip and lx is 12dip; on an 800dip screen cw is 480dip and lx is 160dip.
int _cw = (int) (Common.Min(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(24),Common.DipToCurrent(480)));
int _lx = (int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_cw)/2d);
mostCurrent._stileui._styleactivitybackground(mostCurrent.activityBA,mostCurrent._activity);
// An ordernumber of 0 means a new entry, so the delete button is hidden; otherwise the header
// shows starter's ordertime.
if (mostCurrent._starter._ordernumber==0) { 
mostCurrent._stileui._placeheaderbar(mostCurrent.activityBA,mostCurrent._lbltitolo,mostCurrent._stileui._ico_person_add,"NUOVO CLIENTE IN LISTA",Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._btnelimina.setVisible(Common.False);
 }else {
mostCurrent._stileui._placeheaderbar(mostCurrent.activityBA,mostCurrent._lbltitolo,mostCurrent._stileui._ico_edit,"MODIFICA CLIENTE (ORE "+mostCurrent._starter._ordertime+")",Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
 };
// Fields start 90dip apart. Each caption plus box takes 78dip (see _placefield), so the first
// field ends at 66+78 = 144 and leaves a 12dip gap before 156.
_placefield(mostCurrent._lblnome,mostCurrent._edtnome,"NOMINATIVO",mostCurrent._starter._clientname,_lx,Common.DipToCurrent(66),_cw);
// A quantity of 0 shows an empty box instead of 0.
_placefield(mostCurrent._lblpersone,mostCurrent._edtpersone,"PERSONE",(mostCurrent._starter._quantity==0 ? "" : BA.NumberToString(mostCurrent._starter._quantity)),_lx,Common.DipToCurrent(156),_cw);
_placefield(mostCurrent._lbltavolo,mostCurrent._edttavolo,"TAVOLO",mostCurrent._starter._tablefilter,_lx,Common.DipToCurrent(246),_cw);
((android.widget.EditText)(mostCurrent._edtpersone.getObject())).setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
((android.widget.EditText)(mostCurrent._edttavolo.getObject())).setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnchiudi,mostCurrent._stileui._ico_close,"CHIUDI",mostCurrent._stileui._col_grigio);
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnelimina,mostCurrent._stileui._ico_delete,"ELIMINA",mostCurrent._stileui._col_rosso);
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnsalva,mostCurrent._stileui._ico_save,"SALVA",mostCurrent._stileui._col_verde);
// All three buttons are passed, including a hidden delete button, together with 4dip, the screen
// height less 64dip, the width less 8dip and 62dip.
mostCurrent._stileui._distributehorizontally(mostCurrent.activityBA,Common.ArrayToList(new Object[]{(Object)(mostCurrent._btnchiudi.getObject()),(Object)(mostCurrent._btnelimina.getObject()),(Object)(mostCurrent._btnsalva.getObject())}),Common.DipToCurrent(4),(int) (Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(64)),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(8),Common.DipToCurrent(62));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back behaves exactly like the close button; returning true marks the key handled.
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
_btnchiudi_click();
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnchiudi_click() throws Exception{
// An empty pendingaction is this button's result code; no other starter value is changed.
mostCurrent._starter._pendingaction /*String*/  = "";
mostCurrent._activity.Finish();
return "";
}
public static String  _btnelimina_click() throws Exception{
// ELILISTA is the only result written by delete; the edited fields are not copied back.
mostCurrent._starter._pendingaction /*String*/  = "ELILISTA";
mostCurrent._activity.Finish();
return "";
}
public static String  _btnsalva_click() throws Exception{
// Saving is refused, with nothing written to starter, when the trimmed name is empty or PERSONE is
// not a number; TAVOLO may stay empty.
if ((mostCurrent._edtnome.getText().trim()).equals("") || Common.IsNumber(mostCurrent._edtpersone.getText())==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("INSERIRE NOMINATIVO E PERSONE"),Common.False);
return "";
 };
mostCurrent._starter._clientname /*String*/  = mostCurrent._edtnome.getText().trim();
// Parsed as a double and then truncated, so 2.9 becomes 2; a blank TAVOLO is stored as an empty
// string.
mostCurrent._starter._quantity /*int*/  = (int) (Double.parseDouble(mostCurrent._edtpersone.getText()));
mostCurrent._starter._tablefilter /*String*/  = mostCurrent._edttavolo.getText().trim();
// AGGLISTA is set only after all three values are stored, and then the activity finishes.
mostCurrent._starter._pendingaction /*String*/  = "AGGLISTA";
mostCurrent._activity.Finish();
return "";
}
/**
 * Places a 24dip caption at y and its 52dip edit box at y+26, both at x with width w, so one field
 * spans 78dip.
 */
public static String  _placefield(LabelWrapper _lbl,EditTextWrapper _edt,String _caption,String _value,int _x,int _y,int _w) throws Exception{
mostCurrent._stileui._stylecaptionlabel(mostCurrent.activityBA,_lbl);
_lbl.setText(BA.ObjectToCharSequence(_caption));
_lbl.SetLayout(_x,_y,_w,Common.DipToCurrent(24));
mostCurrent._stileui._styleedittext(mostCurrent.activityBA,_edt,18);
_edt.setText(BA.ObjectToCharSequence(_value));
_edt.SetLayout(_x,(int) (_y+Common.DipToCurrent(26)),_w,Common.DipToCurrent(52));
return "";
}
/**
 * Runs through initializeGlobals before activity_create, giving each instance fresh, uninitialized
 * view wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._lbltitolo = new LabelWrapper();
mostCurrent._lblnome = new LabelWrapper();
mostCurrent._edtnome = new EditTextWrapper();
mostCurrent._lblpersone = new LabelWrapper();
mostCurrent._edtpersone = new EditTextWrapper();
mostCurrent._lbltavolo = new LabelWrapper();
mostCurrent._edttavolo = new EditTextWrapper();
mostCurrent._btnchiudi = new ButtonWrapper();
mostCurrent._btnelimina = new ButtonWrapper();
mostCurrent._btnsalva = new ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
