/*
 * Applies the stored theme, places the news-feed fragment once, and starts ActivityConversation
 * with a clicked button's tag as the intent action.
 */
package com.lannorix.quickfeedfacebook2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The main screen: the news feed below five buttons that open ActivityConversation's pages.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated under the chosen theme.
        AppCustomizer.setSettingsThemeAndLayout(this, SharePreferencessLoader.getInstance().getKeyTheme());
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the feed fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.framelayoutnewfeeds, new FragmentNewFeeds())
                    .commit();
        }
    }

    /**
     * Clicked by the five buttons of activity_main, each tagged with its action.
     */
    public void openPage(View button) {
        // The tag becomes the intent action, so a button without a string tag fails the cast.
        startActivity(new Intent(this, ActivityConversation.class).setAction((String) button.getTag()));
    }

    @Override
    public void onBackPressed() {
        BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.framelayoutnewfeeds);
        // With no fragment in the container, or when the feed has nowhere to go back, the screen
        // closes.
        if (baseFragment == null || !baseFragment.onFragmentBackPressed()) {
            finish();
        }
    }
}
