/*
 * Opens the list pages behind home cards n2, n3, n4, n5, n8 and n10 and checks their rows. It also
 * checks the sign groups shown by list2, the video list filled from the server and the chat
 * picture. open() starts the app in demo mode, taps a card and returns the list page on top.
 */
package ir.dorlalio.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The list pages that the home cards open, and the sign groups of list2. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {
    private AppHost host;

    @After
    public void stop() {
        host.close();
    }

    /**
     * Assumes the card opens list; otherwise the cast fails.
     */
    private list open(String tag) throws Exception {
        host = new AppHost().start();
        form1 home = (form1) host.top();
        host.click(AppHost.tagged(home._lists.getObject(), tag));
        return (list) host.top();
    }

    @Test
    public void categoriesOpenEachSignGroup() throws Exception {
        list page = open("n2");
        assertEquals("تابلوهای اخطاری", AppHost.texts(page._lists.getObject()).get(0));
        // These are the expected row counts of list2 for groups 1 to 8, in order.
        int[] signs = {69, 80, 63, 6, 8, 11, 15, 4};
        for (int group = 1; group <= 8; group++) {
            // Category rows are tagged with their group number as an int, not a string.
            host.click(AppHost.tagged(page._lists.getObject(), group));
            list2 signsPage = (list2) host.top();
            // The clicked group reaches list2 through config._selection as text.
            assertEquals(String.valueOf(group), config._selection);
            assertEquals(signs[group - 1], AppHost.texts(signsPage._lists.getObject()).size());
            // The last sign row is tagged with its count, for example 69 for group 1.
            assertNotNull(AppHost.tagged(signsPage._lists.getObject(), signs[group - 1]));
            // Finishing list2 returns to the category page, whose _lists is reused in the next
            // round.
            signsPage.finish();
            host.settle();
        }
    }

    @Test
    public void colourShapeAndTipPagesShowTheirRows() throws Exception {
        list page = open("n3");
        // n3 shows 14 texts, while n4 and n5 below show 9 and 11.
        assertEquals(14, AppHost.texts(page._lists.getObject()).size());
        assertEquals("قرمز", AppHost.texts(page._lists.getObject()).get(0));
        assertEquals("منع کننده یا ایست", AppHost.texts(page._lists.getObject()).get(1));
        page.finish();
        host.settle();
        // After finishing, form1 is on top again, so each card is reached from home.
        host.click(AppHost.tagged(((form1) host.top())._lists.getObject(), "n4"));
        assertEquals(9, AppHost.texts(((list) host.top())._lists.getObject()).size());
        host.top().finish();
        host.settle();
        host.click(AppHost.tagged(((form1) host.top())._lists.getObject(), "n5"));
        List<String> tips = AppHost.texts(((list) host.top())._lists.getObject());
        assertEquals(11, tips.size());
        assertEquals("صندلی را تنظیم کنید", tips.get(0));
    }

    @Test
    public void videosComeFromTheServerAndPlayInTheWebView() throws Exception {
        list page = open("n8");
        // Rows arrive from the server, so the test polls until two texts appear.
        assertTrue(host.waitFor(() -> AppHost.texts(page._lists.getObject()).size() == 2));
        // lastdb records the request as an action, the school id and the school name.
        assertEquals("aparat,1,موسسه نمونه", config._lastdb);
        assertEquals("دنده عقب", AppHost.texts(page._lists.getObject()).get(0));
        // A video row's tag joins an id and the full video URL with a comma; clicking it loads
        // that URL in the page's webView.
        View row = AppHost.tagged(page._lists.getObject(), "1," + host.server.baseUrl() + "/class_test/u/v1.mp4");
        host.click(row);
        String url = host.server.baseUrl() + "/class_test/u/v1.mp4";
        assertTrue(host.waitFor(() -> url.equals(Shadows.shadowOf(page.webView.getObject()).getLastLoadedUrl())));
    }

    @Test
    public void chatPictureOpensTheLinkAndCloses() throws Exception {
        list page = open("n10");
        // The picture is attached only after the page has its data, so the test waits for a
        // parent.
        assertTrue(host.waitFor(() -> page._img.IsInitialized() && page._img.getObject().getParent() != null));
        // The click sends a view intent and finishes the page, leaving form1 on top.
        host.click(page._img.getObject());
        assertEquals("http://app.example/", host.viewIntents.get(0).getDataString());
        assertTrue(page.isFinishing());
        assertTrue(host.top() instanceof form1);
    }
}
