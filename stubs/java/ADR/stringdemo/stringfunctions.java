// Stand-in for the string functions library: small working replacement written from this app's calls.
package ADR.stringdemo;

import anywheresoftware.b4a.BA;

public class stringfunctions {
    public String _vv5(BA ba) {
        return "";
    }

    public long _vvv1(String s) {
        return s.length();
    }

    public String _vvv5(String s, int start, int length) {
        int b = Math.min(Math.max(start - 1, 0), s.length());
        return s.substring(b, Math.min(s.length(), b + Math.max(length, 0)));
    }

    public String _vvvv7(String s) {
        return s.trim();
    }
}
