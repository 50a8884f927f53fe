/*
 * Each sport subclass passes its raw rules to the one protected constructor, which stores them and
 * derives four text arrays from the role names. After that the object is read-only through its
 * getters. There is no mutable state beyond the arrays themselves, which are stored and returned
 * by reference.
 */
package preview;

import com.dalvedor.BaseActivity;

/**
 * The team rules of one sport, as BaseActivity.createTypeHandler() returns them for the selected
 * game: the player roles (at most five, in tab order), how many of each a team needs, the team
 * size, the cap per side, and the texts and icons the team screens show for each role.
 * Arrays are indexed by role position, 0 to getCategoryCount() - 1. A role id is what the server
 * sends as a player's role, compared as String.valueOf(getRoleIds()[i]).
 */
public abstract class PreviewCategories {

    /**
     * The rule fields are set once in the constructor. The array fields hold the very arrays the
     * subclass passed in, so the object shares them rather than owning copies.
     */
    private final int teamSize;
    private final int maxPerTeam;
    private final int[] roleIds;
    private final String[] categoryTitles;
    private final String[] previewTitles;
    private final int[] minCounts;
    private final int[] maxCounts;
    private final String[] minMessages;
    private final String[] maxMessages;
    private final String[] pickInfos;
    private final int[] categoryIcons;

    /**
     * The activity is the screen that asks for the rules; the texts are plain English built
     * here from the role names (singular and plural), so nothing is read from it yet.
     */
    protected PreviewCategories(BaseActivity activity, int teamSize, int maxPerTeam, int[] roleIds,
                                String[] categoryTitles, String[] singularNames, String[] pluralNames,
                                int[] minCounts, int[] maxCounts, int[] categoryIcons) {
        this.teamSize = teamSize;
        this.maxPerTeam = maxPerTeam;
        this.roleIds = roleIds;
        this.categoryTitles = categoryTitles;
        this.minCounts = minCounts;
        this.maxCounts = maxCounts;
        this.categoryIcons = categoryIcons;
        // The number of roles comes from roleIds alone. Every other array must be at least this
        // long or the loop throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
        int count = roleIds.length;
        previewTitles = new String[count];
        minMessages = new String[count];
        maxMessages = new String[count];
        pickInfos = new String[count];
        for (int i = 0; i < count; i++) {
            // The heading is the plural name upper-cased, for example "Wicket-Keepers" becomes
            // "WICKET-KEEPERS".
            previewTitles[i] = pluralNames[i].toUpperCase();
            // The singular name is used only for a count of exactly 1, so a count of 0 reads as
            // plural, for example "Pick at least 0 Raiders".
            minMessages[i] = "Pick at least " + minCounts[i] + " " + (minCounts[i] == 1 ? singularNames[i] : pluralNames[i]);
            maxMessages[i] = "Max " + maxCounts[i] + " " + (maxCounts[i] == 1 ? singularNames[i] : pluralNames[i]) + " allowed";
            // An equal minimum and maximum gives a single count, so a role's min 1 and max 1 yield
            // "Pick 1 Goalkeeper". Otherwise a range with the plural always follows, so min 1 and
            // max 4 yield "Pick 1-4 Wicket-Keepers".
            pickInfos[i] = minCounts[i] == maxCounts[i]
                    ? "Pick " + minCounts[i] + " " + (minCounts[i] == 1 ? singularNames[i] : pluralNames[i])
                    : "Pick " + minCounts[i] + "-" + maxCounts[i] + " " + pluralNames[i];
        }
    }

    /** Number of roles (tabs), at most 5. */
    public int getCategoryCount() {
        return roleIds.length;
    }

    /** Role ids as the server sends them in player_role. */
    public int[] getRoleIds() {
        // The internal array is returned as is, so writing into it changes the rules for every
        // later reader. The same holds for all the array getters below.
        return roleIds;
    }

    /** Short role labels for tabs and team cards, e.g. "WK". */
    public String[] getCategoryTitles() {
        return categoryTitles;
    }

    /** Role headings for the team preview, e.g. "WICKET-KEEPERS". */
    public String[] getPreviewTitles() {
        return previewTitles;
    }

    /** Players in a full team. */
    public int getTeamSize() {
        return teamSize;
    }

    /** Most players a team may take from one side. */
    public int getMaxPerTeam() {
        return maxPerTeam;
    }

    /**
     * The fewest players of each role a full team must have, indexed like getRoleIds().
     */
    public int[] getMinCounts() {
        return minCounts;
    }

    /**
     * The most players of each role a team may hold, indexed like getRoleIds().
     */
    public int[] getMaxCounts() {
        return maxCounts;
    }

    /** Shown when a pick would leave this role below its minimum. */
    public String[] getMinMessages() {
        return minMessages;
    }

    /** Shown when this role is already full. */
    public String[] getMaxMessages() {
        return maxMessages;
    }

    /** Hint above each role's player list, e.g. "Pick 1-4 Wicket-Keepers". */
    public String[] getPickInfos() {
        return pickInfos;
    }

    /** Drawable ids of the role icons. */
    public int[] getCategoryIcons() {
        return categoryIcons;
    }
}
