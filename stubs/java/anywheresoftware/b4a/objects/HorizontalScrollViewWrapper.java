// Stand-in for the B4A runtime's HorizontalScrollViewWrapper: small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    public void Initialize(BA ba, int innerWidth, String eventName) {
        HorizontalScrollView sv = new HorizontalScrollView(context(ba));
        sv.addView(new BALayout(sv.getContext()), new FrameLayout.LayoutParams(innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(sv);
        innerInitialize(ba, eventName);
    }

    @Override
    protected void wire(HorizontalScrollView v) {
        if (has("_scrollchanged"))
            v.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                public void onScrollChange(View x, int sx, int sy, int ox, int oy) {
                    raise("_scrollchanged", sx);
                }
            });
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    public int getScrollPosition() {
        return getObject().getScrollX();
    }

    public void setScrollPosition(int x) {
        getObject().scrollTo(x, 0);
    }
}
