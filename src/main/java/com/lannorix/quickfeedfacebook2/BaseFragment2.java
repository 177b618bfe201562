/*
 * Hosts one WebView page. onViewCreated finds the webview and retry button in the fragment_web
 * layout, wires the button, then calls loadPage. loadPage enables JavaScript and installs a
 * client. After each finished load, the client injects the hide_header script when isLoadHeader is
 * false, then calls onLoadPageFinish. A load error shows the retry button, and clicking it hides
 * the button again before retrying. Back presses step through the webview's history before the
 * activity gets them.
 */
package com.lannorix.quickfeedfacebook2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

/**
 * Shows one web page, with a retry button for load errors. Subclasses request their URL in
 * loadPage, after calling super.loadPage.
 */
public abstract class BaseFragment2 extends BaseFragment {

    protected WebView webview;
    private Button btnRetry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public void onViewCreated(View attachView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(attachView, savedInstanceState);
        webview = attachView.findViewById(R.id.webview);
        btnRetry = attachView.findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnRetry.setVisibility(View.GONE);
                onclickRetry();
            }
        });
        // Runs after both fields are set, so loadPage overrides can use webview at once.
        loadPage();
    }

    /**
     * False hides the page's header after each load.
     */
    public abstract boolean isLoadHeader();

    /**
     * Empty hook that runs after every finished load, after any header script has been injected.
     */
    public void onLoadPageFinish(WebView mWebView, String url) {
    }

    /**
     * Hidden by the click listener before this runs, so a new error can show the button again.
     */
    public void onclickRetry() {
        webview.reload();
    }

    public void loadPage() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isLoadHeader()) {
                    // The raw file's text is handed to loadUrl as-is, so it runs in the page that
                    // just finished loading.
                    view.loadUrl(Helper.readRawTextFile(view.getContext(), R.raw.hide_header));
                }
                onLoadPageFinish(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                btnRetry.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onFragmentBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return false;
    }
}
