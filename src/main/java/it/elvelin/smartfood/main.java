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
        new ButtonWrapper();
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
        // -1 is DialogResponse.POSITIVE
        if (result == -1) {
            SQL sql = starter._db;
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
        // 4 is KeyCodes.KEYCODE_BACK
        _activity_keypress(4);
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
        _refreshwifiinfo();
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
        SQL sql = starter._db;
        // The largest stored order id for the table is kept in _lastcomandaid and used to tell
        // whether any order rows exist for it.
        String lastId = _lastcomandaid = sql.ExecQuerySingleResult("SELECT max(id) FROM COMANDE WHERE TAVOLO = "
                + BA.NumberToString(starter._tablenumber));
        if (utils._isnullorempty(mostCurrent.activityBA, lastId)) {
            starter._haspendingorders = false;
        } else {
            starter._haspendingorders = true;
            Common.ToastMessageShow(BA.ObjectToCharSequence("SUL TAVOLO SONO PRESENTI PORTATE NON ANCORA INVIATE"),
                    false);
            _unsentorders = 1;
        }
        if (_unsentorders == 0) {
            // The request is the "COMA" prefix, the table number and Chr(126).
            starter._serverrequest = "COMA" + BA.NumberToString(starter._tablenumber) + BA.ObjectToString(Common.Chr(126));
            // The connection result arrives through events with the "Socket1" prefix, and the 1000
            // ms value is the connect timeout.
            _socket1.Initialize("Socket1");
            _socket1.Connect(processBA, starter._serverhost, starter._serverport, 1000);
            Common.LogImpl("23932187", "AStreams Status Pre-send: " + BA.ObjectToString(_astreams.IsInitialized()), 0);
        } else {
            mostCurrent._lblattesa.setVisible(false);
            mostCurrent._progressbar1.setVisible(false);
            // The label text is reset here so it is ready for the next request, while the label
            // stays hidden.
            mostCurrent._lblattesa.setText(BA.ObjectToCharSequence("Richiesta stato tavolo al server in corso"));
            starter._waitingforserver = false;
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
}
