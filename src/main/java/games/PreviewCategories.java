/*
 * A Gson data holder: the three fields are filled from the JSON keys named in SerializedName and
 * are only read through getters, and a key missing from the JSON leaves its field null.
 */
package games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One active game of the app-version answer (active_game_data), stored as JSON at start and read
 * back for the sport tabs. Ids "5" and "6" are web games, opened at their url.
 */
public class PreviewCategories {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("url")
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
