// Stand-in for the B4A runtime's Gravity constants (android.view.Gravity values).
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int LEFT = 3, RIGHT = 5, TOP = 48, BOTTOM = 80, CENTER = 17, FILL = 119;
}
