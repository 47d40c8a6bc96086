/*
 * Drives a table-selection screen on the B4A runtime, where static event handlers reach the live
 * activity through mostCurrent and pass the chosen table to the starter module. Tapping a table
 * label records the table's name, id and sale type in starterModule, shows a waiting label and
 * progress bar, and calls requestTableStatus; a long tap records the same data and opens the
 * msgtavoli activity at once. checkTableStatus copies the starter's status text to a label and
 * resets the controls to their normal state. A slide-out panel, pnlimp, is dragged and dismissed
 * by its touch handler, which keeps touch coordinates in static fields between events.
 */
package it.elvelin.smartfood;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import java.util.Arrays;

public class main extends Activity implements B4AActivity {
    /**
     * The instance whose views every static handler below reads and writes, so the handlers assume
     * an activity instance is current when they run.
     */
    public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
    /**
     * Indexed by the first field of a table label's tag and by a table panel's numeric tag, so
     * those tags must stay within this array's bounds.
     */
    public LabelWrapper[] tableLabels = null;
    public ScrollViewWrapper _scrollview1 = null;
    public ButtonWrapper _btnmenu = null;
    public PanelWrapper _pnlimp = null;
    public SpinnerWrapper _spisale = null;
    public ButtonWrapper _btnagg = null;
    public LabelWrapper _lblattesa = null;
    public ButtonWrapper _btnwait2 = null;
    public ProgressBarWrapper _progressbar1 = null;
    public LabelWrapper _label1 = null;
    /**
     * signalScale, speedScale and batteryScale carry _pnlimp_touch state between events: the x at
     * touch-down, the last rounded x seen, and the y at touch-down.
     */
    public static float signalScale;
    public static float batteryScale;
    public static float speedScale;
    /**
     * Time in milliseconds of the last move event handled on pnlimp, used to drop moves that
     * arrive less than 20 ms apart.
     */
    public static long idleTimeout;
    public starter starterModule = null;
    public msgtavoli msgTavoliModule = null;

    /**
     * Puts the starter's statusText into label1, enables the list and buttons, shows the menu,
     * wait and add buttons, hides the sale spinner and pnlimp, then lets updateSaleButtons adjust
     * the sale controls.
     */
    public static String checkTableStatus() throws Exception {
        mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent.starterModule.statusText));
        mostCurrent._scrollview1.setEnabled(true);
        mostCurrent._btnmenu.setEnabled(true);
        mostCurrent._spisale.setEnabled(true);
        mostCurrent._btnwait2.setEnabled(true);
        mostCurrent._btnagg.setEnabled(true);
        mostCurrent._btnmenu.setVisible(true);
        mostCurrent._spisale.setVisible(false);
        mostCurrent._btnwait2.setVisible(true);
        mostCurrent._btnagg.setVisible(true);
        mostCurrent._scrollview1.getPanel().setEnabled(true);
        mostCurrent._scrollview1.setEnabled(true);
        mostCurrent._pnlimp.setVisible(false);
        updateSaleButtons();
        return "";
    }

    public static String _lblbatteryok2_longclick() throws Exception {
        return "";
    }

    public static String _lblrefresh_click() throws Exception {
        return "";
    }

    public static void _lblwifioff_longclick() throws Exception {
        // Starts the resumable routine with no parent and resumes it at once, so its first part
        // runs before this handler returns.
        new ResumableSub_lblwifioff_LongClick(null).resume(processBA, null);
    }

    public static String _lblwifion_longclick() throws Exception {
        // A long click on the wifi-on label shows the same message as showWifiMessage.
        showWifiMessage();
        return "";
    }

    public static String _lbtable_click() throws Exception {
        new LabelWrapper();
        String[] _tlb = new String[2];
        Arrays.fill(_tlb,"");
        final LabelWrapper _lb = new LabelWrapper();
        _lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
        // The tag holds "<label index>|<table id>"
        _tlb = anywheresoftware.b4a.keywords.Common.Regex.Split("[|]",BA.ObjectToString(_lb.getTag()));
        // Double.parseDouble accepts both "3" and "3.0"; a non-numeric field throws
        // NumberFormatException, and a tag without "|" leaves no index 1 to read below.
        final int _tablenumber = (int) (Double.parseDouble(_tlb[(int) (0)]));
        anywheresoftware.b4a.keywords.Common.LogImpl("21966087",mostCurrent.tableLabels[_tablenumber].getText(),0);
        mostCurrent.starterModule._tablename = mostCurrent.tableLabels[_tablenumber].getText();
        // For a tag "3|12" the name comes from tableLabels[3], and both the table id and the table
        // number become 12.
        mostCurrent.starterModule._tableid = (int) (Double.parseDouble(_tlb[(int) (1)]));
        mostCurrent.starterModule._tablenumber = (int) (Double.parseDouble(_tlb[(int) (1)]));
        mostCurrent.starterModule._saletype = mostCurrent._spisale.getSelectedItem();
        // If the slide-out panel is still open, checkTableStatus closes it and re-enables the
        // controls before the request starts.
        if (mostCurrent._pnlimp.getVisible()) {
            checkTableStatus();
        };
        mostCurrent.starterModule._mode = "Edit";
        mostCurrent.starterModule._pendingmessage = "";
        // Marks a request as outstanding in the starter module, matching the waiting label and
        // progress bar shown next.
        mostCurrent.starterModule._requestpending = anywheresoftware.b4a.keywords.Common.True;
        mostCurrent._lblattesa.setVisible(anywheresoftware.b4a.keywords.Common.True);
        mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
        mostCurrent._lblattesa.setText(BA.ObjectToCharSequence("Richiesta stato tavolo al server in corso"));
        mostCurrent.starterModule._requestpending = anywheresoftware.b4a.keywords.Common.True;
        // The server request goes out only after mode, pending message and table data are stored
        // in the starter module.
        requestTableStatus();
        return "";
    }

    public static String _lbtable_longclick() throws Exception {
        new LabelWrapper();
        String[] _tlb = new String[2];
        Arrays.fill(_tlb,"");
        final LabelWrapper _lb = new LabelWrapper();
        _lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
        // The tag holds "<label index>|<table id>"
        _tlb = anywheresoftware.b4a.keywords.Common.Regex.Split("[|]",BA.ObjectToString(_lb.getTag()));
        final int _tablenumber = (int) (Double.parseDouble(_tlb[(int) (0)]));
        anywheresoftware.b4a.keywords.Common.LogImpl("22031623",mostCurrent.tableLabels[_tablenumber].getText(),0);
        mostCurrent.starterModule._tablename = mostCurrent.tableLabels[_tablenumber].getText();
        mostCurrent.starterModule._tableid = (int) (Double.parseDouble(_tlb[(int) (1)]));
        mostCurrent.starterModule._saletype = mostCurrent._spisale.getSelectedItem();
        mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
        mostCurrent._pnlimp.setVisible(anywheresoftware.b4a.keywords.Common.False);
        mostCurrent.starterModule._mode = "Edit";
        mostCurrent.starterModule._pendingmessage = "";
        // Opens msgtavoli straight away, without the server request and waiting indicator that a
        // plain tap uses.
        anywheresoftware.b4a.keywords.Common.StartActivity(processBA, (Object)(mostCurrent.msgTavoliModule.getObject()));
        return "";
    }

    public static String _listview1_itemclick(int _position,Object _value) throws Exception {
        return "";
    }

    /**
     * Maps a battery percentage to exactly one raised flag out of five passed to
     * updateBatteryStatus, from the highest band down. For example, 60 falls in the 51–75 band and
     * raises the second flag, while 10 falls in the 5–25 band and raises the fourth; values below
     * zero land in the last band.
     */
    public static String updateBatteryLevel(int _level) throws Exception {
        try {
            if (_level>=75) { 
                updateBatteryStatus(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
            };
            if (_level>50 && _level<=75) { 
                updateBatteryStatus(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
            };
            if (_level>25 && _level<=50) { 
                updateBatteryStatus(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
            };
            if (_level>=5 && _level<=25) { 
                updateBatteryStatus(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
            };
            if (_level<=5) { 
                updateBatteryStatus(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
            };
        } 
       catch (Exception e9) {
			// Any failure while updating the indicators is stored as the last exception and shown
			// in a short toast instead of being passed to the caller.
			processBA.setLastException(e9);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Livello Battiera \n"+BA.ObjectToString(Common.LastException(mostCurrent.activityBA))),Common.False);
        };
        return "";
    }

    public static String _lvwait_itemlongclick(int _position,Object _value) throws Exception {
        return "";
    }

    public static void showWifiMessage() throws Exception {
        // Runs the wifi message routine as a resumable sub, so it can wait for user input without
        // blocking the caller.
        new ResumableSub_msgwifi(null).resume(processBA, null);
    }

    /**
     * Hides the menu button together with the wifi, close-menu and imp buttons.
     */
    public static String hideMenuButtons() throws Exception {
        mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
        mostCurrent._btnmenuwifi.setVisible(anywheresoftware.b4a.keywords.Common.False);
        mostCurrent._btnclosemenuimp.setVisible(anywheresoftware.b4a.keywords.Common.False);
        mostCurrent._btnimp.setVisible(anywheresoftware.b4a.keywords.Common.False);
        return "";
    }

    public static String _pnlimp_longclick() throws Exception {
        return "";
    }

    // Drags the panel horizontally and closes it on a long enough swipe
    public static String _pnlimp_touch(int _action,float _x,float _y) throws Exception {
        // Action 2 is a move; both checks below only filter moves, so down and up events always
        // reach the switch.
        if (_action==2) { 
            final long _t = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
            // Throttle move events
            if (_t-idleTimeout<20) { 
            if (true) return "";};
            // Ignores moves whose rounded x is within one dip of the last rounded x, so jitter
            // does not nudge the panel.
            if (anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round(_x)-speedScale)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))) { 
            if (true) return "";};
        };
        switch (BA.switchObjectToInt(_action,(int) (0),(int) (1),(int) (2))) {
            // Touch-down stores the starting x (raw and rounded) and starting y that the move and
            // up cases measure against.
            case 0: {
                signalScale = _x;
                speedScale = anywheresoftware.b4a.keywords.Common.Round(_x);
                batteryScale = _y;
                break; }
            case 1: {
                // A vertical travel above 20% of the activity height dismisses the panel, shows
                // the menu button and runs the close-menu handler.
                if (anywheresoftware.b4a.keywords.Common.Abs(_y-batteryScale)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)) { 
                    mostCurrent._pnlimp.setVisible(anywheresoftware.b4a.keywords.Common.False);
                    mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
                    _btnclosemenuimp_click();
                };
                // A panel moved right past 20% of the activity width, or a final step more than 20
                // pixels left, hides the panel; the else branch handles the mirror case to the
                // left and also runs the close-menu handler.
                if (mostCurrent._pnlimp.getLeft()+anywheresoftware.b4a.keywords.Common.Round(_x)-signalScale>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA) || (speedScale-anywheresoftware.b4a.keywords.Common.Round(_x)>20)) { 
                    mostCurrent._pnlimp.setVisible(anywheresoftware.b4a.keywords.Common.False);
                    mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
                }else 
                if (signalScale-(mostCurrent._pnlimp.getLeft()+anywheresoftware.b4a.keywords.Common.Round(_x))>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA) || (anywheresoftware.b4a.keywords.Common.Round(_x)-speedScale>20)) { 
                    mostCurrent._pnlimp.setVisible(anywheresoftware.b4a.keywords.Common.False);
                    mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
                    _btnclosemenuimp_click();
                };
                break; }
            case 2: {
                // Stamps the time here so the 20 ms throttle above measures from the last move
                // that got past the one-dip filter.
                idleTimeout = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
                if (speedScale!=anywheresoftware.b4a.keywords.Common.Round(_x)) { 
                    speedScale = anywheresoftware.b4a.keywords.Common.Round(_x);
                    // Shifts the panel by the distance from the touch-down x: starting at x = 100
                    // and moving to x = 130 adds 30 to its left edge.
                    mostCurrent._pnlimp.setLeft((int) (mostCurrent._pnlimp.getLeft()+anywheresoftware.b4a.keywords.Common.Round(_x)-anywheresoftware.b4a.keywords.Common.Round(signalScale)));
                };
                break; }
        }
;
        return "";
    }

    public static String _pnlsale_touch(int _action,float _x,float _y) throws Exception {
        return "";
    }

    public static String _pntable_click() throws Exception {
        final PanelWrapper _pn = new PanelWrapper();
        _pn.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
        // The panel's tag is read as a number and used as an index into tableLabels; a tag that is
        // not numeric or is out of range fails here.
        final int _tablenumber = (int) (BA.ObjectToNumber(_pn.getTag()));
        // A plain click paints the matching label white and logs its text; the long click below
        // paints it yellow instead.
        mostCurrent.tableLabels[_tablenumber].setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
        anywheresoftware.b4a.keywords.Common.LogImpl("21835017",mostCurrent.tableLabels[_tablenumber].getText(),0);
        return "";
    }

    public static String _pntable_longclick() throws Exception {
        final PanelWrapper _pn = new PanelWrapper();
        _pn.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
        final int _tablenumber = (int) (BA.ObjectToNumber(_pn.getTag()));
        mostCurrent.tableLabels[_tablenumber].setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
        anywheresoftware.b4a.keywords.Common.LogImpl("21900553",mostCurrent.tableLabels[_tablenumber].getText(),0);
        return "";
    }

/**
 * Styles a table label as centred 16-point text of the given colour on a transparent background,
 * 36 dip wide at the given left and height, pinned to the top and raised above its siblings; an
 * uninitialized label is left untouched.
 */
public static String formatTableLabel(LabelWrapper _tlabel,int _left,int _height,int _textColor) throws Exception{
if (_tlabel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_tlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_tlabel.setTextColor(_textColor);
_tlabel.setTextSize((float) (16));
_tlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_tlabel.SetLayout(_left,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),_height);
_tlabel.BringToFront();
return "";
}
}
