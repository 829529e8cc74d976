package arrow

/**
 * The side of the tooltip its arrow is on; the tooltip sits on the other side of its anchor
 * (TOP: below the anchor, BOTTOM: above it, LEFT: to its right, RIGHT: to its left).
 */
enum class ArrowOrientation {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
