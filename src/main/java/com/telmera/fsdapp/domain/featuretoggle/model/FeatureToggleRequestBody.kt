/*
 * Wraps a list of toggle name strings in one immutable value.
 */
package com.telmera.fsdapp.domain.featuretoggle.model

data class FeatureToggleRequestBody(
    val toggles: List<String>
)
