/*
 * Hosts a map child fragment above a swipeable pager of visit cards and keeps the two in step.
 * Swiping a card selects and zooms to its pin, while presenter callbacks move the pager and slide
 * the card panel in. The injected presenter decides what is shown through the MapView methods, and
 * map events are passed back to it. The mode field records whether the static map, a card over the
 * map, or the full map is showing, and it changes how taps and camera padding behave.
 * onViewCreated must run before the public methods that use the adapter or the map child.
 */
package com.telmera.fsdapp.ui.map.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.BaseFragment
import com.telmera.fsdapp.ui.common.view.visitcard.BaseVisitSummaryCard
import com.telmera.fsdapp.ui.model.BaseWorkUiModel
import com.telmera.fsdapp.ui.model.ContactMethodUiModel
import com.telmera.fsdapp.ui.model.MapPinUiModel
import com.telmera.fsdapp.ui.model.VisitUiModel
import contactlisteners.ContactMethodHost
import kotlinx.android.synthetic.main.map_container.*
import app.location.listener.LocationStatusProvider
import visit.adapter.VisitCardAdapter
import maplisteners.CardListener
import maplisteners.MapListener
import mapscreen.MapPresenter
import mapscreen.MapView
import app.map.MapType
import app.platform.NavigationHelper
import org.koin.android.ext.android.inject
import conditions.SlideAnimator
import conditions.SlideListener
import app.ui.callbacks.UiCallback

class MapContainerFragment :
    BaseFragment(),
    MapView,
    LocationStatusProvider,
    UiCallback,
    SlideListener {

    private val presenter: MapPresenter by inject()
    /**
     * These three are set only in onViewCreated and setupVisitCardPager, so touching them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var animation: SlideAnimator
    private lateinit var mapCardAdapter: VisitCardAdapter
    private lateinit var mapFragment: MapFragment

    /**
     * Set by showRecenterButton and cleared by hideRecenterButton, so onSlideFinished reveals the
     * button only when it is not already showing.
     */
    private var recenterVisible = false
    /**
     * True only while the recenter button sits shifted up by the pager height, so
     * moveRecenterButton undoes exactly one earlier upward shift.
     */
    private var recenterPending = false

    private var mapListener: MapListener? = null

    private var cardListener: CardListener? = null

    private var contactMethodHost: ContactMethodHost? = null

    /**
     * showWorkCard sets MAP_CARD, onDismiss turns MAP_CARD into FULL_MAP, and showStaticMap resets
     * it, while STATIC_MAP survives a dismiss unchanged.
     */
    private var mapMode: MapType = MapType.STATIC_MAP

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the activity is not a ContactMethodHost, contact-method selections later reach
        // nobody through the safe call.
        if (context is ContactMethodHost) {
            contactMethodHost = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mapListener = null
        cardListener = null
        contactMethodHost = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.destroy()
        // Safe calls are used because the synthetic view references can already be null during
        // teardown.
        closesFullMapButton?.setOnClickListener(null)
        recenterButton?.setOnClickListener(null)
        mapLayout?.removeAllViews()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.map_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the child under this id is not a MapFragment.
        mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as MapFragment
        mapFragment.setMapCallback(this)

        // The animator is given this fragment as its SlideListener, so it calls back
        // onSlideFinished.
        animation = SlideAnimator(mapCardHolder, this)

        initClickListeners()
        setupVisitCardPager()
    }

    // region mapfragment api methods

    fun setCardListener(listener: CardListener?) {
        cardListener = listener
    }

    override fun notifyListener() {
        mapListener?.onMapNotified()
    }

    fun setMapListener(listener: MapListener) {
        mapListener = listener
    }

    fun setVisitCardListener(visitCardListener: BaseVisitSummaryCard.CardClickListener) {
        mapCardAdapter.setClickListener(visitCardListener)
    }

    override fun setWorkUiModels(workUiModelList: List<BaseWorkUiModel>) {
        // sortedBy puts items whose order number is null first, so orders 3, null, 1 become null,
        // 1, 3.
        mapCardAdapter.setItems(workUiModelList.sortedBy { it.visitOrderNumber?.toInt() })
    }

    fun setVisits(visits: List<VisitUiModel>) {
        presenter.setWorkList(visits)
    }

    fun showStaticMap() {
        mapMode = MapType.STATIC_MAP
        mapFragment.showStaticMap()
    }

    override fun refreshMapFragment() {
        mapFragment.fitCameraToPins()
    }

    override fun showWorkCard(workUiModel: BaseWorkUiModel) {
        // The pager smooth-scrolls to the card before the panel slides in, and MAP_CARD is
        // recorded last so later map taps zoom instead of clearing.
        visitCardViewPager?.setCurrentItem(mapCardAdapter.indexOf(workUiModel), true)
        animation.slideIn()
        scheduleRecenter()
        mapMode = MapType.MAP_CARD
    }

    override fun updateMapPadding() {
        if (visitCardViewPager == null) return
        // The camera padding depends on the mode and the current pager height, so pins can stay
        // clear of the card area.
        mapFragment.updateCameraPadding(mapMode, visitCardViewPager.height)
    }

    // endregion

    override fun showPins(pins: List<MapPinUiModel>) {
        mapFragment.setPins(pins)
    }

    fun focusWorkItem(workUiModel: BaseWorkUiModel) {
        mapFragment.showMapCard()
        presenter.showSingleWork(workUiModel)
    }

    override fun hideRecenterButton() {
        recenterButton?.visibility = View.GONE
        recenterVisible = false
    }

    override fun onMapClicked() {
        // On the static map a tap clears the selection, while in card or full mode it zooms to the
        // pins.
        if (mapMode == MapType.STATIC_MAP) presenter.clearSelection()
        else presenter.zoomToPins()
    }

    override fun onSlideFinished() {
        if (!recenterVisible) showRecenterButton()
    }

    // region map callback

    override fun onPinsUpdated(pins: List<MapPinUiModel>) {
        if (visitCardViewPager == null) return
        for (pin in pins) {
            // Any pin matching the card now shown is marked selected, and other pins keep whatever
            // flag they already had.
            if (mapCardAdapter.getItem(visitCardViewPager.currentItem)?.id == pin.id) {
                pin.selected = true
            }
        }
        mapFragment.updateSelectedPins(pins)
    }

    override fun onPinSelected(pin: MapPinUiModel) {
        // Wait and then select the pin.
        Handler().postDelayed({
            updateMapPadding()
            // Focus the map on the new pin.
            mapFragment.focusOnPin(pin)

            presenter.zoomToPins()
        }, 100)
    }

    override fun onContactMethodsSelected(contactMethods: ArrayList<ContactMethodUiModel>) {
        contactMethodHost?.onContactMethodsSelected(contactMethods)
    }

    override fun isTrackingEnabled(): Boolean {
        // Tracking is reported as enabled in every case.
        return true
    }

    override fun navigateToLocation(latitude: Float, longitude: Float) {
        NavigationHelper.instance.startNavigation(context, NavigationHelper.instance.createLatLng(latitude, longitude))
    }

    // endregion

    override fun onDismiss() {
        animation.slideOut()
        // The recenter button moves back down by the pager height, which takes effect only if an
        // upward shift is pending.
        if (visitCardViewPager != null) moveRecenterButton(visitCardViewPager.height.toFloat())
        mapFragment.deselectAllPins()
        if (mapMode == MapType.MAP_CARD) mapMode = MapType.FULL_MAP
    }

    override fun onRetry() {
        // The presenter is re-attached before the card listener hears about the retry.
        presenter.attachView(this)
        cardListener?.onRetry()
    }

    override fun onMessage(pinId: String) {
        // The pin id is used as the visit id for selection, and the map then zooms to the pins.
        selectWorkById(pinId)
        presenter.zoomToPins()
    }

    // region internal methods

    fun updatePadding(cardHeight: Int) {
        mapFragment.updatePadding(cardHeight)
    }

    private fun moveRecenterButton(yDelta: Float) {
        // With a pager 300 px tall, showing a card translates the button to -300, and this call
        // adds +300 to bring it back to 0, then clears the flag.
        if (!recenterPending) return
        recenterButton?.let {
            it.animate().translationYBy(yDelta).setInterpolator(FastOutSlowInInterpolator()).start()
            recenterPending = false
        }
    }

    private fun scheduleRecenter() {
        if (visitCardViewPager == null) return
        // The upward shift waits 100 ms and is skipped entirely when the pager view is absent.
        Handler().postDelayed({ slideRecenterButtonAway() }, 100)
    }

    private fun slideRecenterButtonAway() {
        recenterButton?.let {
            it.animate()
                    .translationY(-visitCardViewPager.height.toFloat())
                    .setInterpolator(FastOutSlowInInterpolator()).start()
            recenterPending = true
        }
    }

    override fun showRecenterButton() {
        recenterButton?.visibility = View.VISIBLE
        // ViewPropertyAnimator starts on its own, fading the button to full opacity over 150 ms.
        recenterButton?.animate()?.setDuration(150)?.alpha(1f)
        recenterVisible = true
    }

    private fun setupVisitCardPager() {
        mapCardAdapter = VisitCardAdapter()
        mapCardAdapter.setCardListener(object : BaseVisitSummaryCard.VisitActionListener {
            override fun onContact(workUiModel: BaseWorkUiModel) {
                presenter.showPrimaryContactMethods(workUiModel)
            }

            override fun onDirections(workUiModel: BaseWorkUiModel) {
                presenter.showWorkLocation(workUiModel)
            }
        })
        visitCardViewPager?.let { pager ->
            pager.offscreenPageLimit = 1
            pager.adapter = mapCardAdapter
            pager.setPageTransformer{ page, position -> page.translationX = computeCardOffset(position) }
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val item = mapCardAdapter.getItem(position)
                    // Each swipe maps the card to its pin through the presenter, and a null item
                    // or pin is skipped.
                    item?.let { selectPinOnMap(presenter.getMapPin(it)) }
                    trackClick(R.string.event_map_jobcard_swiped)
                }
            })
        }
    }

    private fun computeCardOffset(position: Float): Float {
        val pageMarginPx: Int = context?.resources?.getDimensionPixelOffset(R.dimen.visit_card_swipeable_margin) ?: 0
        val offsetPx: Int = context?.resources?.getDimensionPixelOffset(R.dimen.visit_card_viewpager_offset) ?: 0
        // With a 16 px margin and a 24 px offset, the page at position 1 shifts -40 px, the one at
        // -1 shifts +40, and the current page stays put, with 0 used while the fragment is
        // detached.
        return -(offsetPx + pageMarginPx) * position
    }

    private fun selectPinOnMap(pin: MapPinUiModel?) {
        pin?.let {
            // Only an off-screen pin triggers reselection through the presenter, but the zoom
            // happens either way.
            if (!mapFragment.isPinVisible(pin)) selectWorkById(pin.id)
            presenter.zoomToPins()
        }
    }

    private fun selectWorkById(workItem: String) {
        presenter.selectVisit(workItem)
    }

    fun selectFirstCard() {
        mapFragment.showMapCard()
        // With an empty adapter the map card is still shown, but nothing gets selected.
        mapCardAdapter.getItem(0)?.let { selectWorkById(it.id) }
    }

    fun isMapLoaded(): Boolean {
        // This returns whether the map child is showing its card.
        return mapFragment.isMapCardShown()
    }

    private fun initClickListeners() {
        closesFullMapButton?.setOnClickListener { presenter.onBackPressed() }
        val detector = GestureDetector(context, GestureListener())
        detector.setOnDoubleTapListener(DoubleTapListener())
        // The detector is handed to the map layout, so scrolling or double-tapping the map reveals
        // the recenter button.
        mapLayout.setGestureDetector(detector)
        recenterButton?.setOnClickListener {
            // Re-center the map on the current card scroll.
            visitCardViewPager?.currentItem?.let { position ->
                mapCardAdapter.getItem(position)?.let {
                    // Recentring reselects the visit of whichever card the pager currently shows.
                    selectWorkById(it.id)
                }
            }
        }
    }

    // endregion

    private inner class DoubleTapListener : GestureDetector.OnDoubleTapListener {

        override fun onDoubleTap(e: MotionEvent): Boolean {
            showRecenterButton()
            // Returning false leaves the double tap unconsumed for other handlers.
            return false
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return false
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return false
        }
    }

    private inner class GestureListener : GestureDetector.OnGestureListener {

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // A scroll only reveals the button, and returning false leaves the gesture to the map.
            showRecenterButton()
            return false
        }

        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {}

        override fun onShowPress(e: MotionEvent) {}

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }
    }
}
