/*
 * Reads the notification count out of a page's HTML with a jsoup selector.
 */
package com.lannorix.quickfeedfacebook2;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class ReadHTML {

    /**
     * The count in the notifications jewel of the site's page, "0" when the page has none.
     */
    public static String getNotification(String html) {
        // Only a count inside the notifications_jewel element matches, so counts under other
        // jewels are ignored, and the first match wins.
        Element count = Jsoup.parse(html).selectFirst("#notifications_jewel [data-sigil=count]");
        return count == null ? "0" : count.text();
    }
}
