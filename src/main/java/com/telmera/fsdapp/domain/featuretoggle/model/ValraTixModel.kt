/*
 * Pairs a Feature value with separate enabled and overridden boolean flags.
 */
package com.telmera.fsdapp.domain.featuretoggle.model

data class ValraTixModel(
    val name: Feature,
    val enabled: Boolean,
    val overridden: Boolean
)
