/*
 * Three download states of a file: downloaded, downloading, or none.
 */
package com.telmera.fsdapp.domain.attachments.model;

public enum FileStatus {
    DOWNLOADED,
    DOWNLOADING,
    NONE,
}
