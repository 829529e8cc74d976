/*
 * Shows one visit location on an embedded Google map that is styled from a raw resource.
 * onViewCreated starts the map view and requests the map asynchronously. onMapReady then
 * configures the map, stores it and notifies the parent fragment through MapFragmentCallback. From
 * then on the parent can call showMarker, which replaces any existing marker with one whose icon
 * depends on the visit status and animates the camera to it. The parent reference is held from
 * onAttach to onDetach.
 */
package com.telmera.fsdapp.ui.common.fragments

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.telmera.fsdapp.R
import com.telmera.fsdapp.domain.visitstatus.model.VisitStatus
import com.telmera.fsdapp.ui.BaseFragment
import kotlinx.android.synthetic.main.details_info_map.*
import app.map.MarkerIconRenderer

class DetailsMapFragment : BaseFragment(), OnMapReadyCallback {
    companion object

    /**
     * Null until onMapReady stores it, so showMarker does nothing before the map is ready.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Set in onAttach and cleared in onDetach; told once the map is configured.
     */
    private var callback: MapFragmentCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMapView()
    }

    fun setupMapView() {
        // Passes null saved state, so the map view starts fresh each time the view is created.
        map.onCreate(null)
        map.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // If the fragment has no activity, setup stops here and googleMap stays null.
        activity ?: return;
        googleMap.setOnMapClickListener(null)
        with(googleMap.uiSettings) {
            setMapToolbarEnabled(false)
        }

        // Marker clicks are consumed without further action
        googleMap.setOnMarkerClickListener { true }

        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                activity,
                R.raw.map_style
            )
        ) // Set custom map style
        this.googleMap = googleMap
        MapsInitializer.initialize(activity)
        // The parent is told only after the map is stored, so a showMarker call made from this
        // callback takes effect.
        callback?.onMapReady()
    }

    fun showMarker(coordinates: LatLng, status: VisitStatus) {
        this.googleMap?.let {
            // Clearing first keeps at most one marker on the map.
            it.clear()
            it.addMarker(buildMarkerOptions(coordinates, status))
            // Moves the camera over 300 ms to the point at zoom level 13.
            it.animateCamera(buildCameraUpdate(coordinates), 300, null)
        }
    }

    private fun loadStatusIcon(status: VisitStatus): BitmapDescriptor? {
        val markerIconOptions = MarkerIconRenderer.MarkerIconOptions(
            0,
            status, false
        )
        // Yields null when the renderer returns no bitmap; otherwise the bitmap is wrapped as a
        // map icon descriptor.
        return MarkerIconRenderer.INSTANCE.createMarkerBitmap(activity, markerIconOptions)?.let { BitmapDescriptorFactory.fromBitmap(it) }
    }

    private fun buildMarkerOptions(coordinates: LatLng, status: VisitStatus): MarkerOptions {
        val markerOptions = MarkerOptions().position(coordinates)
        val markerIcon = loadStatusIcon(status)

        // If the renderer returns no bitmap, the marker is still added, just without an icon.
        markerIcon?.let {
            markerOptions.icon(it)
        }
        return markerOptions
    }

    private fun buildCameraUpdate(coordinates: LatLng): CameraUpdate =
        CameraUpdateFactory.newLatLngZoom(coordinates, 13f)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the parent fragment to implement MapFragmentCallback; the cast fails otherwise,
        // including when there is no parent.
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
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.details_info_map, container, false)
    }

    /**
     * Implemented by the parent fragment, which learns through it when showMarker can take effect.
     */
    interface MapFragmentCallback {
        fun onMapReady()
    }
}
