package com.telmera.fsdapp.ui.model

import android.view.View

/**
 * Builds the list headers. The first header (index 0) sits at the top of the list and draws no
 * divider above it; later ones do.
 */
class HeaderUiModelModelFactory {
    fun buildDateHeaderViewModel(text: String, index: Int): HeaderUiModel =
        HeaderUiModel(text, if (index == 0) View.GONE else View.VISIBLE)
}
