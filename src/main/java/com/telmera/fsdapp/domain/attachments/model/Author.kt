/*
 * Identifies a person by numeric id, alongside a name and initials string.
 */
package com.telmera.fsdapp.domain.attachments.model

data class Author(
    val id: Int,
    val name: String,
    val initials: String
)
