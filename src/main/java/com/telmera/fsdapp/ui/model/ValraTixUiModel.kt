/*
 * A feature toggle's name and enabled state, plus an overridden flag defaulting to false.
 */
package com.telmera.fsdapp.ui.model

import com.telmera.fsdapp.domain.featuretoggle.model.Feature

data class ValraTixUiModel(
    val name: Feature,
    val enabled: Boolean,
    val overridden: Boolean = false,
)
