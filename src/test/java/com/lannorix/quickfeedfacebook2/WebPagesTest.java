/*
 * Drives the web-page fragments through Robolectric's ShadowWebView, which records the last URL
 * passed to loadUrl, so checks read what a fragment loaded without rendering anything. The tests
 * cover the news feed in MainActivity and each action of ActivityConversation with its toolbar
 * title, fragment class and link. They also cover back handling. page fetches whatever fragment
 * sits in a container, and open builds ActivityConversation with the given intent action.
 */
package com.lannorix.quickfeedfacebook2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Read through the app's own helper, so expected and injected scripts come from the same text.
     */
    private final String script = Helper.readRawTextFile(app, R.raw.hide_header);

    private static BaseFragment2 page(FragmentActivity activity, int container) {
        return (BaseFragment2) activity.getSupportFragmentManager().findFragmentById(container);
    }

    private ActivityConversation open(String action) {
        return Robolectric.buildActivity(ActivityConversation.class, new Intent().setAction(action)).setup().get();
    }

    @Test
    public void newsFeedLoadsHidesHeaderSavesCookiesAndRetries() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseFragment2 feed = page(activity, R.id.framelayoutnewfeeds);
        ShadowWebView web = shadowOf(feed.webview);
        WebViewClient client = web.getWebViewClient();
        // The feed fragment requests its link as soon as its view is created.
        assertEquals(Constance.LINK_NEW_FEEDS, web.getLastLoadedUrl());

        CookieManager.getInstance().setCookie(Constance.LINK_NEW_FEEDS, "c_user=42");
        // Invoking the client by hand runs the finish path without a real load.
        client.onPageFinished(feed.webview, Constance.LINK_NEW_FEEDS);
        // The feed hides the header, so the script is the last URL loaded after the finish.
        assertEquals(script, web.getLastLoadedUrl());
        // A finished feed load copies the cookie manager's cookies into the same test_share entry
        // that StartAndLoginTest seeds.
        assertTrue(app.getSharedPreferences("test_share", 0).getString("key_cookied", "").contains("c_user=42"));

        View retry = feed.getView().findViewById(R.id.btnRetry);
        // onReceivedError only makes the retry button visible. The error code and description are
        // ignored.
        client.onReceivedError(feed.webview, -2, "offline", Constance.LINK_NEW_FEEDS);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        // The last URL was the header script before the click, so this shows the feed's retry
        // loads its link again.
        assertEquals(Constance.LINK_NEW_FEEDS, web.getLastLoadedUrl());

        // The search button is found by its tag, the same string openPage passes on as the intent
        // action.
        activity.getWindow().getDecorView().findViewWithTag("action_search").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityConversation.class.getName(), started.getComponent().getClassName());
        assertEquals("action_search", started.getAction());
        // The feed has no history here, so back closes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerScriptIsReadAsOneLine() {
        // Helper is expected to join the raw file's lines, leaving one javascript: URL.
        assertTrue(script.startsWith("javascript:(function() {") && !script.contains("\n"));
    }

    @Test
    public void eachActionOpensItsPageAndAllButSearchHideTheHeader() {
        // Columns are: intent action, toolbar title, fragment class, first URL, and last URL after
        // a finished load. Search's last URL stays its link because it keeps the header.
        String[][] pages = {
                {"action_conversation", "Messages", "ConversationFragment", Constance.LINK_CONVERSATION, script},
                {"action_search", "Search", "SearchFragment", Constance.LINK_SEARCH, Constance.LINK_SEARCH},
                {"action_check_in", "Check In", "CheckInFragment", Constance.LINK_CHECK_IN, script},
                {"action_update_status", "Update Status", "UpdateStatusFragment", Constance.LINK_UPDATE_STATUS, script},
                {"action_upload_image", "Upload Photo", "UploadPhotoFragment", Constance.LINK_UPLOAD_PHOTO, script}};
        for (String[] expected : pages) {
            ActivityConversation activity = open(expected[0]);
            BaseFragment2 page = page(activity, R.id.framelayoutconversation);
            ShadowWebView web = shadowOf(page.webview);
            assertEquals(expected[1], ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
            assertEquals(expected[2], page.getClass().getSimpleName());
            assertEquals(expected[3], web.getLastLoadedUrl());
            // The finish either injects the header script or leaves the page link as the last URL.
            web.getWebViewClient().onPageFinished(page.webview, expected[3]);
            assertEquals(expected[4], web.getLastLoadedUrl());
        }
    }

    @Test
    public void backGoesBackInHistoryThenFinishesAndAnEmptyContainerFinishes() {
        ActivityConversation activity = open("action_conversation");
        ShadowWebView web = shadowOf(page(activity, R.id.framelayoutconversation).webview);
        // Two history entries make canGoBack true, so the first back press goes back instead of
        // finishing.
        web.pushEntryToHistory(Constance.LINK_CONVERSATION);
        web.pushEntryToHistory("https://m.facebook.com/messages/read/");
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // After one step back no earlier entry remains, so this press falls through to finishing.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // An unknown action places no fragment, and back must still finish rather than fail on the
        // missing page.
        activity = open("action_unknown");
        assertNull(page(activity, R.id.framelayoutconversation));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
