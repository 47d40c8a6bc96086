/*
 * Activity class with no screen logic; getObject returns the class used to start it.
 */
package it.elvelin.smartfood;

public class editsupplier extends android.app.Activity {
public static Class<?> getObject() {
return editsupplier.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
