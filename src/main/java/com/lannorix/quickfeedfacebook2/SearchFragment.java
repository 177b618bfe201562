/*
 * Opens the search link in the shared web page and, unlike its siblings, keeps the site's header.
 */
package com.lannorix.quickfeedfacebook2;

public class SearchFragment extends BaseFragment2 {
    @Override
    public boolean isLoadHeader() {
        // The site's search box is in the page header.
        return true;
    }

    @Override
    public void loadPage() {
        super.loadPage();
        webview.loadUrl(Constance.LINK_SEARCH);
    }
}
