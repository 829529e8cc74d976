/*
 * Holds user profile and account data; only eulaAccepted and eulaUrl can change after
 * construction, and avatarUrl may be null.
 */
package com.telmera.fsdapp.domain.userInfo.model

data class UserInfo(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val initials: String,
    val isDriver: Boolean,
    val avatarUrl: String?,
    var eulaAccepted: Boolean,
    var eulaUrl: String,
    val accountId: Int,
)
