// Stand-in for the autoscalefont class: scales a label's text size with the screen, as the
// designer scripts scale the views.
package b4a.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;

public class autoscalefont {
    private double scale = 1;

    public String _initialize(BA ba) {
        scale = LayoutBuilder.getScale();
        return "";
    }

    public String _setfontsize(LabelWrapper label) {
        label.setTextSize((float) (label.getTextSize() * scale));
        return "";
    }
}
