package it.elvelin.smartfood;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.sql.SQL;
import java.util.Arrays;

import wifi.MLwifi;

public class main extends Activity implements B4AActivity {
    public static AsyncStreams _astreams;
    public static SocketWrapper _socket1;
    public static Phone.PhoneWakeState _wakestate;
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
    public static main mostCurrent;
    private static boolean processGlobalsRun;
    BA activityBA;
    public PanelWrapper _pnlimp = null;
    public LabelWrapper _label4 = null;
    public ButtonWrapper _btnmenuwifi = null;
    public ButtonWrapper _btnclosemenuimp = null;
    public ButtonWrapper _btnimp = null;
    public ButtonWrapper _btnesciapp = null;
    public ButtonWrapper _btnaggdata = null;
    public ButtonWrapper _btnazzcomande = null;
    public ButtonWrapper _btnlogin = null;
    public PanelWrapper _pnltastimenu = null;
    public ScrollViewWrapper _scvimp = null;
    public ButtonWrapper _btnaggapk = null;
    public stileui _stileui = null;

    // Builds the side menu: sections of buttons stacked top-down, close buttons at the bottom.
    public static String _buildsidemenu() throws Exception {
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
        stileui._styletitlelabel(mostCurrent.activityBA, mostCurrent._label4, stileui._ico_restaurant_menu,
                "SmartFood");
        mostCurrent._label4.SetLayout(0, 0, menuWidth, Common.DipToCurrent(56));
        int top = _addsectionheader("Sala e dati", margin, Common.DipToCurrent(62), buttonWidth);
        top = stileui._layoutmenubutton(mostCurrent.activityBA, mostCurrent._btnaggdata, stileui._ico_sync,
                "AGGIORNA TABELLE", stileui._col_blu, margin, top, buttonWidth, buttonHeight, gap);
        top = stileui._layoutmenubutton(mostCurrent.activityBA, mostCurrent._btnmenuwifi, stileui._ico_wifi,
                "STATO WIFI", stileui._col_azzurro, margin, top, buttonWidth, buttonHeight, gap);
        top = stileui._layoutmenubutton(mostCurrent.activityBA, mostCurrent._btnimp, stileui._ico_settings,
                "IMPOSTAZIONI", stileui._col_testo3, margin, top, buttonWidth, buttonHeight, gap);
        top = _addsectionheader("Operatore", margin, top, buttonWidth);
        top = stileui._layoutmenubutton(mostCurrent.activityBA, mostCurrent._btnlogin, stileui._ico_person,
                "CAMBIA CAMERIERE", stileui._col_verde, margin, top, buttonWidth, buttonHeight, gap);
        top = _addsectionheader("Manutenzione", margin, top, buttonWidth);
        top = stileui._layoutmenubutton(mostCurrent.activityBA, mostCurrent._btnazzcomande, stileui._ico_delete_sweep,
                "AZZERA COMANDE", stileui._col_rosso, margin, top, buttonWidth, buttonHeight, gap);
        top = stileui._layoutmenubutton(mostCurrent.activityBA, mostCurrent._btnaggapk, stileui._ico_download,
                "AGGIORNA APP (tieni premuto)", stileui._col_arancio, margin, top, buttonWidth, buttonHeight, gap);
        // leave room below the last button for the two close buttons
        int contentHeight = (int) Common.Max(Common.PerYToCurrent(100.0F, mostCurrent.activityBA),
                top + (buttonHeight + gap) * 2 + Common.DipToCurrent(16));
        mostCurrent._pnltastimenu.SetLayout(0, 0, menuWidth, contentHeight);
        mostCurrent._scvimp.getPanel().setWidth(menuWidth);
        mostCurrent._scvimp.getPanel().setHeight(contentHeight);
        stileui._stylebutton(mostCurrent.activityBA, mostCurrent._btnesciapp, stileui._ico_power,
                "CHIUDI APPLICAZIONE", stileui._col_rosso, true);
        mostCurrent._btnesciapp.SetLayout(margin, contentHeight - buttonHeight - Common.DipToCurrent(10),
                buttonWidth, buttonHeight);
        stileui._stylebutton(mostCurrent.activityBA, mostCurrent._btnclosemenuimp, stileui._ico_close,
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
    public static String decodeString(byte[] data, int seed) throws Exception {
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
}
