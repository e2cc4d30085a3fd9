/*
 * Shows a white page with one centred label built from a fixed prefix and config's version name.
 * Lifecycle calls become events on the process-wide BA. onCreate installs the layout and
 * WaitForLayout polls until it has a size, then afterFirstLayout raises globals, activity_create
 * and activity_resume. onPause and onResume act only for the instance in the static mostCurrent,
 * and a paused earlier instance kept in previousOne is finished by the next onCreate.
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

import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.LabelWrapper;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Shows the app's version.
 */
public class info extends Activity implements B4AActivity{
	public static info mostCurrent;
	/**
	 * Static and reset in onCreate, so each new instance waits for its own first measured layout
	 * before create runs.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate in the process and kept by later instances.
	 * Events and the paused flag go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return info.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dorlalio.test", "ir.dorlalio.test.info");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (info).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // No activity BA is published until afterFirstLayout builds the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll starts here only when the starter helper returns true.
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
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Writes the measured height and width into the layout params as explicit values, for
			// example 1080 by 1794 pixels.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.dorlalio.test", "ir.dorlalio.test.info");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
        // Process globals run first, then globals, then activity_create, because create reads
        // config and the _title label that _globals makes.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (info) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised here only if no other instance became current during the create
		// handler.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (info) Resume **");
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
        // Before afterFirstLayout there is no _activity, so there is nothing to report.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (info) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A finishing instance, for example one closed with Back, is not kept. Only one left in
        // the background is remembered for the next onCreate to finish.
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
            final info mc = this;
            // Resume is posted to the handler, and the check inside drops it if another instance
            // became current in between.
            BA.handler.post(new Runnable() {
                public void run() {
                    if (mc != mostCurrent)
                        return;
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Activity (info) Resume **");
                    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
                }
            });
        }
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        try {
            // Calls main's initializeProcessGlobals by reflection, using the application package
            // plus .main as the class name. Any failure, including a package that differs from
            // this Java package, is rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public config _config = null;
public LabelWrapper _title = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Colors.White);
mostCurrent._title.Initialize(mostCurrent.activityBA,"");
// Places the label 20 dip from the top across the full width and 60 dip high. At a density of 2
// that is 40 px down and 120 px tall.
mostCurrent._activity.AddView(mostCurrent._title.getObject(),0,Common.DipToCurrent(20),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(60));
mostCurrent._title.setGravity(Gravity.CENTER);
mostCurrent._title.setTypeface(mostCurrent._config._typeface.getObject());
mostCurrent._title.setTextSize(mostCurrent._config._fontsize+4);
mostCurrent._title.setTextColor(Colors.Black);
// The literal prefix already ends in a space, so a version name of 1.3 shows the prefix, a space
// and then 1.3.
mostCurrent._title.setText(BA.ObjectToCharSequence("نسخه "+mostCurrent._config._versionname));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Makes a fresh label for each creation. It must exist before activity_create calls Initialize on
// it, and afterFirstLayout's order ensures that.
mostCurrent._title = new LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
