package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import tooltips.drawable.VectorTextViewParams;

/**
 * Puts the compound drawables of VectorTextViewParams on a text view: each side's drawable, or
 * else its resource; sized by iconSize, else the width/height resources, else the square size
 * resource, else its own size; tinted by the tint colour resource; spaced by the padding.
 */
public final class DrawableTextViews {

    public static void setTextViewParams(TextView textView, VectorTextViewParams params) {
        Context context = textView.getContext();
        Integer square = pixels(context, params.getSquareSizeRes());
        Integer width = params.getIconSize() != null ? params.getIconSize() : first(pixels(context, params.getWidthRes()), square);
        Integer height = params.getIconSize() != null ? params.getIconSize() : first(pixels(context, params.getHeightRes()), square);
        Integer tint = params.getTintColorRes() == null ? null : ContextCompat.getColor(context, params.getTintColorRes());
        textView.setCompoundDrawables(
                drawable(context, params.getDrawableLeft(), params.getDrawableLeftRes(), width, height, tint),
                drawable(context, params.getDrawableTopDrawable(), params.getDrawableTopRes(), width, height, tint),
                drawable(context, params.getDrawableRight(), params.getDrawableRightRes(), width, height, tint),
                drawable(context, params.getDrawableBottom(), params.getDrawableBottomRes(), width, height, tint));
        Integer padding = params.getCompoundDrawablePadding() != null ? params.getCompoundDrawablePadding()
                : pixels(context, params.getCompoundDrawablePaddingRes());
        if (padding != null) {
            textView.setCompoundDrawablePadding(padding);
        }
    }

    private static Drawable drawable(Context context, Drawable given, Integer res, Integer width, Integer height, Integer tint) {
        Drawable drawable = given != null ? given : res == null ? null : AppCompatResources.getDrawable(context, res);
        if (drawable == null) {
            return null;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        if (tint != null) {
            DrawableCompat.setTint(drawable, tint);
        }
        drawable.setBounds(0, 0, width != null ? width : drawable.getIntrinsicWidth(),
                height != null ? height : drawable.getIntrinsicHeight());
        return drawable;
    }

    private static Integer pixels(Context context, Integer dimenRes) {
        return dimenRes == null ? null : context.getResources().getDimensionPixelSize(dimenRes);
    }

    private static Integer first(Integer a, Integer b) {
        return a != null ? a : b;
    }

    private DrawableTextViews() {
    }
}
