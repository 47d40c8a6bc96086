// Stand-in for the B4A runtime's B4AClass: small working replacement written from this app's calls.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getActivityBA();

    public static class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getActivityBA() {
            return ba == null ? null : ba.getActivityBA();
        }
    }
}
