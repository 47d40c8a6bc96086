// Stand-in for the B4A runtime's B4AException: small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        return getObject() == null ? "" : getObject().getMessage();
    }
}
