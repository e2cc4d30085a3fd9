// Stand-in for the B4A Reflection library: calls a method of Target by name.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    public Object RunMethod(String method) throws Exception {
        Method m = find(Target.getClass(), method);
        return m.invoke(Target);
    }

    /** Calls method with two arguments given as text with their type names ("java.lang.float"). */
    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        Class<?> t1 = type(type1), t2 = type(type2);
        Method m = find(Target.getClass(), method, t1, t2);
        return m.invoke(Target, value(arg1, t1), value(arg2, t2));
    }

    private static Method find(Class<?> c, String name, Class<?>... types) throws NoSuchMethodException {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.float": return float.class;
            case "java.lang.int": return int.class;
            case "java.lang.double": return double.class;
            case "java.lang.long": return long.class;
            case "java.lang.boolean": return boolean.class;
            default: return Class.forName(name);
        }
    }

    private static Object value(String text, Class<?> t) {
        if (t == float.class) return Float.parseFloat(text);
        if (t == int.class) return Integer.parseInt(text);
        if (t == double.class) return Double.parseDouble(text);
        if (t == long.class) return Long.parseLong(text);
        if (t == boolean.class) return Boolean.parseBoolean(text);
        return text;
    }
}
