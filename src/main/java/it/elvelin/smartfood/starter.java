/*
 * Runs an Android service that builds the process-wide runtime object, raises its create and start
 * events into this class's static subs, and holds the static settings and state that other modules
 * read. On create, _service_create opens or builds the SQLite file comande.db. _loadsettings then
 * reads the impostazioni row into fields and walks the schema forward through the _upgradetov*
 * steps. That create path relies on _database and _permissions having already been allocated by
 * _process_globals. The nested receiver turns broadcasts into starts of this service.
 */
package it.elvelin.smartfood;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class starter extends  android.app.Service{
	/**
	 * Receives broadcasts aimed at this service and restarts it through StarterHelper. The
	 * original intent is packed as the "b4a_internal_intent" extra so the start path can recover
	 * it; a null intent is forwarded without that extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
                    (context, in, true, BA.class);
        }
    }
	/**
	 * Last created instance of the service; static subs such as _loadsettings reach module
	 * references like _utils through it.
	 */
	static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        // Set before anything else so that code raised from the events below can already reach
        // this instance.
        mostCurrent = this;
        // The runtime object is built once per process. A later recreation of the service reuses
        // processBA and its indexed subs, and only rebinds the helper and the service below.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "it.elvelin.smartfood", "it.elvelin.smartfood.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
		    try {
                // Runs main's initializeProcessGlobals by reflection before any event is raised;
                // any failure is rethrown unchecked and aborts creation of the service.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", (Class<?>[])null).invoke(null, (Object[])null);
            } catch (Exception e) {
			    throw new RuntimeException(e);
            }
            // Indexes this class's subs by name, so that raiseEvent("service_create") and the
            // "service_start" lookup in handleStart can find _service_create and _service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "it.elvelin.smartfood.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When StarterHelper reports that no layout wait applies, the service stops itself right
        // after raising the create event.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts() == false) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
	}
	/**
	 * Older start entry point; it forwards to onStartCommand with flags and startId both set to 0.
	 */
	@Override
	public void onStart(android.content.Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// StarterHelper either runs handleStart now or returns false. In the false case, the
    	// create event and the start are queued together as one runnable for after the layout
    	// wait, and the wait marker is removed once that runnable has run. The hook below runs in
    	// both cases.
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
			@Override
			public void run() {
				starter.processBA.setActivityPaused(false);
                BA.LogInfo("** Service (starter) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
				anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
		
			}
		});
        }processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY tells Android not to recreate the service by itself after its process
        // is killed.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    /**
     * Raises service_start only if such a sub was indexed. When that sub takes a parameter, as
     * _service_start here does, the intent is first turned into an IntentWrapper through
     * StarterHelper.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
    public void onTimeout(int startId) {
    	BA.LogInfo("** Service (starter) Timeout **");
        // The start id reaches the service_timeout sub inside a Map, under the key "StartId".
        anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
        m.Initialize();
        m.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", m);
    }
	@Override
	public void onDestroy() {
        // Only logs; no destroy event is raised, so _service_destroy is not reached from here and
        // the static state stays in place.
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means no client can bind to this service.
		return null;
	}

public static String _globalstring1 = "";
public static String _globalstring2 = "";
public static int _globalint1 = 0;
public static String _globalstring3 = "";
public static String _globalstring4 = "";
/**
 * Read from the aggiornasala column only when the file was already at version 7 or above;
 * otherwise it stays 0.
 */
public static int _refreshroom = 0;
public static RuntimePermissions _permissions = null;
public static String _externaldir = "";
public static String _appversion = "";
public static boolean _globalflag1 = false;
public static int _globalint2 = 0;
public static String _btprinter = "";
public static long _globallong1 = 0L;
public static int _globalint3 = 0;
public static int _connecttimeout = 0;
public static long _globallong2 = 0L;
public static String _globalstring5 = "";
public static int _sumportata = 0;
public static int _ordinamento = 0;
/**
 * Schema version read from impostazioni. It keeps the value found before the upgrade steps, and
 * every later version check in _loadsettings compares against that value.
 */
public static int _dbversion = 0;
public static int _globalint4 = 0;
public static boolean _globalflag2 = false;
public static long _globallong3 = 0L;
public static long _globallong4 = 0L;
public static String _globalstring6 = "";
public static int _globalint5 = 0;
public static boolean _globalflag3 = false;
public static boolean _globalflag4 = false;
public static String _dbfolder = "";
public static int _globalint6 = 0;
public static int _globalint7 = 0;
public static String _globalstring7 = "";
public static int _globalint8 = 0;
public static String _globalstring8 = "";
/**
 * Shared SQLite connection. _process_globals allocates it, but only _service_create opens it, so
 * queries made before that point cannot run.
 */
public static SQL _database = null;
public static String _globalstring9 = "";
public static String _globalstring10 = "";
public static String _dbfilename = "";
public static int _globalint9 = 0;
public static String _globalstring11 = "";
public static String _globalstring12 = "";
public static String _globalstring13 = "";
public static String _globalstring14 = "";
public static int _globalint10 = 0;
public static int _serverport = 0;
public static String _coverlabel = "";
/**
 * Per-cover price from impcoperto, rounded to at most two decimals by _loadsettings.
 */
public static float _coverprice = 0f;
public static int _globalint11 = 0;
public static boolean _globalflag5 = false;
public static boolean _globalflag6 = false;
public static int _globalint12 = 0;
public static String _serveraddress = "";
/**
 * Grid size taken from righe; _loadsettings falls back to 10 when the column is missing or empty.
 */
public static int _rows = 0;
public static int _terminalnumber = 0;
public static String _terminalname = "";
public static int _servicecharge = 0;
public static String _globalstring15 = "";
public static int _globalint13 = 0;
public static int _globalint14 = 0;
/**
 * Grid size taken from colonne; the default is 1 under the same rule.
 */
public static int _columns = 0;
public static List _globallist1 = null;
public static String _globalstring16 = "";
public static List _globallist2 = null;
public static List _globallist3 = null;
public static List _globallist4 = null;
public static List _globallist5 = null;
public static List _globallist6 = null;
public static List _globallist7 = null;
public static long _globallong5 = 0L;
public static List _globallist8 = null;
public static List _globallist9 = null;
public static int _globalint15 = 0;
public static long _globallong6 = 0L;
public static String _globalstring17 = "";
public static long _globallong7 = 0L;
public static String _globalstring18 = "";
public static long _globallong8 = 0L;
public static String _globalstring19 = "";
public static long _globallong9 = 0L;
public static String _globalstring20 = "";
public static long _globallong10 = 0L;
public static String _globalstring21 = "";
public static long _globallong11 = 0L;
public static String _globalstring22 = "";
public static int _globalint16 = 0;
public static String _globalstring23 = "";
public static String _globalstring24 = "";
public static String _globalstring25 = "";
public static String _globalstring26 = "";
public static String _globalstring27 = "";
public static boolean _globalflag7 = false;
public static String _globalstring28 = "";
public static int _globalint17 = 0;
public static int _globalint18 = 0;
public static int _globalint19 = 0;
public static String _htmlstyle = "";
public static String _settingtext = "";
public static String _sala = "";
public static String _tablename = "";
public static String _statustext = "";
public static String _editmode = "";
public static String _pendingaction = "";
public static String _pendinggroup = "";
public static String _command = "";
public static String _operatore = "";
public static String _variantprefix = "";
public static String _inputtype = "";
public static String _selecteddescr = "";
public static String _clientname = "";
public static String _tablefilter = "";
public static String _ordertime = "";
public static String _tipologiatext = "";
public static String _titlesuffix = "";
public static int _tavolo = 0;
public static int _covers = 0;
public static int _rowcounter = 0;
public static int _codoperatore = 0;
public static int _portatecount = 0;
public static int _inputmode = 0;
public static int _ritardostart = 0;
public static int _rowcount = 0;
public static int _parseindex = 0;
public static int _quantity = 0;
public static int _selectedrow = 0;
/**
 * Starts at 30, both here and after _process_globals runs.
 */
public static int _countdownseconds = 30;
public static long _selectedrowid = 0L;
public static long _currentorderid = 0L;
public static long _ordernumber = 0L;
public static long _foundcomandaid = 0L;
public static boolean _requestpending = false;
public static boolean _filteractive = false;
public static boolean _haspendingorders = false;
public static boolean _isbusy = false;
public static boolean _skipstartup = false;
public static boolean _opencopertionstart = false;
public static boolean _partitosplash = false;
public static boolean _closeorder = false;
public static List _itemids = null;
public static List _roomids = null;
public static List _tableids = null;
public static List _grouplist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public portate _portate = null;
public listaattesa _listaattesa = null;
public utils _utils = null;
public portata _portata = null;
public socket _socket = null;
public editimpostazioni _editimpostazioni = null;
public comanda _comanda = null;
public clientelista _clientelista = null;
public coperti _coperti = null;
public dateutils _dateutils = null;
public editbox _editbox = null;
public editproduct _editproduct = null;
public editstock _editstock = null;
public editsupplier _editsupplier = null;
public filter _filter = null;
public login _login = null;
public msgtavoli _msgtavoli = null;
public myfileprovider _myfileprovider = null;
public portataqta _portataqta = null;
public products _products = null;
public suppliers _suppliers = null;
public stileui _stileui = null;
public httputils2service _httputils2service = null;

/**
 * Reads the first impostazioni row mostly by position: 0 numeroterminale, 1 server, 2 porta, 3
 * nometerminale, 4 versionedb, 5 coperto, 7 pservizio, 8 sommaportata, 9 timeout, 10 righe, 11
 * colonne, 12 tipoordine. impcoperto, stampantebt and aggiornasala are read by name.
 */
public static String  _loadsettings() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The cursor reflects the table as it was before the upgrade steps below, which is why each later
// read is guarded by the version found on entry.
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _database.ExecQuery("SELECT  * From impostazioni "));
// Only the first row is used. The table is expected to hold at least one row for the reads below
// to succeed.
_rs.setPosition(0);
// Numeric settings come back as text and go through Double.parseDouble before the int cast, so
// "1.0" becomes 1; an empty or NULL value throws here.
_terminalnumber = (int)(Double.parseDouble(_rs.GetString2(0)));
_terminalname = _rs.GetString2(3);
_refreshroom = 0;
_serveraddress = _rs.GetString2(1);
_serverport = (int)(Double.parseDouble(_rs.GetString2(2)));
_coverlabel = _rs.GetString2(5);
// NumberFormat with at most two fraction digits rounds first: an impcoperto of 1.456 gives "1.46",
// which becomes 1.46f.
_coverprice = (float)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_rs.GetString("impcoperto")),1,2)));
_dbversion = (int)(Double.parseDouble(_rs.GetString2(4)));
// Same rounding, then the int cast drops the fraction: a pservizio of 12.5 gives 12.
_servicecharge = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_rs.GetString2(7)),1,2)));
// Bring an older schema up to date, every step from its version on
if (_dbversion<=1) { 
_createwaittable();
// Each step stores its target version right away, so a failing later step leaves the file at the
// last finished version. Example: a file stored at 3 runs the v4 to v7 steps and ends at 7, while
// _dbversion stays 3.
_database.ExecNonQuery("UPDATE IMPOSTAZIONI SET VERSIONEDB = 2 ");
 };
if (_dbversion<=2) { 
_upgradetov3();
_database.ExecNonQuery("UPDATE IMPOSTAZIONI SET VERSIONEDB = 3 ");
 };
if (_dbversion<=3) { 
_upgradetov4();
_database.ExecNonQuery("UPDATE IMPOSTAZIONI SET VERSIONEDB = 4 ");
 };
if (_dbversion<=4) { 
_upgradetov5();
_database.ExecNonQuery("UPDATE IMPOSTAZIONI SET VERSIONEDB = 5 ");
 };
if (_dbversion<=5) { 
_upgradetov6();
_database.ExecNonQuery("UPDATE IMPOSTAZIONI SET VERSIONEDB = 6 ");
 };
if (_dbversion<=6) { 
_upgradetov7();
_database.ExecNonQuery("UPDATE IMPOSTAZIONI SET VERSIONEDB = 7 ");
 };
// Defaults for the settings that older schemas lack. The blocks below overwrite them only when the
// entry version has the column and its value is present.
_sumportata = 0;
_ordinamento = 0;
_rows = 10;
_columns = 1;
_connecttimeout = 1000;
try {
// Only files at version 7 or above on entry read aggiornasala; the outer try turns any failure in
// this block into a log line.
if (_dbversion>6) { 
// a missing 'aggiornasala' column is added on the fly
try {
_refreshroom = (int)(Double.parseDouble(_rs.GetString("aggiornasala")));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// If aggiornasala cannot be read, the v7 step runs again and version 7 is rewritten; _refreshroom
// stays 0 for this call.
_upgradetov7();
_database.ExecNonQuery("UPDATE IMPOSTAZIONI SET VERSIONEDB = 7 ");
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
// stampantebt is read by name when the entry version is 6 or more; otherwise _btprinter keeps its
// empty start value.
if (_dbversion>=6) { 
_btprinter = _rs.GetString("stampantebt");
 };
if (_dbversion>2) { 
_sumportata = (int)(Double.parseDouble(_rs.GetString2(8)));
 };
if (_dbversion>3) { 
// _settingtext keeps the raw text of the optional column being checked. The column is parsed only
// when the utils check returns False for that text; the same pattern repeats for columns 10 to 12.
if (mostCurrent._utils._isnullornulltext(processBA,_settingtext = _rs.GetString2(9))==anywheresoftware.b4a.keywords.Common.False) { 
_connecttimeout = (int)(Double.parseDouble(_rs.GetString2(9)));
 };
 };
if (_dbversion>3) { 
if (mostCurrent._utils._isnullornulltext(processBA,_settingtext = _rs.GetString2(10))==anywheresoftware.b4a.keywords.Common.False) { 
_rows = (int)(Double.parseDouble(_rs.GetString2(10)));
 };
 };
if (_dbversion>3) { 
if (mostCurrent._utils._isnullornulltext(processBA,_settingtext = _rs.GetString2(11))==anywheresoftware.b4a.keywords.Common.False) { 
_columns = (int)(Double.parseDouble(_rs.GetString2(11)));
 };
 };
// tipoordine, at position 12, exists from version 5 on, so it is read only when the entry version
// is above 4.
if (_dbversion>4) { 
if (mostCurrent._utils._isnullornulltext(processBA,_settingtext = _rs.GetString2(12))==anywheresoftware.b4a.keywords.Common.False) { 
_ordinamento = (int)(Double.parseDouble(_rs.GetString2(12)));
 };
 };
_rs.Close();
return "";
}
/**
 * Resets the globals declared above to their start values and allocates new SQL,
 * RuntimePermissions and List objects; running it again replaces those objects.
 */
public static String  _process_globals() throws Exception{
_globalstring2 = "";
_globalint1 = 0;
_globalstring3 = "";
_globalstring1 = "";
_refreshroom = 0;
_permissions = new RuntimePermissions();
_externaldir = "";
_appversion = "";
_globalflag1 = false;
_globalint2 = 0;
_btprinter = "";
_globalstring4 = "";
_globalint3 = 0;
_connecttimeout = 0;
_globallong2 = 0L;
_globalstring5 = "";
_sumportata = 0;
_ordinamento = 0;
_dbversion = 0;
_globallong1 = 0L;
_globalflag2 = false;
_globallong3 = 0L;
_globallong4 = 0L;
_globalstring6 = "";
_globalint5 = 0;
_globalflag3 = false;
_globalflag4 = false;
_globalint4 = 0;
_globalint6 = 0;
_globalint7 = 0;
_globalstring7 = "";
_globalint8 = 0;
_globalstring8 = "";
_database = new SQL();
_globalstring9 = "";
_dbfolder = "";
_dbfilename = "";
_globalint9 = 0;
_globalstring11 = "";
_globalstring12 = "";
_globalstring13 = "";
_globalstring14 = "";
_globalint10 = 0;
_globalstring10 = "";
_coverlabel = "";
_coverprice = 0f;
_globalint11 = 0;
_globalflag5 = false;
_globalflag6 = false;
_globalint12 = 0;
_serveraddress = "";
_serverport = 0;
_terminalnumber = 0;
_terminalname = "";
_dbversion = 0;
_servicecharge = 0;
_globalstring15 = "";
_globalint13 = 0;
_globalint14 = 0;
_columns = 0;
_rows = 0;
_globalstring16 = "";
_globallist2 = new List();
_globallist3 = new List();
_globallist4 = new List();
_globallist5 = new List();
_globallist6 = new List();
_globallist7 = new List();
_globallist1 = new List();
_globallist8 = new List();
_globallist9 = new List();
_globalint15 = 0;
_globallong6 = 0L;
_globalstring17 = "";
_globallong7 = 0L;
_globalstring18 = "";
_globallong5 = 0L;
_globalstring19 = "";
_globallong9 = 0L;
_globalstring20 = "";
_globallong10 = 0L;
_globalstring21 = "";
_globallong11 = 0L;
_globalstring22 = "";
_globallong8 = 0L;
_globalstring23 = "";
_globalstring24 = "";
_globalstring25 = "";
_globalstring26 = "";
_globalstring27 = "";
_globalflag7 = false;
_globalstring28 = main.decodeBytes(new byte[]{},779089);
_globalint16 = 0;
_globalint17 = 0;
_globalint18 = 0;
_globalint19 = 0;
_htmlstyle = "";
_settingtext = "";
_sala = "";
_tablename = "";
_statustext = "";
_editmode = "";
_pendingaction = "";
_pendinggroup = "";
_command = "";
_operatore = "";
_variantprefix = "";
_inputtype = "";
_selecteddescr = "";
_clientname = "";
_tablefilter = "";
_ordertime = "";
_tipologiatext = "";
_titlesuffix = "";
_tavolo = 0;
_covers = 0;
_rowcounter = 0;
_codoperatore = 0;
_portatecount = 0;
_inputmode = 0;
_ritardostart = 0;
_rowcount = 0;
_parseindex = 0;
_quantity = 0;
_selectedrow = 0;
_countdownseconds = 30;
_selectedrowid = 0L;
_currentorderid = 0L;
_ordernumber = 0L;
_foundcomandaid = 0L;
_requestpending = false;
_filteractive = false;
_haspendingorders = false;
_isbusy = false;
_skipstartup = false;
_opencopertionstart = false;
_partitosplash = false;
_closeorder = false;
_itemids = new List();
_roomids = new List();
_tableids = new List();
_grouplist = new List();
return "";
}
public static String  _service_create() throws Exception{
// Both directories come from RuntimePermissions.GetSafeDirDefaultExternal; the database folder
// passes the default external dir as its sub-folder argument.
_externaldir = _permissions.GetSafeDirDefaultExternal("");
_dbfolder = _permissions.GetSafeDirDefaultExternal(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal());
_dbfilename = "comande.db";
_globalstring27 = "";
_globalflag7 = anywheresoftware.b4a.keywords.Common.False;
_globalstring28 = "";
_appversion = "SmartFood V 2.35";
// An existing comande.db is opened and read. A missing one is created, since the True flag allows
// creation, then given its schema and demo rows and read the same way.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dbfolder,_dbfilename)) { 
_database.Initialize(_dbfolder,_dbfilename,anywheresoftware.b4a.keywords.Common.True);
_loadsettings();
 }else {
try {
// In the new-file branch, a failure to open is only logged, and schema creation still proceeds.
_database.Initialize(_dbfolder,_dbfilename,anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
_createdatabase();
_loadsettings();
 };
// CSS for generated HTML tables: full width, centred text, header background, 10px cell padding,
// and an .odd class for striped rows.
_htmlstyle = "table {"+
"width: 100%;"+
"border: 1px solid #cef;"+
"text-align: center;"+
"bgcolor='#00FF00';"+
" cellpadding= 10 ; cellspacing = 10 "+
"} "+
"th { font-weight: bold;"+
"	background-color: #acf;"+
"	border-bottom: 1px solid #cef; "+
"}"+
"td,"+
"th {"+
"	padding: 10px 10px; "+
"}"+
".odd {"+
"background-color: #def; "+
"} "+
".odd td {"+
"border-bottom: 1px solid #cef; "+
"}"+
"a { text-decoration:none; color: #000;}";
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
// Returning True leaves each uncaught error to the default handler.
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Does nothing, but it declares a parameter, so handleStart wraps the intent before raising this
// sub.
return "";
}
// Creates the schema of a new database and fills it with demo data
public static String  _createdatabase() throws Exception{
int _i = 0;
String _s = "";
// Builds impostazioni already holding every column up to stampantebt and records version 6. The
// first _loadsettings on a new file therefore runs only _upgradetov7, and then reads stampantebt.
_database.ExecNonQuery("CREATE TABLE impostazioni (numeroterminale INTEGER, server TEXT, porta INTEGER, nometerminale TEXT, versionedb INTEGER, coperto TEXT, impcoperto REAL, pservizio REAL,sommaportata,timeout,righe,colonne,tipoordine,stampantebt)");
// The single settings row: terminal 1, empty server, port 0, name DEMO, cover price 1.00, service
// 10, timeout 4000, 10 rows, 1 column, empty printer.
_database.ExecNonQuery("INSERT INTO impostazioni VALUES (1, '',0,'DEMO',6, 'Coperti',1.00,10,0,4000,10,1,0,'')");
// Same layout that _createwaittable produces for older files.
_database.ExecNonQuery("CREATE TABLE tbl_wait ( var1 TEXT, var2 TEXT,var3 TEXT,var4 TEXT, id INTEGER PRIMARY KEY AUTOINCREMENT)");
_database.ExecNonQuery("CREATE TABLE OPERATORI (codop INTEGER, descrizione TEXT, tipooperatore TEXT, canccom integer, password  TEXT )");
_database.ExecNonQuery("INSERT INTO OPERATORI VALUES (1, 'OPERATORE1','AMMINISTRATORE',1,'123')");
_database.ExecNonQuery("CREATE TABLE articoli (descrizione TEXT, prezzo REAL, plu INTEGER, gruppo TEXT, variante INTEGER, note TEXT, ordine INTEGER,tipotasto INTEGER,peso INTEGER,prezzoh REAL)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('ANTIPASTO DI MARE', 12.00, 1, 'ANTIPASTI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('ANTIPASTO DI MARE X 2', 15.00, 2, 'ANTIPASTI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('ANTIPASTO DI TERRA', 12.00, 3, 'ANTIPASTI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('ANTIPASTI MISTO', 9.00, 4, 'ANTIPASTI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('SPAGHETTI VONGOLE', 10.00, 5, 'PRIMI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('LINGUINE ALLO SCOGLIO', 11.00, 6, 'PRIMI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('GNOCCHI SORRENTINA', 8.00, 7, 'PRIMI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('PENNE ARRABBIATO', 8.00, 8, 'PRIMI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('ORATA AL FORNO 400 G', 40.00, 9, 'SECONDI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('FRITTURA MISTA', 14.00, 10, 'SECONDI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('SCALOPPINE ALLA MILANESE', 13.00, 11, 'SECONDI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('BISTECCA ALLA FIORENTINA 500 G', 45.00, 12, 'SECONDI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('INSALATA MISTA', 6.00, 13, 'CONTORNI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('FUNGHI', 6.00, 14, 'CONTORNI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('PATATINE FRITTE', 6.00, 15, 'CONTORNI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('FRUTTA MISTA', 3.00, 16, 'FRUTTA',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('ANANAS', 3.00, 17, 'FRUTTA',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('BABA', 4.00, 18, 'DOLCI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('CAPRESE', 4.00, 19, 'DOLCI',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('ACQUA NATURALE', 1.50, 20, 'BIBITE',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('COCA LATTINA', 2.00, 21, 'BIBITE',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('VINO ROSSO', 3.00, 22, 'VINO',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('VINO BIANCO', 3.00, 23, 'VINO',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('BIRRA CHIARA 0,50', 7.00, 24, 'BIRRE',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('BIRRA CHIARA 0,30', 5.00, 25, 'BIRRE',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('BIRRA SCURA 0,50', 7.00, 26, 'BIRRE',0,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('BEN COTTA', 0.00, 27, 'SECONDI',1,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('AL SANGUE', 0.00, 28, 'SECONDI',1,'',0,0,0,0)");
_database.ExecNonQuery("INSERT INTO articoli VALUES ('SALE', 0.00, 29, 'SECONDI',1,'',0,0,0,0)");
_database.ExecNonQuery("CREATE TABLE gruppi (gruppo TEXT, id INTEGER PRIMARY KEY AUTOINCREMENT, ordine integer,attivita TEXT,idattivita integer)");
_database.ExecNonQuery("INSERT INTO gruppi VALUES ('ANTIPASTI',1,0,'',0)");
_database.ExecNonQuery("INSERT INTO gruppi VALUES ('PRIMI',2,0,'',0)");
_database.ExecNonQuery("INSERT INTO gruppi VALUES ('SECONDI',3,0,'',0)");
_database.ExecNonQuery("INSERT INTO gruppi VALUES ('CONTORNI',4,0,'',0)");
_database.ExecNonQuery("INSERT INTO gruppi VALUES ('FRUTTA',5,0,'',0)");
_database.ExecNonQuery("INSERT INTO gruppi VALUES ('DOLCI',6,0,'',0)");
_database.ExecNonQuery("INSERT INTO gruppi VALUES ('BIBITE',7,0,'',0)");
_database.ExecNonQuery("INSERT INTO gruppi VALUES ('BIRRE',8,0,'',0)");
_database.ExecNonQuery("INSERT INTO gruppi VALUES ('VINO',9,0,'',0)");
_database.ExecNonQuery("CREATE TABLE attivita ( id INTEGER PRIMARY KEY AUTOINCREMENT, ordine integer,attivita TEXT,idattivita integer)");
_database.ExecNonQuery("CREATE TABLE sale (sala TEXT, id INTEGER PRIMARY KEY AUTOINCREMENT, ordine integer)");
_database.ExecNonQuery("INSERT INTO sale VALUES ('PRINCIPALE',1,0)");
_database.ExecNonQuery("INSERT INTO sale VALUES ('GIARDINO',2,0)");
_database.ExecNonQuery("INSERT INTO sale VALUES ('MARE',3,0)");
// Each table row stores its number, id and ordine, plus its room name, a stato value, 4 seats and
// 'ATTIVO'.
_database.ExecNonQuery("CREATE TABLE tavoli (tavolo INTEGER, id INTEGER PRIMARY KEY AUTOINCREMENT, ordine integer,sala TEXT,stato INTEGER, posti INTEGER,attivo TEXT)");
{
final int step29 = 1;
final int limit29 = 30;
// With a positive step, the loop runs while _i is at most the limit, so 1 to 30 inclusive inserts
// 30 tables in PRINCIPALE with stato 0.
for (_i = 1 ; ((step29 > 0) && (_i <= limit29)) || ((step29 < 0) && (_i >= limit29)); _i = ((int)(0 + _i + step29)) ) {
_s = "INSERT INTO tavoli VALUES ("+BA.NumberToString(_i)+","+BA.NumberToString(_i)+","+BA.NumberToString(_i)+",'PRINCIPALE',0,4,'ATTIVO')";
_database.ExecNonQuery(_s);
 }
};
{
final int step31 = 1;
final int limit31 = 60;
// Tables 31 to 60 go to GIARDINO with stato 1.
for (_i = 31 ; ((step31 > 0) && (_i <= limit31)) || ((step31 < 0) && (_i >= limit31)); _i = ((int)(0 + _i + step31)) ) {
_s = "INSERT INTO tavoli VALUES ("+BA.NumberToString(_i)+","+BA.NumberToString(_i)+","+BA.NumberToString(_i)+",'GIARDINO',1,4,'ATTIVO')";
_database.ExecNonQuery(_s);
 }
};
{
final int step38 = 1;
final int limit38 = 100;
// Tables 70 to 100 go to MARE with stato 2, which makes 31 rows; numbers 61 to 69 are not created.
for (_i = 70 ; ((step38 > 0) && (_i <= limit38)) || ((step38 < 0) && (_i >= limit38)); _i = ((int)(0 + _i + step38)) ) {
_s = "INSERT INTO tavoli VALUES ("+BA.NumberToString(_i)+","+BA.NumberToString(_i)+","+BA.NumberToString(_i)+",'MARE',2,4,'ATTIVO')";
_database.ExecNonQuery(_s);
 }
};
// Order lines: article, quantities, note, variation, amount, date and time, operator, table, sent
// flag, PLU, group and terminal, each with an autoincrement id.
_database.ExecNonQuery("CREATE TABLE comande ( articolo TEXT, qta REAL,qta_old REAL,nota TEXT, variazione TEXT,importo REAL,peso REAL,data TEXT, ora TEXT,operatore TEXT, codoperatore INTEGER, tavolo INTEGER,inviata integer,tipologia "+
" integer,plu  REAL,GRUPPO  TEXT,TERMINALE INTEGER,TERM INTEGER,MENUASCELTA  INTEGER, id INTEGER PRIMARY KEY AUTOINCREMENT)");
_database.ExecNonQuery("CREATE TABLE operatore (id INTEGER PRIMARY KEY AUTOINCREMENT, descrizione TEXT, codice INTEGER,pwd TEXT)");
_database.ExecNonQuery("INSERT INTO operatore VALUES (1,'CAMERIERE 1',1,'123')");
_database.ExecNonQuery("INSERT INTO operatore VALUES (2,'CAMERIERE 2',2,'0000')");
// The sample message texts are stored in the BLOB column named test.
_database.ExecNonQuery("CREATE TABLE msg (id INTEGER PRIMARY KEY AUTOINCREMENT, test BLOB)");
_database.ExecNonQuery("INSERT INTO msg VALUES (1,'IL CLIENTE ROMPE')");
_database.ExecNonQuery("INSERT INTO msg VALUES (2,'VAI CON I SECONDI')");
_database.ExecNonQuery("INSERT INTO msg VALUES (3,'ASPETTA PIZZERIA')");
_database.ExecNonQuery("INSERT INTO msg VALUES (4,'ASPETTA CUCINA')");
return "";
}
/**
 * Used for files at version 1 or below; it has no existence check, so it expects tbl_wait to be
 * absent.
 */
public static String  _createwaittable() throws Exception{
_database.ExecNonQuery("CREATE TABLE tbl_wait ( var1 TEXT, var2 TEXT,var3 TEXT,var4 TEXT, id INTEGER PRIMARY KEY AUTOINCREMENT)");
return "";
}
public static String  _upgradetov3() throws Exception{
// The v3 to v5 steps have no catch, so an error here leaves _loadsettings before the new version
// is stored.
_database.ExecNonQuery("ALTER TABLE 'impostazioni' ADD 'sommaportata' INT ;");
_database.ExecNonQuery("UPDATE IMPOSTAZIONI SET sommaportata = 0 ");
return "";
}
public static String  _upgradetov4() throws Exception{
_database.ExecNonQuery("ALTER TABLE 'impostazioni' ADD 'timeout' INT  ;");
_database.ExecNonQuery("ALTER TABLE 'impostazioni' ADD 'righe' INT ;");
_database.ExecNonQuery("ALTER TABLE 'impostazioni' ADD 'colonne' INT ;");
// These defaults match the ones _loadsettings applies for empty values: timeout 1000, 10 rows, 1
// column.
_database.ExecNonQuery("UPDATE IMPOSTAZIONI SET timeout = 1000,righe=10,colonne=1 ");
return "";
}
public static String  _upgradetov5() throws Exception{
_database.ExecNonQuery("ALTER TABLE 'impostazioni' ADD 'tipoordine' INT ;");
_database.ExecNonQuery("UPDATE IMPOSTAZIONI SET tipoordine = 0 ");
return "";
}
public static String  _upgradetov6() throws Exception{
// The v6 and v7 steps catch and log their errors. If the column already exists, the failing ALTER
// is only logged, and the caller still stores the new version.
try {
_database.ExecNonQuery("ALTER TABLE 'impostazioni' ADD 'stampantebt' TEXT ;");
_database.ExecNonQuery("UPDATE IMPOSTAZIONI SET stampantebt = '' ");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _upgradetov7() throws Exception{
try {
_database.ExecNonQuery("ALTER TABLE 'impostazioni' ADD 'aggiornasala' int ;");
// Existing rows get aggiornasala 1, whereas _loadsettings uses 0 when the column is not read.
_database.ExecNonQuery("UPDATE IMPOSTAZIONI SET aggiornasala = 1 ");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
}
