// Stand-in for the B4A runtime's Colors: small working replacement written from this app's calls.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int White = 0xFFFFFFFF, Transparent = 0, Black = 0xFF000000, Gray = 0xFF888888,
            DarkGray = 0xFF444444, Yellow = 0xFFFFFF00, Green = 0xFF00FF00, Red = 0xFFFF0000;

    public static int RGB(int r, int g, int b) {
        return ARGB(255, r, g, b);
    }

    public static int ARGB(int a, int r, int g, int b) {
        return android.graphics.Color.argb(a, r, g, b);
    }
}
