/*
 * Author record holding a numeric id, a name and initials.
 */
package com.telmera.fsdapp.framework.attachments.model

data class AuthorDbModel(
    val id: Int,
    val name: String,
    val initials: String,
)
