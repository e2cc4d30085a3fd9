/*
 * Layout script for this layout: it sets a 0.3 scale rate, then applies it to the views passed in
 * the map.
 */
package ir.dorlalio.test.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_list2 {
    public static void LS_general(BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map props,
                                  Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        // setScaleRate stores the rate statically on LayoutBuilder, and the scaleAll call that
        // follows reads that stored value.
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    }
}
