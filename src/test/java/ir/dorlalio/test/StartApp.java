package ir.dorlalio.test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the app from main under Robolectric, beside the app
 * server stand-in, and prints what the home screen (form1) shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        try (AppHost host = new AppHost().start()) {
            form1 home = (form1) host.top();
            System.out.println("Screen: " + home.getClass().getSimpleName());
            for (android.view.View v : AppHost.views(home._activity.getObject()))
                if (v instanceof android.widget.TextView && v.getParent() == home._activity.getObject()) {
                    System.out.println("Header: " + ((android.widget.TextView) v).getText());
                    break;
                }
            System.out.println("Cards: " + AppHost.texts(home._lists.getObject()));
        }
    }
}
