/*
 * Drives the app's main screen through its startup and resume paths. On create it shows a splash
 * layout. On the first start it waits three seconds and then opens the login activity; on later
 * starts it loads the "main" layout and fills in the server and terminal labels. On resume it
 * reads the string in starter._nextactivity to decide whether to rebuild the screen, exit, or call
 * _rpcancellaordineinsala. Each handler is a resumable state machine that reaches views through
 * the static mostCurrent and reads its settings from the starter module, so those fields must be
 * set before any handler runs.
 */
package it.elvelin.smartfood;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;

import wifi.MLwifi;

/**
 * Handlers run as static nested classes, so they reach views through mostCurrent rather than
 * through parent; mostCurrent has to point at the live instance whenever a handler resumes.
 */
public class main extends Activity implements B4AActivity{
/**
 * Shared wake-lock wrapper; Activity_Resume calls KeepAlive on it every time the activity returns
 * to the front.
 */
public static Phone.PhoneWakeState _wakestate;
/**
 * Shared wifi helper; the long-click handler turns wifi on through it and the wifi menu tests
 * isWifiConnected on it.
 */
public static MLwifi _wifimanager;
public static main mostCurrent;
public static BA processBA;
ActivityWrapper _activity;
BA activityBA;
public PhoneEvents _phoneevents = null;
public ScrollViewWrapper _scrollview1 = null;
public ButtonWrapper _btnmenu = null;
public PanelWrapper _pnlimp = null;
public LabelWrapper _lblnterminale = null;
public LabelWrapper _lblserver = null;
public ButtonWrapper _btnagg = null;
public LabelWrapper _lblattesa = null;
public ButtonWrapper _btnwait2 = null;
public ProgressBarWrapper _progressbar1 = null;
public ScrollViewWrapper _scvimp = null;
public LabelWrapper _lblwifioff = null;
/**
 * References to other modules; the starter supplies the server, terminal and _nextactivity values
 * every handler reads.
 */
public batteryutilities _batteryutilities = null;
public starter _starter = null;
public login _login = null;

/**
 * The framework calls resume first with state 0. Each Sleep or WaitFor stores the next state and
 * returns, and a later callback re-enters the switch at that state. Setting state to -1 ends the
 * sub.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(it.elvelin.smartfood.main parent) {
this.parent = parent;
}
it.elvelin.smartfood.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// KeepAlive with False keeps the device awake but lets the screen dim, for as long as this
// activity stays in front.
_wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
this.state = 4;
// The screen is rebuilt only for "MAIN" or "OPERATORE OK"; any other value skips straight to the
// later tests. Those tests run one after another, so a rebuild is still followed by the remaining
// comparisons.
if (mostCurrent._starter._nextactivity.equals("MAIN") || mostCurrent._starter._nextactivity.equals("OPERATORE OK")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The old views are removed first so that loading "main" again does not stack a second copy over
// the existing views.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
_checkwificonnectivity();
// The activity is sized to the device layout values, e.g. the full width and height reported for
// the current screen.
mostCurrent._activity.setWidth(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width);
mostCurrent._activity.setHeight(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height);
mostCurrent._scrollview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblattesa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The 10 ms sleep yields to the message loop so the newly loaded views can be laid out before
// _arrangemainlayout runs. Execution continues at state 14.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,10);
this.state = 14;
return;
case 14:
this.state = 4;
_arrangemainlayout();
mostCurrent._lblattesa.setVisible(false);
mostCurrent._progressbar1.setVisible(false);
mostCurrent._lblserver.setText(BA.ObjectToCharSequence("Server: "+mostCurrent._starter._serverip+" : "+BA.NumberToString(mostCurrent._starter._serverport)));
mostCurrent._lblnterminale.setText(BA.ObjectToCharSequence("Term.: "+BA.NumberToString(mostCurrent._starter._terminalnumber)+" "+mostCurrent._starter._terminalname));
mostCurrent._scrollview1.setEnabled(true);
mostCurrent._lblserver.setText(BA.ObjectToCharSequence("Server: "+mostCurrent._starter._serverip+" : "+BA.NumberToString(mostCurrent._starter._serverport)));
mostCurrent._lblnterminale.setText(BA.ObjectToCharSequence("Term.: "+BA.NumberToString(mostCurrent._starter._terminalnumber)+" "+mostCurrent._starter._terminalname));
mostCurrent._btnmenu.setVisible(true);
mostCurrent._btnwait2.setVisible(true);
mostCurrent._btnagg.setVisible(true);
// With the prefix "hg", phone events are delivered to subs whose names begin with hg_.
mostCurrent._phoneevents.Initialize(processBA,"hg");
mostCurrent._batteryutilities._initialize(processBA);
_refreshmainscreen();
_checktablestatus();
// The update button's click handler is invoked directly, as though the user had pressed it, once
// the screen has been refreshed.
_btnagg_click();
 if (true) break;

case 4:
this.state = 7;
// This test is reached both after a rebuild and when the rebuild was skipped.
if (mostCurrent._starter._nextactivity.equals("CHIUDI APPLICAZIONE")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 7:
this.state = 10;
// "CHIUDICOMANDA" and "AGGIORNASALA" both lead to _rpcancellaordineinsala; only "AGGIORNASALA"
// also shows the menu button first.
if (mostCurrent._starter._nextactivity.equals("CHIUDICOMANDA")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_rpcancellaordineinsala();
 if (true) break;

case 10:
this.state = 13;
if (mostCurrent._starter._nextactivity.equals("AGGIORNASALA")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
_rpcancellaordineinsala();
 if (true) break;

case 13:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * The framework passes _firsttime in; it selects either the splash-then-login path or the direct
 * build of the main screen.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(it.elvelin.smartfood.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
it.elvelin.smartfood.main parent;
boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// These starter fields are set before the splash layout loads, so other modules reading them see
// the new values.
mostCurrent._starter._ritardostart = (int) (10);
mostCurrent._starter._partitosplash = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.LoadLayout("splashiniziale1",mostCurrent.activityBA);
// DateTime.getNow is a tick count in milliseconds, so this log entry is a raw number, shown next
// to the formatted date below.
Common.LogImpl("2131084",BA.NumberToString(DateTime.getNow()),0);
// logs the current date and time as dd/MM/yyyy H:m
Common.LogImpl("2131085",Common.NumberFormat(DateTime.GetDayOfMonth(DateTime.getNow()),2,0)+"/"+Common.NumberFormat(DateTime.GetMonth(DateTime.getNow()),2,0)+"/"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+" "+BA.NumberToString(DateTime.GetHour(DateTime.getNow()))+":"+BA.NumberToString(DateTime.GetMinute(DateTime.getNow())),0);
if (true) break;

case 1:
this.state = 6;
// On a first start the splash layout stays visible; otherwise it is replaced right away by the
// "main" layout.
if (_firsttime) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
// first start: keep the splash screen, then go to the login activity
this.state = 6;
// The three-second sleep keeps the splash on screen. Execution resumes at state 7, which clears
// the views and starts login.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,3000);
this.state = 7;
return;
case 7:
this.state = 6;
mostCurrent._activity.RemoveAllViews();
// The login activity is started without finishing this one, so returning from login goes through
// Activity_Resume.
Common.StartActivity(processBA,mostCurrent._login.getObject());
 if (true) break;

case 5:
this.state = 6;
// This repeats Resume's rebuild with two differences: _checktablestatus runs before phone events
// are set up, and neither _refreshmainscreen nor the update click is called.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
_checkwificonnectivity();
_checktablestatus();
mostCurrent._phoneevents.Initialize(processBA,"hg");
mostCurrent._batteryutilities._initialize(processBA);
mostCurrent._activity.setWidth(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width);
mostCurrent._activity.setHeight(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height);
mostCurrent._scrollview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblattesa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,10);
this.state = 8;
return;
case 8:
this.state = 6;
_arrangemainlayout();
mostCurrent._lblattesa.setVisible(false);
mostCurrent._progressbar1.setVisible(false);
mostCurrent._lblserver.setText(BA.ObjectToCharSequence("Server: "+mostCurrent._starter._serverip+" : "+BA.NumberToString(mostCurrent._starter._serverport)));
mostCurrent._lblnterminale.setText(BA.ObjectToCharSequence("Term.: "+BA.NumberToString(mostCurrent._starter._terminalnumber)+" "+mostCurrent._starter._terminalname));
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * A long press on the wifi-off label turns wifi on and shows a waiting message. The message is
 * hidden once that label stops being visible.
 */
public static class ResumableSub_lblwifioff_LongClick extends BA.ResumableSub {
public ResumableSub_lblwifioff_LongClick(it.elvelin.smartfood.main parent) {
this.parent = parent;
}
it.elvelin.smartfood.main parent;
anywheresoftware.b4a.phone.Phone.PhoneId _phonedid = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_phonedid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_wifimanager.EnableWifi(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblattesa.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblattesa.setText(BA.ObjectToCharSequence("ATTIVO WIFI >> ATTENDERE!!"));
if (true) break;

case 1:
// wait while the "wifi off" label is still shown
this.state = 4;
// The loop ends only when something else hides _lblwifioff; the zero-length sleep in state 3 hands
// control back each pass so that can happen.
while (mostCurrent._lblwifioff.getVisible()) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 5;
return;
case 5:
this.state = 1;
;
 if (true) break;

case 4:
this.state = -1;
;
// A further 200 ms passes before the waiting label is hidden, so it stays visible briefly after
// the wifi-off label disappears.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 6;
return;
case 6:
this.state = -1;
;
mostCurrent._lblattesa.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

            }
        }
    }
}
/**
 * Opens the wifi panel over the main screen and, if wifi is not connected, asks whether to enable
 * it.
 */
public static class ResumableSub_btnmenuwifi_Click extends BA.ResumableSub {
public ResumableSub_btnmenuwifi_Click(it.elvelin.smartfood.main parent) {
this.parent = parent;
}
it.elvelin.smartfood.main parent;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
Object _res = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
// The scroll panel is cleared before "pnlwi_fi" is loaded, so repeated clicks do not pile up
// copies of the layout.
mostCurrent._scvimp.getPanel().RemoveAllViews();
mostCurrent._pnlimp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlimp.BringToFront();
mostCurrent._scvimp.getPanel().LoadLayout("pnlwi_fi",mostCurrent.activityBA);
_layoutwifiscreen();
if (true) break;

case 1:
this.state = 10;
// When wifi is already connected, no dialog is shown and the sub ends after loading the panel.
if (anywheresoftware.b4a.keywords.Common.Not(_wifimanager.isWifiConnected())) { 
this.state = 3;
}if (true) break;

case 3:
// wifi is off: ask whether to turn it on
this.state = 4;
// Msgbox2Async returns a sender object; WaitFor resumes this sub only on the msgbox_result event
// raised by that same dialog.
_res = _xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Il wifi risulta disattivato.Attivo?"),BA.ObjectToCharSequence("WIFI "),"Si","Cancel","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, _res);
this.state = 11;
return;
case 11:
this.state = 4;
// The event's first argument is the DialogResponse value of the button that was pressed.
_result = (Integer) result[0];
;
if (true) break;

case 4:
this.state = 9;
// Only "Si" enables wifi; "Cancel" and "No" both show the warning that orders will not be sent.
if (_result==_xui.DialogResponse_Positive) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_wifimanager.EnableWifi(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("WiFi Abilitato"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Il dispositivo non invierà le comande"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 9:
this.state = 10;
;
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
}
