package app.listeners

import com.telmera.fsdapp.ui.common.view.visitcard.BaseVisitSummaryCard
import com.telmera.fsdapp.ui.model.VisitUiModel

/**
 * What a My Jobs list reports: a tap on its map row, a tap on a visit card, and the card's
 * Contact and Directions buttons.
 */
interface DashboardActionListener : BaseVisitSummaryCard.VisitActionListener {
    fun openMap()

    fun onVisitClick(visit: VisitUiModel)
}
