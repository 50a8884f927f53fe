/*
 * Persists app settings and signed-in user data in two private SharedPreferences files: appPrefs
 * holds device-level values such as language, game selection, popup counters and the open count,
 * while userPrefs holds account values such as token, id, profile fields and verification flags.
 * Each setter opens an editor, writes one key and calls commit, and each getter reads with a fixed
 * default when the key is absent. Because the data is split by file, clearUserPrefs wipes all
 * account values while app settings stay. Writers and readers must use the same key strings, since
 * the key alone decides which stored value is seen.
 */
package app.state;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    /**
     * Backs the device-level values; nothing in this class clears it, so they outlive
     * clearUserPrefs.
     */
    private SharedPreferences appPrefs;
    /**
     * Backs the per-account values; clearUserPrefs wipes it as a whole.
     */
    private SharedPreferences userPrefs;

    /**
     * Private so that instances come only from getInstance; MODE_PRIVATE makes both files readable
     * only by this app.
     */
    private AppPreferences(Context context) {
        appPrefs = context.getSharedPreferences("DALVEDOR", Context.MODE_PRIVATE);
        userPrefs = context.getSharedPreferences("GURUJIROXUSER", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on every call instead of caching one; the platform hands back the same
     * SharedPreferences object for a given file name within a process, so a write through one
     * instance is seen by the others.
     */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    /**
     * Generic boolean writer for appPrefs; getAppFlag pairs with it and reads false for any key
     * never written.
     */
    public void putAppFlag(String key, boolean value) {
        SharedPreferences.Editor edit = appPrefs.edit();
        edit.putBoolean(key, value);
        // commit writes to disk synchronously before returning, unlike apply; every setter below
        // follows the same edit, put, commit pattern.
        edit.commit();
    }

    /**
     * Generic string writer for userPrefs; getUserString returns "" for a missing key, so a stored
     * empty string and an absent key look the same to readers.
     */
    public void putUserString(String key, String value) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * Removes every key in userPrefs, including token, user id, profile fields and verification
     * flags; appPrefs values such as language and open count are left as they are.
     */
    public void clearUserPrefs() {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.clear();
        edit.commit();
    }

    public boolean getAppFlag(String key) {
        return appPrefs.getBoolean(key, false);
    }

    public String getUserString(String key) {
        return userPrefs.getString(key, "");
    }

    /************************************** Custom Functions ********************************/
    public boolean isAccountVerified() {
        // Lives in userPrefs, so it reads false again after clearUserPrefs.
        return userPrefs.getBoolean("IS_ACCOUNT_VERIFIED", false);
    }

    public boolean isAppUpdateCanceled() {
        // Lives in appPrefs, so the cancel choice survives clearUserPrefs.
        return appPrefs.getBoolean("IS_APP_UPDATE_CANCELED", false);
    }

    public boolean isEmailVerified() {
        return userPrefs.getBoolean("IS_EMAIL_VERIFIED", false);
    }

    public boolean isLoggedIn() {
        return userPrefs.getBoolean("IS_LOGGED_IN", false);
    }

    public boolean isLoggedOut() {
        return userPrefs.getBoolean("IS_LOGGED_OUT", false);
    }

    public boolean isTeamNameUpdated() {
        return userPrefs.getBoolean("IS_TEAM_NAME_UPDATED", false);
    }

    public void setAccountVerified(boolean accountVerified) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putBoolean("IS_ACCOUNT_VERIFIED", accountVerified);
        edit.commit();
    }

    public void setActiveGames(String activeGames) {
        SharedPreferences.Editor edit = appPrefs.edit();
        edit.putString("ACTIVE_GAMES", activeGames);
        edit.commit();
    }

    public void setApiVersion(String apiVersion) {
        SharedPreferences.Editor edit = appPrefs.edit();
        edit.putString("API_VERSION", apiVersion);
        edit.commit();
    }

    public void setAppLanguage(String appLanguage) {
        SharedPreferences.Editor edit = appPrefs.edit();
        edit.putString("APP_LANGUAGE", appLanguage);
        edit.commit();
    }

    public void setAppUpdateCanceled(boolean appUpdateCanceled) {
        SharedPreferences.Editor edit = appPrefs.edit();
        edit.putBoolean("IS_APP_UPDATE_CANCELED", appUpdateCanceled);
        edit.commit();
    }

    /**
     * The boxed Integer is unboxed for putInt, so passing null throws NullPointerException before
     * anything is written.
     */
    public void setFullScreenPopupCount(Integer fullScreenPopupCount) {
        SharedPreferences.Editor edit = appPrefs.edit();
        edit.putInt("FULL_SCREEN_POPUP_COUNT", fullScreenPopupCount);
        edit.commit();
    }

    public void setFullScreenUrl(String fullScreenUrl) {
        SharedPreferences.Editor edit = appPrefs.edit();
        edit.putString("FULL_SCREEN_URL", fullScreenUrl);
        edit.commit();
    }

    public void setFullScreenUrlCount(Integer fullScreenUrlCount) {
        SharedPreferences.Editor edit = appPrefs.edit();
        edit.putInt("FULL_SCREEN_URL_COUNT", fullScreenUrlCount);
        edit.commit();
    }

    public void setEmailVerified(boolean emailVerified) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putBoolean("IS_EMAIL_VERIFIED", emailVerified);
        edit.commit();
    }

    public void setPhoneVerified(boolean phoneVerified) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putBoolean("IS_PHONE_VERIFIED", phoneVerified);
        edit.commit();
    }

    public void setLoggedIn(boolean loggedIn) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putBoolean("IS_LOGGED_IN", loggedIn);
        edit.commit();
    }

    public void setLoggedOut(boolean loggedOut) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putBoolean("IS_LOGGED_OUT", loggedOut);
        edit.commit();
    }

    public void setMaxTeam(Integer maxTeam) {
        SharedPreferences.Editor edit = appPrefs.edit();
        edit.putInt("MAX_TEAM", maxTeam);
        edit.commit();
    }

    public void setReferCode(String referCode) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putString("REFER_CODE", referCode);
        edit.commit();
    }

    public void setSelectedAppMode(Integer selectedAppMode) {
        SharedPreferences.Editor edit = appPrefs.edit();
        edit.putInt("SELECTED_APP_MODE", selectedAppMode);
        edit.commit();
    }

    public void setSelectedGame(String selectedGame) {
        SharedPreferences.Editor edit = appPrefs.edit();
        edit.putString("SELECTED_GAME", selectedGame);
        edit.commit();
    }

    public void setSelectedGameType(Integer selectedGameType) {
        SharedPreferences.Editor edit = appPrefs.edit();
        edit.putInt("SELECTED_GAME_TYPE", selectedGameType);
        edit.commit();
    }

    public void setTeamName(String teamName) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putString("TEAM_NAME", teamName);
        edit.commit();
    }

    public String getActiveGames() {
        return appPrefs.getString("ACTIVE_GAMES", "");
    }

    /**
     * Turns a string into a boolean: only the exact string "1" stores true, so "0", "true" or ""
     * all store false, and a null argument throws NullPointerException from equals.
     */
    public void setTeamNameUpdated(String teamNameUpdated) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putBoolean("IS_TEAM_NAME_UPDATED", teamNameUpdated.equals("1"));
        edit.commit();
    }

    public String getApiVersion() {
        return appPrefs.getString("API_VERSION", "");
    }

    public void setToken(String token) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putString("TOKEN", token);
        edit.commit();
    }

    public String getAppLanguage() {
        // Falls back to "eng" when no language has been saved, so the first launch still reads a
        // non-empty code.
        return appPrefs.getString("APP_LANGUAGE", "eng");
    }

    public void setUserDob(String dob) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putString("USER_DOB", dob);
        edit.commit();
    }

    public int getAppOpenCount() {
        return appPrefs.getInt("APP_OPEN_COUNT", 0);
    }

    public void setUserEmail(String email) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putString("USEREMAIL", email);
        edit.commit();
    }

    public void setUserId(String userId) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putString("USERID", userId);
        edit.commit();
    }

    public void setUserImageUrl(String userImageUrl) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putString("USERIMAGEURL", userImageUrl);
        edit.commit();
    }

    /**
     * Filled only through putUserString with the key "FIREBASE_ID" among the methods here;
     * otherwise it reads as "".
     */
    public String getFirebaseId() {
        return userPrefs.getString("FIREBASE_ID", "");
    }

    public void setUserName(String userName) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putString("USERNAME", userName);
        edit.commit();
    }

    public Integer getFullScreenPopupCount() {
        // Unset reads as 1, while getFullScreenUrlCount reads 0 when unset, so the two counters
        // start differently.
        return appPrefs.getInt("FULL_SCREEN_POPUP_COUNT", 1);
    }

    public void setUserPhone(String phone) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putString("USER_PHONE", phone);
        edit.commit();
    }

    public String getFullScreenUrl() {
        return appPrefs.getString("FULL_SCREEN_URL", "");
    }

    public void setUserState(String userState) {
        SharedPreferences.Editor edit = userPrefs.edit();
        edit.putString("USER_STATE", userState);
        edit.commit();
    }

    public Integer getFullScreenUrlCount() {
        return appPrefs.getInt("FULL_SCREEN_URL_COUNT", 0);
    }

    /**
     * Read-modify-write through getAppOpenCount, which gives 0 when absent: the first call stores
     * 1, the next 2, and so on.
     */
    public void incrementAppOpenCount() {
        SharedPreferences.Editor edit = appPrefs.edit();
        edit.putInt("APP_OPEN_COUNT", getAppOpenCount() + 1);
        edit.commit();
    }

    public Integer getMaxTeam() {
        // Reads 6 until setMaxTeam stores a value.
        return appPrefs.getInt("MAX_TEAM", 6);
    }

    public String getReferCode() {
        return userPrefs.getString("REFER_CODE", "");
    }

    public Integer getSelectedAppMode() {
        // Unset reads as 2.
        return appPrefs.getInt("SELECTED_APP_MODE", 2);
    }

    public String getSelectedGame() {
        // Stored as a string; unset reads as "1".
        return appPrefs.getString("SELECTED_GAME", "1");
    }

    public Integer getSelectedGameType() {
        return appPrefs.getInt("SELECTED_GAME_TYPE", 1);
    }

    public String getTeamName() {
        return userPrefs.getString("TEAM_NAME", "");
    }

    public String getToken() {
        // Reads "" when never set or after clearUserPrefs, so callers test for an empty string.
        return userPrefs.getString("TOKEN", "");
    }

    public String getUserDob() {
        return userPrefs.getString("USER_DOB", "");
    }

    public String getUserEmail() {
        return userPrefs.getString("USEREMAIL", "");
    }

    public String getUserId() {
        return userPrefs.getString("USERID", "");
    }

    public String getUserImageUrl() {
        return userPrefs.getString("USERIMAGEURL", "");
    }

    public String getUserName() {
        return userPrefs.getString("USERNAME", "");
    }

    public String getUserPhone() {
        return userPrefs.getString("USER_PHONE", "");
    }

    public String getUserState() {
        return userPrefs.getString("USER_STATE", "");
    }
}
