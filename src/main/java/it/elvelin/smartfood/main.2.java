package it.elvelin.smartfood;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4j.object.JavaObject;

import batteryviewwrapper.batteryviewWrapper;

public class main extends Activity implements B4AActivity{

	public static main mostCurrent;

	public PhoneEvents phoneEvents;
	public Timer pollTimer;
	public Timer clockTimer;
	public static String statusText = "";
	public static String lastMaxRowId = "";
	public static long lastSyncTime;

	public ButtonWrapper _btnedit;
    public ButtonWrapper _btnfilter;
    public WebViewWrapper _wbvtable;
    public LabelWrapper _lblselecteditem;
    
    public ButtonWrapper btnAddOrder;
    
    public PanelWrapper pnlMain;
    
    public ListViewWrapper lstOrders;
    public PanelWrapper[] pnlRows;         // Pre-allocated row panels pool (1000)
    
    public LabelWrapper[] tableLabels;     // Pre-allocated labels pool (1000)
    public ScrollViewWrapper _scrollview1;

    public circularprogressbar circularProgress;
    
    public ButtonWrapper _btnmenu;
    public PanelWrapper _pnlimp;

    public static float posX;
    public static float posY;
    public static float posZ;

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
    public LabelWrapper _lblattesa;
    public ImageViewWrapper _imageview1;
    public ButtonWrapper _btnazzcomande;

    public static String currentOrderNote = "";

    public static int dataCount = 0;
    
    public static int freeCount = 0;
    public static int occupiedCount = 0;
    public static int preccontoCount = 0;
    public static int toSendCount = 0;
    public static int slotFive = 0;

    public static int[] listItems;

    public static long idleTimeout = 0L;

    public static String _globals() throws Exception{
        mostCurrent.phoneEvents = new PhoneEvents();
        mostCurrent.pollTimer = new anywheresoftware.b4a.objects.Timer();
        mostCurrent.clockTimer = new anywheresoftware.b4a.objects.Timer();
        mostCurrent.statusText = "";
        mostCurrent.lastSyncTime = 0;
        mostCurrent.lastMaxRowId = "";
        mostCurrent._btnedit = new ButtonWrapper();
        mostCurrent._btnfilter = new ButtonWrapper();
        mostCurrent._wbvtable = new WebViewWrapper();
        mostCurrent._lblselecteditem = new LabelWrapper();
        mostCurrent.btnAddOrder = new ButtonWrapper();
        mostCurrent.pnlMain = new PanelWrapper();
        mostCurrent.lstOrders = new ListViewWrapper();
        mostCurrent.pnlRows = new PanelWrapper[1000];
        for (int i = 0; i < mostCurrent.pnlRows.length; i++) {
            mostCurrent.pnlRows[i] = new PanelWrapper();
        }
        mostCurrent.tableLabels = new LabelWrapper[1000];
        for (int i = 0; i < mostCurrent.tableLabels.length; i++) {
            mostCurrent.tableLabels[i] = new LabelWrapper();
        }
        mostCurrent._scrollview1 = new ScrollViewWrapper();
        mostCurrent.circularProgress = new circularprogressbar();
        mostCurrent._btnmenu = new ButtonWrapper();
        mostCurrent._pnlimp = new PanelWrapper();
        mostCurrent.posX = 0;
        mostCurrent.posY = 0;
        mostCurrent.posZ = 0;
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
        mostCurrent.batteryUtilitiesModule = new batteryutilities();
        listItems = new int[11];
        mostCurrent._label1 = new LabelWrapper();
        mostCurrent._lblmanin = new LabelWrapper();
        mostCurrent._btnaggapk = new ButtonWrapper();
        mostCurrent._lblintwifi = new LabelWrapper();
        mostCurrent.pnlScrollContent = new PanelWrapper();
        mostCurrent.horizontalScroll = new HorizontalScrollViewWrapper();
        mostCurrent.itemList = new anywheresoftware.b4a.objects.collections.List();
        mostCurrent.lblFooter = new LabelWrapper();
        
        freeCount = 0;
        occupiedCount = 0;
        preccontoCount = 0;
        toSendCount = 0;
        slotFive = 0;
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

        Object uri = mostCurrent.fileProvider._getfileuri(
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

		        anywheresoftware.b4a.keywords.Common.File.Copy2(
		                _job._getinputstream().getObject(),
		                out.getObject()
		        );

		        out.Close();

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

}
