package ir.dorlalio.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ServiceHelper;
import appserver.AppServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays Android's part for the app under Robolectric: starts the activities and the service that
 * the app asks for, pauses the one below, and runs the main looper while server replies arrive.
 * The app server stand-in runs beside it, and the "server" setting points the app at it.
 */
public class AppHost implements AutoCloseable {
    static final Class<?>[] MODULES = {main.class, form1.class, list.class, list2.class, teacher.class, test.class,
            signin.class, update.class, about.class, info.class, mony.class, mony2.class, service_get.class};
    public final Application app = RuntimeEnvironment.getApplication();
    public final AppServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Every VIEW intent (links) the app started. */
    public final List<Intent> viewIntents = new ArrayList<>();
    /** The device's android_id, which main saves as the serial setting. */
    public static final String DEVICE_ID = "3f9a1c2b7d4e5a60";

    public AppHost() throws Exception {
        // The modules' statics outlive a test in Robolectric's sandbox: each test starts a new process.
        for (Class<?> c : MODULES)
            for (String f : new String[] {"processBA", "mostCurrent", "previousOne", "isFirst", "afterFirstLayout",
                    "processGlobalsRun"}) {
                try {
                    Field fd = c.getDeclaredField(f);
                    fd.setAccessible(true);
                    fd.set(null, f.equals("isFirst") ? (Object) true : f.startsWith("after") || f.startsWith("processG") ? (Object) false : null);
                } catch (NoSuchFieldException e) {
                    // not every module has every field
                }
            }
        BA.applicationContext = null;
        Msgbox.msgbox = null;
        Msgbox.progressDialog = null;
        Field pending = ServiceHelper.class.getDeclaredField("pending");
        pending.setAccessible(true);
        ((Map<?, ?>) pending.get(null)).clear();
        // The device plays every sound the app loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        server = new AppServer(new File("stubs/server"), 0);
        // A real phone has an id; Robolectric's has none until it is given one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
    }

    static File settingFile(String name) {
        File d = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Android/data/ir.dorlalio.test");
        d.mkdirs();
        return new File(d, name);
    }

    public static void setting(String name, String value) throws Exception {
        Files.write(settingFile(name).toPath(), value.getBytes(StandardCharsets.UTF_8));
    }

    public static String setting(String name) throws Exception {
        File f = settingFile(name);
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
    }

    /** Starts the app from its launcher activity, with the server setting pointing here. */
    public AppHost start() throws Exception {
        setting("server", server.baseUrl());
        launch(new Intent(app, main.class));
        settle();
        return this;
    }

    private void launch(Intent intent) {
        if (!stack.isEmpty() && !stack.peek().get().isFinishing())
            stack.peek().pause().stop();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) intentClass(intent);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    private static Class<?> intentClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** One round of Android's work: the looper, then started services and activities, then finished ones. */
    private boolean step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        boolean moved = false;
        Intent s;
        while ((s = shadowOf(app).getNextStartedService()) != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) intentClass(s);
            Robolectric.buildService(cls, s).create().startCommand(0, 1);
            moved = true;
        }
        Intent a;
        while ((a = shadowOf(app).getNextStartedActivity()) != null) {
            if (a.getComponent() == null)
                viewIntents.add(a);
            else
                launch(a);
            moved = true;
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty() && !stack.peek().get().isFinishing())
                stack.peek().restart().resume();
            moved = true;
        }
        return moved;
    }

    /** Runs until nothing more happens at once. */
    public void settle() {
        for (int i = 0; i < 200; i++) {
            if (!step()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                if (!step())
                    return;
            }
        }
    }

    /** Runs, with the server's replies, until the condition holds; false after 10 seconds. */
    public boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            settle();
            if (condition.getAsBoolean())
                return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** The activity on top, or null when the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public void click(View v) {
        v.performClick();
        settle();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog on screen. */
    public void answerDialog(int which) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(which).performClick();
        settle();
    }

    public static String dialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() || d instanceof android.app.ProgressDialog ? null
                : String.valueOf(shadowOf(d).getMessage());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every view below v, depth first. */
    public static List<View> views(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                out.addAll(views(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The texts of the labels below v, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        for (View c : views(v))
            if (c instanceof TextView && ((TextView) c).getText().length() > 0)
                out.add(((TextView) c).getText().toString());
        return out;
    }

    /** The views placed straight on the activity that take clicks, in the order they were added. */
    public static List<View> clickables(View activity) {
        List<View> out = new ArrayList<>();
        for (View c : views(activity))
            if (c.getParent() == activity && c.hasOnClickListeners())
                out.add(c);
        return out;
    }

    /** The first view below v whose tag is tag. */
    public static View tagged(View v, Object tag) {
        for (View c : views(v))
            if (tag.equals(c.getTag()))
                return c;
        return null;
    }

    @Override
    public void close() {
        server.stop();
    }
}
