// Stand-in for the B4A runtime's BA: the per-module context that raises events to the module's
// static subs (the _name methods, found by lower-cased name) and resumes waiting ResumableSubs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    /** The view or object that raised the event being handled, for Common.Sender. */
    public static Object senderHolder;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public static abstract class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final String className;
    private final HashMap<String, Method> htSubs;
    private final HashMap<String, ArrayList<ResumableSub>> waiting = new HashMap<>();
    private Exception lastException;
    private boolean paused;

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.sharedProcessBA = processBA != null ? processBA.sharedProcessBA : new SharedProcessBA();
        this.htSubs = processBA != null ? processBA.htSubs : new HashMap<>();
        if (applicationContext == null)
            applicationContext = context.getApplicationContext();
    }

    private BA root() {
        return processBA != null ? processBA : this;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && java.lang.reflect.Modifier.isStatic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    /** The activity of this module while it is shown, or null. */
    public Activity currentActivity() {
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public void setActivityPaused(boolean value) {
        root().paused = value;
    }

    public boolean isActivityPaused() {
        return root().paused;
    }

    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    public void waitFor(String event, ResumableSub sub) {
        root().waiting.computeIfAbsent(event.toLowerCase(cul), k -> new ArrayList<>()).add(sub);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
                              Object... params) {
        // The allowDuringPause argument is ignored, so the event is raised even while
        // isActivityPaused() is true; B4A's own BA skips events that arrive while the activity is
        // paused unless allowDuringPause is set.
        String key = event.toLowerCase(cul);
        BA r = root();
        Object oldSender = senderHolder;
        senderHolder = sender;
        try {
            ArrayList<ResumableSub> subs = r.waiting.get(key);
            if (subs != null && !subs.isEmpty()) {
                subs.remove(0).resume(r, params);
                return null;
            }
            Method m = htSubs.get(key);
            if (m == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + key + " was not found.");
                return null;
            }
            return m.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder = oldSender;
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
                                              boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params));
    }

    /**
     * The body is empty, so activity results reach no one here; B4A's own BA passes them on to the
     * object that started the activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        root().lastException = e;
    }

    public Exception getLastException() {
        return root().lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(double d) {
        return d == (long) d ? String.valueOf((long) d) : String.valueOf(d);
    }

    public static String NumberToString(float f) {
        return NumberToString((double) f);
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    public static String NumberToString(long l) {
        return String.valueOf(l);
    }

    /** The index of the first value equal to o (compared as text), or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        String s = String.valueOf(o);
        for (int i = 0; i < values.length; i++)
            if (String.valueOf(values[i]).equals(s))
                return i;
        return -1;
    }
}
