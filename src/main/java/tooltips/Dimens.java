package tooltips;

import com.telmera.fsdapp.R;

/**
 * Dimensions of the tooltip text (tooltips.drawable.TextViewParams).
 */
public final class Dimens {
    public static final int text_default_size = R.dimen.text_default_size;

    private Dimens() {
    }
}
