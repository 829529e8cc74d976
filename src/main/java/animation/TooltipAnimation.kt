package animation

/**
 * How a tooltip appears: NONE shows it at once.
 */
enum class TooltipAnimation {
    NONE
}
