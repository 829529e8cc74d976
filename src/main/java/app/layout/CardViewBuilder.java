/*
 * Builds a clickable CardView for a RelativeLayout parent, with width and height both set to wh.
 * The constructor applies elevation and corner radius from dimension resources, compat padding and
 * a themed ripple foreground. Chained setters then set the id, clear the padding or add children,
 * and getCardView hands out the same instance each time.
 */
package app.layout;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.telmera.fsdapp.R;

import org.jetbrains.annotations.NotNull;

public final class CardViewBuilder {
    public final CardView cardView;
    public final Context context;

    public CardViewBuilder(@NotNull Context context, int wh) {
        this.context = context;

        CardView view = new CardView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wh, wh);
        Resources resources = view.getContext().getResources();
        // Elevation is read as a raw float from the resource value, while the radius below goes
        // through pixel-size conversion.
        view.setCardElevation(this.getCardElevation(resources));
        view.setRadius(this.getCardRadius());
        view.setPreventCornerOverlap(false);
        view.setUseCompatPadding(true);
        view.setLayoutParams(params);
        this.applyRippleForeground(view);
        this.cardView = view;
    }

    public final float getCardElevation(Resources resources) {
        TypedValue value;
        resources.getValue(R.dimen.docs_card_elevation, value = new TypedValue(), true);
        return value.getFloat();
    }

    public final float getCardRadius() {
        // getDimensionPixelSize rounds to whole pixels before the value is widened to float.
        int radius = this.context.getResources().getDimensionPixelSize(R.dimen.docs_card_radius);
        return (float) radius;
    }

    public final void applyRippleForeground(CardView view) {
        TypedValue value;
        // Resolves the theme attribute to a drawable resource id; resolveRefs true follows
        // references to the final resource.
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value = new TypedValue(), true);
        view.setForeground(view.getContext().getDrawable(value.resourceId));
        // Clickable is set so the ripple foreground reacts to touches.
        view.setClickable(true);
    }

    @NotNull
    public final CardViewBuilder setViewId(int id) {
        cardView.setId(id);
        return this;
    }

    @NotNull
    public final CardViewBuilder removePadding() {
        cardView.setPadding(0, 0, 0, 0);
        return this;
    }

    @NotNull
    public final CardViewBuilder addChildView(@NotNull View childView) {
        cardView.addView(childView);
        return this;
    }

    @NotNull
    public final CardView getCardView() {
        return cardView;
    }
}
