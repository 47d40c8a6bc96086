// Stand-in for the B4A runtime's B4AActivity: small working replacement written from this app's calls.
package anywheresoftware.b4a;

public interface B4AActivity {
    default void addMenuItem(B4AMenuItem item) {
    }
}
