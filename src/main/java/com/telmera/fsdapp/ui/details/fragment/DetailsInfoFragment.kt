/*
 * Shows one visit's details: schedule, customer, job description, team members, attachments,
 * status chips, a map pin and contact actions. The visit id is placed in the arguments by
 * newInstance, read in onCreate, and passed to the presenter together with this fragment in
 * onViewCreated, before listeners and chips are set up. The presenter then drives the screen
 * through the DetailsInfoView overrides, which show, hide, enable or fill cached views or open
 * other activities. User clicks log an analytics event and call a presenter method, and status
 * chip changes go back to the presenter as a VisitStatus. Every view lookup goes through
 * findCachedViewById, whose cache is emptied in onDestroyView, and lifecycle events are forwarded
 * to the MapView under ViewIds.map.
 */
package com.telmera.fsdapp.ui.details.fragment

import app.analytics3.EventType
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.MapView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.telmera.fsdapp.R
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus
import com.telmera.fsdapp.ui.BaseFragment
import com.telmera.fsdapp.ui.attachments.activity.AttachmentsActivity
import com.telmera.fsdapp.ui.attachments.view.AttachmentWidgetView
import com.telmera.fsdapp.ui.common.fragments.DetailsMapFragment
import com.telmera.fsdapp.ui.contact.activity.ContactListForVisitActivity
import com.telmera.fsdapp.ui.contacthistory.activity.ContactHistoryListActivity
import com.telmera.fsdapp.ui.map.activity.FullScreenMapActivity
import com.telmera.fsdapp.ui.model.ContactAction
import com.telmera.fsdapp.ui.model.ContactMethodUiModel
import com.telmera.fsdapp.ui.model.MapPinUiModel
import com.telmera.fsdapp.ui.model.TechnicianUiModel
import com.telmera.fsdapp.ui.model.VisitUiModel
import com.telmera.fsdapp.ui.technician.activity.TechnicianListForVisitActivity
import com.telmera.fsdapp.ui.technician.view.TechnicianView
import com.telmera.vzctooltips.Tooltip
import app.common.DisplayUtils
import common.toArrayList
import app.constants.ViewIds
import app.common2.DateHelper
import delegates.TooltipDelegate
import util.media.TextHighlighter
import org.koin.android.ext.android.inject
import app.platform.NavigationHelper
import contacts.ui.presenter.DetailsInfoPresenterContract
import contacts.ui.presenter.DetailsInfoView
import contacts.ui.presenter.DetailsView
import app.ui.tooltip.JobDetailsTooltip
import app.ui.tooltip.JobStatusTooltip

/**
 * Serves as the presenter's view, takes pull-to-refresh callbacks and receives the
 * DetailsMapFragment callback; the host activity is reached through listener only when it
 * implements DetailsView.
 */
class DetailsInfoFragment : BaseFragment(),
    DetailsInfoView,
    SwipeRefreshLayout.OnRefreshListener,
    DetailsMapFragment.MapFragmentCallback {
    // Views are looked up once and kept until the view is destroyed
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Either tooltip may be null, so every show call is guarded with ?.apply.
     */
    private val onMyWayTooltip: Tooltip? by TooltipDelegate(this, JobStatusTooltip::class)
    private val fabTooltip: Tooltip? by TooltipDelegate(this, JobDetailsTooltip::class)

    /**
     * Set in onAttach only when the host context implements DetailsView, and cleared in
     * onDestroyView; calls through it do nothing when it is null.
     */
    private var listener: DetailsView? = null
    // True while showStatusChanged checks the chip of the stored status.
    private var showingStatus = false
    /**
     * Resolved by Koin on first use, and destroyed in onDestroyView.
     */
    private val presenter: DetailsInfoPresenterContract by inject()

    private val dateFormatter: DateHelper by inject()
    private val textLinker: TextHighlighter by inject()

    /**
     * Set in onCreate; loadVisit and the contacts and team screens read it.
     */
    private lateinit var visitId: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DetailsView) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or VISIT_ID entry yields null and !! throws, so the fragment
        // must be built with newInstance or given that argument.
        arguments?.getString(VISIT_ID)!!.let {
            this.visitId = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.details_info_fragment, container, false)
    }

    /**
     * Destroys the presenter, then the map if it is found, drops the host, and clears the cache
     * last so the map lookup can still use it.
     */
    override fun onDestroyView() {
        presenter.destroy()
        // The second lookup is served from the cache filled by the first.
        if ((findCachedViewById(ViewIds.map) as MapView?) != null) (findCachedViewById(ViewIds.map) as MapView).onDestroy()
        listener = null
        super.onDestroyView()
        // Emptied so the next view gets fresh lookups instead of references to views that are
        // already destroyed.
        clearViewCache()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        (findCachedViewById(ViewIds.map) as MapView).onLowMemory()
    }

    /**
     * The MapView is paused and, in onStop, stopped before super, the reverse of onResume and
     * onStart, which call it after super.
     */
    override fun onPause() {
        (findCachedViewById(ViewIds.map) as MapView).onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (findCachedViewById(ViewIds.map) as MapView).onResume()
    }

    /**
     * The MapView writes its own state into the same outState bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (findCachedViewById(ViewIds.map) as MapView).onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        (findCachedViewById(ViewIds.map) as MapView).onStart()
    }

    override fun onStop() {
        (findCachedViewById(ViewIds.map) as MapView).onStop()
        super.onStop()
    }

    /**
     * The lookups made here rely on the view returned by onCreateView, which getView returns from
     * this point on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadVisit()
        setupClickListeners()
        setupSwipeRefresh()
        setupStatusChips()
    }

    /**
     * Returns the cached view, or else searches the fragment's view and caches only hits; a miss
     * returns null and is searched again next time, and with no fragment view the result is null
     * unless already cached.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    // DetailsInfoView
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * A pull only asks the host to hideLoading; the spinner itself is stopped in showRoute.
     */
    override fun onRefresh() {
        listener?.hideLoading()
    }

    /**
     * Disables all three status chips.
     */
    override fun hideLoadingDialog() {
        (findCachedViewById(ViewIds.onMyWayStatusChip) as Chip?)?.isEnabled = false
        (findCachedViewById(ViewIds.startStatusChip) as Chip?)?.isEnabled = false
        (findCachedViewById(ViewIds.finishStatusChip) as Chip?)?.isEnabled = false
    }

    /**
     * Applies one enabled state to the SMS row, its icon and its label together.
     */
    override fun setEditable(editable: Boolean) {
        (findCachedViewById(ViewIds.details_sms) as LinearLayout).isEnabled = editable
        (findCachedViewById(ViewIds.details_sms_icon) as ImageView).isEnabled = editable
        (findCachedViewById(ViewIds.details_sms_label) as TextView).isEnabled = editable
    }

    /**
     * Passes isLoading straight through as the enabled state of the email row, icon and label, so
     * true enables them.
     */
    override fun setLoading(isLoading: Boolean) {
        (findCachedViewById(ViewIds.details_email) as LinearLayout).isEnabled = isLoading
        (findCachedViewById(ViewIds.details_email_icon) as ImageView).isEnabled = isLoading
        (findCachedViewById(ViewIds.details_email_label) as TextView).isEnabled = isLoading
    }

    /**
     * Anchors the FAB tooltip to the FAB with the value 2000L; dismissing it runs
     * onFabTooltipDismissed.
     */
    override fun showActions() {
        fabTooltip?.apply {
            onDismissed { onFabTooltipDismissed() }
            showOnButton(findCachedViewById(ViewIds.fab) as FloatingActionButton, 2000L)
        }
    }

    private fun onFabTooltipDismissed() {
        presenter.closeDetails()
        trackClick(R.string.event_tooltip_job_details_fab_seen)
    }

    override fun showTimeline() {
        presenter.startVisit()
    }

    /**
     * Opens the contact history list only while a context is attached.
     */
    override fun showPhotos(contactIds: List<String>, visitStartTime: String) {
        context?.let {
            ContactHistoryListActivity.start(it, contactIds, visitStartTime)
        }
    }

    /**
     * Hides the multi-day message, which showLoadingDialog shows again.
     */
    override fun showNoPhotos() {
        (findCachedViewById(ViewIds.multi_day_message) as LinearLayout).visibility = View.GONE
    }

    /**
     * Hides the contact history section, which showHistory shows again.
     */
    override fun showConfirmDialog() {
        (findCachedViewById(ViewIds.contact_history_section) as LinearLayout).visibility = View.GONE
    }

    /**
     * The finish chip's listener returns true for every event, so a tap never checks it directly;
     * pressed state is drawn by hand and the chip becomes checked only through the dialog's Yes
     * button or showStatusChanged.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupStatusChips() {
        setStatusChipsWidth()

        (findCachedViewById(ViewIds.finishStatusChip) as Chip?)
            ?.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        (findCachedViewById(ViewIds.finishStatusChip) as Chip?)?.isPressed = true
                    }
                    MotionEvent.ACTION_UP -> {
                        (findCachedViewById(ViewIds.finishStatusChip) as Chip?)?.isPressed = false
                        showFinishDialog()
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        (findCachedViewById(ViewIds.finishStatusChip) as Chip?)?.isPressed = false
                    }
                }
                true
            }

        (findCachedViewById(ViewIds.onMyWayStatusChip) as Chip?)
            ?.setOnTouchListener { v, event ->
                val checked = (v as Chip).isChecked

                // The event is logged only when the chip was unchecked at ACTION_UP; returning
                // checked consumes touches on an already checked chip so it stays checked, while
                // an unchecked chip gets the event and a tap checks it.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (!checked) resources.getString(R.string.event_job_status_on_the_way).let {
                        eventTracker.trackEvent(EventType.RESULT, it)
                    }
                }
                checked
            }

        (findCachedViewById(ViewIds.startStatusChip) as Chip?)
            ?.setOnTouchListener { v, event ->
                val checked = (v as Chip).isChecked

                // Same rule as the on-my-way chip, logging the start event instead.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (!checked) resources.getString(R.string.event_job_status_start).let {
                        eventTracker.trackEvent(EventType.RESULT, it)
                    }
                }
                checked
            }

        (findCachedViewById(ViewIds.statusChipGroup) as ChipGroup?)
            ?.setOnCheckedChangeListener { group, checkedId ->
                // A chip checked by showStatusChanged shows the stored status; only the user's own
                // choice is sent.
                if (showingStatus) return@setOnCheckedChangeListener
                // After clearCheck the group reports View.NO_ID, which matches no branch, so no
                // status is sent.
                when (checkedId) {
                    R.id.finishStatusChip -> presenter.setVisitStatus(VisitStatus.FINISHED)
                    R.id.onMyWayStatusChip -> presenter.setVisitStatus(VisitStatus.ON_MY_WAY)
                    R.id.startStatusChip -> presenter.setVisitStatus(VisitStatus.STARTED)
                }
            }
    }

    /**
     * Gives all three chips the width from calculateChipWidth; does nothing while no context is
     * attached.
     */
    private fun setStatusChipsWidth() {
        context?.let { context ->
            val width: Int = calculateChipWidth(context)
            (findCachedViewById(ViewIds.onMyWayStatusChip) as Chip?)?.width = width
            (findCachedViewById(ViewIds.startStatusChip) as Chip?)?.width = width
            (findCachedViewById(ViewIds.finishStatusChip) as Chip?)?.width = width
        }
    }

    /**
     * The presenter gets the label from statusText, which is an empty string for DISPATCHED and
     * any other unlisted status.
     */
    override fun showStatusUpdate(visitStatus: VisitStatus) {
        presenter.setVisitTitle(statusText(visitStatus))
    }

    /**
     * Statuses other than the four listed leave the chips as they are.
     */
    override fun showStatusChanged(visitStatus: VisitStatus) {
        showingStatus = true
        when (visitStatus) {
            // ChipGroup.check fires the checked-change listener set in setupStatusChips when the
            // checked chip changes; showingStatus keeps that call from sending the status again.
            VisitStatus.ON_MY_WAY -> (findCachedViewById(ViewIds.statusChipGroup) as ChipGroup?)?.check(R.id.onMyWayStatusChip)
            VisitStatus.STARTED -> (findCachedViewById(ViewIds.statusChipGroup) as ChipGroup?)?.check(R.id.startStatusChip)
            VisitStatus.FINISHED -> (findCachedViewById(ViewIds.statusChipGroup) as ChipGroup?)?.check(R.id.finishStatusChip)
            // DISPATCHED unchecks every chip.
            VisitStatus.DISPATCHED -> (findCachedViewById(ViewIds.statusChipGroup) as ChipGroup?)?.clearCheck()
            else -> {}
        }
        // Reset right after the check calls, which run the group listener before returning, so
        // later user taps reach the presenter again.
        showingStatus = false
    }

    /**
     * Yes checks the finish chip through the group; because showingStatus is false, the group
     * listener sends FINISHED to the presenter, and then the finished event is logged. No only
     * dismisses.
     */
    private fun showFinishDialog() {
        AlertDialog
            .Builder(ContextThemeWrapper(context, R.style.Genetic_Dialog_Theme))
            .setTitle(R.string.status_finish_title)
            .setMessage(R.string.status_finish_message)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                (findCachedViewById(ViewIds.statusChipGroup) as ChipGroup?)?.check(R.id.finishStatusChip)
                resources.getString(R.string.event_job_status_finished).let {
                    eventTracker.trackEvent(EventType.RESULT, it)
                }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Fills schedule, customer and job description in that order; each of them casts its views
     * without a null check.
     */
    override fun showVisitDetails(visit: VisitUiModel) {
        bindSchedule(visit)
        bindCustomer(visit)
        bindJobDescription(visit)
    }

    private fun bindJobDescription(visitModel: VisitUiModel) {
        (findCachedViewById(ViewIds.job_to_do_value) as TextView).text = visitModel.jobType

        // A null or blank description hides its view; otherwise the view is shown and its text is
        // set.
        if (visitModel.description.isNullOrBlank()) {
            (findCachedViewById(ViewIds.job_description_value) as TextView).visibility = View.GONE
        } else {
            (findCachedViewById(ViewIds.job_description_value) as TextView).visibility = View.VISIBLE
            (findCachedViewById(ViewIds.job_description_value) as TextView).text = visitModel.description
            // Called after the text is set, so it acts on the new description.
            textLinker.resetTextView(findCachedViewById(ViewIds.job_description_value) as TextView)
        }
    }

    private fun bindCustomer(visitModel: VisitUiModel) {
        (findCachedViewById(ViewIds.client_name) as TextView).text = visitModel.customer.name
        // A null or blank company name is hidden; the address is set in every case.
        if (visitModel.customer.companyName.isNullOrBlank()) {
            (findCachedViewById(ViewIds.company_name) as TextView).visibility = View.GONE
        } else {
            (findCachedViewById(ViewIds.company_name) as TextView).visibility = View.VISIBLE
            (findCachedViewById(ViewIds.company_name) as TextView).text = visitModel.customer.companyName
        }
        (findCachedViewById(ViewIds.details_info_address) as TextView).text = visitModel.address.fullAddress
    }

    /**
     * The date always goes through dateFormatter; a missing time window shows the placeholder
     * string instead of a range.
     */
    private fun bindSchedule(visitModel: VisitUiModel) {
        (findCachedViewById(ViewIds.date_value) as TextView).text = dateFormatter.formatDisplayDate(
            visitModel.scheduledDate
        )
        (findCachedViewById(ViewIds.time_window_value) as TextView).text =
            if (visitModel.scheduledTimeWindow == null) {
                resources.getString(R.string.placeholder_string)
            } else {
                // Start and end of the window are formatted as one range.
                dateFormatter.formatDateRange(
                    visitModel.scheduledTimeWindow.scheduledStartTime,
                    visitModel.scheduledTimeWindow.scheduledEndTime
                )
            }
    }

    /**
     * Does nothing when the child DetailsMapFragment is not found.
     */
    override fun showMapPin(pin: MapPinUiModel) {
        (childFragmentManager.findFragmentById(R.id.details_map_fragment) as DetailsMapFragment?)
            ?.showMarker(pin.coordinates, pin.status)
    }

    /**
     * Once the map fragment reports it is ready, the presenter's callContact runs.
     */
    override fun onMapReady() {
        presenter.callContact()
    }

    /**
     * Each row or button forwards its click to one handler below; the casts are not null-checked,
     * so each view must exist in the layout.
     */
    private fun setupClickListeners() {
        (findCachedViewById(ViewIds.details_call) as LinearLayout).setOnClickListener { onCallClick() }
        (findCachedViewById(ViewIds.details_sms) as LinearLayout).setOnClickListener { onSmsClick() }
        (findCachedViewById(ViewIds.details_email) as LinearLayout).setOnClickListener { onEmailClick() }
        (findCachedViewById(ViewIds.details_navigate) as TextView).setOnClickListener { onNavigateClick() }
        (findCachedViewById(ViewIds.button_additional_contacts) as TextView).setOnClickListener { onAdditionalContactsClick() }
        // Only a View is needed to set a click listener, so no cast is made.
        findCachedViewById(ViewIds.map_clickable_overlay)!!.setOnClickListener { onMapOverlayClick() }
        (findCachedViewById(ViewIds.team_members) as TechnicianView).setOnClickListener { onTeamMembersClick() }
        (findCachedViewById(ViewIds.attachments_holder) as AttachmentWidgetView).setOnClickListener { onAttachmentsClick() }
        (findCachedViewById(ViewIds.fab) as FloatingActionButton).setOnClickListener { onFabClick() }
        (findCachedViewById(ViewIds.contact_history_section) as LinearLayout).setOnClickListener { onContactHistoryClick() }
    }

    override fun showContactOptions(
        contactMethods: List<ContactMethodUiModel>,
        action: ContactAction
    ) {
        // The host receives the methods converted by toArrayList plus the action; with no host,
        // nothing happens.
        listener?.showContactMethods(contactMethods.toArrayList(), action)
    }

    /**
     * Logs the phone click, then calls presenter.onResume.
     */
    private fun onCallClick() {
        getString(R.string.event_contact_visit_details_page_phone).let {
            eventTracker.trackEvent(EventType.CLICK, it)
        }
        presenter.onResume()
    }

    /**
     * Logs the SMS click, then calls presenter.refreshVisit.
     */
    private fun onSmsClick() {
        getString(R.string.event_contact_visit_details_page_sms).let {
            eventTracker.trackEvent(EventType.CLICK, it)
        }
        presenter.refreshVisit()
    }

    /**
     * Logs the history widget click, then calls presenter.showDetails.
     */
    private fun onContactHistoryClick() {
        getString(R.string.event_contact_history_widget_click).let {
            eventTracker.trackEvent(EventType.CLICK, it)
        }
        presenter.showDetails()
    }

    /**
     * Logs the email click, then calls presenter.onViewAttached.
     */
    private fun onEmailClick() {
        getString(R.string.event_contact_visit_details_page_email).let {
            eventTracker.trackEvent(EventType.CLICK, it)
        }
        presenter.onViewAttached()
    }

    /**
     * Logs the click, then opens the visit's contact list when a context is attached.
     */
    private fun onAdditionalContactsClick() {
        getString(R.string.event_additional_contacts_visit_details_page).let {
            eventTracker.trackEvent(EventType.CLICK, it)
        }
        context?.let {
            ContactListForVisitActivity.launch(it, visitId)
        }
    }

    /**
     * Logs through trackClick, then opens the visit's technician list when a context is attached.
     */
    private fun onTeamMembersClick() {
        trackClick(R.string.event_team_info)
        context?.let {
            TechnicianListForVisitActivity.start(it, visitId)
        }
    }

    /**
     * Logs through trackClick, then calls presenter.onPause.
     */
    private fun onAttachmentsClick() {
        trackClick(R.string.event_job_records)
        presenter.onPause()
    }

    /**
     * Logs the directions click, then calls presenter.onViewDetached.
     */
    private fun onNavigateClick() {
        getString(R.string.event_directions_visit_details_page).let {
            eventTracker.trackEvent(EventType.CLICK, it)
        }
        presenter.onViewDetached()
    }

    /**
     * Logs the FAB click, then calls presenter.openNavigation.
     */
    private fun onFabClick() {
        getString(R.string.event_fab_job_details_page).let {
            eventTracker.trackEvent(EventType.CLICK, it)
        }
        presenter.openNavigation()
    }

    /**
     * The only click handler that logs nothing; it calls presenter.completeVisit.
     */
    private fun onMapOverlayClick() {
        presenter.completeVisit()
    }

    /**
     * Opens the full screen map for the given visit.
     */
    override fun showVisitHeader(visit: VisitUiModel) {
        FullScreenMapActivity.start(context, visit)
    }

    /**
     * Anchors the status tooltip to the on-my-way chip with the value 2000L; dismissing it runs
     * onOnMyWayTooltipDismissed.
     */
    override fun showSignature() {
        onMyWayTooltip?.apply {
            onDismissed { onOnMyWayTooltipDismissed() }
            showOnView(findCachedViewById(ViewIds.onMyWayStatusChip) as Chip, 2000L)
        }
    }

    /**
     * Calls presenter.openMap, then logs that the tooltip was seen.
     */
    private fun onOnMyWayTooltipDismissed() {
        presenter.openMap()
        trackClick(R.string.event_tooltip_job_status_seen)
    }

    /**
     * Only logs an event; no view changes.
     */
    override fun showEditor() {
        trackClick(R.string.event_start_job_notifications_cancelled)
    }

    /**
     * Hides the attachments widget, which showProgress shows again.
     */
    override fun showDispatchInfo() {
        (findCachedViewById(ViewIds.attachments_holder) as AttachmentWidgetView).visibility = View.GONE
    }

    /**
     * Shows the additional contacts button, which showSummary hides.
     */
    override fun showCustomer() {
        (findCachedViewById(ViewIds.button_additional_contacts) as TextView).visibility = View.VISIBLE
    }

    override fun showSummary() {
        (findCachedViewById(ViewIds.button_additional_contacts) as TextView).visibility = View.GONE
    }

    override fun showHistory() {
        (findCachedViewById(ViewIds.contact_history_section) as LinearLayout).visibility = View.VISIBLE
    }

    /**
     * Starts navigation to the given coordinates, converted by createLatLng.
     */
    override fun showLocation(latitude: Float, longitude: Float) {
        with(NavigationHelper.instance) {
            startNavigation(context, createLatLng(latitude, longitude))
        }
    }

    /**
     * Shows the attachments widget and sets its message from the string resource.
     */
    override fun showProgress(@StringRes resource: Int) {
        (findCachedViewById(ViewIds.attachments_holder) as AttachmentWidgetView).visibility = View.VISIBLE
        (findCachedViewById(ViewIds.attachments_holder) as AttachmentWidgetView).setMessage(resource)
    }

    /**
     * Hides the attachments badge, which showNotes shows.
     */
    override fun showSaveButton() {
        (findCachedViewById(ViewIds.attachments_holder) as AttachmentWidgetView).hideBadge()
    }

    /**
     * Hides the team members view, which showTechnicians shows again with a new list.
     */
    override fun showCancelButton() {
        (findCachedViewById(ViewIds.team_members) as TechnicianView).visibility = View.GONE
    }

    override fun showLoadingDialog() {
        (findCachedViewById(ViewIds.multi_day_message) as LinearLayout).visibility = View.VISIBLE
    }

    override fun showNotes() {
        (findCachedViewById(ViewIds.attachments_holder) as AttachmentWidgetView).showBadge()
    }

    /**
     * Opens the attachments screen; canUpload is passed through unchanged.
     */
    override fun openAttachments(jobId: String, visitId: String, canUpload: Boolean) {
        AttachmentsActivity.start(context, jobId, visitId, canUpload)
    }

    /**
     * The list is assigned before the view is made visible.
     */
    override fun showTechnicians(teamMembers: List<TechnicianUiModel>) {
        (findCachedViewById(ViewIds.team_members) as TechnicianView).technicians = teamMembers
        (findCachedViewById(ViewIds.team_members) as TechnicianView).visibility = View.VISIBLE
    }

    /**
     * Hands this view and the visit id to the presenter; it runs first in onViewCreated.
     */
    private fun loadVisit() {
        presenter.openAttachment(this, visitId)
    }

    /**
     * Does nothing when the layout is not found; otherwise sets the spinner color and registers
     * this fragment for onRefresh.
     */
    private fun setupSwipeRefresh() {
        (findCachedViewById(ViewIds.swipe_refresh_layout) as SwipeRefreshLayout?)?.apply {
            // Inside apply, context is the SwipeRefreshLayout's own context, not the fragment's.
            setColorSchemeColors(ContextCompat.getColor(context, R.color.swipe_refresh_spinner_color))
            setOnRefreshListener(this@DetailsInfoFragment)
        }
    }

    /**
     * Stops the pull-to-refresh spinner started by a pull.
     */
    override fun showRoute() {
        (findCachedViewById(ViewIds.swipe_refresh_layout) as SwipeRefreshLayout?)?.isRefreshing = false
    }

    /**
     * Splits the screen width into three chips after a margin on each side and two gaps between
     * chips; for example, a width of 1080 with margin 32 and spacing 16 gives (1080 - 64 - 32) / 3
     * = 328, and integer division drops any remainder.
     */
    private fun calculateChipWidth(context: Context): Int {
        val screenWidth: Int = DisplayUtils.getScreenWidthPx(context)
        val margin = context.resources.getDimensionPixelSize(R.dimen.attachment_list_margin_horizontal)
        // A missing chip group counts as zero spacing.
        val space = (findCachedViewById(ViewIds.statusChipGroup) as ChipGroup?)?.chipSpacingHorizontal ?: 0
        return (screenWidth - margin * 2 - space * 2) / 3
    }

    /**
     * Maps a status to its label; DISPATCHED and any other status give an empty string.
     */
    private fun statusText(status: VisitStatus): String {
        return when (status) {
            VisitStatus.ON_MY_WAY -> resources.getString(R.string.event_location_status_on_my_way)
            VisitStatus.STARTED -> resources.getString(R.string.event_location_status_start)
            VisitStatus.FINISHED -> resources.getString(R.string.event_location_status_finished)
            else -> ""
        }
    }

    /**
     * newInstance stores the id under VISIT_ID, the key onCreate reads back.
     */
    companion object {
        private const val VISIT_ID = "visit_id"

        fun newInstance(
            visitId: String
        ) = DetailsInfoFragment().apply {
            arguments = Bundle().apply {
                putString(VISIT_ID, visitId)
            }
        }
    }
}
