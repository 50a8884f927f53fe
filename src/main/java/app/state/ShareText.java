/*
 * Holds process-wide static values and builds the share messages for referral and earned-amount
 * posts. The non-final statics are shared by every reader in the process and return to their
 * initial values when the process restarts.
 */
package app.state;

import android.os.Build;

public class ShareText {
    public static double scaleFactor = 17.65;
    /**
     * Computed once at class load, as the manufacturer and the model joined by one space.
     */
    public static final String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
    public static final String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    public static long lastTime = 0;
    public static Integer team1Color = 6765495;
    public static Integer team2Color = 47528;
    public static int teamCount = 0;
    public static int joinedContestCount = 0;
    /**
     * Puts referCode into a fixed multi-line message; by Java string concatenation, a null code
     * appears as the text "null".
     */
    public static final String buildReferShareText(String referCode) {
        return "Check out ScoreStar!\n" +
                "India's leading fantasy sports company.\n" +
                "You can earn ₹100 bonus with refer code "+ referCode +"\n" +
                "Android App: https://www.scorestar.example/download-app.html\n" +
                "Prove your Cricket skills with ScoreStar and Win Big.";
    }
    public static final Integer maxBonusLimit = 100000;
    /**
     * amount is inserted as given, so any currency symbol or formatting must come from the caller.
     */
    public static final String buildEarnedShareText(String amount) {
        return "I have earned "+amount+" by adding cash to my ScoreStar wallet. " +
                "Get scratch card on every deposit and won cash instantly.\n" +
                "Download the app and earn more\n" +
                "Android App: https://www.scorestar.example/download-app.html\n" +
                "Prove your Cricket skills with ScoreStar and Win Big.";
    }
}
