/*
 * Launch activity. After the usual lifecycle bootstrapping, its create handler loads the splash
 * layout, initializes config, saves the device's android_id under the serial setting when none is
 * stored, then starts form1 and finishes itself. Its initializeProcessGlobals is where every
 * module's process globals are run. The other activities reach it by reflection, and a static flag
 * limits it to one run per process. The nested _twolines is a plain record of nine strings.
 */
package ir.dorlalio.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The launcher activity. It shows the splash layout, prepares the settings in config and opens
 * the home screen.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance that events are routed to. It is set on create and resume and cleared on pause,
	 * and each deferred step checks it so a replaced instance does nothing.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused while not finishing. The next onCreate finishes it
     * so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dorlalio.test", "ir.dorlalio.test.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        // This has to precede setContentView; Android throws otherwise.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Creation goes on once the layout has been measured.
			if (mostCurrent.layout.getWidth() == 0) {
				// A zero width means the layout is not measured yet. The check is retried every 5
				// ms until it is.
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.dorlalio.test", "ir.dorlalio.test.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
        // The create handler reads config, so process globals must run before activity_create.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may make another instance current. Resume is then not raised for this
		// one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that is finishing, as this one is after its create handler calls Finish, is
        // not stored for a later onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
    }
    @Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until the first layout, which raises the first resume itself.
        if (activityBA != null) {
            final main mc = this;
            // The resume event is deferred to the handler and dropped if this instance is no
            // longer current when it runs.
            BA.handler.post(new Runnable() {
                public void run() {
                    if (mc != mostCurrent)
                        return;
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Activity (main) Resume **");
                    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
                }
            });
        }
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Set before the calls, so every later call from any activity skips them. If one of them
     * throws, the flag stays true and the calls are not retried.
     */
    private static boolean processGlobalsRun = false;

    /**
     * Runs the process globals of every module once per process, config first, because the other
     * modules read its arrays.
     */
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                config._process_globals();
                main._process_globals();
                form1._process_globals();
                list._process_globals();
                list2._process_globals();
                teacher._process_globals();
                test._process_globals();
                service_get._process_globals();
                signin._process_globals();
                update._process_globals();
                about._process_globals();
                info._process_globals();
                mony._process_globals();
                mony2._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public config _config = null;
public form1 _form1 = null;

/**
 * One row of a server reply: list keeps a video in a1 to a4, teacher a person in a1 to a9.
 */
public static class _twolines {
/**
 * False until Initialize runs. Until then, the nine strings are null, not empty.
 */
public boolean IsInitialized;
public String a1;
public String a2;
public String a3;
public String a4;
public String a5;
public String a6;
public String a7;
public String a8;
public String a9;
/**
 * Marks the record initialized and sets each of a1 to a9 to an empty string.
 */
public void Initialize() {
IsInitialized = true;
a1 = "";
a2 = "";
a3 = "";
a4 = "";
a5 = "";
a6 = "";
a7 = "";
a8 = "";
a9 = "";
}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
String _id = "";
// Loads the designer layout named splash into this activity before the settings work runs.
mostCurrent._activity.LoadLayout("splash",mostCurrent.activityBA);
// The settings files and the school tables must exist before form1 reads them.
mostCurrent._config._initialize(mostCurrent.activityBA);
// The quiz's membership check sends the phone's id, saved once as the serial setting.
if (mostCurrent._config._readfile(mostCurrent.activityBA,"serial").equals("")) {
// A read happens only when the saved serial is empty, so an id that is already stored is never
// replaced.
_id = new anywheresoftware.b4a.phone.Phone().GetSettings("android_id");
// A null or empty id is not written, so the next launch tries again.
if (_id != null && _id.equals("") == false) {
mostCurrent._config._writefile(mostCurrent.activityBA,"serial",_id);
};
};
// Starts form1 and then finishes this activity. onPause then sees isFinishing true and does not
// store it in previousOne, and Back from form1 does not return here.
Common.StartActivity(processBA,mostCurrent._form1.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
