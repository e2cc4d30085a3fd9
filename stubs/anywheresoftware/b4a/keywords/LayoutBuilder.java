// Stand-in for the B4A runtime's LayoutBuilder: the designer scripts' AutoScaleRate / AutoScaleAll,
// which grow or shrink every view of a layout with the screen size.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate = 0.3;
    /** Width and height of the screen the layouts are loaded on, set by LoadLayout. */
    public static int screenWidth, screenHeight;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** 1 on a 320 x 480 dip screen; larger screens scale by the rate of their size difference. */
    public static double getScale() {
        float d = BALayout.getDeviceScale();
        double delta = (screenWidth + screenHeight) / (double) (d * (320 + 480)) - 1;
        return 1 + scaleRate * delta;
    }

    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double scale = getScale();
        for (ViewWrapperAndAnchor v : views.values()) {
            View view = v.vw.getObject();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof BALayout.LayoutParams) {
                BALayout.LayoutParams p = (BALayout.LayoutParams) lp;
                p.left = (int) (p.left * scale);
                p.top = (int) (p.top * scale);
            }
            if (lp.width > 0)
                lp.width = (int) (lp.width * scale);
            if (lp.height > 0)
                lp.height = (int) (lp.height * scale);
            view.setLayoutParams(lp);
            if (view instanceof TextView)
                ((TextView) view).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                        (float) (((TextView) view).getTextSize() * scale));
        }
    }
}
