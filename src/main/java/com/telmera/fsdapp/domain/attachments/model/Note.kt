/*
 * Holds a note attachment as an id paired with its text.
 */
package com.telmera.fsdapp.domain.attachments.model

data class Note(
    val id: String,
    val text: String,
)
