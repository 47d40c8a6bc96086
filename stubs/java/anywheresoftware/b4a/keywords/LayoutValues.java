// Stand-in for the B4A runtime's LayoutValues: small working replacement written from this app's calls.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width, Height;
}
