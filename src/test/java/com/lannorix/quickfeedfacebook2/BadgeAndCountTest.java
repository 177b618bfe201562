/*
 * Checks CustomBragView's badge and main icon. Also checks that LoadCountNotification delivers the
 * parsed notification count to its callback on the main looper. countOf runs the task and waits
 * for its background work. It then drains the main looper, so the posted callback fires before the
 * result is read.
 */
package com.lannorix.quickfeedfacebook2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BadgeAndCountTest {

    @Test
    public void badgeShowsCountHidesAndSwapsIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Setting iconMain at construction gives the main image a drawable at once.
        CustomBragView withIcon = new CustomBragView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.iconMain, "@drawable/icon_back").build());
        assertNotNull(withIcon.getImgMain().getDrawable());

        // Built without attributes, so the main image stays empty until setImageMain.
        CustomBragView view = new CustomBragView(activity);
        View badge = view.findViewById(R.id.imgNoty);
        TextView count = view.findViewById(R.id.tvCount);
        view.setCount("3");
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", count.getText().toString());
        // Hiding uses INVISIBLE rather than GONE, so the badge and count keep their space in the
        // layout.
        view.hideBragView();
        assertEquals(View.INVISIBLE, badge.getVisibility());
        assertEquals(View.INVISIBLE, count.getVisibility());

        assertNull(view.getImgMain().getDrawable());
        view.setImageMain(R.drawable.icon_back);
        assertNotNull(view.getImgMain().getDrawable());
    }

    private String countOf(String html) throws Exception {
        // A one-element array lets the anonymous callback pass its result out, since captured
        // locals must be effectively final.
        final String[] got = new String[1];
        LoadCountNotification task = new LoadCountNotification(new LoadCountNotification.CallBackLoadData() {
            @Override
            public void loadData(String text) {
                // Fails if the callback runs on any thread other than the main one.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                got[0] = text;
            }
        }, html);
        // get() waits for the background work, and idling the main looper then runs whatever the
        // task posted there, including the callback.
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        return got[0];
    }

    @Test
    public void notificationCountReachesTheCallbackOnTheMainThread() throws Exception {
        // A count under another jewel must be skipped. The first page yields 5, not 9, and a page
        // with only that jewel yields the default 0.
        String otherJewel = "<div id='requests_jewel'><span data-sigil='count'>9</span></div>";
        assertEquals("5", countOf("<div id='notifications_jewel'><a><span data-sigil='count'>5</span></a></div>" + otherJewel));
        assertEquals("0", countOf(otherJewel));
    }
}
