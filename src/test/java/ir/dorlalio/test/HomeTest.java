/*
 * Drives the app from launch to its home screen (form1) through AppHost. AppHost starts the app
 * beside a local server and offers helpers to find views by text or tag, click them, answer
 * dialogs and read or write settings. Tests write settings before start() to choose demo,
 * signed-in admin, signed-in non-admin or not-signed-in mode. They then check the header, the
 * cards, the link icons, the back key and where each path leads.
 */
package ir.dorlalio.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start and its home screen (form1), in demo and in signed-in mode. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Created by start() in each test and closed after it.
     */
    private AppHost host;

    @After
    public void stop() {
        host.close();
    }

    /**
     * Settings written before this call decide which home the app shows.
     */
    private form1 start() throws Exception {
        host = new AppHost().start();
        return (form1) host.top();
    }

    /**
     * The header is the first TextView placed directly on the activity root, so card texts inside
     * _lists are skipped. The method returns null if there is none.
     */
    private static String header(form1 home) {
        for (View v : AppHost.views(home._activity.getObject()))
            if (v instanceof android.widget.TextView && v.getParent() == home._activity.getObject())
                return ((android.widget.TextView) v).getText().toString();
        return null;
    }

    @Test
    public void startCreatesSettingsAndShowsDemoCards() throws Exception {
        form1 home = start();
        // A fresh start writes the default files: demo on, school 1 and no user code.
        assertEquals("1", AppHost.setting("demo"));
        assertEquals("1", AppHost.setting("SchoolIndex"));
        assertEquals("", AppHost.setting("code"));
        assertEquals("کارآموز", header(home));
        List<String> cards = AppHost.texts(home._lists.getObject());
        // Demo mode for school 1 shows twenty card texts. Index 0 is the quiz card and index 15
        // the school's instructors card.
        assertEquals(20, cards.size());
        assertEquals("آزمون تئوری رانندگی", cards.get(0));
        assertEquals("مربیان موسسه نمونه", cards.get(15));
        // School 1 resolves to the local server's address, so card requests reach it.
        assertEquals(host.server.baseUrl(), config._selectkey);
        // Clicks route on these tag strings, and every tag from n1 to n10 must be present.
        for (String tag : Arrays.asList("n1", "n10", "n2", "n3", "n4", "n5", "n6", "n7", "n8", "n9"))
            assertNotNull(tag, AppHost.tagged(home._lists.getObject(), tag));
    }

    @Test
    public void otherSchoolHasNoInstructorCard() throws Exception {
        // School 2 shows three fewer texts and has no n7 card.
        AppHost.setting("SchoolIndex", "2");
        form1 home = start();
        assertEquals(17, AppHost.texts(home._lists.getObject()).size());
        assertNull(AppHost.tagged(home._lists.getObject(), "n7"));
    }

    @Test
    public void cardClickRoutesByTag() throws Exception {
        form1 home = start();
        // Each pair is a card tag and the class name of the page it opens; n7 and n9 share the
        // teacher page.
        String[][] routes = {{"n1", "test"}, {"n6", "about"}, {"n7", "teacher"}, {"n9", "teacher"}, {"n3", "list"}};
        for (String[] r : routes) {
            host.click(AppHost.tagged(home._lists.getObject(), r[0]));
            assertEquals(r[0], r[1], host.top().getClass().getSimpleName());
            // pageid ends with the tag's number, so "n6" gives an id ending in "6".
            assertTrue(r[0], config._pageid.endsWith(r[0].substring(1)));
            // The page is finished and form1 is read again from the top before the next click.
            host.top().finish();
            host.settle();
            home = (form1) host.top();
        }
        // apptype keeps the tag of the last card opened.
        assertEquals("n9", config._apptype);
    }

    @Test
    public void linkIconsOpenTheSchoolLinks() throws Exception {
        form1 home = start();
        // These are the clickables on the home root in order; entries 1 to 4 are the link icons
        // clicked below.
        List<View> icons = AppHost.clickables(home._activity.getObject());
        for (View v : icons.subList(1, 5))
            host.click(v);
        // telegram, cafebazzar and instagram open at once, telegramcanal asks first
        assertEquals(3, host.viewIntents.size());
        assertEquals("https://eitaa.com/example-channel", host.viewIntents.get(0).getDataString());
        assertEquals("http://company.example/", host.viewIntents.get(1).getDataString());
        assertEquals("com.instagram.android", host.viewIntents.get(2).getPackage());
        assertEquals("http://instagram.com/_u/shahed_group", host.viewIntents.get(2).getDataString());
        // Answering the pending dialog positively sends the fourth intent.
        host.answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://telegram.me/example_school", host.viewIntents.get(3).getDataString());
        // Clicking the same icon again and answering negatively opens a different link instead.
        host.click(icons.get(4));
        host.answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("https://eitaa.com/exampleschool", host.viewIntents.get(4).getDataString());
    }

    @Test
    public void backKeyToastsThenExits() throws Exception {
        form1 home = start();
        // The first back press only shows a toast and keeps form1; the second one closes it,
        // leaving no activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertEquals("برای خروج کلید بازگشت را دوباره فشار دهید.", AppHost.toast());
        assertTrue(host.top() == home);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertNull(host.top());
    }

    /**
     * Writes a complete signed-in user before start(); the admin value decides which rows and
     * icons appear.
     */
    private void signedIn(String admin) throws Exception {
        AppHost.setting("demo", "0");
        AppHost.setting("code", "0000000019");
        AppHost.setting("pass", "1234");
        AppHost.setting("sid", "7");
        AppHost.setting("name", "سارا");
        AppHost.setting("family", "رضایی");
        AppHost.setting("pic", "u1.png");
        AppHost.setting("admin", admin);
    }

    @Test
    public void signedInAdminSeesNamePictureAndAdminRows() throws Exception {
        signedIn("1");
        form1 home = start();
        // The header joins name and family with a space.
        assertEquals("سارا رضایی", header(home));
        // The picture is fetched after the screen appears, so the test polls until a bitmap is
        // set.
        assertTrue(host.waitFor(() -> home._pic.getObject().getDrawable() instanceof BitmapDrawable));
        assertEquals(18, AppHost.texts(home._lists.getObject()).size());
        assertNull(AppHost.dialogMessage());
        List<View> icons = AppHost.clickables(home._activity.getObject());
        // Admins get seven clickables; index 5 opens mony and index 6 opens mony2.
        assertEquals(7, icons.size());
        View mony = icons.get(5), mony2 = icons.get(6);
        host.click(mony2);
        assertEquals("mony2", host.top().getClass().getSimpleName());
        host.top().finish();
        host.settle();
        host.click(mony);
        assertEquals("mony", host.top().getClass().getSimpleName());
    }

    @Test
    public void signedInNonAdminGetsTheDialogAndNoRows() throws Exception {
        signedIn("");
        form1 home = start();
        // A non-admin user gets a dialog at once, and after OK the card list stays empty.
        assertEquals("شما مدیر سیستم نیستید.", AppHost.dialogMessage());
        host.answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, AppHost.texts(home._lists.getObject()).size());
    }

    @Test
    public void notSignedInIsSentToSignIn() throws Exception {
        AppHost.setting("demo", "0");
        start();
        // With demo off and no saved user, a dialog appears and OK leads to signin.
        assertEquals("هنوز وارد نشده اید.", AppHost.dialogMessage());
        host.answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("signin", host.top().getClass().getSimpleName());
    }
}
