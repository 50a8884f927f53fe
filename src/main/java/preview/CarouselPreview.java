/*
 * Supplies the kabaddi team rules to the base class, which builds every role text from the names
 * given here.
 */
package preview;

import com.dalvedor.BaseActivity;
import com.dalvedor.R;

/**
 * Kabaddi (selected game "3"): 7 players, at most 5 from one side.
 */
public class CarouselPreview extends PreviewCategories {

    public CarouselPreview(BaseActivity activity) {
        // The minimums add up to 2 + 1 + 1 = 4 of the 7 places. The hints come out as "Pick 2-4
        // Defenders", "Pick 1-2 All-Rounders" and "Pick 1-3 Raiders".
        super(activity, 7, 5,
                new int[]{1, 2, 3},
                new String[]{"DEF", "AR", "RAID"},
                new String[]{"Defender", "All-Rounder", "Raider"},
                new String[]{"Defenders", "All-Rounders", "Raiders"},
                new int[]{2, 1, 1},
                new int[]{4, 2, 3},
                new int[]{R.drawable.ic_role_kabaddi_defender, R.drawable.ic_role_kabaddi_all_rounder, R.drawable.ic_role_raider});
    }
}
