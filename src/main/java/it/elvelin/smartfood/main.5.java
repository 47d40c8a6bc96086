/*
 * Shows the restaurant's tables as a grid of coloured cards inside a scroll view, built from a SQL
 * query, and counts the tables by state in static counters. Static handlers reach the live screen
 * through mostCurrent. _loadtables resets the counters, reads the cursor and fills the
 * preallocated _pnlrows and _tablelabels arrays from index 1 upward. It then lays the cards out in
 * columns, sizes the scroll panel, stores _tablecount and calls _updatedashboard. Timer ticks
 * refresh the clock or stop the clock timer and call _btnagg_click.
 */
package it.elvelin.smartfood;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.sql.SQL;

public class main extends Activity implements B4AActivity {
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
	 * Live instance that every static method uses to reach views and activityBA.
	 */
	public static main mostCurrent;
	BA activityBA;
	/**
	 * Indexed by slot, which starts at 1, so both arrays need a length of at least the shown row
	 * count plus one; index 0 is never written here.
	 */
	public PanelWrapper[] _pnlrows = null;
	public LabelWrapper[] _tablelabels = null;
	public ScrollViewWrapper _scrollview1 = null;
	public PanelWrapper _pnlimp = null;
	public utils _utilshelper = null;
	public stileui _styleui = null;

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
	public static String _loadtables(SQL _db, String _baseql, String[] _args, int _maxrows, boolean _append)
			throws Exception {
		SQL.CursorWrapper _c = new SQL.CursorWrapper();
		int _gap = Common.DipToCurrent(8);
		CSBuilder _cs = new CSBuilder();
		_freecount = 0;
		_occupiedcount = 0;
		_preccontocount = 0;
		_tosendcount = 0;
		// A non-null _args runs the query with bound parameters through ExecQuery2; null runs
		// _baseql as it is.
		if (_args != null) {
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					_db.ExecQuery2(_baseql, _args));
		} else {
			_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					_db.ExecQuery(_baseql));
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
					_hasordine = utils._hastableorders(mostCurrent.activityBA,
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
				// Fill is the state colour shifted 30% toward _col_scheda, with 12dip corners and
				// a 2dip border in the pure state colour.
				_c1.Initialize2(stileui._shiftcolor(mostCurrent.activityBA, _bgcol, stileui._col_scheda, 0.3F),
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
					LabelWrapper _hg = new LabelWrapper();
					_hg.Initialize(mostCurrent.activityBA, "");
					_cs.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size(16)
							.Append(BA.ObjectToCharSequence(Common.Chr(stileui._ico_hourglass))).PopAll();
					_hg.setText(BA.ObjectToCharSequence(_cs.getObject()));
					_hg.setTextColor(stileui._col_icona_sez);
					_hg.setGravity(Gravity.CENTER);
					mostCurrent._pnlrows[_slot].AddView(_hg.getObject(), _cellw - Common.DipToCurrent(28),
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
}
