/*
 * Shows the mobile news feed in the WebView that BaseFragment2 provides, and stores the site's
 * cookies after each finished page load. CheckLoginActivity reads those stored cookies on the next
 * start to decide whether the user is logged in. Both the first load and a retry request
 * LINK_NEW_FEEDS.
 */
package com.lannorix.quickfeedfacebook2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

public class FragmentNewFeeds extends BaseFragment2 {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View attachView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(attachView, savedInstanceState);
    }

    @Override
    public boolean isLoadHeader() {
        return false;
    }

    @Override
    public void onLoadPageFinish(WebView mWebView, String url) {
        // Overwrites the saved string after every finished page, so it reflects the latest load;
        // commit writes synchronously, unlike apply, so the value is stored before the method
        // returns.
        String cookies = CookieManager.getInstance().getCookie(url);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("test_share", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("key_cookied", cookies).commit();

    }

    @Override
    public void onclickRetry() {
        webview.loadUrl(Constance.LINK_NEW_FEEDS);
    }

    @Override
    public void loadPage() {
        // The base loadPage runs before the feed URL is requested.
        super.loadPage();
        webview.loadUrl(Constance.LINK_NEW_FEEDS);
    }

}
