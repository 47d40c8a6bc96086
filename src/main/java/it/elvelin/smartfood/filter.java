/*
 * Activity subclass that exposes its class through getObject and does nothing else.
 */
package it.elvelin.smartfood;

public class filter extends android.app.Activity {
public static Class<?> getObject() {
return filter.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
