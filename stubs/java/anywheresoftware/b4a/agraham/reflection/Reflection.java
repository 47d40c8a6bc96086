// Stand-in for the Reflection library: small working replacement written from this app's calls.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object GetContext(BA ba) {
        return BA.applicationContext;
    }

    public Object RunMethod(String name) throws Exception {
        return RunMethod4(name, new Object[0], new String[0]);
    }

    /**
     * Only "java.lang.int" is turned into a primitive argument here; the Reflection library also
     * converts the other primitive type names.
     */
    public Object RunMethod2(String name, String arg, String argType) throws Exception {
        return RunMethod4(name, new Object[] {argType.equals("java.lang.int") ? (Object) Integer.valueOf(arg) : arg}, new String[] {argType});
    }

    public Object RunMethod4(String name, Object[] args, String[] argTypes) throws Exception {
        Class<?>[] types = new Class<?>[argTypes.length];
        for (int i = 0; i < types.length; i++)
            types[i] = argTypes[i].equals("java.lang.int") ? int.class : Class.forName(argTypes[i]);
        return Target.getClass().getMethod(name, types).invoke(Target, args);
    }
}
