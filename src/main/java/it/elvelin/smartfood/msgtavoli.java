/*
 * Runs the table-request screen: the waiter picks a request type (CONTO, PRECONTO, SCONTRINO or
 * MESSAGGIO), a document and a payment form, and the choice is sent as one text line over TCP to
 * the server configured in _starter. The Android lifecycle callbacks forward into the process-wide
 * processBA, which raises named events such as activity_create, activity_pause and
 * activity_keypress that run the static handlers in the lower half; those handlers reach the live
 * views only through mostCurrent. INVIA builds _starter._command and reconnects _tcpsocket.
 * _socket2_connected then wraps the socket in _astreams and writes the request, and
 * _astreams_newdata reads the reply, shows a toast, closes both and leaves the screen. The socket
 * and stream are static, so they are shared by every instance and outlive a single activity.
 */
package it.elvelin.smartfood;

import ADR.stringdemo.stringfunctions;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

import java.lang.ref.WeakReference;

/**
 * One class holds both the Activity plumbing that turns callbacks into events and the static
 * handlers those events run; the handlers hold no instance state of their own and use mostCurrent
 * instead.
 */
public class msgtavoli extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * handler dereferences it, so they may only run while an instance is current.
	 */
	public static msgtavoli mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout; it stops the polling and
	 * keeps afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process; it is passed to
	 * that event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static and created once per process by the first onCreate; every later instance dispatches
	 * its events and hooks through this same object.
	 */
	public static BA processBA;
	/**
	 * Per-instance and built only in afterFirstLayout, so it is null during the window between
	 * onCreate and the first measured layout; onResume relies on that.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * so only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Null means not looked up yet; the first key event fills it, so subExists is called only once
     * per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * The list is created on the first add; onCreateOptionsMenu later turns each stored item into a
 * real menu entry.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // The home button is enabled through reflection and only when an
        // activity_actionbarhomeclick handler exists; any failure, such as a missing action bar,
        // is printed and the menu is still built.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true has handled the menu itself, so the stored items are not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false tells Android to show no options menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction exists only from API 11, hence the version check and reflection; the
            // value 1 asks for the item to appear in the bar when there is room.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The listener raises eventName plus "_click", so an item whose event name is Save
            // raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This is the id Android gives the action bar home item; it is mapped to the
    // activity_actionbarhomeclick event, and any other item goes to the default handling.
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
    // Always returns true so the menu is shown, after giving the hook a chance to change it.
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
       // The event is raised only when a handler exists, so a missing handler costs nothing on
       // each focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender; returning true marks the click as
			// consumed.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return msgtavoli.class;
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so WaitForLayout and the handlers see this instance even before creation
        // completes.
        mostCurrent = this;
		// processBA is null only for the first creation in the process; it is built here, loads
		// the handler table of this class and records the screen density used by BALayout for
		// scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "it.elvelin.smartfood", "it.elvelin.smartfood.msgtavoli");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (msgtavoli).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle and fullScreen are constants, so both window changes always run;
		// requestFeature must come before setContentView or Android rejects it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		// The shared reference to the activity BA stays empty until afterFirstLayout stores the
		// new one, so nothing reaches the previous instance's BA in between.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout poll below does its work for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins its layout params to the
	 * measured size and calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
            // Stops polling when the work is already done or when no instance is current, for
            // example after an early pause.
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixing the measured height and width keeps later layout changes from resizing the
            // root.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
	}
	/**
	 * Order matters: activityBA is built and registered, the view id counter is reset, the
	 * activity wrapper is created, process and per-activity globals are initialized, then
	 * activity_create and activity_resume are raised.
	 */
	private void afterFirstLayout() {
        // A newer instance has become current while the layout was pending, so this one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "it.elvelin.smartfood", "it.elvelin.smartfood.msgtavoli");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only when BA reports shell mode are the extra SHELL and CREATE events raised and the
        // wrapper re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "it.elvelin.smartfood.msgtavoli", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        // _globals creates the view wrapper objects that _activity_create and its helpers use, so
        // it has to run before activity_create is raised.
        initializeGlobals();
        
        BA.LogInfo("** Activity (msgtavoli) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this activity, or another instance may have become
		// current, so resume only runs if this is still mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (msgtavoli) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11; calling it makes the menu rebuild with
        // any items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that consumes the key stops all further handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// With a handler present, Back on API 18 or later is posted to run on a later pass of
			// the message loop and is consumed at once; other keys are handled inline.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// When the handler does not consume the key, it falls through to the default
				// Android handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress and turns its result into a consumed flag: null or true means
	 * consumed; false with Back finishes the activity; false with any other key is not consumed.
	 */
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
        // Same pattern as onKeyDown: hook first, then activity_keyup if it exists; a null or true
        // result consumes the key.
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
		// Stored so that later calls to getIntent return the newest intent rather than the one
		// that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause when creation never completed (_activity still null) or when this
        // instance is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open dialogs are dismissed before the pause event so none stays attached to a paused
		// activity.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (msgtavoli) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (msgtavoli) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared, so
        // static handlers must not touch views until the next resume.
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
		// Cleared on every destroy so the weak reference never points at a destroyed activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set on every resume, even while creation is still waiting for layout.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after the current
        	// callback returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }        
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a pending message does not keep a replaced instance alive; it
     * raises activity_resume only if that instance is still current when it runs.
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
            BA.LogInfo("** Activity (msgtavoli) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA receives the full result; the hook gets only the two codes, not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising "globals" runs _globals, which creates new view wrappers for this instance.
		processBA.raiseEvent2(null, true, "globals", false, null);
	}
    /**
     * Raises one activity_permissionresult per permission, with a granted flag from
     * grantResults[i] == 0 (PERMISSION_GRANTED); two permissions with only the first granted give
     * (p1, true) and (p2, false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
      
    }
    public static void initializeProcessGlobals() {
        // process globals are initialized through the main module
        try {
            // Process globals are initialized through the package's main class; any failure is
            // rethrown unchecked, so a missing method aborts creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static and created in _process_globals; it is only initialized in _socket2_connected, where it
 * wraps the socket streams and takes the event prefix AStreams.
 */
public static AsyncStreams _astreams;
public anywheresoftware.b4a.objects.LabelWrapper _lblselected = null;
/**
 * Its Visible flag decides whether Back hides the input box or closes the screen.
 */
public it.elvelin.smartfood.editbox._cinputbox _inputbox = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmsg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltavolo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnspare3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnspare4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnconto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrichiesta = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spirichiesta = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spidocumento = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldocumento = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spiformapagamento = null;
/**
 * Free-text message, visible and enabled only while MESSAGGIO is the selected request; its text is
 * the last field of the request line.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _edtmsg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmsg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblformapagamento = null;
/**
 * Kept hidden by _layoutviews; _socket2_connected routes the outgoing request through its text
 * before writing.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
/**
 * Static and shared by every instance; INVIA closes it and connects it again, and both the reply
 * path and a user-closed pause close it.
 */
public static SocketWrapper _tcpsocket = null;
public it.elvelin.smartfood.main _main = null;
public it.elvelin.smartfood.portate _portate = null;
public it.elvelin.smartfood.listaattesa _listaattesa = null;
public it.elvelin.smartfood.utils _utils = null;
public it.elvelin.smartfood.portata _portata = null;
public it.elvelin.smartfood.socket _socket = null;
/**
 * Supplies the shared values this screen reads: table number, room name, covers, server host, port
 * and timeout, and the outgoing request message.
 */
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
public it.elvelin.smartfood.myfileprovider _myfileprovider = null;
public it.elvelin.smartfood.portataqta _portataqta = null;
public it.elvelin.smartfood.products _products = null;
public it.elvelin.smartfood.suppliers _suppliers = null;
public it.elvelin.smartfood.stileui _stileui = null;
public it.elvelin.smartfood.httputils2service _httputils2service = null;
/**
 * After _setupspinners the first item, CONTO, is selected, so the checks below leave the document
 * spinner enabled and hide the message field and its label.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("richiestetavoli",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Richieste tavoli"));
_layoutviews();
_updatelabel();
_setupspinners();
if ((mostCurrent._spirichiesta.getSelectedItem().equals("CONTO"))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._spidocumento.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._spirichiesta.getSelectedItem().equals("CONTO"))==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._spidocumento.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if ((mostCurrent._spirichiesta.getSelectedItem().equals("MESSAGGI"))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._edtmsg.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._spirichiesta.getSelectedItem().equals("MESSAGGIO"))==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._spidocumento.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spiformapagamento.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtmsg.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Both Back cases return True, which HandleKeyDelayed treats as consumed; other keys return False
 * and get the default handling. Other handlers also call this directly to close the screen.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// back closes the input box if it is shown, otherwise the activity
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._inputbox.Visible==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._editbox._hideinputbox(mostCurrent.activityBA,mostCurrent._inputbox);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._inputbox.Visible==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Only when the user closes the screen, meaning the activity is finishing, are the stream and then
 * the socket closed; on a pause without finishing, such as a rotation, the static connections stay
 * open.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
anywheresoftware.b4a.keywords.Common.LogImpl("227197442","closing",0);
if (_astreams.IsInitialized()) { 
_astreams.Close();};
if (_tcpsocket.getConnected()) { 
_tcpsocket.Close();};
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _updatelabel() throws Exception{
// Builds the header from _starter values; table 5 in room A with 4 covers gives a title of
// "Richieste tavolo 5" and a subtitle of "Sala A  -  Coperti: 4".
mostCurrent._lbltavolo.setText(BA.ObjectToCharSequence(mostCurrent._stileui._buildicontitle(mostCurrent.activityBA,mostCurrent._stileui._ico_message,mostCurrent._stileui._col_icona_sez,("Richieste tavolo "+BA.NumberToString(mostCurrent._starter._tavolo)),("Sala "+mostCurrent._starter._sala+"  -  Coperti: "+BA.NumberToString(mostCurrent._starter._covers))).getObject()));
return "";
}
public static String  _setupspinners() throws Exception{
// Clearing first keeps repeated calls from adding the entries twice.
mostCurrent._spidocumento.Clear();
mostCurrent._spirichiesta.Clear();
mostCurrent._spiformapagamento.Clear();
// These strings are both what the user sees and what is sent in the request line; the item-click
// handlers compare against CONTO and MESSAGGIO.
mostCurrent._spirichiesta.Add("CONTO");
mostCurrent._spirichiesta.Add("PRECONTO");
mostCurrent._spirichiesta.Add("SCONTRINO");
mostCurrent._spirichiesta.Add("MESSAGGIO");
mostCurrent._spidocumento.Add("PRECONTO");
mostCurrent._spidocumento.Add("SCONTRINO");
mostCurrent._spiformapagamento.Add("CONTANTI");
mostCurrent._spiformapagamento.Add("CARTA DI CREDITO");
mostCurrent._spiformapagamento.Add("TICKET");
return "";
}
public static void  _astreams_newdata(byte[] _buffer) throws Exception{
// Each chunk of received bytes starts its own resumable sub; parent is null, but the sub reaches
// only static members through it, and Java resolves those without dereferencing the reference.
ResumableSub_AStreams_NewData rsub = new ResumableSub_AStreams_NewData(null,_buffer);
rsub.resume(processBA, null);
}
/**
 * Each resume call runs the switch until the state becomes -1 or a Sleep returns early; state
 * keeps the resume point between calls.
 */
public static class ResumableSub_AStreams_NewData extends BA.ResumableSub {
public ResumableSub_AStreams_NewData(it.elvelin.smartfood.msgtavoli parent,byte[] _buffer) {
this.parent = parent;
this._buffer = _buffer;
}
it.elvelin.smartfood.msgtavoli parent;
byte[] _buffer;
String _msg = "";
stringfunctions _sf = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // state 1 checks the server reply: 3-15 handle "OK", 17-29 any other reply, 31 continues after Sleep
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_msg = "";
_sf = new stringfunctions();
_sf._vv5(processBA);
// The reply is decoded as UTF-8 and logged before it is checked.
_msg = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,_buffer.length,"UTF8");
anywheresoftware.b4a.keywords.Common.LogImpl("227394057",anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,_buffer.length,"UTF8"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("227394059","Received: "+_msg+" from the server",0);
if (true) break;

case 1:
this.state = 30;
// Only a reply for which _sf._vvv5(_msg, 1, 2) yields "OK" goes to the success branch at state 3;
// any other reply goes to the failure branch at state 17.
if ((_sf._vvv5(_msg,1,2)).equals("OK")) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("RICHIESTA INVIATA"),anywheresoftware.b4a.keywords.Common.False);
// On success the message field is emptied so a later request does not resend the old text.
parent.mostCurrent._edtmsg.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 4:
this.state = 9;
// The socket is closed only if it was initialized; state 9 is reached either way.
if (parent._tcpsocket.IsInitialized()) { 
this.state = 6;
;}
 if (true) break;

case 6:
this.state = 9;
parent._tcpsocket.Close();
 if (true) break;

case 9:
this.state = 10;
;
if (true) break;

case 10:
this.state = 15;
if (parent._astreams.IsInitialized()) { 
this.state = 12;
;}
 if (true) break;

case 12:
this.state = 15;
parent._astreams.Close();
 if (true) break;

case 15:
this.state = 30;
;
// Sleep returns from resume; state is set to 31 so the next resume continues there after at least
// 20 ms.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,20);
this.state = 31;
return;
case 31:
this.state = 30;
;
// Acts like Back: it hides the input box if it is shown, otherwise it finishes the activity.
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
if (true) break;

case 17:
this.state = 18;
// The failure path does the same cleanup as the success path but with no pause before leaving.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("RICHIESTA NON INVIATA! RIPROVARE"),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 18:
this.state = 23;
if (parent._tcpsocket.IsInitialized()) { 
this.state = 20;
;}
if (true) break;

case 20:
this.state = 23;
parent._tcpsocket.Close();
 if (true) break;

case 23:
this.state = 24;
;
if (true) break;

case 24:
this.state = 29;
if (parent._astreams.IsInitialized()) { 
this.state = 26;
;}
 if (true) break;

case 26:
this.state = 29;
parent._astreams.Close();
 if (true) break;

case 29:
this.state = 30;
;
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
if (true) break;

case 30:
// State -1 makes the next pass of the loop return.
this.state = -1;
;
 if (true) break;
}
}
}
}
public static String  _btnclose_click() throws Exception{
// CHIUDI behaves exactly like Back.
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
}
public static String  _btnconto_click() throws Exception{
// Fields are joined with dots and ended by Chr(126), a tilde; table 7 with CONTO, PRECONTO,
// CONTANTI and an empty message gives "WCON7.CONTO.PRECONTO.CONTANTI.~".
mostCurrent._starter._command = "WCON"+BA.NumberToString(mostCurrent._starter._tavolo)+"."+mostCurrent._spirichiesta.getSelectedItem()+"."+mostCurrent._spidocumento.getSelectedItem()+"."+mostCurrent._spiformapagamento.getSelectedItem()+"."+mostCurrent._edtmsg.getText()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(126));
// An earlier connection is closed so the new request always goes out on a fresh socket; the write
// itself happens in _socket2_connected.
if (_tcpsocket.IsInitialized()) { 
_tcpsocket.Close();
 };
_connectsocket();
return "";
}
public static String  _btnmsg_click() throws Exception{
return "";
}
public static String  _edtmsg_focuschanged(boolean _hasfocus) throws Exception{
return "";
}
public static String  _edtmsg_textchanged(String _old,String _new) throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Each creation replaces the wrappers left by the previous instance with new objects.
mostCurrent._lblselected = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._inputbox = new it.elvelin.smartfood.editbox._cinputbox();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnmsg = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltavolo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnspare3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnspare4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnconto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnclose = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblrichiesta = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spirichiesta = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spidocumento = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lbldocumento = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spiformapagamento = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edtmsg = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblmsg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblformapagamento = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _connectsocket() throws Exception{
// The prefix Socket2 routes the connect result to _socket2_connected; Connect returns at once and
// the outcome arrives later as that event.
_tcpsocket.Initialize("Socket2");
_tcpsocket.Connect(processBA,mostCurrent._starter._serveraddress,mostCurrent._starter._serverport,mostCurrent._starter._connecttimeout);
anywheresoftware.b4a.keywords.Common.LogImpl("227262981","AStreams Status Pre-send: "+BA.ObjectToString(_astreams.IsInitialized()),0);
// On a first connect _astreams has not been initialized yet, so nothing more happens here and the
// request is written from _socket2_connected.
if (_astreams.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._edittext1.setText(BA.ObjectToCharSequence("not working"));
if (mostCurrent._edittext1.getText().length()>0 && (mostCurrent._edittext1.getText()).equals("not working")==false) { 
final byte[] _b = (mostCurrent._edittext1.getText()+"\n").getBytes("UTF8");
_astreams.Write(_b);
mostCurrent._edittext1.SelectAll();
anywheresoftware.b4a.keywords.Common.LogImpl("227262993","Sending: "+mostCurrent._edittext1.getText(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("227262994","AStreams Status Post-send: "+BA.ObjectToString(_astreams.IsInitialized()),0);
 };
return "";
}
public static String  _sendrequest() throws Exception{
byte[] _b = null;
// The request is written only on a connected socket; otherwise a long toast is shown and the
// screen closes.
if (_tcpsocket.getConnected()) { 
_b = mostCurrent._starter._command.getBytes("UTF8");
_astreams.Write(_b);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("!!!!!! Richiesta non inviata! Riprovare"),anywheresoftware.b4a.keywords.Common.True);
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Creates the static socket and stream objects; neither is usable until it is initialized later.
_tcpsocket = new SocketWrapper();
_astreams = new AsyncStreams();
return "";
}
public static String  _socket2_connected(boolean _success) throws Exception{
// A failed connect shows a long toast and closes the screen.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("!!!!!! Richiesta non inviata! Riprovare"),anywheresoftware.b4a.keywords.Common.True);
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
 }else {
if (_tcpsocket.getConnected()) { 
// Any stream left from an earlier connection is closed before the stream is wrapped around the new
// socket.
if (_astreams.IsInitialized()) { 
_astreams.Close();};
anywheresoftware.b4a.keywords.Common.LogImpl("227328527",mostCurrent._starter._command,0);
// The prefix AStreams routes incoming data to _astreams_newdata, where the server's reply is
// handled.
_astreams.Initialize(processBA,_tcpsocket.getInputStream(),_tcpsocket.getOutputStream(),"AStreams");
// The request passes through the hidden _edittext1, and the bytes written are the UTF-8 form of
// its text.
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._starter._command));
final byte[] _b = mostCurrent._edittext1.getText().getBytes("UTF8");
_astreams.Write(_b);
 }else {
// Success reported but no connection: connect is tried again through _connectsocket.
_connectsocket();
 };
 };
return "";
}
/**
 * Any selection other than CONTO runs the first block; CONTO runs the second; MESSAGGIO runs the
 * first and then the third, which hides the document and payment controls and shows the message
 * field.
 */
public static String  _spirichiesta_itemclick(int _position,Object _value) throws Exception{
// Leaving MESSAGGIO shows the document and payment choices again.
mostCurrent._spidocumento.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spiformapagamento.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spiformapagamento.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if ((mostCurrent._spirichiesta.getSelectedItem().equals("CONTO"))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._spidocumento.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtmsg.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The message text is cleared whenever the message field is hidden, so hidden text is never sent.
mostCurrent._edtmsg.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldocumento.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblformapagamento.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((mostCurrent._spirichiesta.getSelectedItem().equals("CONTO"))==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._spidocumento.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtmsg.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtmsg.setText(BA.ObjectToCharSequence(""));
mostCurrent._spidocumento.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spiformapagamento.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldocumento.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblformapagamento.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtmsg.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The third block runs after the first and overrides it, enabling and showing the message field
// that the first block hid.
if ((mostCurrent._spirichiesta.getSelectedItem().equals("MESSAGGIO"))==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._spidocumento.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spiformapagamento.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spidocumento.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spiformapagamento.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldocumento.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblformapagamento.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtmsg.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtmsg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblmsg.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _layoutviews() throws Exception{
int _pw = 0;
int _ph = 0;
int _cardw = 0;
int _startx = 0;
// Full screen width and height in pixels; every position below is derived from these and from dip
// conversions.
_pw = anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA);
_ph = anywheresoftware.b4a.keywords.Common.PerYToCurrent(100.0F,mostCurrent.activityBA);
// content column at most 640dip wide, centered horizontally
_cardw = (int) (anywheresoftware.b4a.keywords.Common.Min(_pw-anywheresoftware.b4a.keywords.Common.DipToCurrent(24),anywheresoftware.b4a.keywords.Common.DipToCurrent(640)));
// With a 1080 px width at density 2, cardw = min(1080 - 48, 1280) = 1032 and startx = 24; with a
// 2000 px width at density 1, cardw = 640 and startx = 680.
_startx = (int) ((_pw-_cardw)/(double)2);
mostCurrent._stileui._styleactivitybackground(mostCurrent.activityBA,mostCurrent._activity);
// _edittext1 and the spare labels stay hidden; _edittext1 is used only to carry the outgoing
// request.
mostCurrent._edittext1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblselected.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltavolo.setColor(mostCurrent._stileui._col_barra);
mostCurrent._lbltavolo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbltavolo.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(12),0,0,0});
// The header bar spans the full width and is 60 dip tall; the first row starts at 68 dip, just
// below it.
mostCurrent._lbltavolo.SetLayout(0,0,_pw,anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
mostCurrent._stileui._stylecaptionlabel(mostCurrent.activityBA,mostCurrent._lblrichiesta);
mostCurrent._lblrichiesta.setText(BA.ObjectToCharSequence("TIPO RICHIESTA"));
mostCurrent._lblrichiesta.SetLayout(_startx,anywheresoftware.b4a.keywords.Common.DipToCurrent(68),_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(24));
mostCurrent._stileui._stylespinner(mostCurrent.activityBA,mostCurrent._spirichiesta);
mostCurrent._spirichiesta.SetLayout(_startx,anywheresoftware.b4a.keywords.Common.DipToCurrent(94),_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._stileui._stylecaptionlabel(mostCurrent.activityBA,mostCurrent._lbldocumento);
mostCurrent._lbldocumento.setText(BA.ObjectToCharSequence("TIPO DOCUMENTO"));
mostCurrent._lbldocumento.SetLayout(_startx,anywheresoftware.b4a.keywords.Common.DipToCurrent(152),_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(24));
mostCurrent._stileui._stylespinner(mostCurrent.activityBA,mostCurrent._spidocumento);
mostCurrent._spidocumento.SetLayout(_startx,anywheresoftware.b4a.keywords.Common.DipToCurrent(178),_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._stileui._stylecaptionlabel(mostCurrent.activityBA,mostCurrent._lblformapagamento);
mostCurrent._lblformapagamento.setText(BA.ObjectToCharSequence("FORMA DI PAGAMENTO"));
mostCurrent._lblformapagamento.SetLayout(_startx,anywheresoftware.b4a.keywords.Common.DipToCurrent(236),_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(24));
mostCurrent._stileui._stylespinner(mostCurrent.activityBA,mostCurrent._spiformapagamento);
mostCurrent._spiformapagamento.SetLayout(_startx,anywheresoftware.b4a.keywords.Common.DipToCurrent(262),_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
// the message label and field share the document row, they are shown alternately
mostCurrent._stileui._stylecaptionlabel(mostCurrent.activityBA,mostCurrent._lblmsg);
mostCurrent._lblmsg.setText(BA.ObjectToCharSequence("MESSAGGIO DA INVIARE"));
mostCurrent._lblmsg.SetLayout(_startx,anywheresoftware.b4a.keywords.Common.DipToCurrent(152),_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(24));
mostCurrent._stileui._styleedittext(mostCurrent.activityBA,mostCurrent._edtmsg,17);
mostCurrent._edtmsg.SetLayout(_startx,anywheresoftware.b4a.keywords.Common.DipToCurrent(178),_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent(52));
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnclose,mostCurrent._stileui._ico_close,"CHIUDI",mostCurrent._stileui._col_rosso);
mostCurrent._stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnconto,mostCurrent._stileui._ico_send,"INVIA",mostCurrent._stileui._col_verde);
// CHIUDI and INVIA share a bar 62 dip tall that starts 4 dip from the left, is 8 dip narrower than
// the screen and sits 64 dip above the bottom edge.
mostCurrent._stileui._distributehorizontally(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._btnclose.getObject()),(Object)(mostCurrent._btnconto.getObject())}),anywheresoftware.b4a.keywords.Common.DipToCurrent(4),(int) (_ph-anywheresoftware.b4a.keywords.Common.DipToCurrent(64)),(int) (_pw-anywheresoftware.b4a.keywords.Common.DipToCurrent(8)),anywheresoftware.b4a.keywords.Common.DipToCurrent(62));
return "";
}
}
