/*
 * Runs a one-second countdown for the app: each tick decrements the shared
 * starter._countdownseconds and, when it reaches zero, stops the timer, shows a toast and calls
 * utils to start the socket activity. _initialize must run first, because it calls
 * innerInitialize, which builds the timer and lists through _class_globals, and only then are they
 * initialized and the timer enabled. _restarttimer refills the countdown to 30 seconds, and
 * _stoptimer halts the ticks. _addtimer separately records named entries with their due times in
 * two parallel lists.
 */
package it.elvelin.smartfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class class_timers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the sub lookup table is loaded from the class once, on the first
     * instance, and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only once per instance, so calling innerInitialize again does
        // not replace it, but the globals below are rebuilt on every call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "it.elvelin.smartfood.class_timers");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as an
        // event through BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", class_timers.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Timer _timer = null;
public anywheresoftware.b4a.objects.collections.List _timestamps = null;
public anywheresoftware.b4a.objects.collections.List _timernames = null;
public it.elvelin.smartfood.main _main = null;
public it.elvelin.smartfood.portate _portate = null;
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
 * Takes a prefixed delay such as "+60000": the text after the first character, "60000", is added
 * to now, so the entry is due 60000 ms later. Text that is not a number adds nothing. The string
 * must be at least one character long, or substring throws.
 */
public String  _addtimer(String _timerstr) throws Exception{
String _msg = "";
long _go_time = 0L;
_go_time = 0L;
// the first character is a prefix; the rest is the delay to add to the current time
_msg = _timerstr.substring(1).trim();
if (anywheresoftware.b4a.keywords.Common.IsNumber(_msg)) { 
// The sum is computed as a double and then truncated to a long timestamp.
_go_time = (long) (Double.parseDouble(_msg)+anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Both lists get one entry each, so a time and its name share the same index.
_timestamps.Add((Object)(_go_time));
_timernames.Add((Object)(_timerstr.trim()));
anywheresoftware.b4a.keywords.Common.LogImpl("219070983","time now is "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
_msg = "your timer '"+_timerstr.trim()+" will go off at "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_go_time)+" ... I thank you!";
anywheresoftware.b4a.keywords.Common.LogImpl("219070984",_msg,0);
anywheresoftware.b4a.keywords.Common.LogImpl("219070985","There are currently "+BA.NumberToString(_timestamps.getSize())+" timer entries",0);
// Enabling the timer here also resumes the countdown ticks in _t_tick.
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _class_globals() throws Exception{
_timer = new anywheresoftware.b4a.objects.Timer();
// list of times to schedule
_timestamps = new anywheresoftware.b4a.objects.collections.List();
// entry titles given by the user
_timernames = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// tick every 1000 ms
_timer.Initialize(ba,"T",1000L);
_timestamps.Initialize();
_timernames.Initialize();
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _restarttimer() throws Exception{
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// With one tick per second, this gives 30 seconds before the countdown expires.
starter._countdownseconds = 30;
return "";
}
public String  _stoptimer() throws Exception{
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("fermato"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _t_tick() throws Exception{
// The value is compared only for equality with zero. If it is already zero or below when ticking
// starts, it keeps falling until _restarttimer resets it.
starter._countdownseconds = (int) (starter._countdownseconds-1);
anywheresoftware.b4a.keywords.Common.LogImpl("219005442",BA.NumberToString(starter._countdownseconds),0);
// countdown expired: stop the timer and go back to the socket activity
if (starter._countdownseconds==0) { 
_stoptimer();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("TEMPO FERMO"),anywheresoftware.b4a.keywords.Common.True);
utils._startsocketactivity(getActivityBA());
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
