/*
 * Maps scheduled time windows between ScheduledTimeWindow and ScheduledTimeWindowDbModel, copying
 * start and end times both ways.
 */
package com.telmera.fsdapp.framework.visits.model;

import com.telmera.fsdapp.domain.visits.model.ScheduledTimeWindow;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between [ScheduledTimeWindowDbModel] and the [ScheduledTimeWindow] generic domain model.
 * Converting null will always return null
 */
public final class ScheduledTimeWindowModelMappersKt {

	public static final ScheduledTimeWindowDbModel convertGenericTimeWindowToDb(ScheduledTimeWindow window) {
		ScheduledTimeWindowDbModel windowDbModel;
		if (window != null) {
			windowDbModel = new ScheduledTimeWindowDbModel(window.getScheduledStartTime(), window.getScheduledEndTime());
			// id and visitId are copied only when present, so a null id keeps the db model's
			// constructor value.
			if (window.getId() != null) {
				Long id = window.getId();
				Intrinsics.checkNotNull(id);
				windowDbModel.setId(id.longValue());
			}
			if (window.getVisitId() != null) {
				String visitId = window.getVisitId();
				Intrinsics.checkNotNull(visitId);
				windowDbModel.setVisitId(visitId);
			}
		} else {
			windowDbModel = null;
		}
		return windowDbModel;
	}

	public static final ScheduledTimeWindow convertDbTimeWindowToGeneric(ScheduledTimeWindowDbModel window) {
		// The stored id is boxed, so the domain window always gets a non-null id.
		return window != null ?
				new ScheduledTimeWindow(Long.valueOf(window.getId()), window.getVisitId(), window.getScheduledStartTime(), window.getScheduledEndTime()) :
				null;
	}
}
