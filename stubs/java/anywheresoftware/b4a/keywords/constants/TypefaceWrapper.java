// Stand-in for the B4A runtime's TypefaceWrapper: small working replacement written from this app's calls.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
    public static final Typeface DEFAULT = Typeface.DEFAULT, DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
    private static Typeface materialIcons;

    public static Typeface getMATERIALICONS() {
        if (materialIcons == null) {
            try {
                materialIcons = Typeface.createFromAsset(BA.applicationContext.getAssets(), "materialicons.ttf");
            } catch (RuntimeException e) {
                materialIcons = Typeface.DEFAULT;
            }
        }
        return materialIcons;
    }
}
