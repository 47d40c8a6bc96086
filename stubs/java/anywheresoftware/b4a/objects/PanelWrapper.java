// Stand-in for the B4A runtime's PanelWrapper: small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup newView(Context c) {
        return new BALayout(c);
    }

    @Override
    protected void wire(ViewGroup v) {
        super.wire(v);
        if (has("_touch"))
            v.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View x, MotionEvent e) {
                    raise("_touch", e.getActionMasked(), e.getX(), e.getY());
                    return true;
                }
            });
    }

    public void AddView(View v, int left, int top, int width, int height) {
        getObject().addView(v, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void LoadLayout(String layout, BA ba) {
        LayoutBuilder.loadLayout(layout, ba, getObject());
    }
}
