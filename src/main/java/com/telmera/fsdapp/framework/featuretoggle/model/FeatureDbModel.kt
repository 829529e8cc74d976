/*
 * Holds one feature toggle record whose enabled flag can change after creation.
 */
package com.telmera.fsdapp.framework.featuretoggle.model

data class FeatureDbModel(
    val id: Int,
    val name: String,
    var enabled: Boolean
)
