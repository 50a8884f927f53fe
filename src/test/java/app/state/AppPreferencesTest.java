/*
 * Checks, under Robolectric, that clearing the user preferences drops the session values but keeps
 * the app-wide settings.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void clearUserPrefsWipesTheUserFileAndKeepsAppSettings() {
        // The preferences are stored against the test application, so the values set here persist
        // in its preference storage and are not just held on this object.
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setLoggedIn(true);
        prefs.setToken("token-1");
        prefs.setUserId("42");
        prefs.setAppLanguage("hi");
        prefs.setSelectedGame("2");

        // The language and selected game are set above on purpose, so that the test proves
        // clearUserPrefs leaves them alone.
        prefs.clearUserPrefs();

        // A fresh getInstance call makes the asserts read what any later caller would see after
        // the clear. Cleared string values come back as empty strings, not null.
        AppPreferences reread = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(reread.isLoggedIn());
        assertEquals("", reread.getToken());
        assertEquals("", reread.getUserId());
        assertEquals("hi", reread.getAppLanguage());
        assertEquals("2", reread.getSelectedGame());
    }
}
