/*
 * Draws a row of overlapping technician initials badges inside the inflated technicians_holder
 * frame, shifting each badge sideways by one badge distance per position. Assigning the
 * technicians list rebuilds every badge from scratch. When the list is longer than maxVisible, the
 * last visible slot becomes a cap badge that counts the technicians left out. maxVisible comes
 * from the styled attribute at construction and must be settled before the first assignment,
 * because only the setter triggers a redraw.
 */
package com.telmera.fsdapp.ui.technician.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.model.TechnicianUiModel
import constants.StyleableIds
import app.constants.ViewIds

internal class TechnicianView : FrameLayout {

    /**
     * The empty initial value is stored without running the setter, so no badges exist until a
     * list is assigned; each assignment then discards and re-creates every child of the holder.
     */
    var technicians = listOf<TechnicianUiModel>()
        set(value) {
            field = value
            updateBadges()
        }

    private var maxVisible = DEFAULT_MAX_VISIBLE

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        // Attributes are read before inflating, and inflation must finish before any technicians
        // assignment, because updateBadges looks up the holder by id and force-unwraps it.
        attrs?.let { readAttributes(it) }
        inflateView()
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.technician_view, this, true)
    }

    private fun readAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, StyleableIds.TechnicianView).let {
            maxVisible = it.getInt(INDEX_MAX_VISIBLE, DEFAULT_MAX_VISIBLE)
            it.recycle()
        }
    }

    private fun updateBadges() {
        val techniciansHolder = findViewById<FrameLayout>(ViewIds.technicians_holder)!!
        techniciansHolder.removeAllViews()
        val shouldCapList = isOverflowing()
        val technicianList = if (shouldCapList) {
            // With maxVisible 4 and six technicians, the cap goes at offset 3 and shows 6 - 4 + 1
            // = 3 hidden, and only the first three technicians get badges, at offsets 2, 1 and 0.
            addCapView(badgeOffset(maxVisible - OFFSET), getHiddenTechniciansCount())
            technicians.take(maxVisible - OFFSET)
        } else {
            technicians
        }
        // Added in reverse order; each badge keeps the offset of its position in the list
        technicianList.reversed().forEachIndexed { index, technician ->
            addInitialsView(badgeOffset(technicianList.size - index - OFFSET), technician)
        }
    }

    private fun addInitialsView(marginStart: Int, technicianTo: TechnicianUiModel) {
        // Inflating against this with attachToRoot false gives the view FrameLayout layout params,
        // which the cast below relies on, without attaching it here; it is added to the holder
        // instead.
        LayoutInflater.from(context).inflate(R.layout.technician_initials_view, this, false)
            .let {
                it as TextView
                it.text = technicianTo.initials
                with(it.layoutParams as LayoutParams) {
                    this.marginStart = marginStart
                    it.layoutParams = this
                }
                findViewById<FrameLayout>(ViewIds.technicians_holder)!!.addView(it)
            }
    }

    private fun addCapView(marginStart: Int, hiddenTechniciansCount: Int) {
        LayoutInflater.from(context).inflate(R.layout.technician_cap_view, this, false)
            .let {
                it as TextView
                it.text = context.getString(R.string.technician_cap, hiddenTechniciansCount)
                with(it.layoutParams as LayoutParams) {
                    this.marginStart = marginStart
                    it.layoutParams = this
                }
                findViewById<FrameLayout>(ViewIds.technicians_holder)!!.addView(it)
            }
    }

    private fun isOverflowing(): Boolean {
        return technicians.size > maxVisible
    }

    private fun getHiddenTechniciansCount(): Int {
        return if (isOverflowing()) {
            // The +1 counts the technician displaced by the cap badge itself, so the badges shown
            // plus the hidden count always equal the list size.
            technicians.size - maxVisible + 1
        } else 0
    }

    private fun badgeOffset(i: Int): Int {
        // getDimension returns pixels as a float, which is truncated before multiplying, so 12.5px
        // at position 3 gives 36.
        return context.resources.getDimension(R.dimen.technician_badge_distance).toInt() * i
    }

    private companion object {
        const val DEFAULT_MAX_VISIBLE = 4
        const val INDEX_MAX_VISIBLE = 0
        const val OFFSET = 1
    }
}
