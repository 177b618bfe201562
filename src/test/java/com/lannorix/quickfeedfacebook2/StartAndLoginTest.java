/*
 * Checks start-up. The Application prepares the preferences loader, and the launcher opens
 * CheckLoginActivity. That activity moves on to MainActivity after its login button is clicked, or
 * at once when a logged-in cookie is stored, and it logs a key hash for an installed package.
 * ActivityConversation takes its theme from the stored theme key. Each move to MainActivity is
 * checked as a started intent plus a finishing activity.
 */
package com.lannorix.quickfeedfacebook2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * Robolectric's application, whose onCreate has already run when each test starts.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private CheckLoginActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms the manifest's launcher entry is CheckLoginActivity before driving it.
        assertEquals(CheckLoginActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(CheckLoginActivity.class, launcher).setup().get();
    }

    private static void assertOpenedMain(Activity activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launcherOpensLoginScreenAndItsButtonOpensMain() {
        assertTrue(app instanceof Application);
        // Passing means the Application already built the loader, and with nothing stored it falls
        // back to the light theme.
        assertEquals(Constance.TypeTheme.THEME_LIGHT, SharePreferencessLoader.getInstance().getKeyTheme());
        CheckLoginActivity activity = launch();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.loginFacebook).performClick();
        assertOpenedMain(activity);
    }

    @Test
    public void savedLoggedInCookieOpensMainAtOnce() {
        // Seeds the same file and key that a finished feed load writes, with a c_user entry in the
        // cookie string.
        app.getSharedPreferences("test_share", 0).edit().putString("key_cookied", "datr=1; c_user=42").commit();
        assertOpenedMain(launch());
    }

    @Test
    public void logsKeyHashOfTheNamedPackage() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.quickface.swipeforfacebook";
        // The expected hash below is computed over this signature's bytes.
        info.signatures = new Signature[] {new Signature("0a0b0c")};
        shadowOf(app.getPackageManager()).installPackage(info);
        launch();
        // Expected value: a SHA digest of the signature's bytes, Base64-encoded with DEFAULT
        // flags, which end the text with a newline.
        String hash = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(new byte[] {10, 11, 12}), Base64.DEFAULT);
        // Only the first log line under that tag is compared.
        assertEquals(hash, ShadowLog.getLogsForTag("KeyHash:").get(0).msg);
    }

    private int themeWithStoredKey(int key) {
        // Stored before the activity is built, so its onCreate reads the new key.
        app.getSharedPreferences(Constance.ShareKeyTheme.NAME_SHARE_THEME, 0).edit().putInt(Constance.ShareKeyTheme.KEY_THEME, key).commit();
        Activity activity = Robolectric.buildActivity(ActivityConversation.class).setup().get();
        assertEquals(key, AppCustomizer.getTheme(activity));
        // Returns the theme resource the activity actually applied, for the caller to compare with
        // a style.
        return shadowOf(activity).callGetThemeResId();
    }

    @Test
    public void storedThemeKeyPicksTheThemeAndOthersKeepTheManifestOne() {
        assertEquals(R.style.AppTheme_Dark, themeWithStoredKey(Constance.TypeTheme.THEME_DARK));
        // 5 is no known theme key, yet getTheme still reports 5 while the activity keeps the light
        // theme.
        assertEquals(R.style.AppTheme_Light, themeWithStoredKey(5));
    }
}
