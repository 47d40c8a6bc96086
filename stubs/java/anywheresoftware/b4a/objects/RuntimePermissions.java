// Stand-in for B4A's RuntimePermissions: small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.objects.streams.File;

public class RuntimePermissions {
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File d = new java.io.File(File.getDirDefaultExternal(), subFolder);
        d.mkdirs();
        return d.getPath();
    }
}
