/*
 * Activity subclass that exposes its class through getObject and does nothing else.
 */
package it.elvelin.smartfood;

public class products extends android.app.Activity {
public static Class<?> getObject() {
return products.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
