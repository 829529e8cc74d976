/*
 * Pairs a visit id string with the Date it was last updated.
 */
package com.telmera.fsdapp.data.visits.model

import java.util.Date

data class VisitMetadata(val id: String, val lastUpdated: Date)
