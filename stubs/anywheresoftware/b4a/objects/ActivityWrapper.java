// Stand-in for the B4A runtime's ActivityWrapper: the activity's BALayout, with LoadLayout, which
// inflates res/layout/<name>.xml, binds each view with an id to the activity's _<id> field and
// runs designerscripts.LS_<name>.LS_general.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
        Common.activityShown(ba.activity, true);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void Finish() {
        ba.activity.finish();
    }

    @Override
    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width > 0 ? lp.width : getObject().getWidth();
    }

    @Override
    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height > 0 ? lp.height : getObject().getHeight();
    }

    @Override
    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public void LoadLayout(String name, BA ba) throws Exception {
        Activity a = ba.activity;
        String pkg = a.getPackageName();
        // The layout is looked up as an Android layout resource, while B4A's LoadLayout reads the
        // designer's .bal file from the assets.
        int id = a.getResources().getIdentifier(name, "layout", pkg);
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(a).inflate(id, null);
        LayoutBuilder.screenWidth = getWidth();
        LayoutBuilder.screenHeight = getHeight();
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            int left = lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : 0;
            int top = lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).topMargin : 0;
            int w = lp.width < 0 ? getWidth() - left : lp.width;
            int h = lp.height < 0 ? getHeight() - top : lp.height;
            root.removeViewAt(0);
            AddView(v, left, top, w, h);
            if (v.getId() == View.NO_ID)
                continue;
            String viewName = a.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            // getField throws NoSuchFieldException for a view that has an id but no matching
            // public field; B4A binds only the views declared as fields and leaves the others
            // alone.
            Field f = a.getClass().getField("_" + viewName);
            @SuppressWarnings("unchecked")
            ViewWrapper<View> vw = (ViewWrapper<View>) f.get(a);
            vw.setObject(v);
            vw.setEvents(ba, viewName);
            views.put(viewName, new LayoutBuilder.ViewWrapperAndAnchor(vw));
        }
        Class<?> script = Class.forName(pkg + ".designerscripts.LS_" + name);
        LayoutValues lv = new LayoutValues();
        lv.Width = getWidth();
        lv.Height = getHeight();
        lv.Scale = BALayout.getDeviceScale();
        script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class,
                java.util.Map.class, int.class, int.class, float.class)
                .invoke(null, ba, getObject(), lv, new LinkedHashMap<String, Object>(), views, lv.Width, lv.Height, lv.Scale);
    }
}
