package guide;

import com.telmera.fsdapp.R;

/**
 * The onboarding guide's layouts.
 */
public final class LayoutRes {
    public static final int guide_base = R.layout.guide_base;
    public static final int guide_content = R.layout.guide_content;

    private LayoutRes() {
    }
}
