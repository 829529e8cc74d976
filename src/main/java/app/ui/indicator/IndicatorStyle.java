/*
 * Holds an indicator's appearance: an optional drawable and tint, the side, width, spacing and
 * colour. Styles are made from an IndicatorStyleBuilder, whose constructor sets the defaults: LEFT
 * side, 28 dp width, 8 dp spacing and white colour. The dp defaults are converted to pixels for
 * the given context. The style copies the builder's fields once, so later builder changes do not
 * reach styles already built.
 */
package app.ui.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import app.common.DisplayUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IndicatorStyle {
    @Nullable
    public final Drawable drawable;
    public final int width;

    @Nullable
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Nullable
    public Integer getTint() {
        return tint;
    }

    public int getColor() {
        return color;
    }

    @NotNull
    public IndicatorSide getSide() {
        return side;
    }

    public int getWidth() {
        return width;
    }

    public int getSpacing() {
        return spacing;
    }

    /**
     * The tint stays null unless the builder's tint field was assigned; the builder has no setter
     * for it.
     */
    public Integer tint;
    public final IndicatorSide side;
    public final int spacing;
    public final int color;

    /**
     * Copies each builder field at construction time and keeps no reference to the builder.
     */
    public IndicatorStyle(@NotNull IndicatorStyleBuilder builder) {
        this.drawable = builder.drawable;
        this.tint = builder.tint;
        this.side = builder.side;
        this.width = builder.width;
        this.spacing = builder.spacing;
        this.color = builder.color;
    }

    public static final class IndicatorStyleBuilder {
        /**
         * Needed only to turn the default dp sizes into pixels in the constructor.
         */
        public final Context context;
        @Nullable
        public Drawable drawable;
        @Nullable
        public Integer tint;
        @NotNull
        public IndicatorSide side;
        public int width;
        public int spacing;
        public int color;

        public IndicatorStyleBuilder(@NotNull Context context) {
            super();
            this.context = context;
            this.side = IndicatorSide.LEFT;
            // Width and spacing are kept in pixels, so setWidth and setSpacing also expect pixel
            // values, not dp.
            this.width = DisplayUtils.dpToPx(context, 28);
            this.spacing = DisplayUtils.dpToPx(context, 8);
            this.color = Color.WHITE;
        }

        @NotNull
        public final IndicatorStyleBuilder setDrawable(@Nullable Drawable value) {
            this.drawable = value;
            return this;
        }

    @NotNull
        public final IndicatorStyleBuilder setSide(@NotNull IndicatorSide value) {
            this.side = value;
            return this;
        }

        @NotNull
        public final IndicatorStyleBuilder setColor(int value) {
            this.color = value;
            return this;
        }

        @NotNull
        public final IndicatorStyleBuilder setWidth(int value) {
            this.width = value;
            return this;
        }

        @NotNull
        public final IndicatorStyleBuilder setSpacing(int value) {
            this.spacing = value;
            return this;
        }

        @NotNull
        public final IndicatorStyle build() {
            return new IndicatorStyle(this);
        }
    }
}
