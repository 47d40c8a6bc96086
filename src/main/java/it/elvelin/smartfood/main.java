/*
 * Runs the main screen: buttons open the other screens, filter and delete rows, show a settings
 * panel, pick a room and ask a server for a table's status. Handlers are static and reach the
 * current screen's views through mostCurrent. Shared state lives in static fields of starter, such
 * as the database, table number, edit mode, filter flag and selected row. The menu handlers
 * disable the main controls and show _pnlimp at the top-left corner, and the close handlers hide
 * it and call _enablecontrols. Room chips mirror the items of _spisale by index.
 */
package it.elvelin.smartfood;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.sql.SQL;
import android.content.Intent;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4j.object.JavaObject;
import batteryviewwrapper.batteryviewWrapper;
import java.util.Arrays;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;
import wifi.MLwifi;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.ActivityWrapper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import java.lang.ref.WeakReference;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.B4AMenuItem;

public class main extends Activity implements B4AActivity {
    /**
     * Stream and socket are static, so they outlive any single screen instance and belong to the
     * process.
     */
    public static AsyncStreams _astreams;
    public static SocketWrapper _socket1;
    /**
     * Used as a flag: 0 when the table has no stored order rows, 1 when it has some.
     */
    public static int _unsentorders;
    /**
     * Cleared at the start of each table-status request.
     */
    public static String _receiveddata = "";
    public static String _portionmodifier = "";
    public static String _lastcomandaid = "";
    /**
     * Static handlers use this to reach the views of the screen instance that is showing now.
     */
    public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
    public ButtonWrapper _btnmenu = null;
    public PanelWrapper _pnlimp = null;
    public LabelWrapper _lblattesa = null;
    public ProgressBarWrapper _progressbar1 = null;
    public portate _portate = null;
    public listaattesa _listaattesa = null;
    public utils _utils = null;
    public starter _starter = null;
    public editimpostazioni _editimpostazioni = null;
    public editstock _editstock = null;
    public filter _filter = null;
    public login _login = null;
    public products _products = null;
    public suppliers _suppliers = null;

    public static String _btnchipsala_click() throws Exception {
        // The chip's tag holds its index into _spisale, set in _buildsalachips.
        int index = (int) BA.ObjectToNumber(((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(mostCurrent.activityBA))).getTag());
        // Room changes are refused while the waiting label shows that a server update is running.
        if (mostCurrent._lblattesa.getVisible()) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("!! ATTENDERE AGGIORNAMENTO SALA DA SERVER!"), false);
            return "";
        }
        if (index == mostCurrent._spisale.getSelectedIndex()) {
            return "";
        }
        mostCurrent._spisale.setSelectedIndex(index);
        _updatesalachips();
        // The item-click handler is called directly, so a chip tap runs the same room-change logic
        // as a pick from the spinner.
        _spisale_itemclick(index, mostCurrent._spisale.GetItem(index));
        return "";
    }

    public static String _btnclosemenuimp_click() throws Exception {
        mostCurrent._btnmenu.setVisible(true);
        mostCurrent._pnlimp.setVisible(false);
        Common.ToastMessageShow(BA.ObjectToCharSequence("Aggiorno dati pianta"), false);
        // The wait indicators are shown before the list refresh and hidden again after it, all in
        // one call.
        mostCurrent._lblattesa.setVisible(true);
        mostCurrent._progressbar1.setVisible(true);
        _refreshlist();
        mostCurrent._lblattesa.setVisible(false);
        mostCurrent._progressbar1.setVisible(false);
        _enablecontrols();
        return "";
    }

    public static String _btndelete_click() throws Exception {
        int result = Common.Msgbox2(BA.ObjectToCharSequence("Vuoli eliminare la comanda ?"),
                BA.ObjectToCharSequence("COMANDA"), "Yes", "", "No", (Bitmap) Common.Null, mostCurrent.activityBA);
        if (result == Common.DialogResponse.POSITIVE) {
            SQL sql = starter._database;
            // The row comes from starter._selectedrowid, and the selection is reset to -1 and its
            // label cleared only after the list has been refreshed.
            sql.ExecNonQuery("DELETE FROM Articoli WHERE rowID = " + BA.NumberToString(starter._selectedrowid));
            _refreshlist();
            starter._selectedrowid = -1L;
            mostCurrent._lblselecteditem.setText(BA.ObjectToCharSequence(""));
        }
        return "";
    }

    public static String _btnedit_click() throws Exception {
        // The shared edit mode is set before editstock is started.
        starter._editmode = "Edit";
        Common.StartActivity(processBA, editstock.getObject());
        return "";
    }

    public static String _btnesciapp_click() throws Exception {
        mostCurrent._pnlimp.setVisible(false);
        _activity_keypress(Common.KeyCodes.KEYCODE_BACK);
        return "";
    }

    public static String _btnexitwifi_click() throws Exception {
        // Only the menu button is disabled here, while _btnmenu_click also disables the room
        // spinner, list and action buttons.
        mostCurrent._btnmenu.setEnabled(false);
        mostCurrent._pnlimp.setLeft(0);
        mostCurrent._pnlimp.setTop(0);
        _showmenupanel();
        return "";
    }

    public static String _btnfilter_click() throws Exception {
        if (starter._filteractive) {
            // The caption names the action the next press will take, so "Filter" shows while no
            // filter is active.
            mostCurrent._btnfilter.setText(BA.ObjectToCharSequence("Filter"));
            starter._filteractive = false;
        } else {
            mostCurrent._btnfilter.setText(BA.ObjectToCharSequence("UnFilter"));
            starter._filteractive = true;
        }
        _refreshlist();
        return "";
    }

    public static String _btnimp_click() throws Exception {
        mostCurrent._btnmenu.setVisible(true);
        mostCurrent._pnlimp.setVisible(false);
        starter._editmode = "Edit";
        _enablecontrols();
        Common.StartActivity(processBA, editimpostazioni.getObject());
        return "";
    }

    public static String _btnlogin_click() throws Exception {
        Common.StartActivity(processBA, login.getObject());
        return "";
    }

    public static String _btnmenu_click() throws Exception {
        mostCurrent._btnmenu.setEnabled(false);
        mostCurrent._spisale.setEnabled(false);
        mostCurrent._btnwait2.setEnabled(false);
        mostCurrent._btnagg.setEnabled(false);
        mostCurrent._scrollview1.setEnabled(false);
        mostCurrent._scrollview1.getPanel().setEnabled(false);
        mostCurrent._pnlimp.setLeft(0);
        mostCurrent._pnlimp.setTop(0);
        _showmenupanel();
        return "";
    }

    public static void _btnmenuwifi_click() throws Exception {
        // Starting the resumable sub returns as soon as it reaches its first wait, so this handler
        // does not block.
        new ResumableSub_btnmenuwifi_Click(null).resume(processBA, null);
    }

    public static String _btnmezzaporzione_click() throws Exception {
        // The modifier stays in static state until something else changes it.
        _portionmodifier = "(1/2)";
        return "";
    }

    public static String _btnmsg_click() throws Exception {
        return "";
    }

    public static String _btnproducts_click() throws Exception {
        Common.StartActivity(processBA, products.getObject());
        return "";
    }

    public static String _btnrefreshwifi_click() throws Exception {
        _updatewifidata();
        return "";
    }

    public static String _btnsale_click() throws Exception {
        return "";
    }

    public static String _btnsetfilter_click() throws Exception {
        Common.StartActivity(processBA, filter.getObject());
        return "";
    }

    public static String _btnsuppliers_click() throws Exception {
        Common.StartActivity(processBA, suppliers.getObject());
        return "";
    }

    public static String _btnwait_click() throws Exception {
        mostCurrent._btnmenu.setVisible(true);
        mostCurrent._pnlimp.setVisible(false);
        _enablecontrols();
        starter._editmode = "Edit";
        Common.StartActivity(processBA, listaattesa.getObject());
        return "";
    }

    public static String _btnwait2_click() throws Exception {
        _btnwait_click();
        return "";
    }

    // Asks the server for the table status, unless the table still has orders not yet sent.
    public static String _requesttablestatus() throws Exception {
        // Reply data and the unsent flag are reset first, so no earlier request's values carry
        // over.
        _receiveddata = "";
        _unsentorders = 0;
        SQL sql = starter._database;
        // The largest stored order id for the table is kept in _lastcomandaid and used to tell
        // whether any order rows exist for it.
        String lastId = _lastcomandaid = sql.ExecQuerySingleResult("SELECT max(id) FROM COMANDE WHERE TAVOLO = "
                + BA.NumberToString(starter._tavolo));
        if (utils._isnullornulltext(mostCurrent.activityBA, lastId)) {
            starter._haspendingorders = false;
        } else {
            starter._haspendingorders = true;
            Common.ToastMessageShow(BA.ObjectToCharSequence("SUL TAVOLO SONO PRESENTI PORTATE NON ANCORA INVIATE"),
                    false);
            _unsentorders = 1;
        }
        if (_unsentorders == 0) {
            // The request is the "COMA" prefix, the table number and Chr(126).
            starter._command = "COMA" + BA.NumberToString(starter._tavolo) + BA.ObjectToString(Common.Chr(126));
            // The connection result arrives through events with the "Socket1" prefix, and the 1000
            // ms value is the connect timeout.
            _socket1.Initialize("Socket1");
            _socket1.Connect(processBA, starter._serveraddress, starter._serverport, 1000);
            Common.LogImpl("23932187", "AStreams Status Pre-send: " + BA.ObjectToString(_astreams.IsInitialized()), 0);
        } else {
            mostCurrent._lblattesa.setVisible(false);
            mostCurrent._progressbar1.setVisible(false);
            // The label text is reset here so it is ready for the next request, while the label
            // stays hidden.
            mostCurrent._lblattesa.setText(BA.ObjectToCharSequence("Richiesta stato tavolo al server in corso"));
            starter._requestpending = false;
            // With unsent orders, no server request is made and the courses screen opens at once.
            Common.StartActivity(processBA, portate.getObject());
        }
        return "";
    }

    // Rebuilds one button per room in the horizontal tab bar.
    public static String _buildsalachips() throws Exception {
        // Returns without changes if the scroll view has not been set up.
        if (!mostCurrent._hsvsale.IsInitialized()) {
            return "";
        }
        mostCurrent._hsvsale.getPanel().RemoveAllViews();
        mostCurrent._salachips.Initialize();
        int height = mostCurrent._hsvsale.getHeight();
        List widths = new List();
        widths.Initialize();
        int last = mostCurrent._spisale.getSize() - 1;
        int left = 0;
        int totalWidth = 0;
        for (int index = 0; index <= last; index++) {
            String name = mostCurrent._spisale.GetItem(index);
            // Each chip is at least 96 dip wide, and longer names grow it by 11 dip per character
            // plus 32 dip. For example, "Terrazza" (8 chars) gives 88 + 32 = 120 dip, while "Bar"
            // gives 65, so it gets the 96 dip minimum.
            int width = (int) Common.Max(Common.DipToCurrent(96),
                    name.length() * Common.DipToCurrent(11) + Common.DipToCurrent(32));
            widths.Add(width);
            totalWidth += width;
        }
        // when all chips fit, they share the full width equally
        int stretch = mostCurrent._spisale.getSize() > 0
                && totalWidth < mostCurrent._hsvsale.getWidth() ? 1 : 0;
        int lastChip = mostCurrent._spisale.getSize() - 1;
        for (int index = 0; index <= lastChip; index++) {
            ButtonWrapper chip = new ButtonWrapper();
            // The "btnChipSala" event prefix sends chip taps to _btnchipsala_click.
            chip.Initialize(mostCurrent.activityBA, "btnChipSala");
            chip.setTag(index);
            int width = (int) BA.ObjectToNumber(widths.Get(index));
            if (stretch != 0) {
                double available = mostCurrent._hsvsale.getWidth();
                double count = mostCurrent._spisale.getSize();
                // Integer division can leave a few pixels unused, for example 1000 / 3 gives 333
                // each and 999 in all.
                width = (int) (available / count);
            }
            mostCurrent._hsvsale.getPanel()
                    .AddView(chip.getObject(), left, 0, width, height);
            mostCurrent._salachips.Add(chip.getObject());
            left += width;
        }
        mostCurrent._hsvsale.getPanel()
                .setWidth((int) Common.Max(left, mostCurrent._hsvsale.getWidth()));
        mostCurrent._hsvsale.getPanel().setHeight(height);
        // Runs after all chips exist, so every chip in _salachips gets its state.
        _updatesalachips();
        return "";
    }


	public Timer pollTimer;
	public Timer _clocktimer;
	public static long lastSyncTime;

	public ButtonWrapper _btnedit;
    public ButtonWrapper _btnfilter;
    public WebViewWrapper _wbvtable;
    public LabelWrapper _lblselecteditem;
    
    public ButtonWrapper btnAddOrder;
    
    public PanelWrapper pnlMain;
    
    public ListViewWrapper lstOrders;
    
    public ScrollViewWrapper _scrollview1;

    public circularprogressbar circularProgress;
    


    public LabelWrapper _lblwifi;

    public LabelWrapper _lblip;
    public LabelWrapper _lblssid;
    
    public LabelWrapper _lblinternet;
    public LabelWrapper _lbldb;
    public LabelWrapper lblHint;

    public LabelWrapper _lblsignal;
    public LabelWrapper _lblspeed;
    public ButtonWrapper _button1;
    public ButtonWrapper _btnrefresh;
    public ButtonWrapper _btnexit;
    public PanelWrapper _pnlwifi;
    public LabelWrapper _label4;
    public ButtonWrapper _btnexitwifi;
    public ButtonWrapper _btnrefreshwifi;
    public ButtonWrapper _btnmenuwifi;
    public ButtonWrapper _btnclosemenuimp;
    public ButtonWrapper _btnimp;
    public ButtonWrapper _btnesciapp;
  
    public LabelWrapper _lblnterminale;
    public LabelWrapper _lblserver;

    public ButtonWrapper btnCancelOrder;

    public SpinnerWrapper _spisale;
    public ButtonWrapper _btnaggdata;
    public ButtonWrapper _btnagg;
    public EditTextWrapper _edittext1;
    public ImageViewWrapper _imageview1;
    public ButtonWrapper _btnazzcomande;

    public static String currentOrderNote = "";

    public static int dataCount = 0;
    

    public static int[] listItems;


    public static String _globals() throws Exception{
        mostCurrent._phoneevents = new PhoneEvents();
        mostCurrent.pollTimer = new anywheresoftware.b4a.objects.Timer();
        mostCurrent._clocktimer = new anywheresoftware.b4a.objects.Timer();
        starter._statustext = "";
        mostCurrent.lastSyncTime = 0;
        _lastcomandaid = "";
        mostCurrent._btnedit = new ButtonWrapper();
        mostCurrent._btnfilter = new ButtonWrapper();
        mostCurrent._wbvtable = new WebViewWrapper();
        mostCurrent._lblselecteditem = new LabelWrapper();
        mostCurrent.btnAddOrder = new ButtonWrapper();
        mostCurrent.pnlMain = new PanelWrapper();
        mostCurrent.lstOrders = new ListViewWrapper();
        mostCurrent._pnlrows = new PanelWrapper[1000];
        for (int i = 0; i < mostCurrent._pnlrows.length; i++) {
            mostCurrent._pnlrows[i] = new PanelWrapper();
        }
        mostCurrent._tablelabels = new LabelWrapper[1000];
        for (int i = 0; i < mostCurrent._tablelabels.length; i++) {
            mostCurrent._tablelabels[i] = new LabelWrapper();
        }
        mostCurrent._scrollview1 = new ScrollViewWrapper();
        mostCurrent.circularProgress = new circularprogressbar();
        mostCurrent._btnmenu = new ButtonWrapper();
        mostCurrent._pnlimp = new PanelWrapper();
        mostCurrent.signalScale = 0;
        mostCurrent.batteryScale = 0;
        mostCurrent.speedScale = 0;
        mostCurrent.idleTimeout = 0L;
        mostCurrent._lblwifi = new LabelWrapper();
        mostCurrent._lblip = new LabelWrapper();
        mostCurrent._lblssid = new LabelWrapper();
        mostCurrent._lblinternet = new LabelWrapper();
        mostCurrent._lbldb = new LabelWrapper();
        mostCurrent.lblHint = new LabelWrapper();
        mostCurrent._lblsignal = new LabelWrapper();
        mostCurrent._lblspeed = new LabelWrapper();
        mostCurrent._button1 = new ButtonWrapper();
        mostCurrent._btnrefresh = new ButtonWrapper();
        mostCurrent._btnexit = new ButtonWrapper();
        mostCurrent._pnlwifi = new PanelWrapper();
        mostCurrent._label4 = new LabelWrapper();
        mostCurrent._btnexitwifi = new ButtonWrapper();
        mostCurrent._btnrefreshwifi = new ButtonWrapper();
        mostCurrent._btnmenuwifi = new ButtonWrapper();
        mostCurrent._btnclosemenuimp = new ButtonWrapper();
        mostCurrent._btnimp = new ButtonWrapper();
        mostCurrent._btnesciapp = new ButtonWrapper();
        mostCurrent._lblnterminale = new LabelWrapper();
        mostCurrent._lblserver = new LabelWrapper();
        mostCurrent.currentOrderNote = "";
        mostCurrent.btnCancelOrder = new ButtonWrapper();
        mostCurrent._spisale = new SpinnerWrapper();
        mostCurrent._btnaggdata = new ButtonWrapper();
        mostCurrent._btnagg = new ButtonWrapper();
        mostCurrent._edittext1 = new EditTextWrapper();
        mostCurrent._lblattesa = new LabelWrapper();
        mostCurrent._imageview1 = new ImageViewWrapper();
        mostCurrent._btnazzcomande = new ButtonWrapper();
        mostCurrent.pnlBox = new PanelWrapper();
        mostCurrent.lstBox = new ListViewWrapper();
        mostCurrent.btnConfirm = new ButtonWrapper();
        mostCurrent._btnwait2 = new ButtonWrapper();
        mostCurrent._btnlogin = new ButtonWrapper();
        mostCurrent._progressbar1 = new ProgressBarWrapper();
        mostCurrent._btnmezzaporzione = new ButtonWrapper();
        dataCount = 0;
        mostCurrent._pnltastimenu = new PanelWrapper();
        mostCurrent._svcmenu = new ScrollViewWrapper();
        mostCurrent._scvimp = new ScrollViewWrapper();
        mostCurrent._lblwifion = new LabelWrapper();
        mostCurrent._lblwifioff = new LabelWrapper();
        mostCurrent._lblbatteryok = new LabelWrapper();
        mostCurrent._lblbatteryok2 = new LabelWrapper();
        mostCurrent._lblbatteryhalf = new LabelWrapper();
        mostCurrent._lblbatterylow = new LabelWrapper();
        mostCurrent._lblbatteryverylow = new LabelWrapper();
        mostCurrent.batteryView = new batteryviewWrapper();
        mostCurrent._batteryutilities = new batteryutilities();
        listItems = new int[11];
        mostCurrent._label1 = new LabelWrapper();
        mostCurrent._lblmanin = new LabelWrapper();
        mostCurrent._btnaggapk = new ButtonWrapper();
        mostCurrent._lblintwifi = new LabelWrapper();
        mostCurrent._pnltopbar = new PanelWrapper();
        mostCurrent._hsvsale = new HorizontalScrollViewWrapper();
        mostCurrent._salachips = new anywheresoftware.b4a.objects.collections.List();
        mostCurrent._lblfooter = new LabelWrapper();
        
        _freecount = 0;
        _occupiedcount = 0;
        _preccontocount = 0;
        _tosendcount = 0;
        _tablecount = 0;
		return "";
    }
    public static String _hg_batterychanged(int level,int scale,boolean plugged,anywheresoftware.b4a.objects.IntentWrapper intent) throws Exception{
try {
	 updateBatteryLevel(level);
} 	catch (Exception e) {
		processBA.setLastException(e);
	 anywheresoftware.b4a.keywords.Common.LogImpl("22555908",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
	}
    return "";
    }
    public static String _hg_connectivitychanged(String networkType,String state,anywheresoftware.b4a.objects.IntentWrapper intent) throws Exception{
B4XViewWrapper.XUI xui = new B4XViewWrapper.XUI();
anywheresoftware.b4a.keywords.Common.LogImpl("22424836","ConnectivityChanged: " + networkType + ", state = " + state, 0);
anywheresoftware.b4a.keywords.Common.LogImpl("22424838",intent.ExtrasToString(), 0);
if (networkType.equals("WIFI")) {
if (state.equals("CONNECTED")) {
mostCurrent._lblwifioff.setVisible(false);
mostCurrent._lblwifion.setVisible(true);
}
else {
mostCurrent._lblwifioff.setVisible(true);
mostCurrent._lblwifion.setVisible(false);
}
mostCurrent._lblattesa.setVisible(false);
}

else {
mostCurrent._lblwifioff.setVisible(true);
mostCurrent._lblwifion.setVisible(false);
}
return "";
    }

    // Opens the system installer for the given APK through a content URI.
    public static String installApk(String _dir, String _filename) throws Exception {

        IntentWrapper i = new IntentWrapper();

        i.Initialize(Intent.ACTION_VIEW, "");

        Object uri = myfileprovider._getfileuri(
                mostCurrent.activityBA,
                _dir,
                _filename
        );

        JavaObject jo = new JavaObject();
        jo.setObject((java.lang.Object) i.getObject());

        jo.RunMethod(
                "setDataAndType",
                new Object[]{
                        uri,
                        "application/vnd.android.package-archive"
                }
        );

        i.setFlags(Bit.Or(
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
                Intent.FLAG_ACTIVITY_NEW_TASK
        ));

        Common.StartActivity(processBA, i.getObject());
        Common.ProgressDialogHide();
        return "";
    }
    public static String _jobdone(httpjob _job) throws Exception{
        if (_job._success == false) {
            anywheresoftware.b4a.keywords.Common.LogImpl("24980743",
                    "Error downloading image: " + _job._jobname + "\n" + _job._errormessage, 0);
        }
        
		if (_job._success) {

		    if (_job._tag.equals("update_apk")) {

		        String dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();

		        anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper out =
		                anywheresoftware.b4a.keywords.Common.File.OpenOutput(dir, "SmartFood.apk", false);

		        try {
		            anywheresoftware.b4a.keywords.Common.File.Copy2(
		                    _job._getinputstream().getObject(),
		                    out.getObject()
		            );
		        } finally {
		            out.Close();
		        }

		        installApk(dir, "SmartFood.apk");
		    }

		} else {
		    anywheresoftware.b4a.keywords.Common.LogImpl("24980765",
		            "Error: " + _job._errormessage, 0);
		}

		_job._release();
		_job._release();
		return "";
	}

/*
 * Drives a table-selection screen on the B4A runtime, where static event handlers reach the live
 * activity through mostCurrent and pass the chosen table to the starter module. Tapping a table
 * label records the table's name, id and sale type in _starter, shows a waiting label and
 * progress bar, and calls _requesttablestatus; a long tap records the same data and opens the
 * msgtavoli activity at once. _checktablestatus copies the starter's status text to a label and
 * resets the controls to their normal state. A slide-out panel, pnlimp, is dragged and dismissed
 * by its touch handler, which keeps touch coordinates in static fields between events.
 */
    public ButtonWrapper _btnwait2 = null;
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
    public msgtavoli _msgtavoli = null;

    /**
     * Puts the starter's statusText into label1, enables the list and buttons, shows the menu,
     * wait and add buttons, hides the sale spinner and pnlimp, then lets _updatesalachips adjust
     * the sale controls.
     */
    public static String _checktablestatus() throws Exception {
        mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._starter._statustext));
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
        _updatesalachips();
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
        String[] _tagparts = new String[2];
        Arrays.fill(_tagparts,"");
        final LabelWrapper _lb = new LabelWrapper();
        _lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
        // The tag holds "<label index>|<table id>"
        _tagparts = anywheresoftware.b4a.keywords.Common.Regex.Split("[|]",BA.ObjectToString(_lb.getTag()));
        // Double.parseDouble accepts both "3" and "3.0"; a non-numeric field throws
        // NumberFormatException, and a tag without "|" leaves no index 1 to read below.
        final int _labelindex = (int) (Double.parseDouble(_tagparts[0]));
        anywheresoftware.b4a.keywords.Common.LogImpl("21966087",mostCurrent._tablelabels[_labelindex].getText(),0);
        mostCurrent._starter._tablename = mostCurrent._tablelabels[_labelindex].getText();
        // For a tag "3|12" the name comes from _tablelabels[3], and the table number becomes 12.
        mostCurrent._starter._tavolo = (int) (Double.parseDouble(_tagparts[1]));
        mostCurrent._starter._sala = mostCurrent._spisale.getSelectedItem();
        // If the slide-out panel is still open, _checktablestatus closes it and re-enables the
        // controls before the request starts.
        if (mostCurrent._pnlimp.getVisible()) {
            _checktablestatus();
        };
        mostCurrent._starter._editmode = "Edit";
        mostCurrent._starter._pendingaction = "";
        // Marks a request as outstanding in the starter module, matching the waiting label and
        // progress bar shown next.
        mostCurrent._starter._requestpending = anywheresoftware.b4a.keywords.Common.True;
        mostCurrent._lblattesa.setVisible(anywheresoftware.b4a.keywords.Common.True);
        mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
        mostCurrent._lblattesa.setText(BA.ObjectToCharSequence("Richiesta stato tavolo al server in corso"));
        // The server request goes out only after mode, pending message and table data are stored
        // in the starter module.
        _requesttablestatus();
        return "";
    }

    public static String _lbtable_longclick() throws Exception {
        String[] _tagparts = new String[2];
        Arrays.fill(_tagparts,"");
        final LabelWrapper _lb = new LabelWrapper();
        _lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
        // The tag holds "<label index>|<table id>"
        _tagparts = anywheresoftware.b4a.keywords.Common.Regex.Split("[|]",BA.ObjectToString(_lb.getTag()));
        final int _labelindex = (int) (Double.parseDouble(_tagparts[0]));
        anywheresoftware.b4a.keywords.Common.LogImpl("22031623",mostCurrent._tablelabels[_labelindex].getText(),0);
        mostCurrent._starter._tablename = mostCurrent._tablelabels[_labelindex].getText();
        mostCurrent._starter._tavolo = (int) (Double.parseDouble(_tagparts[1]));
        mostCurrent._starter._sala = mostCurrent._spisale.getSelectedItem();
        SQL.CursorWrapper _cp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._database.ExecQuery2("SELECT posti FROM tavoli WHERE tavolo = ?", new String[]{_tagparts[1]}));
        if (_cp.getRowCount() > 0) { _cp.setPosition(0); mostCurrent._starter._covers = _cp.GetInt2(0); }
        _cp.Close();
        mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
        mostCurrent._pnlimp.setVisible(anywheresoftware.b4a.keywords.Common.False);
        mostCurrent._starter._editmode = "Edit";
        mostCurrent._starter._pendingaction = "";
        // Opens msgtavoli straight away, without the server request and waiting indicator that a
        // plain tap uses.
        anywheresoftware.b4a.keywords.Common.StartActivity(processBA, (Object)(mostCurrent._msgtavoli.getObject()));
        return "";
    }

    public static String _listview1_itemclick(int _position,Object _value) throws Exception {
        return "";
    }

    /**
     * Maps a battery percentage to exactly one raised flag out of five passed to
     * updateBatteryStatus, from the highest band down. For example, 60 falls in the 51–75 band and
     * raises the second flag, while 10 falls in the 6–25 band and raises the fourth; values below
     * zero land in the last band.
     */
    public static String updateBatteryLevel(int _level) throws Exception {
        try {
            if (_level>75) { 
                updateBatteryStatus(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
            };
            if (_level>50 && _level<=75) { 
                updateBatteryStatus(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
            };
            if (_level>25 && _level<=50) { 
                updateBatteryStatus(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
            };
            if (_level>5 && _level<=25) { 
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
            if (anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round(_x)-speedScale)<anywheresoftware.b4a.keywords.Common.DipToCurrent(1)) { 
            if (true) return "";};
        };
        switch (BA.switchObjectToInt(_action,0,1,2)) {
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
                if (anywheresoftware.b4a.keywords.Common.Abs(_y-batteryScale)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(20.0F,mostCurrent.activityBA)) { 
                    mostCurrent._pnlimp.setVisible(anywheresoftware.b4a.keywords.Common.False);
                    mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
                    _btnclosemenuimp_click();
                };
                // A panel moved right past 20% of the activity width, or a final step more than 20
                // pixels left, hides the panel and re-enables the controls; the else branch handles
                // the mirror case to the left and runs the close-menu handler.
                if (mostCurrent._pnlimp.getLeft()+anywheresoftware.b4a.keywords.Common.Round(_x)-signalScale>anywheresoftware.b4a.keywords.Common.PerXToCurrent(20.0F,mostCurrent.activityBA) || (speedScale-anywheresoftware.b4a.keywords.Common.Round(_x)>20)) { 
                    mostCurrent._pnlimp.setVisible(anywheresoftware.b4a.keywords.Common.False);
                    mostCurrent._btnmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
                    _enablecontrols();
                }else 
                if (signalScale-(mostCurrent._pnlimp.getLeft()+anywheresoftware.b4a.keywords.Common.Round(_x))>anywheresoftware.b4a.keywords.Common.PerXToCurrent(20.0F,mostCurrent.activityBA) || (anywheresoftware.b4a.keywords.Common.Round(_x)-speedScale>20)) { 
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
        // The panel's tag is read as a number and used as an index into _tablelabels; a tag that is
        // not numeric or is out of range fails here.
        final int _labelindex = (int) (BA.ObjectToNumber(_pn.getTag()));
        // A plain click paints the matching label white and logs its text; the long click below
        // paints it yellow instead.
        mostCurrent._tablelabels[_labelindex].setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
        anywheresoftware.b4a.keywords.Common.LogImpl("21835017",mostCurrent._tablelabels[_labelindex].getText(),0);
        return "";
    }

    public static String _pntable_longclick() throws Exception {
        final PanelWrapper _pn = new PanelWrapper();
        _pn.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
        final int _labelindex = (int) (BA.ObjectToNumber(_pn.getTag()));
        mostCurrent._tablelabels[_labelindex].setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
        anywheresoftware.b4a.keywords.Common.LogImpl("21900553",mostCurrent._tablelabels[_labelindex].getText(),0);
        return "";
    }

/**
 * Styles a table label as centred 16-point text of the given colour on a transparent background,
 * 36 dip wide at the given left and height, pinned to the top and raised above its siblings; an
 * uninitialized label is left untouched.
 */
public static String _formattablelabel(LabelWrapper _tlabel,int _left,int _height,int _textColor) throws Exception{
if (_tlabel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_tlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_tlabel.setTextColor(_textColor);
_tlabel.setTextSize(16.0F);
_tlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_tlabel.SetLayout(_left,0,anywheresoftware.b4a.keywords.Common.DipToCurrent(36),_height);
_tlabel.BringToFront();
return "";
}
    public static MLwifi.MLWifiScanner _wifiscanner;
    public static class_timers _timers;
    public static Reflection _reflector;
    public static MLwifi _wifi;
    public static boolean _flagactive;
    public static String[] _valuelist;
    public static String _firststring = "";
    public static String _secondstring = "";
    public static String _thirdstring = "";
    public static int _counter;
    public static Timer _firsttimer;
    public static Timer _secondtimer;
    public static String _fourthstring = "";
    private static byte[][] bb;
    private static boolean processGlobalsRun;
    public ButtonWrapper _btnlogin = null;
    public PanelWrapper _pnltastimenu = null;
    public ScrollViewWrapper _scvimp = null;
    public ButtonWrapper _btnaggapk = null;
    public stileui _stileui = null;

    // Builds the side menu: sections of buttons stacked top-down, close buttons at the bottom.
    public static String _showmenupanel() throws Exception {
        int menuWidth = (int) Common.Min(Common.DipToCurrent(300), Common.PerXToCurrent(85.0F, mostCurrent.activityBA));
        int margin = Common.DipToCurrent(10);
        int buttonWidth = menuWidth - Common.DipToCurrent(20);
        int buttonHeight = Common.DipToCurrent(52);
        int gap = Common.DipToCurrent(6);
        mostCurrent._pnlimp.setVisible(true);
        mostCurrent._pnlimp.SetLayout(0, 0, menuWidth, Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        ColorDrawable background = new ColorDrawable();
        background.Initialize2(stileui._col_sfondo, 0, Common.DipToCurrent(1), stileui._col_bordo);
        mostCurrent._pnlimp.setBackground(background.getObject());
        mostCurrent._pnlimp.BringToFront();
        mostCurrent._scvimp.getPanel().RemoveAllViews();
        mostCurrent._scvimp.getPanel().LoadLayout("pnltastimenu", mostCurrent.activityBA);
        mostCurrent._scvimp.SetLayout(0, 0, menuWidth, Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._scvimp.setColor(Colors.Transparent);
        mostCurrent._pnltastimenu.setColor(Colors.Transparent);
        stileui._styleheaderlabel(mostCurrent.activityBA, mostCurrent._label4, stileui._ico_restaurant_menu,
                "SmartFood");
        mostCurrent._label4.SetLayout(0, 0, menuWidth, Common.DipToCurrent(56));
        int top = _addsectionheader("Sala e dati", margin, Common.DipToCurrent(62), buttonWidth);
        top = stileui._placeactionbutton(mostCurrent.activityBA, mostCurrent._btnaggdata, stileui._ico_sync,
                "AGGIORNA TABELLE", stileui._col_blu, margin, top, buttonWidth, buttonHeight, gap);
        top = stileui._placeactionbutton(mostCurrent.activityBA, mostCurrent._btnmenuwifi, stileui._ico_wifi,
                "STATO WIFI", stileui._col_azzurro, margin, top, buttonWidth, buttonHeight, gap);
        top = stileui._placeactionbutton(mostCurrent.activityBA, mostCurrent._btnimp, stileui._ico_settings,
                "IMPOSTAZIONI", stileui._col_testo3, margin, top, buttonWidth, buttonHeight, gap);
        top = _addsectionheader("Operatore", margin, top, buttonWidth);
        top = stileui._placeactionbutton(mostCurrent.activityBA, mostCurrent._btnlogin, stileui._ico_person,
                "CAMBIA CAMERIERE", stileui._col_verde, margin, top, buttonWidth, buttonHeight, gap);
        top = _addsectionheader("Manutenzione", margin, top, buttonWidth);
        top = stileui._placeactionbutton(mostCurrent.activityBA, mostCurrent._btnazzcomande, stileui._ico_delete_sweep,
                "AZZERA COMANDE", stileui._col_rosso, margin, top, buttonWidth, buttonHeight, gap);
        top = stileui._placeactionbutton(mostCurrent.activityBA, mostCurrent._btnaggapk, stileui._ico_download,
                "AGGIORNA APP (tieni premuto)", stileui._col_arancio, margin, top, buttonWidth, buttonHeight, gap);
        // leave room below the last button for the two close buttons
        int contentHeight = (int) Common.Max(Common.PerYToCurrent(100.0F, mostCurrent.activityBA),
                top + (buttonHeight + gap) * 2 + Common.DipToCurrent(16));
        mostCurrent._pnltastimenu.SetLayout(0, 0, menuWidth, contentHeight);
        mostCurrent._scvimp.getPanel().setWidth(menuWidth);
        mostCurrent._scvimp.getPanel().setHeight(contentHeight);
        stileui._styleactionbutton(mostCurrent.activityBA, mostCurrent._btnesciapp, stileui._ico_power,
                "CHIUDI APPLICAZIONE", stileui._col_rosso, true);
        mostCurrent._btnesciapp.SetLayout(margin, contentHeight - buttonHeight - Common.DipToCurrent(10),
                buttonWidth, buttonHeight);
        stileui._styleactionbutton(mostCurrent.activityBA, mostCurrent._btnclosemenuimp, stileui._ico_close,
                "CHIUDI MENU'", stileui._col_grigio, false);
        mostCurrent._btnclosemenuimp.SetLayout(margin, mostCurrent._btnesciapp.getTop() - buttonHeight - gap,
                buttonWidth, buttonHeight);
        return "";
    }

    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
                portate._process_globals();
                listaattesa._process_globals();
                utils._process_globals();
                portata._process_globals();
                socket._process_globals();
                starter._process_globals();
                editimpostazioni._process_globals();
                comanda._process_globals();
                clientelista._process_globals();
                coperti._process_globals();
                dateutils._process_globals();
                editbox._process_globals();
                editproduct._process_globals();
                editstock._process_globals();
                editsupplier._process_globals();
                filter._process_globals();
                login._process_globals();
                msgtavoli._process_globals();
                myfileprovider._process_globals();
                portataqta._process_globals();
                products._process_globals();
                suppliers._process_globals();
                stileui._process_globals();
                httputils2service._process_globals();
                return;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    // XOR-decodes the bytes in place with keys built from the package name, version and the given seed.
    public static String decodeBytes(byte[] data, int seed) throws Exception {
        new Runnable() {
            {
                int keySeed = seed / 8 + 491295;
                if (main.bb == null) {
                    main.bb = new byte[4][];
                    main.bb[0] = BA.packageName.getBytes("UTF8");
                    main.bb[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                            .getBytes("UTF8");
                    if (main.bb[1].length == 0) {
                        main.bb[1] = "".getBytes("UTF8");
                    }
                    main.bb[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                            .getPackageInfo(BA.packageName, 0).versionCode};
                }
                main.bb[3] = new byte[]{(byte) (keySeed >>> 24), (byte) (keySeed >>> 16), (byte) (keySeed >>> 8),
                        (byte) keySeed};
                for (int part = 0; part < 4; part++) {
                    int index = 0;
                    try {
                        while (true) {
                            byte[] buffer = data;
                            if (index >= buffer.length) {
                                break;
                            }
                            buffer[index] ^= main.bb[part][index % main.bb[part].length];
                            index++;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void run() {}
        };
        return new String(data, "UTF8");
    }

    public static String _process_globals() throws Exception {
        _timers = new class_timers();
        _reflector = new Reflection();
        _wifi = new MLwifi();
        _wifiscanner = new MLwifi.MLWifiScanner();
        Arrays.fill(_valuelist = new String[0], "");
        _firststring = "";
        _secondstring = "";
        _thirdstring = "";
        _counter = 0;
        _firsttimer = new Timer();
        _secondtimer = new Timer();
        _flagactive = false;
        _fourthstring = "";
        _socket1 = new SocketWrapper();
        _astreams = new AsyncStreams();
        _wakestate = new Phone.PhoneWakeState();
        return "";
    }

    // Loads the ids of rooms, items and tables from the database into the starter's lists.
    public static String _loadidlists() throws Exception {
        starter._roomids.Initialize();
        SQL.CursorWrapper roomCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._database.ExecQuery("SELECT id FROM Sale"));
        if (roomCursor.getRowCount() > 0) {
            starter._roomids.Initialize();
            int last = roomCursor.getRowCount() - 1;
            for (int row = 0; row <= last; row++) {
                roomCursor.setPosition(row);
                starter._roomids.Add(roomCursor.GetLong2(0));
            }
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("No items found"), false);
        }
        roomCursor.Close();
        starter._itemids.Initialize();
        SQL.CursorWrapper itemCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._database.ExecQuery("SELECT rowID FROM Articoli"));
        if (itemCursor.getRowCount() > 0) {
            starter._itemids.Initialize();
            int last = itemCursor.getRowCount() - 1;
            for (int row = 0; row <= last; row++) {
                itemCursor.setPosition(row);
                starter._itemids.Add(itemCursor.GetLong2(0));
            }
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("No items found"), false);
        }
        itemCursor.Close();
        starter._tableids.Initialize();
        SQL.CursorWrapper tableCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._database.ExecQuery("SELECT rowID FROM Tavoli"));
        if (tableCursor.getRowCount() > 0) {
            starter._tableids.Initialize();
            int last = tableCursor.getRowCount() - 1;
            for (int row = 0; row <= last; row++) {
                tableCursor.setPosition(row);
                starter._tableids.Add(tableCursor.GetLong2(0));
            }
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("No items found"), false);
        }
        tableCursor.Close();
        return "";
    }
/*
 * Shows the restaurant's tables as a grid of coloured cards inside a scroll view, built from a SQL
 * query, and counts the tables by state in static counters. Static handlers reach the live screen
 * through mostCurrent. _loadtables resets the counters, reads the cursor and fills the
 * preallocated _pnlrows and _tablelabels arrays from index 1 upward. It then lays the cards out in
 * columns, sizes the scroll panel, stores _tablecount and calls _updatedashboard. Timer ticks
 * refresh the clock or stop the clock timer and call _btnagg_click.
 */
	public static int _currentstate;
	/**
	 * _freecount through _tosendcount are zeroed at the start of every _loadtables call, so they
	 * describe only the last query.
	 */
	public static int _freecount;
	public static int _occupiedcount;
	public static int _preccontocount;
	public static int _tosendcount;
	public static int _tablecount;
	/**
	 * Indexed by slot, which starts at 1, so both arrays need a length of at least the shown row
	 * count plus one; index 0 is never written here.
	 */
	public PanelWrapper[] _pnlrows = null;
	public LabelWrapper[] _tablelabels = null;

	public static String _clearviews() throws Exception {
		// Views are removed from the last index down, so each removal leaves the indices still to
		// visit unchanged.
		for (int _idx = mostCurrent._activity.getNumberOfViews() - 1; _idx >= 0; _idx--) {
			mostCurrent._activity.RemoveViewAt(_idx);
		}
		return "";
	}

	public static String _scrollview1_scrollchanged(int _position) throws Exception {
		return "";
	}

	public static String _scvimp_scrollchanged(int _position) throws Exception {
		return "";
	}

	public static String _sddataora_tick() throws Exception {
		_updatedatetime();
		return "";
	}

	public static String _sdsala_tick() throws Exception {
		// The timer is disabled first so it does not tick again while _btnagg_click runs.
		mostCurrent._clocktimer.setEnabled(false);
		_btnagg_click();
		return "";
	}

	// Fills the scroll view with one card per table returned by the query and counts the tables by state.
	public static String _loadtables(SQL _db, String _basesql, String[] _args, int _maxrows, boolean _append)
			throws Exception {
		SQL.CursorWrapper _c = new SQL.CursorWrapper();
		int _gap = Common.DipToCurrent(8);
		CSBuilder _cs = new CSBuilder();
		_freecount = 0;
		_occupiedcount = 0;
		_preccontocount = 0;
		_tosendcount = 0;
		// A non-null _args runs the query with bound parameters through ExecQuery2; null runs
		// _basesql as it is.
		if (_args != null) {
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					_db.ExecQuery2(_basesql, _args));
		} else {
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					_db.ExecQuery(_basesql));
		}
		// Removes the previous cards; the array slots are re-initialized below.
		mostCurrent._scrollview1.getPanel().RemoveAllViews();
		mostCurrent._pnlimp.setHeight(Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
		int _total;
		if (_c.getRowCount() > 0) {
			// A _maxrows of zero or less means all rows, e.g. _maxrows 10 with 25 rows shows 10.
			int _rowstoshow = _maxrows > 0 ? (int) Common.Min(_maxrows, _c.getRowCount()) : _c.getRowCount();
			// There are always at least 4 columns, more only when the width fits more 130dip
			// cells; at density 2, a 1080px view gives floor(1080/260)=4 columns and cells of
			// (1080-5*16)/4=250px.
			int _cols = (int) Common.Max(4.0, Common.Floor(
					mostCurrent._scrollview1.getWidth() / (double) Common.DipToCurrent(130)));
			int _cellw = (int) ((mostCurrent._scrollview1.getWidth() - (_cols + 1) * _gap) / (double) _cols);
			int _cellh = Common.DipToCurrent(92);
			_total = 0;
			for (int _row = 0; _row <= _rowstoshow - 1; _row++) {
				_c.setPosition(_row);
				// _total ends each pass equal to _slot, so _slot is always _row+1.
				int _slot = _total + 1;
				// Cursor columns are 0 the table id, 1 the state, 2 the display name and an
				// optional 3 the people count; a null or non-numeric state becomes -1 and falls to
				// the neutral default.
				String _statovalue = _c.GetString2(1);
				int _stato;
				if (_statovalue != null && Common.IsNumber(_statovalue)) {
					_stato = (int) Double.parseDouble(_statovalue);
				} else {
					_stato = -1;
				}
				boolean _hasordine;
				// Only states 0 and 1 look up pending orders, and this parses column 0 as a
				// number.
				if (_stato == 0 || _stato == 1) {
					_hasordine = utils._tablehascomande(mostCurrent.activityBA,
							(int) Double.parseDouble(_c.GetString2(0))) != 0;
				} else {
					_hasordine = false;
				}
				String _nomen = _c.GetString2(2);
				// With no name, the card shows the id.
				if (_nomen == null) {
					_nomen = _c.GetString2(0);
				}
				int _bgcol;
				String _statotxt;
				// A table in state 0 with orders counts as to-send instead of free, while state 1
				// with orders counts in both occupied and to-send; states 3 and 4 enter no
				// counter.
				switch (_stato) {
				case 0:
					if (_hasordine) {
						_bgcol = stileui._col_testo3;
						_tosendcount++;
						_statotxt = "DA INVIARE";
					} else {
						_bgcol = stileui._col_verde;
						_freecount++;
						_statotxt = "LIBERO";
					}
					break;
				case 1:
					_bgcol = stileui._col_rosso;
					_occupiedcount++;
					if (_hasordine) {
						_tosendcount++;
					}
					_statotxt = "OCCUPATO";
					break;
				case 2:
					_bgcol = stileui._col_azzurro;
					_preccontocount++;
					_statotxt = "PRECONTO";
					break;
				case 3:
					_bgcol = Colors.RGB(249, 168, 37);
					_statotxt = "STATO 3";
					break;
				case 4:
					_bgcol = Colors.RGB(142, 36, 170);
					_statotxt = "STATO 4";
					break;
				case 9:
					_bgcol = stileui._col_testo3;
					_tosendcount++;
					_statotxt = "COMANDA";
					break;
				default:
					_bgcol = stileui._col_neutro;
					_statotxt = "";
					break;
				}
				mostCurrent._pnlrows[_slot].Initialize(mostCurrent.activityBA, "pntable");
				mostCurrent._pnlrows[_slot].setTag(_slot);
				ColorDrawable _c1 = new ColorDrawable();
				// Fill is 30% state colour and 70% _col_scheda, with 12dip corners and
				// a 2dip border in the pure state colour.
				_c1.Initialize2(stileui._blendcolors(mostCurrent.activityBA, _bgcol, stileui._col_scheda, 0.3F),
						Common.DipToCurrent(12), Common.DipToCurrent(2), _bgcol);
				mostCurrent._pnlrows[_slot].setBackground(_c1.getObject());

				// state badge at the bottom of the card
				LabelWrapper _lb = new LabelWrapper();
				_lb.Initialize(mostCurrent.activityBA, "");
				_lb.setText(BA.ObjectToCharSequence(_statotxt));
				_lb.setTextColor(Colors.White);
				if (_bgcol == stileui._col_testo3) {
					_lb.setTextColor(Colors.RGB(33, 33, 33));
				}
				_lb.setTextSize(10.0F);
				_lb.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
				_lb.setGravity(Gravity.CENTER);
				_lb.setSingleLine(true);
				ColorDrawable _bg = new ColorDrawable();
				_bg.Initialize2(_bgcol, Common.DipToCurrent(9), 0, Colors.Transparent);
				_lb.setBackground(_bg.getObject());
				// Only the default case has empty text, and it gets no badge; the badge sits 25dip
				// above the card bottom with a 5dip inset each side.
				if (!_statotxt.equals("")) {
					mostCurrent._pnlrows[_slot].AddView(_lb.getObject(), Common.DipToCurrent(5),
							_cellh - Common.DipToCurrent(25), _cellw - Common.DipToCurrent(10), Common.DipToCurrent(19));
				}

				// number of people, when the cursor has a fourth column
				String _txt;
				if (_c.getColumnCount() > 3) {
					_txt = _c.GetString2(3);
				} else {
					_txt = "";
				}
				// Only a positive numeric count shows the people icon, formatted with no decimals,
				// e.g. "4".
				if (_txt != null && Common.IsNumber(_txt) && Double.parseDouble(_txt) > 0.0) {
					LabelWrapper _people = new LabelWrapper();
					_people.Initialize(mostCurrent.activityBA, "");
					// The same CSBuilder is reused; Initialize clears what the previous label
					// built.
					_cs.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size(13)
							.Append(BA.ObjectToCharSequence(Common.Chr(stileui._ico_people))).PopAll();
					_cs.Append(BA.ObjectToCharSequence(" ")).Typeface(TypefaceWrapper.DEFAULT_BOLD).Size(12)
							.Append(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(_txt), 1, 0)))
							.PopAll();
					_people.setText(BA.ObjectToCharSequence(_cs.getObject()));
					_people.setTextColor(stileui._col_testo2);
					_people.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
					mostCurrent._pnlrows[_slot].AddView(_people.getObject(), Common.DipToCurrent(8),
							Common.DipToCurrent(4), (int) (_cellw / 2.0), Common.DipToCurrent(20));
				}

				// hourglass icon for tables waiting to be sent
				if (_hasordine || _stato == 9) {
					LabelWrapper _hourglass = new LabelWrapper();
					_hourglass.Initialize(mostCurrent.activityBA, "");
					_cs.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size(16)
							.Append(BA.ObjectToCharSequence(Common.Chr(stileui._ico_hourglass))).PopAll();
					_hourglass.setText(BA.ObjectToCharSequence(_cs.getObject()));
					_hourglass.setTextColor(stileui._col_icona_sez);
					_hourglass.setGravity(Gravity.CENTER);
					mostCurrent._pnlrows[_slot].AddView(_hourglass.getObject(), _cellw - Common.DipToCurrent(28),
							Common.DipToCurrent(3), Common.DipToCurrent(24), Common.DipToCurrent(22));
				}

				mostCurrent._tablelabels[_slot].Initialize(mostCurrent.activityBA, "lbtable");
				mostCurrent._tablelabels[_slot].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
				mostCurrent._tablelabels[_slot].setTextColor(Colors.White);
				// Names longer than 4 characters drop to 18 so they fit the cell.
				if (_nomen.length() > 4) {
					mostCurrent._tablelabels[_slot].setTextSize(18.0F);
				} else {
					mostCurrent._tablelabels[_slot].setTextSize(26.0F);
				}
				mostCurrent._tablelabels[_slot].setGravity(Gravity.CENTER);
				mostCurrent._tablelabels[_slot].setPadding(new int[]{Common.DipToCurrent(4), 0,
						Common.DipToCurrent(4), Common.DipToCurrent(14)});
				mostCurrent._tablelabels[_slot].setText(BA.ObjectToCharSequence(_nomen));
				// The tag holds the slot and the table id, e.g. "3|12".
				mostCurrent._tablelabels[_slot].setTag(BA.NumberToString(_slot) + "|" + _c.GetString2(0));

				// When pressed, the label shows a translucent white overlay with a white border;
				// otherwise it is transparent.
				StateListDrawable _sld = new StateListDrawable();
				_sld.Initialize();
				ColorDrawable _pressed = new ColorDrawable();
				_pressed.Initialize2(Colors.ARGB(70, 255, 255, 255), Common.DipToCurrent(12),
						Common.DipToCurrent(2), Colors.White);
				ColorDrawable _normal = new ColorDrawable();
				_normal.Initialize2(Colors.Transparent, Common.DipToCurrent(12), 0, Colors.Transparent);
				_sld.AddState(android.R.attr.state_pressed, _pressed.getObject());
				_sld.AddCatchAllState(_normal.getObject());
				mostCurrent._tablelabels[_slot].setBackground(_sld.getObject());

				// The label covers the whole card, so taps anywhere on it reach lbtable.
				mostCurrent._pnlrows[_slot].AddView(mostCurrent._tablelabels[_slot].getObject(), 0, 0, _cellw, _cellh);
				PanelWrapper _panel = mostCurrent._scrollview1.getPanel();
				// _total is the zero-based card index; with 4 columns, card 5 goes to column 1 and
				// row 1, at x = gap+(cellw+gap) and y = gap+(cellh+gap).
				int _startcol = _gap + _total % _cols * (_cellw + _gap);
				int _startrow = (int) (_gap + Common.Floor(_total / (double) _cols) * (double) (_cellh + _gap));
				_panel.AddView(mostCurrent._pnlrows[_slot].getObject(), _startcol, _startrow, _cellw, _cellh);
				_total = _slot;
			}
			PanelWrapper _panel = mostCurrent._scrollview1.getPanel();
			// The height covers every started row, e.g. 10 cards in 4 columns give ceil(2.5)=3
			// rows.
			_panel.setHeight((int) (_gap + Common.Ceil(_total / (double) _cols) * (double) (_cellh + _gap)));
		} else {
			_total = 0;
		}
		_tablecount = _total;
		_c.Close();
		// The dashboard is refreshed only after all counters are final.
		_updatedashboard();
		return "";
	}
/*
 * Builds this Android activity's screen in code by placing its view wrappers with pixel values
 * from screen percentages and dip sizes. The rows stack from the top: a title row of `_titleh`, a
 * top bar of `_barh` holding buttons, a hidden spinner and a horizontal tab scroller, a 32dip
 * footer label, the scrolling content area, and a bottom status row. A centred waiting message
 * sits over the content. `_arrangemainlayout` works only through the static `mostCurrent`, so that
 * instance and its views must exist first; only the top bar, tab scroller and footer are
 * initialized here.
 */
    ActivityWrapper _activity;
    public LabelWrapper _lblwifion = null;
    public LabelWrapper _lblwifioff = null;
    public LabelWrapper _lblbatteryok = null;
    public LabelWrapper _lblbatteryok2 = null;
    public LabelWrapper _lblbatteryhalf = null;
    public LabelWrapper _lblbatterylow = null;
    public LabelWrapper _lblbatteryverylow = null;
    public PanelWrapper _pnltopbar = null;
    public HorizontalScrollViewWrapper _hsvsale = null;
    public LabelWrapper _lblfooter = null;

/**
 * Places every view from the current screen size and always returns an empty string; it must run
 * after the views other than `_pnltopbar`, `_hsvsale` and `_lblfooter` are already initialized.
 */
public static String  _arrangemainlayout() throws Exception{
int _pw = Common.PerXToCurrent(100.0F, mostCurrent.activityBA);
int _ph = Common.PerYToCurrent(100.0F, mostCurrent.activityBA);
int _titleh = Common.DipToCurrent(26);
int _barh = Common.DipToCurrent(60);
// Title row
stileui._styleactivitybackground(mostCurrent.activityBA,mostCurrent._activity);
stileui._styletextlabel(mostCurrent.activityBA,mostCurrent._label1,Gravity.LEFT);
mostCurrent._label1.SetLayout(0,0,_pw,_titleh);
mostCurrent._label1.setText(BA.ObjectToCharSequence(starter._appversion));
// Wifi and battery indicators
int _wifiwidth = _pw-Common.DipToCurrent(76);
_formattablelabel(mostCurrent._lblwifion,_wifiwidth,_titleh,stileui._col_verde);
_formattablelabel(mostCurrent._lblwifioff,_wifiwidth,_titleh,Colors.RGB(239,83,80));
int _batterywidth = _pw-Common.DipToCurrent(40);
_formattablelabel(mostCurrent._lblbatteryok,_batterywidth,_titleh,stileui._col_verde);
_formattablelabel(mostCurrent._lblbatteryok2,_batterywidth,_titleh,stileui._col_verde);
_formattablelabel(mostCurrent._lblbatteryhalf,_batterywidth,_titleh,stileui._col_arancio);
_formattablelabel(mostCurrent._lblbatterylow,_batterywidth,_titleh,Colors.RGB(239,83,80));
_formattablelabel(mostCurrent._lblbatteryverylow,_batterywidth,_titleh,Colors.RGB(239,83,80));
mostCurrent._edittext1.setVisible(Common.False);
// Top bar
mostCurrent._pnltopbar.Initialize(mostCurrent.activityBA,"");
// Y equals `_titleh`, so the bar starts right under the title row; `SendToBack` then lets the
// buttons draw over it.
mostCurrent._activity.AddView(mostCurrent._pnltopbar.getObject(),0,_titleh,_pw,_barh);
mostCurrent._pnltopbar.setColor(stileui._col_barra);
mostCurrent._pnltopbar.SendToBack();
stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnmenu,stileui._ico_menu,"",stileui._col_neutro);
// A 52dip button at a 4dip offset fills the 60dip bar with 4dip above and below.
mostCurrent._btnmenu.SetLayout(Common.DipToCurrent(4),Common.DipToCurrent(4)+_titleh,Common.DipToCurrent(52),Common.DipToCurrent(52));
stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnagg,stileui._ico_refresh,"",stileui._col_blu);
mostCurrent._btnagg.SetLayout(_pw-Common.DipToCurrent(56),Common.DipToCurrent(4)+_titleh,Common.DipToCurrent(52),Common.DipToCurrent(52));
stileui._styleiconbutton(mostCurrent.activityBA,mostCurrent._btnwait2,stileui._ico_hourglass,"",stileui._col_neutro);
// The hourglass spans from `pw-110` to `pw-58`, leaving 2dip before the refresh button, which ends
// 4dip from the right edge.
mostCurrent._btnwait2.SetLayout(_pw-Common.DipToCurrent(110),Common.DipToCurrent(4)+_titleh,Common.DipToCurrent(52),Common.DipToCurrent(52));
stileui._stylespinner(mostCurrent.activityBA,mostCurrent._spisale);
// The spinner and tab scroller share one slot from 60dip to `pw-116`: just right of the menu
// button and 6dip left of the hourglass.
mostCurrent._spisale.SetLayout(Common.DipToCurrent(60),Common.DipToCurrent(6)+_titleh,_pw-Common.DipToCurrent(176),Common.DipToCurrent(48));
mostCurrent._spisale.setVisible(Common.False);
mostCurrent._hsvsale.Initialize(mostCurrent.activityBA,0,"");
mostCurrent._activity.AddView(mostCurrent._hsvsale.getObject(),Common.DipToCurrent(60),_titleh+Common.DipToCurrent(4),_pw-Common.DipToCurrent(176),Common.DipToCurrent(52));
mostCurrent._hsvsale.setColor(Colors.Transparent);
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
stileui._styletextlabel(mostCurrent.activityBA,mostCurrent._lblserver,Gravity.LEFT);
// The cast truncates, so on an odd width the two halves leave one pixel uncovered.
int _halfw = (int) (_pw/2.0);
mostCurrent._lblserver.SetLayout(0,_bottomy,_halfw,_titleh);
stileui._styletextlabel(mostCurrent.activityBA,mostCurrent._lblnterminale,Gravity.RIGHT);
mostCurrent._lblnterminale.SetLayout(_halfw,_bottomy,_halfw,_titleh);
// Centered waiting message with its progress bar
int _msgw = (int) (Common.Min(_pw-Common.DipToCurrent(32),Common.DipToCurrent(480)));
stileui._stylecardlabel(mostCurrent.activityBA,mostCurrent._lblattesa);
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
/*
 * Runs the app's main screen: a WiFi status panel, small lookups against the shared database, and
 * forwarding of screen events to the event system. The static methods all work through
 * mostCurrent, the activity instance on screen now, so they need it to be set and its views
 * created. _layoutwifiscreen sizes the panel and its labels, then calls _updatewifidata, which fills
 * those labels from _wifi and _wifiscanner. The database helpers read starter._database and keep their
 * last query or result in static fields. The nested runnables and listeners pass layout, resume,
 * menu and key events on to processBA as named events.
 */
    /**
     * Shared by every instance and rebuilt in full by _loadselecteditem on each call.
     */
    public static String _query = "";
	static boolean afterFirstLayout;
	BALayout layout;
    public LabelWrapper _lblintwifi = null;

    // Shows and lays out the WiFi status panel, then fills in the current data.
    public static String _layoutwifiscreen() throws Exception {
        // The panel is capped at 300dip or 85% of the screen width, whichever is smaller. On a
        // 360dip screen, 85% is 306dip, so 300dip is used.
        int panelWidth = (int) Common.Min(Common.DipToCurrent(300), Common.PerXToCurrent(85.0F, mostCurrent.activityBA));
        int panelHeight = Common.PerYToCurrent(100.0F, mostCurrent.activityBA);
        mostCurrent._pnlimp.setVisible(true);
        mostCurrent._pnlimp.SetLayout(0, 0, panelWidth, panelHeight);
        mostCurrent._pnlimp.BringToFront();
        mostCurrent._scvimp.SetLayout(0, 0, panelWidth, panelHeight);
        mostCurrent._scvimp.getPanel().setWidth(panelWidth);
        mostCurrent._scvimp.getPanel().setHeight(panelHeight);
        mostCurrent._pnlwifi.setVisible(true);
        mostCurrent._pnlwifi.SetLayout(0, 0, panelWidth, panelHeight);
        mostCurrent._pnlwifi.setColor(stileui._col_sfondo);
        stileui._styleheaderlabel(mostCurrent.activityBA, mostCurrent._lblintwifi, stileui._ico_wifi, "STATO WIFI");
        mostCurrent._lblintwifi.SetLayout(0, 0, panelWidth, Common.DipToCurrent(56));
        // Labels start below the 56dip title. Each is 42dip tall and the step is 46dip, which
        // leaves a 4dip gap. The seventh label starts at 64+6*46 = 340dip.
        int top = Common.DipToCurrent(64);
        LabelWrapper[] labels = new LabelWrapper[7];
        labels[0] = mostCurrent._lblwifi;
        labels[1] = mostCurrent._lblip;
        labels[2] = mostCurrent._lblssid;
        labels[3] = mostCurrent._lblinternet;
        labels[4] = mostCurrent._lbldb;
        labels[5] = mostCurrent._lblsignal;
        labels[6] = mostCurrent._lblspeed;
        for (int index = 0; index < 7; index++) {
            LabelWrapper label = labels[index];
            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) label.getObject());
            stileui._setborderedbackground(mostCurrent.activityBA, view, stileui._col_scheda, Common.DipToCurrent(8));
            label.setTextColor(Colors.White);
            label.setTextSize(15.0F);
            label.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
            label.setPadding(new int[]{Common.DipToCurrent(12), 0, Common.DipToCurrent(8), 0});
            // Labels get 8dip of margin on each side, so their width is panelWidth minus 16dip.
            label.SetLayout(Common.DipToCurrent(8), top, panelWidth - Common.DipToCurrent(16), Common.DipToCurrent(42));
            top += Common.DipToCurrent(46);
        }
        stileui._styleiconbutton(mostCurrent.activityBA, mostCurrent._btnrefreshwifi, stileui._ico_refresh, "AGGIORNA",
                stileui._col_blu);
        stileui._styleiconbutton(mostCurrent.activityBA, mostCurrent._btnexitwifi, stileui._ico_close, "CHIUDI",
                stileui._col_grigio);
        // The two buttons share the bottom row, each taking half of the width.
        double buttonsWidth = panelWidth - Common.DipToCurrent(12);
        // Both buttons sit 70dip above the bottom and are 64dip tall, which leaves a 6dip bottom
        // margin. With a 300dip panel, buttonsWidth is 288dip, so each button is 144dip wide and
        // the exit button starts at 6+144 = 150dip.
        mostCurrent._btnrefreshwifi.SetLayout(Common.DipToCurrent(6), panelHeight - Common.DipToCurrent(70),
                (int) (buttonsWidth / 2.0), Common.DipToCurrent(64));
        double buttonsLeft = Common.DipToCurrent(6);
        mostCurrent._btnexitwifi.SetLayout((int) (buttonsLeft + buttonsWidth / 2.0), panelHeight - Common.DipToCurrent(70),
                (int) (buttonsWidth / 2.0), Common.DipToCurrent(64));
        // A failure while reading WiFi data is logged, not thrown, so the panel still shows with
        // whatever the labels held before.
        try {
            _updatewifidata();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("25373984", "WiFiDati: " + Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    // Stores the last order id of the given table and tells whether one exists.
    public static boolean _tablehasorders(int table) throws Exception {
        // In SQL, max() over no matching rows gives NULL, so the result depends on how
        // utils._isnullornulltext treats that value.
        String result = _lastcomandaid = starter._database.ExecQuerySingleResult("SELECT max(rowid) FROM comande where tavolo = "
                + BA.NumberToString(table));
        return !utils._isnullornulltext(mostCurrent.activityBA, result);
    }

    /**
     * Shows the description and PLU of the first row of the PRIMI group, in description order.
     */
    public static String _loadselecteditem() throws Exception {
        _query = "SELECT Descrizione, Plu, Prezzo";
        _query = _query + " FROM Articoli ";
        _query = _query + " WHERE GRUPPO = 'PRIMI' ORDER BY DESCRIZIONE ";
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._database.ExecQuery(_query));
        // An empty group leaves the label as it is.
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            mostCurrent._lblselecteditem.setText(BA.ObjectToCharSequence(cursor.GetString2(0) + " / "
                    + cursor.GetString2(1)));
        }
        cursor.Close();
        return "";
    }

    public static String _showmenubuttons() throws Exception {
        mostCurrent._btnmenuwifi.setVisible(true);
        mostCurrent._btnclosemenuimp.setVisible(true);
        mostCurrent._btnimp.setVisible(true);
        return "";
    }

    // Appends a coloured dot, a bold count and a description to the builder.
    public static String _appendlegenditem(CSBuilder builder, int color, int count, String text)
            throws Exception {
        // PopAll after each segment ends that segment's colour, size and typeface, so each new
        // piece starts unstyled. For example, count 3 and text "free" add the dot, then " 3", then
        // " free   ".
        builder.Color(color).Size(14).Append(BA.ObjectToCharSequence(Common.Chr(9679))).PopAll();
        CSBuilder boldBuilder = builder.Typeface(TypefaceWrapper.DEFAULT_BOLD);
        boldBuilder.Color(Colors.White).Size(13).Append(BA.ObjectToCharSequence(" " + BA.NumberToString(count))).PopAll();
        builder.Color(stileui._col_testo3).Size(12).Append(BA.ObjectToCharSequence(" " + text + "   ")).PopAll();
        return "";
    }

    /**
     * Logs the first dot-separated part of the url after its first seven characters. A url shorter
     * than seven characters makes substring throw. The selected id always comes from the first
     * entry of starter._itemids, whatever the url.
     */
    public static boolean _wbvtable_overrideurl(String url) throws Exception {
        // Regex.Split takes a pattern, so the dot is put in a character class to match it
        // literally.
        Common.LogImpl("2786437", Regex.Split("[.]", url.substring(7))[0], 0);
        starter._selectedrowid = BA.ObjectToLongNumber(starter._itemids.Get(0));
        _loadselecteditem();
        return true;
    }

    public static String _updatewifidata() throws Exception {
        mostCurrent._lblwifi.setText(BA.ObjectToCharSequence("WIFI = "
                + BA.ObjectToString(Boolean.valueOf(_wifi.isWifiConnected()))));
        mostCurrent._lblip.setText(BA.ObjectToCharSequence("My IP = " + MLwifi.IpAddress(processBA)));
        mostCurrent._lblinternet.setText(BA.ObjectToCharSequence("Internet = "
                + BA.ObjectToString(Boolean.valueOf(_wifi.isOnLine()))));
        mostCurrent._lblssid.setText(BA.ObjectToCharSequence("SSID = " + _wifi.SSID()));
        mostCurrent._lbldb.setText(BA.ObjectToCharSequence(BA.NumberToString(_wifi.WifiSignal()) + " DB"));
        // Signal level colour: green for strong, yellow for medium, red for weak.
        if (_wifi.WifiSignal() >= -50) {
            mostCurrent._lbldb.setTextColor(Colors.Green);
        }
        if (_wifi.WifiSignal() < -50 && _wifi.WifiSignal() >= -60) {
            mostCurrent._lbldb.setTextColor(Colors.Yellow);
        }
        if (_wifi.WifiSignal() < -60) {
            mostCurrent._lbldb.setTextColor(Colors.Red);
        }
        mostCurrent._lblsignal.setText(BA.ObjectToCharSequence("Signal: "
                + BA.NumberToString(MLwifi.WifiStrength(processBA)) + "%"));
        mostCurrent._lblspeed.setText(BA.ObjectToCharSequence("Link = "
                + BA.NumberToString(_wifiscanner.getLinkSpeed()) + "Mb/s"));
        return "";
    }

    public static void _msgbox_result(int result) throws Exception {}

		/**
		 * Posts itself again every 5ms until the layout has a non-zero width, then runs the
		 * first-layout step once.
		 */
		static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the first layout has already been handled or when no activity is current.
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size, so later size changes do not resize
			// the root layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();			
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();	
		}
	}	

    /**
     * Holds the activity weakly, so a pending message does not keep a finished activity in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
	        // Raises activity_resume only if the activity this message was made for is still the
	        // current one. Resumes from older instances are dropped.
	        if (current != null && current == activity.get()) {
	            processBA.setActivityPaused(false);
                 BA.LogInfo("** Activity (main) Resume **");
                if (current == mostCurrent)
	                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
	        }
		
		}
    } 

	  /**
	   * Turns a menu item click into the event named eventName plus "_click", with the item title
	   * as the sender.
	   */
	  private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {


			private final String eventName;
			public B4AMenuItemsClickListener(String eventName) {
				this.eventName = eventName;
			}
			public boolean onMenuItemClick(MenuItem item) {
	            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
				// Returning true marks the click as handled.
				return true;
			}

		}
	  
	  
		
		 /**
		  * The kc field must be set before the runnable is posted, because run uses it as the key
		  * code.
		  */
		 private class HandleKeyDelayed implements Runnable {
			 int kc;
			 public boolean runDirectly(int keyCode) {
				 // The activity_keypress handler decides whether the key is handled.
				 Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				 // A null result, when no handler value comes back, counts as handled, just like
				 // true.
				 if (res == null || res == true) {
				     return true;
				 }
				 else if (keyCode == KeyEvent.KEYCODE_BACK) {
					 finish();
					 return true;
					 
				 }
				 return false;
			 }
			public void run() {
				runDirectly(kc);
			}
		 }

/*
 * Drives the app's main screen through its startup and resume paths. On create it shows a splash
 * layout. On the first start it waits three seconds and then opens the login activity; on later
 * starts it loads the "main" layout and fills in the server and terminal labels. On resume it
 * reads the string in starter._pendingaction to decide whether to rebuild the screen, exit, or call
 * _rpcancellaordineinsala. Each handler is a resumable state machine that reaches views through
 * the static mostCurrent and reads its settings from the starter module, so those fields must be
 * set before any handler runs.
 */
/**
 * Handlers run as static nested classes, so they reach views through mostCurrent rather than
 * through parent; mostCurrent has to point at the live instance whenever a handler resumes.
 */
/**
 * Shared wake-lock wrapper; Activity_Resume calls KeepAlive on it every time the activity returns
 * to the front.
 */
public static Phone.PhoneWakeState _wakestate;
public PhoneEvents _phoneevents = null;
/**
 * References to other modules; the starter supplies the server, terminal and _pendingaction values
 * every handler reads.
 */
public batteryutilities _batteryutilities = null;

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
if (mostCurrent._starter._pendingaction.equals("MAIN") || mostCurrent._starter._pendingaction.equals("OPERATORE OK")) { 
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
mostCurrent._lblserver.setText(BA.ObjectToCharSequence("Server: "+mostCurrent._starter._serveraddress+" : "+BA.NumberToString(mostCurrent._starter._serverport)));
mostCurrent._lblnterminale.setText(BA.ObjectToCharSequence("Term.: "+BA.NumberToString(mostCurrent._starter._terminalnumber)+" "+mostCurrent._starter._terminalname));
mostCurrent._scrollview1.setEnabled(true);
mostCurrent._lblserver.setText(BA.ObjectToCharSequence("Server: "+mostCurrent._starter._serveraddress+" : "+BA.NumberToString(mostCurrent._starter._serverport)));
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
if (mostCurrent._starter._pendingaction.equals("CHIUDI APPLICAZIONE")) { 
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
if (mostCurrent._starter._pendingaction.equals("CHIUDICOMANDA")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_rpcancellaordineinsala();
 if (true) break;

case 10:
this.state = 13;
if (mostCurrent._starter._pendingaction.equals("AGGIORNASALA")) { 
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
mostCurrent._starter._ritardostart = 10;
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
mostCurrent._lblserver.setText(BA.ObjectToCharSequence("Server: "+mostCurrent._starter._serveraddress+" : "+BA.NumberToString(mostCurrent._starter._serverport)));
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

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_wifi.EnableWifi(anywheresoftware.b4a.keywords.Common.True);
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
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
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
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,200);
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
if (anywheresoftware.b4a.keywords.Common.Not(_wifi.isWifiConnected())) { 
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
_wifi.EnableWifi(anywheresoftware.b4a.keywords.Common.True);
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

    public anywheresoftware.b4a.objects.collections.List _salachips = null;
    public ButtonWrapper _btnmezzaporzione, btnConfirm;
    public PanelWrapper pnlBox;
    public ListViewWrapper lstBox;
    public ScrollViewWrapper _svcmenu;
    public LabelWrapper _lblmanin;
    public batteryviewWrapper batteryView;
    static boolean isFirst = true;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "it.elvelin.smartfood", "it.elvelin.smartfood.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "it.elvelin.smartfood", "it.elvelin.smartfood.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "it.elvelin.smartfood.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        invalidateOptionsMenu();
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (bmi.addToBar)
                mi.setShowAsAction(1);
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

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null || mostCurrent != this)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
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
        if (activityBA != null)
            BA.handler.post(new ResumeMessage(mostCurrent));
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        new ResumableSub_Activity_Create(null, _firsttime).resume(processBA, null);
        return "";
    }

    public static String _activity_resume() throws Exception {
        new ResumableSub_Activity_Resume(null).resume(processBA, null);
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        if (_userclosed) {
            _wakestate.ReleaseKeepAlive();
        }
        return "";
    }

    // Back closes an open menu first; otherwise it (and CHIUDI APPLICAZIONE) ends the app.
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode != Common.KeyCodes.KEYCODE_BACK) {
            return false;
        }
        if (mostCurrent._pnlimp.IsInitialized() && mostCurrent._pnlimp.getVisible()) {
            _btnclosemenuimp_click();
            return true;
        }
        if (_astreams.IsInitialized()) {
            _astreams.Close();
        }
        _socket1.Close();
        _wakestate.ReleaseKeepAlive();
        Common.ExitApplication();
        return true;
    }

    // Adds a section title to the side menu and returns the top for the next control.
    public static int _addsectionheader(String _title, int _left, int _top, int _width) throws Exception {
        LabelWrapper _lbl = new LabelWrapper();
        _lbl.Initialize(mostCurrent.activityBA, "");
        stileui._stylesectionlabel(mostCurrent.activityBA, _lbl);
        _lbl.setText(BA.ObjectToCharSequence(_title));
        mostCurrent._pnltastimenu.AddView((View) _lbl.getObject(), _left, _top, _width, Common.DipToCurrent(30));
        return _top + Common.DipToCurrent(36);
    }

    // Asks the till for the state of the selected room's tables (STAV<sala>~).
    public static String _btnagg_click() throws Exception {
        if (starter._requestpending) {
            mostCurrent._clocktimer.setEnabled(true);
            return "";
        }
        mostCurrent._lblattesa.setText(BA.ObjectToCharSequence("ATTENDERE AGGIORNAMENTO SALA DA SERVER"));
        mostCurrent._lblattesa.setVisible(true);
        mostCurrent._progressbar1.setVisible(true);
        starter._requestpending = true;
        _receiveddata = "";
        starter._command = "STAV" + mostCurrent._spisale.getSelectedItem() + BA.ObjectToString(Common.Chr(126));
        _socket1.Initialize("Socket1");
        _socket1.Connect(processBA, starter._serveraddress, starter._serverport, starter._connecttimeout);
        return "";
    }

    public static String _btnaggdata_click() throws Exception {
        mostCurrent._btnmenu.setVisible(true);
        mostCurrent._pnlimp.setVisible(false);
        _enablecontrols();
        utils._startsocketactivity(mostCurrent.activityBA);
        return "";
    }

    // Removes the lines not yet sent (qta <> 0) and the to-send state of the tables.
    public static String _btnazzcomande_click() throws Exception {
        int result = Common.Msgbox2(BA.ObjectToCharSequence("Vuoi eliminare dal dispositivo tutte le comande non inviate?"),
                BA.ObjectToCharSequence("AZZERA COMANDE"), "Si", "", "No", (Bitmap) Common.Null, mostCurrent.activityBA);
        if (result == Common.DialogResponse.POSITIVE) {
            starter._database.ExecNonQuery("DELETE FROM comande WHERE qta <> 0");
            starter._database.ExecNonQuery("UPDATE tavoli SET stato = 0 WHERE stato = 9");
            _refreshlist();
        }
        return "";
    }

    public static String _btnaggapk_longclick() throws Exception {
        httpjob j = new httpjob();
        j._initialize(processBA, "", main.getObject());
        j._tag = "update_apk";
        j._download("http://" + starter._serveraddress + ":" + BA.NumberToString(starter._serverport) + "/SmartFood.apk");
        return "";
    }

    public static String _checkwificonnectivity() throws Exception {
        boolean _on = _wifi.isWifiConnected();
        mostCurrent._lblwifion.setVisible(_on);
        mostCurrent._lblwifioff.setVisible(!_on);
        return "";
    }

    // Re-enables what _btnmenu_click disables.
    public static String _enablecontrols() throws Exception {
        mostCurrent._btnmenu.setEnabled(true);
        mostCurrent._spisale.setEnabled(true);
        mostCurrent._btnwait2.setEnabled(true);
        mostCurrent._btnagg.setEnabled(true);
        mostCurrent._scrollview1.setEnabled(true);
        mostCurrent._scrollview1.getPanel().setEnabled(true);
        return "";
    }

    // Draws the tables of the selected room.
    public static String _refreshlist() throws Exception {
        _loadtables(starter._database, "SELECT tavolo, stato, tavolo, posti FROM tavoli WHERE sala = ? ORDER BY ordine, tavolo",
                new String[] {mostCurrent._spisale.getSelectedItem()}, 0, false);
        return "";
    }

    // Fills the rooms, draws the selected one and starts the clock and room-refresh timers.
    public static String _refreshmainscreen() throws Exception {
        mostCurrent._spisale.Clear();
        SQL.CursorWrapper _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._database.ExecQuery("SELECT sala FROM sale ORDER BY ordine, id"));
        for (int _i = 0; _i < _c.getRowCount(); _i++) {
            _c.setPosition(_i);
            mostCurrent._spisale.Add(_c.GetString2(0));
        }
        _c.Close();
        _buildsalachips();
        _refreshlist();
        _updatedatetime();
        mostCurrent.pollTimer.Initialize(processBA, "SDDataOra", 1000L);
        mostCurrent.pollTimer.setEnabled(true);
        mostCurrent._clocktimer.Initialize(processBA, "SDSala", 60000L);
        mostCurrent._clocktimer.setEnabled(true);
        return "";
    }

    // After the order screen closed: clears the mailbox and redraws the room (from the till if aggiornasala is on).
    public static String _rpcancellaordineinsala() throws Exception {
        starter._pendingaction = "";
        starter._isbusy = false;
        mostCurrent._lblattesa.setVisible(false);
        mostCurrent._progressbar1.setVisible(false);
        _enablecontrols();
        if (starter._refreshroom == 1) {
            _btnagg_click();
        } else {
            _refreshlist();
        }
        return "";
    }

    public static String _spisale_itemclick(int _position, Object _value) throws Exception {
        _updatesalachips();
        _refreshlist();
        return "";
    }

    // Marks the chip of the selected room.
    public static String _updatesalachips() throws Exception {
        if (!mostCurrent._salachips.IsInitialized()) {
            return "";
        }
        for (int _i = 0; _i < mostCurrent._salachips.getSize(); _i++) {
            ButtonWrapper _chip = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                    (Button) mostCurrent._salachips.Get(_i));
            stileui._styleoptionbutton(mostCurrent.activityBA, _chip, mostCurrent._spisale.GetItem(_i),
                    _i == mostCurrent._spisale.getSelectedIndex());
        }
        return "";
    }

    public static String _updatedashboard() throws Exception {
        if (!mostCurrent._lblfooter.IsInitialized()) {
            return "";
        }
        CSBuilder _cs = new CSBuilder();
        _cs.Initialize();
        _appendlegenditem(_cs, stileui._col_verde, _freecount, "LIBERI");
        _appendlegenditem(_cs, stileui._col_rosso, _occupiedcount, "OCCUPATI");
        _appendlegenditem(_cs, stileui._col_azzurro, _preccontocount, "PRECONTO");
        _appendlegenditem(_cs, stileui._col_testo3, _tosendcount, "DA INVIARE");
        mostCurrent._lblfooter.setText(BA.ObjectToCharSequence(_cs.getObject()));
        return "";
    }

    // Title row: app version, date and time (dd/MM/yyyy HH:mm).
    public static String _updatedatetime() throws Exception {
        long _now = DateTime.getNow();
        mostCurrent._label1.setText(BA.ObjectToCharSequence(starter._appversion + "   "
                + Common.NumberFormat(DateTime.GetDayOfMonth(_now), 2, 0) + "/" + Common.NumberFormat(DateTime.GetMonth(_now), 2, 0)
                + "/" + BA.NumberToString(DateTime.GetYear(_now)) + " " + Common.NumberFormat(DateTime.GetHour(_now), 2, 0)
                + ":" + Common.NumberFormat(DateTime.GetMinute(_now), 2, 0)));
        return "";
    }

    // Exactly one of the flags is true: it picks the battery label shown.
    public static String updateBatteryStatus(boolean _ok, boolean _ok2, boolean _half, boolean _low, boolean _verylow)
            throws Exception {
        mostCurrent._lblbatteryok.setVisible(_ok);
        mostCurrent._lblbatteryok2.setVisible(_ok2);
        mostCurrent._lblbatteryhalf.setVisible(_half);
        mostCurrent._lblbatterylow.setVisible(_low);
        mostCurrent._lblbatteryverylow.setVisible(_verylow);
        return "";
    }

    // Writes starter._command (COMA or STAV request) once Socket1 is connected.
    public static String _socket1_connected(boolean _connected) throws Exception {
        if (!_connected) {
            _socket1.Close();
            _endrequest();
            Common.ToastMessageShow(BA.ObjectToCharSequence("CONNESSIONE AL SERVER FALLITA"), true);
            return "";
        }
        if (_astreams.IsInitialized()) {
            _astreams.Close();
        }
        _astreams.Initialize(processBA, _socket1.getInputStream(), _socket1.getOutputStream(), "AStreams");
        _astreams.Write(starter._command.getBytes("UTF8"));
        return "";
    }

    // Collects the reply (CMDxxx%06d|%04d|values|) until complete, then stores COMAND lines or STATAV states.
    public static String _astreams_newdata(byte[] _buffer) throws Exception {
        _receiveddata = _receiveddata + Common.BytesToString(_buffer, 0, _buffer.length, "UTF8");
        // Records end with "|"; a reply ending with "~" is the till's refusal (e.g. "KO TAVOLO INESISTENTE~").
        if (_receiveddata.endsWith("~")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(_receiveddata), true);
            _receiveddata = "";
            _astreams.Close();
            _socket1.Close();
            _endrequest();
            return "";
        }
        if (_receiveddata.length() < 19 || !Common.IsNumber(_receiveddata.substring(6, 12))
                || !Common.IsNumber(_receiveddata.substring(13, 17))) {
            return "";
        }
        int _nrecord = (int) Double.parseDouble(_receiveddata.substring(6, 12));
        int _nfield = (int) Double.parseDouble(_receiveddata.substring(13, 17));
        String[] _values = Common.Regex.Split("[|]", _receiveddata.substring(18));
        boolean _empty = _values[0].equals("FINE");
        if (!_empty && !_receiveddata.endsWith("FINE|") && (_values.length < _nrecord * _nfield || !_receiveddata.endsWith("|"))) {
            return "";
        }
        String _cmd = _receiveddata.substring(0, 6);
        _receiveddata = "";
        _astreams.Close();
        _socket1.Close();
        _endrequest();
        if (_cmd.equals("COMAND")) {
            starter._database.ExecNonQuery2("DELETE FROM comande WHERE tavolo = ? AND inviata = 1",
                    Common.ArrayToList(new Object[] {starter._tavolo}));
            for (int _k = 0; !_empty && _k < _nrecord * _nfield; _k += _nfield) {
                starter._database.ExecNonQuery2("INSERT INTO comande (articolo, qta, qta_old, nota, variazione, importo, peso, data, ora, "
                        + "operatore, codoperatore, tavolo, inviata, tipologia, plu, GRUPPO, TERMINALE, TERM, MENUASCELTA) "
                        + "VALUES (?, 0, ?, '', ?, ?, 0, ?, ?, ?, ?, ?, 1, ?, ?, ?, ?, ?, 0)",
                        Common.ArrayToList(new Object[] {_values[_k], _values[_k + 1], _values[_k + 5], _values[_k + 6],
                                DateTime.Date(DateTime.getNow()), DateTime.Time(DateTime.getNow()), starter._operatore,
                                starter._codoperatore, starter._tavolo, _values[_k + 4], _values[_k + 2], _values[_k + 3],
                                starter._terminalnumber, starter._terminalnumber}));
            }
            starter._statustext = "TAVOLO " + starter._tablename + (_empty ? " LIBERO" : " - RIGHE IN CASSA: " + _nrecord);
            _checktablestatus();
            starter._opencopertionstart = _empty;
            Common.StartActivity(processBA, portate.getObject());
        } else if (_cmd.equals("STATAV")) {
            for (int _k = 0; !_empty && _k < _nrecord * _nfield; _k += _nfield) {
                starter._database.ExecNonQuery2("UPDATE tavoli SET stato = ? WHERE tavolo = ?",
                        Common.ArrayToList(new Object[] {_values[_k + 1], _values[_k]}));
            }
            _refreshlist();
        }
        return "";
    }

    public static String _astreams_error() throws Exception {
        if (!starter._requestpending) {
            return "";
        }
        _socket1.Close();
        _endrequest();
        Common.ToastMessageShow(BA.ObjectToCharSequence("ERRORE DI COMUNICAZIONE CON IL SERVER"), true);
        return "";
    }

    // Ends a COMA/STAV exchange: wait indicators off, room timer (started with the rooms) running again.
    private static String _endrequest() throws Exception {
        starter._requestpending = false;
        mostCurrent._lblattesa.setVisible(false);
        mostCurrent._progressbar1.setVisible(false);
        if (mostCurrent._salachips.IsInitialized()) {
            mostCurrent._clocktimer.setEnabled(true);
        }
        return "";
    }

    /**
     * Shows the Wi-Fi state in a message and waits for it to be closed.
     */
    public static class ResumableSub_msgwifi extends BA.ResumableSub {
        public ResumableSub_msgwifi(it.elvelin.smartfood.main parent) {
            this.parent = parent;
        }
        it.elvelin.smartfood.main parent;
        anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
        Object _res = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
                        _res = _xui.Msgbox2Async(processBA, BA.ObjectToCharSequence("Il wifi risulta attivo." + Common.CRLF
                                + "SSID = " + _wifi.SSID() + Common.CRLF + "My IP = " + MLwifi.IpAddress(processBA) + Common.CRLF
                                + "Signal: " + BA.NumberToString(MLwifi.WifiStrength(processBA)) + "%"),
                                BA.ObjectToCharSequence("WIFI "), "OK", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
                        Common.WaitFor("msgbox_result", processBA, this, _res);
                        return;
                    case 1:
                        this.state = -1;
                        break;
                }
            }
        }
    }
}
