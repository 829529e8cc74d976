/*
 * Feeds a RecyclerView with a dashboard list made of one map row at position 0, followed by header
 * rows and visit cards. Callers pass visits to submitVisits, which gets the row list from the
 * subclass's buildItems, numbers the visits in list order and then puts the map row first.
 * replaceVisit later swaps one visit in place. Each row's view type comes from its item's class,
 * and the map and visit rows pass taps to the optional listener.
 */
package app.dashboard2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.ViewIds
import app.listeners.DashboardActionListener
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.common.view.visitcard.VisitSummaryCard
import com.telmera.fsdapp.ui.model.DashboardItemUiModel
import com.telmera.fsdapp.ui.model.HeaderUiModel
import com.telmera.fsdapp.ui.model.MapRowUiModel
import com.telmera.fsdapp.ui.model.VisitUiModel

abstract class DashboardAdapter(
    private val listener: DashboardActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context? = null

    /**
     * Rows in display order; an index here equals the adapter position, so after submitVisits
     * position 0 is the map row.
     */
    private val items = ArrayList<DashboardItemUiModel>()

    /**
     * Returns only the visit rows, in display order, leaving out headers and the map row.
     */
    fun getVisits(): List<VisitUiModel> = items.filterIsInstance<VisitUiModel>().toList()

    abstract fun buildItems(workList: List<VisitUiModel>): ArrayList<DashboardItemUiModel>

    /**
     * Visits are numbered by their place among visits only, so headers take no number: for header,
     * visit, header, visit the two visits get "1" and "2".
     */
    fun assignOrderNumbers(list: ArrayList<DashboardItemUiModel>) {
        list.filterIsInstance<VisitUiModel>().forEachIndexed { index, visitUiModel ->
            visitUiModel.visitOrderNumber = (index + 1).toString()
        }
    }

    fun submitVisits(workList: List<VisitUiModel>) {
        items.clear()
        items.addAll(buildItems(workList))
        assignOrderNumbers(items)
        // The map row always sits at the top of the list
        items.add(0, MapRowUiModel())
    }

    /**
     * Finds the first visit with the same id, copies its order number onto the new object so the
     * numbering stays the same, stores it at that position and redraws only that row; if no id
     * matches, nothing changes.
     */
    fun replaceVisit(visit: VisitUiModel) {
        items.forEachIndexed { index, item ->
            if (item is VisitUiModel && item.id == visit.id) {
                visit.visitOrderNumber = item.visitOrderNumber
                items[index] = visit
                notifyItemChanged(index)
                return
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither a map row nor a header counts as a visit, and onBindViewHolder
        // then casts it to VisitUiModel.
        return when (items[position]) {
            is MapRowUiModel -> TYPE_MAP
            is HeaderUiModel -> TYPE_DATE
            else -> TYPE_VISIT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Visit rows use a VisitSummaryCard built in code rather than inflated, which
        // VisitViewHolder relies on when it casts itemView.
        return when (viewType) {
            TYPE_MAP -> MapRowViewHolder(
                inflateRow(
                    parent, R.layout.dashboard_map_overlay_row
                )
            )

            TYPE_DATE -> DateRowViewHolder(
                inflateRow(
                    parent, R.layout.dashboard_date_row
                )
            )

            else -> VisitViewHolder(VisitSummaryCard(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MapRowViewHolder -> holder.bind(listener)
            is DateRowViewHolder -> holder.bind(items[position] as HeaderUiModel)
            is VisitViewHolder -> holder.bind(items[position] as VisitUiModel, listener)
        }
    }

    fun inflateRow(
        group: ViewGroup, layoutRes: Int
    ): View {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; RecyclerView attaches it itself.
        return LayoutInflater.from(group.context).inflate(layoutRes, group, false)
    }

    override fun getItemCount(): Int = items.size

    class MapRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(listener: DashboardActionListener?) {
            itemView.rootView.setOnClickListener { listener?.openMap() }
        }
    }

    class DateRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws if the inflated date layout lacks either id, so a layout mismatch
         * fails when the holder is created.
         */
        private val dateText: TextView = itemView.requireViewById(ViewIds.date)
        private val dividerView: View = itemView.requireViewById(ViewIds.header_divider)

        fun bind(viewModel: HeaderUiModel) {
            dateText.text = viewModel.text
            dividerView.visibility = viewModel.dividerVisibility
        }
    }

    class VisitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(viewModel: VisitUiModel, listener: DashboardActionListener?) {
            // A tap on the whole card reports the visit, and the card is also given the listener
            // in its own bind.
            itemView.setOnClickListener { listener?.onVisitClick(viewModel) }
            (itemView as VisitSummaryCard).bind(viewModel, listener)
        }
    }

    companion object {
        /**
         * The three values only need to differ; RecyclerView keeps a separate pool of recycled
         * holders for each view type.
         */
        private const val TYPE_MAP = 1
        private const val TYPE_VISIT = 2
        private const val TYPE_DATE = 3
    }
}
