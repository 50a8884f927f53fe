/*
 * Loads typefaces from the assets "fonts" folder into static fields, so views share one Typeface
 * each instead of reopening the files. loadFonts must run before any of the four fields is read,
 * or they stay null.
 */
package app.state;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.Locale;

public class FontLoader {
    public static Typeface boldFont;
    public static Typeface mediumFont;
    public static Typeface regularFont;
    public static Typeface semiboldFont;

    public static void loadFonts(Context context) {
        AssetManager assets = context.getAssets();
        // String.format with Locale.US and no format arguments returns the path text unchanged.
        regularFont = Typeface.createFromAsset(assets, String.format(Locale.US, "fonts/montserrat_regular.ttf"));
        semiboldFont = Typeface.createFromAsset(assets, String.format(Locale.US, "fonts/montserrat_semibold.ttf"));
        boldFont = Typeface.createFromAsset(assets, String.format(Locale.US, "fonts/montserrat_bold.ttf"));
        Typeface.createFromAsset(assets, String.format(Locale.US, "fonts/montserrat_light.ttf"));
        mediumFont = Typeface.createFromAsset(assets, String.format(Locale.US, "fonts/montserrat_medium.ttf"));
        Typeface.createFromAsset(assets, String.format(Locale.US, "fonts/%s", new Object[]{"sf_thin.otf"}));
    }
}
