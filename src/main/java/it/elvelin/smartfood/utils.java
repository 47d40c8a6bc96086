/*
 * Static helpers shared by the ordering screens. They read the COMANDE table through the shared
 * connection starter._database, render a query result as an HTML grid of status-coloured cells, and
 * pause the caller while still letting queued events run. The table queries filter on
 * starter._tavolo and starter._coverlabel, so those shared values must be set before
 * calling them. _findcomandaid also leaves its answer in starter._foundcomandaid.
 * _isnullornulltext is the common guard that turns a SQL NULL result, whether a Java null or the
 * text NULL, into a zero or false answer.
 */
package it.elvelin.smartfood;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.sql.SQL;

public class utils {
private static utils mostCurrent = new utils();
/**
 * Module references are never assigned in this file, so they stay null here.
 */
public Common __c = null;
public main _main = null;
public portate _portate = null;
public listaattesa _listaattesa = null;
public portata _portata = null;
public socket _socket = null;
public starter _starter = null;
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
 * Throws on every call, since a code module has no instance object to hand out.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
/**
 * Uses the process-level BA, or the given one when it has none, as the context for StartActivity;
 * always returns an empty string.
 */
public static String  _startsocketactivity(BA _ba) throws Exception{
BA _processba = null;
_processba = _ba.processBA != null ? _ba.processBA : _ba;
Common.StartActivity(_processba,(Object)(socket.getObject()));
return "";
}
/**
 * Runs the query, with _groupcolumnindex as bound parameters when it is non-null, and writes the
 * records as an HTML table. Column 0 is the link text and column 1 is the status code that picks
 * the cell colour. A _limit of zero or less means all rows, while 25 rows with _limit 10 gives 10
 * records.
 */
public static String  _buildtablegridhtml(BA _ba,SQL _sql1,String _query1,String[] _groupcolumnindex,int _limit,boolean _totalwidth) throws Exception{
SQL.CursorWrapper _cur = null;
int _count = 0;
StringBuilderWrapper _sb = null;
int _i = 0;
int _q = 0;
if (_groupcolumnindex!= null) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery2(_query1,_groupcolumnindex));
 }else {
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery(_query1));
 };
if (_limit>0) { 
_count = (int) (Common.Min(_limit,_cur.getRowCount()));}
else {
_count = _cur.getRowCount();};
_sb = new StringBuilderWrapper();
_sb.Initialize();
_sb.Append("<html><body>").Append("\n");
_sb.Append("<style type='text/css'>").Append(starter._htmlstyle).Append("</style>").Append("\n");
_sb.Append("<table><tr>").Append("\n");
_sb.Append("</tr>").Append("\n");
// Each HTML row holds up to four records; the record index also advances inside the cell loop
for (_i = 0; _i <= _count-1; _i++) {
// the row number is the record index over four, so every second row is odd
if ((_i/4)%2==0) { 
_sb.Append("<tr>");
 }else {
_sb.Append("<tr class='odd'>");
 };
// Trace with 6 records: the first row reads positions 0 to 3 and leaves _i at 3, and the outer
// increment moves it to 4. The second row reads positions 4 and 5, and reaching the last record
// sets _q to 4, which ends that row early.
for (_q = 0; _q <= 3; _q++) {
_cur.setPosition(_i);
Common.LogImpl("211075618",_cur.GetString2(((int)1)),0);
Common.LogImpl("211075619",_cur.GetString2(((int)0)),0);
// Cell colour depends on the status code in column 1
if (_cur.GetString2(((int)1)).equals(BA.NumberToString(0))) { 
_sb.Append("<td  bgcolor=#00FF7F; border= 10; >");
 };
if (_cur.GetString2(((int)1)).equals(BA.NumberToString(1))) { 
_sb.Append("<td  bgcolor=#FF0000; border= 10; >");
 };
if (_cur.GetString2(((int)1)).equals(BA.NumberToString(2))) { 
_sb.Append("<td  bgcolor=#FFFF00; border= 10; >");
 };
if (_cur.GetString2(((int)1)).equals(BA.NumberToString(3))) { 
_sb.Append("<td  bgcolor=#E0FFFF; border= 10; >");
 };
if (_cur.GetString2(((int)1)).equals(BA.NumberToString(4))) { 
_sb.Append("<td  bgcolor=#FFA500; border= 10; >");
 };
_sb.Append("<a href='http://").Append(_cur.GetString2(((int)0))).Append(".table");
_sb.Append(".com'>").Append(_cur.GetString2(((int)0))).Append("</a>");
_sb.Append("</td>");
// Ending the cell loop at the last record keeps a short final row from seeking the cursor past its
// last position.
if (_i==_count-1) { 
_q = 4;};
if (_q<3) { 
_i = _i+1;};
 }
_sb.Append("</tr>").Append("\n");
 }
_cur.Close();
_sb.Append("</table></body></html>");
return _sb.ToString();
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sums QTA plus QTA_OLD over the non-variation rows of starter._tavolo, excluding
 * starter._coverlabel. SUM yields NULL when nothing matches, which returns 0; a text result
 * such as 7.0 is parsed as a double and truncated to 7.
 */
public static int _gettablequantity(BA _ba,int _inttavolo) throws Exception{
String _strsql = "";
String _result = "";
_strsql = "SELECT SUM (QTA+QTA_OLD) FROM COMANDE where tavolo = "+BA.NumberToString(starter._tavolo)+" and articolo <> '"+starter._coverlabel+"' and variazione = '0' ";
_result = starter._database.ExecQuerySingleResult(_strsql);
if (!_isnullornulltext(_ba,_result)) { 
return (int)(Double.parseDouble(_result));
 };
return 0;
}
/**
 * Returns 1 when the table has at least one COMANDE row and 0 otherwise, since max(id) is NULL
 * only for a table with no rows.
 */
public static int _tablehascomande(BA _ba,int _tavolo) throws Exception{
String _strsql = "";
_strsql = "SELECT max(id) FROM COMANDE where tavolo = "+BA.NumberToString(_tavolo)+" ";
return !_isnullornulltext(_ba,starter._database.ExecQuerySingleResult(_strsql)) ? 1 : 0;
}
/**
 * Scans the current table's rows with QTA_old = 0, ordered by TIPOLOGIA then id, and keeps the
 * result in starter._foundcomandaid, which is reset to 0 first. A later match overwrites an
 * earlier one, so the last matching id in that order wins; 0 means no match.
 */
public static long  _findcomandaid(BA _ba,int _tavolo,String _articolo,long _plu,int _tipologia,String _variazione) throws Exception{
SQL.CursorWrapper _cur = null;
String _query = "";
long _rowcount = 0L;
int _i = 0;
_query = "SELECT articolo, plu,tipologia,id,gruppo,variazione  FROM comande "+" WHERE tavolo = "+BA.NumberToString(starter._tavolo)+" and articolo <> '"+starter._coverlabel+"' and QTA_old = 0 order by TIPOLOGIA,id";
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._database.ExecQuery(_query));
_rowcount = _cur.getRowCount();
starter._foundcomandaid = 0L;
for (_i = 0; _i <= (int) (_rowcount-1L); _i++) {
_cur.setPosition(_i);
// A variation row following a match resets the found id
if (starter._foundcomandaid!=0L && _cur.GetString2(((int)5)).equals("1")) { 
starter._foundcomandaid = 0L;
 }else if(_cur.GetString("articolo").equals(_articolo.replace("''","'"))) { 
// PLU and tipologia are compared as text, so a match needs the stored values to read exactly as
// BA.NumberToString formats the arguments.
if (_cur.GetString("plu").equals(BA.NumberToString(_plu)) && _cur.GetString("tipologia").equals(BA.NumberToString(_tipologia))) { 
starter._foundcomandaid = (long)(Double.parseDouble(_cur.GetString("id")));
 };
 };
 }
_cur.Close();
return starter._foundcomandaid;
}
public static boolean  _isnull(BA _ba,Object _object) throws Exception{
return _object== null;
}
/**
 * Treats both a Java null and the text NULL, in any case and with surrounding spaces, as null; an
 * empty string returns false.
 */
public static boolean  _isnullornulltext(BA _ba,String _ss) throws Exception{
if ((_ss== null)) { 
return true;};
if (_ss.trim().toUpperCase().equals("NULL")) { 
return true;};
return false;
}
/**
 * Busy-waits until the requested milliseconds have passed, calling DoEvents on each pass so queued
 * UI messages keep being handled; zero or negative returns at once.
 */
public static String  _waitmillis(BA _ba,int _milliseconds) throws Exception{
long _start = 0L;
_start = (long) (DateTime.getNow());
while (DateTime.getNow()<_start+_milliseconds) {
Common.DoEvents();
 }
;
return "";
}
/**
 * Caps the wait at 1000 ms, so a request of 5000 waits about one second; because of the <= test,
 * even 0 loops until the clock moves past the start.
 */
public static String  _waitmilliscapped(BA _ba,long _milliseconds) throws Exception{
long _start = 0L;
if (_milliseconds>1000) { 
_milliseconds = 1000L;};
_start = (long) (DateTime.getNow());
while (DateTime.getNow()<=_start+_milliseconds) {
Common.DoEvents();
 }
;
return "";
}
}
