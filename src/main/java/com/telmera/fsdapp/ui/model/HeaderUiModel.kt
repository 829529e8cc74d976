/*
 * A dashboard list header with its text and a divider visibility, visible by default.
 */
package com.telmera.fsdapp.ui.model

import android.view.View.VISIBLE

data class HeaderUiModel(
    var text: String,
    val dividerVisibility: Int = VISIBLE,
) : DashboardItemUiModel
