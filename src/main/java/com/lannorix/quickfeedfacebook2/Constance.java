/*
 * Holds shared constants: tab indexes, the mobile site URLs each screen loads, the theme keys and
 * the preference names under which the theme is stored.
 */
package com.lannorix.quickfeedfacebook2;

public class Constance {
    /**
     * Tab indexes 0 to 3, one per main page.
     */
    public static final int TAB_NEW_FEEDS = 0;
    public static final int TAB_FRIEND_REQUEST = 1;
    public static final int TAB_NOTIFICATION = 2;
    public static final int TAB_NEW_MORE = 3;

    /**
     * The links are static but not final, so any code can reassign them while the app runs.
     */
    public static String LINK_NEW_FEEDS = "https://m.facebook.com/?ref=tn_tnmn";
    public static String LINK_FRIEND_REQUEST = "https://m.facebook.com/friends/center/requests/";
    public static String LINK_NEW_NOTIFICATIONS = "https://m.facebook.com/notifications";
    public static String LINK_MORE = "https://m.facebook.com/bookmarks";
    public static String LINK_CONVERSATION = "https://m.facebook.com/messages/?pageload=composer";
    public static String LINK_SEARCH = "https://m.facebook.com/search/#";
    public static String LINK_CHECK_IN = "https://m.facebook.com/checkin/";
    public static String LINK_UPDATE_STATUS = "https://m.facebook.com/composer/";
    public static String LINK_UPLOAD_PHOTO = "https://m.facebook.com/photos/upload/";

    public static class TypeTheme{
        /**
         * These keys equal their positions in AppCustomizer.KeyTheme, so 0, 1 and 2 must stay in
         * that order to match the picker labels.
         */
        public static final int THEME_LIGHT = 0;
        public static final int THEME_DARK = 1;
        public static final int THEME_GREEN = 2;
    }

    public static class ShareKeyTheme{
        public static final String NAME_SHARE_THEME="name_share_theme";
        public static final String KEY_THEME="key_theme";
    }
}
