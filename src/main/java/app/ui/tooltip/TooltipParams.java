/*
 * Immutable holder for one tooltip's settings, read by BaseTooltip.create. Only text is a
 * primitive. Every other field is a boxed type, and for all of them except orientation, null tells
 * BaseTooltip to use its default. The mask constructor nulls selected optional arguments and then
 * delegates to the main constructor. equals, hashCode and toString cover all ten fields in the
 * same order.
 */
package app.ui.tooltip;

import arrow.ArrowConstraints;
import arrow.ArrowOrientation;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TooltipParams {

    /**
     * A string resource id handed to TextStyle.Builder.setText; because it is an int, it cannot be
     * null and has no fallback.
     */
    public final int text;

    public final ArrowOrientation arrowOrientation;
    public final ArrowConstraints arrowConstraints;
    public final Float arrowPosition;

    /**
     * These Integer fields hold dimension resource ids, such as R.dimen.fsd_small_padding, and not
     * pixel values.
     */
    public final Integer arrowSize;
    public final Integer arrowTopPadding;
    public final Integer arrowLeftPadding;
    public final Integer arrowRightPadding;

    /**
     * When null, BaseTooltip uses 8000L; textSize falls back to R.dimen.tooltip_text_size.
     */
    public final Long autoDismissDuration;
    public final Integer textSize;

    public TooltipParams(
            int text,
            ArrowOrientation arrowOrientation,
            ArrowConstraints arrowConstraints,
            Float arrowPosition,
            Integer arrowSize,
            Integer arrowTopPadding,
            Integer arrowLeftPadding,
            Integer arrowRightPadding,
            Long autoDismissDuration,
            Integer textSize
    ) {
        this.text = text;
        this.arrowOrientation = arrowOrientation;
        this.arrowConstraints = arrowConstraints;
        this.arrowPosition = arrowPosition;
        this.arrowSize = arrowSize;
        this.arrowTopPadding = arrowTopPadding;
        this.arrowLeftPadding = arrowLeftPadding;
        this.arrowRightPadding = arrowRightPadding;
        this.autoDismissDuration = autoDismissDuration;
        this.textSize = textSize;
    }

    // Every optional value whose bit is set in mask falls back to null.
    public TooltipParams(
            int text,
            ArrowOrientation arrowOrientation,
            ArrowConstraints arrowConstraints,
            Float arrowPosition,
            Integer arrowSize,
            Integer arrowTopPadding,
            Integer arrowLeftPadding,
            Integer arrowRightPadding,
            Long autoDismissDuration,
            Integer textSize,
            int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 4 to 512 map to arrowConstraints through textSize in parameter order, while bits 1
        // and 2 are never checked, so text and orientation always pass through. Example: mask 48
        // (16 + 32) nulls arrowSize and arrowTopPadding and keeps the other values. The marker
        // argument is not used.
        this(text,
                arrowOrientation,
                (mask & 4) != 0 ? null : arrowConstraints,
                (mask & 8) != 0 ? null : arrowPosition,
                (mask & 16) != 0 ? null : arrowSize,
                (mask & 32) != 0 ? null : arrowTopPadding,
                (mask & 64) != 0 ? null : arrowLeftPadding,
                (mask & 128) != 0 ? null : arrowRightPadding,
                (mask & 256) != 0 ? null : autoDismissDuration,
                (mask & 512) != 0 ? null : textSize);
    }

    public ArrowConstraints getArrowConstraints() {
        return arrowConstraints;
    }

    public Integer getArrowLeftPadding() {
        return arrowLeftPadding;
    }

    public ArrowOrientation getArrowOrientation() {
        return arrowOrientation;
    }

    public Float getArrowPosition() {
        return arrowPosition;
    }

    public Integer getArrowRightPadding() {
        return arrowRightPadding;
    }

    public Integer getArrowSize() {
        return arrowSize;
    }

    public Integer getArrowTopPadding() {
        return arrowTopPadding;
    }

    public Long getAutoDismissDuration() {
        return autoDismissDuration;
    }

    public int getText() {
        return text;
    }

    public Integer getTextSize() {
        return textSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof TooltipParams)) return false;

        TooltipParams that = (TooltipParams) other;
        if (this.text != that.text) {
            return false;
        }
        // Enums compare by identity here, so two null constraints count as equal.
        if (this.arrowOrientation != that.arrowOrientation) {
            return false;
        }
        if (this.arrowConstraints != that.arrowConstraints) {
            return false;
        }
        // Objects.equals treats two nulls as equal and otherwise calls Float.equals, which
        // compares bit patterns: 0.0F and -0.0F differ, while NaN equals NaN.
        if (!Objects.equals(this.arrowPosition, that.arrowPosition)) {
            return false;
        }
        if (!Objects.equals(this.arrowSize, that.arrowSize)) {
            return false;
        }
        if (!Objects.equals(this.arrowTopPadding, that.arrowTopPadding)) {
            return false;
        }
        if (!Objects.equals(this.arrowLeftPadding, that.arrowLeftPadding)) {
            return false;
        }
        if (!Objects.equals(this.arrowRightPadding, that.arrowRightPadding)) {
            return false;
        }
        if (!Objects.equals(this.autoDismissDuration, that.autoDismissDuration)) {
            return false;
        }
        if (!Objects.equals(this.textSize, that.textSize)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from text and folds in each field with multiplier 31. Null optional fields add 0,
        // which fits equals treating two nulls as equal.
        int result = text;
        result = 31 * result + arrowOrientation.hashCode();
        result = 31 * result + (arrowConstraints != null ? arrowConstraints.hashCode() : 0);
        result = 31 * result + (arrowPosition != null ? arrowPosition.hashCode() : 0);
        result = 31 * result + (arrowSize != null ? arrowSize.hashCode() : 0);
        result = 31 * result + (arrowTopPadding != null ? arrowTopPadding.hashCode() : 0);
        result = 31 * result + (arrowLeftPadding != null ? arrowLeftPadding.hashCode() : 0);
        result = 31 * result + (arrowRightPadding != null ? arrowRightPadding.hashCode() : 0);
        result = 31 * result + (autoDismissDuration != null ? autoDismissDuration.hashCode() : 0);
        result = 31 * result + (textSize != null ? textSize.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null", for example "TooltipParams(text=..., arrowConstraints=null,
        // ...)".
        return "TooltipParams(" +
                "text=" + text +
                ", arrowOrientation=" + arrowOrientation +
                ", arrowConstraints=" + arrowConstraints +
                ", arrowPosition=" + arrowPosition +
                ", arrowSize=" + arrowSize +
                ", arrowTopPadding=" + arrowTopPadding +
                ", arrowLeftPadding=" + arrowLeftPadding +
                ", arrowRightPadding=" + arrowRightPadding +
                ", autoDismissDuration=" + autoDismissDuration +
                ", textSize=" + textSize +
                ')';
    }
}
