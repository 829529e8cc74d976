/*
 * Wraps a single non-null token string in an immutable value object.
 */
package com.telmera.fsdapp.data.notifications.model

data class UnregisterTokenRequestBody(
    val token: String
)
