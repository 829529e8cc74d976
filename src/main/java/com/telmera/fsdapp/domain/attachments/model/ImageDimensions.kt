/*
 * Holds an image's pixel width and height as a plain value pair.
 */
package com.telmera.fsdapp.domain.attachments.model

data class ImageDimensions(
    val width: Int,
    val height: Int,
)
