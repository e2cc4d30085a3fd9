// Stand-in for the WebViewSettings library: sets a WebView's settings.
package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebView;

public class WebViewSettings {
    public void setJavaScriptCanOpenWindowsAutomatically(WebView w, boolean v) {
        w.getSettings().setJavaScriptCanOpenWindowsAutomatically(v);
    }

    public void setDatabaseEnabled(WebView w, boolean v) {
        w.getSettings().setDatabaseEnabled(v);
    }

    /** The application cache is gone from current Android; the setting is kept for the caller. */
    public void setAppCacheEnabled(WebView w, boolean v) {
    }

    public void setDOMStorageEnabled(WebView w, boolean v) {
        w.getSettings().setDomStorageEnabled(v);
    }

    public void setGeolocationEnabled(WebView w, boolean v) {
        w.getSettings().setGeolocationEnabled(v);
    }

    public void setLoadWithOverviewMode(WebView w, boolean v) {
        w.getSettings().setLoadWithOverviewMode(v);
    }

    /** Database paths are chosen by Android itself now; the setting is kept for the caller. */
    public void setDatabasePath(WebView w, String path) {
    }

    public void setAllowFileAccess(WebView w, boolean v) {
        w.getSettings().setAllowFileAccess(v);
    }
}
