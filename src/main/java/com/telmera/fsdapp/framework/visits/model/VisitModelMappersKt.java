/*
 * Maps whole visits between Visit and VisitDbModel, delegating the address, time window and
 * contacts to their own mappers. An address is required in both directions, while a null time
 * window passes through as null. On the way to the database, null jobId and appointmentId become
 * empty strings and a null job reference falls back to the sequence number.
 */
package com.telmera.fsdapp.framework.visits.model;

import com.telmera.fsdapp.domain.visits.model.Address;
import com.telmera.fsdapp.domain.visits.model.Visit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class VisitModelMappersKt {

	public static final List<Visit> convertDbVisitListToGeneric(List<VisitDbModel> visitsToConvert) {
		Intrinsics.checkNotNullParameter(visitsToConvert, "visitsToConvert");
		// Presized to the input list's size; order is kept.
		List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(visitsToConvert, 10));
		Iterator longitude = visitsToConvert.iterator();
		while (longitude.hasNext()) {
			Visit address = convertDbVisitToGeneric((VisitDbModel) longitude.next());
			// A null element in the input list throws here.
			Intrinsics.checkNotNull(address);
			list.add(address);
		}
		return list;
	}

	public static final Visit convertDbVisitToGeneric(VisitDbModel visit) {
		if (visit == null) {
			return null;
		}
		// A visit must always have an address
		Address address = AddressModelMappersKt.convertDbAddressToGeneric(visit.getAddress());
		// The address mapper returns null only for null input, so a stored visit without an
		// address throws here.
		Intrinsics.checkNotNull(address);
		// The final constructor argument is the constant false for every visit read back, whatever
		// was written.
		return new Visit(visit.getId(), visit.getDescription(), visit.getScheduledDate(), ScheduledTimeWindowModelMappersKt.convertDbTimeWindowToGeneric(visit.getScheduledTimeWindow()), visit.getJobType(), address, visit.getDispatchTime(), visit.getLastUpdated(), ContactModelMappersKt.convertDbContactListToGeneric(visit.getContacts()), visit.getAcknowledgementState(), visit.getStatus(), visit.getJobId(), visit.getAppointmentId(), visit.getTechnicianIds(), visit.getJobSequenceNumber(), visit.getJobReference(), false);
	}

	public static final VisitDbModel convertGenericVisitToDb(Visit visit) {
		String jobReference2;
		VisitDbModel visitBundle;
		if (visit != null) {
			// Only the id goes through the constructor; every other field is set below.
			visitBundle = new VisitDbModel(visit.getId());
			visitBundle.setJobType(visit.getJobType());
			visitBundle.setDescription(visit.getDescription());
			visitBundle.setScheduledDate(visit.getScheduledDate());
			visitBundle.setScheduledTimeWindow(ScheduledTimeWindowModelMappersKt.convertGenericTimeWindowToDb(visit.getScheduledTimeWindow()));
			AddressDbModel addressDb = AddressModelMappersKt.convertGenericAddressToDb(visit.getAddress());
			// Writing a Visit whose address is null throws here.
			Intrinsics.checkNotNull(addressDb);
			visitBundle.setAddress(addressDb);
			visitBundle.setDispatchTime(visit.getDispatchTime());
			visitBundle.setLastUpdated(visit.getLastUpdated());
			visitBundle.setContacts(ContactModelMappersKt.convertGenericContactListToDb(visit.getContacts()));
			visitBundle.setAcknowledgementState(visit.getAcknowledgementState());
			visitBundle.setStatus(visit.getStatus());
			String jobId = visit.getJobId();
			// Null ids are stored as empty strings, so reading them back yields "" rather than
			// null.
			visitBundle.setJobId(jobId == null ? "" : jobId);
			String appointmentId = visit.getAppointmentId();
			visitBundle.setAppointmentId(appointmentId == null ? "" : appointmentId);
			visitBundle.setTechnicianIds(visit.getTechnicianIds());
			visitBundle.setJobSequenceNumber(visit.getJobSequenceNumber());
			jobReference2 = visit.getJobReference();
			// Without a job reference, the sequence number's string form is stored; a sequence
			// number of 42 gives the reference "42".
			if (jobReference2 == null) {
				jobReference2 = String.valueOf(visit.getJobSequenceNumber());
			}
			visitBundle.setJobReference(jobReference2);
		} else {
			visitBundle = null;
		}
		return visitBundle;
	}
}
