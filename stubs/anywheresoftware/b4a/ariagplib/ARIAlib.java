// Stand-in for the ARIAlib library: opens an Instagram profile in the Instagram app.
package anywheresoftware.b4a.ariagplib;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class ARIAlib {
    public void OpenInstaProfile(String id) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/" + id));
        i.setPackage("com.instagram.android");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BA.applicationContext.startActivity(i);
    }
}
