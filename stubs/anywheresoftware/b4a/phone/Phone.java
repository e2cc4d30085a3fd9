// Stand-in for the B4A Phone library.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;

public class Phone {
    public int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /** A value of the device's secure settings, such as "android_id"; null when the device has none. */
    public String GetSettings(String Setting) {
        return android.provider.Settings.Secure.getString(BA.applicationContext.getContentResolver(), Setting);
    }
}
