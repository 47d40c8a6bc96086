/*
 * Builds a modal input dialog from views added to a given activity and keeps the dialog's state in
 * a _cinputbox record. _showinputbox removes any earlier panel, lays out a title, an edit field
 * and two buttons tagged OK and CANCEL, then loops on DoEvents while Visible stays true. A click
 * routed to _button_click records the text and a POSITIVE response for OK, and either button ends
 * the loop through _hideinputbox.
 */
package it.elvelin.smartfood;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Input box drawn over the activity: title, edit field, OK/Cancel buttons raising cinputboxbtn_click
 * with the button's tag, which the activity hands back to _button_click.
 */
public class editbox {
/**
 * State shared between the blocking show loop and the click handler: Visible ends the loop, and
 * Result and Response carry the outcome back to the caller.
 */
public static class _cinputbox {
public boolean Visible = false;
public EditTextWrapper cInputBoxEditText = new EditTextWrapper();
public String Result = "";
public int Response = 0;
public PanelWrapper Panel = new PanelWrapper();
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Forwards every argument unchanged to _showinputbox and returns its response.
 */
public static int  _show(BA _ba,_cinputbox _ib,ActivityWrapper _act,String _title,String _def,String _ok,String _cancel,int _inputtype) throws Exception{
return _showinputbox(_ba,_ib,_act,_title,_def,_ok,_cancel,_inputtype);
}
/**
 * Shows the box and waits, running queued events, until a button or _hideinputbox closes it;
 * returns DialogResponse.POSITIVE for OK (text in Result), CANCEL otherwise.
 */
public static int  _showinputbox(BA _ba,_cinputbox _ib,ActivityWrapper _act,String _title,String _def,String _ok,String _cancel,int _inputtype) throws Exception{
// The width is the screen width minus 32dip, capped at 400dip. For example, a 360 px screen at 1
// dip per pixel gives 328, placed (360 − 328) / 2 = 16 px from the left, while the top offset is a
// third of the spare height.
int _w = (int) (Common.Min(Common.PerXToCurrent(100.0F,_ba)-Common.DipToCurrent(32),Common.DipToCurrent(400)));
int _h = Common.DipToCurrent(196);
LabelWrapper _lbl = new LabelWrapper();
ButtonWrapper _btnok = new ButtonWrapper();
ButtonWrapper _btncancel = new ButtonWrapper();
// Hiding first removes a panel left over from an earlier call, so one record never has two boxes
// on screen.
_hideinputbox(_ba,_ib);
_ib.Panel.Initialize(_ba,"");
_ib.Panel.setColor(stileui._col_scheda2);
_act.AddView((android.view.View)(_ib.Panel.getObject()),(int) ((Common.PerXToCurrent(100.0F,_ba)-_w)/(double)2),(int) ((Common.PerYToCurrent(100.0F,_ba)-_h)/(double)3),_w,_h);
_lbl.Initialize(_ba,"");
_ib.Panel.AddView((android.view.View)(_lbl.getObject()),0,0,_w,Common.DipToCurrent(44));
stileui._stylesectiontitle(_ba,_lbl,stileui._ico_edit,_title);
_ib.cInputBoxEditText.Initialize(_ba,"");
_ib.Panel.AddView((android.view.View)(_ib.cInputBoxEditText.getObject()),Common.DipToCurrent(12),Common.DipToCurrent(56),_w-Common.DipToCurrent(24),Common.DipToCurrent(56));
stileui._styleedittext(_ba,_ib.cInputBoxEditText,18);
((android.widget.EditText) _ib.cInputBoxEditText.getObject()).setInputType(_inputtype);
_ib.cInputBoxEditText.setText(BA.ObjectToCharSequence(_def));
_ib.cInputBoxEditText.SelectAll();
_btnok.Initialize(_ba,"cInputBoxBtn");
_btnok.setTag((Object)("OK"));
_btncancel.Initialize(_ba,"cInputBoxBtn");
_btncancel.setTag((Object)("CANCEL"));
// Each button is (w − 36dip) / 2 wide, which leaves a 12dip left margin, a 12dip gap and a 12dip
// right margin; OK therefore starts at (w + 12dip) / 2.
_ib.Panel.AddView((android.view.View)(_btncancel.getObject()),Common.DipToCurrent(12),Common.DipToCurrent(128),(int) ((_w-Common.DipToCurrent(36))/(double)2),Common.DipToCurrent(56));
_ib.Panel.AddView((android.view.View)(_btnok.getObject()),(int) ((_w+Common.DipToCurrent(12))/(double)2),Common.DipToCurrent(128),(int) ((_w-Common.DipToCurrent(36))/(double)2),Common.DipToCurrent(56));
stileui._styleactionbutton(_ba,_btncancel,stileui._ico_close,_cancel,stileui._col_rosso,true);
stileui._styleactionbutton(_ba,_btnok,stileui._ico_check,_ok,stileui._col_verde,true);
// These defaults mean that any close other than OK, including a call to _hideinputbox from
// elsewhere, reports CANCEL with an empty Result.
_ib.Result = "";
_ib.Response = Common.DialogResponse.CANCEL;
_ib.Visible = true;
// The caller stays in this loop until Visible turns false; meanwhile DoEvents processes queued
// events, including the button clicks.
while (_ib.Visible) {
Common.DoEvents();
}
return _ib.Response;
}
public static String  _hideinputbox(BA _ba,_cinputbox _ib) throws Exception{
if (_ib.Panel.IsInitialized()) { 
_ib.Panel.RemoveView();};
_ib.Visible = false;
return "";
}
public static String  _button_click(BA _ba,String _tag,_cinputbox _ib,ActivityWrapper _act) throws Exception{
// Any tag other than OK leaves the CANCEL defaults set by _showinputbox in place.
if ((_tag).equals("OK")) { 
_ib.Result = _ib.cInputBoxEditText.getText();
_ib.Response = Common.DialogResponse.POSITIVE;
 };
_hideinputbox(_ba,_ib);
return "";
}
}
