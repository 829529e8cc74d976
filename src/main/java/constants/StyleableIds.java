package constants;

import com.telmera.fsdapp.R;

/**
 * Styleable attribute sets of the app's own views, as obtainStyledAttributes takes them.
 */
public final class StyleableIds {

    private StyleableIds() {
    }

    /** TechnicianView: index 0 is the most initials badges shown before the "+n" badge. */
    public static final int[] TechnicianView = R.styleable.TechnicianView;
}
