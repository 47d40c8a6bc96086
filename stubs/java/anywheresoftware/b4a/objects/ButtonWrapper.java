// Stand-in for the B4A runtime's ButtonWrapper: small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button newView(Context c) {
        return new Button(c);
    }
}
