/*
 * Shows a scrolling list of people fetched from a server and runs the activity lifecycle for the
 * B4A runtime. onCreate builds the root BALayout and polls until it has a size, then
 * afterFirstLayout raises the globals, activity_create and activity_resume events.
 * _activity_create loads the "list" layout, shows a progress dialog and asks the service_get
 * module to send a request; the reply comes back through _jobdone, whose ResumableSub_JobDone
 * state machine classifies it, may show a dialog and wait, and on valid JSON calls
 * _populateteacherlist to add one block of views per record. The static mostCurrent, processBA and
 * lifecycle flags are shared by all instances and by the static event subs.
 */
package ir.dorlalio.test;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.autoscalefont;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class teacher extends Activity implements B4AActivity{
	/**
	 * The instance currently in front; set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set. The static event subs below reach every view and module through it, so it
	 * must be non-null while they run.
	 */
	public static teacher mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width, so that afterFirstLayout
	 * runs only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, then false for every
	 * later instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One BA per process, created by the first onCreate and reused by later instances; all events
	 * and hooks go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance paused without finishing, so that the next onCreate can finish
     * it and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;

    public static Class<?> getObject() {
		return teacher.class;
	}
    /**
     * Cached on first key press: null means not yet checked, so subExists is called only once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A registered hook that returns true consumes the key before any activity event is
        // raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, the back key is handled on a later handler pass and always
			// reported as consumed here; HandleKeyDelayed finishes the activity afterwards if the
			// sub returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys are handled at once; if the sub does not consume them, they fall
				// through to the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress; a result of null or true counts as consumed. A false result on
		 * the back key finishes the activity, and false on any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: only an explicit false from the sub lets the framework handle
			// the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        // A stale instance that is no longer current must not raise pause events or clear the
        // shared state.
        if (this != mostCurrent)
			return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (teacher) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (teacher) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause clears mostCurrent; static subs called afterwards find null until
        // onResume or onCreate sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so that a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised on a later handler pass; ResumeMessage checks there whether this
        	// instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent) ;
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
        
	}
    
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result is passed to processBA before hooks run, so that code waiting on it is
        // resumed first.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		

	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			// The event gets the permission name and a true or false flag. One event is raised per
			// permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}
	/**
	 * Holds the activity weakly so a queued message does not keep a destroyed activity alive.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			teacher current = mostCurrent;
			// Skips the event when another instance took over, or the activity paused, between
			// post and run.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (teacher) Resume **");
            // Checked again after logging, because mostCurrent is a shared static and may have
            // changed.
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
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
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection, and only when a sub exists to handle
            // its click; any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the menu, and the registered items are then not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items registered, returning false shows no menu.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        // Reflection is used because the method only exists from API 11.
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The listener raises <eventname>_click with the lower-cased event name, for example
            // "Save" becomes "save_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home item is handled here; every other item uses its own B4AMenuItemsClickListener.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    public boolean onMenuItemClick(android.view.MenuItem item) {
        // The event is raised on the UI thread with the item title as sender, and the click is
        // always reported as handled.
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        return true;
    }
}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in a process builds processBA, loads the event sub table and records
        // the display density; later creations reuse them.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dorlalio.test", "ir.dorlalio.test.teacher");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			// Finishes an older instance that was paused but not finished, unless it is this
			// instance.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (teacher).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout has raised activity_create and activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature must be called before setContentView below, or the framework throws.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Clears the shared activity BA until afterFirstLayout sets it for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is handed to the starter helper; only when the call returns true is it
        // posted here, to start polling after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a width, then pins its size and calls
     * afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (!afterFirstLayout) {
                // If the activity paused meanwhile, polling stops with nothing created.
                if (mostCurrent == null)
                    return;
				if (mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5);
                    return;
                }
				// Fixing the layout params to the measured size keeps percentage-based positions
				// in the subs stable.
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
                mostCurrent.afterFirstLayout();
			}
        }
    }
	/**
	 * Creates the activity-level BA and wrapper, then raises globals, activity_create and
	 * activity_resume in that order; the subs need the views from globals to exist.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.dorlalio.test", "ir.dorlalio.test.teacher");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so that each new instance numbers its views from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.dorlalio.test.teacher", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up through main before this activity's globals, and both before
        // activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (teacher) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is passed and then cleared, so only the first creation in the process gets true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Create may have started another activity; resume is raised only if this one is still
		// current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (teacher) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Rebuilds the options menu now that the create sub may have added items; the call
				// goes through reflection and any failure is printed.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a sub exists for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    public static void initializeProcessGlobals() {
    
         try {
                // Calls main's initializeProcessGlobals through reflection; any failure is
                // rethrown unchecked and stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View and helper wrappers used by the static subs; each instance gets new ones from _globals.
 */
public autoscalefont _fontscaler = null;
/**
 * Reused holder for the fields of the record being drawn; _populateteacherlist overwrites it for
 * each record.
 */
public main._twolines _persondata = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _lists = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _rowimage = null;
public anywheresoftware.b4a.objects.LabelWrapper _namelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _detaillabel = null;
/**
 * Module references used only for getObject and shared settings; the config module holds settings
 * that these subs read and write.
 */
public ir.dorlalio.test.main _mainactivity = null;
public ir.dorlalio.test.config _configsettings = null;
public ir.dorlalio.test.form1 _form1activity = null;
public ir.dorlalio.test.list _listactivity = null;
public ir.dorlalio.test.update _updateactivity = null;
public ir.dorlalio.test.about _aboutactivity = null;
public ir.dorlalio.test.info _infoactivity = null;
public ir.dorlalio.test.list2 _list2activity = null;
public ir.dorlalio.test.mony _monyactivity = null;
public ir.dorlalio.test.mony2 _mony2activity = null;
public ir.dorlalio.test.service_get _service_get = null;
public ir.dorlalio.test.signin _signinactivity = null;
public ir.dorlalio.test.test _testactivity = null;
/**
 * Loads the "list" layout, makes _lists fill the screen, shows a progress dialog and asks
 * service_get to send the request; the dialog stays up until JobDone hides it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._fontscaler._initialize(processBA);
mostCurrent._activity.LoadLayout("list",mostCurrent.activityBA);
mostCurrent._lists.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._lists.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
// False makes the dialog non-cancelable, so the user waits for the reply.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت اطلاعات..."),anywheresoftware.b4a.keywords.Common.False);
// The request string is a list name chosen by _apptype, a comma and the stored school index, for
// example "teacherList,<index>" when _apptype is "n7", or "doctorList,<index>" otherwise.
if ((mostCurrent._configsettings._apptype).equals("n7")) { 
mostCurrent._configsettings._lastdb = "teacherList";
mostCurrent._configsettings._lastdb = mostCurrent._configsettings._lastdb+","+mostCurrent._configsettings._readfile(mostCurrent.activityBA,"SchoolIndex");
 }else {
mostCurrent._configsettings._lastdb = "doctorList";
mostCurrent._configsettings._lastdb = mostCurrent._configsettings._lastdb+","+mostCurrent._configsettings._readfile(mostCurrent.activityBA,"SchoolIndex");
 };
// the service reports back to this module's JobDone sub
mostCurrent._configsettings._callbackmodule = "teacher";
mostCurrent._configsettings._callbacksub = "JobDone";
// CallSubDelayed2 runs Send_code in service_get later, passing _lastdb as the one argument.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,mostCurrent._service_get.getObject(),"Send_code",mostCurrent._configsettings._lastdb);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Raised by initializeGlobals before activity_create, so that each instance starts with new,
 * uninitialized view wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._fontscaler = new autoscalefont();
mostCurrent._persondata = new main._twolines();
mostCurrent._lists = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._rowimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._namelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._detaillabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Starts a new resumable sub for each reply; it runs until its first wait or until it ends.
 */
public static void  _jobdone(String _res) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_res);
rsub.resume(processBA, null);
}
/**
 * Appends one block of views to the panel of _lists for each map in the list, stacking blocks
 * downwards and growing the panel to fit them.
 */
public static String _populateteacherlist(anywheresoftware.b4a.objects.collections.List _t) throws Exception{
// Vertical position of the next block, starting 10 dip below the top of the panel.
int _imgtop = anywheresoftware.b4a.keywords.Common.DipToCurrent(10);
Map _innermap = null;
// For an empty list, limit5 is -1 and the loop adds nothing.
final int limit5 = _t.getSize()-1;
for (int _i = 0; _i <= limit5; _i++) {
// Each element is expected to be a java.util.Map; any other element type throws a
// ClassCastException.
_innermap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_t.Get(_i)));
mostCurrent._persondata.a1 = BA.ObjectToString(_innermap.Get("name"));
mostCurrent._persondata.a2 = BA.ObjectToString(_innermap.Get("family"));
mostCurrent._persondata.a3 = BA.ObjectToString(_innermap.Get("pic"));
mostCurrent._persondata.a4 = BA.ObjectToString(_innermap.Get("card"));
mostCurrent._persondata.a5 = BA.ObjectToString(_innermap.Get("rotbeh"));
mostCurrent._persondata.a7 = BA.ObjectToString(_innermap.Get("start"));
mostCurrent._persondata.a8 = BA.ObjectToString(_innermap.Get("school"));
mostCurrent._persondata.a9 = BA.ObjectToString(_innermap.Get("admin"));
// The values "null", "NULL" and "" all become "", so the labels show nothing for them; a4 is not
// normalized.
if ((mostCurrent._persondata.a1).equals("null") || (mostCurrent._persondata.a1).equals("") || (mostCurrent._persondata.a1).equals("NULL")) { 
mostCurrent._persondata.a1 = "";
 };
if ((mostCurrent._persondata.a2).equals("null") || (mostCurrent._persondata.a2).equals("") || (mostCurrent._persondata.a2).equals("NULL")) { 
mostCurrent._persondata.a2 = "";
 };
if ((mostCurrent._persondata.a3).equals("null") || (mostCurrent._persondata.a3).equals("") || (mostCurrent._persondata.a3).equals("NULL")) { 
mostCurrent._persondata.a3 = "";
 };
if ((mostCurrent._persondata.a5).equals("null") || (mostCurrent._persondata.a5).equals("") || (mostCurrent._persondata.a5).equals("NULL")) { 
mostCurrent._persondata.a5 = "";
 };
if ((mostCurrent._persondata.a7).equals("null") || (mostCurrent._persondata.a7).equals("") || (mostCurrent._persondata.a7).equals("NULL")) { 
mostCurrent._persondata.a7 = "";
 };
if ((mostCurrent._persondata.a8).equals("null") || (mostCurrent._persondata.a8).equals("") || (mostCurrent._persondata.a8).equals("NULL")) { 
mostCurrent._persondata.a8 = "";
 };
if ((mostCurrent._persondata.a9).equals("null") || (mostCurrent._persondata.a9).equals("") || (mostCurrent._persondata.a9).equals("NULL")) { 
mostCurrent._persondata.a9 = "";
 };
// row background
mostCurrent._rowimage.Initialize(mostCurrent.activityBA,"");
// The row background starts 1 dip tall and full width; its height is set once all labels of the
// block exist.
mostCurrent._lists.getPanel().AddView(mostCurrent._rowimage.getObject(),0,_imgtop,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
mostCurrent._rowimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._rowimage.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgTeacher.xml",mostCurrent._rowimage.getWidth(),mostCurrent._rowimage.getHeight()).getObject());
// person picture on the right side
mostCurrent._img.Initialize(mostCurrent.activityBA,"");
// The picture is a square a quarter of the screen width wide, placed at the block top.
mostCurrent._lists.getPanel().AddView(mostCurrent._img.getObject(),0,_imgtop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)4),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)4));
mostCurrent._img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Moved so that its right edge meets the right edge of the screen.
mostCurrent._img.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-mostCurrent._img.getWidth());
// The image path is built from _selectkey, a fixed folder and the file name in a3.
mostCurrent._configsettings._loadimage(mostCurrent.activityBA,mostCurrent._configsettings._selectkey+"/class_test/u/"+mostCurrent._persondata.a3,mostCurrent._img,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._namelabel.Initialize(mostCurrent.activityBA,"");
// Name labels fill the width left of the picture minus 5 dip and are 30 dip tall; later labels
// copy this width and height.
mostCurrent._lists.getPanel().AddView(mostCurrent._namelabel.getObject(),0,mostCurrent._img.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-mostCurrent._img.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._namelabel.setTypeface(mostCurrent._configsettings._typeface.getObject());
mostCurrent._namelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._namelabel.setTextSize(mostCurrent._configsettings._fontsize +6);
// The font scaler may change the text size just set, so it runs after setTextSize.
mostCurrent._fontscaler._setfontsize(mostCurrent._namelabel);
mostCurrent._namelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._namelabel.setText(BA.ObjectToCharSequence(mostCurrent._persondata.a1+" "+mostCurrent._persondata.a2));
mostCurrent._detaillabel.Initialize(mostCurrent.activityBA,"");
// Each further label starts where the previous one ends, so the six labels form one column below
// the block top.
mostCurrent._lists.getPanel().AddView(mostCurrent._detaillabel.getObject(),0,mostCurrent._namelabel.getTop()+mostCurrent._namelabel.getHeight(),mostCurrent._namelabel.getWidth(),mostCurrent._namelabel.getHeight());
mostCurrent._detaillabel.setTypeface(mostCurrent._configsettings._typeface.getObject());
mostCurrent._detaillabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._detaillabel.setTextSize(mostCurrent._configsettings._fontsize +1);
mostCurrent._fontscaler._setfontsize(mostCurrent._detaillabel);
mostCurrent._detaillabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// a9 picks one of four fixed role texts; any other value leaves this label empty.
if (mostCurrent._persondata.a9.equals("1")) { 
mostCurrent._detaillabel.setText(BA.ObjectToCharSequence("سمت: مدیر"));
 }else if(mostCurrent._persondata.a9.equals("2")) { 
mostCurrent._detaillabel.setText(BA.ObjectToCharSequence("سمت: مربی"));
 }else if(mostCurrent._persondata.a9.equals("3")) { 
mostCurrent._detaillabel.setText(BA.ObjectToCharSequence("سمت: کارآموز"));
 }else if(mostCurrent._persondata.a9.equals("4")) { 
mostCurrent._detaillabel.setText(BA.ObjectToCharSequence("سمت: دکتر"));
 };
// The same wrapper is initialized again, creating a new label; the label added before stays on the
// panel.
mostCurrent._namelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._lists.getPanel().AddView(mostCurrent._namelabel.getObject(),0,mostCurrent._detaillabel.getTop()+mostCurrent._detaillabel.getHeight(),mostCurrent._detaillabel.getWidth(),mostCurrent._detaillabel.getHeight());
mostCurrent._namelabel.setTypeface(mostCurrent._configsettings._typeface.getObject());
mostCurrent._namelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._namelabel.setTextSize(mostCurrent._configsettings._fontsize +1);
mostCurrent._fontscaler._setfontsize(mostCurrent._namelabel);
mostCurrent._namelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The text of each label below depends on _apptype: "n7" selects one set of captions, any other
// value the second.
if ((mostCurrent._configsettings._apptype).equals("n7")) { 
mostCurrent._namelabel.setText(BA.ObjectToCharSequence("رتبه مربیگری: "+mostCurrent._persondata.a5));
 }else {
mostCurrent._namelabel.setText(BA.ObjectToCharSequence("تجربه: "+mostCurrent._persondata.a5+" سال"));
 };
mostCurrent._detaillabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._lists.getPanel().AddView(mostCurrent._detaillabel.getObject(),0,mostCurrent._namelabel.getTop()+mostCurrent._namelabel.getHeight(),mostCurrent._namelabel.getWidth(),mostCurrent._namelabel.getHeight());
mostCurrent._detaillabel.setTypeface(mostCurrent._configsettings._typeface.getObject());
mostCurrent._detaillabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._detaillabel.setTextSize(mostCurrent._configsettings._fontsize +1);
mostCurrent._fontscaler._setfontsize(mostCurrent._detaillabel);
mostCurrent._detaillabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if ((mostCurrent._configsettings._apptype).equals("n7")) { 
mostCurrent._detaillabel.setText(BA.ObjectToCharSequence("نوع گواهینامه: "+mostCurrent._persondata.a4));
 }else {
mostCurrent._detaillabel.setText(BA.ObjectToCharSequence("تخصص: "+mostCurrent._persondata.a4));
 };
mostCurrent._namelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._lists.getPanel().AddView(mostCurrent._namelabel.getObject(),0,mostCurrent._detaillabel.getTop()+mostCurrent._detaillabel.getHeight(),mostCurrent._detaillabel.getWidth(),mostCurrent._detaillabel.getHeight());
mostCurrent._namelabel.setTypeface(mostCurrent._configsettings._typeface.getObject());
mostCurrent._namelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._namelabel.setTextSize(mostCurrent._configsettings._fontsize +1);
mostCurrent._fontscaler._setfontsize(mostCurrent._namelabel);
mostCurrent._namelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if ((mostCurrent._configsettings._apptype).equals("n7")) { 
mostCurrent._namelabel.setText(BA.ObjectToCharSequence("تاریخ شروع مربیگری: "+mostCurrent._persondata.a7));
 }else {
mostCurrent._namelabel.setText(BA.ObjectToCharSequence("آدرس: "+mostCurrent._persondata.a7));
 };
mostCurrent._detaillabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._lists.getPanel().AddView(mostCurrent._detaillabel.getObject(),0,mostCurrent._namelabel.getTop()+mostCurrent._namelabel.getHeight(),mostCurrent._namelabel.getWidth(),mostCurrent._namelabel.getHeight());
mostCurrent._detaillabel.setTypeface(mostCurrent._configsettings._typeface.getObject());
mostCurrent._detaillabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._detaillabel.setTextSize(mostCurrent._configsettings._fontsize +1);
mostCurrent._fontscaler._setfontsize(mostCurrent._detaillabel);
mostCurrent._detaillabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._detaillabel.setText(BA.ObjectToCharSequence("مدرک تحصیلی: "+mostCurrent._persondata.a8));
// stretch the row background over all labels of this entry
mostCurrent._rowimage.setHeight(mostCurrent._detaillabel.getTop()+mostCurrent._detaillabel.getHeight()-mostCurrent._rowimage.getTop());
// With 1 dip equal to 1 pixel, the first block has labels from 10 to 190, the background gets
// height 180, and the next block starts at 190 + 30 = 220.
_imgtop = mostCurrent._detaillabel.getTop()+mostCurrent._detaillabel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(30);
// The panel is always 20 dip taller than the next block start, so the scroll view reaches the last
// block; 220 becomes 240 in the example.
mostCurrent._lists.getPanel().setHeight(_imgtop+anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Empty sub; dialog results reach the waiting resumable sub through WaitFor, not through this sub.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
// state machine of the JobDone sub; it waits on msgbox_result while a dialog is shown
public static class ResumableSub_JobDone extends BA.ResumableSub {
/**
 * _jobdone passes null as parent; the states use the static members of teacher directly.
 */
public ResumableSub_JobDone(ir.dorlalio.test.teacher parent,String _res) {
this.parent = parent;
this._res = _res;
}
int _result = 0;
JSONParser _parser = null;
List _countries = null;
ir.dorlalio.test.teacher parent;
String _res;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The outer loop restarts the inner switch after an exception that has a catch state; the
    // inner loop runs states until one returns.
    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
return;

// The progress dialog opened in _activity_create is hidden before anything else.
case 0:
state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
continue;

case 1:
// State 46, the JSON parse, is the default target; the checks run in order and the first match
// wins, so a reply such as "[]" goes to state 13.
state = 46;
if (!_res.equals("0") && !_res.equals("\ufeff")) {
// "null" counts as an error only when the reply holds no "[{", so a JSON array that contains null
// values still goes on.
if (_res.indexOf("null") != -1 && _res.indexOf("[{") == -1) {
state = 5;
continue;
}
if (_res.indexOf("[]") != -1) {
state = 13;
continue;
}
if (_res.indexOf("<up>") != -1) {
state = 21;
continue;
}
if (_res.indexOf("<nopass>") != -1) {
state = 23;
continue;
}
if (_res.indexOf("<no>") != -1) {
state = 31;
continue;
}
// A reply with no "[{" goes to state 33, where only an empty string stops with a toast; other
// texts are still parsed.
if (_res.indexOf("[{") == -1) {
state = 33;
continue;
}
// "Warning:" is checked only for replies that contain "[{"; without it the reply falls to state
// 46.
if (_res.indexOf("Warning:") != -1) {
state = 39;
}
continue;
}
state = 3;
continue;

case 3:
state = 46;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637 \u0634\u0644\u0648\u063a \u0627\u0633\u062a \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
return;

case 5:
state = 6;
// Shows an asynchronous dialog with one button; the WaitFor below suspends this sub until
// msgbox_result arrives.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a."),BA.ObjectToCharSequence(""),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),teacher.processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", teacher.processBA, this, null);
// State 56 is the resume point; it stores the dialog result and goes on to state 6.
state = 56;
return;

case 6:
state = 11;
// Whatever button is chosen, state 11 exits the application.
if (_result != anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
state = 8;
}
continue;

case 8:
state = 11;
_result = 1;
continue;

case 11:
state = 46;
anywheresoftware.b4a.keywords.Common.ExitApplication();
return;

case 13:
state = 14;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u062e\u0637 \u0634\u0644\u0648\u063a \u0627\u0633\u062a \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence(""),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),teacher.processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", teacher.processBA, this, null);
state = 57;
return;

case 14:
state = 19;
if (_result != anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
state = 16;
}
continue;

case 16:
state = 19;
_result = 1;
continue;

// After this dialog the sub ends without parsing.
case 19:
state = 46;
return;

// Opens the update activity and ends the sub.
case 21:
state = 46;
anywheresoftware.b4a.keywords.Common.StartActivity(teacher.processBA,teacher.mostCurrent._updateactivity.getObject());
return;

case 23:
state = 24;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a."),BA.ObjectToCharSequence(""),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),teacher.processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", teacher.processBA, this, null);
state = 58;
return;

case 24:
state = 29;
if (_result != anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
state = 26;
}
continue;

case 26:
state = 29;
_result = 1;
continue;

case 29:
state = 46;
return;

// Shows a toast and ends without parsing.
case 31:
state = 46;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627. \u062f\u0648\u0628\u0627\u0631\u0647 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.True);
return;

case 33:
state = 34;
continue;

case 34:
state = 37;
// Only a completely empty reply stops here; anything else goes through 37 to the parse.
if (_res.equals("")) {
state = 36;
}
continue;

case 36:
state = 37;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627. \u062f\u0648\u0628\u0627\u0631\u0647 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
return;

case 37:
state = 46;
continue;

// A reply that has data but also contains "Warning:" shows a dialog and ends at state 45 without
// parsing.
case 39:
state = 40;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0627\u0634\u06a9\u0627\u0644 \u0628\u0648\u062c\u0648\u062f \u0622\u0645\u062f\u0647 \u0627\u0632 \u0637\u0631\u0641 \u0633\u0631\u0648\u0631. \u062f\u0631\u0635\u0648\u0631\u062a \u0627\u0645\u06a9\u0627\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence(""),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),teacher.processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", teacher.processBA, this, null);
state = 59;
return;

case 40:
state = 45;
if (_result != anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
state = 42;
}
continue;

case 42:
state = 45;
_result = 1;
continue;

case 45:
state = 46;
return;

// The reply text is parsed with a new JSONParser and the list starts empty.
case 46:
state = 47;
_parser = new JSONParser();
_parser.Initialize(_res);
_countries = new List();
continue;

case 47:
state = 52;
// catchState 51 makes any exception thrown by NextArray land in state 51 instead of leaving the
// sub.
catchState = 51;
state = 49;
continue;

case 49:
state = 52;
catchState = 51;
// The reply must start with a JSON array; an object or malformed text throws.
_countries = _parser.NextArray();
continue;

// Reached through the catch block after a parse failure: shows a toast and ends.
case 51:
state = 52;
catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc"),anywheresoftware.b4a.keywords.Common.True);
return;

case 52:
state = 55;
// catchState is reset so that later exceptions propagate.
catchState = 0;
// An empty array shows a toast and adds no rows.
if (_countries.getSize() == 0) {
state = 54;
}
continue;

case 54:
state = 55;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0637\u0644\u0628\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."),anywheresoftware.b4a.keywords.Common.True);
return;

case 55:
// State -1 makes the next pass return, so the sub ends after the list is drawn.
state = -1;
teacher._populateteacherlist(_countries);
continue;

// States 56 to 59 resume after WaitFor: result[0] holds the dialog response, which the following
// state compares with POSITIVE.
case 56:
state = 6;
_result = (Integer) result[0];
continue;

case 57:
state = 14;
_result = (Integer) result[0];
continue;

case 58:
state = 24;
_result = (Integer) result[0];
continue;

case 59:
state = 40;
_result = (Integer) result[0];
continue;

default:
continue;
            }
        }
        } catch (Exception e) {
            // With no catch state set, the exception leaves the sub; otherwise the loop resumes at
            // the catch state with the exception saved.
            if (catchState == 0)
                throw e;
            state = catchState;
            teacher.processBA.setLastException(e);
        }
    }
}
}
}
