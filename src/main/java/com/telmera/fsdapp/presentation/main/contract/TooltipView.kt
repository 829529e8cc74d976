package com.telmera.fsdapp.presentation.main.contract

/**
 * The My Jobs screen as the drawer (MainActivity) reaches it: the vehicle-assignment tooltip.
 * Implemented by MainFragment through presentation.TooltipView.
 */
interface TooltipView {
    fun updateTooltip(visibility: Int)
}
