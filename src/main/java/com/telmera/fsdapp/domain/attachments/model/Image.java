/*
 * Image contract exposing remote thumbnail and full-size URLs alongside local paths; only the two
 * local paths can be set.
 */
package com.telmera.fsdapp.domain.attachments.model;

public interface Image {
    String getId();

    String getThumbnailUrl();

    String getThumbnailPath();

    String getFullSizeUrl();

    String getFullsizePath();

    void setFullsizePath(String fullsizePath);

    void setThumbnailPath(String thumbnailPath);

    long getLocalId();
}
