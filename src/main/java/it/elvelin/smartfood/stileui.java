/*
 * Central styling helpers for the app's Android views. _process_globals fills static fields with a
 * palette of ARGB colors and Material Icons code points, and the static style methods read those
 * fields to build StateListDrawable backgrounds, CSBuilder rich text (an icon glyph plus a
 * caption) and fixed layouts for buttons, labels, edit texts, toggles, spinners, list views and
 * dialog panels. _process_globals must run before any style method, because each method reads the
 * shared fields when it is called. Most methods return at once when the given view wrapper is not
 * initialized, so callers can pass optional views. Higher-level methods build on lower ones:
 * placeactionbutton calls styleactionbutton, and layoutquantityrow calls styleiconbutton and
 * styleedittext and then overrides some of their settings.
 */
package it.elvelin.smartfood;

public class stileui {
private static stileui mostCurrent = new stileui();
/**
 * Palette fields hold ARGB color ints that only _process_globals assigns, and they stay 0 until it
 * runs. The style methods copy these values into new drawables at call time. Changing a value
 * therefore affects only views styled after the change, and views styled earlier keep their old
 * colors.
 */
public static int _col_sfondo = 0;
public static int _col_barra = 0;
public static int _col_scheda = 0;
public static int _col_scheda2 = 0;
public static int _col_bordo = 0;
public static int _col_bordo_sel = 0;
public static int _col_sezione = 0;
public static int _col_icona_sez = 0;
public static int _col_testo2 = 0;
public static int _col_testo3 = 0;
public static int _col_verde = 0;
public static int _col_rosso = 0;
public static int _col_blu = 0;
public static int _col_arancio = 0;
public static int _col_neutro = 0;
public static int _col_grigio = 0;
public static int _col_azzurro = 0;
public static int _col_disab = 0;
public static int _col_campo_bordo = 0;
public static int _col_toggle_no = 0;
public static int _col_spinner_bordo = 0;
/**
 * Icon fields hold code points set in _process_globals. Every method here turns them into text
 * with Chr and draws them with the Material Icons typeface, so each value has to be a glyph of
 * that font or the button or label shows a missing-glyph box.
 */
public static int _ico_menu = 0;
public static int _ico_refresh = 0;
public static int _ico_sync = 0;
public static int _ico_settings = 0;
public static int _ico_wifi = 0;
public static int _ico_delete_sweep = 0;
public static int _ico_person = 0;
public static int _ico_person_add = 0;
public static int _ico_people = 0;
public static int _ico_close = 0;
public static int _ico_exit = 0;
public static int _ico_power = 0;
public static int _ico_check = 0;
public static int _ico_save = 0;
public static int _ico_add = 0;
public static int _ico_remove = 0;
public static int _ico_delete = 0;
public static int _ico_send = 0;
public static int _ico_print = 0;
public static int _ico_search = 0;
public static int _ico_cart = 0;
public static int _ico_receipt = 0;
public static int _ico_tune = 0;
public static int _ico_restaurant = 0;
public static int _ico_restaurant_menu = 0;
public static int _ico_message = 0;
public static int _ico_hourglass = 0;
public static int _ico_play = 0;
public static int _ico_key = 0;
public static int _ico_list = 0;
public static int _ico_info = 0;
public static int _ico_dns = 0;
public static int _ico_edit = 0;
public static int _ico_pie = 0;
public static int _ico_swap = 0;
public static int _ico_download = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public portate _portate = null;
public listaattesa _listaattesa = null;
public utils _utils = null;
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
public httputils2service _httputils2service = null;
/**
 * Always throws. The module is used through its static fields and methods, never as an object
 * instance.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Assigns every palette and icon field. Call it once before any style method; otherwise the
 * methods read 0, which is a fully transparent color and code point 0 as the glyph. Calling it
 * again resets any value changed at runtime.
 */
public static String  _process_globals() throws Exception{
// Each color literal has 0xff in its top byte, which is the alpha channel in Android's ARGB ints,
// so every palette color is fully opaque.
_col_sfondo = 0xff1e1e1e;
_col_barra = 0xff2d2d2d;
_col_scheda = 0xff2a2a2a;
_col_scheda2 = 0xff282828;
_col_bordo = 0xff424242;
_col_bordo_sel = 0xff5a5a5a;
_col_sezione = 0xff37474f;
_col_icona_sez = 0xffffa726;
_col_testo2 = 0xffcfd8dc;
_col_testo3 = 0xffb0bec5;
_col_verde = 0xff2ea043;
_col_rosso = 0xffc62828;
_col_blu = 0xff1976d2;
_col_arancio = 0xfff57c00;
_col_neutro = 0xff455a64;
_col_grigio = 0xff616161;
_col_azzurro = 0xff039be5;
_col_disab = 0xff3c3c3c;
_col_campo_bordo = 0xff90a4ae;
_col_toggle_no = 0xff545454;
_col_spinner_bordo = 0xff607d8b;
// Material Icons code points
_ico_menu = 0xe5d2;
_ico_refresh = 0xe5d5;
_ico_sync = 0xe627;
_ico_settings = 0xe8b8;
_ico_wifi = 0xe63e;
_ico_delete_sweep = 0xe16c;
_ico_person = 0xe7fd;
_ico_person_add = 0xe7fe;
_ico_people = 0xe7fb;
_ico_close = 0xe5cd;
_ico_exit = 0xe879;
_ico_power = 0xe8ac;
_ico_check = 0xe5ca;
_ico_save = 0xe161;
_ico_add = 0xe145;
_ico_remove = 0xe15b;
_ico_delete = 0xe872;
_ico_send = 0xe163;
_ico_print = 0xe8ad;
_ico_search = 0xe8b6;
_ico_cart = 0xe8cc;
_ico_receipt = 0xe8b0;
_ico_tune = 0xe429;
_ico_restaurant = 0xe56c;
_ico_restaurant_menu = 0xe561;
_ico_message = 0xe0c9;
_ico_hourglass = 0xe88b;
_ico_play = 0xe037;
_ico_key = 0xe0da;
_ico_list = 0xe896;
_ico_info = 0xe88e;
_ico_dns = 0xe875;
_ico_edit = 0xe3c9;
_ico_pie = 0xe6c4;
_ico_swap = 0xe8d4;
_ico_download = 0xe2c4;
return "";
}
// Blends two colors: ratio is the weight of the first color, (1 - ratio) the weight of the second.
public static int  _blendcolors(anywheresoftware.b4a.BA _ba,int _color1,int _color2,float _ratio) throws Exception{
int _r1 = 0;
int _g1 = 0;
int _b1 = 0;
int _r2 = 0;
int _g2 = 0;
int _b2 = 0;
float _inverse = 0f;
// ShiftRight keeps the sign bit of negative ARGB ints, and opaque colors are negative. Masking
// with 255 after each shift isolates one 8-bit channel and drops the alpha byte.
_r1 = anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_color1,16),255);
_g1 = anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_color1,8),255);
_b1 = anywheresoftware.b4a.keywords.Common.Bit.And(_color1,255);
_r2 = anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_color2,16),255);
_g2 = anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_color2,8),255);
_b2 = anywheresoftware.b4a.keywords.Common.Bit.And(_color2,255);
// Worked example with ratio 0.25, r1 = 200 and r2 = 40: the red channel is 200*0.25 + 40*0.75 = 50
// + 30 = 80, so it lies a quarter of the way from color2 toward color1. Keep ratio within 0..1 so
// each mixed channel stays in 0..255.
_inverse = 1.0f-_ratio;
// The (int) casts truncate each channel toward zero, so 80.9 becomes 80. Colors.RGB builds an
// opaque color, so the alpha of both inputs is lost.
return anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (_r1*_ratio+_r2*_inverse),(int) (_g1*_ratio+_g2*_inverse),(int) (_b1*_ratio+_b2*_inverse));
}
// Adds 40 to each RGB channel, capped at 255.
public static int  _lightencolor(anywheresoftware.b4a.BA _ba,int _c) throws Exception{
int _r = 0;
int _g = 0;
int _b = 0;
_r = (int) (anywheresoftware.b4a.keywords.Common.Min(255,anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_c,16),0xff)+40));
_g = (int) (anywheresoftware.b4a.keywords.Common.Min(255,anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_c,8),0xff)+40));
_b = (int) (anywheresoftware.b4a.keywords.Common.Min(255,anywheresoftware.b4a.keywords.Common.Bit.And(_c,255)+40));
return anywheresoftware.b4a.keywords.Common.Colors.RGB(_r,_g,_b);
}
/**
 * Gives a button a filled rounded background with disabled, pressed and normal states, then sets
 * the button text to a Material Icons glyph, with an optional bold caption beneath it. _testo must
 * not be null, because the empty-text check calls equals on it.
 */
public static String  _styleiconbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,int _codice,String _testo,int _colore) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdSfondo = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdSfondoPremuto = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdSfondoDisab = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
anywheresoftware.b4a.objects.CSBuilder _c = null;
// An uninitialized button is left untouched, which lets callers such as layoutquantityrow style a
// button before checking it.
if (_btn.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_cdSfondo = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Normal state: fill with the caller's color, 8dip corner radius, stroke width 0, so no border is
// drawn.
_cdSfondo.Initialize2(_colore,anywheresoftware.b4a.keywords.Common.DipToCurrent(8),0,anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cdSfondoPremuto = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Pressed state: the fill is lightened by lightencolor (+40 per channel, capped at 255) and gets a
// 2dip white border, so a press stays visible on any base color.
_cdSfondoPremuto.Initialize2(_lightencolor(_ba,_colore),anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.Colors.White);
_cdSfondoDisab = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Disabled state uses the shared _col_disab fill whatever the caller's color is, so all disabled
// icon buttons look alike.
_cdSfondoDisab.Initialize2(stileui._col_disab,anywheresoftware.b4a.keywords.Common.DipToCurrent(8),0,anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// StateListDrawable uses the first state that matches. The not-enabled state (the negative
// attribute) therefore comes first, so a disabled button that is pressed still shows the disabled
// fill. The catch-all has to be added last, or it would hide the other states.
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_insetdrawable(_ba,_cdSfondoDisab.getObject())));
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_insetdrawable(_ba,_cdSfondoPremuto.getObject())));
// Each state drawable is wrapped by insetdrawable, so the painted shape sits 2dip inside the
// button bounds on every side.
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_insetdrawable(_ba,_cdSfondo.getObject())));
_btn.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_c = new anywheresoftware.b4a.objects.CSBuilder();
// Empty caption: only the glyph is shown, at size 30. With a caption the glyph shrinks to 24 and
// the caption follows on a new line in bold size 12, so both fit the same button height.
if ((_testo).equals("")) { 
_c.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size(30).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(_codice))).PopAll();
 }else {
_c.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size(24).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(_codice))).PopAll();
// PopAll after the glyph closes the icon typeface and size spans. That is why the CRLF and the
// caption start unstyled and can take their own typeface and size.
_c.Append(anywheresoftware.b4a.keywords.Common.CRLF).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Size(12).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_testo)).PopAll();
 };
_btn.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_c.getObject()));
// The white text color applies to both the glyph and the caption, because neither span sets its
// own color.
_btn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Zero padding gives the centered glyph the full button area. Methods that call this one and want
// margins set their own padding afterwards.
_btn.setPadding(new int[]{0,0,0,0});
return "";
}
// Wraps a drawable in an InsetDrawable with a 2dip inset.
public static Object  _insetdrawable(anywheresoftware.b4a.BA _ba,Object _d) throws Exception{
anywheresoftware.b4j.object.JavaObject _id = null;
_id = new anywheresoftware.b4j.object.JavaObject();
// This InsetDrawable constructor applies the single inset value to all four sides. DipToCurrent
// converts 2dip to pixels for the current screen density.
_id.InitializeNewInstance("android.graphics.drawable.InsetDrawable",new Object[]{_d,(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent(2))});
return _id.getObject();
}
// Lays out the visible views of the list side by side in equal-width cells.
public static String  _distributehorizontally(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _items,int _x,int _y,int _totalw,int _h) throws Exception{
anywheresoftware.b4a.objects.collections.List _visible = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw = null;
int _n = 0;
int _cellw = 0;
int _i = 0;
// Visible views are first collected into a separate list. Hidden or uninitialized entries then get
// no cell, and the remaining views close up without gaps.
_visible = new anywheresoftware.b4a.objects.collections.List();
_visible.Initialize();
// One wrapper is reused by pointing it at each item with setObject, which avoids creating a
// wrapper per view. Every item in _items must be a View, or the cast throws ClassCastException.
_cvw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList itemList = _items;
final int itemCount = itemList.getSize()
;int index = 0;
;
for (; index < itemCount;index++){
_cvw.setObject((android.view.View)(itemList.Get(index)));
// IsInitialized is checked before getVisible, so an entry with no underlying view is skipped
// rather than queried.
if (_cvw.IsInitialized() && _cvw.getVisible()) { 
_visible.Add(_cvw.getObject());};
 }
};
_n = _visible.getSize();
// No visible views means nothing is laid out, and the division below never runs with zero.
if (_n==0) {return "";};
// Width is split evenly and truncated. Example: totalw 1000 with 3 visible views gives cellw 333,
// so cells start at x, x+333 and x+666, and the last 1 pixel on the right stays empty.
_cellw = (int) (_totalw/(double)_n);
_i = 0;
_cvw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step = 1;
final int limit = (int) (_n-1);
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_cvw.setObject((android.view.View)(_visible.Get(_i)));
// Every view gets the same y and height _h, so the row is as tall as the caller specifies and
// views are stretched to the cell size.
_cvw.SetLayout((int) (_x+_i*_cellw),_y,_cellw,_h);
 }
};
return "";
}
/**
 * Lays out a minus button, a quantity field and a plus button in one row of width totalw, with
 * square-ish side buttons and the field filling the gap between them. Each of the three views is
 * positioned only if it is initialized.
 */
public static String  _layoutquantityrow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btnminus,anywheresoftware.b4a.objects.EditTextWrapper _etqty,anywheresoftware.b4a.objects.ButtonWrapper _btnplus,int _x,int _y,int _totalw,int _h) throws Exception{
int _lato = 0;
int _gap = 0;
int _newx = 0;
// Side button width is the smaller of 110dip and a third of the row. Example at density 2 with
// totalw 600: 110dip is 220 pixels and 600/3 is 200, so lato is 200.
_lato = (int) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.DipToCurrent(110),_totalw/(double)3));
// Styling happens before the IsInitialized checks below. This is harmless because styleiconbutton
// itself returns early for uninitialized buttons.
_styleiconbutton(_ba,_btnminus,_ico_remove,"",_col_rosso);
_styleiconbutton(_ba,_btnplus,_ico_add,"",_col_verde);
if (_btnminus.IsInitialized()) { 
_btnminus.SetLayout(_x,_y,_lato,_h);};
if (_btnplus.IsInitialized()) { 
// The plus button is right-aligned. With x 0, totalw 600 and lato 200 it starts at 400 and ends
// exactly at the row's right edge.
_btnplus.SetLayout((int) (_x+_totalw-_lato),_y,_lato,_h);};
if (_etqty.IsInitialized()) { 
// styleedittext sets left gravity and 12dip side padding. The gravity and padding lines that
// follow must stay after this call so the centered, unpadded quantity takes effect.
_styleedittext(_ba,_etqty,30);
_etqty.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_etqty.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_etqty.setPadding(new int[]{0,0,0,0});
_gap = anywheresoftware.b4a.keywords.Common.DipToCurrent(8);
_newx = (int) (_x+_lato+_gap);
// The field starts 8dip after the minus button and is 16dip narrower than the middle space, which
// leaves an 8dip gap on each side. Example at density 2: width 600 - 400 - 32 = 168. The height is
// h minus 4dip and y is raised by 2dip, so the field is vertically centered against the buttons.
_etqty.SetLayout(_newx,(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent(2)),(int) (_totalw-_lato*2-anywheresoftware.b4a.keywords.Common.DipToCurrent(16)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent(4)));
 };
return "";
}
// Styles an outlined action button and, if visible, places it; returns the y for the next control.
public static int  _placeactionbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,int _codice,String _testo,int _colore,int _x,int _y,int _w,int _h,int _gap) throws Exception{
if (_btn.IsInitialized()) { 
// Always styled as outlined (pieno False), so buttons placed this way get the dark fill with a
// colored border, and the icon takes the caller's color.
_styleactionbutton(_ba,_btn,_codice,_testo,_colore,anywheresoftware.b4a.keywords.Common.False);
if (_btn.getVisible()) { 
_btn.SetLayout(_x,_y,_w,_h);
// Lets callers stack buttons by feeding the result into the next call. Example: y 100, h 50, gap
// 10 returns 160.
return (int) (_y+_h+_gap);
 };
 };
// An uninitialized or hidden button returns y unchanged, so it takes no vertical space and the
// next control moves up into its place.
return _y;
}
/**
 * Styles a label as the header bar through styleheaderlabel and pins it to the top-left corner,
 * full width and 56dip tall. setVisible makes it visible even if it was hidden before.
 */
public static String  _placeheaderbar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,int _codice,String _titolo,int _barraw) throws Exception{
if (_lbl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_styleheaderlabel(_ba,_lbl,_codice,_titolo);
// Position is always (0,0), relative to the label's parent, so the header only sits at the screen
// top when the parent does.
_lbl.SetLayout(0,0,_barraw,anywheresoftware.b4a.keywords.Common.DipToCurrent(56));
_lbl.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Gives any view a rounded background with a normal and a pressed state. Unlike the button styles
 * it has no disabled state and no inset, and the radius and stroke values are used as given,
 * without dip conversion.
 */
public static String  _setrippleroundrect(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _bgcolor,int _radius,int _strokew,int _strokec) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdpremuto = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
if (_v.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The normal state uses the caller's border width and color. Pass 0 for strokew to draw no border.
_cd.Initialize2(_bgcolor,_radius,_strokew,_strokec);
_cdpremuto = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Pressed state: lightened fill plus a fixed 2dip white border, whatever stroke the caller chose
// for the normal state.
_cdpremuto.Initialize2(_lightencolor(_ba,_bgcolor),_radius,anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.Colors.White);
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// Pressed must be added before the catch-all, because the first matching state wins.
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cdpremuto.getObject()));
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_cd.getObject()));
_v.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
return "";
}
/**
 * Sets a single, stateless rounded background with a 1dip border in _col_bordo. _radius is taken
 * as pixels, so callers convert dip themselves.
 */
public static String  _setborderedbackground(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _bgcolor,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
if (_v.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_bgcolor,_radius,anywheresoftware.b4a.keywords.Common.DipToCurrent(1),stileui._col_bordo);
_v.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * The only style method without an IsInitialized guard, so _act must be a live activity.
 */
public static String  _styleactivitybackground(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
_act.setColor(stileui._col_sfondo);
return "";
}
/**
 * _allineamento supplies the horizontal gravity (for example LEFT or RIGHT). It is OR-ed with
 * CENTER_VERTICAL, so text is always vertically centered and only the horizontal alignment varies.
 */
public static String  _styletextlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,int _allineamento) throws Exception{
if (_lbl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_lbl.setColor(stileui._col_barra);
_lbl.setTextColor(stileui._col_testo3);
_lbl.setTextSize(12.0F);
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(_allineamento,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// 10dip padding on the left and right only, so text never touches the label edges and the label
// height is untouched.
_lbl.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(10),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(10),0});
return "";
}
/**
 * Gives an edit text a white rounded field with a 1dip _col_campo_bordo border, black text and
 * gray hints. _tsize is applied as the text size, so callers choose the font scale;
 * layoutquantityrow passes 30.
 */
public static String  _styleedittext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _et,int _tsize) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
if (_et.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The field background is hard-coded white rather than taken from the palette, so black text stays
// readable against the dark palette colors elsewhere.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),stileui._col_campo_bordo);
_et.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_et.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_et.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_et.setTextSize((float) (_tsize));
_et.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(12),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(12),0});
_et.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
return "";
}
/**
 * Styles one button of a choice group. The selected look is built into the drawable, so the method
 * has to be called again for each button whenever the selection changes.
 */
public static String  _styleoptionbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,String _testo,boolean _selezionato) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdSfondo = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdSfondoPremuto = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
if (_btn.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_cdSfondo = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Selected: solid _col_arancio fill with no border. Unselected: _col_scheda fill with a 1dip
// _col_bordo_sel border.
if (_selezionato) { 
_cdSfondo.Initialize2(stileui._col_arancio,anywheresoftware.b4a.keywords.Common.DipToCurrent(8),0,anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 }else {
_cdSfondo.Initialize2(stileui._col_scheda,anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),stileui._col_bordo_sel);
 };
_cdSfondoPremuto = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The pressed look is always the lightened _col_arancio, so pressing an unselected option previews
// the selected color.
_cdSfondoPremuto.Initialize2(_lightencolor(_ba,stileui._col_arancio),anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.Colors.White);
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// Both states are inset by 2dip, so adjacent option buttons show a small gap between their
// backgrounds.
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_insetdrawable(_ba,_cdSfondoPremuto.getObject())));
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_insetdrawable(_ba,_cdSfondo.getObject())));
_btn.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_btn.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_testo));
_btn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btn.setTextSize(15.0F);
_btn.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btn.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(10),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(10),0});
// Single line keeps long captions from wrapping inside the fixed button height.
_btn.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Styles a label as a card: _col_scheda2 fill with 12dip corners and a 1dip _col_bordo border,
 * centered white bold text at size 16, and 12dip side padding.
 */
public static String  _stylecardlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
if (_lbl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(stileui._col_scheda2,anywheresoftware.b4a.keywords.Common.DipToCurrent(12),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),stileui._col_bordo);
_lbl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setTextSize(16.0F);
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(12),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(12),0});
return "";
}
/**
 * Styles a small caption placed above another control: transparent background, _col_testo3 bold
 * text at 13, anchored to the bottom-left.
 */
public static String  _stylecaptionlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
if (_lbl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl.setTextColor(stileui._col_testo3);
_lbl.setTextSize(13.0F);
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Bottom gravity plus a 2dip bottom padding keep the caption close to the control under it
// whatever height the label has.
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
_lbl.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(2),0,0,anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});
return "";
}
/**
 * Plain section-header styling: _col_sezione fill with white bold text at 14, left-aligned and
 * vertically centered, and a 12dip left indent. stylesectiontitle builds on it.
 */
public static String  _stylesectionlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
if (_lbl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_lbl.setColor(stileui._col_sezione);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setTextSize(14.0F);
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(12),0,0,0});
return "";
}
/**
 * Applies stylesectionlabel, then replaces the text with a colored icon glyph followed by the
 * title.
 */
public static String  _stylesectiontitle(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,int _codiceicona,String _titolo) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _c = null;
if (_lbl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
// Called first so the background, gravity and padding are set. The rich text below only changes
// the content, and its size spans override the label's text size of 14.
_stylesectionlabel(_ba,_lbl);
_c = new anywheresoftware.b4a.objects.CSBuilder();
// Only the glyph gets _col_icona_sez. PopAll ends that color span, so the title falls back to the
// label's white text color.
_c.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size(20).Color(stileui._col_icona_sez).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(_codiceicona))).PopAll();
// The two plain spaces come after PopAll, so they use the label's default font and space the icon
// from the title.
_c.Append(anywheresoftware.b4a.BA.ObjectToCharSequence("  ")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Size(14).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_titolo)).PopAll();
_lbl.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_c.getObject()));
return "";
}
/**
 * Styles a header label: a 24-size glyph, three spaces and a bold 19-size title, in white on
 * _col_barra, left-aligned with a 16dip indent. placeheaderbar calls it and then sets the size and
 * position.
 */
public static String  _styleheaderlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,int _codiceicona,String _titolo) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _c = null;
if (_lbl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_c = new anywheresoftware.b4a.objects.CSBuilder();
// _codiceicona is drawn with Chr, so it should be one of the icon fields above.
_c.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size(24).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(_codiceicona))).PopAll();
_c.Append(anywheresoftware.b4a.BA.ObjectToCharSequence("   ")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Size(19).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_titolo)).PopAll();
_lbl.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_c.getObject()));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(16),0,0,0});
_lbl.setColor(stileui._col_barra);
return "";
}
/**
 * Centers a rounded dialog panel of fixed height 96dip inside a parent of the given size and, if
 * the title label is initialized, styles and places it within the panel.
 */
public static String  _styledialogpanel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,anywheresoftware.b4a.objects.LabelWrapper _lbltitolo,int _parentw,int _parenth) throws Exception{
int _w = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
if (_pnl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
// Panel width is the parent width minus 16dip on each side, capped at 480dip. Example at density 3
// with parentw 1080: 1080 - 96 = 984 against a cap of 1440, so w is 984.
_w = (int) (anywheresoftware.b4a.keywords.Common.Min(_parentw-anywheresoftware.b4a.keywords.Common.DipToCurrent(32),anywheresoftware.b4a.keywords.Common.DipToCurrent(480)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(stileui._col_scheda2,anywheresoftware.b4a.keywords.Common.DipToCurrent(12),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),stileui._col_bordo);
_pnl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// Centered by halving the leftover space. Continuing the example, x = (1080 - 984) / 2 = 48, and y
// = (parenth - 288) / 2 because 96dip is 288 pixels at density 3.
_pnl.SetLayout((int) ((_parentw-_w)/(double)2),(int) ((_parenth-anywheresoftware.b4a.keywords.Common.DipToCurrent(96))/(double)2),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent(96));
if (_lbltitolo.IsInitialized()) { 
_lbltitolo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbltitolo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbltitolo.setTextSize(16.0F);
_lbltitolo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbltitolo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The title starts 80dip from the panel's left edge and 8dip from the top. Its width w - 92dip
// leaves a 12dip right margin, and its 80dip height ends 8dip above the panel's bottom.
_lbltitolo.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(80),anywheresoftware.b4a.keywords.Common.DipToCurrent(8),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent(92)),anywheresoftware.b4a.keywords.Common.DipToCurrent(80));
 };
return "";
}
/**
 * Uses styleiconbutton for the background, text color, gravity and padding, then replaces its
 * two-line text with one line: a 22-size glyph and, if given, two spaces and a bold 15-size
 * caption.
 */
public static String  _styleiconbuttonwithlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,int _codice,String _testo,int _colore) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _c = null;
if (_btn.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
// This call has to come before setText below, because styleiconbutton sets its own text, which
// this method then overwrites.
_styleiconbutton(_ba,_btn,_codice,_testo,_colore);
_c = new anywheresoftware.b4a.objects.CSBuilder();
_c.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size(22).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(_codice))).PopAll();
// With an empty caption only the glyph remains. A null _testo would throw NullPointerException
// here or earlier in styleiconbutton.
if ((_testo).equals("") == false) { 
_c.Append(anywheresoftware.b4a.BA.ObjectToCharSequence("  ")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Size(15).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_testo)).PopAll();};
_btn.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_c.getObject()));
return "";
}
/**
 * Styles a wide action button with an icon and a caption on one line. _pieno selects a filled
 * style (solid _colore, centered content) or an outlined style (dark fill with a 2dip _colore
 * border, left-aligned content).
 */
public static String  _styleactionbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,int _codice,String _testo,int _colore,boolean _pieno) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdSfondo = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdSfondoPremuto = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdSfondoDisab = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
anywheresoftware.b4a.objects.CSBuilder _c = null;
if (_btn.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_cdSfondo = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Both variants use a 10dip radius. In the outlined variant, Colors.RGB(48,48,48) is a fixed fill
// that does not come from the palette.
if (_pieno) { 
_cdSfondo.Initialize2(_colore,anywheresoftware.b4a.keywords.Common.DipToCurrent(10),0,anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 }else {
_cdSfondo.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB(48,48,48),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),_colore);
 };
_cdSfondoPremuto = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Pressed state for both variants: lightened _colore with a 2dip white border, so an outlined
// button turns solid while pressed.
_cdSfondoPremuto.Initialize2(_lightencolor(_ba,_colore),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.Colors.White);
_cdSfondoDisab = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdSfondoDisab.Initialize2(stileui._col_disab,anywheresoftware.b4a.keywords.Common.DipToCurrent(10),0,anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// As in styleiconbutton, disabled is listed first so it wins over pressed. These states are not
// wrapped by insetdrawable, so the shape fills the whole button.
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_cdSfondoDisab.getObject()));
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cdSfondoPremuto.getObject()));
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_cdSfondo.getObject()));
_btn.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_c = new anywheresoftware.b4a.objects.CSBuilder();
if (_pieno) { 
_c.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size(26).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(_codice))).PopAll();
 }else {
// In the outlined variant only the glyph takes _colore, matching the border. The filled variant
// leaves the glyph white from setTextColor, because _colore is already the background.
_c.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size(26).Color(_colore).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(_codice))).PopAll();
 };
// The three spaces and the caption are always appended. With an empty _testo the button still
// holds trailing spaces, which shift a left-aligned icon by nothing but slightly offset a centered
// one.
_c.Append(anywheresoftware.b4a.BA.ObjectToCharSequence("   ")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Size(15).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_testo)).PopAll();
_btn.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_c.getObject()));
_btn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Filled buttons center their content with no padding. Outlined buttons align left with 18dip
// before the icon and 8dip after the text.
if (_pieno) { 
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btn.setPadding(new int[]{0,0,0,0});
 }else {
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_btn.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(18),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(8),0});
 };
return "";
}
/**
 * Gives a toggle button a pill-shaped background (18dip radius) that switches between _col_verde
 * when checked and _col_toggle_no otherwise, with fixed captions "SI" and "NO" in white bold 15.
 */
public static String  _styletogglebutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tg) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdOn = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdOff = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
if (_tg.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_cdOn = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdOn.Initialize2(stileui._col_verde,anywheresoftware.b4a.keywords.Common.DipToCurrent(18),0,anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cdOff = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdOff.Initialize2(stileui._col_toggle_no,anywheresoftware.b4a.keywords.Common.DipToCurrent(18),0,anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// AddState2 takes a state array. The checked state must come before the catch-all, or the
// unchecked look would always show.
_sld.AddState2(new int[]{android.R.attr.state_checked},(android.graphics.drawable.Drawable)(_cdOn.getObject()));
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_cdOff.getObject()));
_tg.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_tg.setTextOn(anywheresoftware.b4a.BA.ObjectToCharSequence("SI"));
_tg.setTextOff(anywheresoftware.b4a.BA.ObjectToCharSequence("NO"));
_tg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_tg.setTextSize(15.0F);
_tg.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_tg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Re-applies the checked state so the ON/OFF text is refreshed
_tg.setChecked(_tg.getChecked());
return "";
}
/**
 * Styles the closed spinner as a _col_sezione box with 8dip corners and a 1dip _col_spinner_bordo
 * border, with white text at 16.
 */
public static String  _stylespinner(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _sp) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
if (_sp.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_sp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_sp.setTextSize(16.0F);
_sp.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The dropdown list is colored separately from the closed spinner: white text on a black
// background.
_sp.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(stileui._col_sezione,anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),stileui._col_spinner_bordo);
_sp.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * Gives a list view a white background and dark text in both the single-line and two-line item
 * layouts. Items added after this call use these layout settings.
 */
public static String  _stylelistview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ListViewWrapper _lst) throws Exception{
if (_lst.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {return "";};
_lst.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The single-line and two-line layouts are separate objects, so both are set. Otherwise items
// added with the other layout would keep their default colors.
_lst.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lst.getSingleLineLayout().Label.setTextSize(15.0F);
_lst.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lst.getTwoLinesLayout().Label.setTextSize(15.0F);
// The second line of two-line items is smaller (13) and dark gray, so it reads as secondary to the
// black 15-size first line.
_lst.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lst.getTwoLinesLayout().SecondLabel.setTextSize(13.0F);
return "";
}
// Builds an icon followed by a bold title and, if given, a smaller subtitle on a new line.
public static anywheresoftware.b4a.objects.CSBuilder  _buildicontitle(anywheresoftware.b4a.BA _ba,int _codice,int _colore,String _titolo,String _sottotitolo) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _c = null;
_c = new anywheresoftware.b4a.objects.CSBuilder();
// The glyph uses the caller's _colore at size 22. PopAll resets it before the title, which is
// explicitly set to white bold 17.
_c.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size(22).Color(_colore).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(_codice))).PopAll();
_c.Append(anywheresoftware.b4a.BA.ObjectToCharSequence("  ")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD).Size(17).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_titolo)).PopAll();
// The subtitle is added only when non-empty. It goes on a new line at size 13 in _col_testo3 and
// keeps the default typeface because no Typeface call precedes it. A null _sottotitolo throws
// NullPointerException here.
if ((_sottotitolo).equals("") == false) { 
_c.Append(anywheresoftware.b4a.keywords.Common.CRLF).Size(13).Color(stileui._col_testo3).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_sottotitolo)).PopAll();};
// Returns the builder itself rather than a CharSequence. Callers pass it where rich text is
// expected, as the other methods here do with getObject.
return _c;
}
}
