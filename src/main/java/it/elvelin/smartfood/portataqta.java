/*
 * Activity subclass that exposes its class through getObject and does nothing else.
 */
package it.elvelin.smartfood;

public class portataqta extends android.app.Activity {
public static Class<?> getObject() {
return portataqta.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
