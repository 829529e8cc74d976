/*
 * Visit range filters: today, overdue, or upcoming.
 */
package com.telmera.fsdapp.domain.visits.model;

public enum RangeFilter {
    TODAY,
    OVERDUE,
    UPCOMING
}
