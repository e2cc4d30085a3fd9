/*
 * Runs one quiz screen on Android through the B4A runtime. The Activity lifecycle methods forward
 * each callback to processBA, which raises the named subs such as _activity_create, and the static
 * fields carry quiz state between those subs. On create, the screen either starts a membership
 * request or, when a stored paid or admin value exists, shows a random question through
 * _teststart_click. The membership request is _zareenpal_2, which sends config._lastdb to
 * service_get and names JobDone as the callback. Taps on options run the check resumables, which
 * grade once and color the answers, and the next button re-enters _teststart_click until a draw
 * pushes _index past 30, when _showresult draws the totals.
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.autoscalefont;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class test extends Activity implements B4AActivity {
    /**
     * The instance currently in front. onCreate and onResume set it, and onPause clears it unless
     * dontPause is set. Every static sub below reaches its views through this field, so those subs
     * dereference it and need a current instance while they run.
     */
    public static test mostCurrent;
    /**
     * Set by WaitForLayout once the first real layout pass is seen. onCreate resets it, so each
     * new instance waits for its own layout before afterFirstLayout runs.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised. It is passed to
     * _activity_create as the first-time flag, and it limits the SHELL event to the first
     * creation.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Process-wide runtime object. The first onCreate of the process creates it and every later
     * instance reuses it; all events and hooks in this class are raised through it.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    public Common __c = null;
    /**
     * Scratch text reused for the question line, each option line and the amount field of a server
     * reply, so its value only has meaning right after one of those assignments.
     */
    public static String _amount = "";
    /**
     * Number of the question on screen, as a decimal string. It names the assets test/N.txt and
     * test/N.xml and the config entry that marks the question as drawn.
     */
    public static String _testnumber = "";
    /**
     * Height in pixels for the question label and the next button, computed from the screen width
     * in _activity_create.
     */
    public static int _rowheight = 0;
    /**
     * Row 5 of the current question's text asset. It is compared as a string with the option tags
     * "1" to "4".
     */
    public static String _correctanswer = "";
    /**
     * Tag of the option tapped for the current question. Empty means not answered yet, and
     * _teststart_click clears it each time it builds a question.
     */
    public static String _selectedanswer = "";
    /**
     * Upper bound for random question numbers and for both loops in _teststart_click;
     * _activity_create sets it to 662.
     */
    public static int _questioncount = 0;
    public autoscalefont _fontscaler = null;
    public LabelWrapper _questionlabel = null;
    public LabelWrapper _option1label = null;
    public LabelWrapper _option2label = null;
    public LabelWrapper _option3label = null;
    public LabelWrapper _option4label = null;
    public List _testrows = null;
    public ButtonWrapper _startbutton = null;
    public ImageViewWrapper _img = null;
    public ImageViewWrapper _checkicon1 = null;
    public ImageViewWrapper _checkicon2 = null;
    public ImageViewWrapper _checkicon3 = null;
    public ImageViewWrapper _checkicon4 = null;
    public static String _serialnumber = "";
    /**
     * Correct and wrong totals for the round; _showresult derives the unanswered count from them.
     */
    public static int _correctcount = 0;
    public static int _wrongcount = 0;
    /**
     * Set to 1 when a draw finds a question with no config entry. Only _globals puts it back to 0,
     * and _teststart_click deletes all entries only while it is still 0.
     */
    public static int _answeredflag = 0;
    public CanvasWrapper.BitmapWrapper _titlebitmap = null;
    public CanvasWrapper.BitmapWrapper _buttonbitmap = null;
    public CanvasWrapper.BitmapWrapper _subtitlebitmap = null;
    public ScrollViewWrapper _lists = null;
    /**
     * Count of questions drawn in this round, compared with 30 in _teststart_click.
     * ResumableSub_JobDone also uses this field as its loop counter.
     */
    public static int _index = 0;
    public WebViewWrapper _web = null;
    /**
     * Purchase address assembled in ResumableSub_ZareenPal from config._selectkey and the stored
     * serial.
     */
    public static String _buyurl = "";
    public main _main = null;
    public config _config = null;
    public form1 _form1 = null;
    public list _list = null;
    public update _update = null;
    public about _about = null;
    public info _info = null;
    public list2 _list2 = null;
    public mony _mony = null;
    public mony2 _mony2 = null;
    public service_get _service_get = null;
    public signin _signin = null;
    public teacher _teacher = null;

    /**
     * Runs before any layout exists, so it only prepares the runtime and a blank BALayout. The B4A
     * create and resume events are deferred to afterFirstLayout, which WaitForLayout calls once
     * the view has a non-zero width.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // processBA lives in a static field, so only the first instance of the process builds it,
        // loads the hook subs and sets the device scale; later instances reuse it.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "ir.dorlalio.test", "ir.dorlalio.test.test");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            // A paused, unfinished instance that onPause recorded is finished here, so only one
            // copy of the screen stays alive. The identity check keeps this instance from
            // finishing itself.
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (test).");
                previous.finish();
            }
        }
        // The process stays marked as paused until afterFirstLayout clears the flag, after
        // activity_create has been raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android accepts requestFeature only before content is set, so this call must stay ahead
        // of setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The shared weak reference is cleared so that it does not point at the previous
        // instance's BA until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The first layout poll is posted here only when startFromActivity returns true.
        // WaitForLayout then re-posts itself every 5 ms until the layout has a width.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Builds the per-instance BA, then raises globals, activity_create and activity_resume in that
     * order. _globals must come before _activity_create because the latter uses the wrappers that
     * _globals allocates. The mostCurrent checks drop the work when a newer instance has already
     * taken over.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "ir.dorlalio.test", "ir.dorlalio.test.test");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Restarts ViewWrapper's shared id counter for this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime receives a CREATE event carrying this instance's objects, and
        // the activity wrapper is rebuilt for it. SHELL is raised only for the first creation in
        // the process.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.dorlalio.test.test", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, reached reflectively on the main class, come before the activity
        // globals. A reflection failure becomes a RuntimeException and stops this method before
        // activity_create.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (test) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Code run by activity_create can finish this screen or start another one, which can
        // change mostCurrent through onPause. The instance is therefore checked again before it is
        // marked resumed.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (test) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 onward, so it is looked up by reflection. A
        // failure is printed and otherwise ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Items are only collected here. They reach the Android menu the next time onCreateOptionsMenu
     * runs, which afterFirstLayout triggers by invalidating the menu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * Builds the Android menu from the collected items, after optionally enabling the action bar
     * home button. Returning false when no items exist tells Android to show no menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists, so onOptionsItemSelected has a sub to send
            // the home click to.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu building entirely, and the collected items are
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        // Items flagged addToBar are asked to show in the action bar when there is
                        // room. The call goes through reflection because the method is absent
                        // before API 11.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with BA.cul, so an item with event name Save raises
            // save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button arrives as android.R.id.home and is turned into
        // activity_actionbarhomeclick. Other items fall back to Android, because their clicks go
        // through the per-item listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The hook may change the menu, and returning true keeps the menu shown whatever the hook
        // does.
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        // The focus change is raised only when a matching sub exists, so screens without that sub
        // pay no event cost.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns this screen's class for calls that open screens by class; this file opens the update
     * screen in the same way through update.getObject().
     */
    public static Class<?> getObject() {
        return test.class;
    }

    /**
     * The hook gets the key first, then activity_keypress if it exists. The sub lookup is cached
     * in onKeySubExist on first use, so this instance never checks for the sub again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and its event runs on the next handler
            // turn through HandleKeyDelayed. Other keys are dispatched inline and fall through to
            // Android only when the sub reports false.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mirrors onKeyDown for activity_keyup, with the same hook-first order and cached sub lookup
     * but without the delayed path.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result counts as handled, so only an explicit false lets Android process the
            // key release.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return the newest intent instead of the one that
        // created the activity.
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Does nothing until afterFirstLayout has created _activity, and nothing for an instance that
     * is no longer mostCurrent.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Open dialogs are dismissed before activity_pause is raised.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (test) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (test) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared.
        // ResumeMessage and WaitForLayout then find no current instance until onResume sets it
        // again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that paused without finishing is kept in previousOne, so the next onCreate
        // can finish it if Android builds a fresh instance.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference here keeps a later onCreate from trying to finish an instance
        // that is already destroyed.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * The first resume after creation is raised by afterFirstLayout, so ResumeMessage is posted
     * only once activityBA exists. Posting it makes the event run on a later handler turn instead
     * of inside Android's onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The runtime gets the full result, including the data intent; the hook receives only the
        // request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per requested permission, carrying its name
        // and whether it was granted. Indexing grantResults by the permissions index needs both
        // arrays to have the same length.
        for (int i = 0; i < permissions.length; i++) {
            Object[] res = new Object[]{permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, res);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Looks up the class named main in the application's package and calls its static
            // initializeProcessGlobals; for package p the class searched is p.main.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Raised from afterFirstLayout after _globals. It loads the test layout, sizes _lists and
     * loads three asset bitmaps, then chooses between the membership request and the quiz. The
     * quiz path sets the background, fixes the question range at 662 and builds the first question
     * at once, so no start tap is needed.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._fontscaler._initialize(processBA);
        mostCurrent._activity.LoadLayout("test", mostCurrent.activityBA);
        mostCurrent._lists.setWidth(Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._lists.setHeight(Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        // The inner panel also starts at full screen height. Later subs shrink it to 1 dip and
        // then grow it to fit the views they add.
        mostCurrent._lists.getPanel().setHeight(Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._titlebitmap.Initialize(File.getDirAssets(), "t.xml");
        mostCurrent._subtitlebitmap.Initialize(File.getDirAssets(), "tttt.xml");
        mostCurrent._buttonbitmap.Initialize(File.getDirAssets(), "b.xml");
        // neither paid nor admin: check the membership first
        if (config._readfile(mostCurrent.activityBA, "p_online").equals("")
                && config._readfile(mostCurrent.activityBA, "admin").equals("")) {
            // _zareenpal_2 only starts the request and names JobDone as its callback. The early
            // return skips all quiz setup on this path.
            _zareenpal_2();
            return "";
        }
        mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "test.xml",
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA)).getObject());
        _selectedanswer = "";
        _questioncount = 662;
        // Scales a fixed 87:499 ratio to 70% of the screen width. At density 1 on a 360 px wide
        // screen this is 87 * 252 / 499 = 43.9, stored as 43. At density 2 on a 720 px screen it
        // is 174 * 504 / 998, stored as 87.
        _rowheight = (int) ((double) (Common.DipToCurrent(87) * Common.PerXToCurrent(70.0F, mostCurrent.activityBA))
                / (double) Common.DipToCurrent(499));
        // The first question is built directly from here. The same sub runs again whenever the
        // next button, created with event name TestStart, is tapped.
        _teststart_click();
        return "";
    }

    /**
     * Back finishes the screen. Every key code returns true, and HandleKeyDelayed treats that as
     * handled.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyEvent.KEYCODE_BACK) {
            mostCurrent._activity.Finish();
        }
        return true;
    }

    /**
     * Raised from onPause with the finishing flag. Nothing is saved here, so the quiz counters
     * live only in the static fields.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    /**
     * Raised from afterFirstLayout and from ResumeMessage. Nothing is refreshed here on resume.
     */
    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Click handler for the option labels, which _teststart_click creates with event name check.
     * It starts a fresh ResumableSub_check_Click at state 0 and runs it until its first wait or
     * its end.
     */
    public static void _check_click() throws Exception {
        ResumableSub_check_Click rsub = new ResumableSub_check_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Grades one tap on an option label as a resumable state machine. Each case sets the next
     * state before doing its work, so a return suspends the sub and the next resume continues from
     * the stored state. A tap while an answer is already stored only shows a dialog and ends.
     * Otherwise the tapped option is scored, and the correct option's label turns green and its
     * icon changes.
     */
    public static class ResumableSub_check_Click extends BA.ResumableSub {
        test parent;
        LabelWrapper _clickedoption = null;
        int _result = 0;

        public ResumableSub_check_Click(test parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // Common.Sender yields the label that raised the click. Its tag, one of
                        // "1" to "4" set in _teststart_click, identifies the option.
                        _clickedoption = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) Common.Sender(mostCurrent.activityBA));
                        break;
                    case 1:
                        // an answer was already chosen for this question
                        state = 10;
                        if (!_selectedanswer.equals("")) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        // Dialog shown on a repeat tap. After it is closed the resume lands in
                        // state 92, with the button code in result[0].
                        Common.Msgbox2Async(BA.ObjectToCharSequence("\u06cc\u06a9\u0628\u0627\u0631 \u06af\u0632\u06cc\u0646\u0647 \u0627\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f. \u062f\u0648\u0628\u0627\u0631\u0647 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u06cc\u0646\u06a9\u0627\u0631 \u0631\u0627 \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f."),
                                BA.ObjectToCharSequence(""), "\u0628\u0627\u0634\u0647", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), processBA, true);
                        // WaitFor registers this sub for msgbox_result, and the return right after
                        // it suspends the sub until that result arrives.
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 92;
                        return;
                    case 92:
                        state = 4;
                        _result = (Integer) result[0];
                        break;
                    case 4:
                        state = 9;
                        if (_result != DialogResponse.POSITIVE) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 9;
                        _result = 1;
                        break;
                    // The repeat-tap path ends here after the dialog, so grading is not run again.
                    // The counts and colors stay as the first tap left them.
                    case 9:
                        state = 10;
                        return;
                    case 10:
                        state = 11;
                        // Storing the tag first makes every later tap on this question take the
                        // dialog path in state 1.
                        _selectedanswer = BA.ObjectToString(_clickedoption.getTag());
                        break;
                    case 11:
                        state = 44;
                        // switchObjectToInt maps tags "1" to "4" to cases 0 to 3. A tag mapped to
                        // any other value matches no case, so the state stays 44: nothing is
                        // scored, but the correct option is still marked.
                        switch (BA.switchObjectToInt(_clickedoption.getTag(), "1", "2", "3", "4")) {
                            case 0:
                                state = 13;
                                break;
                            case 1:
                                state = 21;
                                break;
                            case 2:
                                state = 29;
                                break;
                            case 3:
                                state = 37;
                                break;
                        }
                        break;
                    case 13:
                        state = 14;
                        // The tapped option's icon gets yes.xml, sized to the icon's current
                        // bounds.
                        mostCurrent._checkicon1.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes.xml",
                                mostCurrent._checkicon1.getWidth(), mostCurrent._checkicon1.getHeight()).getObject());
                        break;
                    case 14:
                        // Both values are strings, so a stored answer "2" matches only the tag
                        // "2". A match colors the label green and adds one to _correctcount;
                        // otherwise the label turns red and _wrongcount rises by one.
                        if (_correctanswer.equals(_selectedanswer)) {
                            state = 16;
                        } else {
                            state = 18;
                        }
                        break;
                    case 16:
                        state = 19;
                        mostCurrent._option1label.setTextColor(Colors.Green);
                        _correctcount++;
                        break;
                    case 18:
                        state = 19;
                        mostCurrent._option1label.setTextColor(Colors.Red);
                        _wrongcount++;
                        break;
                    case 19:
                        state = 44;
                        break;
                    case 21:
                        state = 22;
                        mostCurrent._checkicon2.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes.xml",
                                mostCurrent._checkicon2.getWidth(), mostCurrent._checkicon2.getHeight()).getObject());
                        // This red is overwritten with green by state 24 when the answer is
                        // correct.
                        mostCurrent._option2label.setTextColor(Colors.Red);
                        break;
                    case 22:
                        if (_correctanswer.equals(_selectedanswer)) {
                            state = 24;
                        } else {
                            state = 26;
                        }
                        break;
                    case 24:
                        state = 27;
                        mostCurrent._option2label.setTextColor(Colors.Green);
                        _correctcount++;
                        break;
                    case 26:
                        state = 27;
                        mostCurrent._option2label.setTextColor(Colors.Red);
                        _wrongcount++;
                        break;
                    case 27:
                        state = 44;
                        break;
                    case 29:
                        state = 30;
                        mostCurrent._checkicon3.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes.xml",
                                mostCurrent._checkicon3.getWidth(), mostCurrent._checkicon3.getHeight()).getObject());
                        mostCurrent._option3label.setTextColor(Colors.Red);
                        break;
                    case 30:
                        if (_correctanswer.equals(_selectedanswer)) {
                            state = 32;
                        } else {
                            state = 34;
                        }
                        break;
                    case 32:
                        state = 35;
                        mostCurrent._option3label.setTextColor(Colors.Green);
                        _correctcount++;
                        break;
                    case 34:
                        state = 35;
                        mostCurrent._option3label.setTextColor(Colors.Red);
                        _wrongcount++;
                        break;
                    case 35:
                        state = 44;
                        break;
                    case 37:
                        state = 38;
                        mostCurrent._checkicon4.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes.xml",
                                mostCurrent._checkicon4.getWidth(), mostCurrent._checkicon4.getHeight()).getObject());
                        mostCurrent._option4label.setTextColor(Colors.Red);
                        break;
                    case 38:
                        if (_correctanswer.equals(_selectedanswer)) {
                            state = 40;
                        } else {
                            state = 42;
                        }
                        break;
                    case 40:
                        state = 43;
                        mostCurrent._option4label.setTextColor(Colors.Green);
                        _correctcount++;
                        break;
                    case 42:
                        state = 43;
                        mostCurrent._option4label.setTextColor(Colors.Red);
                        _wrongcount++;
                        break;
                    case 43:
                        state = 44;
                        break;
                    case 44:
                        // mark the correct option
                        state = 49;
                        // Example: with _correctanswer "3" and a tap on option 2, option 2 turns
                        // red and _wrongcount rises. States 56 and 58 then color option 3 green,
                        // and states 80 and 82 give its icon yes3.xml.
                        if (_correctanswer.equals(BA.NumberToString(1))) {
                            state = 46;
                        }
                        break;
                    case 46:
                        state = 49;
                        mostCurrent._option1label.setTextColor(Colors.Green);
                        break;
                    case 49:
                        state = 50;
                        break;
                    case 50:
                        state = 55;
                        if (_correctanswer.equals(BA.NumberToString(2))) {
                            state = 52;
                        }
                        break;
                    case 52:
                        state = 55;
                        mostCurrent._option2label.setTextColor(Colors.Green);
                        break;
                    case 55:
                        state = 56;
                        break;
                    case 56:
                        state = 61;
                        if (_correctanswer.equals(BA.NumberToString(3))) {
                            state = 58;
                        }
                        break;
                    case 58:
                        state = 61;
                        mostCurrent._option3label.setTextColor(Colors.Green);
                        break;
                    case 61:
                        state = 62;
                        break;
                    case 62:
                        state = 67;
                        if (_correctanswer.equals(BA.NumberToString(4))) {
                            state = 64;
                        }
                        break;
                    case 64:
                        state = 67;
                        mostCurrent._option4label.setTextColor(Colors.Green);
                        break;
                    case 67:
                        state = 68;
                        break;
                    case 68:
                        state = 73;
                        // A second pass over the same four values sets the correct option's icon
                        // to yes3.xml. When the tap was correct, this replaces the yes.xml the
                        // tapped icon got earlier.
                        if (_correctanswer.equals(BA.NumberToString(1))) {
                            state = 70;
                        }
                        break;
                    case 70:
                        state = 73;
                        mostCurrent._checkicon1.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes3.xml",
                                mostCurrent._checkicon1.getWidth(), mostCurrent._checkicon1.getHeight()).getObject());
                        break;
                    case 73:
                        state = 74;
                        break;
                    case 74:
                        state = 79;
                        if (_correctanswer.equals(BA.NumberToString(2))) {
                            state = 76;
                        }
                        break;
                    case 76:
                        state = 79;
                        mostCurrent._checkicon2.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes3.xml",
                                mostCurrent._checkicon2.getWidth(), mostCurrent._checkicon2.getHeight()).getObject());
                        break;
                    case 79:
                        state = 80;
                        break;
                    case 80:
                        state = 85;
                        if (_correctanswer.equals(BA.NumberToString(3))) {
                            state = 82;
                        }
                        break;
                    case 82:
                        state = 85;
                        mostCurrent._checkicon3.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes3.xml",
                                mostCurrent._checkicon3.getWidth(), mostCurrent._checkicon3.getHeight()).getObject());
                        break;
                    case 85:
                        state = 86;
                        break;
                    case 86:
                        state = 91;
                        if (_correctanswer.equals(BA.NumberToString(4))) {
                            state = 88;
                        }
                        break;
                    case 88:
                        state = 91;
                        mostCurrent._checkicon4.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes3.xml",
                                mostCurrent._checkicon4.getWidth(), mostCurrent._checkicon4.getHeight()).getObject());
                        break;
                    case 91:
                        // State -1 makes the next loop turn return, which ends the sub.
                        state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Click handler for the check icons, created with event name checks. The icons carry the same
     * tags as their labels, so a tap on an icon is graded like a tap on its label.
     */
    public static void _checks_click() throws Exception {
        ResumableSub_checks_Click rsub = new ResumableSub_checks_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Same state machine as ResumableSub_check_Click except that the sender is read as an
     * ImageView. The states, tags, counters and colors match case for case, so any change to the
     * grading has to be made in both classes.
     */
    public static class ResumableSub_checks_Click extends BA.ResumableSub {
        test parent;
        ImageViewWrapper _clickedoption = null;
        int _result = 0;

        public ResumableSub_checks_Click(test parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // The sender is cast to ImageView, so this sub works only for views of
                        // that type, such as the check icons.
                        _clickedoption = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) Common.Sender(mostCurrent.activityBA));
                        break;
                    case 1:
                        // an answer was already chosen for this question
                        state = 10;
                        if (!_selectedanswer.equals("")) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("\u06cc\u06a9\u0628\u0627\u0631 \u06af\u0632\u06cc\u0646\u0647 \u0627\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f. \u062f\u0648\u0628\u0627\u0631\u0647 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u06cc\u0646\u06a9\u0627\u0631 \u0631\u0627 \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f."),
                                BA.ObjectToCharSequence(""), "\u0628\u0627\u0634\u0647", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), processBA, true);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 92;
                        return;
                    case 92:
                        state = 4;
                        _result = (Integer) result[0];
                        break;
                    case 4:
                        state = 9;
                        if (_result != DialogResponse.POSITIVE) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 9;
                        _result = 1;
                        break;
                    case 9:
                        state = 10;
                        return;
                    case 10:
                        state = 11;
                        _selectedanswer = BA.ObjectToString(_clickedoption.getTag());
                        break;
                    case 11:
                        state = 44;
                        switch (BA.switchObjectToInt(_clickedoption.getTag(), "1", "2", "3", "4")) {
                            case 0:
                                state = 13;
                                break;
                            case 1:
                                state = 21;
                                break;
                            case 2:
                                state = 29;
                                break;
                            case 3:
                                state = 37;
                                break;
                        }
                        break;
                    case 13:
                        state = 14;
                        mostCurrent._checkicon1.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes.xml",
                                mostCurrent._checkicon1.getWidth(), mostCurrent._checkicon1.getHeight()).getObject());
                        break;
                    case 14:
                        if (_correctanswer.equals(_selectedanswer)) {
                            state = 16;
                        } else {
                            state = 18;
                        }
                        break;
                    case 16:
                        state = 19;
                        mostCurrent._option1label.setTextColor(Colors.Green);
                        _correctcount++;
                        break;
                    case 18:
                        state = 19;
                        mostCurrent._option1label.setTextColor(Colors.Red);
                        _wrongcount++;
                        break;
                    case 19:
                        state = 44;
                        break;
                    case 21:
                        state = 22;
                        mostCurrent._checkicon2.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes.xml",
                                mostCurrent._checkicon2.getWidth(), mostCurrent._checkicon2.getHeight()).getObject());
                        mostCurrent._option2label.setTextColor(Colors.Red);
                        break;
                    case 22:
                        if (_correctanswer.equals(_selectedanswer)) {
                            state = 24;
                        } else {
                            state = 26;
                        }
                        break;
                    case 24:
                        state = 27;
                        mostCurrent._option2label.setTextColor(Colors.Green);
                        _correctcount++;
                        break;
                    case 26:
                        state = 27;
                        mostCurrent._option2label.setTextColor(Colors.Red);
                        _wrongcount++;
                        break;
                    case 27:
                        state = 44;
                        break;
                    case 29:
                        state = 30;
                        mostCurrent._checkicon3.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes.xml",
                                mostCurrent._checkicon3.getWidth(), mostCurrent._checkicon3.getHeight()).getObject());
                        mostCurrent._option3label.setTextColor(Colors.Red);
                        break;
                    case 30:
                        if (_correctanswer.equals(_selectedanswer)) {
                            state = 32;
                        } else {
                            state = 34;
                        }
                        break;
                    case 32:
                        state = 35;
                        mostCurrent._option3label.setTextColor(Colors.Green);
                        _correctcount++;
                        break;
                    case 34:
                        state = 35;
                        mostCurrent._option3label.setTextColor(Colors.Red);
                        _wrongcount++;
                        break;
                    case 35:
                        state = 44;
                        break;
                    case 37:
                        state = 38;
                        mostCurrent._checkicon4.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes.xml",
                                mostCurrent._checkicon4.getWidth(), mostCurrent._checkicon4.getHeight()).getObject());
                        mostCurrent._option4label.setTextColor(Colors.Red);
                        break;
                    case 38:
                        if (_correctanswer.equals(_selectedanswer)) {
                            state = 40;
                        } else {
                            state = 42;
                        }
                        break;
                    case 40:
                        state = 43;
                        mostCurrent._option4label.setTextColor(Colors.Green);
                        _correctcount++;
                        break;
                    case 42:
                        state = 43;
                        mostCurrent._option4label.setTextColor(Colors.Red);
                        _wrongcount++;
                        break;
                    case 43:
                        state = 44;
                        break;
                    case 44:
                        // mark the correct option
                        state = 49;
                        if (_correctanswer.equals(BA.NumberToString(1))) {
                            state = 46;
                        }
                        break;
                    case 46:
                        state = 49;
                        mostCurrent._option1label.setTextColor(Colors.Green);
                        break;
                    case 49:
                        state = 50;
                        break;
                    case 50:
                        state = 55;
                        if (_correctanswer.equals(BA.NumberToString(2))) {
                            state = 52;
                        }
                        break;
                    case 52:
                        state = 55;
                        mostCurrent._option2label.setTextColor(Colors.Green);
                        break;
                    case 55:
                        state = 56;
                        break;
                    case 56:
                        state = 61;
                        if (_correctanswer.equals(BA.NumberToString(3))) {
                            state = 58;
                        }
                        break;
                    case 58:
                        state = 61;
                        mostCurrent._option3label.setTextColor(Colors.Green);
                        break;
                    case 61:
                        state = 62;
                        break;
                    case 62:
                        state = 67;
                        if (_correctanswer.equals(BA.NumberToString(4))) {
                            state = 64;
                        }
                        break;
                    case 64:
                        state = 67;
                        mostCurrent._option4label.setTextColor(Colors.Green);
                        break;
                    case 67:
                        state = 68;
                        break;
                    case 68:
                        state = 73;
                        if (_correctanswer.equals(BA.NumberToString(1))) {
                            state = 70;
                        }
                        break;
                    case 70:
                        state = 73;
                        mostCurrent._checkicon1.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes3.xml",
                                mostCurrent._checkicon1.getWidth(), mostCurrent._checkicon1.getHeight()).getObject());
                        break;
                    case 73:
                        state = 74;
                        break;
                    case 74:
                        state = 79;
                        if (_correctanswer.equals(BA.NumberToString(2))) {
                            state = 76;
                        }
                        break;
                    case 76:
                        state = 79;
                        mostCurrent._checkicon2.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes3.xml",
                                mostCurrent._checkicon2.getWidth(), mostCurrent._checkicon2.getHeight()).getObject());
                        break;
                    case 79:
                        state = 80;
                        break;
                    case 80:
                        state = 85;
                        if (_correctanswer.equals(BA.NumberToString(3))) {
                            state = 82;
                        }
                        break;
                    case 82:
                        state = 85;
                        mostCurrent._checkicon3.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes3.xml",
                                mostCurrent._checkicon3.getWidth(), mostCurrent._checkicon3.getHeight()).getObject());
                        break;
                    case 85:
                        state = 86;
                        break;
                    case 86:
                        state = 91;
                        if (_correctanswer.equals(BA.NumberToString(4))) {
                            state = 88;
                        }
                        break;
                    case 88:
                        state = 91;
                        mostCurrent._checkicon4.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "yes3.xml",
                                mostCurrent._checkicon4.getWidth(), mostCurrent._checkicon4.getHeight()).getObject());
                        break;
                    case 91:
                        state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Raised through initializeGlobals before every activity_create. Each new instance therefore
     * gets fresh view wrappers, and the quiz counters, _index and _answeredflag restart at zero; a
     * round does not survive recreation of the activity. _web is replaced too, so it needs the
     * Initialize call in ResumableSub_ZareenPal_2 before use.
     */
    public static String _globals() throws Exception {
        mostCurrent._fontscaler = new autoscalefont();
        mostCurrent._questionlabel = new LabelWrapper();
        mostCurrent._option1label = new LabelWrapper();
        mostCurrent._option2label = new LabelWrapper();
        mostCurrent._option3label = new LabelWrapper();
        mostCurrent._option4label = new LabelWrapper();
        mostCurrent._testrows = new List();
        mostCurrent._startbutton = new ButtonWrapper();
        mostCurrent._img = new ImageViewWrapper();
        mostCurrent._checkicon1 = new ImageViewWrapper();
        mostCurrent._checkicon2 = new ImageViewWrapper();
        mostCurrent._checkicon3 = new ImageViewWrapper();
        mostCurrent._checkicon4 = new ImageViewWrapper();
        _amount = "";
        _testnumber = "";
        _correctanswer = "";
        _selectedanswer = "";
        _rowheight = 0;
        _questioncount = 0;
        _correctcount = 0;
        _wrongcount = 0;
        _answeredflag = 0;
        _index = 0;
        mostCurrent._titlebitmap = new CanvasWrapper.BitmapWrapper();
        mostCurrent._buttonbitmap = new CanvasWrapper.BitmapWrapper();
        mostCurrent._subtitlebitmap = new CanvasWrapper.BitmapWrapper();
        mostCurrent._lists = new ScrollViewWrapper();
        mostCurrent._web = new WebViewWrapper();
        _serialnumber = "";
        _buyurl = "";
        return "";
    }

    /**
     * Entry point taking the server reply text; it starts a fresh ResumableSub_JobDone.
     * ResumableSub_ZareenPal_2 stores JobDone in config._callbacksub and test in
     * config._callbackmodule.
     */
    public static void _jobdone(String _res) throws Exception {
        ResumableSub_JobDone rsub = new ResumableSub_JobDone(null, _res);
        rsub.resume(processBA, null);
    }

    /**
     * Interprets one reply. It hides the progress dialog, sorts the text by fixed markers into
     * error, update and payment paths, and otherwise parses it as a JSON array whose objects'
     * amount field decides between opening the payment page and storing p_online. An exception
     * thrown while catchState is non-zero jumps to that state instead of escaping.
     */
    public static class ResumableSub_JobDone extends BA.ResumableSub {
        test parent;
        String _res;
        int _result = 0;
        JSONParser _parser = null;
        List _countries = null;
        Map _maps1 = null;
        int step50;
        int limit50;

        public ResumableSub_JobDone(test parent, String _res) {
            this.parent = parent;
            this._res = _res;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            Common.ProgressDialogHide();
                            break;
                        case 1:
                            // dispatch on the server's reply
                            state = 40;
                            // The tests run in this order and the first match wins, so a reply
                            // containing the text null anywhere, even inside a JSON array, takes
                            // the state 5 path. "Warning:" is tested only for replies that contain
                            // "[{". A reply that matches no test keeps state 40 and is parsed.
                            if (!_res.equals("0") && !_res.equals("\ufeff")) {
                                if (_res.indexOf("null") != -1) {
                                    state = 5;
                                } else if (_res.indexOf("[]") != -1) {
                                    state = 13;
                                } else if (_res.indexOf("<up>") != -1) {
                                    state = 15;
                                } else if (_res.indexOf("<nopass>") != -1) {
                                    state = 17;
                                } else if (_res.indexOf("<no>") != -1) {
                                    state = 25;
                                } else if (_res.indexOf("[{") == -1) {
                                    state = 27;
                                } else if (_res.indexOf("Warning:") != -1) {
                                    state = 33;
                                }
                            } else {
                                // A reply of "0" or a lone byte-order mark shows a toast in state
                                // 3, and the sub ends there.
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 40;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637 \u0634\u0644\u0648\u063a \u0627\u0633\u062a \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f"),
                                    true);
                            return;
                        case 5:
                            state = 6;
                            // After this dialog is closed, state 11 exits the whole application,
                            // not just this screen.
                            Common.Msgbox2Async(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a."),
                                    BA.ObjectToCharSequence(""), "\u0628\u0627\u0634\u0647", "", "",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null), processBA, true);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 72;
                            return;
                        case 72:
                            state = 6;
                            _result = (Integer) result[0];
                            break;
                        case 6:
                            state = 11;
                            if (_result != DialogResponse.POSITIVE) {
                                state = 8;
                            }
                            break;
                        case 8:
                            state = 11;
                            _result = 1;
                            break;
                        case 11:
                            state = 40;
                            // ExitApplication ends the process, so the return after it is the last
                            // step on this path.
                            Common.ExitApplication();
                            return;
                        case 13:
                            state = 40;
                            // A reply containing [] opens the payment page directly, without
                            // parsing.
                            _showpaymentpage();
                            return;
                        case 15:
                            state = 40;
                            // The update screen is started, but this sub does not finish the
                            // current screen.
                            Common.StartActivity(processBA, update.getObject());
                            return;
                        case 17:
                            state = 18;
                            Common.Msgbox2Async(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a."),
                                    BA.ObjectToCharSequence(""), "\u0628\u0627\u0634\u0647", "", "",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null), processBA, true);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 73;
                            return;
                        case 73:
                            state = 18;
                            _result = (Integer) result[0];
                            break;
                        case 18:
                            state = 23;
                            if (_result != DialogResponse.POSITIVE) {
                                state = 20;
                            }
                            break;
                        case 20:
                            state = 23;
                            _result = 1;
                            break;
                        case 23:
                            state = 40;
                            return;
                        case 25:
                            state = 40;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627. \u062f\u0648\u0628\u0627\u0631\u0647 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f."),
                                    true);
                            return;
                        case 27:
                            state = 28;
                            break;
                        case 28:
                            state = 31;
                            // Reached only when the reply lacks "[{". An empty reply shows a toast
                            // and stops; any other text goes on through state 31 to the parser in
                            // state 40.
                            if (_res.equals("")) {
                                state = 30;
                            }
                            break;
                        case 30:
                            state = 31;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627. \u062f\u0648\u0628\u0627\u0631\u0647 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f"),
                                    true);
                            return;
                        case 31:
                            state = 40;
                            break;
                        case 33:
                            state = 34;
                            // Shown for replies that contain "[{" together with "Warning:". The
                            // sub ends after the dialog, so such a reply is never parsed.
                            Common.Msgbox2Async(BA.ObjectToCharSequence("\u0627\u0634\u06a9\u0627\u0644 \u0628\u0648\u062c\u0648\u062f \u0622\u0645\u062f\u0647 \u0627\u0632 \u0637\u0631\u0641 \u0633\u0631\u0648\u0631. \u062f\u0631\u0635\u0648\u0631\u062a \u0627\u0645\u06a9\u0627\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u06a9\u0646\u06cc\u062f."),
                                    BA.ObjectToCharSequence(""), "\u0628\u0627\u0634\u0647", "", "",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null), processBA, true);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 74;
                            return;
                        case 74:
                            state = 34;
                            _result = (Integer) result[0];
                            break;
                        case 34:
                            state = 39;
                            if (_result != DialogResponse.POSITIVE) {
                                state = 36;
                            }
                            break;
                        case 36:
                            state = 39;
                            _result = 1;
                            break;
                        case 39:
                            state = 40;
                            return;
                        case 40:
                            state = 41;
                            _parser = new JSONParser();
                            // The parser takes the whole reply. NextArray runs under catchState
                            // 45, so malformed JSON shows a toast and ends the sub instead of
                            // throwing.
                            _parser.Initialize(_res);
                            _countries = new List();
                            break;
                        case 41:
                            catchState = 45;
                            state = 43;
                            break;
                        case 43:
                            state = 46;
                            catchState = 45;
                            _countries = _parser.NextArray();
                            break;
                        case 45:
                            state = 46;
                            catchState = 0;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc"),
                                    true);
                            return;
                        case 46:
                            state = 49;
                            catchState = 0;
                            // An empty parsed array shows a toast and ends the sub. A reply
                            // holding [] never reaches this test, because state 1 sends it to the
                            // payment page.
                            if (_countries.getSize() == 0) {
                                state = 48;
                            }
                            break;
                        case 48:
                            state = 49;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0637\u0644\u0628\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."),
                                    true);
                            return;
                        case 49:
                            state = 50;
                            _maps1 = new Map();
                            break;
                        case 50:
                            // Loops over every element using the static _index as its counter, the
                            // same field _teststart_click uses to count drawn questions; it is
                            // left at the array size. Example: a two-element array runs states 52
                            // to 70 for _index 0 and 1 and leaves _index at 2.
                            step50 = 1;
                            limit50 = _countries.getSize() - 1;
                            _index = 0;
                            state = 75;
                            break;
                        case 52:
                            state = 53;
                            _maps1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _countries.Get(_index));
                            // The amount is read as text. State 53 treats the spellings "null" and
                            // "NULL" and the empty string all as no amount.
                            _amount = BA.ObjectToString(_maps1.Get("amount"));
                            break;
                        case 53:
                            state = 58;
                            if (_amount.equals("null") || _amount.equals("") || _amount.equals("NULL")
                                    || _amount == null) {
                                state = 55;
                            }
                            break;
                        case 55:
                            state = 58;
                            _amount = "";
                            break;
                        case 58:
                            state = 59;
                            break;
                        case 59:
                            // no payment recorded yet
                            if (_amount.equals("")) {
                                state = 61;
                            } else {
                                state = 63;
                            }
                            break;
                        case 61:
                            state = 70;
                            // With no amount the payment page is opened, and state 70 still
                            // finishes this activity afterwards.
                            _showpaymentpage();
                            break;
                        case 63:
                            state = 64;
                            // A non-empty amount stores "1" under p_online, which _activity_create
                            // checks on the next start to skip the membership request. The dialog
                            // result is awaited before state 70 finishes the activity.
                            config._writefile(mostCurrent.activityBA, "p_online", "1");
                            Common.Msgbox2Async(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647 \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0648\u0627\u0631\u062f \u0622\u0632\u0645\u0648\u0646 \u0634\u0648\u06cc\u062f."),
                                    BA.ObjectToCharSequence(""), "\u0628\u0627\u0634\u0647", "", "",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null), processBA, true);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 77;
                            return;
                        case 77:
                            state = 64;
                            _result = (Integer) result[0];
                            break;
                        case 64:
                            state = 69;
                            if (_result != DialogResponse.POSITIVE) {
                                state = 66;
                            }
                            break;
                        case 66:
                            state = 69;
                            _result = 1;
                            break;
                        case 69:
                            state = 70;
                            break;
                        case 70:
                            state = 76;
                            // Finish runs once per array element, and the loop goes on to the next
                            // element afterwards.
                            mostCurrent._activity.Finish();
                            break;
                        case 71:
                            state = -1;
                            break;
                        case 75:
                            state = 71;
                            // Loop test written for either step sign. step50 is 1 here, so it
                            // reduces to _index <= limit50.
                            if (step50 > 0 && _index <= limit50 || step50 < 0 && _index >= limit50) {
                                state = 52;
                            }
                            break;
                        case 76:
                            state = 75;
                            _index += step50;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // catchState 0 means no protected region is active, so the exception escapes.
                    // Otherwise the sub jumps to the handler state, and the exception is recorded
                    // with processBA.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * This module declares no process-level variables, so the process globals sub has nothing to
     * set.
     */
    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Replaces the question on the panel with a results view: a centered picture, a right-aligned
     * summary and a second picture chosen by score. The panel is then stretched to the screen
     * height. _teststart_click calls it when a draw pushes _index past 30.
     */
    public static String _showresult() throws Exception {
        // The panel is emptied, shrunk to 1 dip and scrolled to the top before new views are
        // added, so none of the old question views or their height remain.
        mostCurrent._lists.getPanel().RemoveAllViews();
        mostCurrent._lists.getPanel().setHeight(Common.DipToCurrent(1));
        mostCurrent._lists.setScrollPosition(0);
        mostCurrent._img.Initialize(mostCurrent.activityBA, "");
        mostCurrent._lists.getPanel().AddView(mostCurrent._img.getObject(), 0, Common.DipToCurrent(20),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA));
        // Centers the picture at half the screen width minus half the view width. On a 360 px wide
        // screen the 108 px picture, 30% of the width, gets left 180 - 54 = 126.
        mostCurrent._img.setLeft((int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.0
                - mostCurrent._img.getWidth() / 2.0));
        mostCurrent._img.setGravity(Gravity.FILL);
        mostCurrent._img.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "amar.xml",
                mostCurrent._img.getWidth(), mostCurrent._img.getHeight()).getObject());
        mostCurrent._questionlabel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._lists.getPanel().AddView(mostCurrent._questionlabel.getObject(), 0,
                mostCurrent._img.getTop() + mostCurrent._img.getHeight() + Common.DipToCurrent(20),
                Common.PerXToCurrent(70.0F, mostCurrent.activityBA), _rowheight);
        mostCurrent._questionlabel.setLeft((int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.0
                - mostCurrent._questionlabel.getWidth() / 2.0));
        // The summary uses a fixed total of 30, and the unanswered count is 30 minus correct and
        // wrong. For example, 20 correct and 7 wrong show 3 unanswered.
        mostCurrent._questionlabel.setGravity(Gravity.RIGHT);
        // summary: total, correct, wrong and unanswered
        mostCurrent._questionlabel.setText(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u0633\u0648\u0627\u0644\u0627\u062a: "
                + BA.NumberToString(30) + "\n\u067e\u0627\u0633\u062e \u0647\u0627\u06cc \u062f\u0631\u0633\u062a: "
                + BA.NumberToString(_correctcount)
                + "\n\u067e\u0627\u0633\u062e \u0647\u0627\u06cc \u063a\u0644\u0637: "
                + BA.NumberToString(_wrongcount) + "\n\u0628\u062f\u0648\u0646 \u067e\u0627\u0633\u062e: "
                + BA.NumberToString(30 - (_correctcount + _wrongcount)) + "\n"));
        // config._en_fr rewrites the summary text, and the result is measured for the label at
        // size 15.
        mostCurrent._questionlabel.setText(BA.ObjectToCharSequence(
                config._en_fr(mostCurrent.activityBA, mostCurrent._questionlabel.getText())));
        config._measurelabelheight(mostCurrent.activityBA, mostCurrent._questionlabel.getText(), mostCurrent._questionlabel,
                config._typeface, 15);
        mostCurrent._img.Initialize(mostCurrent.activityBA, "");
        // The second picture's top is 50 dip above the summary's bottom edge, so it overlaps the
        // end of the label.
        mostCurrent._lists.getPanel().AddView(mostCurrent._img.getObject(), 0,
                mostCurrent._questionlabel.getTop() + mostCurrent._questionlabel.getHeight() - Common.DipToCurrent(50),
                Common.PerXToCurrent(40.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._img.setLeft((int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.0
                - mostCurrent._img.getWidth() / 2.0));
        // The height is 82 dip scaled by 30% of the width over 200 dip. At density 1 on a 360 px
        // screen that is 82 * 108 / 200 = 44.28, stored as 44 px.
        mostCurrent._img.setHeight((int) ((double) (Common.DipToCurrent(82)
                * Common.PerXToCurrent(30.0F, mostCurrent.activityBA)) / (double) Common.DipToCurrent(200)));
        mostCurrent._img.setGravity(Gravity.FILL);
        // More than 25 correct answers picks amarok.xml, and 25 or fewer picks amarno.xml.
        if (_correctcount > 25) {
            mostCurrent._img.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "amarok.xml",
                    mostCurrent._img.getWidth(), mostCurrent._img.getHeight()).getObject());
        } else {
            mostCurrent._img.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "amarno.xml",
                    mostCurrent._img.getWidth(), mostCurrent._img.getHeight()).getObject());
        }
        mostCurrent._lists.getPanel().setHeight(Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * Shows the next question. It is started from _activity_create and by the TestStart button
     * that ends each question.
     */
    public static void _teststart_click() throws Exception {
        ResumableSub_TestStart_Click rsub = new ResumableSub_TestStart_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Draws question numbers at random until one has no config entry, records it, and builds the
     * question, four options with icons and the next button on the _lists panel. If no free number
     * turns up within _questioncount tries while _answeredflag is still 0, it deletes all entries,
     * shows a dialog and finishes the screen. Rows 0 to 5 of test/N.txt hold the question, four
     * options and the answer.
     */
    public static class ResumableSub_TestStart_Click extends BA.ResumableSub {
        test parent;
        int _i = 0;
        int _result = 0;
        int step2;
        int limit2;
        int step15;
        int limit15;

        public ResumableSub_TestStart_Click(test parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            // Common.Rnd excludes its upper bound, so draws run from 1 to
                            // _questioncount - 1, which is 1 to 661 with the value set in
                            // _activity_create. State 3 replaces this first draw before it is
                            // used.
                            _testnumber = BA.NumberToString(Common.Rnd(1, _questioncount));
                            break;
                        case 1:
                            step2 = 1;
                            limit2 = _questioncount;
                            _i = 1;
                            // Allows up to _questioncount attempts, tested in state 32 and stepped
                            // in state 33. Each attempt draws a fresh number, so the same number
                            // can come up more than once.
                            state = 32;
                            break;
                        case 3:
                            state = 4;
                            _testnumber = BA.NumberToString(Common.Rnd(1, _questioncount));
                            break;
                        case 4:
                            state = 11;
                            // A number counts as free when config._fileexists reports no entry for
                            // it. State 25 later writes that entry, so a number is not shown twice
                            // until the entries are deleted.
                            if (!config._fileexists(mostCurrent.activityBA, _testnumber)) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            _index++;
                            _answeredflag = 1;
                            break;
                        case 7:
                            state = 10;
                            // Example: on the 31st successful draw _index becomes 31, so the
                            // results view replaces the question and the sub ends without writing
                            // an entry.
                            if (_index > 30) {
                                state = 9;
                            }
                            break;
                        case 9:
                            state = 10;
                            _showresult();
                            return;
                        case 10:
                            // leave the loop
                            state = 12;
                            break;
                        case 11:
                            state = 33;
                            break;
                        case 12:
                            state = 25;
                            // _answeredflag still 0 after the loop means no draw since _globals
                            // has found a free number. The loop in states 15 to 35 then deletes
                            // the entries named 1 to _questioncount.
                            if (_answeredflag == 0) {
                                state = 14;
                            }
                            break;
                        case 14:
                            state = 15;
                            break;
                        case 15:
                            step15 = 1;
                            limit15 = _questioncount;
                            _i = 1;
                            state = 34;
                            break;
                        case 17:
                            state = 35;
                            config._deletefile(mostCurrent.activityBA, BA.NumberToString(_i));
                            break;
                        case 18:
                            state = 19;
                            // After the cleanup a dialog is shown, and state 24 finishes the
                            // activity once it is closed.
                            Common.Msgbox2Async(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f."),
                                    BA.ObjectToCharSequence(""), "\u0628\u0627\u0634\u0647", "", "",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null), processBA, true);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 36;
                            return;
                        case 36:
                            state = 19;
                            _result = (Integer) result[0];
                            break;
                        case 19:
                            state = 24;
                            if (_result != DialogResponse.POSITIVE) {
                                state = 21;
                            }
                            break;
                        case 21:
                            state = 24;
                            _result = 1;
                            break;
                        case 24:
                            state = 25;
                            mostCurrent._activity.Finish();
                            return;
                        case 25:
                            state = 26;
                            // An empty entry named after the question number marks it as drawn
                            // before its views are built.
                            config._writefile(mostCurrent.activityBA, _testnumber, "");
                            mostCurrent._lists.getPanel().RemoveAllViews();
                            mostCurrent._lists.getPanel().setHeight(Common.DipToCurrent(1));
                            mostCurrent._lists.setScrollPosition(0);
                            mostCurrent._testrows = File.ReadList(File.getDirAssets(), "test/" + _testnumber + ".txt");
                            // Row 5 is the answer and row 0 the question, so each question file
                            // needs at least six lines.
                            _correctanswer = BA.ObjectToString(mostCurrent._testrows.Get(5));
                            _amount = BA.ObjectToString(mostCurrent._testrows.Get(0));
                            // the first line starts with one extra character
                            _amount = _amount.substring(1);
                            // swap "(" and ")"
                            _amount = _amount.replace("(", "]");
                            // Net effect of the four replacements: "a(b)" becomes "a)b(", and
                            // square brackets end up as round ones, so "[x]" becomes "(x)".
                            _amount = _amount.replace(")", "[");
                            _amount = _amount.replace("]", ")");
                            _amount = _amount.replace("[", "(");
                            mostCurrent._img.Initialize(mostCurrent.activityBA, "");
                            mostCurrent._lists.getPanel().AddView(mostCurrent._img.getObject(), 0,
                                    Common.DipToCurrent(20), Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                                    Common.PerXToCurrent(30.0F, mostCurrent.activityBA));
                            mostCurrent._img.setLeft((int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.0
                                    - mostCurrent._img.getWidth() / 2.0));
                            mostCurrent._img.setGravity(Gravity.FILL);
                            break;
                        case 26:
                            // The bitmap load runs with catchState 30, so a question without a
                            // picture asset lands in state 30 instead of failing the sub.
                            catchState = 30;
                            state = 28;
                            break;
                        case 28:
                            state = 31;
                            catchState = 30;
                            mostCurrent._img.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),
                                    "test/" + _testnumber + ".xml", mostCurrent._img.getWidth(),
                                    mostCurrent._img.getHeight()).getObject());
                            break;
                        case 30:
                            // the question has no picture
                            state = 31;
                            catchState = 0;
                            // The question label is placed from the picture's top and height, so a
                            // 1 dip picture puts it just 20 dip below the picture's top.
                            mostCurrent._img.setHeight(Common.DipToCurrent(1));
                            break;
                        case 31:
                            state = -1;
                            catchState = 0;
                            mostCurrent._questionlabel.Initialize(mostCurrent.activityBA, "");
                            mostCurrent._lists.getPanel().AddView(mostCurrent._questionlabel.getObject(), 0,
                                    mostCurrent._img.getTop() + mostCurrent._img.getHeight() + Common.DipToCurrent(20),
                                    Common.PerXToCurrent(70.0F, mostCurrent.activityBA), _rowheight);
                            mostCurrent._questionlabel.setLeft((int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.0
                                    - mostCurrent._questionlabel.getWidth() / 2.0));
                            // The question text reaches the label only through
                            // config._measurelabelheight, called with size 16; the options use 14.
                            config._measurelabelheight(mostCurrent.activityBA, _amount, mostCurrent._questionlabel,
                                    config._typeface, 16);
                            mostCurrent._questionlabel.setGravity(Gravity.RIGHT);

                            _amount = BA.ObjectToString(mostCurrent._testrows.Get(1));
                            _amount = _amount.replace("(", "]");
                            _amount = _amount.replace(")", "[");
                            _amount = _amount.replace("]", ")");
                            _amount = _amount.replace("[", "(");
                            mostCurrent._option1label.Initialize(mostCurrent.activityBA, "check");
                            // Each option starts with the question label's left, width and height.
                            // There is 20 dip above the first option and 10 dip between the
                            // others.
                            mostCurrent._lists.getPanel().AddView(mostCurrent._option1label.getObject(),
                                    mostCurrent._questionlabel.getLeft(),
                                    mostCurrent._questionlabel.getTop() + mostCurrent._questionlabel.getHeight()
                                    + Common.DipToCurrent(20), mostCurrent._questionlabel.getWidth(),
                                    mostCurrent._questionlabel.getHeight());
                            config._measurelabelheight(mostCurrent.activityBA, _amount, mostCurrent._option1label,
                                    config._typeface, 14);
                            mostCurrent._option1label.setGravity(Gravity.RIGHT);
                            // Tags "1" to "4" on both the label and the icon tell the check subs
                            // which option was tapped.
                            mostCurrent._option1label.setTag("1");
                            mostCurrent._checkicon1.Initialize(mostCurrent.activityBA, "checks");
                            // The icon sits just right of its label and 3 dip lower, as a square
                            // 8% of the screen width wide; the other icons copy checkicon1's size.
                            mostCurrent._lists.getPanel().AddView(mostCurrent._checkicon1.getObject(),
                                    mostCurrent._option1label.getLeft() + mostCurrent._option1label.getWidth(),
                                    mostCurrent._option1label.getTop() + Common.DipToCurrent(3),
                                    Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
                                    Common.PerXToCurrent(8.0F, mostCurrent.activityBA));
                            mostCurrent._checkicon1.setGravity(Gravity.FILL);
                            mostCurrent._checkicon1.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "no.xml",
                                    mostCurrent._checkicon1.getWidth(), mostCurrent._checkicon1.getHeight()).getObject());
                            mostCurrent._checkicon1.setTag("1");

                            _amount = BA.ObjectToString(mostCurrent._testrows.Get(2));
                            _amount = _amount.replace("(", "]");
                            _amount = _amount.replace(")", "[");
                            _amount = _amount.replace("]", ")");
                            _amount = _amount.replace("[", "(");
                            mostCurrent._option2label.Initialize(mostCurrent.activityBA, "check");
                            mostCurrent._lists.getPanel().AddView(mostCurrent._option2label.getObject(),
                                    mostCurrent._questionlabel.getLeft(),
                                    mostCurrent._option1label.getTop() + mostCurrent._option1label.getHeight()
                                    + Common.DipToCurrent(10), mostCurrent._questionlabel.getWidth(),
                                    mostCurrent._questionlabel.getHeight());
                            config._measurelabelheight(mostCurrent.activityBA, _amount, mostCurrent._option2label,
                                    config._typeface, 14);
                            mostCurrent._option2label.setGravity(Gravity.RIGHT);
                            mostCurrent._option2label.setTag("2");
                            mostCurrent._checkicon2.Initialize(mostCurrent.activityBA, "checks");
                            mostCurrent._lists.getPanel().AddView(mostCurrent._checkicon2.getObject(),
                                    mostCurrent._option2label.getLeft() + mostCurrent._option2label.getWidth(),
                                    mostCurrent._option2label.getTop() + Common.DipToCurrent(3),
                                    mostCurrent._checkicon1.getWidth(), mostCurrent._checkicon1.getHeight());
                            mostCurrent._checkicon2.setGravity(Gravity.FILL);
                            mostCurrent._checkicon2.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "no.xml",
                                    mostCurrent._checkicon2.getWidth(), mostCurrent._checkicon2.getHeight()).getObject());
                            mostCurrent._checkicon2.setTag("2");

                            _amount = BA.ObjectToString(mostCurrent._testrows.Get(3));
                            _amount = _amount.replace("(", "]");
                            _amount = _amount.replace(")", "[");
                            _amount = _amount.replace("]", ")");
                            _amount = _amount.replace("[", "(");
                            mostCurrent._option3label.Initialize(mostCurrent.activityBA, "check");
                            mostCurrent._lists.getPanel().AddView(mostCurrent._option3label.getObject(),
                                    mostCurrent._questionlabel.getLeft(),
                                    mostCurrent._option2label.getTop() + mostCurrent._option2label.getHeight()
                                    + Common.DipToCurrent(10), mostCurrent._questionlabel.getWidth(),
                                    mostCurrent._questionlabel.getHeight());
                            config._measurelabelheight(mostCurrent.activityBA, _amount, mostCurrent._option3label,
                                    config._typeface, 14);
                            mostCurrent._option3label.setGravity(Gravity.RIGHT);
                            mostCurrent._option3label.setTag("3");
                            mostCurrent._checkicon3.Initialize(mostCurrent.activityBA, "checks");
                            mostCurrent._lists.getPanel().AddView(mostCurrent._checkicon3.getObject(),
                                    mostCurrent._option3label.getLeft() + mostCurrent._option3label.getWidth(),
                                    mostCurrent._option3label.getTop() + Common.DipToCurrent(3),
                                    mostCurrent._checkicon1.getWidth(), mostCurrent._checkicon1.getHeight());
                            mostCurrent._checkicon3.setGravity(Gravity.FILL);
                            mostCurrent._checkicon3.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "no.xml",
                                    mostCurrent._checkicon3.getWidth(), mostCurrent._checkicon3.getHeight()).getObject());
                            mostCurrent._checkicon3.setTag("3");

                            _amount = BA.ObjectToString(mostCurrent._testrows.Get(4));
                            _amount = _amount.replace("(", "]");
                            _amount = _amount.replace(")", "[");
                            _amount = _amount.replace("]", ")");
                            _amount = _amount.replace("[", "(");
                            mostCurrent._option4label.Initialize(mostCurrent.activityBA, "check");
                            mostCurrent._lists.getPanel().AddView(mostCurrent._option4label.getObject(),
                                    mostCurrent._questionlabel.getLeft(),
                                    mostCurrent._option3label.getTop() + mostCurrent._option3label.getHeight()
                                    + Common.DipToCurrent(10), mostCurrent._questionlabel.getWidth(),
                                    mostCurrent._questionlabel.getHeight());
                            config._measurelabelheight(mostCurrent.activityBA, _amount, mostCurrent._option4label,
                                    config._typeface, 14);
                            mostCurrent._option4label.setGravity(Gravity.RIGHT);
                            mostCurrent._option4label.setTag("4");
                            mostCurrent._checkicon4.Initialize(mostCurrent.activityBA, "checks");
                            mostCurrent._lists.getPanel().AddView(mostCurrent._checkicon4.getObject(),
                                    mostCurrent._option4label.getLeft() + mostCurrent._option1label.getWidth(),
                                    mostCurrent._option4label.getTop() + Common.DipToCurrent(3),
                                    mostCurrent._checkicon1.getWidth(), mostCurrent._checkicon1.getHeight());
                            mostCurrent._checkicon4.setGravity(Gravity.FILL);
                            mostCurrent._checkicon4.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "no.xml",
                                    mostCurrent._checkicon4.getWidth(), mostCurrent._checkicon4.getHeight()).getObject());
                            mostCurrent._checkicon4.setTag("4");

                            // Event name TestStart makes a tap on this button start
                            // _teststart_click again, which draws and builds the next question.
                            mostCurrent._startbutton.Initialize(mostCurrent.activityBA, "TestStart");
                            mostCurrent._lists.getPanel().AddView(mostCurrent._startbutton.getObject(),
                                    mostCurrent._questionlabel.getLeft(),
                                    mostCurrent._option4label.getTop() + mostCurrent._option4label.getHeight()
                                    + Common.DipToCurrent(30), mostCurrent._questionlabel.getWidth(), _rowheight);
                            mostCurrent._startbutton.setGravity(Gravity.CENTER);
                            mostCurrent._startbutton.setTypeface(config._typeface.getObject());
                            // Text size is config._fontsize plus 3, and then the button's view,
                            // wrapped as a label, is handed to _fontscaler._setfontsize.
                            mostCurrent._startbutton.setTextSize(config._fontsize + 3);
                            mostCurrent._fontscaler._setfontsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(
                                    new LabelWrapper(), (TextView) mostCurrent._startbutton.getObject()));
                            mostCurrent._startbutton.SetBackgroundImageNew(mostCurrent._buttonbitmap.getObject());
                            mostCurrent._startbutton.setTextColor(Colors.White);
                            mostCurrent._startbutton.setText(BA.ObjectToCharSequence("\u0628\u0639\u062f\u06cc"));
                            // _selectedanswer is cleared only after the new options exist, so the
                            // first tap from here on counts as the answer.
                            _selectedanswer = "";
                            // The panel ends 20 dip below the button, so the scroll view can reach
                            // the button.
                            mostCurrent._lists.getPanel().setHeight(mostCurrent._startbutton.getTop()
                                    + mostCurrent._startbutton.getHeight() + Common.DipToCurrent(20));
                            break;
                        case 32:
                            state = 12;
                            // Loop test written for either step sign. step2 is 1, so it reduces to
                            // _i <= limit2; when it fails, state 12 handles the no-free-number
                            // case.
                            if (step2 > 0 && _i <= limit2 || step2 < 0 && _i >= limit2) {
                                state = 3;
                            }
                            break;
                        case 33:
                            state = 32;
                            _i += step2;
                            break;
                        case 34:
                            state = 18;
                            // Cleanup loop test. Once _i passes limit15, the dialog in state 18 is
                            // shown.
                            if (step15 > 0 && _i <= limit15 || step15 < 0 && _i >= limit15) {
                                state = 17;
                            }
                            break;
                        case 35:
                            state = 34;
                            _i += step15;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Same rule as in ResumableSub_JobDone. Only the picture load in state 28 runs
                    // with a non-zero catchState.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Raised for the web view created with event name web. It hides any progress dialog once a
     * page has loaded, including the one ResumableSub_ZareenPal_2 shows.
     */
    public static String _web_pagefinished(String _url) throws Exception {
        Common.ProgressDialogHide();
        return "";
    }

    /**
     * Starts ResumableSub_ZareenPal, which shows the purchase page. It is called from
     * ResumableSub_JobDone in this class.
     */
    public static void _showpaymentpage() throws Exception {
        ResumableSub_ZareenPal rsub = new ResumableSub_ZareenPal(null);
        rsub.resume(processBA, null);
    }

    /**
     * Starts ResumableSub_ZareenPal_2, which prepares the web view and sends the membership
     * request.
     */
    public static void _zareenpal_2() throws Exception {
        ResumableSub_ZareenPal_2 rsub = new ResumableSub_ZareenPal_2(null);
        rsub.resume(processBA, null);
    }

    /**
     * The WaitFor calls in this class name msgbox_result. This sub's body does nothing, because
     * each waiting sub reads the button code from its own result array.
     */
    public static void _msgbox_result(int _result) throws Exception {
    }

    /**
     * Polls until the root layout has a real size, then runs afterFirstLayout once for the current
     * instance. It stops when the work is already done or when no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout) {
                return;
            }
            if (mostCurrent == null) {
                return;
            }
            // A zero width means Android has not laid out the view yet, so the check is posted
            // again after 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Copies the measured size into the layout parameters before the create events run.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Turns a menu item click into a B4A event named after the item, with the item's title as the
     * sender. It always reports the click as consumed.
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
     * Raises activity_keypress for one key code. onKeyDown either posts it with kc set or calls
     * runDirectly inline.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(test.this._activity, false, "activity_keypress", false,
                    keyCode);
            // Only an explicit false from the sub lets the key through. In that case Back is still
            // handled here by finishing the activity, so Back always counts as consumed.
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    test.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Holds the instance weakly so that a queued message does not keep a destroyed activity alive.
     * It raises activity_resume only if that instance is still mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            test current = mostCurrent;
            if (current != null && current == activity.get()) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (test) Resume **");
                if (current != mostCurrent) {
                    return;
                }
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Shows the web view, waits for a dialog to be closed, yields once with Sleep(0), then loads
     * the purchase page for the stored serial into _web. _web is initialized and added to the
     * panel only in ResumableSub_ZareenPal_2.
     */
    public static class ResumableSub_ZareenPal extends BA.ResumableSub {
        test parent;
        int _result = 0;

        public ResumableSub_ZareenPal(test parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        mostCurrent._web.setVisible(true);
                        Common.Msgbox2Async(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u0647\u0632\u06cc\u0646\u0647 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0622\u0632\u0645\u0648\u0646 \u0631\u0627 \u067e\u0631\u062f\u0627\u062e\u062a \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f.\n\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),
                                BA.ObjectToCharSequence(""), "\u0628\u0627\u0634\u0647", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), processBA, true);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        _result = (Integer) result[0];
                        break;
                    case 1:
                        state = 6;
                        if (_result != DialogResponse.POSITIVE) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 6;
                        _result = 1;
                        break;
                    case 6:
                        // Sleep registers this sub to resume, and the state 8 set before returning
                        // makes that resume continue with building the address.
                        state = -1;
                        _serialnumber = config._readfile(mostCurrent.activityBA, "serial");
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        state = 8;
                        return;
                    case 8:
                        state = -1;
                        // The address joins config._selectkey, a fixed path, the serial as the
                        // Mobile parameter and a fixed idSchool of 1.
                        _buyurl = config._selectkey + "/class_test/buy.php?Mobile=" + _serialnumber + "&idSchool=1";
                        mostCurrent._web.LoadUrl(_buyurl);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Prepares a hidden full-screen web view showing a loading picture and checks that a serial is
     * stored. It then shows a progress dialog the user cannot cancel and asks service_get, through
     * a delayed call, to send config._lastdb. config._callbackmodule and config._callbacksub name
     * test and JobDone for the reply.
     */
    public static class ResumableSub_ZareenPal_2 extends BA.ResumableSub {
        test parent;
        int _result = 0;

        public ResumableSub_ZareenPal_2(test parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        mostCurrent._web.Initialize(mostCurrent.activityBA, "web");
                        mostCurrent._lists.getPanel().AddView(mostCurrent._web.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                        // Loading picture from the app's assets. The view stays hidden until
                        // ResumableSub_ZareenPal makes it visible.
                        mostCurrent._web.LoadHtml("<center><br><br><img src='file:///android_asset/loading.gif'></center>");
                        mostCurrent._web.setZoomEnabled(false);
                        mostCurrent._web.setVisible(false);
                        break;
                    case 1:
                        state = 10;
                        // An empty serial shows a dialog and then finishes the activity in state
                        // 9, after which the loop still moves on to state 10.
                        if (config._readfile(mostCurrent.activityBA, "serial").equals("")) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0633\u0631\u06cc\u0627\u0644 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0642\u0627\u0628\u0644 \u062e\u0648\u0627\u0646\u062f\u0646 \u0646\u06cc\u0633\u062a."),
                                BA.ObjectToCharSequence(""), "\u0628\u0627\u0634\u0647", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), processBA, true);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 11;
                        return;
                    case 11:
                        state = 4;
                        _result = (Integer) result[0];
                        break;
                    case 4:
                        state = 9;
                        if (_result != DialogResponse.POSITIVE) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 9;
                        _result = 1;
                        break;
                    case 9:
                        state = 10;
                        mostCurrent._activity.Finish();
                        break;
                    case 10:
                        // ask the server whether this device has paid
                        state = -1;
                        // State 10 is reached both after a serial was read and after state 9. The
                        // request text joins three values with commas, so with SchoolIndex 3 and
                        // serial S it is p_online,3,S.
                        Common.ProgressDialogShow2(mostCurrent.activityBA,
                                BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0639\u0636\u0648\u06cc\u062a..."),
                                false);
                        config._lastdb = "p_online";
                        config._lastdb = config._lastdb + ","
                                + config._readfile(mostCurrent.activityBA, "SchoolIndex");
                        config._lastdb = config._lastdb + ","
                                + config._readfile(mostCurrent.activityBA, "serial");
                        config._callbackmodule = "test";
                        config._callbacksub = "JobDone";
                        // The callback fields are set before this call, so they are already in
                        // place when Send_code runs. CallSubDelayed2 passes config._lastdb as the
                        // single argument.
                        Common.CallSubDelayed2(processBA, service_get.getObject(), "Send_code", config._lastdb);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
