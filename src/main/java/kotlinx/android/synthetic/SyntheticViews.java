package kotlinx.android.synthetic;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;

/**
 * What the removed kotlinx.android.synthetic compiler plugin generated: the views of a layout as
 * properties named after their ids (kotlinx.android.synthetic.main.LAYOUT), each a findViewById.
 * Declared in Java so that, as with the plugin, the properties have platform types.
 */
public final class SyntheticViews {
    private SyntheticViews() {
    }

    /** The view with this id in the fragment's view, or null while the fragment has no view. */
    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : root.findViewById(id);
    }

    /** The view with this id in the activity's layout, or null when it has none. */
    public static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
