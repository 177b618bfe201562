/*
 * Lazily creates a single loader whose preferences are opened by build, using the context given to
 * setUpContext.
 */
package com.lannorix.quickfeedfacebook2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One loader for the process. Application sets it up, and activities read the stored theme key.
 */
public class SharePreferencessLoader {

    private static SharePreferencessLoader instance;

    private Context context;
    private SharedPreferences sharedPreferences;

    /**
     * synchronized so that two threads calling it first cannot create two instances.
     */
    public static synchronized SharePreferencessLoader getInstance() {
        if (instance == null) {
            instance = new SharePreferencessLoader();
        }
        return instance;
    }

    /**
     * Returns this so setUpContext and build can be chained. build must run before getKeyTheme, or
     * sharedPreferences is still null.
     */
    public SharePreferencessLoader setUpContext(Context context) {
        this.context = context;
        return this;
    }

    public void build() {
        sharedPreferences = context.getSharedPreferences(Constance.ShareKeyTheme.NAME_SHARE_THEME, Context.MODE_PRIVATE);
    }

    public int getKeyTheme() {
        // With no stored key, the light theme is returned, as on a fresh install.
        return sharedPreferences.getInt(Constance.ShareKeyTheme.KEY_THEME, Constance.TypeTheme.THEME_LIGHT);
    }
}
