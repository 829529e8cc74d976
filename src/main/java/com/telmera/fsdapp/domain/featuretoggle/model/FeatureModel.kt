/*
 * Immutable name-to-boolean pair; the id defaults to 0 when omitted.
 */
package com.telmera.fsdapp.domain.featuretoggle.model

data class FeatureModel(
    val name: String,
    val value: Boolean,
    val id: Int = 0
)
