package arrow

/**
 * Where the arrow sits along its side: at the anchor's centre (ALIGN_ANCHOR) or at the arrow
 * position, a fraction of the tooltip's side (ALIGN_TOOLTIP).
 */
enum class ArrowConstraints {
    ALIGN_ANCHOR,
    ALIGN_TOOLTIP
}
