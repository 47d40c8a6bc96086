// Stand-in for the B4A runtime's Msgbox: small working replacement written from this app's calls.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    static final ArrayList<Dialog> open = new ArrayList<Dialog>();
    private static Method next, recycle;

    /** Closes the dialogs still open (the activity is pausing). */
    public static void dismiss(boolean pausing) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open))
            d.dismiss();
        open.clear();
    }

    /** Adds the buttons ("" = no such button); a click stores its DialogResponse value in res[0]. */
    public static AlertDialog.Builder buttons(AlertDialog.Builder b, String positive, String cancel, String negative, final int[] res) {
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                res[0] = which;
            }
        };
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        return b;
    }

    /** Shows d and runs the main looper's messages until d is closed (answered or dismissed). */
    public static void showModal(Dialog d) {
        open.add(d);
        d.show();
        try {
            while (d.isShowing())
                dispatch(nextMessage());
        } finally {
            open.remove(d);
        }
    }

    /** Runs the messages that are due now, without waiting (Common.DoEvents). */
    public static void pumpPending() {
        MessageQueue q = Looper.myQueue();
        for (int i = 0; i < 1000 && !q.isIdle(); i++)
            dispatch(nextMessage());
    }

    private static Message nextMessage() {
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
                recycle = Message.class.getDeclaredMethod("recycleUnchecked");
                recycle.setAccessible(true);
            }
            return (Message) next.invoke(Looper.myQueue());
        } catch (Exception e) {
            throw BA.rethrow(e);
        }
    }

    private static void dispatch(Message m) {
        if (m == null)
            throw new IllegalStateException("main looper quit while a dialog was open");
        m.getTarget().dispatchMessage(m);
        try {
            recycle.invoke(m);
        } catch (Exception ignored) {
        }
    }
}
