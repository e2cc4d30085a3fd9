// Stand-in for the B4A runtime's dialog bookkeeping: the dialogs shown by Msgbox2Async and
// ProgressDialogShow2, dismissed when their activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    public static Dialog msgbox;
    public static Dialog progressDialog;

    public static void dismiss(boolean includeProgress) {
        isDismissing = true;
        if (msgbox != null && msgbox.isShowing())
            msgbox.dismiss();
        msgbox = null;
        if (includeProgress && progressDialog != null)
            progressDialog.dismiss();
        if (includeProgress)
            progressDialog = null;
    }
}
