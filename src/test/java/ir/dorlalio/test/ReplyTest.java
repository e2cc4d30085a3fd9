/*
 * Feeds canned reply strings straight into each module's jobdone event and records what the user
 * ends up seeing. The result is encoded as "dialog:...", "toast:...", a page name, "closed" or "".
 * outcome() starts a fresh app for every case, so a dialog or finished page left by one reply
 * cannot affect the next.
 */
package ir.dorlalio.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import anywheresoftware.b4a.BA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Each kind of server reply, handed to each module's JobDone as service_get hands it on. */
@RunWith(RobolectricTestRunner.class)
public class ReplyTest {
    /**
     * These outcomes use the same form outcome() returns; the prefix tells whether a toast or a
     * dialog showed the text.
     */
    static final String BUSY = "toast:خط شلوغ است دوباره امتحان کنید";
    static final String WRONG_USER = "dialog:نام کاربری یا کلمه عبور اشتباه است.";
    static final String NET = "toast:مشکل در اینترنت شما. دوباره سعی کنید.";
    static final String SERVER = "dialog:اشکال بوجود آمده از طرف سرور. درصورت امکان برنامه را بروز رسانی کنید.";
    static final String DATA = "toast:خطای اطلاعاتی";
    private AppHost host;

    @After
    public void stop() {
        // outcome() calls stop() before any host exists, hence the null check.
        if (host != null)
            host.close();
    }

    /** What the user sees after module's JobDone gets reply, on the page the card tag opens. */
    private String outcome(String tag, Class<?> module, String reply) throws Exception {
        stop();
        host = new AppHost().start();
        if (tag != null)
            host.click(AppHost.tagged(((form1) host.top())._lists.getObject(), tag));
        // The teacher page first shows its own server reply of twelve texts, so that reply cannot
        // land after the injected one.
        if (module == teacher.class)
            assertTrue(host.waitFor(() -> AppHost.texts(((teacher) host.top())._lists.getObject()).size() == 12));
        // Clears earlier toasts so that only one raised by this reply is read.
        ShadowToast.reset();
        ((BA) module.getField("processBA").get(null)).raiseEvent(null, "jobdone", reply);
        host.settle();
        String dialog = AppHost.dialogMessage();
        // A dialog takes precedence: it is answered OK, and " closed" is added if no activity is
        // left.
        if (dialog != null) {
            host.answerDialog(DialogInterface.BUTTON_POSITIVE);
            return "dialog:" + dialog + (host.top() == null ? " closed" : "");
        }
        // If the reply moved away from the module's page, the result is the new page's class name,
        // or "closed" when none is left.
        if (host.top() == null || host.top().getClass() != module)
            return host.top() == null ? "closed" : host.top().getClass().getSimpleName();
        return AppHost.toast() == null ? "" : "toast:" + AppHost.toast();
    }

    private void check(String tag, Class<?> module, String[][] cases) throws Exception {
        for (String[] c : cases)
            assertEquals(module.getSimpleName() + " " + c[0], c[1], outcome(tag, module, c[0]));
    }

    @Test
    public void homeScreen() throws Exception {
        // For example, "<up>" opens update, "[]" gives a busy dialog, "" gives a network toast
        // without the final dot, and well-formed JSON shows nothing.
        check(null, form1.class, new String[][] {{"0", BUSY}, {"null", WRONG_USER + " closed"}, {"<up>", "update"},
                {"[]", "dialog:خط شلوغ است دوباره امتحان کنید."}, {"<no>", NET}, {"", "toast:مشکل در اینترنت شما. دوباره سعی کنید"},
                {"<nopass>", DATA}, {"[{\"a\":1}]Warning:", SERVER}, {"[{\"a\":", DATA}, {"[{\"a\":1}]", ""}, {"[{\"a\":null}]", ""}});
    }

    @Test
    public void videoList() throws Exception {
        // list treats "[]" and "<nopass>" as a wrong login without closing, but "[ ]" as no
        // content; a byte-order mark alone counts as busy.
        check("n3", list.class, new String[][] {{"\ufeff", BUSY}, {"null", WRONG_USER + " closed"}, {"<up>", "update"},
                {"[]", WRONG_USER}, {"<nopass>", WRONG_USER}, {"<no>", NET}, {"[{\"id\":1}]Warning:", SERVER},
                {"[{\"id\":", DATA}, {"[ ]", "toast:مطلبی وجود ندارد."}, {"[{\"id\":1,\"video\":null}]", ""}});
    }

    @Test
    public void people() throws Exception {
        // On teacher, "Warning:" without JSON counts as a data error rather than a server error.
        check("n7", teacher.class, new String[][] {{"0", BUSY}, {"null", WRONG_USER + " closed"}, {"<up>", "update"},
                {"[]", "dialog:خط شلوغ است دوباره امتحان کنید."}, {"<nopass>", WRONG_USER}, {"<no>", NET}, {"Warning:", DATA},
                {"[ ]", "toast:مطلبی وجود ندارد."}, {"[{\"name\":\"علی\",\"pic\":null}]", ""}});
    }

    @Test
    public void quizMembership() throws Exception {
        // With membership saved, the quiz page opens straight to its questions before the replies
        // are injected.
        AppHost.setting("p_online", "1");
        check("n1", test.class, new String[][] {{"0", BUSY}, {"null", WRONG_USER + " closed"}, {"<up>", "update"},
                {"<nopass>", WRONG_USER}, {"<no>", NET}, {"[{\"amount\":1}]Warning:", SERVER}, {"[{\"amount\":", DATA}});
    }
}
