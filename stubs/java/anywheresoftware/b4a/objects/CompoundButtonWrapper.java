// Stand-in for the B4A runtime's CompoundButtonWrapper: small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
        @Override
        protected ToggleButton newView(Context c) {
            return new ToggleButton(c);
        }

        public void setTextOn(CharSequence text) {
            getObject().setTextOn(text);
            getObject().setChecked(getObject().isChecked());
        }

        public void setTextOff(CharSequence text) {
            getObject().setTextOff(text);
            getObject().setChecked(getObject().isChecked());
        }
    }
}
