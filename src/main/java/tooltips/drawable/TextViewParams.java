/*
 * Carries text styling values, namely text, size, color, caps, line limit, typeface and gravity,
 * assembled through the nested Builder. The Builder starts from defaults tied to its Context, and
 * each setter returns the same builder so calls can be chained. build copies the builder's current
 * values into final fields of a new TextViewParams, so later setter calls leave earlier results
 * unchanged. The resource-id setters resolve through the Context at the moment they are called.
 */
package tooltips.drawable;

import android.content.Context;
import android.graphics.Typeface;

import extensions.ContextExtensions;
import tooltips.Dimens;

public final class TextViewParams {
    public final CharSequence text;
    public final float textSize;
    public final int textColor;
    public final boolean allCaps;
    public final int maxLines;
    public final Typeface typeface;
    public final int gravity;

    public final CharSequence getText() {
        return this.text;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final boolean isAllCaps() {
        return this.allCaps;
    }

    public final int getMaxLines() {
        return this.maxLines;
    }

    public final Typeface getTypeface() {
        return this.typeface;
    }

    public final int getGravity() {
        return this.gravity;
    }

    public TextViewParams(Builder builder) {
        super();
        this.text = builder.text;
        this.textSize = builder.textSize;
        this.textColor = builder.textColor;
        this.allCaps = builder.allCaps;
        this.maxLines = builder.maxLines;
        this.typeface = builder.typeface;
        this.gravity = builder.gravity;
    }

    public static final class Builder {
        public final Context context;
        public CharSequence text;
        public float textSize;
        public int textColor;
        public boolean allCaps;
        public int maxLines;
        public Typeface typeface;
        public int gravity;

        /**
         * Can be called repeatedly; each call makes a separate snapshot of whatever values the
         * builder holds at that moment.
         */
        public final TextViewParams build() {
            return new TextViewParams(this);
        }

        public final Builder setText(CharSequence value) {
            this.text = value;
            return this;
        }

        public final Builder setText(int value) {
            // Resolves the string resource right away, so the stored text is the resolved string
            // and not the id.
            String str = this.context.getString(value);
            this.text = str;
            return this;
        }

        public final Builder setTextSize(int value) {
            // Treats value as a dimension resource id that ContextExtensions.dimen converts; the
            // int is not itself a size.
            this.textSize = ContextExtensions.dimen(this.context, value);
            return this;
        }

        public final Builder setTextColor(int value) {
            this.textColor = value;
            return this;
        }

        public final Builder setAllCaps(boolean value) {
            this.allCaps = value;
            return this;
        }

        public final Builder setMaxLines(int value) {
            this.maxLines = value;
            return this;
        }

        public final Builder setTypeface(Typeface value) {
            this.typeface = value;
            return this;
        }

        public final Builder setGravity(int value) {
            this.gravity = value;
            return this;
        }

        /**
         * Defaults are empty text, the default text size taken from Dimens, and color -1
         * (0xFFFFFFFF, opaque white as an ARGB int). allCaps false, maxLines 0 and typeface null
         * come from Java field defaults.
         */
        public Builder(Context context) {
            super();
            this.context = context;
            this.text = "";
            this.textSize = ContextExtensions.dimen(context, Dimens.text_default_size);
            this.textColor = -1;
            // Gravity.START
            this.gravity = 8388611;
        }
    }
}
