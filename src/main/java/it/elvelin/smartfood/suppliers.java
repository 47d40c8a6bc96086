/*
 * Activity subclass that exposes its class through getObject and does nothing else.
 */
package it.elvelin.smartfood;

public class suppliers extends android.app.Activity {
public static Class<?> getObject() {
return suppliers.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
