/*
 * Supplies the football team rules to the base class, which builds every role text from the names
 * given here.
 */
package preview;

import com.dalvedor.BaseActivity;
import com.dalvedor.R;

/**
 * Football (selected game "2"): 11 players, at most 7 from one side.
 */
public class GridPreview extends PreviewCategories {

    public GridPreview(BaseActivity activity) {
        // Goalkeeper has an equal minimum and maximum of 1, so its hint is "Pick 1 Goalkeeper"
        // rather than a range, and its full message is "Max 1 Goalkeeper allowed". The minimums
        // add up to 8 of the 11 places.
        super(activity, 11, 7,
                new int[]{1, 2, 3, 4},
                new String[]{"GK", "DEF", "MID", "FWD"},
                new String[]{"Goalkeeper", "Defender", "Midfielder", "Forward"},
                new String[]{"Goalkeepers", "Defenders", "Midfielders", "Forwards"},
                new int[]{1, 3, 3, 1},
                new int[]{1, 5, 5, 3},
                new int[]{R.drawable.ic_role_goalkeeper, R.drawable.ic_role_defender, R.drawable.ic_role_midfielder, R.drawable.ic_role_forward});
    }
}
