/*
 * Builds this Android activity's screen in code by placing its view wrappers with pixel values
 * from screen percentages and dip sizes. The rows stack from the top: a title row of `_titleh`, a
 * top bar of `_barh` holding buttons, a hidden spinner and a horizontal tab scroller, a 32dip
 * footer label, the scrolling content area, and a bottom status row. A centred waiting message
 * sits over the content. `_buildlayout` works only through the static `mostCurrent`, so that
 * instance and its views must exist first; only the top bar, tab scroller and footer are
 * initialized here.
 */
package it.elvelin.smartfood;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

public class main extends Activity implements B4AActivity{
	/**
	 * Static link to the live instance, through which the static layout code reaches the view
	 * fields.
	 */
	public static main mostCurrent;
    ActivityWrapper _activity;
	BA activityBA;
    public ScrollViewWrapper _scrollview1 = null;
    public ButtonWrapper _btnmenu = null;
    public PanelWrapper _pnlimp = null;
    public LabelWrapper _lblnterminale = null;
    public LabelWrapper _lblserver = null;
    public SpinnerWrapper _spisale = null;
    public ButtonWrapper _btnagg = null;
    public EditTextWrapper _edittext1 = null;
    public LabelWrapper _lblattesa = null;
    public ButtonWrapper _btnwait2 = null;
    public ProgressBarWrapper _progressbar1 = null;
    public LabelWrapper _lblwifion = null;
    public LabelWrapper _lblwifioff = null;
    public LabelWrapper _lblbatteryok = null;
    public LabelWrapper _lblbatteryok2 = null;
    public LabelWrapper _lblbatteryhalf = null;
    public LabelWrapper _lblbatterylow = null;
    public LabelWrapper _lblbatteryverylow = null;
    public LabelWrapper _label1 = null;
    public PanelWrapper _pnltopbar = null;
    public HorizontalScrollViewWrapper _hsvtabs = null;
    public LabelWrapper _lblfooter = null;
    public starter _starter = null;
    public stileui _stileui = null;

/**
 * Places every view from the current screen size and always returns an empty string; it must run
 * after the views other than `_pnltopbar`, `_hsvtabs` and `_lblfooter` are already initialized.
 */
public static String  _buildlayout() throws Exception{
int _pw = Common.PerXToCurrent(100.0F, mostCurrent.activityBA);
int _ph = Common.PerYToCurrent(100.0F, mostCurrent.activityBA);
int _titleh = Common.DipToCurrent(26);
int _barh = Common.DipToCurrent(60);
// Title row
stileui._styleactivity(mostCurrent.activityBA,mostCurrent._activity);
stileui._stylelabel(mostCurrent.activityBA,mostCurrent._label1,Gravity.LEFT);
mostCurrent._label1.SetLayout(0,0,_pw,_titleh);
mostCurrent._label1.setText(BA.ObjectToCharSequence(starter._header));
// Wifi and battery indicators
int _cw2 = _pw-Common.DipToCurrent(76);
_formattablelabel(mostCurrent._lblwifion,_cw2,_titleh,stileui._col_verde);
_formattablelabel(mostCurrent._lblwifioff,_cw2,_titleh,Colors.RGB(239,83,80));
int _cw5 = _pw-Common.DipToCurrent(40);
_formattablelabel(mostCurrent._lblbatteryok,_cw5,_titleh,stileui._col_verde);
_formattablelabel(mostCurrent._lblbatteryok2,_cw5,_titleh,stileui._col_verde);
_formattablelabel(mostCurrent._lblbatteryhalf,_cw5,_titleh,stileui._col_arancio);
_formattablelabel(mostCurrent._lblbatterylow,_cw5,_titleh,Colors.RGB(239,83,80));
_formattablelabel(mostCurrent._lblbatteryverylow,_cw5,_titleh,Colors.RGB(239,83,80));
mostCurrent._edittext1.setVisible(Common.False);
// Top bar
mostCurrent._pnltopbar.Initialize(mostCurrent.activityBA,"");
// Y equals `_titleh`, so the bar starts right under the title row; `SendToBack` then lets the
// buttons draw over it.
mostCurrent._activity.AddView(mostCurrent._pnltopbar.getObject(),0,_titleh,_pw,_barh);
mostCurrent._pnltopbar.setColor(stileui._col_barra);
mostCurrent._pnltopbar.SendToBack();
stileui._stylebutton(mostCurrent.activityBA,mostCurrent._btnmenu,stileui._ico_menu,"",stileui._col_neutro);
// A 52dip button at a 4dip offset fills the 60dip bar with 4dip above and below.
mostCurrent._btnmenu.SetLayout(Common.DipToCurrent(4),Common.DipToCurrent(4)+_titleh,Common.DipToCurrent(52),Common.DipToCurrent(52));
stileui._stylebutton(mostCurrent.activityBA,mostCurrent._btnagg,stileui._ico_refresh,"",stileui._col_blu);
mostCurrent._btnagg.SetLayout(_pw-Common.DipToCurrent(56),Common.DipToCurrent(4)+_titleh,Common.DipToCurrent(52),Common.DipToCurrent(52));
stileui._stylebutton(mostCurrent.activityBA,mostCurrent._btnwait2,stileui._ico_hourglass,"",stileui._col_neutro);
// The hourglass spans from `pw-110` to `pw-58`, leaving 2dip before the refresh button, which ends
// 4dip from the right edge.
mostCurrent._btnwait2.SetLayout(_pw-Common.DipToCurrent(110),Common.DipToCurrent(4)+_titleh,Common.DipToCurrent(52),Common.DipToCurrent(52));
stileui._stylespinner(mostCurrent.activityBA,mostCurrent._spisale);
// The spinner and tab scroller share one slot from 60dip to `pw-116`: just right of the menu
// button and 6dip left of the hourglass.
mostCurrent._spisale.SetLayout(Common.DipToCurrent(60),Common.DipToCurrent(6)+_titleh,_pw-Common.DipToCurrent(176),Common.DipToCurrent(48));
mostCurrent._spisale.setVisible(Common.False);
mostCurrent._hsvtabs.Initialize(mostCurrent.activityBA,0,"");
mostCurrent._activity.AddView(mostCurrent._hsvtabs.getObject(),Common.DipToCurrent(60),_titleh+Common.DipToCurrent(4),_pw-Common.DipToCurrent(176),Common.DipToCurrent(52));
mostCurrent._hsvtabs.setColor(Colors.Transparent);
// Footer line below the top bar
mostCurrent._lblfooter.Initialize(mostCurrent.activityBA,"");
// For example, 26+60 puts the footer at 86dip.
int _footery = _titleh+_barh;
mostCurrent._activity.AddView(mostCurrent._lblfooter.getObject(),0,_footery,_pw,Common.DipToCurrent(32));
mostCurrent._lblfooter.setColor(stileui._col_sfondo);
mostCurrent._lblfooter.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
mostCurrent._lblfooter.setPadding(new int[]{Common.DipToCurrent(10),0,Common.DipToCurrent(8),0});
mostCurrent._lblfooter.setSingleLine(Common.True);
// Content area
mostCurrent._scrollview1.setColor(Colors.Transparent);
int _bottomy = _ph-_titleh;
// The height runs from the footer's bottom to `_bottomy`; for example, with a 640dip screen the
// top is 118, the height is 640-26-60-32-26=496, and the bottom is 614.
mostCurrent._scrollview1.SetLayout(0,_footery+Common.DipToCurrent(32),_pw,_bottomy-_barh-Common.DipToCurrent(32)-_titleh);
// Bottom status row
stileui._stylelabel(mostCurrent.activityBA,mostCurrent._lblserver,Gravity.LEFT);
// The cast truncates, so on an odd width the two halves leave one pixel uncovered.
int _halfw = (int) (_pw/2.0);
mostCurrent._lblserver.SetLayout(0,_bottomy,_halfw,_titleh);
stileui._stylelabel(mostCurrent.activityBA,mostCurrent._lblnterminale,Gravity.RIGHT);
mostCurrent._lblnterminale.SetLayout(_halfw,_bottomy,_halfw,_titleh);
// Centered waiting message with its progress bar
int _msgw = (int) (Common.Min(_pw-Common.DipToCurrent(32),Common.DipToCurrent(480)));
stileui._styletextlabel(mostCurrent.activityBA,mostCurrent._lblattesa);
mostCurrent._lblattesa.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
// The 84dip left padding clears the progress bar, which spans 16–72dip inside the label, with a
// 12dip gap.
mostCurrent._lblattesa.setPadding(new int[]{Common.DipToCurrent(84),0,Common.DipToCurrent(12),0});
double _msgx = (_pw-_msgw)/2.0;
mostCurrent._lblattesa.SetLayout((int) (_msgx),(int) ((_ph-Common.DipToCurrent(96))/2.0),_msgw,Common.DipToCurrent(96));
// An 18dip offset plus the 60dip bar height plus 18dip equals the 96dip label height, so the bar
// is vertically centred.
mostCurrent._progressbar1.SetLayout((int) (_msgx+Common.DipToCurrent(16)),(int) ((_ph-Common.DipToCurrent(96))/2.0+Common.DipToCurrent(18)),Common.DipToCurrent(56),Common.DipToCurrent(60));
mostCurrent._lblattesa.BringToFront();
mostCurrent._progressbar1.BringToFront();
mostCurrent._pnlimp.setColor(stileui._col_sfondo);
mostCurrent._pnlimp.setHeight(_ph);
// Raised last, so this panel stacks above the waiting label and progress bar.
mostCurrent._pnlimp.BringToFront();
return "";
}
}
