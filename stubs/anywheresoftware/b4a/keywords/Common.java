// Stand-in for the B4A runtime's Common keywords: units, bitmaps, dialogs, toasts, starting
// activities and services, Sleep / WaitFor / CallSubDelayed2 that resume the modules' subs.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1f;
    public static final File File = new File();
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final DialogResponse DialogResponse = null;
    public static final TypefaceWrapper Typeface = null;
    public static final B4AApplication Application = null;
    public static final Bit Bit = null;
    public static final Regex Regex = null;
    private static final Random random = new Random();
    private static final ArrayList<Activity> shown = new ArrayList<>();

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    private static int size(BA ba, boolean width) {
        android.view.ViewGroup.LayoutParams lp = ba.vg.getLayoutParams();
        int fromParams = lp == null ? 0 : (width ? lp.width : lp.height);
        return fromParams > 0 ? fromParams : (width ? ba.vg.getWidth() : ba.vg.getHeight());
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (size(ba, true) * percentage / 100);
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (size(ba, false) * percentage / 100);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        DecimalFormat f = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(BA.cul));
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        return f.format(number);
    }

    public static void LogImpl(String id, String text, int color) {
        Log.i("B4A", text);
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
            throws Exception {
        try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The sample size stays at 1 and maxWidth and maxHeight are ignored, so the bitmap is
            // decoded at full size; B4A's own LoadBitmapSample subsamples it to fit within those
            // limits.
            o.inSampleSize = 1;
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            b.setObject(BitmapFactory.decodeStream(in, null, o));
            if (b.getObjectOrNull() == null)
                throw new java.io.IOException("Error loading bitmap: " + fileName);
            return b;
        }
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private static Context uiContext(BA ba) {
        Activity a = ba.activity != null ? ba.activity : ba.currentActivity();
        return a != null ? a : BA.applicationContext;
    }

    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                    String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        // The icon argument is ignored, so no icon is shown on the dialog, unlike B4A's
        // Msgbox2Async, which sets it as the dialog's icon.
        DialogInterface.OnClickListener click = (d, which) -> ba.raiseEventFromUI(null, "msgbox_result", which);
        AlertDialog.Builder b = new AlertDialog.Builder(uiContext(ba)).setMessage(message).setTitle(title)
                .setCancelable(cancelable)
                .setOnCancelListener(d -> ba.raiseEventFromUI(null, "msgbox_result", DialogResponse.CANCEL));
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        Msgbox.msgbox = b.show();
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
        // The senderFilter argument is ignored, so the next event with this name resumes the sub
        // whatever object raised it; B4A's WaitFor only resumes for the given sender.
        ba.waitFor(event, sub);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(() -> {
            try {
                sub.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, Math.max(0, milliseconds));
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        ProgressDialog p = new ProgressDialog(uiContext(ba));
        p.setMessage(text);
        p.setCancelable(cancelable);
        p.show();
        Msgbox.progressDialog = p;
    }

    public static void ProgressDialogHide() {
        if (Msgbox.progressDialog != null)
            Msgbox.progressDialog.dismiss();
        Msgbox.progressDialog = null;
    }

    /** The module class named by a Class, a module name or a module object. */
    public static Class<?> moduleClass(Object component) throws ClassNotFoundException {
        if (component instanceof Class)
            return (Class<?>) component;
        return Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(component).toLowerCase(BA.cul));
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent i = activity instanceof Intent ? (Intent) activity
                : new Intent(BA.applicationContext, moduleClass(activity));
        Context c = uiContext(ba);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    /**
     * Calls the sub of an activity or service module once the current sub has returned. An
     * activity that is no longer shown does not get the call.
     */
    public static void CallSubDelayed2(BA ba, Object component, final String sub, final Object argument) throws Exception {
        final Class<?> cls = moduleClass(component);
        if (Service.class.isAssignableFrom(cls)) {
            ServiceHelper.callWhenStarted(cls, sub, argument);
            return;
        }
        // B4A's own CallSubDelayed2 starts the target activity, or brings it to the front, before
        // it makes the call.
        BA.handler.post(() -> {
            try {
                BA target = (BA) cls.getField("processBA").get(null);
                if (target != null && cls.getField("mostCurrent").get(null) != null)
                    target.raiseEvent(null, sub, argument);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Keeps the list of shown activities, so ExitApplication can close them all. */
    public static void activityShown(Activity a, boolean showing) {
        shown.remove(a);
        if (showing)
            shown.add(a);
    }

    /** Closes every activity of the app. */
    public static void ExitApplication() {
        // Only the activities recorded by activityShown are finished and the process keeps
        // running, whereas B4A's ExitApplication ends the whole process.
        for (Activity a : new ArrayList<>(shown))
            if (!a.isFinishing())
                a.finish();
        shown.clear();
    }
}
