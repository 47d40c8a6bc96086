/*
 * Holds only an initializer that stores the given BA and returns an empty string.
 */
package it.elvelin.smartfood;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class batteryutilities extends B4AClass.ImplB4AClass {
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
return "";
}
}
