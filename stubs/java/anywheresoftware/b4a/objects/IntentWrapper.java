// Stand-in for B4A's Intent (IntentWrapper): small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        setObject(uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }

    public String ExtrasToString() {
        Bundle b = getObject().getExtras();
        if (b == null)
            return "no extras";
        StringBuilder sb = new StringBuilder("Bundle[");
        for (String k : b.keySet())
            sb.append(k).append('=').append(b.get(k)).append(", ");
        return sb.append(']').toString();
    }
}
