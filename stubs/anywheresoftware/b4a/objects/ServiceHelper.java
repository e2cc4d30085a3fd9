// Stand-in for the B4A runtime's ServiceHelper: starting services and the calls that wait for them.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.HashMap;

public class ServiceHelper {
    private static final HashMap<Class<?>, ArrayList<Object[]>> pending = new HashMap<>();

    public static class StarterHelper {
        /** There is no starter service: the activity goes on at once. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
                                                boolean fromActivity) {
            return true;
        }
    }

    /** Calls sub of the service module cls with argument, starting the service first when needed. */
    public static void callWhenStarted(Class<?> cls, String sub, Object argument) throws Exception {
        BA running = (BA) cls.getField("processBA").get(null);
        if (running != null && cls.getField("mostCurrent").get(null) != null) {
            BA.handler.post(() -> running.raiseEvent(null, sub, argument));
            return;
        }
        pending.computeIfAbsent(cls, k -> new ArrayList<>()).add(new Object[] {sub, argument});
        BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
    }

    /** Run by a service's onStartCommand: the calls that waited for it. */
    public static void serviceStarted(Class<?> cls, BA processBA) {
        ArrayList<Object[]> calls = pending.remove(cls);
        if (calls != null)
            for (Object[] c : calls)
                BA.handler.post(() -> processBA.raiseEvent(null, (String) c[0], c[1]));
    }
}
