/*
 * Takes an existing bar and changes two of its display settings in place; it keeps no state, so
 * calling it again leaves the bar unchanged.
 */
package ma.almisbah.mortal.kombat.x.compagnon;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * Turns off the bottom bar's shifting mode: every tab keeps its label shown and the items do not
 * shift when one is picked.
 */
public class BottomNavigationViewHelper {
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
