// Stand-in for the B4A runtime's Common: small working replacement written from this app's calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.*;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1f;
    public static Colors Colors;
    public static Gravity Gravity;
    public static KeyCodes KeyCodes;
    public static DialogResponse DialogResponse;
    public static TypefaceWrapper Typeface;
    public static Bit Bit;
    public static Regex Regex;
    public static DateTime DateTime;
    public static anywheresoftware.b4a.objects.streams.File File;

    public static int DipToCurrent(int dip) {
        return Math.round(dip * BALayout.getDeviceScale());
    }

    private static int layoutSize(BA ba, boolean width) {
        BA a = ba.getActivityBA();
        View v = a == null ? null : a.vg;
        int s = v == null ? 0 : width ? v.getWidth() : v.getHeight();
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return s > 0 ? s : width ? dm.widthPixels : dm.heightPixels;
    }

    public static int PerXToCurrent(float pct, BA ba) {
        return (int) (pct / 100 * layoutSize(ba, true));
    }

    public static int PerYToCurrent(float pct, BA ba) {
        return (int) (pct / 100 * layoutSize(ba, false));
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        return lv;
    }

    /**
     * The id and color are ignored in this stub; only the text is logged.
     */
    public static void LogImpl(String id, String msg, int color) {
        Log.i("B4A", msg);
    }

    public static void ToastMessageShow(CharSequence msg, boolean longDuration) {
        Toast.makeText(BA.applicationContext, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void Msgbox(CharSequence msg, CharSequence title, BA ba) {
        Msgbox2(msg, title, "OK", "", "", null, ba);
    }

    public static int Msgbox2(CharSequence msg, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        Activity a = ba.currentActivity();
        int[] res = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        if (a == null)
            return res[0];
        AlertDialog.Builder b = Msgbox.buttons(new AlertDialog.Builder(a).setTitle(title).setMessage(msg), positive, cancel, negative, res);
        if (icon != null)
            b.setIcon(new BitmapDrawable(a.getResources(), icon));
        Msgbox.showModal(b.create());
        return res[0];
    }

    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        Activity a = ba.currentActivity();
        final int[] res = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        if (a == null)
            return res[0];
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = String.valueOf(items.Get(i));
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                res[0] = which;
                d.dismiss();
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title);
        if (checkedItem >= 0)
            b.setSingleChoiceItems(texts, checkedItem, l);
        else
            b.setItems(texts, l);
        Msgbox.showModal(b.create());
        return res[0];
    }

    public static void StartActivity(BA ba, Object target) {
        Activity a = ba.currentActivity();
        Intent i = target instanceof Intent ? (Intent) target : new Intent(BA.applicationContext, (Class<?>) target);
        if (a != null) {
            a.startActivity(i);
        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BA.applicationContext.startActivity(i);
        }
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    rs.resume(ba, null);
                } catch (Exception e) {
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
            }
        }, ms);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.addWaiter(event, ba, rs, sender);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba == null ? null : ba.getLastException());
        return e;
    }

    public static List ArrayToList(Object[] items) {
        List l = new List();
        l.Initialize();
        for (Object o : items)
            l.Add(o);
        return l;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /**
     * Grouping is turned off in this stub, unlike B4A's NumberFormat, which inserts group
     * separators (NumberFormat2 is the call that can turn them off).
     */
    public static String NumberFormat(double value, int minInt, int maxFrac) {
        DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        f.setGroupingUsed(false);
        f.setRoundingMode(RoundingMode.HALF_UP);
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        return f.format(value);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static double Ceil(double d) {
        return Math.ceil(d);
    }

    public static void DoEvents() {
        Msgbox.pumpPending();
    }

    /** Finishes the open activities and ends the process the Android way (never System.exit). */
    public static void ExitApplication() {
        BA.finishActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Does nothing in this stub, while B4A closes the progress dialog that is showing.
     */
    public static void ProgressDialogHide() {
    }

    /**
     * Only "datetime" is handled in this stub; any other format, including B4A's number formats
     * such as "1.2", falls through to the plain string value.
     */
    public static String SmartStringFormatter(String format, Object value) {
        if (format.equalsIgnoreCase("datetime")) {
            long t = BA.ObjectToLongNumber(value);
            return anywheresoftware.b4a.keywords.DateTime.Date(t) + " " + anywheresoftware.b4a.keywords.DateTime.Time(t);
        }
        return BA.ObjectToString(value);
    }
}
