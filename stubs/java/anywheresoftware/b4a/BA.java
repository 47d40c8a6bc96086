// Stand-in for the B4A runtime's BA: small working replacement written from this app's calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    static final ArrayList<Object[]> waiters = new ArrayList<Object[]>();
    static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        Exception lastException;
    }

    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public Activity activity;
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    public Object service;
    public HashMap<String, Method> htSubs;
    public final BALayout vg;
    public final String className;
    final Object instance;
    final BA parent;
    private boolean paused;
    private final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

    public BA(Context ctx, BALayout layout, BA processBA, String pkg, String className) {
        applicationContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        packageName = pkg;
        this.vg = layout;
        this.processBA = processBA;
        this.className = className;
        this.instance = null;
        this.parent = null;
        if (processBA != null && ctx instanceof Activity) {
            activity = (Activity) ctx;
            activities.add(new WeakReference<Activity>(activity));
        }
        sharedProcessBA = processBA != null ? processBA.sharedProcessBA : new SharedProcessBA();
        if (processBA == null)
            htSubs = new HashMap<String, Method>();
    }

    public BA(BA parent, Object instance, HashMap<String, Method> htSubs, String className) {
        this.parent = parent;
        this.instance = instance;
        this.htSubs = htSubs;
        this.className = className;
        this.vg = parent.vg;
        this.activity = parent.activity;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.sharedProcessBA = parent.sharedProcessBA;
    }

    /** The module instance whose (static or instance) fields and subs belong to this BA. */
    public Object getInstance() {
        return instance != null ? instance : activity;
    }

    /** Activity BA of this BA (itself, its class BA's creator, or the process's current one). */
    public BA getActivityBA() {
        BA b = this;
        while (b.parent != null)
            b = b.parent;
        if (b.activity != null)
            return b;
        WeakReference<BA> w = sharedProcessBA.activityBA;
        return w == null ? null : w.get();
    }

    /** The activity dialogs and activities start from, or null. */
    public Activity currentActivity() {
        BA b = getActivityBA();
        return b == null ? null : b.activity;
    }

    /** Finishes every activity of the process that is still open (ExitApplication). */
    public static void finishActivities() {
        for (WeakReference<Activity> w : activities) {
            Activity a = w.get();
            if (a != null && !a.isFinishing())
                a.finish();
        }
        activities.clear();
    }

    public void loadHtSubs(Class<?> c) {
        if (htSubs == null)
            htSubs = new HashMap<String, Method>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && !m.isSynthetic()) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    private BA subsBA() {
        return instance == null && processBA != null ? processBA : this;
    }

    public void setActivityPaused(boolean value) {
        paused = value;
        if (!value) {
            for (Runnable r : waiting)
                handler.post(r);
            waiting.clear();
        }
    }

    /**
     * Always false in this stub, so no hook sub ever runs; the B4A runtime looks the hook up among
     * the module's subs and calls it.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public boolean subExists(String name) {
        HashMap<String, Method> h = subsBA().htSubs;
        return h != null && h.containsKey(name.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * flag4 is ignored here: a sub that is not found always gives null, while in the B4A runtime
     * this parameter makes a missing sub raise an error.
     */
    public Object raiseEvent2(Object sender, boolean allowWhilePaused, String event, boolean flag4, Object... params) {
        String ev = event.toLowerCase(cul);
        if (resumeWaiter(ev, sender, params))
            return null;
        BA t = subsBA();
        if (t.paused && !allowWhilePaused)
            return null;
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (instance instanceof SubDelegator) {
                Object r = ((SubDelegator) instance).callSub(ev, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
                senderHolder.set(sender);
            }
            Method m = t.htSubs == null ? null : t.htSubs.get(ev);
            if (m == null)
                return null;
            return m.invoke(instance, convertArgs(m.getParameterTypes(), params));
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Exception e) {
            throw rethrow(e);
        } finally {
            senderHolder.set(old);
        }
    }

    static RuntimeException rethrow(Throwable e) {
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }

    private boolean resumeWaiter(String ev, Object sender, Object[] params) {
        for (Object[] w : waiters) {
            if (w[0].equals(ev) && (w[1] == null || w[1] == sender)) {
                waiters.remove(w);
                try {
                    ((ResumableSub) w[3]).resume((BA) w[2], params);
                } catch (Exception e) {
                    throw rethrow(e);
                }
                return true;
            }
        }
        return false;
    }

    /** Registers rs to be resumed with the params of the next event raised by sender. */
    public static void addWaiter(String event, BA ba, ResumableSub rs, Object sender) {
        waiters.add(new Object[] {event.toLowerCase(cul), sender, ba, rs});
    }

    static Object[] convertArgs(Class<?>[] pt, Object[] params) throws Exception {
        Object[] a = new Object[pt.length];
        for (int i = 0; i < pt.length; i++)
            a[i] = convert(pt[i], params != null && i < params.length ? params[i] : null);
        return a;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Class<?> t, Object v) throws Exception {
        if (t.isPrimitive()) {
            if (v == null)
                return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(t, 1), 0);
            if (t == boolean.class || t == char.class)
                return v;
            double d = ObjectToNumber(v);
            if (t == int.class) return (int) d;
            if (t == long.class) return ObjectToLongNumber(v);
            if (t == float.class) return (float) d;
            if (t == short.class) return (short) d;
            if (t == byte.class) return (byte) d;
            return d;
        }
        if (v == null || t.isInstance(v))
            return v;
        if (AbsObjectWrapper.class.isAssignableFrom(t)) {
            AbsObjectWrapper w = (AbsObjectWrapper) t.getDeclaredConstructor().newInstance();
            w.setObject(v);
            return w;
        }
        if (t == String.class)
            return String.valueOf(v);
        return v;
    }

    public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                // Events from other threads that reach a paused activity wait until it resumes.
                BA t = subsBA();
                if (t.paused)
                    t.waiting.add(this);
                else
                    raiseEvent(sender, event, params);
            }
        });
        return null;
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean allowWhilePaused, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, allowWhilePaused, event, false, params);
            }
        });
    }

    /**
     * Empty in this stub, so activity results never reach a sub, unlike the B4A runtime, which
     * passes them on to its registered listeners.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String NumberToString(int n) {
        return Integer.toString(n);
    }

    public static String NumberToString(long n) {
        return Long.toString(n);
    }

    public static String NumberToString(float f) {
        return f == (long) f ? Long.toString((long) f) : Float.toString(f);
    }

    public static String NumberToString(double d) {
        return d == (long) d ? Long.toString((long) d) : Double.toString(d);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static boolean parseBoolean(String s) {
        return Boolean.parseBoolean(s.trim());
    }

    public static int switchObjectToInt(Object test, Object... cases) {
        for (int i = 0; i < cases.length; i++) {
            Object c = cases[i];
            if (test instanceof Number && c instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) c).doubleValue() : String.valueOf(test).equals(String.valueOf(c)))
                return i;
        }
        return -1;
    }
}
