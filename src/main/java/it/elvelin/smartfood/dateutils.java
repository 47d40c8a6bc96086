/*
 * Holds no state; its only sub returns an empty string.
 */
package it.elvelin.smartfood;

public class dateutils {
public static String  _process_globals() throws Exception{
return "";
}
}
