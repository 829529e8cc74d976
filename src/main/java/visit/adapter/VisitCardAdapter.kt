package visit.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmera.fsdapp.ui.common.view.visitcard.BaseVisitSummaryCard
import com.telmera.fsdapp.ui.common.view.visitcard.VisitSwipeableCard
import com.telmera.fsdapp.ui.model.BaseWorkUiModel

/**
 * The job cards under the map (a ViewPager2 page each), in the order given. A card's Contact and
 * Directions buttons go to the card listener, a tap on the card to the click listener.
 */
class VisitCardAdapter : RecyclerView.Adapter<VisitCardAdapter.CardViewHolder>() {

    private var items: List<BaseWorkUiModel> = emptyList()
    private var clickListener: BaseVisitSummaryCard.CardClickListener? = null
    private var cardListener: BaseVisitSummaryCard.VisitActionListener? = null

    fun setItems(items: List<BaseWorkUiModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    /** Null for a position with no card. */
    fun getItem(position: Int): BaseWorkUiModel? = items.getOrNull(position)

    /** The position of the card of the job with this id, -1 if none. */
    fun indexOf(workUiModel: BaseWorkUiModel): Int = items.indexOfFirst { it.id == workUiModel.id }

    fun setClickListener(listener: BaseVisitSummaryCard.CardClickListener) {
        clickListener = listener
        notifyDataSetChanged()
    }

    fun setCardListener(listener: BaseVisitSummaryCard.VisitActionListener) {
        cardListener = listener
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(VisitSwipeableCard(parent.context, parent, null))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = items[position]
        holder.card.bind(item, cardListener, clickListener)
        // The card's content is its detached view, the page itself, so the tap is taken there.
        holder.itemView.setOnClickListener { clickListener?.onCardClick(item) }
    }

    class CardViewHolder(val card: VisitSwipeableCard) : RecyclerView.ViewHolder(card.view)
}
