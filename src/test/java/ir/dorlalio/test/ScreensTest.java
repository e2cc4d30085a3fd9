/*
 * Tests sign-in through the signin page, whose entries are cleaned and checked before one login
 * request goes out. It also checks that update, about, info, mony and mony2 open and show their
 * first text. openSignIn turns demo off, so the app finds no saved user and offers signin through
 * a dialog.
 */
package ir.dorlalio.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in, and the screens that only show something: update, about, info, mony, mony2. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private AppHost host;

    @After
    public void stop() {
        host.close();
    }

    private signin openSignIn() throws Exception {
        AppHost.setting("demo", "0");
        host = new AppHost().start();
        // This answers form1's not-signed-in dialog, which leads to signin.
        host.answerDialog(DialogInterface.BUTTON_POSITIVE);
        return (signin) host.top();
    }

    /**
     * Fills the three fields, then taps login.
     */
    private void enter(signin page, String code, String school, String pass) {
        page._code.setText(code);
        page._school.setText(school);
        page._pass.setText(pass);
        host.click(page._login.getObject());
    }

    @Test
    public void signInSavesTheUserAndShowsTheSignedInHome() throws Exception {
        signin page = openSignIn();
        // Persian digits and spaces are accepted, and the request carries them as ASCII without
        // spaces.
        enter(page, "۰۰۰۰ ۰۰۰۰۱۹", " ۱", "1234");
        // lastdb lists the action, school id, national code and password in that order.
        assertEquals("login,1,0000000019,1234", config._lastdb);
        // The server reply saves the user, opens form1 and finishes signin.
        assertTrue(host.waitFor(() -> host.top() instanceof form1 && page.isFinishing()));
        assertEquals("7", AppHost.setting("sid"));
        assertEquals("1", AppHost.setting("admin"));
        assertEquals("0", AppHost.setting("demo"));
        // The school code is saved too, which matchpackagecode reads later.
        assertEquals("1", AppHost.setting("PackegNameCode"));
        form1 home = (form1) host.top();
        assertTrue(AppHost.texts(home._activity.getObject()).contains("سارا رضایی"));
    }

    @Test
    public void signInTakesAUserWithEmptyColumns() throws Exception {
        openSignIn();
        // Null pic and admin columns in the reply do not stop the sign-in.
        signin.processBA.raiseEvent(null, "jobdone", "[{\"sid\":\"8\",\"name\":\"حسن\",\"family\":\"موسوی\",\"pic\":null,\"admin\":null}]");
        assertTrue(host.waitFor(() -> host.top() instanceof form1));
        assertEquals("8", AppHost.setting("sid"));
    }

    @Test
    public void wrongEntriesGetAMessage() throws Exception {
        signin page = openSignIn();
        String[][] cases = {{"0000000018", "1", "1234", "کد ملی صحیح نیست."}, {"00000000a9", "1", "1234", "کد ملی صحیح نیست."},
                {"0000000019", "9", "1234", "کد آموزشگاه صحیح نیست."}, {"0000000019", "1", "", "کلمه عبور را وارد کنید."}};
        for (String[] c : cases) {
            // Reset every round, so an unchanged lastdb proves that no request went out for bad
            // input.
            config._lastdb = "";
            enter(page, c[0], c[1], c[2]);
            assertEquals(c[0], c[3], AppHost.toast());
            assertEquals("", config._lastdb);
        }
        // Valid entries with a wrong password reach the server. Its refusal shows as a toast, no
        // user is saved and signin stays open.
        enter(page, "0000000019", "1", "9999");
        assertTrue(host.waitFor(() -> "نام کاربری یا کلمه عبور اشتباه است.".equals(AppHost.toast())));
        assertEquals("", AppHost.setting("sid"));
        assertTrue(host.top() == page);
    }

    @Test
    public void updateAboutAndTheAdminPagesOpen() throws Exception {
        host = new AppHost().start();
        // In demo mode, card n6 opens about, whose first text is the school name.
        host.click(AppHost.tagged(((form1) host.top())._lists.getObject(), "n6"));
        assertEquals("موسسه نمونه", AppHost.texts(((about) host.top())._activity.getObject()).get(0));
        String[][] pages = {{"update", "نسخه جدید برنامه آمده است. لطفا برنامه را بروز رسانی کنید."}, {"info", "نسخه 1.0"},
                {"mony", "پرداخت ها"}, {"mony2", "گزارش مالی"}};
        for (String[] p : pages) {
            // Pages without a card are started directly, and NEW_TASK is needed when starting from
            // the application context.
            host.app.startActivity(new Intent(host.app, Class.forName("ir.dorlalio.test." + p[0]))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            host.settle();
            assertEquals(p[0], host.top().getClass().getSimpleName());
            // Each page's first text in view order is its heading.
            assertEquals(p[1], AppHost.texts(host.top().getWindow().getDecorView()).get(0));
        }
    }
}
