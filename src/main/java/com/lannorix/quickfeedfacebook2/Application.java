/*
 * Builds the shared preferences loader once at process start, before any activity reads the saved
 * theme.
 */
package com.lannorix.quickfeedfacebook2;

public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
        createShare();
    }

    public void createShare(){
        SharePreferencessLoader.getInstance().setUpContext(this).build();
    }
}
