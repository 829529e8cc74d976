/*
 * Builds a Tooltip from settings that a subclass supplies through getParams. create reads the
 * params once and applies fixed styling: padding, a 4F corner radius, elevation 2, the body
 * background colour and no animation. Each optional value that is null is then filled with a
 * default: 8000L auto-dismiss, arrow position 0.5F, ALIGN_ANCHOR constraints and fallback
 * dimension resources. The tooltip is dismissed on a click or a touch outside it, and it is bound
 * to the given lifecycle owner.
 */
package app.ui.tooltip;

import android.content.Context;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.LifecycleOwner;

import animation.TooltipAnimation;

import arrow.ArrowConstraints;

import com.telmera.fsdapp.R;
import com.telmera.vzctooltips.Tooltip;

import kotlin.jvm.internal.DefaultConstructorMarker;

import text.TextStyle;

public abstract class BaseTooltip extends Tooltip.Factory {

    public static final Companion Companion = new Companion(null);

    @Override
    public Tooltip create(Context context, LifecycleOwner lifecycleOwner) {
        // The params are fetched once and passed to the helpers, because the shown subclasses
        // build a new TooltipParams object on each getParams call.
        TooltipParams params = getParams();

        Tooltip.Builder builder = new Tooltip.Builder(context);
        builder.setWidthRatio(getWidthRatio(context));

        applyPadding(builder);
        builder.setCornerRadius(4F);
        builder.setElevation(2);

        builder.setTextStyle(createTextStyle(context, params));

        applyArrow(builder, params);
        builder.setBackgroundColorResource(R.color.body_color);

        builder.setAnimation(TooltipAnimation.NONE);
        // A null duration means the subclass set none, so 8000L is used; JobStatusTooltip supplies
        // 15000L instead.
        Long duration = params.getAutoDismissDuration();
        builder.setAutoDismissDuration(duration != null ? duration : 8000L);
        builder.setFocusable(false);
        builder.setDismissWhenClicked(true);
        builder.setDismissWhenTouchOutside(true);
        builder.setLifecycleOwner(lifecycleOwner);
        builder.build();
        return builder.build();
    }

    public abstract TooltipParams getParams();

    public final float getWidthRatio(Context context) {
        // The isTablet boolean resource picks the width ratio: 0.5f on tablets and 0.6f on all
        // other devices.
        return context.getResources().getBoolean(R.bool.isTablet) ? 0.5f : 0.6f;
    }

    public final TextStyle createTextStyle(Context context, TooltipParams params) {
        TextStyle.Builder builder = new TextStyle.Builder(context)
            .setText(params.getText());
        Integer textSize = params.getTextSize();
        // textSize holds a dimension resource id, as the R.dimen fallback shows, not a pixel size.
        // GravityCompat.START aligns the text to the start edge, so it follows layout direction.
        return builder.setTextSize(textSize != null
                ? textSize : R.dimen.tooltip_text_size)
                .setGravity(GravityCompat.START)
                .build();
    }

    public final Tooltip.Builder applyArrow(Tooltip.Builder builder, TooltipParams params) {
        Float arrowPosition = params.getArrowPosition();
        // Each arrow value falls back on its own. ObdaBexTooltip, for example, sets only position
        // 0.4F and ALIGN_TOOLTIP, and keeps the default size and paddings.
        builder.setArrowPosition(arrowPosition != null ? arrowPosition : 0.5F);

        ArrowConstraints arrowConstraints = params.getArrowConstraints();
        builder.setArrowConstraints(arrowConstraints != null
                ? arrowConstraints : ArrowConstraints.ALIGN_ANCHOR);
        // Orientation has no fallback and is passed through as given, even when null.
        builder.setArrowOrientation(params.getArrowOrientation());

        Integer arrowTopPadding = params.getArrowTopPadding();
        builder.setArrowTopPadding(arrowTopPadding != null
                ? arrowTopPadding : R.dimen.fsd_medium_padding);

        Integer arrowLeftPadding = params.getArrowLeftPadding();
        builder.setArrowLeftPadding(arrowLeftPadding != null
                ? arrowLeftPadding : R.dimen.zero_dimen);

        Integer arrowRightPadding = params.getArrowRightPadding();
        builder.setArrowRightPadding(arrowRightPadding != null
                ? arrowRightPadding : R.dimen.zero_dimen);

        Integer arrowSize = params.getArrowSize();
        return builder.setArrowSize(arrowSize != null
                ? arrowSize : R.dimen.tooltip_arrow_size);
    }

    public final Tooltip.Builder applyPadding(Tooltip.Builder builder) {
        builder.setPaddingTop(R.dimen.fsd_small_padding);
        builder.setPaddingRight(R.dimen.fsd_medium_padding);
        builder.setPaddingBottom(R.dimen.fsd_medium_padding);
        return builder.setPaddingLeft(R.dimen.fsd_medium_padding);
    }

    /**
     * Holds no members; the marker constructor just chains to the no-argument one.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
