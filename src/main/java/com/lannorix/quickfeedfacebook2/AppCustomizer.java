/*
 * Maps the stored theme key to an activity style, and holds the labels and keys for a theme
 * picker.
 */
package com.lannorix.quickfeedfacebook2;

import android.app.Activity;
import android.content.Context;

public class AppCustomizer {
    /**
     * choiceList and KeyTheme are parallel arrays: the label at index i picks the key at index i,
     * so index 1, "Dark", gives THEME_DARK.
     */
    public final static CharSequence[] choiceList = {"Light", "Dark", "Pink"};

    public final static int[] KeyTheme = {Constance.TypeTheme.THEME_LIGHT, Constance.TypeTheme.THEME_DARK, Constance.TypeTheme.THEME_GREEN};


    /**
     * A key that matches none of the three constants sets no style, so the activity keeps its
     * manifest theme.
     */
    public static void setSettingsThemeAndLayout(Activity activity, int keyTheme) {
        if (keyTheme == Constance.TypeTheme.THEME_LIGHT)
            activity.setTheme(R.style.AppTheme_Light);
        else if (keyTheme == Constance.TypeTheme.THEME_DARK)
            activity.setTheme(R.style.AppTheme_Dark);
        else
            if (keyTheme == Constance.TypeTheme.THEME_GREEN) {
                activity.setTheme(R.style.AppTheme_Green);
        }

    }

    public static int getTheme(Context context) {
        return SharePreferencessLoader.getInstance().getKeyTheme();
    }

}
