/*
 * Shows one scrollable page of sign rows for the group picked by config._selection, on top of the
 * usual activity lifecycle plumbing. onCreate builds the process-wide processBA once, installs an
 * empty BALayout and polls with WaitForLayout until it has a size. afterFirstLayout then creates
 * activityBA and raises the globals, activity_create and activity_resume events. _activity_create
 * picks one _load...signs method, which fills the static _list captions and background name before
 * _loadsigns draws a row per non-empty caption. The remaining overrides forward menu, key, pause,
 * resume, permission and result callbacks to processBA as named events or hooks.
 */
package ir.dorlalio.test;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.autoscalefont;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class list2 extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen; set in onCreate and onResume, cleared in
	 * onPause unless dontPause is set. Static code such as _loadsigns reaches the views only
	 * through this field, so it must be non-null while they run.
	 */
	public static list2 mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout; it stops any WaitForLayout
	 * still queued from running afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process, so the event's
	 * firsttime argument is true only once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * One runtime object per process, kept across activity instances; being null is how onCreate
	 * detects the first creation.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries each time onCreateOptionsMenu runs;
     * stays null when no item was ever added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance paused without finishing, so the next onCreate can finish it and
     * only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress sub exists; null means not asked yet, so the
     * lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public autoscalefont _autoscaler = null;

public ImageViewWrapper  _img = null;
public ImageViewWrapper  _images = null;
public LabelWrapper  _lbl = null;
/**
 * Shared loop counter of _loadsigns; after the loop it equals one past the last slot, 100 with the
 * current array size.
 */
public static int _index = 0;
public ScrollViewWrapper  _lists = null;
/**
 * Caption per row, indexed from 1; slot 0 is never drawn and an empty string marks a slot with no
 * row.
 */
public static String[] _list = null;
/**
 * Asset name of the background strip drawn behind every row of the current group.
 */
public static String _fileimg = "";
/**
 * Y position in pixels where the next row is placed inside the scroll panel; each loader resets it
 * to 20 dip.
 */
public static int _top = 0;
public main _main = null;
public config _config = null;
public form1 _form1 = null;
public list _listactivity = null;
public update _update = null;
public about _about = null;
public info _info = null;
public mony _mony = null;
public mony2 _mony2 = null;
public service_get _service_get = null;
public signin _signin = null;
public teacher _teacher = null;
public test _test = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // From here on the static fields refer to this instance, even before the layout exists.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first activity in the process builds processBA and sets the device scale; a
        // later one instead finishes a stale previous instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.dorlalio.test", "ir.dorlalio.test.list2");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            // The check against this avoids finishing the instance that is being created again.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (list2).");
                p.finish();
            }
        }
        // Marked paused until afterFirstLayout has run activity_create, so events are not
        // delivered to a half-built activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature has to come before setContentView, or the framework rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the old activity runtime link; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset for each new instance so the WaitForLayout below is allowed to run.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; the 5 ms delay
        // lets the first layout pass begin.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
    }

    static class WaitForLayout implements Runnable {
        /**
         * Polls every 5 ms until the root layout has a non-zero width, then runs afterFirstLayout
         * once for the current instance.
         */
        public void run() {
            if (afterFirstLayout)
                return;
            // The activity may have been paused (mostCurrent cleared) while the poll was queued;
            // then it stops without rescheduling.
            if (mostCurrent == null)
                return;

            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the layout params to the measured size so views loaded later are sized against
            // a stable parent.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the activity runtime and raises the create and resume events in order; it returns
     * early if another instance has become current meanwhile.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.dorlalio.test", "ir.dorlalio.test.list2");

        // Weak reference, so processBA does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime also gets a SHELL event the first time and a CREATE event
        // carrying the objects it needs, before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.dorlalio.test.list2", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then activity globals: _activity_create dereferences _autoscaler
        // and _lists, which are null until _globals has run.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (list2) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is passed before being cleared, so only the first creation in the process sees
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The activity_create handler may have led to a pause that cleared mostCurrent; resume
        // must not run for an instance that is no longer current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (list2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                // Called by reflection so menu items added during activity_create are shown; the
                // method exists only from API level 11, hence the version check above.
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

 /**
  * Calls the static initializeProcessGlobals of the package's main class by reflection; any
  * failure, such as a missing class or method, becomes an unchecked RuntimeException that ends
  * creation.
  */
 public static void initializeProcessGlobals() {
     try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Sizes the scroll view to the whole screen, then loads the sign group matching config._selection;
 * the _firsttime flag is not used.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Needs processBA, so it runs before any label is sized by _setfontsize in _loadsigns.
mostCurrent._autoscaler._initialize(processBA);
mostCurrent._activity.LoadLayout("list2",mostCurrent.activityBA);
mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"bg.xml").getObject());
// PerXToCurrent(100) and PerYToCurrent(100) give the full activity width and height in pixels.
mostCurrent._lists.setWidth(Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._lists.setHeight(Common.PerYToCurrent(100,mostCurrent.activityBA));
// config._selection chooses which group of signs is listed
switch (BA.switchObjectToInt(config._selection,"1","2","3","4","5","6","7","8")) {
case 0: {
_loadturnsigns();
 break; }
case 1: {
_loadrightofwaysigns();
 break; }
case 2: {
_loadfreewaysigns();
 break; }
case 3: {
_loadguidesigns();
 break; }
case 4: {
_loadservicesigns();
 break; }
case 5: {
_loaddangersigns();
 break; }
case 6: {
_loadlanesigns();
 break; }
case 7: {
_loaddriversigns();
 break; }
default:
 break;
}
;
return "";
}
/**
 * Empty handler; pausing needs no cleanup here because the rows stay in the view tree.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Creates fresh wrappers for this instance and resets the shared static state, so each creation
 * starts with an empty list.
 */
public static String  _globals() throws Exception{
mostCurrent._autoscaler = new autoscalefont();
mostCurrent._img = new ImageViewWrapper();
mostCurrent._images = new ImageViewWrapper();
mostCurrent._lbl = new LabelWrapper();
_index = 0;
mostCurrent._lists = new ScrollViewWrapper();
// 100 slots, so a group can use captions 1 to 99; filling with "" lets the equals check in
// _loadsigns run without meeting null.
_list = new String[100];
java.util.Arrays.fill(_list,"");
_fileimg = "";
_top = 0;
return "";
}

public static String _process_globals() throws Exception{
return "";
}
/**
 * Loads the 69 captions of group 1 with the m4.xml strip; slots 70 to 99 stay empty, so 69 rows
 * are drawn.
 */
public static String  _loadturnsigns() throws Exception{
// First row sits 20 dip below the top of the scroll panel.
_top = Common.DipToCurrent(20);
// Background strip shared by groups 1, 6 and 7.
_fileimg = "m4.xml";
_list[1] = "\u067e\u06cc\u0686 \u0628\u0647 \u0686\u067e";
_list[2] = "\u067e\u06cc\u0686 \u0628\u0647 \u0631\u0627\u0633\u062a";
_list[3] = "\u067e\u06cc\u0686 \u0647\u0627\u06cc \u067e\u06cc \u062f\u0631 \u067e\u06cc\n\u0627\u0648\u0644\u06cc\u0646 \u067e\u06cc\u0686 \u0628\u0647 \u0686\u067e";
_list[4] = "\u067e\u06cc\u0686 \u0647\u0627\u06cc \u067e\u06cc \u062f\u0631 \u067e\u06cc\n\u0627\u0648\u0644\u06cc\u0646 \u067e\u06cc\u0686 \u0628\u0647 \u0631\u0627\u0633\u062a";
_list[5] = "\u0634\u06cc\u0628 \u0633\u0631\u0627\u0632\u06cc\u0631\u06cc 10 \u062f\u0631\u0635\u062f";
_list[6] = "\u0634\u06cc\u0628 \u0633\u0631\u0628\u0627\u0644\u0627\u06cc\u06cc 10 \u062f\u0631\u0635\u062f";
_list[7] = "\u0633\u0631\u0627\u0632\u06cc\u0631\u06cc \u062e\u0637\u0631\u0646\u0627\u06a9";
_list[8] = "\u0633\u0631\u0628\u0627\u0644\u0627\u06cc\u06cc \u062e\u0637\u0631\u0646\u0627\u06a9";
_list[9] = "\u062c\u0627\u062f\u0647 \u0628\u0627\u0631\u06cc\u06a9 \u0645\u06cc \u0634\u0648\u062f";
_list[10] = "\u0631\u0627\u0647 \u0627\u0632 \u0686\u067e \u0628\u0627\u0631\u06cc\u06a9 \u0645\u06cc \u0634\u0648\u062f";
_list[11] = "\u0631\u0627\u0647 \u0627\u0632 \u0631\u0627\u0633\u062a \u0628\u0627\u0631\u06cc\u06a9 \u0645\u06cc \u0634\u0648\u062f";
_list[12] = "\u067e\u0644 \u0645\u062a\u062d\u0631\u06a9";
_list[13] = "\u062e\u0637\u0631 \u0633\u0642\u0648\u0637 \u062f\u0631 \u0622\u0628";
_list[14] = "\u062f\u0633\u062a \u0627\u0646\u062f\u0627\u0632";
_list[15] = "\u0628\u0631\u0622\u0645\u062f\u06af\u06cc";
_list[16] = "\u0686\u0627\u0644\u0647";
_list[17] = "\u0634\u0627\u0646\u0647 \u062e\u0637\u0631\u0646\u0627\u06a9";
_list[18] = "\u0631\u0627\u0647 \u0644\u063a\u0632\u0646\u062f\u0647";
_list[19] = "\u067e\u0631\u062a\u0627\u0628 \u0633\u0646\u06af";
_list[20] = "\u0631\u06cc\u0632\u0634 \u0633\u0646\u06af";
_list[21] = "\u0631\u06cc\u0632\u0634 \u0633\u0646\u06af";
_list[22] = "\u0639\u0628\u0648\u0631 \u0639\u0627\u0628\u0631 \u067e\u06cc\u0627\u062f\u0647";
_list[23] = "\u0639\u0628\u0648\u0631 \u0639\u0627\u0628\u0631 \u067e\u06cc\u0627\u062f\u0647";
_list[24] = "\u06af\u0630\u0631\u06af\u0627\u0647 \u0639\u0627\u0628\u0631 \u067e\u06cc\u0627\u062f\u0647";
_list[25] = "\u06af\u0630\u0631\u06af\u0627\u0647 \u0639\u0627\u0628\u0631 \u067e\u06cc\u0627\u062f\u0647";
_list[26] = "\u0639\u0628\u0648\u0631 \u0627\u0637\u0641\u0627\u0644";
_list[27] = "\u0639\u0628\u0648\u0631 \u0627\u0637\u0641\u0627\u0644";
_list[28] = "\u0639\u0628\u0648\u0631 \u062f\u0648\u0686\u0631\u062e\u0647 \u0633\u0648\u0627\u0631";
_list[29] = "\u0639\u0628\u0648\u0631 \u062f\u0648\u0686\u0631\u062e\u0647 \u0633\u0648\u0627\u0631";
_list[30] = "\u0639\u0628\u0648\u0631 \u062d\u06cc\u0648\u0627\u0646\u0627\u062a \u0627\u0647\u0644\u06cc";
_list[31] = "\u0639\u0628\u0648\u0631 \u062d\u06cc\u0648\u0627\u0646\u0627\u062a \u0627\u0647\u0644\u06cc";
_list[32] = "\u0639\u0628\u0648\u0631 \u062d\u06cc\u0648\u0627\u0646\u0627\u062a \u0627\u0647\u0644\u06cc";
_list[33] = "\u0639\u0628\u0648\u0631 \u062d\u06cc\u0648\u0627\u0646\u0627\u062a \u0627\u0647\u0644\u06cc";
_list[34] = "\u06a9\u0627\u0631\u06af\u0631\u0627\u0646 \u0645\u0634\u063a\u0648\u0644 \u06a9\u0627\u0631\u0646\u062f";
_list[35] = "\u0686\u0631\u0627\u063a \u0631\u0627\u0647\u0646\u0645\u0627";
_list[36] = "\u062a\u0642\u0627\u0637\u0639";
_list[37] = "\u062a\u0642\u0627\u0637\u0639";
_list[38] = "\u062a\u0642\u0627\u0637\u0639";
_list[39] = "\u062a\u0642\u0627\u0637\u0639";
_list[40] = "\u062a\u0642\u0627\u0637\u0639";
_list[41] = "\u062a\u0642\u0627\u0637\u0639";
_list[42] = "\u062a\u0642\u0627\u0637\u0639";
_list[43] = "\u062a\u0642\u0627\u0637\u0639";
_list[44] = "\u062a\u0642\u0627\u0637\u0639";
_list[45] = "\u062a\u0642\u0627\u0637\u0639 \u0641\u0631\u0639\u06cc \u0648 \u0627\u0635\u0644\u06cc";
_list[46] = "\u0648\u0631\u0648\u062f \u0628\u0647 \u0631\u0627\u0647 \u0627\u0635\u0644\u06cc \u0627\u0632 \u0686\u067e";
_list[47] = "\u0648\u0631\u0648\u062f \u0628\u0647 \u0631\u0627\u0647 \u0627\u0635\u0644\u06cc \u0627\u0632 \u0631\u0627\u0633\u062a";
_list[48] = "\u0648\u0631\u0648\u062f \u0628\u0647 \u0631\u0627\u0647 \u0627\u0635\u0644\u06cc \u0627\u0632 \u0686\u067e";
_list[49] = "\u0648\u0631\u0648\u062f \u0628\u0647 \u0631\u0627\u0647 \u0627\u0635\u0644\u06cc \u0627\u0632 \u0631\u0627\u0633\u062a";
_list[50] = "\u0628\u0647 \u062a\u0627\u0628\u0644\u0648\u06cc \u0631\u0639\u0627\u06cc\u062a \u062d\u0642 \u062a\u0642\u062f\u0645 \u0646\u0632\u062f\u06cc\u06a9 \u0645\u06cc\u0634\u0648\u06cc\u062f";
_list[51] = "\u0628\u0647 \u062a\u0627\u0628\u0644\u0648\u06cc \u0627\u06cc\u0633\u062a \u0646\u0632\u062f\u06cc\u06a9 \u0645\u06cc\u0634\u0648\u06cc\u062f";
_list[52] = "\u0645\u06cc\u062f\u0627\u0646";
_list[53] = "\u062c\u0627\u062f\u0647 \u062f\u0648\u0637\u0631\u0641\u0647";
_list[54] = "\u062a\u0631\u0627\u06a9\u0645 \u062a\u0631\u0627\u0641\u06cc\u06a9";
_list[55] = "\u062a\u0642\u0627\u062a\u0639 \u0631\u0627\u0647 \u0622\u0647\u0646 \u0628\u0627 \u0631\u0627\u0647 \u0628\u0646\u062f";
_list[56] = "\u062a\u0642\u0627\u0637\u0639 \u0631\u0627\u0647 \u0622\u0647\u0646 \u0628\u062f\u0648\u0646 \u0631\u0627\u0647 \u0628\u0646\u062f";
_list[57] = "\u062a\u0642\u0627\u0637\u0639 \u0645\u0633\u06cc\u0631 \u0642\u0637\u0627\u0631 \u0634\u0647\u0631\u06cc";
_list[58] = "\u062a\u0642\u0627\u0637\u0639 \u0628\u0627 \u0631\u0627\u0647 \u0622\u0647\u0646";
_list[59] = "\u062a\u0642\u0627\u0637\u0639 \u0628\u0627 \u0631\u0627\u0647 \u0622\u0647\u0646 \u062f\u0648\u062e\u0637\u0647";
_list[60] = "\u062a\u0642\u0627\u0637\u0639 \u062c\u0627\u062f\u0647 \u0648 \u0631\u0627\u0647 \u0622\u0647\u0646 \u0628\u0627 \u0631\u0627\u0647 \u0628\u0646\u062f\n\u0646\u0635\u0628 \u062f\u0631 300 \u0645\u062a\u0631\u06cc";
_list[61] = "\u062a\u0642\u0627\u0637\u0639 \u062c\u0627\u062f\u0647 \u0648 \u0631\u0627\u0647 \u0622\u0647\u0646 \u0628\u0627 \u0628\u062f\u0648\u0646 \u0631\u0627\u0647 \u0628\u0646\u062f\n\u0646\u0635\u0628 \u062f\u0631 300 \u0645\u062a\u0631\u06cc";
_list[62] = "\u062a\u0642\u0627\u0637\u0639 \u062c\u0627\u062f\u0647 \u0648 \u0631\u0627\u0647 \u0622\u0647\u0646\n\u062f\u0631 300 \u0645\u062a\u0631\u06cc";
_list[63] = "\u062a\u0642\u0627\u0637\u0639 \u062c\u0627\u062f\u0647 \u0648 \u0631\u0627\u0647 \u0622\u0647\u0646\n\u062f\u0631 200 \u0645\u062a\u0631\u06cc";
_list[64] = "\u062a\u0642\u0627\u0637\u0639 \u062c\u0627\u062f\u0647 \u0648 \u0631\u0627\u0647 \u0622\u0647\u0646\n\u062f\u0631 100 \u0645\u062a\u0631\u06cc";
_list[65] = "\u067e\u0631\u0648\u0627\u0632 \u0647\u0648\u0627\u067e\u06cc\u0645\u0627 \u062f\u0631 \u0627\u0631\u062a\u0641\u0627\u0639 \u06a9\u0645";
_list[66] = "\u067e\u0631\u0648\u0627\u0632 \u0647\u0648\u0627\u067e\u06cc\u0645\u0627 \u062f\u0631 \u0627\u0631\u062a\u0641\u0627\u0639 \u06a9\u0645";
_list[67] = "\u062c\u0647\u062a \u0648\u0632\u0634 \u0628\u0627\u062f \u0634\u062f\u06cc\u062f \u0627\u0632 \u0631\u0627\u0633\u062a";
_list[68] = "\u062c\u0647\u062a \u0648\u0632\u0634 \u0628\u0627\u062f \u0634\u062f\u06cc\u062f \u0627\u0632 \u0686\u067e";
_list[69] = "\u062e\u0637\u0631";
// Must come after the captions are set, because _loadsigns draws only the slots that are non-empty
// at that moment.
_loadsigns();
return "";
}
/**
 * Loads 11 captions with the m5.xml strip, the only group using that background, then draws them.
 */
public static String  _loaddangersigns() throws Exception{
_top = Common.DipToCurrent(20);
_fileimg = "m5.xml";
_list[1] = "\u0641\u0627\u0635\u0644\u0647 \u0627\u0632 \u0645\u062d\u0644 \u0646\u0635\u0628 \u062a\u0627\u0628\u0644\u0648 \u062a\u0627\n\u0634\u0631\u0648\u0639 \u0642\u0633\u0645\u062a \u062e\u0637\u0631";
_list[2] = "\u0637\u0648\u0644 \u0645\u062d\u062f\u0648\u062f\u0647 \u062e\u0637\u0631";
_list[3] = "\u0637\u0648\u0644 \u0645\u0645\u0646\u0648\u0639\u06cc\u062a \u0628\u0627\n\u0645\u062d\u062f\u0648\u062f\u06cc\u062a \u067e\u0627\u0631\u06a9\u06cc\u0646\u06af";
_list[4] = "\u0637\u0648\u0644 \u0645\u0645\u0646\u0648\u0639\u06cc\u062a \u0628\u0627\n\u0645\u062d\u062f\u0648\u062f\u06cc\u062a \u067e\u0627\u0631\u06a9\u06cc\u0646\u06af";
_list[5] = "\u0637\u0648\u0644 \u0645\u0645\u0646\u0648\u0639\u06cc\u062a \u0628\u0627\n\u0645\u062d\u062f\u0648\u062f\u06cc\u062a \u067e\u0627\u0631\u06a9\u06cc\u0646\u06af";
_list[6] = "\u0627\u062e\u062a\u0635\u0627\u0635 \u0639\u0644\u0627\u0626\u0645 \u0627\u0646\u062a\u0638\u0627\u0645\u06cc \u0628\u0647\n\u06af\u0631\u0648\u0647 \u062e\u0627\u0635\u06cc \u0627\u0632 \u0648\u0633\u0627\u06cc\u0644 \u0646\u0642\u0644\u06cc\u0647";
_list[7] = "\u0627\u062e\u062a\u0635\u0627\u0635 \u0639\u0644\u0627\u0626\u0645 \u0627\u0646\u062a\u0638\u0627\u0645\u06cc \u0628\u0647\n\u06af\u0631\u0648\u0647 \u062e\u0627\u0635\u06cc \u0627\u0632 \u0648\u0633\u0627\u06cc\u0644 \u0646\u0642\u0644\u06cc\u0647";
_list[8] = "\u0627\u062e\u062a\u0635\u0627\u0635 \u0639\u0644\u0627\u0626\u0645 \u0627\u0646\u062a\u0638\u0627\u0645\u06cc \u0628\u0647\n\u06af\u0631\u0648\u0647 \u062e\u0627\u0635\u06cc \u0627\u0632 \u0648\u0633\u0627\u06cc\u0644 \u0646\u0642\u0644\u06cc\u0647";
_list[9] = "\u062a\u0642\u0627\u0637\u0639 \u0627\u0635\u0644\u06cc \u0628\u0627\n\u0628\u0627 \u0641\u0631\u0639\u06cc \u062f\u0631 \u0642\u0648\u0633";
_list[10] = "\u062a\u0642\u0627\u0637\u0639 \u0627\u0635\u0644\u06cc \u0628\u0627\n\u0628\u0627 \u0641\u0631\u0639\u06cc \u062f\u0631 \u0642\u0648\u0633";
_list[11] = "\u062f\u0631 \u0645\u0648\u0627\u0642\u0639 \u0628\u0631\u0641 \u0648 \u06cc\u062e\u0628\u0646\u062f\u0627\u0646\n\u062c\u0627\u062f\u0647 \u0644\u063a\u0632\u0646\u062f\u0647 \u0627\u0633\u062a";
_loadsigns();
return "";
}
/**
 * Loads 4 captions with the m3.xml strip and draws them.
 */
public static String  _loaddriversigns() throws Exception{
_top = Common.DipToCurrent(20);
_fileimg = "m3.xml";
_list[1] = "\u0631\u0627\u0646\u0646\u062f\u0647 \u0645\u0639\u0644\u0648\u0644";
_list[2] = "\u0631\u0627\u0646\u0646\u062f\u0647 \u0646\u0627\u0634\u0646\u0648\u0627";
_list[3] = "\u062e\u0648\u062f\u0631\u0648 \u0637\u0648\u06cc\u0644";
_list[4] = "\u062e\u0648\u062f\u0631\u0648 \u0637\u0648\u06cc\u0644";
_loadsigns();
return "";
}
/**
 * Loads 63 captions with the m3.xml strip; the sign images themselves come from the folder named
 * by config._selection.
 */
public static String  _loadfreewaysigns() throws Exception{
_top = Common.DipToCurrent(20);
_fileimg = "m3.xml";
_list[1] = "\u0622\u0632\u0627\u062f \u0631\u0627\u0647";
_list[2] = "\u067e\u0627\u06cc\u0627\u0646 \u0622\u0632\u0627\u062f \u0631\u0627\u0647";
_list[3] = "\u0648\u0631\u0648\u062f \u0628\u0647 \u0634\u0647\u0631";
_list[4] = "\u0627\u0628\u062a\u062f\u0627\u06cc \u0645\u0646\u0637\u0642\u0647 \u0645\u0633\u06a9\u0648\u0646\u06cc";
_list[5] = "\u0627\u0628\u062a\u062f\u0627\u06cc \u0645\u0646\u0637\u0642\u0647 \u0645\u0633\u06a9\u0648\u0646\u06cc";
_list[6] = "\u0627\u0628\u062a\u062f\u0627\u06cc \u0634\u0647\u0631";
_list[7] = "\u067e\u0627\u06cc\u0627\u0646 \u0634\u0647\u0631";
_list[8] = "\u067e\u0627\u06cc\u0627\u0646 \u0645\u0646\u0637\u0642\u0647 \u0645\u0633\u06a9\u0648\u0646\u06cc";
_list[9] = "\u067e\u0627\u06cc\u0627\u0646 \u0645\u0646\u0637\u0642\u0647 \u0645\u0633\u06a9\u0648\u0646\u06cc";
_list[10] = "\u067e\u0627\u06cc\u0627\u0646 \u0634\u0647\u0631";
_list[11] = "\u0645\u062d\u062f\u0648\u062f\u0647 \u062a\u0648\u0642\u0641 \u0645\u0645\u0646\u0648\u0639\n\u062f\u0631 \u0637\u0648\u0644 \u0634\u0628\u0627\u0646\u0647 \u0631\u0648\u0632";
_list[12] = "\u067e\u0627\u06cc\u0627\u0646 \u0645\u062d\u062f\u0648\u062f\u0647 \u062a\u0648\u0642\u0641 \u0645\u0645\u0646\u0648\u0639";
_list[13] = "\u0645\u062d\u062f\u0648\u062f\u0647 \u062a\u0648\u0642\u0641 \u0645\u0645\u0646\u0648\u0639\n\u062f\u0631 \u0633\u0627\u0639\u0627\u062a \u0645\u0639\u06cc\u0646";
_list[14] = "\u067e\u0627\u06cc\u0627\u0646 \u0645\u062d\u062f\u0648\u062f\u0647 \u062a\u0648\u0642\u0641 \u0645\u0645\u0646\u0648\u0639\n\u062f\u0631 \u0633\u0627\u0639\u0627\u062a \u0645\u0639\u06cc\u0646";
_list[15] = "\u0645\u062d\u062f\u0648\u062f\u0647 \u067e\u0627\u0631\u06a9 \u0622\u0632\u0627\u062f";
_list[16] = "\u067e\u0627\u06cc\u0627\u0646 \u0645\u062d\u062f\u0648\u062f\u0647 \u067e\u0627\u0631\u06a9 \u0622\u0632\u0627\u062f";
_list[17] = "\u0645\u0646\u0637\u0642\u0647 \u0645\u062d\u062f\u0648\u062f\u06cc\u062a \u0633\u0631\u0639\u062a";
_list[18] = "\u067e\u0627\u06cc\u0627\u0646 \u0645\u0646\u0637\u0642\u0647 \u0645\u062d\u062f\u0648\u062f\u06cc\u062a \u0633\u0631\u0639\u062a";
_list[19] = "\u062a\u0648\u0646\u0644";
_list[20] = "\u067e\u0627\u06cc\u0627\u0646 \u062a\u0648\u0646\u0644";
_list[21] = "\u06af\u0630\u0631\u06af\u0627\u0647 \u067e\u06cc\u0627\u062f\u0647";
_list[22] = "\u06af\u0630\u0631\u06af\u0627\u0647 \u067e\u06cc\u0627\u062f\u0647";
_list[23] = "\u06af\u0630\u0631\u06af\u0627\u0647 \u067e\u06cc\u0627\u062f\u0647";
_list[24] = "\u06af\u0630\u0631\u06af\u0627\u0647 \u067e\u06cc\u0627\u062f\u0647";
_list[25] = "\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646";
_list[26] = "\u067e\u0627\u0631\u06a9\u06cc\u0646\u06af";
_list[27] = "\u067e\u0627\u0631\u06a9 \u0633\u0648\u0627\u0631";
_list[28] = "\u067e\u0627\u0631\u06a9 \u0633\u0648\u0627\u0631";
_list[29] = "\u067e\u0627\u0631\u06a9 \u0633\u0648\u0627\u0631";
_list[30] = "\u0627\u06cc\u0633\u062a\u06af\u0627\u0647 \u0627\u062a\u0648\u0628\u0648\u0633";
_list[31] = "\u0627\u06cc\u0633\u062a\u06af\u0627\u0647 \u0642\u0637\u0627\u0631 \u0634\u0647\u0631\u06cc";
_list[32] = "\u067e\u0633\u062a \u0627\u0645\u062f\u0627\u062f\u06cc";
_list[33] = "\u067e\u0633\u062a \u0627\u0645\u062f\u0627\u062f\u06cc";
_list[34] = "\u062a\u0639\u06cc\u0631\u06af\u0627\u0647";
_list[35] = "\u062a\u0644\u0641\u0646 \u0639\u0645\u0648\u0645\u06cc";
_list[36] = "\u062c\u0627\u06cc\u06af\u0627\u0647 \u0633\u0648\u062e\u062a";
_list[37] = "\u0647\u062a\u0644";
_list[38] = "\u063a\u0630\u0627\u062e\u0648\u0631\u06cc";
_list[39] = "\u0686\u0627\u06cc\u062e\u0627\u0646\u0647";
_list[40] = "\u062a\u0641\u0631\u06cc\u06af\u0627\u0647";
_list[41] = "\u0634\u0631\u0648\u0639 \u0645\u062d\u0644 \u067e\u06cc\u0627\u062f\u0647 \u0631\u0648\u06cc";
_list[42] = "\u0627\u0633\u062a\u0631\u0627\u062d\u062a\u06af\u0627\u0647 (\u0686\u0627\u062f\u0631)";
_list[43] = "\u0627\u0633\u062a\u0631\u0627\u062d\u062a\u06af\u0627\u0647 (\u06a9\u0627\u0631\u0648\u0627\u0646)";
_list[44] = "\u0627\u0633\u062a\u0631\u0627\u062d\u062a\u06af\u0627\u0647";
_list[45] = "\u0645\u0647\u0645\u0627\u0646\u0633\u0631\u0627";
_list[46] = "\u062f\u0633\u062a\u0634\u0648\u06cc\u06cc";
_list[47] = "\u0633\u0645\u062a \u0631\u0627\u0633\u062a \u0628\u0647 \u0628\u0646 \u0628\u0633\u062a";
_list[48] = "\u0627\u0641\u0632\u0627\u06cc\u0634 \u062e\u0637\u0648\u0637 \u0639\u0628\u0648\u0631";
_list[49] = "\u0627\u0641\u0632\u0627\u06cc\u0634 \u062e\u0637\u0648\u0637 \u0639\u0628\u0648\u0631";
_list[50] = "\u06a9\u0627\u0647\u0634 \u062e\u0637\u0648\u0637 \u0639\u0628\u0648\u0631";
_list[51] = "\u0628\u0633\u062a\u0647 \u0628\u0648\u062f\u0646 \u06cc\u06a9\u06cc \u0627\u0632 \u062e\u0637\u0648\u0637 \u0639\u0628\u0648\u0631";
_list[52] = "\u0628\u0646 \u0628\u0633\u062a";
_list[53] = "\u0633\u0631\u0639\u062a \u062a\u0648\u0635\u06cc\u0647 \u0634\u062f\u0647";
_list[54] = "\u062e\u0637\u0648\u0637 \u0639\u0628\u0648\u0631 \u0628\u0631\u0627\u06cc \u06af\u0631\u06cc\u0632";
_list[55] = "\u0645\u0633\u06cc\u0631 \u062a\u0648\u0635\u06cc\u0647 \u0634\u062f\u0647 \u0628\u0631\u0627\u06cc \u0648\u0633\u0627\u06cc\u0644 \u0633\u0646\u06af\u06cc\u0646";
_list[56] = "\u0632\u06cc\u0631\u06af\u0630\u0631 \u06cc\u0627 \u0631\u0648\u06af\u0630\u0631";
_list[57] = "\u0632\u06cc\u0631\u06af\u0630\u0631 \u06cc\u0627 \u0631\u0648\u06af\u0630\u0631";
_list[58] = "\u0632\u06cc\u0631\u06af\u0630\u0631 \u06cc\u0627 \u0631\u0648\u06af\u0630\u0631";
_list[59] = "\u0632\u06cc\u0631\u06af\u0630\u0631 \u06cc\u0627 \u0631\u0648\u06af\u0630\u0631";
_list[60] = "\u062e\u0631\u0648\u062c\u06cc \u0627\u0632 \u0622\u0632\u0627\u062f\u0631\u0627\u0647 300 \u0645\u062a\u0631";
_list[61] = "\u062e\u0631\u0648\u062c\u06cc \u0627\u0632 \u0622\u0632\u0627\u062f\u0631\u0627\u0647 200 \u0645\u062a\u0631";
_list[62] = "\u062e\u0631\u0648\u062c\u06cc \u0627\u0632 \u0622\u0632\u0627\u062f\u0631\u0627\u0647 100 \u0645\u062a\u0631";
_list[63] = "\u067e\u0627\u0631\u06a9\u06cc\u0646\u06af \u0645\u062e\u0635\u0648\u0635 \u0627\u0641\u0631\u0627\u062f \u0645\u0639\u0644\u0648\u0644";
_loadsigns();
return "";
}
/**
 * Loads 6 captions with the m3.xml strip and draws them.
 */
public static String  _loadguidesigns() throws Exception{
_top = Common.DipToCurrent(20);
_fileimg = "m3.xml";
_list[1] = "\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0645\u0633\u06cc\u0631";
_list[2] = "\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0645\u0633\u06cc\u0631";
_list[3] = "\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0645\u0633\u06cc\u0631";
_list[4] = "\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0645\u0633\u06cc\u0631";
_list[5] = "\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0645\u0633\u06cc\u0631";
_list[6] = "\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0645\u0633\u06cc\u0631";
_loadsigns();
return "";
}
/**
 * Loads 15 captions with the m4.xml strip and draws them.
 */
public static String  _loadlanesigns() throws Exception{
_top = Common.DipToCurrent(20);
_fileimg = "m4.xml";
_list[1] = "\u067e\u0627\u06cc\u0627\u0646 \u062c\u062f\u0627 \u06a9\u0646\u0646\u062f\u0647";
_list[2] = "\u0634\u0631\u0648\u0639 \u062c\u062f\u0627 \u06a9\u0646\u0646\u062f\u0647";
_list[3] = "\u0647\u062f\u0627\u06cc\u062a \u0645\u0633\u06cc\u0631 \u0628\u0627 \u062c\u062f\u0627 \u06a9\u0646\u0646\u062f\u0647";
_list[4] = "\u0647\u062f\u0627\u06cc\u062a \u0645\u0633\u06cc\u0631 \u0628\u0627 \u062c\u062f\u0627 \u06a9\u0646\u0646\u062f\u0647";
_list[5] = "\u062c\u0631\u06cc\u0627\u0646 \u0647\u0645\u06af\u0631\u0627";
_list[6] = "\u062c\u0631\u06cc\u0627\u0646 \u0647\u0645\u06af\u0631\u0627";
_list[7] = "\u0645\u062f\u0631\u0633\u0647";
_list[8] = "\u062d\u0627\u0634\u06cc\u0647 \u0646\u0645\u0627\u06cc \u0686\u067e";
_list[9] = "\u062d\u0627\u0634\u06cc\u0647 \u0646\u0645\u0627\u06cc \u0631\u0627\u0633\u062a";
_list[10] = "\u062d\u0627\u0634\u06cc\u0647 \u0646\u0645\u0627\u06cc \u062f\u0648\u0637\u0631\u0641\u0647";
_list[11] = "\u062d\u0627\u0634\u06cc\u0647 \u0648 \u062c\u0647\u062a \u0646\u0645\u0627 \u0628\u0647 \u0686\u067e(\u06af\u0631\u0648\u0647\u06cc)";
_list[12] = "\u062d\u0627\u0634\u06cc\u0647 \u0648 \u062c\u0647\u062a \u0646\u0645\u0627 \u0628\u0647 \u0631\u0627\u0633\u062a(\u06af\u0631\u0648\u0647\u06cc)";
_list[13] = "\u062d\u0627\u0634\u06cc\u0647 \u0648 \u062c\u0647\u062a \u0646\u0645\u0627 \u0628\u0647 \u0686\u067e(\u062a\u06a9\u06cc)";
_list[14] = "\u062d\u0627\u0634\u06cc\u0647 \u0648 \u062c\u0647\u062a \u0646\u0645\u0627 \u0628\u0647 \u0631\u0627\u0633\u062a(\u062a\u06a9\u06cc)";
_list[15] = "\u0646\u0638\u0627\u0631\u062a \u0628\u0627 \u062f\u0648\u0631\u0628\u06cc\u0646 \u067e\u0644\u06cc\u0633";
_loadsigns();
return "";
}
/**
 * Loads 80 captions with the m4.xml strip, the largest group shown; 80 still fits within the 99
 * usable slots.
 */
public static String  _loadrightofwaysigns() throws Exception{
_top = Common.DipToCurrent(20);
_fileimg = "m4.xml";
_list[1] = "\u0631\u0639\u0627\u06cc\u062a \u062d\u0642 \u062a\u0642\u062f\u0645";
_list[2] = "\u0627\u06cc\u0633\u062a";
_list[3] = "\u0627\u06cc\u0633\u062a";
_list[4] = "\u062e\u06cc\u0627\u0628\u0627\u0646 \u0627\u0635\u0644\u06cc";
_list[5] = "\u067e\u0627\u06cc\u0627\u0646 \u062e\u06cc\u0627\u0628\u0627\u0646 \u0627\u0635\u0644\u06cc";
_list[6] = "\u062d\u0642 \u062a\u0642\u062f\u0645 \u0639\u0628\u0648\u0631 \u0628\u0627 \u0648\u0633\u0627\u06cc\u0644 \u0646\u0642\u0644\u06cc\u0647\n\u0645\u0642\u0627\u0628\u0644 \u0627\u0633\u062a";
_list[7] = "\u062d\u0642 \u062a\u0642\u062f\u0645 \u0639\u0628\u0648\u0631 \u0628\u0627 \u0634\u0645\u0627";
_list[8] = "\u0648\u0631\u0648\u062f \u0645\u0645\u0646\u0648\u0639";
_list[9] = "\u0648\u0631\u0648\u062f \u0627\u0632 \u0647\u0631 \u062f\u0648 \u0637\u0631\u0641 \u0645\u0645\u0646\u0648\u0639";
_list[10] = "\u0639\u0628\u0648\u0631 \u0633\u0648\u0627\u0631\u06cc \u0645\u0645\u0646\u0648\u0639";
_list[11] = "\u0639\u0628\u0648\u0631 \u0645\u0648\u062a\u0648\u0631\u0633\u06cc\u06a9\u0644\u062a \u0645\u0645\u0646\u0648\u0639";
_list[12] = "\u0639\u0628\u0648\u0631 \u062f\u0648\u0686\u0631\u062e\u0647 \u0645\u0645\u0646\u0648\u0639";
_list[13] = "\u0639\u0628\u0648\u0631 \u0645\u0648\u062a\u0648\u0631\u06af\u0627\u0632\u06cc \u0645\u0645\u0646\u0648\u0639";
_list[14] = "\u0639\u0628\u0648\u0631 \u06a9\u0627\u0645\u06cc\u0648\u0646 \u0645\u0645\u0646\u0648\u0639";
_list[15] = "\u0639\u0628\u0648\u0631 \u06a9\u0627\u0645\u06cc\u0648\u0646 \u06cc\u062f\u06a9 \u062f\u0627\u0631 \u0645\u0645\u0646\u0648\u0639";
_list[16] = "\u0639\u0628\u0648\u0631 \u062e\u0648\u062f\u0631\u0648 \u0628\u0627 \u06cc\u062f\u06a9 \u0645\u0645\u0646\u0648\u0639";
_list[17] = "\u0639\u0628\u0648\u0631 \u0648\u0633\u0627\u06cc\u0644 \u0646\u0642\u0644\u06cc\u0647 \u0628\u0627 \u0645\u062d\u0645\u0648\u0644\u0647\n\u062e\u0637\u0631\u0646\u0627\u06a9 \u0645\u0645\u0646\u0648\u0639";
_list[18] = "\u0639\u0628\u0648\u0631 \u067e\u06cc\u0627\u062f\u0647 \u0645\u0645\u0646\u0648\u0639";
_list[19] = "\u0639\u0628\u0648\u0631 \u06af\u0627\u0631\u06cc \u0645\u0645\u0646\u0648\u0639";
_list[20] = "\u0639\u0628\u0648\u0631 \u0686\u0631\u062e \u062f\u0633\u062a\u06cc \u0645\u0645\u0646\u0648\u0639";
_list[21] = "\u0639\u0628\u0648\u0631 \u062e\u0648\u062f\u0631\u0648\u06cc \u06a9\u0634\u0627\u0648\u0631\u0632\u06cc \u0645\u0645\u0646\u0648\u0639";
_list[22] = "\u0639\u0628\u0648\u0631 \u0648\u0633\u0627\u06cc\u0644 \u0646\u0642\u0644\u06cc\u0647 \u0645\u0648\u062a\u0648\u0631\u06cc \u0645\u0645\u0646\u0648\u0639";
_list[23] = "\u0639\u0628\u0648\u0631 \u06a9\u0644\u06cc\u0647 \u0648\u0633\u0627\u06cc\u0644 \u0646\u0642\u0644\u06cc\u0647 \u0645\u0645\u0646\u0648\u0639";
_list[24] = "\u0639\u0628\u0648\u0631 \u0628\u0627\u0639\u0631\u0636 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 2\u0645\u062a\u0631 \u0645\u0645\u0646\u0648\u0639";
_list[25] = "\u0639\u0628\u0648\u0631 \u0628\u0627 \u0627\u0631\u062a\u0641\u0627\u0639 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 3.5\u0645\u062a\u0631 \u0645\u0645\u0646\u0648\u0639";
_list[26] = "\u0639\u0628\u0648\u0631 \u0648\u0633\u0627\u06cc\u0644 \u0646\u0642\u0644\u06cc\u0647 \u0628\u0627 \u0648\u0632\u0646\n\u0628\u06cc\u0634 \u0627\u0632 5\u062a\u0646 \u0645\u0645\u0646\u0648\u0639";
_list[27] = "\u0639\u0628\u0648\u0631 \u0628\u0627 \u0628\u0627\u0631 \u0628\u06cc\u0634 \u0627\u0632 2\u062a\u0646\n\u0628\u0631 \u0645\u062d\u0648\u0631 \u0645\u0645\u0646\u0648\u0639";
_list[28] = "\u0639\u0628\u0648\u0631 \u06a9\u0627\u0645\u06cc\u0648\u0646 \u0628\u0627 \u0637\u0648\u0644 \u0628\u06cc\u0634 \u0627\u0632\n10 \u0645\u062a\u0631 \u0645\u0645\u0646\u0648\u0639";
_list[29] = "\u0631\u0639\u0627\u06cc\u062a \u0641\u0627\u0635\u0644\u0647 \u06a9\u0645\u062a\u0631\n\u0627\u0632 70 \u0645\u062a\u0631 \u0645\u0645\u0646\u0648\u0639";
_list[30] = "\u06af\u0631\u062f\u0634 \u0628\u0647 \u0686\u067e \u0645\u0645\u0646\u0648\u0639";
_list[31] = "\u06af\u0631\u062f\u0634 \u0628\u0647 \u0631\u0627\u0633\u062a \u0645\u0645\u0646\u0648\u0639";
_list[32] = "\u062f\u0648\u0631 \u0632\u062f\u0646 \u0645\u0645\u0646\u0648\u0639";
_list[33] = "\u0633\u0628\u0642\u062a \u0645\u0645\u0646\u0648\u0639";
_list[34] = "\u0633\u0628\u0642\u062a \u0628\u0631\u0627\u06cc \u06a9\u0627\u0645\u06cc\u0648\u0646 \u0645\u0645\u0646\u0648\u0639";
_list[35] = "\u0633\u0631\u0639\u062a \u0628\u06cc\u0634 \u0627\u0632 50\n\u06a9\u06cc\u0644\u0648\u0645\u062a\u0631 \u0628\u0631\u0633\u0627\u0639\u062a \u0645\u0645\u0646\u0648\u0639";
_list[36] = "\u0628\u0648\u0642 \u0631\u062f\u0646 \u0645\u0645\u0646\u0648\u0639";
_list[37] = "\u0627\u06cc\u0633\u062a - \u0628\u0627\u0632\u0631\u0633\u06cc (\u06af\u0645\u0631\u06a9)";
_list[38] = "\u0627\u06cc\u0633\u062a - \u0628\u0627\u0632\u0631\u0633\u06cc (\u06af\u0645\u0631\u06a9)";
_list[39] = "\u067e\u0627\u06cc\u0627\u0646 \u062a\u0645\u0627\u0645 \u0645\u062d\u062f\u0648\u062f\u06cc\u062a\u0647\u0627";
_list[40] = "\u067e\u0627\u06cc\u0627\u0646 \u0645\u062d\u062f\u0648\u062f\u06cc\u062a \u0633\u0631\u0639\u062a\n40 \u06a9\u06cc\u0644\u0648\u0645\u062a\u0631";
_list[41] = "\u067e\u0627\u06cc\u0627\u0646 \u0633\u0628\u0642\u062a \u0645\u0645\u0646\u0648\u0639";
_list[42] = "\u067e\u0627\u06cc\u0627\u0646 \u0633\u0628\u0642\u062a \u0645\u0645\u0646\u0648\u0639 \u0628\u0631\u0627\u06cc \u06a9\u0627\u0645\u06cc\u0648\u0646";
_list[43] = "\u062a\u0648\u0642\u0641 \u0645\u0645\u0646\u0648\u0639";
_list[44] = "\u0627\u06cc\u0633\u062a\u0627\u062f\u0646 \u0645\u0645\u0646\u0648\u0639";
_list[45] = "\u0645\u0646\u0637\u0642\u0647 \u0627\u06cc\u0633\u062a\u0627\u062f\u0646 \u0645\u0645\u0646\u0648\u0639";
_list[46] = "\u067e\u0627\u06cc\u0627\u0646 \u0645\u0646\u0637\u0642\u0647 \u062a\u0648\u0642\u0641 \u0645\u0645\u0646\u0648\u0639";
_list[47] = "\u062a\u0648\u0642\u0641 \u062f\u0631 \u0631\u0648\u0632\u0647\u0627\u06cc\n\u0641\u0631\u062f \u0647\u0641\u062a\u0647 \u0645\u0645\u0646\u0648\u0639";
_list[48] = "\u062a\u0648\u0642\u0641 \u062f\u0631 \u0631\u0648\u0632\u0647\u0627\u06cc\n\u0632\u0648\u062c \u0647\u0641\u062a\u0647 \u0645\u0645\u0646\u0648\u0639";
_list[49] = "\u0641\u0642\u0637 \u0639\u0628\u0648\u0631 \u0628\u0647 \u0686\u067e \u0645\u062c\u0627\u0632";
_list[50] = "\u0641\u0642\u0637 \u0639\u0628\u0648\u0631 \u0645\u0633\u062a\u0642\u06cc\u0645 \u0645\u062c\u0627\u0632";
_list[51] = "\u0641\u0642\u0637 \u0639\u0628\u0648\u0631 \u0628\u0647 \u0631\u0627\u0633\u062a \u0645\u062c\u0627\u0632";
_list[52] = "\u0639\u0628\u0648\u0631 \u0627\u0632 \u0633\u0645\u062a \u0631\u0627\u0633\u062a \u0645\u062c\u0627\u0632";
_list[53] = "\u0639\u0628\u0648\u0631 \u0627\u0632 \u0686\u067e \u0645\u062c\u0627\u0632";
_list[54] = "\u0641\u0642\u0637 \u06af\u0631\u062f\u0634 \u0628\u0647 \u0686\u067e \u0645\u062c\u0627\u0632";
_list[55] = "\u0641\u0642\u0637 \u06af\u0631\u062f\u0634 \u0628\u0647 \u0631\u0627\u0633\u062a \u0645\u062c\u0627\u0632";
_list[56] = "\u0639\u0628\u0648\u0631 \u0645\u0633\u062a\u0642\u06cc\u0645 \u0648 \u06af\u0631\u062f\u0634 \u0628\u0647 \u0686\u067e \u0645\u062c\u0627\u0632";
_list[57] = "\u0639\u0628\u0648\u0631 \u0645\u0633\u062a\u0642\u06cc\u0645 \u0648 \u06af\u0631\u062f\u0634 \u0628\u0647 \u0631\u0627\u0633\u062a \u0645\u062c\u0627\u0632";
_list[58] = "\u0639\u0628\u0648\u0631 \u0627\u0632 \u0647\u0631\u062f\u0648 \u0633\u0645\u062a \u0645\u062c\u0627\u0632";
_list[59] = "\u062c\u0647\u062a \u0639\u0628\u0648\u0631 \u062f\u0631 \u0645\u06cc\u062f\u0627\u0646";
_list[60] = "\u0641\u0642\u0637 \u0639\u0628\u0648\u0631 \u062f\u0648\u0686\u0631\u062e\u0647";
_list[61] = "\u0641\u0642\u0637 \u0639\u0628\u0648\u0631 \u067e\u06cc\u0627\u062f\u0647";
_list[62] = "\u0641\u0642\u0637 \u0639\u0628\u0648\u0631 \u0627\u0633\u0628 \u0633\u0648\u0627\u0631";
_list[63] = "\u062d\u062f\u0627\u0642\u0644 \u0633\u0631\u0639\u062a 300 \u06a9\u06cc\u0644\u0648\u0645\u062a\u0631";
_list[64] = "\u067e\u0627\u06cc\u0627\u0646 \u062d\u062f\u0627\u0642\u0644 \u0633\u0631\u0639\u062a 300 \u06a9\u06cc\u0644\u0648\u0645\u062a\u0631";
_list[65] = "\u0639\u0628\u0648\u0631 \u0641\u0642\u0637 \u0628\u0627 \u0632\u0646\u062c\u06cc\u0631 \u0686\u0631\u062e";
_list[66] = "\u0645\u0633\u06cc\u0631 \u06a9\u0627\u0645\u06cc\u0648\u0646 \u062d\u0627\u0645\u0644 \u06a9\u0627\u0644\u0627\u06cc \u062e\u0637\u0631\u0646\u0627\u06a9";
_list[67] = "\u0645\u0633\u06cc\u0631 \u06a9\u0627\u0645\u06cc\u0648\u0646 \u062d\u0627\u0645\u0644 \u06a9\u0627\u0644\u0627\u06cc \u062e\u0637\u0631\u0646\u0627\u06a9";
_list[68] = "\u0645\u0633\u06cc\u0631 \u06a9\u0627\u0645\u06cc\u0648\u0646 \u062d\u0627\u0645\u0644 \u06a9\u0627\u0644\u0627\u06cc \u062e\u0637\u0631\u0646\u0627\u06a9";
_list[69] = "\u0641\u0642\u0637 \u0639\u0628\u0648\u0631 \u062f\u0648\u0686\u0631\u062e\u0647 \u0648 \u067e\u06cc\u0627\u062f\u0647";
_list[70] = "\u0641\u0642\u0637 \u0639\u0628\u0648\u0631 \u062f\u0648\u0686\u0631\u062e\u0647 \u0648 \u067e\u06cc\u0627\u062f\u0647";
_list[71] = "\u0641\u0642\u0637 \u0639\u0628\u0648\u0631 \u062f\u0648\u0686\u0631\u062e\u0647 \u0648 \u067e\u06cc\u0627\u062f\u0647";
_list[72] = "\u0641\u0642\u0637 \u0639\u0628\u0648\u0631 \u062f\u0648\u0686\u0631\u062e\u0647 \u0648 \u067e\u06cc\u0627\u062f\u0647";
_list[73] = "\u062d\u062f\u0627\u0642\u0644 \u0633\u0631\u0639\u062a \u062f\u0631 \u062e\u0637\u0647\u0627\u06cc \u0639\u0628\u0648\u0631";
_list[74] = "\u062d\u062f\u0627\u0642\u0644 \u0633\u0631\u0639\u062a \u062f\u0631 \u062e\u0637 \u0639\u0628\u0648\u0631";
_list[75] = "\u062d\u062f\u0627\u0642\u0644 \u0633\u0631\u0639\u062a \u062f\u0631 \u062e\u0637\u0647\u0627\u06cc \u0639\u0628\u0648\u0631";
_list[76] = "\u062e\u0637 \u0648\u06cc\u0698\u0647 \u0639\u0628\u0648\u0631";
_list[77] = "\u062e\u0637 \u0648\u06cc\u0698\u0647 \u0639\u0628\u0648\u0631";
_list[78] = "\u0631\u0627\u0647 \u06cc\u06a9\u0637\u0631\u0641\u0647";
_list[79] = "\u062e\u06cc\u0627\u0628\u0627\u0646 \u06cc\u06a9\u0637\u0631\u0641\u0647";
_list[80] = "\u067e\u06cc\u0634 \u0627\u0646\u062a\u062e\u0627\u0628 \u0645\u0633\u06cc\u0631";
_loadsigns();
return "";
}
/**
 * Loads 8 captions with the m3.xml strip and draws them.
 */
public static String  _loadservicesigns() throws Exception{
_top = Common.DipToCurrent(20);
_fileimg = "m3.xml";
_list[1] = "\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0645\u0633\u06cc\u0631";
_list[2] = "\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0645\u0633\u06cc\u0631";
_list[3] = "\u0627\u0633\u062a\u0631\u0627\u062d\u062a\u06af\u0627\u0647 (\u0686\u0627\u062f\u0631) 500\u0645\u062a\u0631";
_list[4] = "\u0645\u0647\u0645\u0627\u0646\u0633\u0631\u0627 500 \u0645\u062a\u0631";
_list[5] = "\u067e\u0627\u0631\u06a9 \u0633\u0648\u0627\u0631";
_list[6] = "\u067e\u0627\u0631\u06a9 \u0633\u0648\u0627\u0631";
_list[7] = "\u0645\u062d\u062f\u0648\u062f\u06cc\u062a \u0633\u0631\u0639\u062a \u062f\u0631 \u06a9\u0634\u0648\u0631 \u0647\u0645\u0633\u0627\u06cc\u0647";
_list[8] = "\u0628\u0627\u0632 \u06cc\u0627 \u0628\u0633\u062a\u0647 \u0628\u0648\u062f\u0646 \u062c\u0627\u062f\u0647 \u06a9\u0648\u0647\u0633\u062a\u0627\u0646\u06cc";
_loadsigns();
return "";
}
// Adds one row per non-empty entry of _list: a background strip, the sign image and its caption.
public static String  _loadsigns() throws Exception{
{
// With a step of 1 only the first half of the loop condition applies, so _index runs from 1 to
// _list.length-1, which is 99.
final int step15 = 1;
final int limit15 = _list.length-1;
_index = 1;
for (;(step15 > 0 && _index <= limit15) || (step15 < 0 && _index >= limit15) ;_index = _index + step15) {
// Empty slots are skipped without moving _top, so gaps in the numbering leave no blank rows.
if ((_list[_index]).equals("") == false) { 
// Initialize makes a new view on each pass, so the wrapper fields end up pointing at the last
// row's views while earlier ones stay in the panel.
mostCurrent._img.Initialize(mostCurrent.activityBA,"b");
// The height of 1 dip is a placeholder; the next steps replace both height and left once the width
// is known.
mostCurrent._lists.getPanel().AddView(mostCurrent._img.getObject(),0,_top,Common.PerXToCurrent(95,mostCurrent.activityBA),Common.DipToCurrent(1));
mostCurrent._img.setGravity(Common.Gravity.FILL);
// Keeps the strip at a 125:400 height-to-width ratio: at a 400 px wide screen and density 1 the
// width is 380, so the height is 125*380/400 = 118.75, truncated to 118.
mostCurrent._img.setHeight((int) ((Common.DipToCurrent(125)*Common.PerXToCurrent(95,mostCurrent.activityBA))/(double)(Common.DipToCurrent(400))));
// Centres the strip: half the screen width minus half the strip width, e.g. 200 - 190 = 10 px.
mostCurrent._img.setLeft((int) ((Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)2)-(mostCurrent._img.getWidth()/(double)2)));
// Decodes the strip sampled to the view's own size, so a large asset is not loaded at full
// resolution for each row.
mostCurrent._img.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),_fileimg,mostCurrent._img.getWidth(),mostCurrent._img.getHeight()).getObject());
// Stores the row number on the strip so it can be matched back to its caption slot later.
mostCurrent._img.setTag(_index);
mostCurrent._images.Initialize(mostCurrent.activityBA,"");
// Adds the sign image as a square a quarter of the strip width, 95 px in the 380 px example, first
// at the strip's top-left corner.
mostCurrent._lists.getPanel().AddView(mostCurrent._images.getObject(),mostCurrent._img.getLeft(),mostCurrent._img.getTop(),(int) ((mostCurrent._img.getWidth()/(double)4)),(int) ((mostCurrent._img.getWidth()/(double)4)));
mostCurrent._images.setGravity(Common.Gravity.FILL);
// Centres the image vertically on the strip: 0 + (59 - 47.5) = 11.5, truncated to 11 in the
// example.
mostCurrent._images.setTop((int) (mostCurrent._img.getTop()+(((mostCurrent._img.getHeight()/(double)2)-(mostCurrent._images.getHeight()/(double)2)))));
// Puts the image 15 dip in from the strip's right edge: 10 + 380 - 95 - 15 = 280 in the example at
// density 1.
mostCurrent._images.setLeft(mostCurrent._img.getLeft()+mostCurrent._img.getWidth()-mostCurrent._images.getWidth()-Common.DipToCurrent(15));
// The path is <config._pageid>/<config._selection>/<index>.xml under assets. The image number and
// the caption slot must match.
mostCurrent._images.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),config._pageid +"/"+config._selection +"/"+BA.NumberToString(_index)+".xml",mostCurrent._images.getWidth(),mostCurrent._images.getHeight()).getObject());
// The caption label covers the strip's height and, ending 50 dip short of the strip width, stays
// left of most of the image.
mostCurrent._lbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._lists.getPanel().AddView(mostCurrent._lbl.getObject(),mostCurrent._img.getLeft()-Common.DipToCurrent(10),mostCurrent._img.getTop(),mostCurrent._img.getWidth()-Common.DipToCurrent(50),mostCurrent._img.getHeight());
mostCurrent._lbl.setGravity(Common.Gravity.CENTER);
mostCurrent._lbl.setTypeface(config._typeface.getObject());
// Three points above the configured size; the autoscaler call after it may still change the final
// size.
mostCurrent._lbl.setTextSize(config._fontsize +3);
mostCurrent._autoscaler._setfontsize(mostCurrent._lbl);
mostCurrent._lbl.setTextColor(Common.Colors.White);
mostCurrent._lbl.setText(BA.ObjectToCharSequence(_list[_index]));
// The next row starts at this row's bottom edge, so rows are stacked without spacing.
_top = mostCurrent._img.getTop()+mostCurrent._img.getHeight();
 };
 }
};
// Makes the panel tall enough to scroll to the last strip plus a 20 dip margin; it reads _img,
// which points at the last row added.
mostCurrent._lists.getPanel().setHeight(mostCurrent._img.getTop()+mostCurrent._img.getHeight()+Common.DipToCurrent(20));
// Hides any progress dialog once all rows are in place.
Common.ProgressDialogHide();
return "";
}

@Override
public void addMenuItem(B4AMenuItem item) {
if (menuItems == null)
 menuItems = new ArrayList<B4AMenuItem>();
menuItems.add(item);
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists to receive the click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
    }    
	// A hook that returns true has built the menu itself, so the collected items are not added.
	if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
	    return true;
	// Returning false here means no menu is shown.
	if (menuItems == null)
		return false;
	for (final B4AMenuItem bmi : menuItems) {
		final MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                // setShowAsAction is looked up by reflection because it exists only from API level
                // 11; failures are logged and the item stays in the overflow menu.
                if (bmi.addToBar) {
                    java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
               		m.invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
        // Event names are lowercased with the runtime's locale so the raised <name>_click matches
        // the sub names.
        mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   

@Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button id is turned into the activity_actionbarhomeclick event; every other item
    // falls through to the framework.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    } else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu is shown, whatever the hook did.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
@Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       // The focus event is raised only when a matching sub exists.
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item title as sender and always reports the click as
	 * consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives the runtime the class of this activity, for example to start it.
     */
    public static Class<?> getObject() {
		return list2.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key handling order: a hook that returns true wins, then the activity_keypress sub if it
		// exists, then the framework default.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API level 18 the back key event is posted and handled later rather than inside
			// onKeyDown, and is reported as consumed at once.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress with the key code, either posted through run or called directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as consumed; a false result for back finishes the
			// activity, and for any other key lets the framework handle it.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
    	// Same order as onKeyDown: hook, then an activity_keyup sub if one exists, then the
    	// framework default.
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result from the sub consumes the key-up.
			if (res == null || res == true)
				return true;
		}
	    return super.onKeyUp(keyCode, event);
	}
@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	 public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout ran, or of an instance that is no longer current, raises
        // no events.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
		// Dismisses any open message box.
		Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (list2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
    	    BA.LogInfo("** Activity (list2) Pause event (activity is not paused). **");
        // activityBA.activity.isFinishing() becomes the userclosed argument, true when the
        // activity is going away rather than being backgrounded.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes queued WaitForLayout and ResumeMessage runs do nothing until
        // onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is kept in previousOne, so a new onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate does not try to finish this destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
		super.onResume();
        // Becomes current again before the resume message is posted, so the message's check
        // against mostCurrent can succeed.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume step that raises activity_resume only if the activity it was made for is still
     * the current one when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Weak, so a queued message does not keep a replaced activity alive.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            list2 current = mostCurrent;
			// Skips the resume when a pause or a newer instance changed mostCurrent after posting.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (list2) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	 protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The runtime receives the full result including data; the hook gets only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event through processBA; it must run before activity_create, whose
     * handler uses the views and helpers it creates.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission, in the order the system reported
    // them, with the permission name and a granted flag.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // A granted permission is reported as true, and any other result as false.
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        // Uses the cross-thread raise path, so the event is delivered through the runtime rather
        // than called inline here.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
    
}

}
