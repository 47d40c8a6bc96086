package it.elvelin.smartfood;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import till.TillServer;

/** Test helper: runs the app's activities and services the way Android does, under Robolectric. */
public class AppDriver {
	final Application app = RuntimeEnvironment.getApplication();
	final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	TillServer till;
	Socket heldPort;
	/** The port the settings point at: the till's, or once it is stopped the held one. */
	int port;
	int shots;
	static java.util.Map<java.lang.reflect.Field, Object> initial;

	public AppDriver() {
		resetStatics();
	}

	/** Robolectric keeps one class loader for all tests: put the app's and the runtime's statics back as they were at first load. */
	static void resetStatics() {
		try {
			if (initial == null) {
				initial = new java.util.HashMap<>();
				java.nio.file.Path root = Paths.get("target/classes");
				try (java.util.stream.Stream<java.nio.file.Path> s = java.nio.file.Files.walk(root)) {
					for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) s.filter(f -> f.toString().endsWith(".class"))::iterator) {
						String n = root.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "");
						for (java.lang.reflect.Field f : Class.forName(n, true, AppDriver.class.getClassLoader()).getDeclaredFields()) {
							if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
							f.setAccessible(true);
							initial.put(f, f.get(null));
						}
					}
				}
				return;
			}
			for (java.util.Map.Entry<java.lang.reflect.Field, Object> e : initial.entrySet()) {
				java.lang.reflect.Field f = e.getKey();
				if (!java.lang.reflect.Modifier.isFinal(f.getModifiers())) f.set(null, e.getValue());
				else if (e.getValue() instanceof java.util.Collection) ((java.util.Collection<?>) e.getValue()).clear();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Starts the till stand-in with its shipped data on a free port of this machine. */
	public TillServer startTill() throws Exception {
		till = TillServer.start(0, Paths.get("stubs/till/data.txt"));
		port = till.port();
		return till;
	}

	/** Stops the till and points the settings at a port held bound but not listening, which refuses every connection. */
	public void stopTill() throws IOException {
		till.stop();
		heldPort = new Socket();
		heldPort.bind(new InetSocketAddress(0));
		port = heldPort.getLocalPort();
		pointAtTill();
	}

	/** Points the terminal's settings at the till stand-in, as the settings screen would. */
	public void pointAtTill() {
		starter._database.ExecNonQuery2("UPDATE impostazioni SET server = ?, porta = ?", list("127.0.0.1", Integer.toString(port)));
		starter._serveraddress = "127.0.0.1";
		starter._serverport = port;
	}

	static anywheresoftware.b4a.objects.collections.List list(Object... items) {
		anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
		l.Initialize();
		for (Object o : items) l.Add(o);
		return l;
	}

	/** Starts the launcher activity that the manifest names. */
	public Activity launch() throws Exception {
		Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo ri = app.getPackageManager().resolveActivity(i, 0);
		i.setClassName(app, ri.activityInfo.name);
		push(i);
		settle();
		return top();
	}

	/** Launch, splash, login as OPERATORE1 (pointing the settings at the till first, if one runs), main screen. */
	public main loginToMain() throws Exception {
		launch();
		if (till != null) pointAtTill();
		wait(3000);
		type(R.id.edtpassword, "123");
		tap(top().findViewById(R.id.btnok));
		wait(100);
		return (main) top();
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.peek().get();
	}

	@SuppressWarnings("unchecked")
	void push(Intent i) throws Exception {
		if (!stack.isEmpty()) stack.peek().pause().stop();
		Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
		ActivityController<? extends Activity> ac = Robolectric.buildActivity(c, i);
		stack.push(ac);
		ac.setup();
	}

	@SuppressWarnings("unchecked")
	void startService(Intent i) throws Exception {
		Class<? extends Service> c = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
		Robolectric.buildService(c, i).create().startCommand(0, 1);
	}

	/** Runs the main looper and follows started services, started and finished activities. */
	public void settle() throws Exception {
		for (int guard = 0; guard < 100; guard++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent s = shadowOf(app).getNextStartedService();
			if (s != null) { startService(s); continue; }
			Intent a = shadowOf(app).getNextStartedActivity();
			if (a != null) { push(a); continue; }
			if (!stack.isEmpty() && top().isFinishing()) {
				stack.pop().pause().stop().destroy();
				if (!stack.isEmpty()) stack.peek().restart().start().resume();
				continue;
			}
			return;
		}
	}

	/** Lets time pass on the main looper (timers, sleeps), then settles. */
	public void wait(int ms) throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		settle();
	}

	/** Waits for the till's reply to reach the app (socket threads post back to the main looper). */
	public void waitNet() throws Exception {
		for (int i = 0; i < 40; i++) {
			Thread.sleep(50);
			wait(20);
		}
	}

	public static List<View> views(View v, List<View> out) {
		if (v.getVisibility() == View.VISIBLE) {
			out.add(v);
			if (v instanceof ViewGroup) {
				ViewGroup g = (ViewGroup) v;
				for (int i = 0; i < g.getChildCount(); i++) views(g.getChildAt(i), out);
			}
		}
		return out;
	}

	/** The visible texts of the top activity. */
	public List<String> texts() {
		List<String> t = new ArrayList<>();
		for (View v : views(top().getWindow().getDecorView(), new ArrayList<>()))
			if (v instanceof TextView) t.add(((TextView) v).getText().toString());
		return t;
	}

	public TextView byText(String text) {
		for (View v : views(top().getWindow().getDecorView(), new ArrayList<>()))
			if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return (TextView) v;
		throw new AssertionError("no visible view with text " + text + " in " + texts());
	}

	public TextView byTextPart(String text) {
		for (View v : views(top().getWindow().getDecorView(), new ArrayList<>()))
			if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
		throw new AssertionError("no visible view containing " + text + " in " + texts());
	}

	public void tap(String text) throws Exception {
		byText(text).performClick();
		settle();
	}

	public void tap(View v) throws Exception {
		v.performClick();
		settle();
	}

	public void longTap(View v) throws Exception {
		v.performLongClick();
		settle();
	}

	public void type(int id, String text) {
		((EditText) top().findViewById(id)).setText(text);
	}

	/** Answers the next modal dialog: posts the click of its button before the action that shows it. */
	public static void answer(int which) {
		new Handler(Looper.getMainLooper()).post(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick());
	}

	public static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Saves a PNG of the top screen under target/screens. */
	public File shot(String name) throws Exception {
		View root = top().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		File dir = new File("target/screens");
		dir.mkdirs();
		File f = new File(dir, String.format("%02d-%s.png", ++shots, name));
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}

	public void close() {
		if (till != null) till.stop();
		try {
			if (heldPort != null) heldPort.close();
		} catch (IOException ignored) {
		}
	}
}
