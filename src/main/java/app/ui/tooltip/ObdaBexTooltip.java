/*
 * Supplies params with a LEFT arrow, ALIGN_TOOLTIP constraints and arrow position 0.4F; size,
 * paddings, duration and text size are null, so BaseTooltip's defaults apply.
 */
package app.ui.tooltip;

import arrow.ArrowConstraints;
import arrow.ArrowOrientation;

import com.telmera.fsdapp.R;

public final class ObdaBexTooltip extends BaseTooltip {

    @Override
    public TooltipParams getParams() {
        return new TooltipParams(
            R.string.tooltip_vehicle_assignment,
            ArrowOrientation.LEFT,
            ArrowConstraints.ALIGN_TOOLTIP,
            0.4F,
            null,
            null,
            null,
            null,
            null,
            null
        );
    }
}
