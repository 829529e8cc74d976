package app.tooltipresources;

import com.telmera.fsdapp.R;

/**
 * View ids of layout_tooltip (app.tooltip.TooltipBinding).
 */
public final class IdResourceIds {
    public static final int tooltip = R.id.tooltip;
    public static final int tooltip_arrow = R.id.tooltip_arrow;
    public static final int tooltip_card = R.id.tooltip_card;
    public static final int tooltip_content = R.id.tooltip_content;
    public static final int tooltip_text = R.id.tooltip_text;

    private IdResourceIds() {
    }
}
