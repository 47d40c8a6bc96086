// Stand-in for the HttpUtils2 service module: small working replacement written from this app's calls.
package it.elvelin.smartfood;

public class httputils2service {
    public static String _process_globals() {
        return "";
    }
}
