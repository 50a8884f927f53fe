/*
 * Supplies the cricket team rules to the base class, which builds every role text from the names
 * given here.
 */
package preview;

import com.dalvedor.BaseActivity;
import com.dalvedor.R;

/**
 * Cricket (selected game "1", and the fallback): 11 players, at most 7 from one side.
 */
public class ClassicPreview extends PreviewCategories {

    public ClassicPreview(BaseActivity activity) {
        // The minimums add up to 1 + 3 + 1 + 3 = 8 of the 11 places. For example, Batsman gives
        // "Pick 3-6 Batsmen" and Wicket-Keeper gives "Pick at least 1 Wicket-Keeper".
        super(activity, 11, 7,
                new int[]{1, 2, 3, 4},
                new String[]{"WK", "BAT", "AR", "BOWL"},
                new String[]{"Wicket-Keeper", "Batsman", "All-Rounder", "Bowler"},
                new String[]{"Wicket-Keepers", "Batsmen", "All-Rounders", "Bowlers"},
                new int[]{1, 3, 1, 3},
                new int[]{4, 6, 4, 6},
                new int[]{R.drawable.ic_role_wicket_keeper, R.drawable.ic_role_batsman, R.drawable.ic_role_all_rounder, R.drawable.ic_role_bowler});
    }
}
