package com.telmera.fsdapp.ui.model

/**
 * The row at the end of the contact history list while the next page loads.
 */
class ContactHistoryListSpinner : ContactHistoryListElement
