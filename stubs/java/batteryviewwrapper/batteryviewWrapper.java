// Stand-in for the battery view library's batteryviewWrapper: small working replacement written from this app's calls.
package batteryviewwrapper;

public class batteryviewWrapper {
}
