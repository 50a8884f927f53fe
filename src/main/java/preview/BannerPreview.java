/*
 * Supplies the basketball team rules to the base class, which builds every role text from the
 * names given here.
 */
package preview;

import com.dalvedor.BaseActivity;
import com.dalvedor.R;

/**
 * Basketball (selected game "4"): 8 players, at most 5 from one side.
 */
public class BannerPreview extends PreviewCategories {

    public BannerPreview(BaseActivity activity) {
        // Every role has the same range, 1 to 4. That gives "Pick 1-4 Centers" as the hint and
        // "Pick at least 1 Center" as the minimum message. The minimums add up to 5, which leaves
        // 3 of the 8 places free to choose.
        super(activity, 8, 5,
                new int[]{1, 2, 3, 4, 5},
                new String[]{"PG", "SG", "SF", "PF", "C"},
                new String[]{"Point Guard", "Shooting Guard", "Small Forward", "Power Forward", "Center"},
                new String[]{"Point Guards", "Shooting Guards", "Small Forwards", "Power Forwards", "Centers"},
                new int[]{1, 1, 1, 1, 1},
                new int[]{4, 4, 4, 4, 4},
                new int[]{R.drawable.ic_role_point_guard, R.drawable.ic_role_shooting_guard, R.drawable.ic_role_small_forward, R.drawable.ic_role_power_forward, R.drawable.ic_role_center});
    }
}
