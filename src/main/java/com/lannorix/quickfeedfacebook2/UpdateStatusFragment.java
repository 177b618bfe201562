/*
 * Opens the update-status link in the shared web page, hiding the site's header after each load.
 */
package com.lannorix.quickfeedfacebook2;

public class UpdateStatusFragment extends BaseFragment2 {
    @Override
    public boolean isLoadHeader() {
        return false;
    }

    @Override
    public void loadPage() {
        super.loadPage();
        webview.loadUrl(Constance.LINK_UPDATE_STATUS);
    }
}
