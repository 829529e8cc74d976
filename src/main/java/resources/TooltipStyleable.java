package resources;

import com.telmera.fsdapp.R;

/**
 * The attributes of com.telmera.vzctooltips.text.VectorTextView (res/values/attrs_tooltips.xml).
 */
public final class TooltipStyleable {
    public static final int[] VectorTextView = R.styleable.VectorTextView;
    public static final int VectorTextView_drawableLeft = R.styleable.VectorTextView_drawableLeft;
    public static final int VectorTextView_drawableRight = R.styleable.VectorTextView_drawableRight;
    public static final int VectorTextView_drawableBottom = R.styleable.VectorTextView_drawableBottom;
    public static final int VectorTextView_drawableTop = R.styleable.VectorTextView_drawableTop;
    public static final int VectorTextView_drawablePadding = R.styleable.VectorTextView_drawablePadding;
    public static final int VectorTextView_drawableTintColor = R.styleable.VectorTextView_drawableTintColor;
    public static final int VectorTextView_drawableWidth = R.styleable.VectorTextView_drawableWidth;
    public static final int VectorTextView_drawableHeight = R.styleable.VectorTextView_drawableHeight;
    public static final int VectorTextView_drawableSquareSize = R.styleable.VectorTextView_drawableSquareSize;

    private TooltipStyleable() {
    }
}
