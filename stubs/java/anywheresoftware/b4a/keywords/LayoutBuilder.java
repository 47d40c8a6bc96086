// Stand-in for the B4A runtime's LayoutBuilder: small working replacement written from this app's calls.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.*;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /**
     * The body is empty, so the rate is ignored here, whereas B4A keeps it for the autoscale step
     * of designer scripts.
     */
    public static void setScaleRate(double rate) {
    }

    /** Positions come from the XML in dp already converted to px, so there is nothing left to scale. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
    }

    /** Size of v in px: its LayoutParams size, else its laid-out size, else its parent's, else the screen's. */
    static int size(View v, boolean width) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int s = lp == null ? -1 : width ? lp.width : lp.height;
        if (s >= 0)
            return s;
        s = width ? v.getWidth() : v.getHeight();
        if (s > 0)
            return s;
        if (v.getParent() instanceof View)
            return size((View) v.getParent(), width);
        return width ? v.getResources().getDisplayMetrics().widthPixels : v.getResources().getDisplayMetrics().heightPixels;
    }

    /** Loads res/layout/<name lower case>.xml into target and binds its views to the module of ba. */
    public static void loadLayout(String name, BA ba, ViewGroup target) {
        String lname = name.toLowerCase(BA.cul);
        Context ctx = target.getContext();
        int id = ctx.getResources().getIdentifier(lname, "layout", BA.packageName);
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        try {
            ViewGroup root = (ViewGroup) LayoutInflater.from(ctx).inflate(id, null);
            Object inst = ba.getInstance();
            Class<?> cls = inst != ba.activity ? inst.getClass() : Class.forName(ba.className);
            Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
            int w = size(target, true), h = size(target, false);
            transfer(root, target, w, h, ba, cls, inst, views);
            Class<?> ls;
            try {
                ls = Class.forName(BA.packageName + ".designerscripts.LS_" + lname);
            } catch (ClassNotFoundException e) {
                return;
            }
            Method m = ls.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class);
            m.invoke(null, ba, target, Common.GetDeviceLayoutValues(ba), new HashMap<String, Object>(), views, w, h, BALayout.getDeviceScale());
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    private static void transfer(ViewGroup from, ViewGroup to, int pw, int ph, BA ba, Class<?> cls, Object inst,
            Map<String, ViewWrapperAndAnchor> views) throws Exception {
        Context ctx = to.getContext();
        while (from.getChildCount() > 0) {
            View v = from.getChildAt(0);
            from.removeViewAt(0);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            int l = 0, t = 0;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                l = ((ViewGroup.MarginLayoutParams) lp).leftMargin;
                t = ((ViewGroup.MarginLayoutParams) lp).topMargin;
            }
            int w = lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? pw : lp.width;
            int h = lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? ph : lp.height;
            if (v.getClass() == FrameLayout.class) {
                BALayout p = new BALayout(ctx);
                p.setId(v.getId());
                p.setTag(v.getTag());
                p.setVisibility(v.getVisibility());
                Drawable bg = v.getBackground();
                v.setBackground(null);
                p.setBackground(bg);
                transfer((ViewGroup) v, p, w, h, ba, cls, inst, views);
                v = p;
            } else if (v instanceof HorizontalScrollView && ((ViewGroup) v).getChildCount() == 0) {
                ((ViewGroup) v).addView(new BALayout(ctx), new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (v instanceof ScrollView && ((ViewGroup) v).getChildCount() == 0) {
                ((ViewGroup) v).addView(new BALayout(ctx), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
            }
            to.addView(v, new BALayout.LayoutParams(l, t, w, h));
            bind(v, ba, cls, inst, views);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void bind(View v, BA ba, Class<?> cls, Object inst, Map<String, ViewWrapperAndAnchor> views) throws Exception {
        String name = null, prefix = null;
        if (v.getId() != View.NO_ID) {
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (Resources.NotFoundException e) {
            }
        }
        if (v.getTag() instanceof String && ((String) v.getTag()).startsWith("event:")) {
            prefix = ((String) v.getTag()).substring(6);
            v.setTag(null);
        }
        if (name == null && prefix == null)
            return;
        Field f = null;
        for (Class<?> c = cls; name != null && f == null && c != null; c = c.getSuperclass()) {
            try {
                f = c.getDeclaredField("_" + name.toLowerCase(BA.cul));
            } catch (NoSuchFieldException e) {
            }
        }
        if (f != null && !ViewWrapper.class.isAssignableFrom(f.getType()))
            f = null;
        ViewWrapper w = f != null ? (ViewWrapper) f.getType().getDeclaredConstructor().newInstance() : defaultWrapper(v);
        w.setObject(v);
        w.innerInitialize(ba, prefix != null ? prefix : name);
        if (f != null) {
            f.setAccessible(true);
            f.set(Modifier.isStatic(f.getModifiers()) ? null : inst, w);
        }
        views.put(name != null ? name : prefix, new ViewWrapperAndAnchor(w));
    }

    private static ViewWrapper<?> defaultWrapper(View v) {
        if (v instanceof ToggleButton) return new CompoundButtonWrapper.ToggleButtonWrapper();
        if (v instanceof EditText) return new EditTextWrapper();
        if (v instanceof Button) return new ButtonWrapper();
        if (v instanceof TextView) return new LabelWrapper();
        if (v instanceof HorizontalScrollView) return new HorizontalScrollViewWrapper();
        if (v instanceof ScrollView) return new ScrollViewWrapper();
        if (v instanceof BALayout) return new PanelWrapper();
        if (v instanceof Spinner) return new SpinnerWrapper();
        if (v instanceof ListView) return new ListViewWrapper();
        if (v instanceof WebView) return new WebViewWrapper();
        return new ConcreteViewWrapper();
    }
}
