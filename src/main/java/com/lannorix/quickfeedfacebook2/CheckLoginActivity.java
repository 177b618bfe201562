/*
 * Entry screen that moves straight to MainActivity when saved web cookies show a logged-in
 * session, and otherwise waits for the login button. Both paths go through openMain, which also
 * finishes this activity. On creation it logs the Base64 SHA digest of each signing certificate of
 * a named package, the form Facebook login setup uses as a key hash.
 */
package com.lannorix.quickfeedfacebook2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

public class CheckLoginActivity extends FragmentActivity {

    static final List<String> FB_PERMISSIONS =
            Arrays.asList("public_profile", "user_friends");

    private Button loginFacebook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_login);
        loginFacebook = findViewById(R.id.loginFacebook);
        loginFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain();
            }
        });
        // Either exception only skips the logging; the login check below still runs.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.quickface.swipeforfacebook",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // Each certificate gets its own digest, so each logged hash covers exactly one
                // signature.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
        checkLoggedInState();
    }

    /**
     * The cookies FragmentNewFeeds saved hold c_user once the site's login went through.
     */
    private void checkLoggedInState() {
        String cookies = getSharedPreferences("test_share", Context.MODE_PRIVATE).getString("key_cookied", null);
        // A null value means no cookies were saved yet; only the presence of the c_user= name is
        // tested, not its value.
        if (cookies != null && cookies.contains("c_user=")) {
            openMain();
        }
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here means back from MainActivity leaves the app instead of returning to this
        // screen.
        finish();
    }

}
