// Stand-in for the B4A runtime's B4XViewWrapper: small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper {
    public static class XUI {
        public final int DialogResponse_Positive = DialogResponse.POSITIVE;

        /** Shows a dialog without waiting; on close raises msgbox_result(DialogResponse) with the returned sender. */
        public Object Msgbox2Async(final BA ba, CharSequence msg, CharSequence title, String positive, String cancel, String negative,
                CanvasWrapper.BitmapWrapper icon) {
            final Object sender = new Object();
            final int[] res = {DialogResponse.CANCEL};
            Activity a = ba.currentActivity();
            if (a == null) {
                BA.handler.post(new Runnable() {
                    public void run() {
                        ba.raiseEvent(sender, "msgbox_result", res[0]);
                    }
                });
                return sender;
            }
            AlertDialog.Builder b = Msgbox.buttons(new AlertDialog.Builder(a).setTitle(title).setMessage(msg), positive, cancel, negative, res);
            if (icon != null && icon.IsInitialized())
                b.setIcon(new BitmapDrawable(a.getResources(), icon.getObject()));
            b.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface d) {
                    ba.raiseEvent(sender, "msgbox_result", res[0]);
                }
            });
            b.show();
            return sender;
        }
    }
}
