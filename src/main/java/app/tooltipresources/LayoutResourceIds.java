package app.tooltipresources;

import com.telmera.fsdapp.R;

/**
 * The tooltip bubble's layout (app.tooltip.TooltipBinding).
 */
public final class LayoutResourceIds {
    public static final int layout_tooltip = R.layout.layout_tooltip;

    private LayoutResourceIds() {
    }
}
