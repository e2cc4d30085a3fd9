/*
 * Covers the quiz page (test) opened from card n1. With no saved membership, it asks the server
 * whether this device paid, then either opens the payment web page or reports the payment. It
 * closes when the device id cannot be read. With p_online set, it runs thirty questions, colours
 * the right option green, refuses a second pick and reports the tallies.
 */
package ir.dorlalio.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The quiz (card n1): the membership check, then 30 questions and the result. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private AppHost host;

    @After
    public void stop() {
        host.close();
    }

    /**
     * Reuses a host created earlier in the test, so device settings can be changed before start().
     */
    private test open() throws Exception {
        if (host == null)
            host = new AppHost();
        host.start();
        host.click(AppHost.tagged(((form1) host.top())._lists.getObject(), "n1"));
        return (test) host.top();
    }

    @Test
    public void withoutPaymentThePaymentPageOpens() throws Exception {
        test quiz = open();
        assertTrue(host.waitFor(() -> AppHost.dialogMessage() != null));
        // The membership request carries the device id and school 1.
        assertEquals("p_online,1," + AppHost.DEVICE_ID, config._lastdb);
        assertTrue(quiz._web.getVisible());
        // Accepting the dialog loads the buy page with Mobile set to the device id and idSchool to
        // 1.
        host.answerDialog(DialogInterface.BUTTON_POSITIVE);
        String url = host.server.baseUrl() + "/class_test/buy.php?Mobile=" + AppHost.DEVICE_ID + "&idSchool=1";
        assertTrue(host.waitFor(() -> url.equals(Shadows.shadowOf(quiz._web.getObject()).getLastLoadedUrl())));
        // No payment is recorded, so p_online stays empty.
        assertEquals("", AppHost.setting("p_online"));
    }

    @Test
    public void aRecordedPaymentSetsMembershipAndCloses() throws Exception {
        test quiz;
        host = new AppHost().start();
        // With a payment on record, the reply sets p_online to "1" and a dialog asks the user to
        // reopen the quiz; OK closes the page.
        host.server.recordPayment(AppHost.DEVICE_ID, "50000");
        host.click(AppHost.tagged(((form1) host.top())._lists.getObject(), "n1"));
        quiz = (test) host.top();
        assertTrue(host.waitFor(() -> "1".equals(setting("p_online"))));
        assertEquals("پرداخت انجام شده لطفا دوباره وارد آزمون شوید.", AppHost.dialogMessage());
        host.answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(quiz.isFinishing());
    }

    /**
     * Wraps the checked exception because the waitFor lambda cannot throw one.
     */
    private static String setting(String name) {
        try {
            return AppHost.setting(name);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void withoutSerialTheQuizCloses() throws Exception {
        host = new AppHost();
        // A null ANDROID_ID leaves the serial setting empty, and the quiz closes after its dialog.
        Settings.Secure.putString(host.app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        test quiz = open();
        assertEquals("", AppHost.setting("serial"));
        assertEquals("شماره سریال موبایل قابل خواندن نیست.", AppHost.dialogMessage());
        host.answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void memberAnswersThirtyQuestionsAndSeesTheResult() throws Exception {
        // A saved membership lets the questions start at once.
        AppHost.setting("p_online", "1");
        test quiz = open();
        for (int q = 1; q <= 30; q++) {
            // test._testnumber names a settings file that must exist for each question.
            assertTrue(AppHost.setting(test._testnumber) != null);
            String right = test._correctanswer;
            // the first 20 answers right, the next 5 wrong, the last 5 left open
            if (q <= 25) {
                // A wrong pick is right % 4 + 1, which is always a different option from 1 to 4:
                // "4" gives "1" and "2" gives "3".
                String pick = q <= 20 ? right : String.valueOf(Integer.parseInt(right) % 4 + 1);
                host.click(AppHost.tagged(quiz._lists.getObject(), pick));
                // The correct option turns green whatever was picked.
                assertEquals(Color.GREEN, ((android.widget.TextView) AppHost.tagged(quiz._lists.getObject(), right)).getCurrentTextColor());
            }
            // The start button moves to the next question, and after the thirtieth it shows the
            // summary.
            host.click(quiz._startbutton.getObject());
        }
        String result = quiz._questionlabel.getText();
        // The summary gives 30 questions, 20 right, 5 wrong and 5 unanswered, written in Persian
        // digits.
        assertTrue(result, result.startsWith("تعداد سوالات: ۳۰\nپاسخ های درست: ۲۰\nپاسخ های غلط: ۵\nبدون پاسخ: ۵"));
    }

    @Test
    public void aSecondAnswerToTheSameQuestionIsRefused() throws Exception {
        AppHost.setting("admin", "1");
        test quiz = open();
        String right = test._correctanswer;
        String wrong = String.valueOf(Integer.parseInt(right) % 4 + 1);
        // The first pick counts; the second, even a right one, only brings a dialog and changes no
        // tally.
        host.click(AppHost.tagged(quiz._lists.getObject(), wrong));
        host.click(AppHost.tagged(quiz._lists.getObject(), right));
        assertEquals("یکبار گزینه ای را انتخاب کرده اید. دوباره نمی توانید اینکار را انجام دهید.", AppHost.dialogMessage());
        host.answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, test._correctcount);
        assertEquals(1, test._wrongcount);
    }
}
