// Stand-in for the B4A runtime's ConcreteViewWrapper: small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
    @Override
    protected View newView(Context c) {
        return new View(c);
    }
}
