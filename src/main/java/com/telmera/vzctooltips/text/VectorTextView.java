/*
 * A text view that keeps a VectorTextViewParams describing its compound drawables and applies it
 * through DrawableTextViews. Each constructor ends in applyAttributes, which reads the
 * VectorTextView styleable attributes into a params object and passes it to the setter. The setter
 * applies a non-null params object to the view and stores whatever value it is given.
 */
package com.telmera.vzctooltips.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import drawables.DrawableTextViews;

import resources.ResourceIds;
import resources.TooltipStyleable;

import tooltips.drawable.VectorTextViewParams;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VectorTextView extends AppCompatTextView {
    public VectorTextViewParams drawableParams;

    public final VectorTextViewParams getDrawableTextViewParams() {
        return this.drawableParams;
    }

    /**
     * A null value is only stored: nothing is applied to the view, so whatever the view already
     * shows stays as it is.
     */
    public final void setDrawableTextViewParams(VectorTextViewParams vectorTextViewParams) {
        if (vectorTextViewParams != null) {
            DrawableTextViews.setTextViewParams(this, vectorTextViewParams);
        }
        this.drawableParams = vectorTextViewParams;
    }

    public VectorTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyAttributes(context, attributeSet);
    }

    /**
     * When no attribute set is given, nothing is read and the params stay null.
     */
    public final void applyAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            // Each attribute is read with getResourceId and Integer.MIN_VALUE as the default, so
            // an attribute that is missing or is not a resource reference, such as a literal
            // dimension, yields MIN_VALUE before it is resolved.
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, TooltipStyleable.VectorTextView);
            // 1008 marks the six null arguments as defaults
            setDrawableTextViewParams(new VectorTextViewParams(ResourceIds.resolveResourceId(attributes.getResourceId(TooltipStyleable.VectorTextView_drawableLeft, Integer.MIN_VALUE)), ResourceIds.resolveResourceId(attributes.getResourceId(TooltipStyleable.VectorTextView_drawableRight, Integer.MIN_VALUE)), ResourceIds.resolveResourceId(attributes.getResourceId(TooltipStyleable.VectorTextView_drawableBottom, Integer.MIN_VALUE)), ResourceIds.resolveResourceId(attributes.getResourceId(TooltipStyleable.VectorTextView_drawableTop, Integer.MIN_VALUE)), null, null, null, null, null, null, ResourceIds.resolveResourceId(attributes.getResourceId(TooltipStyleable.VectorTextView_drawablePadding, Integer.MIN_VALUE)), ResourceIds.resolveResourceId(attributes.getResourceId(TooltipStyleable.VectorTextView_drawableTintColor, Integer.MIN_VALUE)), ResourceIds.resolveResourceId(attributes.getResourceId(TooltipStyleable.VectorTextView_drawableWidth, Integer.MIN_VALUE)), ResourceIds.resolveResourceId(attributes.getResourceId(TooltipStyleable.VectorTextView_drawableHeight, Integer.MIN_VALUE)), ResourceIds.resolveResourceId(attributes.getResourceId(TooltipStyleable.VectorTextView_drawableSquareSize, Integer.MIN_VALUE)), 1008, null));
            // The TypedArray goes back to the framework pool only after every value has been read
            // into the params.
            attributes.recycle();
        }
    }

    /**
     * Bit 2 of defaultsMask drops the attribute set, so the view then reads no XML attributes.
     */
    public VectorTextView(Context context, AttributeSet attributeSet, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Passes mask 2, so this constructor always ends up with a null attribute set and no params.
     */
    public VectorTextView(Context context) {
        this(context, null, 2, null);
    }
}
