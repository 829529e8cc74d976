/*
 * The four sides an IndicatorStyle can name; the builder defaults to LEFT.
 */
package app.ui.indicator;

public enum IndicatorSide {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM;
}
