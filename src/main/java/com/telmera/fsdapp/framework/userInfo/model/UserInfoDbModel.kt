/*
 * User profile values; only the two EULA fields can change after construction.
 */
package com.telmera.fsdapp.framework.userInfo.model

data class UserInfoDbModel(
    val id : Int,
    val firstName: String,
    val lastName: String,
    val initials: String,
    val isDriver: Boolean,
    val avatarUrl: String?,
    var eulaAccepted: Boolean,
    var eulaUrl: String,
    val accountId : Int
)
