package ir.dorlalio.test;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the app from main under Robolectric, beside the app
 * server stand-in, and prints what the home screen (form1) shows. With -Dcard=<tag> (n1 to n10)
 * it then taps that card and prints the screen it opens, once the server has answered.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        try (AppHost host = new AppHost().start()) {
            form1 home = (form1) host.top();
            print(home);
            for (View v : AppHost.views(home._activity.getObject()))
                if (v instanceof TextView && v.getParent() == home._activity.getObject()) {
                    System.out.println("Header: " + ((TextView) v).getText());
                    break;
                }
            System.out.println("Cards: " + AppHost.texts(home._lists.getObject()));
            String card = System.getProperty("card");
            if (card != null) {
                host.click(AppHost.tagged(home._lists.getObject(), card));
                host.waitFor(() -> AppHost.dialogMessage() != null);
                print(host.top());
                System.out.println("Texts: " + AppHost.texts(host.top().getWindow().getDecorView()));
                if (AppHost.dialogMessage() != null)
                    System.out.println("Dialog: " + AppHost.dialogMessage());
            }
        }
    }

    private static void print(Activity a) {
        System.out.println("Screen: " + (a == null ? "(closed)" : a.getClass().getSimpleName()));
    }
}
