package com.telmera.fsdapp.ui.common.fragments

import a7.c_2
import a7.e_2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.telmera.fsdapp.R
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus
import com.telmera.fsdapp.ui.BaseFragment
import kotlinx.android.synthetic.main.details_info_map.*
import app.map.MarkerIconRenderer

class DetailsMapFragment : BaseFragment(), e_2 {
    companion object

    private var googleMap: c_2? = null
    private var callback: MapFragmentCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMapView()
    }

    fun setupMapView() {
        map.b(null)
        map.a(this)
    }

    override fun N0(googleMap: c_2) {
        // Without an attached activity nothing is configured and googleMap stays null, so later
        // showMarker calls do nothing and the callback is never told the map is ready.
        activity ?: return;
        googleMap.i(null)
        with(googleMap.f()) {
            a(false)
        }

        // Marker clicks are consumed without further action
        googleMap.j { true }

        googleMap.g(
            c7.c_2.t(
                activity,
                R.raw.map_style
            )
        ) // Set custom map style
        // Stored only after setup is done, so showMarker never works on a half-configured map.
        this.googleMap = googleMap
        a7.d_2.a(activity)
        callback?.onMapReady()
    }

    fun showMarker(coordinates: LatLng, status: VisitStatus) {
        // Calls made before N0 has run are dropped, not queued; callers should wait for
        // onMapReady.
        this.googleMap?.let {
            it.c()
            it.a(buildMarkerOptions(coordinates, status))
            it.b(buildCameraUpdate(coordinates), 300, null)
        }
    }

    private fun loadStatusIcon(status: VisitStatus): c7.a_2? {
        val markerIconOptions = MarkerIconRenderer.MarkerIconOptions(
            visitExpectedDuration = 0,
            visitStatus = status
        )
        return MarkerIconRenderer.INSTANCE.createMarkerBitmap(activity, markerIconOptions)?.let { c7.b_2.a(it) }
    }

    private fun buildMarkerOptions(coordinates: LatLng, status: VisitStatus): c7.e_2 {
        val markerOptions = c7.e_2().k0(coordinates)
        val markerIcon = loadStatusIcon(status)

        // If the renderer returns no bitmap, the marker is still added, just without O applied.
        markerIcon?.let {
            markerOptions.O(it)
        }
        return markerOptions
    }

    private fun buildCameraUpdate(coordinates: LatLng): a7.a_2 =
        a7.b_2.c(coordinates, 13f)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if there is no parent fragment or it does not implement MapFragmentCallback, so
        // this fragment must be hosted inside one that does.
        callback = parentFragment as MapFragmentCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.details_info_map, container, false)
    }

    interface MapFragmentCallback {
        fun onMapReady()
    }
}
