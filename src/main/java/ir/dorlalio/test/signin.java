/*
 * Takes a national code, a school code and a password from the signin layout, normalises and
 * checks them, then queues service_get's Send_code with a comma-joined login text and names this
 * module's JobDone as the callback. JobDone sorts the reply by markers in its text: it shows a
 * toast for each kind of failure, opens update when the server asks for it, and otherwise parses
 * the first JSON row. The user's fields go into config's settings files before form1 starts. The
 * lifecycle methods raise activity_create, activity_resume and activity_pause into the subs below,
 * but only once the first layout has been measured.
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
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Sign-in: the national code, the school code and the password are checked here, then sent to
 * the server through service_get. The reply's user record is saved in the settings files.
 */
public class signin extends Activity implements B4AActivity{
	/**
	 * Set on create and resume and cleared on pause; the static subs reach the views and
	 * activityBA through it.
	 */
	public static signin mostCurrent;
	/**
	 * Keeps WaitForLayout from running afterFirstLayout twice; onCreate resets it for each new
	 * instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in the process, which receives it as its
	 * first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so that the next onCreate can finish
     * it.
     */
    public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return signin.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The process BA is made once; later creates reuse it and only close an older paused
		// instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dorlalio.test", "ir.dorlalio.test.signin");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (signin).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Cleared so that nothing uses an earlier instance's activity BA until afterFirstLayout
        // sets the new one.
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
				// The layout is polled every 5 ms until it has a width.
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
        // A newer instance may have taken mostCurrent while this one waited for its layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.dorlalio.test", "ir.dorlalio.test.signin");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
        // Process globals come first, then globals, which create the view wrappers, then
        // activity_create, whose LoadLayout fills those wrappers.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (signin) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have moved on to another activity, and in that case no resume is
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (signin) Resume **");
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
        // _activity is still null when the pause comes before the first layout, so no pause event
        // is raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (signin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance the user closed is not kept for a later onCreate to finish.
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
            final signin mc = this;
            BA.handler.post(new Runnable() {
                public void run() {
                    // Skipped when this instance was paused again before the posted resume could
                    // run.
                    if (mc != mostCurrent)
                        return;
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Activity (signin) Resume **");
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
            // Runs main's initializeProcessGlobals by reflection, looked up from the application's
            // package name.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public config _config = null;
public form1 _form1 = null;
public update _update = null;
public service_get _service_get = null;
public EditTextWrapper _code = null;
public EditTextWrapper _school = null;
public EditTextWrapper _pass = null;
public ButtonWrapper _login = null;
/**
 * These are static so that login_click's normalised texts are still there when JobDone saves them.
 */
public static String _codetext = "";
public static String _schooltext = "";
public static String _passtext = "";

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("signin",mostCurrent.activityBA);
mostCurrent._activity.setColor(Common.Colors.White);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._code = new EditTextWrapper();
mostCurrent._school = new EditTextWrapper();
mostCurrent._pass = new EditTextWrapper();
mostCurrent._login = new ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_codetext = "";
_schooltext = "";
_passtext = "";
return "";
}
public static String  _login_click() throws Exception{
config._playclick(mostCurrent.activityBA);
// Persian digits become ASCII digits and spaces are dropped before any check.
_codetext = config._removespaces(mostCurrent.activityBA,config._fr_en(mostCurrent.activityBA,mostCurrent._code.getText()));
_schooltext = config._removespaces(mostCurrent.activityBA,config._fr_en(mostCurrent.activityBA,mostCurrent._school.getText()));
_passtext = config._removespaces(mostCurrent.activityBA,config._fr_en(mostCurrent.activityBA,mostCurrent._pass.getText()));
// Fields are checked in order: national code, school code, then password. The first failure shows
// a toast and returns, and nothing is sent.
if (config._isdigitsonly(mostCurrent.activityBA,_codetext)==false || config._isvalidcode(mostCurrent.activityBA,_codetext)==false) {
Common.ToastMessageShow(BA.ObjectToCharSequence("کد ملی صحیح نیست."),true);
return "";
}
// A known school code also selects the school's server entry.
if (_schooltext.equals("") || config._matchcode(mostCurrent.activityBA,_schooltext)==false) {
Common.ToastMessageShow(BA.ObjectToCharSequence("کد آموزشگاه صحیح نیست."),true);
return "";
}
if (_passtext.equals("")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("کلمه عبور را وارد کنید."),true);
return "";
}
// The second argument, false, keeps the dialog from being cancelled, so it stays up until JobDone
// hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال وصل شدن..."),false);
// School 12, code 0012345678 and password abc give "login,12,0012345678,abc".
config._lastdb = "login,"+_schooltext+","+_codetext+","+_passtext;
// Set before queuing because Send_code reads the callback when it is called.
config._callbackmodule = "signin";
config._callbacksub = "JobDone";
Common.CallSubDelayed2(processBA,mostCurrent._service_get.getObject(),"Send_code",config._lastdb);
return "";
}
public static String  _jobdone(String _res) throws Exception{
JSONParser _parser = null;
List _rows = null;
Map _user = null;
// The dialog is hidden first, since every branch below ends the wait.
Common.ProgressDialogHide();
// "0" is service_get's failure reply, and a reply holding only a byte order mark is treated the
// same way.
if (_res.equals("0") || _res.equals("\ufeff")) {
Common.ToastMessageShow(BA.ObjectToCharSequence("خط شلوغ است دوباره امتحان کنید"),true);
return "";
}else if((_res.indexOf("null")!=-1 && _res.indexOf("[{")==-1) || _res.indexOf("[]")!=-1 || _res.indexOf("<nopass>")!=-1) {
Common.ToastMessageShow(BA.ObjectToCharSequence("نام کاربری یا کلمه عبور اشتباه است."),true);
return "";
}else if(_res.indexOf("<up>")!=-1) {
Common.StartActivity(processBA,mostCurrent._update.getObject());
return "";
}else if(_res.indexOf("<no>")!=-1 || _res.indexOf("[{")==-1) {
Common.ToastMessageShow(BA.ObjectToCharSequence("مشکل در اینترنت شما. دوباره سعی کنید."),true);
return "";
}else if(_res.indexOf("Warning:")!=-1) {
Common.ToastMessageShow(BA.ObjectToCharSequence("اشکال بوجود آمده از طرف سرور. درصورت امکان برنامه را بروز رسانی کنید."),true);
return "";
};
// NextArray expects the reply to start with a JSON array, and its first element becomes the user
// map.
_parser = new JSONParser();
_parser.Initialize(_res);
try {
_rows = _parser.NextArray();
_user = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_rows.Get(0)));
} catch (Exception e) {
// A parse failure shows a data-error toast, and no setting is written.
processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("خطای اطلاعاتی"),true);
return "";
}
// These are the files that _isloggedin, _matchpackagecode and form1 read.
config._writefile(mostCurrent.activityBA,"code",_codetext);
config._writefile(mostCurrent.activityBA,"pass",_passtext);
config._writefile(mostCurrent.activityBA,"sid",BA.ObjectToString(_user.Get("sid")));
config._writefile(mostCurrent.activityBA,"name",BA.ObjectToString(_user.Get("name")));
config._writefile(mostCurrent.activityBA,"family",BA.ObjectToString(_user.Get("family")));
config._writefile(mostCurrent.activityBA,"pic",BA.ObjectToString(_user.Get("pic")));
config._writefile(mostCurrent.activityBA,"admin",BA.ObjectToString(_user.Get("admin")));
// The school code is saved under this key name, which the reading code uses as written.
config._writefile(mostCurrent.activityBA,"PackegNameCode",_schooltext);
config._writefile(mostCurrent.activityBA,"demo","0");
// Runs after the files are written so that it reads the new school code.
config._matchpackagecode(mostCurrent.activityBA);
Common.StartActivity(processBA,mostCurrent._form1.getObject());
// signin finishes, so closing form1 does not return to it.
mostCurrent._activity.Finish();
return "";
}
}
