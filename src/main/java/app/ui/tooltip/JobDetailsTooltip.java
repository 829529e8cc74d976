/*
 * Supplies params with only the text resource and a BOTTOM arrow; every other value is null, so
 * BaseTooltip's defaults apply to all of them.
 */
package app.ui.tooltip;

import arrow.ArrowOrientation;

import com.telmera.fsdapp.R;

public final class JobDetailsTooltip extends BaseTooltip {

    @Override
    public TooltipParams getParams() {
        return new TooltipParams(
            R.string.tooltip_job_details_fab,
            ArrowOrientation.BOTTOM,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        );
    }
}
