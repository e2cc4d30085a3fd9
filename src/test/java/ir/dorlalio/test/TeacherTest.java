/*
 * Opens the teacher page from card n7 (instructors) and card n9 (doctors). The request goes out at
 * once and the rows fill in only when the server answers, so the tests poll with waitFor.
 */
package ir.dorlalio.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The instructors (n7) and doctors (n9) pages, filled from the server. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTest {
    private AppHost host;

    @After
    public void stop() {
        host.close();
    }

    /**
     * Assumes the card opens teacher; otherwise the cast fails.
     */
    private teacher open(String tag) throws Exception {
        host = new AppHost().start();
        host.click(AppHost.tagged(((form1) host.top())._lists.getObject(), tag));
        return (teacher) host.top();
    }

    @Test
    public void instructorsWithTheirPictures() throws Exception {
        teacher page = open("n7");
        // lastdb is set on opening, before any reply arrives.
        assertEquals("teacherList,1", config._lastdb);
        // Two instructors of six texts each (name, role, rank and so on), so the second
        // instructor's role is at index 7.
        assertTrue(host.waitFor(() -> AppHost.texts(page._lists.getObject()).size() == 12));
        List<String> texts = AppHost.texts(page._lists.getObject());
        assertEquals("رضا کریمی", texts.get(0));
        assertEquals("سمت: مربی", texts.get(1));
        assertEquals("رتبه مربیگری: ۳", texts.get(2));
        assertEquals("سمت: مدیر", texts.get(7));
        // Pictures load after the text, so the test polls until two bitmaps are shown with
        // centre-crop scaling.
        assertTrue(host.waitFor(() -> {
            int pictures = 0;
            for (View v : AppHost.views(page._lists.getObject()))
                if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable
                        && ((ImageView) v).getScaleType() == ImageView.ScaleType.CENTER_CROP)
                    pictures++;
            return pictures == 2;
        }));
    }

    @Test
    public void doctors() throws Exception {
        teacher page = open("n9");
        assertEquals("doctorList,1", config._lastdb);
        // One doctor gives six texts, with the role at index 1 followed by years of experience and
        // specialty.
        assertTrue(host.waitFor(() -> AppHost.texts(page._lists.getObject()).size() == 6));
        List<String> texts = AppHost.texts(page._lists.getObject());
        assertEquals("سمت: دکتر", texts.get(1));
        assertEquals("تجربه: ۱۲ سال", texts.get(2));
        assertEquals("تخصص: چشم پزشک", texts.get(3));
    }
}
