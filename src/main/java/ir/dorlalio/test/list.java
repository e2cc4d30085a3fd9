/*
 * Runs one Android screen on the B4A runtime and fills a full-screen scroll panel with rows chosen
 * by the shared page id in config. The page is one of four fixed lists (categories, colours,
 * shapes or driving tips) built from static string tables, a video list built from a server reply
 * string, or a pair of full-screen images. The lifecycle callbacks create a process-wide BA and
 * poll until the first layout has a size. They then build the activity BA, reset the globals
 * through _globals and raise activity_create, which runs ResumableSub_Activity_Create and
 * dispatches on the page id. The list builders share static state: the titles, colorValues and
 * colorNames tables, the nextTop running y offset and the rowIndex and sideIndex counters, and
 * they re-initialize a few view wrappers for every row. The video page queues a request on the
 * service_get service, ResumableSub_JobDone turns a reply string into rows, and tapping a row
 * opens its video in a WebView through ResumableSub_showVideo_Click.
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
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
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
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.autoscalefont;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

/**
 * Implements B4AActivity so the runtime can hand it menu items. Most Android callbacks below are
 * forwarded to processBA as hooks or as named events that static subs of this class handle.
 */
public class list extends Activity implements B4AActivity {
    /**
     * The instance that all static subs work on through mostCurrent.x. It is set in onCreate and
     * onResume and cleared in onPause unless dontPause is set, so a static sub that runs while the
     * screen is paused finds it null.
     */
    public static list mostCurrent;
    /**
     * Becomes true once WaitForLayout has fixed the layout size. It is reset to false in every
     * onCreate, so each new instance polls again.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised, then false for every
     * later instance. It is passed on as the firsttime argument.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Created by the first onCreate in the process and then reused by every later instance. It
     * holds the event subs found by loadHtSubs and receives all hooks and events raised here.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to this layout, created in afterFirstLayout. It stays null before
     * that, which onResume checks.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes it if
     * it is a different object, so only one instance of this screen stays alive. onDestroy clears
     * it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists, and the next field does the same for
     * activity_keyup. Null means not looked up yet, so subExists runs at most once per instance
     * for each.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public Common __c = null;
    /**
     * Film-frame picture loaded once during create and set as the background of the frame label in
     * each video row.
     */
    public CanvasWrapper.BitmapWrapper filmBitmap = null;
    public WebViewWrapper webView = null;
    public WebViewExtras webViewExtras = null;
    public WebViewSettings webViewSettings = null;
    public autoscalefont autoScaleFont = null;
    public ImageViewWrapper _img = null;
    public ImageViewWrapper subImage = null;
    /**
     * Loop counter shared by the static list builders. Each loop starts it at 1 and it is left one
     * past the last row afterwards.
     */
    public static int rowIndex = 0;
    /**
     * In _loaditemlist it alternates between 1 and 2 to choose the side of a card.
     * ResumableSub_JobDone also uses it as its row index, running from 0 to size-1.
     */
    public static int sideIndex = 0;
    public ImageViewWrapper _list_video_img = null;
    public LabelWrapper titleLabel = null;
    public LabelWrapper descLabel = null;
    public ScrollViewWrapper _lists = null;
    /**
     * Only slots 1 to 50 are used; no builder writes slot 0. _globals fills every slot with "" so
     * that _loaditemlist can skip unused slots by comparing with "".
     */
    public static String[] titles = null;
    // row colours in the colour list, subtitles in the item list
    public static String[] colorValues = null;
    /**
     * Heading text for each colour row of _colors, indexed from 1 like titles.
     */
    public static String[] colorNames = null;
    /**
     * Pixel y offset inside the scroll panel where the next row is placed. Each builder starts it
     * at 20dip and moves it past every row it draws.
     */
    public static int nextTop = 0;
    /**
     * Holds the pieces of a tapped video row's tag after the split in
     * ResumableSub_showVideo_Click; element 1 is the address loaded into the WebView.
     */
    public static String[] videoParts = null;
    public main mainPage = null;
    public config configPage = null;
    public form1 form1Page = null;
    public update updatePage = null;
    public about aboutPage = null;
    public info infoPage = null;
    public list2 list2Page = null;
    public mony monyPage = null;
    public mony2 mony2Page = null;
    public service_get _service_get = null;
    public signin signinPage = null;
    public teacher teacherPage = null;
    public test testPage = null;

    /**
     * Sets up the process BA on first use, removes the title bar, installs an empty BALayout and
     * starts polling for its first measured size; the page itself is built only after that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so WaitForLayout and any static sub see this instance.
        mostCurrent = this;
        // The first instance of the process builds processBA. Later instances reuse it and instead
        // finish a leftover paused instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.dorlalio.test", "ir.dorlalio.test.list");
            processBA.loadHtSubs(this.getClass());
            // Screen density is stored once per process; every dip conversion in the builders
            // depends on it.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (list).");
                previous.finish();
            }
        }
        // The activity stays marked paused until afterFirstLayout clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature has to come before setContentView below, or Android rejects it.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the old instance's activity BA; afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that the WaitForLayout run for this instance does its work again.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The 5 ms poll is started here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    /**
     * Polls every 5 ms on the main handler until the root layout has a non-zero width. It then
     * writes the measured size into the layout params and calls afterFirstLayout on the current
     * instance once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Layout already handled for this instance, so a late post does nothing.
            if (afterFirstLayout)
                return;
            // The activity was paused in the meantime (onPause cleared mostCurrent), so the poll
            // stops.
            if (mostCurrent == null)
                return;
            // A width of 0 means no layout pass has happened yet. Reposting keeps the poll going
            // until one has.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured height and width are written back into the layout params so the layout
            // keeps exactly that size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the activity BA and wrapper, runs process and activity globals, then raises
     * activity_create and activity_resume in that order. It runs at most once per instance, from
     * WaitForLayout.
     */
    private void afterFirstLayout() {
        // Another instance became current while this one waited, so this one builds nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.dorlalio.test", "ir.dorlalio.test.list");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from 0 for this layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is sent SHELL on the first creation and CREATE on every
        // creation, and the wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.dorlalio.test.list", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before the per-activity globals, and both run before
        // activity_create, so the tables and wrappers exist when the page is built.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (list) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is read here and cleared right after, so only the first creation in the process
        // passes true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If mostCurrent changed while activity_create ran, the resume steps are skipped for this
        // instance.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (list) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called through reflection. A failure is
        // only printed and does not stop the resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the create sequence with state 0. It runs until it ends or reaches a Sleep; parent is
     * null because the steps reach everything through mostCurrent.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        new ResumableSub_Activity_Create(null, _firsttime).resume(processBA, null);
    }

    /**
     * State machine for activity_create. Each case sets the next state before its work, so a case
     * that returns after Sleep continues at that saved state when resume is called again. Only the
     * path for page id "10" sleeps; every other path reaches state 14 and then -1 in one call.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        public ResumableSub_Activity_Create(list parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }
        list parent;
        boolean _firsttime;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // autoScaleFont has to be initialized before any builder calls
                        // _setfontsize on it.
                        mostCurrent.autoScaleFont._initialize(processBA);
                        // After the layout loads, the scroll view is stretched to 100%x by 100%y;
                        // the builders then only set the height of its inner panel.
                        mostCurrent._activity.LoadLayout("list", mostCurrent.activityBA);
                        mostCurrent._lists.setWidth(Common.PerXToCurrent(100, mostCurrent.activityBA));
                        mostCurrent._lists.setHeight(Common.PerYToCurrent(100, mostCurrent.activityBA));
                        mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "bg.xml").getObject());
                        // The film frame is loaded here once and reused for every video row drawn
                        // later by ResumableSub_JobDone.
                        mostCurrent.filmBitmap.Initialize(Common.File.getDirAssets(), "filme.png");
                        // Every "n" is removed from the page id, so "n8" becomes "8" and matches
                        // the switch in state 1, while an id of "n" becomes "" and matches
                        // nothing.
                        config._pageid = config._pageid.replace("n", "");
                        break;

                    case 1:
                        // pick the page content from the page id
                        this.state = 14;
                        // The ids "2", "3", "4", "5", "8" and "10" pick categories, colours,
                        // shapes, driving tips, the video request and the chat images. Any
                        // other id matches no case, state stays 14, and the page stays empty.
                        switch (BA.switchObjectToInt(config._pageid, "2", "3", "4", "5", "8", "10")) {
                            // switchObjectToInt returns the position of the matching string in its
                            // list, from 0 for "2" to 5 for "10", or -1, which no case handles.
                            case 0:
                                this.state = 3;
                                break;
                            case 1:
                                this.state = 5;
                                break;
                            case 2:
                                this.state = 7;
                                break;
                            case 3:
                                this.state = 9;
                                break;
                            case 4:
                                this.state = 11;
                                break;
                            case 5:
                                this.state = 13;
                                break;
                        }
                        break;

                    case 3:
                        this.state = 14;
                        // _categories only fills the tables; it then calls _loaditemlist, which
                        // draws the cards.
                        _categories();
                        break;

                    case 5:
                        this.state = 14;
                        // _colors fills its tables and draws its rows itself.
                        _colors();
                        break;

                    case 7:
                        this.state = 14;
                        _shapes();
                        break;

                    case 9:
                        this.state = 14;
                        _drivingtips();
                        break;

                    case 11:
                        this.state = 14;
                        // _requestvideos only shows a progress dialog and queues the request; the
                        // rows are drawn later when _jobdone gets a reply.
                        _requestvideos();
                        break;

                    case 13:
                        this.state = 14;
                        // The first image is shown as the activity background for the 1500 ms
                        // Sleep that follows.
                        mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "chat1").getObject());
                        // Sleep targets this sub, so after 1.5 s resume is called again and
                        // continues at state 15, which the next line records.
                        Common.Sleep(mostCurrent.activityBA, this, 1500);
                        this.state = 15;
                        return;

                    case 15:
                        this.state = 14;
                        // With the event prefix "i", a tap on this full-screen image runs
                        // _i_click.
                        mostCurrent._img.Initialize(mostCurrent.activityBA, "i");
                        mostCurrent._activity.AddView(mostCurrent._img.getObject(), 0, 0, Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA));
                        mostCurrent._img.setGravity(Gravity.FILL);
                        // The view has just been sized to the full screen, so LoadBitmapSample
                        // loads the second image scaled for that size.
                        mostCurrent._img.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(), "chat2", mostCurrent._img.getWidth(), mostCurrent._img.getHeight()).getObject());
                        break;

                    case 14:
                        // State -1 makes the next pass of the loop return, which ends the
                        // sequence.
                        this.state = -1;
                        break;
                }
            }
        }
    }

    /**
     * Runs for page id "8". It shows a progress dialog that cannot be cancelled, builds the
     * request string in config._lastdb and queues it on the service. The reply is not handled
     * here.
     */
    public static String _requestvideos() throws Exception {
        Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0648\u0635\u0644 \u0634\u062f\u0646..."), BA.ObjectToBoolean(false));
        // The request is three comma-joined fields: a fixed first field, the saved school index
        // and the school name at that index. A saved index "2", for example, gives the fixed
        // field, then ",2," and then config._schoolnames[2].
        config._lastdb = "aparat";
        config._lastdb = config._lastdb + "," + BA.ObjectToString(config._readfile(mostCurrent.activityBA, "SchoolIndex"));
        // The index text is parsed as a double and truncated to int, so "2" and "2.0" pick the
        // same name. Text that is not a number throws NumberFormatException before anything is
        // sent.
        config._lastdb = config._lastdb + "," + config._schoolnames[(int) (Double.parseDouble(config._readfile(mostCurrent.activityBA, "SchoolIndex")))];
        config._callbackmodule = "list";
        // _callbackmodule and _callbacksub are set next to the request. They name this activity and
        // its JobDone sub.
        config._callbacksub = "JobDone";
        // CallSubDelayed2 queues Send_code on the service with the request string instead of
        // calling it at once. The progress dialog stays up until ResumableSub_JobDone hides it.
        Common.CallSubDelayed2(processBA, mostCurrent._service_get.getObject(), "Send_code", config._lastdb);
        return "";
    }

    /**
     * Handles taps on the cards that _loaditemlist creates with event prefix "b". It stores the
     * card's row number in config._selection and starts the list2 screen.
     */
    public static String _b_click() throws Exception {
        ImageViewWrapper _clickedicon = null;
        // The click sound plays before the new id is stored.
        config._playclick(mostCurrent.activityBA);
        // Sender is the tapped ImageView. Its tag is the row number that _loaditemlist set.
        _clickedicon = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (mostCurrent.__c.Sender(mostCurrent.activityBA)));
        mostCurrent.__c.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("\u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."), BA.ObjectToBoolean(false));
        // A tap on the third card, for example, stores "3" for the next screen to read.
        config._selection = BA.ObjectToString(_clickedicon.getTag());
        // The progress dialog shown above is not hidden in this method.
        mostCurrent.__c.StartActivity(processBA, mostCurrent.list2Page.getObject());
        return "";
    }

    /**
     * Draws seven colour rows straight into the scroll panel. Each row is a 50dip heading with the
     * colour name over a 70dip description label, both filled with the row's colour and written in
     * white.
     */
    public static String _colors() throws Exception {
        nextTop = mostCurrent.__c.DipToCurrent(20);
        titles[1] = "\u0645\u0646\u0639 \u06a9\u0646\u0646\u062f\u0647 \u06cc\u0627 \u0627\u06cc\u0633\u062a";
        titles[2] = "\u062d\u0631\u06a9\u0627\u062a \u0645\u062c\u0627\u0632\u060c \u0631\u0627\u0647\u0646\u0645\u0627\u06cc\u06cc \u0645\u0633\u06cc\u0631 \u062f\u0631 \u0628\u0632\u0631\u06af\u0631\u0627\u0647 \u0647\u0627 \u0648 \u0627\u0645\u0627\u06a9\u0646 \u0645\u0630\u0647\u0628\u06cc";
        titles[3] = "\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u062e\u062f\u0645\u0627\u062a\u060c \u062d\u0631\u06a9\u0627\u062a \u0645\u062c\u0627\u0632\u060c \u0639\u0644\u0627\u0626\u0645 \u0627\u062e\u0628\u0627\u0631\u06cc \u0648 \u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0645\u0633\u06cc\u0631";
        titles[4] = "\u0647\u0634\u062f\u0627\u0631\u0647\u0627\u06cc \u0639\u0645\u0648\u0645\u06cc \u0648 \u0647\u0634\u062f\u0627\u0631 \u0628\u0631\u0627\u06cc \u0627\u0646\u062c\u0627\u0645 \u0639\u0645\u0644\u06cc\u0627\u062a \u0633\u0627\u062e\u062a\u0645\u0627\u0646\u06cc \u0648 \u06cc\u0627 \u062a\u0639\u0645\u06cc\u0631 \u0648 \u0646\u06af\u0647\u062f\u0627\u0631\u06cc";
        titles[5] = "\u0631\u0627\u0647\u0646\u0645\u0627 \u0628\u0631\u0627\u06cc \u0645\u0646\u0627\u0637\u0642 \u0627\u062f\u0627\u0631\u06cc \u0648 \u0622\u0645\u0648\u0632\u0634\u06cc \u0648 \u062e\u062f\u0645\u0627\u062a\u06cc";
        titles[6] = "\u0631\u0627\u0647\u0646\u0645\u0627 \u0628\u0631\u0627\u06cc \u0645\u0646\u0627\u0637\u0642 \u062a\u0641\u0631\u06cc\u062d\u06cc \u0648 \u0641\u0631\u0647\u0646\u06af\u06cc \u0648 \u06af\u0631\u062f\u0634\u06a9\u0631\u06cc";
        titles[7] = "\u0639\u0644\u0627\u0645\u062a \u062f\u0633\u062a\u0648\u0631\u06cc \u0648 \u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0645\u0633\u06cc\u0631 \u062f\u0631 \u0633\u0627\u06cc\u0631 \u0631\u0627\u0647 \u0647\u0627";
        // Each colour is kept as the decimal text of its ARGB int and parsed back while drawing.
        // RGB(237, 28, 36) is 0xFFED1C24, which is stored as "-1237980".
        colorValues[1] = BA.NumberToString(mostCurrent.__c.Colors.RGB(237, 28, 36));
        colorValues[2] = BA.NumberToString(mostCurrent.__c.Colors.RGB(0, 166, 80));
        colorValues[3] = BA.NumberToString(mostCurrent.__c.Colors.RGB(0, 90, 170));
        colorValues[4] = BA.NumberToString(mostCurrent.__c.Colors.RGB(255, 242, 0));
        colorValues[5] = BA.NumberToString(mostCurrent.__c.Colors.RGB(247, 147, 29));
        colorValues[6] = BA.NumberToString(mostCurrent.__c.Colors.RGB(153, 71, 36));
        colorValues[7] = BA.NumberToString(mostCurrent.__c.Colors.RGB(35, 31, 32));
        // Each slot pairs with the colour and description of the same index, from 1 to 7.
        colorNames[1] = "\u0642\u0631\u0645\u0632";
        colorNames[2] = "\u0633\u0628\u0632";
        colorNames[3] = "\u0622\u0628\u06cc";
        colorNames[4] = "\u0632\u0631\u062f";
        colorNames[5] = "\u0646\u0627\u0631\u0646\u062c\u06cc";
        colorNames[6] = "\u0642\u0647\u0648\u0647 \u0627\u06cc";
        colorNames[7] = "\u0633\u06cc\u0627\u0647 \u0648 \u0633\u0641\u06cc\u062f";
        {
            final int step18 = 1;
            final int limit18 = 7;
            rowIndex = 1;
            for (; rowIndex <= limit18; rowIndex = rowIndex + step18) {
                // The same LabelWrapper is re-initialized on each pass. Labels added earlier stay
                // on the panel; only the wrapper moves to the new label.
                mostCurrent.titleLabel.Initialize(mostCurrent.activityBA, "");
                mostCurrent._lists.getPanel().AddView(mostCurrent.titleLabel.getObject(), 0, nextTop, Common.PerXToCurrent(100, mostCurrent.activityBA), mostCurrent.__c.DipToCurrent(50));
                mostCurrent.titleLabel.setGravity(mostCurrent.__c.Gravity.CENTER);
                mostCurrent.titleLabel.setTypeface(config._typeface.getObject());
                mostCurrent.titleLabel.setTextSize(config._fontsize + 8);
                mostCurrent.autoScaleFont._setfontsize(mostCurrent.titleLabel);
                // The int comes back exactly, because any int fits in a double; "-1237980" becomes
                // the red fill again.
                mostCurrent.titleLabel.setColor((int) (Double.parseDouble(colorValues[rowIndex])));
                mostCurrent.titleLabel.setTextColor(mostCurrent.__c.Colors.White);
                mostCurrent.titleLabel.setText(BA.ObjectToCharSequence(colorNames[rowIndex]));
                mostCurrent.descLabel.Initialize(mostCurrent.activityBA, "");
                // The description starts exactly at the heading's bottom edge, so the two labels
                // form one coloured block.
                mostCurrent._lists.getPanel().AddView(mostCurrent.descLabel.getObject(), 0, mostCurrent.titleLabel.getTop() + mostCurrent.titleLabel.getHeight(), Common.PerXToCurrent(100, mostCurrent.activityBA), mostCurrent.__c.DipToCurrent(70));
                mostCurrent.descLabel.setGravity(mostCurrent.__c.Gravity.CENTER);
                mostCurrent.descLabel.setTypeface(config._typeface.getObject());
                mostCurrent.descLabel.setTextSize(config._fontsize + 3);
                mostCurrent.autoScaleFont._setfontsize(mostCurrent.descLabel);
                mostCurrent.descLabel.setColor((int) (Double.parseDouble(colorValues[rowIndex])));
                mostCurrent.descLabel.setTextColor(mostCurrent.__c.Colors.White);
                mostCurrent.descLabel.setText(BA.ObjectToCharSequence(titles[rowIndex]));
                // Each row takes 50 + 70 + 10 = 130dip, counting the gap, and the first starts at
                // 20dip.
                nextTop = mostCurrent.descLabel.getTop() + mostCurrent.descLabel.getHeight() + mostCurrent.__c.DipToCurrent(10);
            }
        }
        // Row 7 starts at 20 + 6 * 130 = 800dip and its description ends at 920dip, so the panel
        // becomes 940dip high (dip values are rounded to pixels).
        mostCurrent._lists.getPanel().setHeight(mostCurrent.descLabel.getTop() + mostCurrent.descLabel.getHeight() + mostCurrent.__c.DipToCurrent(20));
        return "";
    }

    /**
     * Draws one card for each non-empty title from slot 1 to 50, alternating between the right and
     * left sides. Each card is an 80%x background image with a square icon, a title and a grey
     * subtitle taken from colorValues. The caller must have set nextTop and filled titles first.
     */
    public static String _loaditemlist() throws Exception {
        // Reset so the first drawn card gets side 1, on the right.
        sideIndex = 0;
        {
            final int step4 = 1;
            final int limit4 = 50;
            rowIndex = 1;
            for (; rowIndex <= limit4; rowIndex = rowIndex + step4) {
                // Empty slots are skipped without touching sideIndex, so the sides alternate
                // between drawn cards only.
                if ((titles[rowIndex]).equals("") == false) {
                    // alternate the items between the right and the left side
                    sideIndex = sideIndex + 1;
                    // Counting 1, 2, 3 and folding 3 back to 1 gives the sequence 1, 2, 1, 2 and
                    // so on.
                    if (sideIndex == 3) {
                        sideIndex = 1;
                    }
                    // The event prefix "b" sends taps on the card to _b_click.
                    mostCurrent._img.Initialize(mostCurrent.activityBA, "b");
                    // The card is added 1dip high and resized on the next lines, because its
                    // height depends on its pixel width.
                    mostCurrent._lists.getPanel().AddView(mostCurrent._img.getObject(), 0, nextTop, Common.PerXToCurrent(80, mostCurrent.activityBA), mostCurrent.__c.DipToCurrent(1));
                    mostCurrent._img.setGravity(mostCurrent.__c.Gravity.FILL);
                    // The height keeps a 138:358 ratio to the width. On a 360 px wide screen at
                    // density 1, 80%x is 288 px, and 288 * 138 / 358 gives 111 px.
                    mostCurrent._img.setHeight((int) (Common.PerXToCurrent(80, mostCurrent.activityBA) * mostCurrent.__c.DipToCurrent(138) / (double) mostCurrent.__c.DipToCurrent(358)));
                    if (sideIndex == 1) {
                        // Side 1 cards sit 5dip in from the right edge; side 2 cards sit 5dip from
                        // the left.
                        mostCurrent._img.setLeft(Common.PerXToCurrent(100, mostCurrent.activityBA) - mostCurrent._img.getWidth() - mostCurrent.__c.DipToCurrent(5));
                    } else {
                        mostCurrent._img.setLeft(mostCurrent.__c.DipToCurrent(5));
                    }
                    // The background asset is "m1.xml" or "m2.xml", matching the side.
                    mostCurrent._img.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(), "m" + BA.NumberToString(sideIndex) + ".xml", mostCurrent._img.getWidth(), mostCurrent._img.getHeight()).getObject());
                    // The tag is the slot number that _b_click reads back.
                    mostCurrent._img.setTag(rowIndex);
                    mostCurrent.subImage.Initialize(mostCurrent.activityBA, "");
                    // The icon is a square a quarter of the card's width, 15dip below the card's
                    // top: 72 px for a 288 px card.
                    mostCurrent._lists.getPanel().AddView(mostCurrent.subImage.getObject(), mostCurrent._img.getLeft(), mostCurrent._img.getTop() + mostCurrent.__c.DipToCurrent(15), (int) (mostCurrent._img.getWidth() / (double) 4), (int) (mostCurrent._img.getWidth() / (double) 4));
                    mostCurrent.subImage.setGravity(mostCurrent.__c.Gravity.FILL);
                    mostCurrent._img.setHeight((int) (Common.PerXToCurrent(80, mostCurrent.activityBA) * mostCurrent.__c.DipToCurrent(138) / (double) mostCurrent.__c.DipToCurrent(358)));
                    if (sideIndex == 1) {
                        // On side 1 the icon's right edge sits 15dip inside the card's right edge.
                        // On side 2 the icon is 15dip from the screen's left.
                        mostCurrent.subImage.setLeft(mostCurrent._img.getWidth() + mostCurrent._img.getLeft() - mostCurrent.subImage.getWidth() - mostCurrent.__c.DipToCurrent(15));
                    } else {
                        mostCurrent.subImage.setLeft(mostCurrent.__c.DipToCurrent(15));
                    }
                    // The icon path uses the page id as its folder, so page "2", row 3 loads
                    // "2/3.xml".
                    mostCurrent.subImage.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(), config._pageid + "/" + BA.NumberToString(rowIndex) + ".xml", mostCurrent.subImage.getWidth(), mostCurrent.subImage.getHeight()).getObject());
                    mostCurrent.titleLabel.Initialize(mostCurrent.activityBA, "");
                    // The title sits 25dip below the card's top, is 50dip narrower than the card
                    // and 30dip high, and starts at the card's left edge.
                    mostCurrent._lists.getPanel().AddView(mostCurrent.titleLabel.getObject(), mostCurrent._img.getLeft(), mostCurrent._img.getTop() + mostCurrent.__c.DipToCurrent(25), mostCurrent._img.getWidth() - mostCurrent.__c.DipToCurrent(50), mostCurrent.__c.DipToCurrent(30));
                    mostCurrent.titleLabel.setGravity(mostCurrent.__c.Gravity.CENTER);
                    mostCurrent.titleLabel.setTypeface(config._typeface.getObject());
                    mostCurrent.titleLabel.setTextSize(config._fontsize + 3);
                    mostCurrent.autoScaleFont._setfontsize(mostCurrent.titleLabel);
                    mostCurrent.titleLabel.setText(BA.ObjectToCharSequence(titles[rowIndex]));
                    // On side 2 the title moves right until its right edge meets the card's,
                    // leaving the left part free for the icon, which sits on that side.
                    if (sideIndex == 2) {
                        mostCurrent.titleLabel.setLeft(mostCurrent._img.getLeft() + mostCurrent._img.getWidth() - mostCurrent.titleLabel.getWidth());
                    }
                    mostCurrent.descLabel.Initialize(mostCurrent.activityBA, "");
                    // The subtitle takes the same box directly below the title.
                    mostCurrent._lists.getPanel().AddView(mostCurrent.descLabel.getObject(), mostCurrent.titleLabel.getLeft(), mostCurrent.titleLabel.getTop() + mostCurrent.titleLabel.getHeight(), mostCurrent.titleLabel.getWidth(), mostCurrent.titleLabel.getHeight());
                    mostCurrent.descLabel.setGravity(mostCurrent.__c.Gravity.CENTER);
                    mostCurrent.descLabel.setTypeface(config._typeface.getObject());
                    mostCurrent.descLabel.setTextSize(config._fontsize - 1);
                    mostCurrent.autoScaleFont._setfontsize(mostCurrent.descLabel);
                    mostCurrent.descLabel.setTextColor(mostCurrent.__c.Colors.RGB(166, 166, 166));
                    mostCurrent.descLabel.setText(BA.ObjectToCharSequence(colorValues[rowIndex]));
                    // The next card starts 20dip above this card's bottom, so neighbouring cards
                    // overlap by 20dip.
                    nextTop = mostCurrent._img.getTop() + mostCurrent._img.getHeight() - mostCurrent.__c.DipToCurrent(20);
                }
            }
        }
        // The panel ends 20dip below the last card drawn.
        mostCurrent._lists.getPanel().setHeight(mostCurrent._img.getTop() + mostCurrent._img.getHeight() + mostCurrent.__c.DipToCurrent(20));
        return "";
    }

    /**
     * Handles taps on the full-screen image drawn for page id "10". It opens a web page through a
     * VIEW intent, then finishes this activity.
     */
    public static String _i_click() throws Exception {
        IntentWrapper _intent1 = null;
        _intent1 = new IntentWrapper();
        // If starting the first intent throws, the exception is stored on processBA and a second
        // address is opened. The activity finishes on either path.
        try {
            _intent1.Initialize("android.intent.action.VIEW", "http://app.example/");
            mostCurrent.__c.StartActivity(processBA, _intent1.getObject());
        } catch (Exception e7) {
            processBA.setLastException(e7);
            _intent1.Initialize("android.intent.action.VIEW", "https://cafebazaar.ir/developer/sampledeveloper");
            mostCurrent.__c.StartActivity(processBA, _intent1.getObject());
        }
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * The activity_pause event raised from onPause lands here; it does nothing.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    /**
     * activity_resume, raised from afterFirstLayout and ResumeMessage, also does nothing here.
     */
    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Takes the reply string and starts a fresh ResumableSub_JobDone, which runs until its first
     * dialog wait or to the end.
     */
    public static void _jobdone(String _res) throws Exception {
        new ResumableSub_JobDone(null, _res).resume(processBA, null);
    }

    /**
     * This handles the server reply to the video request. Dialogs and Sleep return here and
     * continue in the numbered states.
     */
    public static class ResumableSub_JobDone extends BA.ResumableSub {
        /**
         * parent is not used by the states; everything is reached through mostCurrent.
         */
        public ResumableSub_JobDone(list parent, String _res) {
            this.parent = parent;
            this._res = _res;
        }
        list parent;
        String _res;
        /**
         * Holds the button returned by a message box; it is set to 1 when the button was not the
         * positive one.
         */
        int _result = 0;
        JSONParser _parser = null;
        /**
         * The top-level JSON array of the reply. It is replaced by the parsed list once parsing
         * succeeds.
         */
        List _countries = null;
        Map _maps1 = null;
        /**
         * One holder for the four row fields, reused for every row: a1 id, a2 video, a3 picture
         * and a4 name.
         */
        main._twolines _linedata = null;
        /**
         * Step and last index of the row loop, kept as fields so the loop survives between states.
         */
        int step53;
        int limit53;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            // The progress dialog from _requestvideos is hidden before any outcome
                            // is shown.
                            Common.ProgressDialogHide();
                            break;

                        case 1:
                            // classify the server response
                            this.state = 46;
                            // Tests run in this order and the first match wins. A reply of "0" or
                            // a lone byte order mark counts as no answer. A reply that contains the
                            // text null and no "[{" takes the null branch and ends the app before
                            // anything is parsed. "[]" is tested before "[{",
                            // so an empty array gets the dialog, not the parser. "Warning:" is
                            // only looked at when "[{" is present. Anything unmatched, including a
                            // non-empty reply without "[{", goes on to the parser in state 46.
                            if (_res.equals("0") || _res.equals("\ufeff")) {
                                // A reply of exactly "0" or of only a byte order mark shows a
                                // toast at state 3 and ends.
                                this.state = 3;
                            } else if (_res.indexOf("null") != -1 && _res.indexOf("[{") == -1) {
                                this.state = 5;
                            } else if (_res.indexOf("<up>") != -1) {
                                this.state = 13;
                            } else if (_res.indexOf("[]") != -1) {
                                this.state = 15;
                            } else if (_res.indexOf("<nopass>") != -1) {
                                this.state = 23;
                            } else if (_res.indexOf("<no>") != -1) {
                                this.state = 31;
                            } else if (_res.indexOf("[{") == -1) {
                                this.state = 33;
                            } else if (_res.indexOf("Warning:") != -1) {
                                this.state = 39;
                            }
                            break;

                        case 3:
                            // State 46 is recorded, but the return ends the run, because no Sleep
                            // or WaitFor is pending, so the reply is never parsed.
                            this.state = 46;
                            mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637 \u0634\u0644\u0648\u063a \u0627\u0633\u062a \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f"), BA.ObjectToBoolean(true));
                            return;

                        case 5:
                            this.state = 6;
                            // Msgbox2Async shows a cancelable box with one positive button.
                            // WaitFor registers this sub for msgbox_result, so resume is called
                            // again with the chosen button in result[0]; state 94 records where to
                            // continue.
                            mostCurrent.__c.Msgbox2Async(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a."), BA.ObjectToCharSequence(""), "\u0628\u0627\u0634\u0647", "", "", (CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) (mostCurrent.__c.Null))), processBA, mostCurrent.__c.True);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            this.state = 94;
                            return;
                        case 94:
                            this.state = 6;
                            // The button value arrives boxed in result[0].
                            _result = (Integer) result[0];
                            break;

                        case 6:
                            this.state = 11;
                            // Whatever the button, the flow reaches state 11 next.
                            if (_result != DialogResponse.POSITIVE) {
                                this.state = 8;
                            }
                            break;

                        case 8:
                            this.state = 11;
                            _result = 1;
                            break;

                        case 11:
                            this.state = 46;
                            // Ends the whole application, not only this screen.
                            mostCurrent.__c.ExitApplication();
                            return;

                        case 13:
                            this.state = 46;
                            // A reply marked "<up>" starts the update screen and ends the run.
                            mostCurrent.__c.StartActivity(processBA, mostCurrent.updatePage.getObject());
                            return;

                        case 15:
                            this.state = 16;
                            // An empty-array reply shows the same box as the null branch, but ends
                            // at state 21 instead of closing the app.
                            mostCurrent.__c.Msgbox2Async(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a."), BA.ObjectToCharSequence(""), "\u0628\u0627\u0634\u0647", "", "", (CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) (mostCurrent.__c.Null))), processBA, mostCurrent.__c.True);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            this.state = 95;
                            return;
                        case 95:
                            this.state = 16;
                            _result = (Integer) result[0];
                            break;

                        // Both button outcomes lead to state 21, which ends the run.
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
                            this.state = 46;
                            return;

                        case 23:
                            this.state = 24;
                            // A "<nopass>" reply shows the same box and ends at state 29 after the
                            // tap.
                            mostCurrent.__c.Msgbox2Async(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a."), BA.ObjectToCharSequence(""), "\u0628\u0627\u0634\u0647", "", "", (CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) (mostCurrent.__c.Null))), processBA, mostCurrent.__c.True);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            this.state = 96;
                            return;
                        case 96:
                            this.state = 24;
                            _result = (Integer) result[0];
                            break;

                        case 24:
                            this.state = 29;
                            if (_result != DialogResponse.POSITIVE) {
                                this.state = 26;
                            }
                            break;

                        case 26:
                            this.state = 29;
                            _result = 1;
                            break;

                        case 29:
                            this.state = 46;
                            return;

                        case 31:
                            this.state = 46;
                            // A "<no>" reply shows a long toast and ends.
                            mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627. \u062f\u0648\u0628\u0627\u0631\u0647 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f."), BA.ObjectToBoolean(true));
                            return;

                        case 33:
                            this.state = 34;
                            break;

                        case 34:
                            this.state = 37;
                            // An empty reply ends here with a toast, because "" matched none of
                            // the tests in state 1. Any other text goes on to the parser.
                            if (_res.equals("")) {
                                this.state = 36;
                            }
                            break;

                        case 36:
                            this.state = 37;
                            mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627. \u062f\u0648\u0628\u0627\u0631\u0647 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f"), BA.ObjectToBoolean(true));
                            return;

                        case 37:
                            this.state = 46;
                            break;

                        case 39:
                            this.state = 40;
                            // A reply that has "[{" and "Warning:" gets this box and then ends at
                            // state 45, so its rows are never drawn.
                            mostCurrent.__c.Msgbox2Async(BA.ObjectToCharSequence("\u0627\u0634\u06a9\u0627\u0644 \u0628\u0648\u062c\u0648\u062f \u0622\u0645\u062f\u0647 \u0627\u0632 \u0637\u0631\u0641 \u0633\u0631\u0648\u0631. \u062f\u0631\u0635\u0648\u0631\u062a \u0627\u0645\u06a9\u0627\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u06a9\u0646\u06cc\u062f."), BA.ObjectToCharSequence(""), "\u0628\u0627\u0634\u0647", "", "", (CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) (mostCurrent.__c.Null))), processBA, mostCurrent.__c.True);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            this.state = 97;
                            return;
                        case 97:
                            this.state = 40;
                            _result = (Integer) result[0];
                            break;

                        case 40:
                            this.state = 45;
                            if (_result != DialogResponse.POSITIVE) {
                                this.state = 42;
                            }
                            break;

                        case 42:
                            this.state = 45;
                            _result = 1;
                            break;

                        case 45:
                            this.state = 46;
                            return;

                        case 46:
                            this.state = 47;
                            // The parser reads the raw reply.
                            _parser = new JSONParser();
                            _parser.Initialize(_res);
                            _countries = new List();
                            break;

                        case 47:
                            this.state = 52;
                            // catchState 51 makes the catch at the bottom of the loop jump to
                            // state 51 if NextArray throws.
                            this.catchState = 51;
                            this.state = 49;
                            break;

                        case 49:
                            this.state = 52;
                            this.catchState = 51;
                            // NextArray reads the reply as a top-level JSON array. Text that is
                            // not one throws and lands in state 51.
                            _countries = _parser.NextArray();
                            break;

                        case 51:
                            this.state = 52;
                            // catchState goes back to 0 so later exceptions are rethrown rather
                            // than turned into this toast.
                            this.catchState = 0;
                            mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc"), BA.ObjectToBoolean(true));
                            return;

                        case 52:
                            this.state = 55;
                            this.catchState = 0;
                            // A valid but empty array ends with a toast, and no rows are drawn.
                            if (_countries.getSize() == 0) {
                                this.state = 54;
                            }
                            break;

                        case 54:
                            this.state = 55;
                            mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0637\u0644\u0628\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."), BA.ObjectToBoolean(true));
                            return;

                        case 55:
                            this.state = 56;
                            // Both holders are created once before the loop and overwritten on
                            // each row.
                            _maps1 = new Map();
                            _linedata = new main._twolines();
                            break;

                        case 56:
                            this.state = 93;
                            step53 = 1;
                            // The loop runs sideIndex from 0 to size-1; three elements give rows
                            // 0, 1 and 2.
                            limit53 = _countries.getSize() - 1;
                            sideIndex = 0;
                            // State 98 tests the bound before the first row, so a loop with no
                            // rows goes straight to 93.
                            this.state = 98;
                            break;

                        case 58:
                            this.state = 59;
                            // Each element is a JSON object. Its id, video, pic and name values
                            // fill a1 to a4 as text.
                            _maps1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_countries.Get(sideIndex)));
                            _linedata.a1 = BA.ObjectToString(_maps1.Get("id"));
                            _linedata.a2 = BA.ObjectToString(_maps1.Get("video"));
                            _linedata.a3 = BA.ObjectToString(_maps1.Get("pic"));
                            _linedata.a4 = BA.ObjectToString(_maps1.Get("name"));
                            break;

                        case 59:
                            this.state = 64;
                            // "null", "NULL", "0" and "" all become "", so every later test only
                            // needs to check for "". The same rule is applied to a2, a3 and a4
                            // below.
                            if (_linedata.a1.equals("null") || _linedata.a1.equals("") || _linedata.a1.equals("NULL") || _linedata.a1.equals("0")) {
                                this.state = 61;
                            }
                            break;

                        case 61:
                            this.state = 64;
                            _linedata.a1 = "";
                            break;

                        case 64:
                            this.state = 65;
                            break;

                        case 65:
                            this.state = 70;
                            if (_linedata.a2.equals("null") || _linedata.a2.equals("") || _linedata.a2.equals("NULL") || _linedata.a2.equals("0")) {
                                this.state = 67;
                            }
                            break;

                        case 67:
                            this.state = 70;
                            _linedata.a2 = "";
                            break;

                        case 70:
                            this.state = 71;
                            break;

                        case 71:
                            this.state = 76;
                            if (_linedata.a3.equals("null") || _linedata.a3.equals("") || _linedata.a3.equals("NULL") || _linedata.a3.equals("0")) {
                                this.state = 73;
                            }
                            break;

                        case 73:
                            this.state = 76;
                            _linedata.a3 = "";
                            break;

                        case 76:
                            this.state = 77;
                            break;

                        case 77:
                            this.state = 82;
                            if (_linedata.a4.equals("null") || _linedata.a4.equals("") || _linedata.a4.equals("NULL") || _linedata.a4.equals("0")) {
                                this.state = 79;
                            }
                            break;

                        case 79:
                            this.state = 82;
                            _linedata.a4 = "";
                            break;

                        case 82:
                            this.state = 83;
                            break;

                        case 83:
                            this.state = 92;
                            // Rows without a video address add no views and leave nextTop where it
                            // was.
                            if ((_linedata.a2).equals("") == false) {
                                this.state = 85;
                            }
                            break;

                        case 85:
                            this.state = 86;
                            // The event prefix "showVideo" sends a tap on this white 110dip row
                            // area to _showvideo_click.
                            mostCurrent.titleLabel.Initialize(mostCurrent.activityBA, "showVideo");
                            mostCurrent._lists.getPanel().AddView(mostCurrent.titleLabel.getObject(), 0, nextTop, Common.PerXToCurrent(100, mostCurrent.activityBA), mostCurrent.__c.DipToCurrent(110));
                            mostCurrent.titleLabel.setColor(mostCurrent.__c.Colors.White);
                            // showVideo_Click splits this tag on the comma and loads the second
                            // part. With an empty id the tag is ",url", which still splits into
                            // two parts, with "" first.
                            mostCurrent.titleLabel.setTag(_linedata.a1 + "," + _linedata.a2);
                            mostCurrent.descLabel.Initialize(mostCurrent.activityBA, "");
                            // The frame label starts 1dip wide. Its width is then set from its
                            // height with a 250:188 ratio: a 110 px row at density 1 gives 250 *
                            // 110 / 188 = 146 px, right-aligned to the screen edge.
                            mostCurrent._lists.getPanel().AddView(mostCurrent.descLabel.getObject(), 0, nextTop, mostCurrent.__c.DipToCurrent(1), mostCurrent.titleLabel.getHeight());
                            mostCurrent.descLabel.setGravity(mostCurrent.__c.Gravity.FILL);
                            mostCurrent.descLabel.setWidth((int) ((mostCurrent.__c.DipToCurrent(250) * mostCurrent.descLabel.getHeight()) / (double) mostCurrent.__c.DipToCurrent(188)));
                            mostCurrent.descLabel.SetBackgroundImageNew(mostCurrent.filmBitmap.getObject());
                            mostCurrent.descLabel.setLeft(Common.PerXToCurrent(100, mostCurrent.activityBA) - mostCurrent.descLabel.getWidth());
                            mostCurrent._list_video_img.Initialize(mostCurrent.activityBA, "");
                            // The thumbnail view covers the frame label exactly.
                            mostCurrent._lists.getPanel().AddView(mostCurrent._list_video_img.getObject(), mostCurrent.descLabel.getLeft(), mostCurrent.descLabel.getTop(), mostCurrent.descLabel.getWidth(), mostCurrent.descLabel.getHeight());
                            mostCurrent._list_video_img.setGravity(mostCurrent.__c.Gravity.CENTER);
                            break;

                        case 86:
                            this.state = 91;
                            // A non-empty picture address is loaded into the thumbnail through
                            // config._loadimage. Otherwise the thumbnail is hidden and only the
                            // frame shows.
                            if ((_linedata.a3).equals("") == false) {
                                this.state = 88;
                            } else {
                                this.state = 90;
                            }
                            break;

                        case 88:
                            this.state = 91;
                            config._loadimage(mostCurrent.activityBA, _linedata.a3, mostCurrent._list_video_img, mostCurrent.__c.True);
                            break;

                        case 90:
                            this.state = 91;
                            mostCurrent._list_video_img.setVisible(mostCurrent.__c.False);
                            break;

                        case 91:
                            this.state = 92;
                            // descLabel is re-initialized for the name; the frame label stays on
                            // the panel.
                            mostCurrent.descLabel.Initialize(mostCurrent.activityBA, "");
                            // The name label is 200%x wide and half the row high, and its right
                            // edge is set 10dip left of the thumbnail. With a 360 px screen and
                            // the thumbnail at 214 px, its left edge lands at 214 - 720 - 10 =
                            // -516.
                            mostCurrent._lists.getPanel().AddView(mostCurrent.descLabel.getObject(), 0, mostCurrent.titleLabel.getTop(), Common.PerXToCurrent(200, mostCurrent.activityBA), (int) (mostCurrent.titleLabel.getHeight() / (double) 2));
                            mostCurrent.descLabel.setLeft(mostCurrent._list_video_img.getLeft() - mostCurrent.descLabel.getWidth() - mostCurrent.__c.DipToCurrent(10));
                            mostCurrent.descLabel.setTypeface(config._typeface.getObject());
                            // OR-ing RIGHT into CENTER leaves the horizontal part as right, so the
                            // name is right-aligned and centred vertically.
                            mostCurrent.descLabel.setGravity(mostCurrent.__c.Bit.Or(mostCurrent.__c.Gravity.RIGHT, mostCurrent.__c.Gravity.CENTER));
                            mostCurrent.descLabel.setTextColor(mostCurrent.__c.Colors.RGB(90, 90, 90));
                            mostCurrent.descLabel.setText(BA.ObjectToCharSequence(_linedata.a4));
                            mostCurrent.descLabel.setTextSize(config._fontsize);
                            mostCurrent.autoScaleFont._setfontsize(mostCurrent.descLabel);
                            // separator line below the row
                            mostCurrent.descLabel.Initialize(mostCurrent.activityBA, "");
                            // A 1dip grey separator line is placed 3dip below the row area.
                            mostCurrent._lists.getPanel().AddView(mostCurrent.descLabel.getObject(), 0, mostCurrent.titleLabel.getTop() + mostCurrent.titleLabel.getHeight() + mostCurrent.__c.DipToCurrent(3), Common.PerXToCurrent(100, mostCurrent.activityBA), mostCurrent.__c.DipToCurrent(1));
                            mostCurrent.descLabel.setColor(mostCurrent.__c.Colors.RGB(90, 90, 90));
                            // Each video row takes 110 + 3 + 1 + 10 = 124dip.
                            nextTop = mostCurrent.descLabel.getTop() + mostCurrent.descLabel.getHeight() + mostCurrent.__c.DipToCurrent(10);
                            break;

                        case 92:
                            // State 99 adds the step and state 98 tests the bound again.
                            this.state = 99;
                            break;

                        case 93:
                            this.state = -1;
                            // The scroll panel ends 20dip below the last thumbnail drawn. With no
                            // thumbnail drawn it keeps its height.
                            if (mostCurrent._list_video_img.IsInitialized())
                                mostCurrent._lists.getPanel().setHeight(mostCurrent._list_video_img.getTop() + mostCurrent._list_video_img.getHeight() + mostCurrent.__c.DipToCurrent(20));
                            // State -1 ends the loop on its next pass.
                            break;

                        case 98:
                            this.state = 93;
                            // step53 is only ever set to 1, so only the first clause can be true.
                            if ((step53 > 0 && sideIndex <= limit53) || (step53 < 0 && sideIndex >= limit53)) this.state = 58;
                            break;

                        case 99:
                            this.state = 98;
                            sideIndex = sideIndex + step53;
                            break;
                    }
                } catch (Exception e) {
                    // Outside a try region catchState is 0 and the exception reaches the caller.
                    // Inside one, control jumps to the handler state and the exception is recorded
                    // on processBA.
                    if (this.catchState == 0)
                        throw e;
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts the tap handler for a video row. It runs until its one-second Sleep and finishes on
     * the next resume.
     */
    public static void _showvideo_click() throws Exception {
        new ResumableSub_showVideo_Click(null).resume(processBA, null);
    }

    /**
     * This shows the video for a tapped video row in a WebView.
     */
    public static class ResumableSub_showVideo_Click extends BA.ResumableSub {
        public ResumableSub_showVideo_Click(list parent) {
            this.parent = parent;
        }
        list parent;
        LabelWrapper _videorow = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // Sender is the tapped row label, whose tag ResumableSub_JobDone set.
                        _videorow = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (mostCurrent.__c.Sender(mostCurrent.activityBA)));
                        // tag holds "id,videoUrl"
                        videoParts = mostCurrent.__c.Regex.Split(",", BA.ObjectToString(_videorow.getTag()));
                        // Each tap creates a new WebView and adds it full-screen on top of the
                        // list, with event prefix "WebView1".
                        mostCurrent.webView.Initialize(mostCurrent.activityBA, "WebView1");
                        mostCurrent._activity.AddView(mostCurrent.webView.getObject(), 0, 0, Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA));
                        // A placeholder page is shown during the one-second Sleep. State 1 then
                        // configures the view and loads the video.
                        mostCurrent.webView.LoadHtml("<br><br><br><center>\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0641\u06cc\u0644\u0645 \u0631\u0627\u0647\u0646\u0645\u0627<br><br>\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f</center>");
                        mostCurrent.__c.Sleep(mostCurrent.activityBA, this, 1000);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        mostCurrent.webView.setZoomEnabled(mostCurrent.__c.False);
                        // JavaScript is turned on and zoom off before the chrome client and the
                        // storage settings are applied.
                        mostCurrent.webView.setJavaScriptEnabled(mostCurrent.__c.True);
                        mostCurrent.webViewExtras.addWebChromeClient(mostCurrent.activityBA, (android.webkit.WebView) (mostCurrent.webView.getObject()), "");
                        mostCurrent.webViewSettings.setJavaScriptCanOpenWindowsAutomatically((android.webkit.WebView) (mostCurrent.webView.getObject()), mostCurrent.__c.True);
                        mostCurrent.webViewSettings.setDatabaseEnabled((android.webkit.WebView) (mostCurrent.webView.getObject()), mostCurrent.__c.True);
                        mostCurrent.webViewSettings.setAppCacheEnabled((android.webkit.WebView) (mostCurrent.webView.getObject()), mostCurrent.__c.True);
                        mostCurrent.webViewSettings.setDOMStorageEnabled((android.webkit.WebView) (mostCurrent.webView.getObject()), mostCurrent.__c.True);
                        mostCurrent.webViewSettings.setGeolocationEnabled((android.webkit.WebView) (mostCurrent.webView.getObject()), mostCurrent.__c.True);
                        mostCurrent.webViewSettings.setJavaScriptCanOpenWindowsAutomatically((android.webkit.WebView) (mostCurrent.webView.getObject()), mostCurrent.__c.True);
                        mostCurrent.webViewSettings.setLoadWithOverviewMode((android.webkit.WebView) (mostCurrent.webView.getObject()), mostCurrent.__c.True);
                        mostCurrent.webViewSettings.setDatabasePath((android.webkit.WebView) (mostCurrent.webView.getObject()), "");
                        // File access is turned off for this view.
                        mostCurrent.webViewSettings.setAllowFileAccess((android.webkit.WebView) (mostCurrent.webView.getObject()), mostCurrent.__c.False);
                        // videoParts[1] always exists here, because the tag always contains at
                        // least one comma.
                        mostCurrent.webView.LoadUrl(videoParts[1]);
                        break;
                }
            }
        }
    }

    /**
     * Fills eight category titles and subtitles for the first three, then hands the drawing to
     * _loaditemlist. Slots 9 to 50 keep the "" written by _globals, so exactly eight cards are
     * drawn.
     */
    public static String _categories() throws Exception {
        nextTop = mostCurrent.__c.DipToCurrent(20);
        titles[1] = "\u062a\u0627\u0628\u0644\u0648\u0647\u0627\u06cc \u0627\u062e\u0637\u0627\u0631\u06cc";
        titles[2] = "\u062a\u0627\u0628\u0644\u0648\u0647\u0627\u06cc \u0627\u0646\u062a\u0638\u0627\u0645\u06cc";
        titles[3] = "\u062a\u0627\u0628\u0644\u0648\u0647\u0627\u06cc \u0627\u062e\u0628\u0627\u0631\u06cc";
        titles[4] = "\u062a\u0627\u0628\u0644\u0648\u0647\u0627\u06cc \u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0645\u0633\u06cc\u0631";
        titles[5] = "\u062a\u0627\u0628\u0644\u0648\u0647\u0627\u06cc \u0637\u0648\u0644 \u0645\u0633\u06cc\u0631\u0633\u0641\u0631";
        titles[6] = "\u062a\u0627\u0628\u0644\u0648\u0647\u0627\u06cc \u0645\u06a9\u0645\u0644";
        titles[7] = "\u062a\u0627\u0628\u0644\u0648\u0647\u0627\u06cc \u0645\u062d\u0644\u06cc";
        titles[8] = "\u0628\u0631\u0686\u0633\u0628 \u0647\u0627";
        colorValues[1] = "\u0647\u0634\u062f\u0627\u0631 \u062f\u0647\u0646\u062f\u0647";
        colorValues[2] = "\u0628\u0627\u0632\u062f\u0627\u0631\u0646\u062f\u0647";
        colorValues[3] = "\u0622\u06af\u0627\u0647\u06cc \u062f\u0647\u0646\u062f\u0647";
        // Subtitles 4 to 8 are set to "", so those cards show an empty grey line.
        colorValues[4] = "";
        colorValues[5] = "";
        colorValues[6] = "";
        colorValues[7] = "";
        colorValues[8] = "";
        _loaditemlist();
        return "";
    }

    /**
     * Draws eleven tip rows, each a 97%x picture "s1.xml" to "s11.xml" with its tip text in white,
     * right-aligned on the picture.
     */
    public static String _drivingtips() throws Exception {
        nextTop = mostCurrent.__c.DipToCurrent(20);
        titles[1] = "\u0635\u0646\u062f\u0644\u06cc \u0631\u0627 \u062a\u0646\u0638\u06cc\u0645 \u06a9\u0646\u06cc\u062f";
        titles[2] = "\u0622\u06cc\u0646\u0647 \u0631\u0627 \u062a\u0646\u0638\u06cc\u0645 \u06a9\u0646\u06cc\u062f";
        titles[3] = "\u062f\u0646\u062f\u0647 \u0631\u0627 \u062e\u0644\u0627\u0635 \u06a9\u0646\u06cc\u0645";
        titles[4] = "\u062e\u0648\u062f\u0631\u0648 \u0631\u0627 \u0631\u0648\u0634\u0646 \u0645\u06cc\u06a9\u0646\u06cc\u0645";
        titles[5] = "\u06a9\u0645\u0631\u0628\u0646\u062f \u0627\u06cc\u0645\u0646\u06cc \u0631\u0627 \u0628\u0628\u0646\u062f\u06cc\u062f";
        titles[6] = "\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0631\u0627\u0647\u0646\u0645\u0627 \u0633\u0645\u062a \u062d\u0631\u06a9\u062a \u062e\u0648\u062f\u0631\u0648";
        titles[7] = "\u0622\u06cc\u0646\u0647 \u0647\u0627 \u0631\u0627 \u0646\u06af\u0627\u0647 \u0645\u06cc\u06a9\u0646\u06cc\u0645";
        titles[8] = "\u06af\u0631\u0641\u062a\u0646 \u06a9\u0644\u0627\u0686";
        titles[9] = "\u0642\u0631\u0627\u0631\u062f\u0627\u062f\u0646 \u06af\u06cc\u0631\u0628\u06a9\u0633 \u062f\u0631 \u062d\u0627\u0644\u062a \u062f\u0646\u062f\u0647 \u062d\u0631\u06a9\u062a";
        titles[10] = "\u067e\u0627\u06cc\u06cc\u0646 \u0622\u0648\u0631\u062f\u0646 \u062a\u0631\u0645\u0632\u062f\u0633\u062a\u06cc";
        titles[11] = "\u0631\u0647\u0627 \u06a9\u0631\u062f\u0646 \u062a\u062f\u0631\u06cc\u062c\u06cc \u06a9\u0644\u0627\u0686 \u0647\u0645\u0631\u0627\u0647 \u0628\u0627 \u0641\u0634\u0631\u062f\u0646 \u067e\u062f\u0627\u0644 \u06af\u0627\u0632";
        {
            final int step20 = 1;
            final int limit20 = 11;
            rowIndex = 1;
            for (; rowIndex <= limit20; rowIndex = rowIndex + step20) {
                // A new wrapper target on each pass; earlier pictures stay on the panel.
                mostCurrent._img.Initialize(mostCurrent.activityBA, "");
                mostCurrent._lists.getPanel().AddView(mostCurrent._img.getObject(), 0, nextTop, Common.PerXToCurrent(97, mostCurrent.activityBA), mostCurrent.__c.DipToCurrent(1));
                mostCurrent._img.setGravity(mostCurrent.__c.Gravity.FILL);
                // The height keeps a 116:486 ratio to the width. On a 360 px screen at density 1,
                // 97%x is 349 px, and 349 * 116 / 486 gives 83 px.
                mostCurrent._img.setHeight((int) (Common.PerXToCurrent(97, mostCurrent.activityBA) * mostCurrent.__c.DipToCurrent(116) / (double) mostCurrent.__c.DipToCurrent(486)));
                // The picture touches the right screen edge, leaving 3%x free on the left.
                mostCurrent._img.setLeft(Common.PerXToCurrent(100, mostCurrent.activityBA) - mostCurrent._img.getWidth());
                mostCurrent._img.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(), "s" + BA.NumberToString(rowIndex) + ".xml", mostCurrent._img.getWidth(), mostCurrent._img.getHeight()).getObject());
                mostCurrent.titleLabel.Initialize(mostCurrent.activityBA, "");
                // The title starts 20dip above the picture's vertical middle, is as high as the
                // picture and 100dip narrower than it.
                mostCurrent._lists.getPanel().AddView(mostCurrent.titleLabel.getObject(), 0, (int) (mostCurrent._img.getTop() + mostCurrent._img.getHeight() / (double) 2 - mostCurrent.__c.DipToCurrent(20)), mostCurrent._img.getWidth() - mostCurrent.__c.DipToCurrent(100), mostCurrent._img.getHeight());
                mostCurrent.titleLabel.setGravity(mostCurrent.__c.Gravity.RIGHT);
                // The title's right edge sits 10dip in from the screen's right edge.
                mostCurrent.titleLabel.setLeft(Common.PerXToCurrent(100, mostCurrent.activityBA) - mostCurrent.titleLabel.getWidth() - mostCurrent.__c.DipToCurrent(10));
                mostCurrent.titleLabel.setTypeface(config._typeface.getObject());
                mostCurrent.titleLabel.setTextSize(config._fontsize + 3);
                mostCurrent.autoScaleFont._setfontsize(mostCurrent.titleLabel);
                mostCurrent.titleLabel.setTextColor(mostCurrent.__c.Colors.White);
                mostCurrent.titleLabel.setText(BA.ObjectToCharSequence(titles[rowIndex]));
                // Rows are one picture height plus 10dip apart.
                nextTop = mostCurrent._img.getTop() + mostCurrent._img.getHeight() + mostCurrent.__c.DipToCurrent(10);
            }
        }
        // The panel ends 20dip below the last picture.
        mostCurrent._lists.getPanel().setHeight(mostCurrent._img.getTop() + mostCurrent._img.getHeight() + mostCurrent.__c.DipToCurrent(20));
        return "";
    }

    /**
     * Runs as the "globals" event raised by initializeGlobals on every instance creation. Every
     * view wrapper is created new, so nothing from an earlier instance's views is reused.
     */
    public static String _globals() throws Exception {
        mostCurrent.filmBitmap = new CanvasWrapper.BitmapWrapper();
        mostCurrent.webView = new WebViewWrapper();
        mostCurrent.webViewExtras = new WebViewExtras();
        mostCurrent.webViewSettings = new WebViewSettings();
        mostCurrent.autoScaleFont = new autoscalefont();
        mostCurrent._img = new ImageViewWrapper();
        mostCurrent.subImage = new ImageViewWrapper();
        mostCurrent._list_video_img = new ImageViewWrapper();
        mostCurrent.titleLabel = new LabelWrapper();
        mostCurrent.descLabel = new LabelWrapper();
        rowIndex = 0;
        sideIndex = 0;
        mostCurrent._lists = new ScrollViewWrapper();
        // Each table has 51 slots, so indexes 1 to 50 can be used directly.
        titles = new String[51];
        Arrays.fill(titles, "");
        colorValues = new String[51];
        Arrays.fill(colorValues, "");
        colorNames = new String[51];
        Arrays.fill(colorNames, "");
        // videoParts stays empty until the first video row is tapped.
        videoParts = new String[0];
        // Filling an empty array changes nothing.
        Arrays.fill(videoParts, "");
        nextTop = 0;
        return "";
    }

    /**
     * Draws nine shape rows. Each uses the same frame "h.xml", an icon from folder "4" and a
     * two-line title split by the line break in its text.
     */
    public static String _shapes() throws Exception {
        nextTop = mostCurrent.__c.DipToCurrent(20);
        titles[1] = "\u0647\u0634\u062a \u06af\u0648\u0634\u0647\n\u0635\u0631\u0641\u0627 \u0628\u0631\u0627\u06cc \u062a\u0627\u0628\u0644\u0648\u0647\u0627\u06cc \u0627\u06cc\u0633\u062a";
        titles[2] = "\u0645\u0633\u062a\u0637\u06cc\u0644 \u0627\u0641\u0642\u06cc\n\u0645\u0639\u0645\u0648\u0644\u0627 \u0628\u0631\u0627\u06cc \u062a\u0627\u0628\u0644\u0648\u0647\u0627\u06cc \u0631\u0627\u0647\u0646\u0645\u0627 \u0648 \u0647\u0634\u062f\u0627\u0631 \u0628\u0631\u0627\u06cc \u062e\u0637\u0631 \u0646\u0627\u0634\u06cc \u0627\u0632 \u062a\u0639\u0645\u06cc\u0631\u0627\u062a";
        titles[3] = "\u0645\u062b\u0644\u062b \u0645\u062a\u0633\u0627\u0648\u06cc \u0627\u0644\u0627\u0636\u0644\u0627\u0639\n\u0635\u0631\u0641\u0627 \u0628\u0631\u0627\u06cc \u0631\u0639\u0627\u06cc\u062a \u062d\u0642 \u062a\u0642\u062f\u0645";
        titles[4] = "\u0645\u0633\u062a\u0637\u06cc\u0644 \u0642\u0627\u0626\u0645\n\u0645\u0639\u0645\u0648\u0644\u0627 \u0628\u0631\u0627\u06cc \u062a\u0627\u0628\u0644\u0648\u0647\u0627\u06cc \u062f\u0633\u062a\u0648\u0631\u06cc \u0648 \u062e\u062f\u0645\u0627\u062a";
        titles[5] = "\u0645\u0633\u062a\u0637\u06cc\u0644 \u067e\u0631\u0686\u0645\u06cc\n\u0645\u0639\u0645\u0648\u0644\u0627 \u0628\u0631\u0627\u06cc \u0639\u0644\u0627\u0626\u0645 \u0631\u0627\u0647\u0646\u0645\u0627";
        titles[6] = "\u0644\u0648\u0632\u06cc\n\u0634\u0631\u0648\u0639 \u0648 \u067e\u0627\u06cc\u0627\u0646 \u062d\u0642 \u062a\u0642\u062f\u0645 \u0645\u0633\u06cc\u0631";
        titles[7] = "\u067e\u0646\u062c \u06af\u0648\u0634\u0647\n\u0639\u0644\u0627\u0626\u0645 \u0647\u0634\u062f\u0627\u0631 \u0628\u0631\u0627\u06cc \u0645\u062f\u0631\u0633\u0647 \u0648 \u062f\u0628\u06cc\u0631\u0633\u062a\u0627\u0646";
        titles[8] = "\u062f\u0627\u06cc\u0631\u0647\n\u0639\u0644\u0627\u0645\u062a \u062f\u0633\u062a\u0648\u0631\u06cc\u060c \u0628\u0627\u0632\u062f\u0627\u0631\u0646\u062f\u0647";
        titles[9] = "\u0645\u062b\u0644\u062b \u0645\u062a\u0633\u0627\u0648\u06cc \u0627\u0644\u0627\u0636\u0644\u0627\u0639\n\u0639\u0644\u0627\u0645\u062a \u0647\u0634\u062f\u0627\u0631 \u062f\u0647\u0646\u062f\u0647 \u0628\u0631\u0627\u06cc \u062e\u0637\u0631";
        {
            final int step14 = 1;
            final int limit14 = 9;
            rowIndex = 1;
            for (; rowIndex <= limit14; rowIndex = rowIndex + step14) {
                mostCurrent._img.Initialize(mostCurrent.activityBA, "");
                mostCurrent._lists.getPanel().AddView(mostCurrent._img.getObject(), 0, nextTop, Common.PerXToCurrent(97, mostCurrent.activityBA), mostCurrent.__c.DipToCurrent(1));
                mostCurrent._img.setGravity(mostCurrent.__c.Gravity.FILL);
                mostCurrent._img.setHeight((int) (Common.PerXToCurrent(97, mostCurrent.activityBA) * mostCurrent.__c.DipToCurrent(116) / (double) mostCurrent.__c.DipToCurrent(486)));
                mostCurrent._img.setLeft(Common.PerXToCurrent(100, mostCurrent.activityBA) - mostCurrent._img.getWidth());
                mostCurrent._img.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(), "h.xml", mostCurrent._img.getWidth(), mostCurrent._img.getHeight()).getObject());
                mostCurrent.subImage.Initialize(mostCurrent.activityBA, "");
                // The icon is a square of the frame height divided by 1.6; an 83 px frame gives a
                // 51 px icon.
                mostCurrent._lists.getPanel().AddView(mostCurrent.subImage.getObject(), 0, mostCurrent._img.getTop(), (int) (mostCurrent._img.getHeight() / (double) 1.6), (int) (mostCurrent._img.getHeight() / (double) 1.6));
                mostCurrent.subImage.setGravity(mostCurrent.__c.Gravity.FILL);
                // The icon is centred vertically on the frame, then moved up 3dip.
                mostCurrent.subImage.setTop((int) (mostCurrent._img.getTop() + mostCurrent._img.getHeight() / (double) 2 - mostCurrent.subImage.getHeight() / (double) 2 - mostCurrent.__c.DipToCurrent(3)));
                // The icon's right edge sits 18dip from the screen's right edge.
                mostCurrent.subImage.setLeft(Common.PerXToCurrent(100, mostCurrent.activityBA) - mostCurrent.subImage.getWidth() - mostCurrent.__c.DipToCurrent(18));
                // The folder is "4", the id that picks this page, so row 3 loads "4/3.xml".
                mostCurrent.subImage.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(), "4/" + BA.NumberToString(rowIndex) + ".xml", mostCurrent.subImage.getWidth(), mostCurrent.subImage.getHeight()).getObject());
                mostCurrent.titleLabel.Initialize(mostCurrent.activityBA, "");
                // The title starts 30dip in from the frame's left, is 100dip narrower than the
                // frame and is as high as it, so it stays clear of the icon on the right.
                mostCurrent._lists.getPanel().AddView(mostCurrent.titleLabel.getObject(), mostCurrent._img.getLeft() + mostCurrent.__c.DipToCurrent(30), mostCurrent._img.getTop(), mostCurrent._img.getWidth() - mostCurrent.__c.DipToCurrent(100), mostCurrent._img.getHeight());
                mostCurrent.titleLabel.setGravity(mostCurrent.__c.Gravity.CENTER);
                mostCurrent.titleLabel.setTypeface(config._typeface.getObject());
                mostCurrent.titleLabel.setTextSize(config._fontsize + 1);
                mostCurrent.autoScaleFont._setfontsize(mostCurrent.titleLabel);
                mostCurrent.titleLabel.setText(BA.ObjectToCharSequence(titles[rowIndex]));
                nextTop = mostCurrent._img.getTop() + mostCurrent._img.getHeight() + mostCurrent.__c.DipToCurrent(10);
            }
        }
        mostCurrent._lists.getPanel().setHeight(mostCurrent._img.getTop() + mostCurrent._img.getHeight() + mostCurrent.__c.DipToCurrent(20));
        return "";
    }

    /**
     * Calls initializeProcessGlobals on the main class of this package by reflection. Any failure
     * is rethrown as a RuntimeException, which stops afterFirstLayout before the globals run.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // One event is raised for each permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            // The event carries the permission name and a granted flag, e.g. a denied permission
            // gives false.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Returns this class so that other screens can start it, as this one does with list2Page and
     * updatePage.
     */
    public static Class<?> getObject() {
        return list.class;
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on the first item. Before that, onCreateOptionsMenu builds no menu.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Raises "<eventName>_click" with the item title as the sender and reports the click as
     * handled.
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

    @Override
    @SuppressWarnings("deprecation")
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists.
            // Reflection keeps this from failing outright on systems without an ActionBar; errors
            // are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items, false is returned and Android shows no menu.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    // Items flagged addToBar go into the action bar when there is room.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with BA.cul to match the lower-case sub names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick; other items go to their own
        // listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The prepare hook runs each time the menu opens, and the menu is always shown.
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
        // The focus event is raised only when a sub for it exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Raises activity_keypress for one key code, either at once or later from the handler.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;

        @Override
        public void run() {
            runDirectly(keyCode);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result (no boolean came back) or true means the key was handled. A false
            // result on Back finishes the activity.
            if (res == null || res == true) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // The first key press looks up the sub and caches the answer.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is reported as handled at once and the keypress event runs
            // on the next handler turn, where it may still finish the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            HandleKeyDelayed hk = new HandleKeyDelayed();
            // Other keys are decided right away; false falls through to Android's default
            // handling.
            if (hk.runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Key-up follows the same rule: a null or true result consumes the key.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // An instance paused before afterFirstLayout has nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Any open message box is dismissed first.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (list) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (list) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Only a real pause marks the activity paused and clears mostCurrent; with dontPause both
        // stay as they are.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed instance is no longer a leftover to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before the first layout, afterFirstLayout raises resume itself, so no message is posted
        // here.
        if (activityBA != null) { // null until the first layout has been done
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Raises activity_resume on the next handler turn. The weak reference keeps a pending message
     * from holding a destroyed activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            list mc = mostCurrent;
            // The resume is dropped if a different instance became current, or none did, before
            // the message ran.
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (list) Resume **");
            // Checked again after logging, so the event is raised only on the instance that is
            // still current.
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // processBA gets the full result first; the hook receives only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises "globals", which runs _globals for this instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static void _msgbox_result(int _result) throws Exception {
    }
}
