/*
 * Shows one of five web-page fragments in a single container, picked by the action string of the
 * launching intent, under a toolbar whose back arrow closes the activity. onCreate applies the
 * saved theme and builds the toolbar, then hands the intent to showPageForIntent. That method sets
 * the toolbar title and calls the matching replaceFragment method, which swaps a new fragment into
 * the framelayoutconversation container. onBackPressed asks the fragment in that container whether
 * it used the back press before the activity finishes.
 */
package com.lannorix.quickfeedfacebook2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;

public class ActivityConversation extends FragmentActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The theme has to be set before setContentView inflates the layout, or the views are
        // built with the previous theme's attributes.
        AppCustomizer.setSettingsThemeAndLayout(this, SharePreferencessLoader.getInstance().getKeyTheme());
        setContentView(R.layout.activity_activity_conversation);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last because showPageForIntent writes to toolbar, which must already be found and
        // styled by then.
        showPageForIntent(getIntent());
    }

    /**
     * With an intent whose action is null or matches none of the five strings, the title and
     * container are left as they are and the activity stays open; only a null intent finishes it.
     * For example, "action_search" sets the title to "Search" and shows a new SearchFragment.
     */
    public void showPageForIntent(Intent intent){
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {  // chi sy action, moi ta xu li
                if (action.equals("action_conversation")){
                    toolbar.setTitle("Messages");
                    replaceFragmentConversation();
                }
                else if (action.equals("action_search")){
                    toolbar.setTitle("Search");
                    replaceFragmentSearch();
                }
                else if (action.equals("action_check_in")){
                    toolbar.setTitle("Check In");
                    replaceFragmentCheckIn();
                }
                else if (action.equals("action_update_status")){
                    toolbar.setTitle("Update Status");
                    replaceFragmentUpdateStatus();
                }
                else if (action.equals("action_upload_image")){
                    toolbar.setTitle("Upload Photo");
                    replaceFragmentUploadPhoto();
                }
            }
        } else {
            //this is when no Intent is passed to this Activity
            finish();
        }
    }

    /**
     * Each replaceFragment method builds a new fragment instance, and replace removes whatever
     * fragment is in the container first, so repeated calls never stack pages. commit is
     * asynchronous, so the fragment is attached later on the main thread rather than before the
     * method returns.
     */
    public void replaceFragmentCheckIn(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.framelayoutconversation, new CheckInFragment());
        fragmentTransaction.commit();
    }

    public void replaceFragmentUpdateStatus(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.framelayoutconversation, new UpdateStatusFragment());
        fragmentTransaction.commit();
    }

    public void replaceFragmentSearch(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.framelayoutconversation, new SearchFragment());
        fragmentTransaction.commit();
    }

    public void replaceFragmentConversation(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.framelayoutconversation, new ConversationFragment());
        fragmentTransaction.commit();
    }

    public void replaceFragmentUploadPhoto(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.framelayoutconversation, new UploadPhotoFragment());
        fragmentTransaction.commit();
    }

    /**
     * The current fragment must be a BaseFragment or the cast throws. The activity finishes only
     * when the fragment returns false, or when the container is empty.
     */
    @Override
    public void onBackPressed (){
        BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.framelayoutconversation);
        if (baseFragment != null){
            if (!baseFragment.onFragmentBackPressed()) {
                finish();
            }
        } else {
            finish();
        }
    }

}
