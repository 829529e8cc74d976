/*
 * Shows a paged list of past appointments in a RecyclerView, with an optional loading-spinner row
 * at the bottom. Pages arrive through setItems, which drops the spinner and appends the new rows.
 * addSpinner, removeSpinner and onLoadError toggle the spinner row on its own. Each appointment
 * row is a ContactHistoryListCard built in code, and binding picks a header style by comparing its
 * scheduled start day with the row above. Taps on a card's appointment section are passed to the
 * listener with the appointment id, and every change calls notifyDataSetChanged, so the whole list
 * is rebound.
 */
package app.contacthistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common2.DateHelper
import paging.PagingCallback as ListListener
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.contacthistory.view.ContactHistoryListCard
import com.telmera.fsdapp.ui.model.ContactHistoryListElement
import com.telmera.fsdapp.ui.model.ContactHistoryListSpinner
import com.telmera.fsdapp.ui.model.HistoricalAppointmentUiModel
import java.util.Calendar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContactHistoryAdapter(private val listListener: ListListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use; only isNewDay reads it.
     */
    private val timeUtils by inject<DateHelper>()

    /**
     * One instance is reused, so the contains check in addSpinner keeps it from being added twice.
     */
    private val spinnerItem = ContactHistoryListSpinner()

    /**
     * Rows in display order; setItems appends to this list and never clears it, so earlier pages
     * stay.
     */
    private var items = mutableListOf<ContactHistoryListElement>()

    fun addSpinner() {
        if (!items.contains(spinnerItem)) {
            // Appended after the current rows, so the spinner sits at the bottom of the list.
            items.add(spinnerItem)
            notifyDataSetChanged()
        }
    }

    fun removeSpinner() {
        // Notifies even when no spinner was present.
        items.remove(spinnerItem)
        notifyDataSetChanged()
    }

    /**
     * A page could not be loaded: the spinner row goes, the rows already shown stay.
     */
    fun onLoadError() {
        removeSpinner()
    }

    override fun getItemViewType(position: Int): Int {
        // Any element that is not an appointment gets the spinner view type.
        return when (items[position]) {
            is HistoricalAppointmentUiModel -> TYPE_APPOINTMENT
            else -> TYPE_SPINNER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_APPOINTMENT) {
            val view = ContactHistoryListCard(parent.context)
            // A card made in code has no layout params of its own: it takes the list's width.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            AppointmentViewHolder(view)
        } else {
            // Inflated against the parent to get its layout params, but not attached, since the
            // RecyclerView attaches it.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_spinner, parent, false)
            SpinnerViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Spinner rows have nothing to bind.
        if (holder is AppointmentViewHolder) {
            bindHolder(holder = holder, position = position)
        }
    }

    private fun bindHolder(holder: AppointmentViewHolder, position: Int) {
        val item = items[position]
        if (item !is HistoricalAppointmentUiModel) {
            return
        }

        when {
            // The first row always gets the full header; a later row gets header padding when its
            // day differs from the row above, and otherwise no header.
            position == 0 -> holder.bindFirstAppointment(item, listListener)
            isNewDay(position) -> holder.bindNewDayAppointment(item, listListener)
            else -> holder.bindAppointment(item, listListener)
        }
    }

    fun setItems(updatedAppointments: List<ContactHistoryListElement>) {
        // The spinner goes first so the new rows follow the existing appointments and not the
        // spinner.
        removeSpinner()
        if (updatedAppointments.isNotEmpty()) {
            this.items.addAll(updatedAppointments)
        }
        notifyDataSetChanged()
    }

    /**
     * Compares the year and day of year of this row's and the previous row's scheduled start: days
     * 40 and 41 of the same year give true, and the same day of year in different years also gives
     * true.
     */
    private fun isNewDay(position: Int): Boolean {
        if (position == 0) {
            return true
        }

        val current = items[position] as HistoricalAppointmentUiModel?
        val previous = items[position - 1] as HistoricalAppointmentUiModel?

        if (current != null && previous != null) {
            val curDateTime = timeUtils.toCalendar(current.scheduledTimeWindow.scheduledStartTime)
            val prevDateTime = timeUtils.toCalendar(previous.scheduledTimeWindow.scheduledStartTime)

            return !(curDateTime.get(Calendar.YEAR) == prevDateTime.get(Calendar.YEAR) &&
                    curDateTime.get(Calendar.DAY_OF_YEAR) == prevDateTime.get(Calendar.DAY_OF_YEAR))
        }

        // When either cast gives null, the row counts as the same day.
        return false
    }

    override fun getItemCount(): Int = items.size

    class AppointmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private fun bindCard(
            appointment: HistoricalAppointmentUiModel,
            listener: ListListener,
            bindMethod: (appointment: HistoricalAppointmentUiModel) -> Unit
        ) {
            // If the card has no view with this id, no listener is set and only bindMethod runs;
            // the listener is replaced on each bind, so a recycled card reports the appointment it
            // holds now.
            itemView.findViewById<View>(R.id.appointment_section)?.setOnClickListener { view ->
                onCardClicked(listener, appointment, view)
            }

            bindMethod(appointment)
        }

        private fun onCardClicked(
            listener: ListListener,
            appointment: HistoricalAppointmentUiModel,
            view: View
        ) {
            listener.onAppointmentClick(appointment.id)
        }

        fun bindAppointment(appointment: HistoricalAppointmentUiModel, listener: ListListener) {
            // The cast holds because onCreateViewHolder builds a ContactHistoryListCard for the
            // appointment view type.
            val appointmentCard = itemView as ContactHistoryListCard
            return bindCard(appointment, listener, (appointmentCard)::bindWithoutHeader)
        }

        fun bindFirstAppointment(
            appointment: HistoricalAppointmentUiModel,
            listener: ListListener
        ) {
            val appointmentCard = itemView as ContactHistoryListCard
            return bindCard(appointment, listener, (appointmentCard)::bindWithHeader)
        }

        fun bindNewDayAppointment(appointment: HistoricalAppointmentUiModel, listener: ListListener) {
            val appointmentCard = itemView as ContactHistoryListCard
            return bindCard(appointment, listener, (appointmentCard)::bindWithHeaderPadding)
        }
    }

    class SpinnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * View type values; they only need to differ from each other.
         */
        private const val TYPE_APPOINTMENT = 1
        private const val TYPE_SPINNER = 2
    }
}
