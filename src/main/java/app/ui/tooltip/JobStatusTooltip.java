/*
 * Supplies job status tooltip params: a TOP arrow, a dedicated arrow size and top padding, small
 * left and right arrow padding, a 15000L auto-dismiss and a text size chosen by device model.
 * Constraints and position stay null, so they take BaseTooltip's defaults.
 */
package app.ui.tooltip;

import android.os.Build;

import arrow.ArrowOrientation;

import com.telmera.fsdapp.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public final class JobStatusTooltip extends BaseTooltip {

    public static final Companion Companion = new Companion(null);
    /**
     * Passed into the params in place of BaseTooltip's 8000L default.
     */
    public static final long autoDismissDuration = 15000L;

    @Override
    public TooltipParams getParams() {
        int textSizeRes = getTextSizeRes();

        return new TooltipParams(
                R.string.tooltip_job_status, ArrowOrientation.TOP,
                null,
                null,
                R.dimen.job_status_tooltip_arrow_size,
                R.dimen.job_status_tooltip_arrow_top_padding,
                R.dimen.fsd_small_padding,
                R.dimen.fsd_small_padding,
                autoDismissDuration,
                textSizeRes
        );
    }

    // SM-G950 devices get a smaller text size.
    public final int getTextSizeRes() {
        String model = Build.MODEL;
        // The match ignores case and may occur anywhere in the model string. Any model that does
        // not match gets the same size that BaseTooltip would use by default.
        return StringsKt.contains(model, "SM-G950", true)
                ? R.dimen.smaller_tooltip_text_size
                : R.dimen.tooltip_text_size;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
