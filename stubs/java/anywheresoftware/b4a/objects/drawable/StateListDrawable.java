// Stand-in for B4A's StateListDrawable: small working replacement written from this app's calls.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }

    public void AddState(int state, Drawable d) {
        AddState2(new int[] {state}, d);
    }

    public void AddState2(int[] states, Drawable d) {
        getObject().addState(states, d);
    }

    public void AddCatchAllState(Drawable d) {
        AddState2(new int[0], d);
    }
}
