package com.telmera.fsdapp.ui.model

/**
 * A row of the contact history list: a past appointment (HistoricalAppointmentUiModel) or the
 * paging spinner (ContactHistoryListSpinner).
 */
interface ContactHistoryListElement
