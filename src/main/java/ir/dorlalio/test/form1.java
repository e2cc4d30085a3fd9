/*
 * Drives one Android screen through the BA event runtime: Android lifecycle, key, menu and
 * permission callbacks are turned into named events such as activity_create, activity_resume and
 * activity_keypress, and the static underscore methods below handle them by name. Creation waits
 * for the first layout pass, then builds a per-instance BA, rebuilds the view wrappers in _globals
 * and raises activity_create. That create sub reads settings from config, lays out a banner,
 * profile picture, name label and icon row, and fills the scroll panel with cards that alternate
 * between the right and left edges. Tapping a card routes through _b_click by the card's tag, and
 * the icons open other activities or external pages through VIEW intents. processBA, mostCurrent
 * and the counters _itemindex, _columnindex and _backpresscount are static, so every instance and
 * every sub in this class shares them.
 */
package ir.dorlalio.test;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.autoscalefont;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each instance makes itself mostCurrent on create and resume. A recreated screen finds processBA
 * already built and only gets a new layout, a new per-instance BA and new wrappers.
 */
public class form1 extends Activity implements B4AActivity{
	/**
	 * The instance the static event subs act on. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set, so a sub reached while the screen is paused sees null here.
	 */
	public static form1 mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout. onCreate clears it, so each new instance
	 * waits for its own first layout before create runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It is passed to
	 * the sub as the first-time flag and cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and reused by later instances. Event dispatch,
	 * hooks and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout. It is only created in
	 * afterFirstLayout, so it stays null between onCreate and the first layout, which onResume
	 * relies on.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing. The next onCreate finishes that
     * instance if it still exists and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag as
     * they are.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists. It is null until the first key press, so
     * subExists runs at most once per instance; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	public static Class<?> getObject() {
		return form1.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Set first so that WaitForLayout and the hooks below already see this instance.
		mostCurrent = this;
		// Only the first instance in the process builds processBA, loads the sub table and sets
		// the device scale. Later instances reuse all of that and instead finish any earlier
		// instance left in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dorlalio.test", "ir.dorlalio.test.form1");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (form1).");
				p.finish();
			}
		}
        // The screen counts as paused until afterFirstLayout has raised create and resume and
        // cleared this flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before content is added, so this must
        // come before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the shared reference to an activity BA until afterFirstLayout stores a weak
        // reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted, 5 ms later, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
	 * measured size and runs afterFirstLayout once. It stops without doing anything if that
	 * already happened or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params, so later code reads fixed
			// dimensions; a layout measured at 1080 by 1794 keeps exactly those values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the create sequence for the current instance. It builds activityBA, resets view ids and
	 * the dialog flag, runs process and activity globals, raises activity_create, then clears the
	 * paused flag and raises activity_resume.
	 */
	private void afterFirstLayout() {
        // A stale instance whose layout finished after a newer one became mostCurrent does nothing
        // here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.dorlalio.test", "ir.dorlalio.test.form1");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at zero for each new activity BA.
        ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised on the first creation and CREATE on every
        // creation, before the wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.dorlalio.test.form1", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before activity globals, and both run before activity_create. The
        // create sub calls Initialize on wrappers that _globals creates, so they must already
        // exist.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (form1) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so the sub sees true on the first creation in the process.
		isFirst = false;
		// activity_create can start another activity or exit. If another instance became current
		// meanwhile, this one is not resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (form1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is reached through reflection. It
        // makes Android rebuild the menu from items the create sub may have added; failures are
        // printed and ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
        		java.lang.reflect.Method m = Activity.class.getMethod("invalidateOptionsMenu");
        		m.invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects the items that subs add. onCreateOptionsMenu turns each one into a real MenuItem,
	 * in the order added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists. Any reflection failure is printed and the
            // menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the menu completely. Without a hook and without
        // collected items, no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null) {
				mi.setIcon(bi.drawable);
			}
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bi.addToBar) {
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        // Reflection is used because the method exists only from API 11.
				        m.invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises the item's event name, in lower case, plus _click, with the item
			// title as sender; an event name Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises its own event and is reported as handled. Every other item falls back
    // to the default handling, because the collected items use click listeners instead.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a sub for it exists, with the new focus state as its
       // argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Binds one menu item to its event name. The name is lower-cased once, when the listener is
	 * made.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before the sub is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18 the back key is handed to the sub on a later handler pass and reported
            // as handled at once. Any other key, or back on older versions, goes to the sub right
            // away and reaches super only when the sub returns false.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            	HandleKeyDelayed hkd = new HandleKeyDelayed();
            	hkd.kc = keyCode;
            	BA.handler.post(hkd);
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
     * Runs the keypress sub either now, through runDirectly, or later as a posted Runnable with
     * the key code stored in kc.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result counts as consumed, just like true. A false for the back key finishes
			// the activity; a false for any other key lets Android handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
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
			// Key-up works like key-down but without the delayed back path: null or true consumes
			// the key, false passes it to super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	 @Override
	 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls see it rather than the intent that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 	
	 public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout runs, so a pause before the first layout
        // raises nothing. A stale instance is skipped as well.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (form1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (form1) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause the screen stays current and unpaused, so subs keep working on its views.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the handle so a destroyed instance is never finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 	
	 public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here. The first resume after creation comes from
        	// afterFirstLayout instead, which is why this is skipped while activityBA is null.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the instance it was made for is still mostCurrent when it
     * runs; this is checked both before and after the paused flag is cleared. It holds the
     * activity weakly, so a pending message does not keep a finished activity reachable.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            form1 mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (form1) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}    	
    }
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    Intent data) {
            // processBA receives the full result. The hook gets only the two codes, not the data
            // intent.
            processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
	 /**
	  * Raises the globals sub, which recreates every view wrapper and resets the counters, once
	  * per activity creation.
	  */
	 private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	
}
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // permissions and grantResults are read at the same index. A denied second permission raises
    // activity_permissionresult with that permission's name and false.
    for (int i = 0;i < permissions.length;i++) {
        // Each permission raises its own event.
        Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Calls the static initializeProcessGlobals of the package's main class through reflection. Any
 * failure, such as a missing class or method, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * The wrapper fields below are replaced by _globals on every creation and bound to real views in
 * the create sub. Several of them are initialized more than once, so each field names only the
 * view created last.
 */
public Common __c = null;
public autoscalefont _autoscalefont = null;
public WebViewWrapper _web = null;
public ImageViewWrapper _b = null;
public ImageViewWrapper _img = null;
public ImageViewWrapper _b2 = null;
public ImageViewWrapper _pic = null;
public ImageViewWrapper _mony = null;
public ImageViewWrapper _mony2 = null;
public LabelWrapper _header = null;
public LabelWrapper _desc = null;
/**
 * Static counters shared by every instance and sub. The two card builders use _itemindex and
 * _columnindex as their loop variables and leave them changed afterwards.
 */
public static int _itemindex = 0;
/**
 * Counts back presses toward exit. Create and several click handlers set it to 1, so the next back
 * press shows a toast and the one after that exits.
 */
public static int _backpresscount = 0;
public static int _columnindex = 0;
public ScrollViewWrapper _lists = null;
public ImageViewWrapper _bottom = null;
public ImageViewWrapper _bg = null;
/**
 * Other modules of the app. config supplies settings, file reads and writes, and layout values;
 * several of the others serve as StartActivity targets.
 */
public main _main = null;
public config _config = null;
public list _list = null;
public update _update = null;
public about _about = null;
public info _info = null;
public list2 _list2 = null;
public mony _monyactivity = null;
public mony2 _mony2activity = null;
public service_get _service_get = null;
public signin _signin = null;
public teacher _teacher = null;
public test _test = null;

/**
 * Starts the create sub with no parent. All view access goes through mostCurrent, so this must run
 * after afterFirstLayout has set activityBA and _globals has built the wrappers.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Create sub. It normalizes SchoolIndex, builds the header area and icon row, adds admin icons,
 * then sizes the list area. Next it fills demo cards or loads the signed-in user, and finally adds
 * a hidden web view. Any exception in those steps jumps to the error dialog.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(form1 parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
form1 parent;
boolean _firsttime;
int _result = 0;

// Each state is one step of the sub; Wait For returns here and resumes at a later state.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state and sets the next. A break moves on to the next pass, and a return
    // either pauses the sub in WaitFor or ends it.
    while (true) {
        try {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
// The state set to 50 is overwritten at once. What matters is catchState 43, which sends
// exceptions from the following steps to the error dialog.
this.state = 50;
this.catchState = 43;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 43;
// Starting at 1 means the first back press warns and the second exits.
_backpresscount = 1;
mostCurrent._autoscalefont._initialize(processBA);
break;

case 4:
this.state = 9;
// A stored SchoolIndex of "0" is rewritten as "1", and states 10 and 12 do the same for an empty
// value. Neither value then reaches the array lookups keyed by SchoolIndex.
if (mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex").equals("0")) {
this.state = 6;
}
break;

case 6:
this.state = 9;
mostCurrent._config._writefile(mostCurrent.activityBA,"SchoolIndex","1");
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
if (mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex").equals("")) {
this.state = 12;
}
break;

case 12:
this.state = 15;
mostCurrent._config._writefile(mostCurrent.activityBA,"SchoolIndex","1");
break;

case 15:
this.state = 16;
mostCurrent._config._setthemecolor(mostCurrent.activityBA,Colors.RGB(33,87,83));
mostCurrent._activity.LoadLayout("form1",mostCurrent.activityBA);
mostCurrent._activity.setColor(Colors.White);
// Stretches the activity by 30 dip and records the new height in config._mheight, which later
// sizes the list, background and web view; a 600 dip tall screen at density 2 gives 1200 + 60 =
// 1260 px.
mostCurrent._config._mheight = mostCurrent._activity.getHeight()+Common.DipToCurrent(30);
mostCurrent._activity.setHeight(mostCurrent._activity.getHeight()+Common.DipToCurrent(30));
mostCurrent._b.Initialize(mostCurrent.activityBA,"");
// The banner spans the full width and is half as tall, 1080 by 540 on a 1080 px wide screen.
mostCurrent._activity.AddView(mostCurrent._b.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),(int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/(double)2));
mostCurrent._b.setGravity(Gravity.FILL);
mostCurrent._b.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"wall.xml",mostCurrent._b.getWidth(),mostCurrent._b.getHeight()).getObject());
mostCurrent._pic.Initialize(mostCurrent.activityBA,"");
// The profile picture is a square of width / 3.5: 308 px on a 1080 px screen, because the cast
// truncates 308.57.
mostCurrent._activity.AddView(mostCurrent._pic.getObject(),0,0,(int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/(double)3.5),(int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/(double)3.5));
mostCurrent._pic.setGravity(Gravity.FILL);
// Centers the picture on the banner's bottom edge: with the banner at 0 to 540 and a 308 px
// picture, top = 540 - 154 = 386. The next line puts its right edge 20 dip in from the screen
// edge.
mostCurrent._pic.setTop((int) (mostCurrent._b.getTop()+mostCurrent._b.getHeight()-mostCurrent._pic.getHeight()/(double)2));
mostCurrent._pic.setLeft(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._pic.getWidth()-Common.DipToCurrent(20));
mostCurrent._img.Initialize(mostCurrent.activityBA,"sign");
// A frame one dip larger on each side, added after the picture so it is drawn above it. Its event
// name sign sends taps to _sign_click.
mostCurrent._activity.AddView(mostCurrent._img.getObject(),mostCurrent._pic.getLeft()-Common.DipToCurrent(1),mostCurrent._pic.getTop()-Common.DipToCurrent(1),mostCurrent._pic.getWidth()+Common.DipToCurrent(2),mostCurrent._pic.getHeight()+Common.DipToCurrent(2));
mostCurrent._img.setGravity(Gravity.FILL);
mostCurrent._img.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"user2.xml",mostCurrent._img.getWidth(),mostCurrent._img.getHeight()).getObject());
mostCurrent._header.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._header.getObject(),0,(int) (mostCurrent._img.getTop()+mostCurrent._img.getHeight()/(double)2+Common.DipToCurrent(5)),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(30));
mostCurrent._header.setGravity(Gravity.RIGHT);
mostCurrent._header.setTypeface(mostCurrent._config._typeface.getObject());
// Moves the full-width, right-aligned header left, so that its right edge sits 10 dip left of the
// frame and the text ends beside the picture.
mostCurrent._header.setLeft(mostCurrent._img.getLeft()-mostCurrent._header.getWidth()-Common.DipToCurrent(10));
mostCurrent._header.setTextSize(mostCurrent._config._fontsize+4);
mostCurrent._autoscalefont._setfontsize(mostCurrent._header);
// _b is initialized again, so from here on it names the new icon, not the banner. The banner view
// stays in the activity, and later positions such as the admin icons use this icon's bounds.
mostCurrent._b.Initialize(mostCurrent.activityBA,"telegram");
// Icon row: squares of width / 5, 216 px on a 1080 px screen, starting 20 dip from the top-left
// corner, each next icon 5 dip to the right of the previous one.
mostCurrent._activity.AddView(mostCurrent._b.getObject(),Common.DipToCurrent(20),Common.DipToCurrent(20),(int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/(double)5),(int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/(double)5));
mostCurrent._b.setGravity(Gravity.FILL);
mostCurrent._b.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"telegram.xml",mostCurrent._b.getWidth(),mostCurrent._b.getHeight()).getObject());
// The event name given to Initialize picks the click sub, so this view's taps go to
// _cafebazzar_click even after _mony2 is initialized again below.
mostCurrent._mony2.Initialize(mostCurrent.activityBA,"cafebazzar");
mostCurrent._activity.AddView(mostCurrent._mony2.getObject(),mostCurrent._b.getLeft()+mostCurrent._b.getWidth()+Common.DipToCurrent(5),mostCurrent._b.getTop(),mostCurrent._b.getWidth(),mostCurrent._b.getHeight());
mostCurrent._mony2.setGravity(Gravity.FILL);
mostCurrent._mony2.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"cafebazzar.xml",mostCurrent._mony2.getWidth(),mostCurrent._mony2.getHeight()).getObject());
mostCurrent._mony.Initialize(mostCurrent.activityBA,"instagram");
// Width and height both come from _b's height, so this icon is a square the same size as the
// first.
mostCurrent._activity.AddView(mostCurrent._mony.getObject(),mostCurrent._mony2.getLeft()+mostCurrent._mony2.getWidth()+Common.DipToCurrent(5),mostCurrent._b.getTop(),mostCurrent._b.getHeight(),mostCurrent._b.getHeight());
mostCurrent._mony.setGravity(Gravity.FILL);
mostCurrent._mony.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"instagram.xml",mostCurrent._mony.getWidth(),mostCurrent._mony.getHeight()).getObject());
mostCurrent._mony2.Initialize(mostCurrent.activityBA,"telegramcanal");
mostCurrent._activity.AddView(mostCurrent._mony2.getObject(),mostCurrent._mony.getLeft()+mostCurrent._mony.getWidth()+Common.DipToCurrent(5),Common.DipToCurrent(20),(int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/(double)5),(int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/(double)5));
mostCurrent._mony2.setGravity(Gravity.FILL);
mostCurrent._mony2.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"telegramcanal.xml",mostCurrent._mony2.getWidth(),mostCurrent._mony2.getHeight()).getObject());
break;

case 16:
this.state = 23;
// Only when the admin setting is "1" are extra icons placed under the first icon, and the second
// of them also needs SchoolIndex "1".
if (mostCurrent._config._readfile(mostCurrent.activityBA,"admin").equals("1")) {
this.state = 18;
}
break;

case 18:
this.state = 19;
mostCurrent._mony.Initialize(mostCurrent.activityBA,"mony");
mostCurrent._activity.AddView(mostCurrent._mony.getObject(),mostCurrent._b.getLeft(),mostCurrent._b.getTop()+mostCurrent._b.getHeight()+Common.DipToCurrent(5),mostCurrent._b.getHeight(),mostCurrent._b.getHeight());
mostCurrent._mony.setGravity(Gravity.FILL);
mostCurrent._mony.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"mony.xml",mostCurrent._mony.getWidth(),mostCurrent._mony.getHeight()).getObject());
break;

case 19:
this.state = 22;
if (mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex").equals("1")) {
this.state = 21;
}
break;

case 21:
this.state = 22;
mostCurrent._mony2.Initialize(mostCurrent.activityBA,"mony2");
mostCurrent._activity.AddView(mostCurrent._mony2.getObject(),mostCurrent._mony.getLeft()+mostCurrent._mony.getWidth()+Common.DipToCurrent(5),mostCurrent._b.getTop()+mostCurrent._b.getHeight()+Common.DipToCurrent(5),(int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/(double)5),(int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/(double)5));
mostCurrent._mony2.setGravity(Gravity.FILL);
mostCurrent._mony2.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"mony2.xml",mostCurrent._mony2.getWidth(),mostCurrent._mony2.getHeight()).getObject());
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 24;
// The bottom strip and the list both start right under the profile picture, and the list runs down
// to config._mheight; with the picture at top 386 and 308 tall, the list is 1260 - 694 = 566 px
// tall.
mostCurrent._bottom.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._bottom.setHeight(Common.DipToCurrent(27));
mostCurrent._bottom.setTop(mostCurrent._pic.getTop()+mostCurrent._pic.getHeight());
mostCurrent._lists.setTop(mostCurrent._bottom.getTop());
mostCurrent._lists.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._lists.setHeight(mostCurrent._config._mheight-mostCurrent._lists.getTop());
// The background sits at the list's top and left, full width, with the whole config._mheight as
// its height.
mostCurrent._bg.setLeft(mostCurrent._lists.getLeft());
mostCurrent._bg.setTop(mostCurrent._lists.getTop());
mostCurrent._bg.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._bg.setHeight(mostCurrent._config._mheight);
break;

case 24:
this.state = 41;
// Demo mode ("1") shows a fixed header and the stock cards. Any other value goes on to the
// signed-in check.
if (mostCurrent._config._readfile(mostCurrent.activityBA,"demo").equals("1")) {
this.state = 26;
}else {
this.state = 28;
}
break;

case 26:
this.state = 41;
mostCurrent._pic.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"users.xml",mostCurrent._pic.getWidth(),mostCurrent._pic.getHeight()).getObject());
mostCurrent._header.setText(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0622\u0645\u0648\u0632"));
_builditemrows();
break;

case 28:
this.state = 29;
mostCurrent._header.setText(BA.ObjectToCharSequence(mostCurrent._config._readfile(mostCurrent.activityBA,"name")+" "+mostCurrent._config._readfile(mostCurrent.activityBA,"family")));
break;

case 29:
this.state = 40;
// Logged-in users get their picture and the admin card list from _checkmodir. Everyone else sees a
// message and is sent to the signin activity.
if (mostCurrent._config._isloggedin(mostCurrent.activityBA)) {
this.state = 31;
}else {
this.state = 33;
}
break;

case 31:
this.state = 40;
// The picture URL is selectkey followed by a fixed path and the "pic" setting.
mostCurrent._config._loadimage(mostCurrent.activityBA,mostCurrent._config._selectkey+"/class_test/u/"+mostCurrent._config._readfile(mostCurrent.activityBA,"pic"),mostCurrent._pic,true);
// _checkmodir runs as its own resumable sub. If it stops to wait on a dialog, this sub carries on
// to the web view without waiting for it.
_checkmodir();
break;

case 33:
this.state = 34;
// The sub pauses on msgbox_result; state 51 stores the button code and goes on to state 34.
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0647\u0646\u0648\u0632 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u06cc\u062f."),BA.ObjectToCharSequence(""),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 51;
return;

case 34:
this.state = 39;
// Either button leads to state 39. The branch only overwrites _result.
if (_result != DialogResponse.POSITIVE) {
this.state = 36;
}
break;

case 36:
this.state = 39;
_result = 1;
break;

case 39:
this.state = 40;
// Returning here ends the sub, so users who are not logged in never get the web view added in
// state 41.
Common.StartActivity(processBA,mostCurrent._signin.getObject());
return;

case 40:
this.state = 41;
break;

case 41:
this.state = 50;
mostCurrent._web.Initialize(mostCurrent.activityBA,"web");
// The web view covers the full width and config._mheight, but it is hidden before its page loads.
mostCurrent._activity.AddView(mostCurrent._web.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),mostCurrent._config._mheight);
mostCurrent._web.setVisible(false);
mostCurrent._web.LoadUrl("http://www.google.com/search?q=example-app");
break;

// Reached through catchState after an exception in states 3 to 41. catchState is set to 0 first,
// so an exception raised while showing this dialog is rethrown. After the dialog the exit flag is
// set, which _activity_resume also checks, and the app exits.
case 43:
this.state = 44;
this.catchState = 0;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f. \u0644\u0637\u0641\u0627 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u062c\u0631\u0627 \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence(""),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 52;
return;

case 44:
this.state = 49;
if (_result != DialogResponse.POSITIVE) {
this.state = 46;
}
break;

case 46:
this.state = 49;
_result = 1;
break;

case 49:
this.state = 50;
mostCurrent._config._exitflag = true;
Common.ExitApplication();
break;

case 50:
// Normal end: state -1 makes the next pass return.
this.state = -1;
this.catchState = 0;
break;

case 51:
// Resume points after WaitFor. result[0] holds the dialog's button code, stored before the flow
// goes on at state 34 or 44.
this.state = 34;
_result = (Integer) result[0];
break;

case 52:
this.state = 44;
_result = (Integer) result[0];
break;

default:
    break;
    }
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception leaves the sub. Otherwise
            // the sub jumps to the handler state with the exception stored for LastException.
            if (this.catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
}
}
}
/**
 * Always returns true, so onKeyDown treats every key as consumed. For back, a count of 1 becomes 2
 * with a toast and the next press exits; starting from 0 takes three presses. Any click handler
 * that resets the count to 1 restarts the sequence.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
if (_backpresscount<=1) { 
_backpresscount = _backpresscount+1;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u06a9\u0644\u06cc\u062f \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0641\u0634\u0627\u0631 \u062f\u0647\u06cc\u062f."),true);
 }else {
Common.ExitApplication();
 };
 };
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
try {
// _exitflag is set, for example, by the create sub's error path, so coming back to this screen
// then closes the app. Exceptions are stored and logged, not thrown.
if (mostCurrent._config._exitflag) { 
Common.ExitApplication();};
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("02424836",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _b_click() throws Exception{
ImageViewWrapper _b = null;
// The sender is the clicked card, since every card is initialized with event name b. Its tag, one
// of the n codes from the card arrays, becomes config._pageid before any activity starts; tag n3
// sets pageid n3 and opens the list activity.
mostCurrent._config._playclick(mostCurrent.activityBA);
_backpresscount = 1;
_b = new ImageViewWrapper();
_b.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._config._pageid = BA.ObjectToString(_b.getTag());
// Routes on the card tag. n7 and n9 also set apptype, and tags not listed here open the list
// activity.
if (_b.getTag().equals("n7")) { 
mostCurrent._config._apptype = "n7";
Common.StartActivity(processBA,mostCurrent._teacher.getObject());
 }else 
{ 
if (_b.getTag().equals("n9")) { 
mostCurrent._config._apptype = "n9";
Common.StartActivity(processBA,mostCurrent._teacher.getObject());
 }else 
{ 
if (_b.getTag().equals("n6")) { 
Common.StartActivity(processBA,mostCurrent._about.getObject());
 }else 
{ 
if (_b.getTag().equals("n1")) { 
Common.StartActivity(processBA,mostCurrent._test.getObject());
 }else {
Common.StartActivity(processBA,mostCurrent._list.getObject());
 }}}}
;
return "";
}
public static String  _cafebazzar_click() throws Exception{
IntentWrapper _bazar = null;
mostCurrent._config._playclick(mostCurrent.activityBA);
_bazar = new IntentWrapper();
try {
// If starting the first VIEW intent throws, the catch records the exception and tries a second
// VIEW intent. An exception from that fallback leaves the method.
_bazar.Initialize("android.intent.action.VIEW","http://company.example/");
Common.StartActivity(processBA,_bazar.getObject());
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
_bazar.Initialize("android.intent.action.VIEW","https://cafebazaar.ir/developer/example-developer");
Common.StartActivity(processBA,_bazar.getObject());
 };
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation through initializeGlobals. It replaces all view wrappers with new,
// unbound ones and zeroes the counters; the create sub then sets _backpresscount back to 1.
mostCurrent._autoscalefont = new autoscalefont();
mostCurrent._web = new WebViewWrapper();
_backpresscount = 0;
mostCurrent._b = new ImageViewWrapper();
mostCurrent._img = new ImageViewWrapper();
mostCurrent._b2 = new ImageViewWrapper();
mostCurrent._pic = new ImageViewWrapper();
mostCurrent._mony = new ImageViewWrapper();
mostCurrent._mony2 = new ImageViewWrapper();
mostCurrent._header = new LabelWrapper();
mostCurrent._desc = new LabelWrapper();
_itemindex = 0;
_columnindex = 0;
mostCurrent._lists = new ScrollViewWrapper();
mostCurrent._bottom = new ImageViewWrapper();
mostCurrent._bg = new ImageViewWrapper();
return "";
}
public static String  _instagram_click() throws Exception{
IntentWrapper _insta = null;
mostCurrent._config._playclick(mostCurrent.activityBA);
_insta = new IntentWrapper();
try {
// The profile id comes from config._groupids at the SchoolIndex value, parsed as a double and
// truncated, so "1" selects element 1. If this call throws, the catch repeats the lookup and opens
// a profile page through a VIEW intent, and an exception there leaves the method.
new ARIAlib().OpenInstaProfile(mostCurrent._config._groupids[(int)(Double.parseDouble(mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex")))]);
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
_insta.Initialize("android.intent.action.VIEW","https://www.instagram.com/"+mostCurrent._config._groupids[(int)(Double.parseDouble(mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex")))]);
Common.StartActivity(processBA,_insta.getObject());
 };
return "";
}
/**
 * Passes a response string to a resumable sub, which hides the progress dialog before anything
 * else.
 */
public static void  _jobdone(String _res) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_res);
rsub.resume(processBA, null);
}
/**
 * Classifies a response by its text, checked in a fixed order, and reacts with a toast, a dialog,
 * an app exit or the update activity. Only text that gets past every check is parsed as a JSON
 * array, with a toast when parsing fails or the array is empty.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(form1 parent,String _res) {
this.parent = parent;
this._res = _res;
}
form1 parent;
String _res;
int _result = 0;
JSONParser _parser = null;
List _countries = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
Common.ProgressDialogHide();
break;

case 1:
this.state = 38;
// Order matters. Text like [{"a":null}] contains null but also [{, so it skips state 5 and,
// lacking the later markers, goes on to parsing, while plain null reaches state 5. "0", or the
// single character U+FEFF, counts as an empty reply.
if ((_res.equals("0")) || (_res.equals("\ufeff"))) { 
this.state = 3;
}else if(_res.indexOf("null")!=-1 && _res.indexOf("[{")==-1) { 
this.state = 5;
}else if(_res.indexOf("<up>")!=-1) { 
this.state = 13;
}else if(_res.indexOf("[]")!=-1) { 
this.state = 15;
}else if(_res.indexOf("<no>")!=-1) { 
this.state = 23;
}else if(_res.indexOf("[{")==-1) { 
this.state = 25;
}else if(_res.indexOf("Warning:")!=-1) { 
this.state = 31;
}
break;

case 3:
this.state = 38;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637 \u0634\u0644\u0648\u063a \u0627\u0633\u062a \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f"),true);
// Returning with state 38 ends the sub, so nothing is parsed.
return;

case 5:
this.state = 6;
// Dialog, then exit: whatever button is pressed, state 11 closes the app.
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a."),BA.ObjectToCharSequence(""),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 48;
return;

case 6:
this.state = 11;
if (_result != DialogResponse.POSITIVE) { 
this.state = 8;
}
break;

case 8:
this.state = 11;
_result = 1;
break;

case 11:
this.state = 38;
Common.ExitApplication();
return;

case 13:
this.state = 38;
// The <up> marker opens the update activity and ends the sub.
Common.StartActivity(processBA,mostCurrent._update.getObject());
return;

case 15:
this.state = 16;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u062e\u0637 \u0634\u0644\u0648\u063a \u0627\u0633\u062a \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence(""),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 49;
return;

case 16:
this.state = 21;
if (_result != DialogResponse.POSITIVE) { 
this.state = 18;
}
break;

case 18:
this.state = 21;
_result = 1;
break;

case 21:
this.state = 38;
return;

case 23:
this.state = 38;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627. \u062f\u0648\u0628\u0627\u0631\u0647 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f."),true);
return;

case 25:
// Text without [{ that matched none of the markers ends up here. Empty text gets a toast and
// stops; anything else goes on to parsing.
this.state = 26;
break;

case 26:
this.state = 29;
if ((_res.equals(""))) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627. \u062f\u0648\u0628\u0627\u0631\u0647 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f"),true);
return;

case 29:
this.state = 38;
break;

case 31:
this.state = 32;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0627\u0634\u06a9\u0627\u0644 \u0628\u0648\u062c\u0648\u062f \u0622\u0645\u062f\u0647 \u0627\u0632 \u0637\u0631\u0641 \u0633\u0631\u0648\u0631. \u062f\u0631\u0635\u0648\u0631\u062a \u0627\u0645\u06a9\u0627\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence(""),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 50;
return;

case 32:
this.state = 37;
if (_result != DialogResponse.POSITIVE) { 
this.state = 34;
}
break;

case 34:
this.state = 37;
_result = 1;
break;

case 37:
this.state = 38;
// After the warning dialog the sub ends without parsing.
return;

case 38:
this.state = 39;
// The parser is built here, but NextArray runs in the next state, which is guarded by catchState
// 43.
_parser = new JSONParser();
_parser.Initialize(_res);
_countries = new List();
break;

case 39:
this.state = 44;
this.catchState = 43;
this.state = 41;
break;

case 41:
this.state = 44;
this.catchState = 43;
_countries = _parser.NextArray();
break;

case 43:
this.state = 44;
// A parse failure shows a toast and ends the sub. catchState is cleared first, so an exception
// from the toast itself is rethrown.
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc"),true);
return;

case 44:
this.state = 47;
this.catchState = 0;
// A parsed but empty array gets its own toast.
if (_countries.getSize()==0) { 
this.state = 46;
}
break;

case 46:
this.state = 47;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),true);
return;

case 47:
this.state = -1;
break;

case 48:
// Resume points after the three dialogs: 48 returns to 6, 49 to 16 and 50 to 32, each storing the
// button code first.
this.state = 6;
this._result = (Integer) result[0];
break;

case 49:
this.state = 16;
this._result = (Integer) result[0];
break;

case 50:
this.state = 32;
this._result = (Integer) result[0];
break;

default:
    break;
    }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
}
}
}
/**
 * Starts the signed-in card list sub. It can stop at a dialog and return to its caller before any
 * cards are built.
 */
public static void  _checkmodir() throws Exception{
ResumableSub_CheckModir rsub = new ResumableSub_CheckModir(null);
rsub.resume(processBA, null);
}
/**
 * Builds the signed-in card list. Non-admins get a dialog and no cards. Admins get 8 cards, or 9
 * when SchoolIndex is "1", from three parallel arrays of titles, subtitles and tags. Cards
 * alternate between the right and left edges, and each starts 20 dip above the previous card's
 * bottom. Exceptions are not caught here.
 */
public static class ResumableSub_CheckModir extends BA.ResumableSub {
public ResumableSub_CheckModir(form1 parent) {
this.parent = parent;
}
form1 parent;
int limit74;
int step74;
int _result = 0;
int _hh = 0;
String[] _s = null;
String[] _s2 = null;
String[] _s3 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 10;
// Any admin value other than "1" leads to the dialog.
if (mostCurrent._config._readfile(mostCurrent.activityBA,"admin").equals("1") == false) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0645\u062f\u06cc\u0631 \u0633\u06cc\u0633\u062a\u0645 \u0646\u06cc\u0633\u062a\u06cc\u062f."),BA.ObjectToCharSequence(""),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 53;
return;

case 4:
this.state = 9;
if (_result != DialogResponse.POSITIVE) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
_result = 1;
break;

case 9:
// Returning from state 9 ends the sub, so non-admins get no cards.
this.state = 10;
return;

case 10:
this.state = 11;
_hh = 0;
// Each array has 51 slots, so indexes 1 to 50 are valid. Slot 0 and every unfilled slot stay "",
// and the layout loop skips empty titles.
_s = new String[51];
Arrays.fill(_s,"");
_s2 = new String[51];
Arrays.fill(_s2,"");
_s3 = new String[51];
Arrays.fill(_s3,"");
_hh = Common.DipToCurrent(20);
// Each array is filled from index 1, so one card's title, subtitle and tag share an index. With
// SchoolIndex other than "1", index 7 holds the eighth title in the list and its tag is n8.
_itemindex = 0;
_itemindex = _itemindex+1;
_s[_itemindex] = "\u0622\u0632\u0645\u0648\u0646 \u062a\u0626\u0648\u0631\u06cc \u0631\u0627\u0646\u0646\u062f\u06af\u06cc";
_itemindex = _itemindex+1;
_s[_itemindex] = "\u0622\u0634\u0646\u0627\u06cc\u06cc \u0628\u0627 \u062a\u0627\u0628\u0644\u0648\u0647\u0627";
_itemindex = _itemindex+1;
_s[_itemindex] = "\u0645\u0641\u0647\u0648\u0645 \u0631\u0646\u06af \u0647\u0627";
_itemindex = _itemindex+1;
_s[_itemindex] = "\u0645\u0641\u0647\u0648\u0645 \u0634\u06a9\u0644 \u0647\u0627";
_itemindex = _itemindex+1;
_s[_itemindex] = "\u0635\u0627\u062f\u0631\u0627\u062a";
_itemindex = _itemindex+1;
_s[_itemindex] = "\u062f\u0631\u0628\u0627\u0631\u0647 \u0622\u0645\u0648\u0632\u0634\u06af\u0627\u0647";
break;

case 11:
this.state = 14;
if (mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex").equals("1")) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_itemindex = _itemindex+1;
_s[_itemindex] = "\u0645\u0631\u0628\u06cc\u0627\u0646 \u0645\u0627";
break;

case 14:
this.state = 15;
_itemindex = _itemindex+1;
_s[_itemindex] = "\u0648\u06cc\u062f\u0626\u0648\u06cc \u0622\u0645\u0648\u0632\u0634\u06cc";
_itemindex = _itemindex+1;
_s[_itemindex] = "\u0645\u0639\u0627\u06cc\u0646\u0647 \u0686\u0634\u0645 \u0648 \u067e\u0632\u0634\u06a9";
// Restarting at 0 puts each subtitle at the same index as its title; the tag array restarts the
// same way.
_itemindex = 0;
_itemindex = _itemindex+1;
_s2[_itemindex] = "\u0622\u0632\u0645\u0648\u0646 \u0622\u06cc\u06cc\u0646 \u0646\u0627\u0645\u0647";
_itemindex = _itemindex+1;
_s2[_itemindex] = "\u0639\u0644\u0627\u0626\u0645 \u0648 \u062a\u0627\u0628\u0644\u0648\u0647\u0627\u06cc \u0631\u0627\u0646\u0646\u062f\u06af\u06cc";
_itemindex = _itemindex+1;
_s2[_itemindex] = "\u0645\u0639\u0646\u06cc \u0647\u0631 \u0631\u0646\u06af \u062f\u0631 \u062a\u0627\u0628\u0644\u0648";
_itemindex = _itemindex+1;
_s2[_itemindex] = "\u0645\u0639\u0646\u06cc \u0647\u0631 \u0634\u06a9\u0644 \u062f\u0631 \u062a\u0627\u0628\u0644\u0648";
_itemindex = _itemindex+1;
_s2[_itemindex] = "\u0645\u0641\u0627\u0647\u064a\u0645 \u0643\u0646\u062a\u0631\u0644 \u0648 \u0647\u062f\u0627\u064a\u062a \u062e\u0648\u062f\u0631\u0648";
_itemindex = _itemindex+1;
// Subtitle 6 is config._schoolnames at the SchoolIndex value, parsed as a double and truncated.
_s2[_itemindex] = mostCurrent._config._schoolnames[(int)(Double.parseDouble(mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex")))];
break;

case 15:
this.state = 18;
if (mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex").equals("1")) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
_itemindex = _itemindex+1;
_s2[_itemindex] = "\u0645\u0631\u0628\u06cc\u0627\u0646 "+mostCurrent._config._schoolnames[(int)(Double.parseDouble(mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex")))];
break;

case 18:
this.state = 19;
_itemindex = _itemindex+1;
_s2[_itemindex] = "\u0646\u0645\u0627\u06cc\u0634 \u0648\u06cc\u062f\u0626\u0648\u06cc \u0622\u0645\u0648\u0632\u0634\u06cc";
_itemindex = _itemindex+1;
_s2[_itemindex] = "\u0645\u0639\u0627\u06cc\u0646\u0647 \u0686\u0634\u0645 \u0648 \u067e\u0632\u0634\u06a9 \u0647\u0645 \u0637\u0631\u0641 \u0642\u0631\u0627\u0631\u062f\u0627\u062f";
_itemindex = 0;
_itemindex = _itemindex+1;
_s3[_itemindex] = "n1";
_itemindex = _itemindex+1;
_s3[_itemindex] = "n2";
_itemindex = _itemindex+1;
_s3[_itemindex] = "n3";
_itemindex = _itemindex+1;
_s3[_itemindex] = "n4";
_itemindex = _itemindex+1;
_s3[_itemindex] = "n5";
_itemindex = _itemindex+1;
_s3[_itemindex] = "n6";
break;

case 19:
this.state = 22;
if (mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex").equals("1")) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
_itemindex = _itemindex+1;
_s3[_itemindex] = "n7";
break;

case 22:
this.state = 23;
_itemindex = _itemindex+1;
_s3[_itemindex] = "n8";
_itemindex = _itemindex+1;
_s3[_itemindex] = "n9";
// Column counting starts fresh, so the first card always lands in column 1.
_columnindex = 0;
break;

case 23:
this.state = 52;
// A counted loop from 1 to 50 with step 1: state 54 tests the bound, state 55 adds the step, and
// state 52 runs after the last pass.
step74 = 1;
limit74 = 50;
_itemindex = 1;
this.state = 54;
break;

case 54:
this.state = 52;
if ((step74 > 0 && _itemindex <= limit74) || (step74 < 0 && _itemindex >= limit74)) this.state = 25;
break;

case 55:
this.state = 54;
_itemindex = _itemindex + step74;
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 51;
// Empty titles are skipped, so the column only toggles on real cards.
if ((_s[_itemindex].equals("") == false)) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
// The column goes 1, 2, 1, 2 because reaching 3 wraps to 1. Column 1 cards sit at the right edge
// and column 2 cards at the left.
_columnindex = _columnindex+1;
break;

case 29:
this.state = 34;
if (_columnindex==3) { 
this.state = 31;
}
break;

case 31:
this.state = 34;
_columnindex = 1;
break;

case 34:
this.state = 35;
mostCurrent._img.Initialize(mostCurrent.activityBA,"b");
// Cards are 80% of the screen wide. The 1 dip height is replaced at once by the 138:358 ratio: on
// a 1080 px screen at density 3 that is 864 wide and 414 * 864 / 1074 = 333.05, truncated to 333.
mostCurrent._lists.getPanel().AddView(mostCurrent._img.getObject(),0,_hh,Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
mostCurrent._img.setGravity(Gravity.FILL);
mostCurrent._img.setHeight((int) ((double) (Common.DipToCurrent(138)*Common.PerXToCurrent(80.0F,mostCurrent.activityBA))/Common.DipToCurrent(358)));
break;

case 35:
this.state = 40;
if (_columnindex==1) { 
this.state = 37;
}else {
this.state = 39;
}
break;

case 37:
this.state = 40;
// A column 1 card is right-aligned with a 5 dip margin: 1080 - 864 - 15 = 201 px at density 3.
mostCurrent._img.setLeft(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._img.getWidth()-Common.DipToCurrent(5));
break;

case 39:
this.state = 40;
mostCurrent._img.setLeft(Common.DipToCurrent(5));
break;

case 40:
this.state = 41;
// The card background is m1.xml or m2.xml by column, and the tag that _b_click reads is set here.
mostCurrent._img.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"m"+BA.NumberToString(_columnindex)+".xml",mostCurrent._img.getWidth(),mostCurrent._img.getHeight()).getObject());
mostCurrent._img.setTag(_s3[_itemindex]);
mostCurrent._b2.Initialize(mostCurrent.activityBA,"");
// The icon is a square a quarter of the card width, 216 px for an 864 px card, placed 10 dip below
// the card's top.
mostCurrent._lists.getPanel().AddView(mostCurrent._b2.getObject(),mostCurrent._img.getLeft(),Common.DipToCurrent(10)+mostCurrent._img.getTop(),(int) (mostCurrent._img.getWidth()/(double)4),(int) (mostCurrent._img.getWidth()/(double)4));
mostCurrent._b2.setGravity(Gravity.FILL);
mostCurrent._img.setHeight((int) ((double) (Common.DipToCurrent(138)*Common.PerXToCurrent(80.0F,mostCurrent.activityBA))/Common.DipToCurrent(358)));
break;

case 41:
this.state = 46;
if (_columnindex==1) { 
this.state = 43;
}else {
this.state = 45;
}
break;

case 43:
this.state = 46;
// A column 1 icon sits at the card's right edge, 15 dip in; a column 2 icon sits 20 dip from the
// screen's left edge.
mostCurrent._b2.setLeft(mostCurrent._img.getWidth()+mostCurrent._img.getLeft()-mostCurrent._b2.getWidth()-Common.DipToCurrent(15));
break;

case 45:
this.state = 46;
mostCurrent._b2.setLeft(Common.DipToCurrent(20));
break;

case 46:
this.state = 47;
// The icon asset is named after the card's tag, for example n3.xml.
mostCurrent._b2.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),_s3[_itemindex]+".xml",mostCurrent._b2.getWidth(),mostCurrent._b2.getHeight()).getObject());
mostCurrent._header.Initialize(mostCurrent.activityBA,"");
// The title is 50 dip narrower than the card and 25 dip below its top. In column 2 it is moved
// flush with the card's right edge, which leaves the gap on the left where that column's icon is.
mostCurrent._lists.getPanel().AddView(mostCurrent._header.getObject(),mostCurrent._img.getLeft(),Common.DipToCurrent(25)+mostCurrent._img.getTop(),mostCurrent._img.getWidth()-Common.DipToCurrent(50),Common.DipToCurrent(30));
mostCurrent._header.setGravity(Gravity.CENTER);
mostCurrent._header.setTypeface(mostCurrent._config._typeface.getObject());
mostCurrent._header.setTextSize(mostCurrent._config._fontsize+3);
mostCurrent._autoscalefont._setfontsize(mostCurrent._header);
mostCurrent._header.setText(BA.ObjectToCharSequence(_s[_itemindex]));
break;

case 47:
this.state = 50;
if (_columnindex==2) { 
this.state = 49;
}
break;

case 49:
this.state = 50;
mostCurrent._header.setLeft(mostCurrent._img.getLeft()+mostCurrent._img.getWidth()-mostCurrent._header.getWidth());
break;

case 50:
this.state = 51;
mostCurrent._desc.Initialize(mostCurrent.activityBA,"");
// The subtitle sits directly under the title, with the same position and size, in smaller grey
// text.
mostCurrent._lists.getPanel().AddView(mostCurrent._desc.getObject(),mostCurrent._header.getLeft(),mostCurrent._header.getHeight()+mostCurrent._header.getTop(),mostCurrent._header.getWidth(),mostCurrent._header.getHeight());
mostCurrent._desc.setGravity(Gravity.CENTER);
mostCurrent._desc.setTypeface(mostCurrent._config._typeface.getObject());
mostCurrent._desc.setTextSize(mostCurrent._config._fontsize-1);
mostCurrent._autoscalefont._setfontsize(mostCurrent._desc);
mostCurrent._desc.setTextColor(Colors.RGB(166,166,166));
mostCurrent._desc.setText(BA.ObjectToCharSequence(_s2[_itemindex]));
// The next card starts 20 dip above this card's bottom: at density 3, top 60 and height 333 give
// 60 + 333 - 60 = 333.
_hh = mostCurrent._img.getTop()+mostCurrent._img.getHeight()-Common.DipToCurrent(20);
break;

case 51:
this.state = 55;
break;

case 52:
this.state = -1;
// The panel height reaches 20 dip past the last card's bottom, so the scroll view can show every
// card.
mostCurrent._lists.getPanel().setHeight(mostCurrent._img.getTop()+mostCurrent._img.getHeight()+Common.DipToCurrent(20));
break;

case 53:
// Resume point after the non-admin dialog; the button code is stored before going on at state 4.
this.state = 4;
_result = (Integer) result[0];
break;

default:
    break;
    }
}
}
}
public static String  _mony_click() throws Exception{
// Opens the mony activity and resets the back counter, so the next back press on return only
// warns.
mostCurrent._config._playclick(mostCurrent.activityBA);
_backpresscount = 1;
Common.StartActivity(processBA,mostCurrent._monyactivity.getObject());
return "";
}
public static String  _mony2_click() throws Exception{
// Opens the mony2 activity without the click sound or the back counter reset.
Common.StartActivity(processBA,mostCurrent._mony2activity.getObject());
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _sign_click() throws Exception{
// The target activity is given by its name here rather than by its module object.
Common.StartActivity(processBA,"signin");
return "";
}
/**
 * Demo card list with the same layout as _checkmodir, but from fixed slots 1 to 10. Slot 2 is a
 * card tagged n10, and slot 8 is blank unless SchoolIndex is "1", so 10 or 9 cards are drawn. It
 * runs straight through without waiting.
 */
public static String  _builditemrows() throws Exception{
String[] _s = new String[51];
Arrays.fill(_s,"");
String[] _s2 = new String[51];
Arrays.fill(_s2,"");
String[] _s3 = new String[51];
Arrays.fill(_s3,"");
int _hh = Common.DipToCurrent(20);
_s[1] = "\u0622\u0632\u0645\u0648\u0646 \u062a\u0626\u0648\u0631\u06cc \u0631\u0627\u0646\u0646\u062f\u06af\u06cc";
_s[2] = "\u0686\u062a \u0628\u0627 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646";
_s[3] = "\u0622\u0634\u0646\u0627\u06cc\u06cc \u0628\u0627 \u062a\u0627\u0628\u0644\u0648\u0647\u0627";
_s[4] = "\u0645\u0641\u0647\u0648\u0645 \u0631\u0646\u06af \u0647\u0627";
_s[5] = "\u0645\u0641\u0647\u0648\u0645 \u0634\u06a9\u0644 \u0647\u0627";
_s[6] = "\u0635\u0627\u062f\u0631\u0627\u062a";
_s[7] = "\u062f\u0631\u0628\u0627\u0631\u0647 \u0622\u0645\u0648\u0632\u0634\u06af\u0627\u0647";
if (mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex").equals("1")) {
_s[8] = "\u0645\u0631\u0628\u06cc\u0627\u0646 \u0645\u0627";
} else {
_s[8] = "";
}
_s[9] = "\u0648\u06cc\u062f\u0626\u0648\u06cc \u0622\u0645\u0648\u0632\u0634\u06cc";
_s[10] = "\u0645\u0639\u0627\u06cc\u0646\u0647 \u0686\u0634\u0645 \u0648 \u067e\u0632\u0634\u06a9";
_s2[1] = "\u0622\u0632\u0645\u0648\u0646 \u0622\u06cc\u06cc\u0646 \u0646\u0627\u0645\u0647";
_s2[2] = "\u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u062f\u0648\u0633\u062a\u0627\u0646";
_s2[3] = "\u0639\u0644\u0627\u0626\u0645 \u0648 \u062a\u0627\u0628\u0644\u0648\u0647\u0627\u06cc \u0631\u0627\u0646\u0646\u062f\u06af\u06cc";
_s2[4] = "\u0645\u0639\u0646\u06cc \u0647\u0631 \u0631\u0646\u06af \u062f\u0631 \u062a\u0627\u0628\u0644\u0648";
_s2[5] = "\u0645\u0639\u0646\u06cc \u0647\u0631 \u0634\u06a9\u0644 \u062f\u0631 \u062a\u0627\u0628\u0644\u0648";
_s2[6] = "\u0645\u0641\u0627\u0647\u064a\u0645 \u0643\u0646\u062a\u0631\u0644 \u0648 \u0647\u062f\u0627\u064a\u062a \u062e\u0648\u062f\u0631\u0648";
// The subtitle is config._schoolnames at the SchoolIndex value, parsed as a double and truncated.
_s2[7] = mostCurrent._config._schoolnames[(int)(Double.parseDouble(mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex")))];
if (mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex").equals("1")) {
_s2[8] = "\u0645\u0631\u0628\u06cc\u0627\u0646 "+mostCurrent._config._schoolnames[(int)(Double.parseDouble(mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex")))];
} else {
_s2[8] = "";
}
_s2[9] = "\u0646\u0645\u0627\u06cc\u0634 \u0648\u06cc\u062f\u0626\u0648\u06cc \u0622\u0645\u0648\u0632\u0634\u06cc";
_s2[10] = "\u0645\u0639\u0627\u06cc\u0646\u0647 \u0686\u0634\u0645 \u0648 \u067e\u0632\u0634\u06a9 \u0647\u0645 \u0637\u0631\u0641 \u0642\u0631\u0627\u0631\u062f\u0627\u062f";
_s3[1] = "n1";
_s3[2] = "n10";
_s3[3] = "n2";
_s3[4] = "n3";
_s3[5] = "n4";
_s3[6] = "n5";
_s3[7] = "n6";
if (mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex").equals("1")) {
_s3[8] = "n7";
} else {
_s3[8] = "";
}
_s3[9] = "n8";
_s3[10] = "n9";
_columnindex = 0;
// The same card steps as the resumable version. Blank title slots are skipped, so a blank slot 8
// draws no card and does not toggle the column.
for (_itemindex = 1; _itemindex <= 50; _itemindex++) {
if (!_s[_itemindex].equals("")) {
_columnindex = _columnindex+1;
if (_columnindex==3) {
_columnindex = 1;
}
mostCurrent._img.Initialize(mostCurrent.activityBA,"b");
mostCurrent._lists.getPanel().AddView(mostCurrent._img.getObject(),0,_hh,Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
mostCurrent._img.setGravity(Gravity.FILL);
mostCurrent._img.setHeight((int) ((double) (Common.DipToCurrent(138)*Common.PerXToCurrent(80.0F,mostCurrent.activityBA))/Common.DipToCurrent(358)));
if (_columnindex==1) {
mostCurrent._img.setLeft(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._img.getWidth()-Common.DipToCurrent(5));
} else {
mostCurrent._img.setLeft(Common.DipToCurrent(5));
}
mostCurrent._img.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"m"+BA.NumberToString(_columnindex)+".xml",mostCurrent._img.getWidth(),mostCurrent._img.getHeight()).getObject());
mostCurrent._img.setTag(_s3[_itemindex]);
mostCurrent._b2.Initialize(mostCurrent.activityBA,"");
mostCurrent._lists.getPanel().AddView(mostCurrent._b2.getObject(),mostCurrent._img.getLeft(),mostCurrent._img.getTop()+Common.DipToCurrent(10),(int) (mostCurrent._img.getWidth()/(double)4),(int) (mostCurrent._img.getWidth()/(double)4));
mostCurrent._b2.setGravity(Gravity.FILL);
mostCurrent._img.setHeight((int) ((double) (Common.DipToCurrent(138)*Common.PerXToCurrent(80.0F,mostCurrent.activityBA))/Common.DipToCurrent(358)));
if (_columnindex==1) {
mostCurrent._b2.setLeft(mostCurrent._img.getWidth()+mostCurrent._img.getLeft()-mostCurrent._b2.getWidth()-Common.DipToCurrent(15));
} else {
mostCurrent._b2.setLeft(Common.DipToCurrent(20));
}
mostCurrent._b2.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),_s3[_itemindex]+".xml",mostCurrent._b2.getWidth(),mostCurrent._b2.getHeight()).getObject());
mostCurrent._header.Initialize(mostCurrent.activityBA,"");
mostCurrent._lists.getPanel().AddView(mostCurrent._header.getObject(),mostCurrent._img.getLeft(),mostCurrent._img.getTop()+Common.DipToCurrent(25),mostCurrent._img.getWidth()-Common.DipToCurrent(50),Common.DipToCurrent(30));
mostCurrent._header.setGravity(Gravity.CENTER);
mostCurrent._header.setTypeface(mostCurrent._config._typeface.getObject());
mostCurrent._header.setTextSize(mostCurrent._config._fontsize+3);
mostCurrent._autoscalefont._setfontsize(mostCurrent._header);
mostCurrent._header.setText(BA.ObjectToCharSequence(_s[_itemindex]));
if (_columnindex==2) {
mostCurrent._header.setLeft(mostCurrent._img.getLeft()+mostCurrent._img.getWidth()-mostCurrent._header.getWidth());
}
mostCurrent._desc.Initialize(mostCurrent.activityBA,"");
mostCurrent._lists.getPanel().AddView(mostCurrent._desc.getObject(),mostCurrent._header.getLeft(),mostCurrent._header.getHeight()+mostCurrent._header.getTop(),mostCurrent._header.getWidth(),mostCurrent._header.getHeight());
mostCurrent._desc.setGravity(Gravity.CENTER);
mostCurrent._desc.setTypeface(mostCurrent._config._typeface.getObject());
mostCurrent._desc.setTextSize(mostCurrent._config._fontsize-1);
mostCurrent._autoscalefont._setfontsize(mostCurrent._desc);
mostCurrent._desc.setTextColor(Colors.RGB(166,166,166));
mostCurrent._desc.setText(BA.ObjectToCharSequence(_s2[_itemindex]));
// Each card starts 20 dip above the previous card's bottom, which staggers the right and left
// columns.
_hh = mostCurrent._img.getTop()+mostCurrent._img.getHeight()-Common.DipToCurrent(20);
}
}
// Sized from the last card drawn, which here is always one of the ten slots, since slot 1 is never
// blank.
mostCurrent._lists.getPanel().setHeight(mostCurrent._img.getTop()+mostCurrent._img.getHeight()+Common.DipToCurrent(20));
return "";
}
public static String  _telegram_click() throws Exception{
IntentWrapper _bazar = null;
mostCurrent._config._playclick(mostCurrent.activityBA);
_backpresscount = 1;
_bazar = new IntentWrapper();
// A failure to start the VIEW intent is stored and logged, not thrown.
try {
_bazar.Initialize("android.intent.action.VIEW","https://eitaa.com/example-channel");
Common.StartActivity(processBA,_bazar.getObject());
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
Common.LogImpl("02686986",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Starts the channel-choice sub. It returns as soon as the dialog is shown.
 */
public static void  _telegramcanal_click() throws Exception{
ResumableSub_telegramcanal_Click rsub = new ResumableSub_telegramcanal_Click(null);
rsub.resume(processBA, null);
}
/**
 * Asks which channel to open. The positive button opens config._telegramlinks at the SchoolIndex
 * value and the negative one config._eitaalinks; any other result opens nothing. Exceptions from
 * the dialog or the intents are logged in state 11.
 */
public static class ResumableSub_telegramcanal_Click extends BA.ResumableSub {
public ResumableSub_telegramcanal_Click(form1 parent) {
this.parent = parent;
}
form1 parent;
IntentWrapper _bazar = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
mostCurrent._config._playclick(mostCurrent.activityBA);
_backpresscount = 1;
_bazar = new IntentWrapper();
break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 11;
// Only the positive and negative buttons have labels; the cancel label is empty.
Common.Msgbox2Async(BA.ObjectToCharSequence("\u06a9\u0627\u0646\u0627\u0644 \u0631\u0627 \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence(""),"\u062a\u0644\u06af\u0631\u0627\u0645","","\u0627\u06cc\u062a\u0627",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 13;
return;

case 4:
this.state = 9;
if (_result==DialogResponse.POSITIVE) { 
this.state = 6;
}else if(_result==DialogResponse.NEGATIVE) { 
this.state = 8;
}
break;

case 6:
this.state = 9;
_bazar.Initialize("android.intent.action.VIEW",mostCurrent._config._telegramlinks[(int)(Double.parseDouble(mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex")))]);
Common.StartActivity(processBA,_bazar.getObject());
break;

case 8:
this.state = 9;
_bazar.Initialize("android.intent.action.VIEW",mostCurrent._config._eitaalinks[(int)(Double.parseDouble(mostCurrent._config._readfile(mostCurrent.activityBA,"SchoolIndex")))]);
Common.StartActivity(processBA,_bazar.getObject());
break;

case 9:
this.state = 12;
break;

case 11:
this.state = 12;
this.catchState = 0;
Common.LogImpl("02752529",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 12:
this.state = -1;
this.catchState = 0;
break;

case 13:
// Resume point: the button code from result[0] is stored, then the choice is made in state 4.
this.state = 4;
_result = (Integer) result[0];
break;

default:
    break;
    }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
}
}
}
/**
 * Empty body. The resumable subs above wait on msgbox_result through Common.WaitFor and read the
 * button code as result[0].
 */
public static void  _msgbox_result(int _result) throws Exception{
}
}
