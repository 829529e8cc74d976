/*
 * Empty marker interface; any class implementing it can be typed as an image upload URL request
 * body.
 */
package com.telmera.fsdapp.data.attachments.model;

public interface ImageUploadUrlRequestBody {
}
