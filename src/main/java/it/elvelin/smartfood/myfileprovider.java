package it.elvelin.smartfood;

import anywheresoftware.b4a.BA;

/**
 * Content URIs for files of the app's internal folder (File.DirInternal), served by fileprovider
 * under the authority it.elvelin.smartfood.provider, so the installer can read a downloaded APK.
 */
public class myfileprovider {
public static String  _process_globals() throws Exception{
return "";
}
public static Object  _getfileuri(BA _ba,String _dir,String _file) throws Exception{
return new android.net.Uri.Builder().scheme("content").authority("it.elvelin.smartfood.provider").appendPath(_file).build();
}
}
