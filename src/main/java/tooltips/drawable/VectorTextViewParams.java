/*
 * Holds optional drawable and sizing settings for a text view, where every field is nullable and
 * an unset value stays null. Each of the four sides can take a drawable either as a resource id
 * (the *Res fields) or as a Drawable object. Padding, icon size, tint, width, height and square
 * size complete the set. The full constructor assigns all fifteen fields; the no-argument
 * constructor goes through the mask constructor with every bit set, so every field starts as null.
 * equals, hashCode and toString all read the fifteen fields in declaration order.
 */
package tooltips.drawable;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VectorTextViewParams {
    /**
     * Resource ids for the drawables on each side, one field per side.
     */
    public Integer drawableLeftRes;
    public Integer drawableRightRes;
    public Integer drawableBottomRes;
    public Integer drawableTopRes;
    /**
     * Drawable objects for the same four sides, held alongside the resource ids above and set
     * independently of them.
     */
    public Drawable drawableLeft;
    public Drawable drawableRight;
    public Drawable drawableBottom;
    public Drawable drawableTop;
    /**
     * Final and without setters, compoundDrawablePadding and iconSize can only be given at
     * construction; the setters in this class cover just the four side resource ids and the four
     * side drawables.
     */
    public final Integer compoundDrawablePadding;
    public final Integer iconSize;
    /**
     * These five fields are public and non-final but have no setters, so they can still be
     * assigned directly through the field.
     */
    public Integer compoundDrawablePaddingRes;
    public Integer tintColorRes;
    public Integer widthRes;
    public Integer heightRes;
    public Integer squareSizeRes;

    /**
     * Each side has both a resource-id field and a Drawable field with separate accessors; nothing
     * in this class reconciles the two when both are set.
     */
    public final Integer getDrawableLeftRes() {
        return this.drawableLeftRes;
    }

    public final void setDrawableLeftRes(Integer value) {
        this.drawableLeftRes = value;
    }

    public final Integer getDrawableRightRes() {
        return this.drawableRightRes;
    }

    public final void setDrawableRightRes(Integer value) {
        this.drawableRightRes = value;
    }

    public final Integer getDrawableBottomRes() {
        return this.drawableBottomRes;
    }

    public final void setDrawableBottomRes(Integer value) {
        this.drawableBottomRes = value;
    }

    public final Integer getDrawableTopRes() {
        return this.drawableTopRes;
    }

    public final void setDrawableTopRes(Integer value) {
        this.drawableTopRes = value;
    }

    public final Drawable getDrawableLeft() {
        return this.drawableLeft;
    }

    public final void setDrawableLeft(Drawable value) {
        this.drawableLeft = value;
    }

    public final Drawable getDrawableRight() {
        return this.drawableRight;
    }

    public final void setDrawableRight(Drawable value) {
        this.drawableRight = value;
    }

    public final Drawable getDrawableBottom() {
        return this.drawableBottom;
    }

    public final void setDrawableBottom(Drawable value) {
        this.drawableBottom = value;
    }

    public final Drawable getDrawableTopDrawable() {
        return this.drawableTop;
    }

    public final void setDrawableTop(Drawable value) {
        this.drawableTop = value;
    }

    public final Integer getCompoundDrawablePadding() {
        return this.compoundDrawablePadding;
    }

    public final Integer getCompoundDrawablePaddingRes() {
        return this.compoundDrawablePaddingRes;
    }

    public final Integer getIconSize() {
        return this.iconSize;
    }

    public final Integer getTintColorRes() {
        return this.tintColorRes;
    }

    public final Integer getWidthRes() {
        return this.widthRes;
    }

    public final Integer getHeightRes() {
        return this.heightRes;
    }

    public final Integer getSquareSizeRes() {
        return this.squareSizeRes;
    }

    /**
     * Stores each argument exactly as given, null included; no argument is checked or defaulted
     * here.
     */
    public VectorTextViewParams(Integer drawableLeftRes, Integer drawableRightRes, Integer drawableBottomRes,
            Integer drawableTopRes, Drawable drawableLeft, Drawable drawableRight, Drawable drawableBottom,
            Drawable drawableTop, Integer compoundDrawablePadding, Integer iconSize,
            Integer compoundDrawablePaddingRes, Integer tintColorRes, Integer widthRes, Integer heightRes,
            Integer squareSizeRes) {
        super();
        this.drawableLeftRes = drawableLeftRes;
        this.drawableRightRes = drawableRightRes;
        this.drawableBottomRes = drawableBottomRes;
        this.drawableTopRes = drawableTopRes;
        this.drawableLeft = drawableLeft;
        this.drawableRight = drawableRight;
        this.drawableBottom = drawableBottom;
        this.drawableTop = drawableTop;
        this.compoundDrawablePadding = compoundDrawablePadding;
        this.iconSize = iconSize;
        this.compoundDrawablePaddingRes = compoundDrawablePaddingRes;
        this.tintColorRes = tintColorRes;
        this.widthRes = widthRes;
        this.heightRes = heightRes;
        this.squareSizeRes = squareSizeRes;
    }

    public VectorTextViewParams() {
        // 32767 is 2^15 - 1, with bits 0 through 14 set, one bit for each of the fifteen
        // arguments, so the mask constructor nulls every field; the final null fills the marker
        // parameter.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
    }

    // Each bit set in mask replaces the matching argument with null.
    public VectorTextViewParams(Integer drawableLeftRes, Integer drawableRightRes, Integer drawableBottomRes, Integer drawableTopRes, Drawable drawableLeft, Drawable drawableRight, Drawable drawableBottom, Drawable drawableTop, Integer compoundDrawablePadding, Integer iconSize, Integer compoundDrawablePaddingRes, Integer tintColorRes, Integer widthRes, Integer heightRes, Integer squareSizeRes, int mask, DefaultConstructorMarker marker) {
        // Bit n (value 2^n) belongs to the n-th argument in order. For example, mask 6 = 2 + 4
        // turns drawableRightRes and drawableBottomRes into null whatever was passed, and the
        // other arguments pass through unchanged. Bits above 16384 match no argument and have no
        // effect.
        this((mask & 1) != 0 ? null : drawableLeftRes, (mask & 2) != 0 ? null : drawableRightRes, (mask & 4) != 0 ? null : drawableBottomRes, (mask & 8) != 0 ? null : drawableTopRes, (mask & 16) != 0 ? null : drawableLeft, (mask & 32) != 0 ? null : drawableRight, (mask & 64) != 0 ? null : drawableBottom, (mask & 128) != 0 ? null : drawableTop, (mask & 256) != 0 ? null : compoundDrawablePadding, (mask & 512) != 0 ? null : iconSize, (mask & 1024) != 0 ? null : compoundDrawablePaddingRes, (mask & 2048) != 0 ? null : tintColorRes, (mask & 4096) != 0 ? null : widthRes, (mask & 8192) != 0 ? null : heightRes, (mask & 16384) != 0 ? null : squareSizeRes);
    }

    /**
     * Two instances are equal when all fifteen fields match pairwise. Intrinsics.areEqual treats
     * two nulls as equal and otherwise calls equals on the first value, so the Drawable fields
     * compare through the Drawable's own equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VectorTextViewParams)) {
            return false;
        } else {
            VectorTextViewParams that = (VectorTextViewParams) other;
            return Intrinsics.areEqual(this.drawableLeftRes, that.drawableLeftRes) && Intrinsics.areEqual(this.drawableRightRes, that.drawableRightRes) && Intrinsics.areEqual(this.drawableBottomRes, that.drawableBottomRes) && Intrinsics.areEqual(this.drawableTopRes, that.drawableTopRes) && Intrinsics.areEqual(this.drawableLeft, that.drawableLeft) && Intrinsics.areEqual(this.drawableRight, that.drawableRight) && Intrinsics.areEqual(this.drawableBottom, that.drawableBottom) && Intrinsics.areEqual(this.drawableTop, that.drawableTop) && Intrinsics.areEqual(this.compoundDrawablePadding, that.compoundDrawablePadding) && Intrinsics.areEqual(this.iconSize, that.iconSize) && Intrinsics.areEqual(this.compoundDrawablePaddingRes, that.compoundDrawablePaddingRes) && Intrinsics.areEqual(this.tintColorRes, that.tintColorRes) && Intrinsics.areEqual(this.widthRes, that.widthRes) && Intrinsics.areEqual(this.heightRes, that.heightRes) && Intrinsics.areEqual(this.squareSizeRes, that.squareSizeRes);
        }
    }

    /**
     * Folds the fields in declaration order as result = (result + h) * 31, where h is 0 for a null
     * field, with no multiply after the last field; the int arithmetic wraps on overflow. With
     * only squareSizeRes = 5 set, every earlier step stays 0 and the result is 5. With only
     * heightRes = 5 set, the result is 5 * 31 = 155. Equal instances hash equally because the same
     * fields feed equals.
     */
    public int hashCode() {
        Integer value = this.drawableLeftRes;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.drawableRightRes;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.drawableBottomRes;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.drawableTopRes;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        Drawable drawable = this.drawableLeft;
        result = (result + (drawable != null ? drawable.hashCode() : 0)) * 31;
        drawable = this.drawableRight;
        result = (result + (drawable != null ? drawable.hashCode() : 0)) * 31;
        drawable = this.drawableBottom;
        result = (result + (drawable != null ? drawable.hashCode() : 0)) * 31;
        drawable = this.drawableTop;
        result = (result + (drawable != null ? drawable.hashCode() : 0)) * 31;
        value = this.compoundDrawablePadding;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.iconSize;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.compoundDrawablePaddingRes;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.tintColorRes;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.widthRes;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.heightRes;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.squareSizeRes;
        return result + (value != null ? value.hashCode() : 0);
    }

    /**
     * Prints every field by name in declaration order, and string concatenation renders a null
     * field as null.
     */
    public String toString() {
        return "VectorTextViewParams(drawableLeftRes=" + this.drawableLeftRes + ", drawableRightRes=" + this.drawableRightRes + ", drawableBottomRes=" + this.drawableBottomRes + ", drawableTopRes=" + this.drawableTopRes + ", drawableLeft=" + this.drawableLeft + ", drawableRight=" + this.drawableRight + ", drawableBottom=" + this.drawableBottom + ", drawableTop=" + this.drawableTop + ", compoundDrawablePadding=" + this.compoundDrawablePadding + ", iconSize=" + this.iconSize + ", compoundDrawablePaddingRes=" + this.compoundDrawablePaddingRes + ", tintColorRes=" + this.tintColorRes + ", widthRes=" + this.widthRes + ", heightRes=" + this.heightRes + ", squareSizeRes=" + this.squareSizeRes + ")";
    }
}
