package extensions;

import android.view.View;

/**
 * Shows or hides a view; the second argument is the View visibility to set (VISIBLE 0,
 * INVISIBLE 4).
 */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void setVisible(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setInvisible(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
