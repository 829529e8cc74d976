/*
 * Maps addresses between the domain Address and the stored AddressDbModel, copying full address,
 * longitude and latitude in both directions.
 */
package com.telmera.fsdapp.framework.visits.model;

import com.telmera.fsdapp.domain.visits.model.Address;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between [AddressDbModel] and the generic [Address] domain model.
 * Converting null will always return null
 */
public final class AddressModelMappersKt {

	public static final AddressDbModel convertGenericAddressToDb(Address address) {
		AddressDbModel bundle;
		if (address != null) {
			bundle = new AddressDbModel(address.getFullAddress(), address.getLongitude(), address.getLatitude());
			// id and visitId are copied only when present, so an Address with a null id leaves
			// whatever id the AddressDbModel constructor set.
			if (address.getId() != null) {
				Long id = address.getId();
				Intrinsics.checkNotNull(id);
				bundle.setId(id.longValue());
			}
			if (address.getVisitId() != null) {
				String visitId = address.getVisitId();
				Intrinsics.checkNotNull(visitId);
				bundle.setVisitId(visitId);
			}
		} else {
			bundle = null;
		}
		return bundle;
	}

	public static final Address convertDbAddressToGeneric(AddressDbModel address) {
		// The stored id is boxed with Long.valueOf, so an Address built here never has a null id.
		return address != null ?
			new Address(Long.valueOf(address.getId()), address.getVisitId(), address.getFullAddress(), address.getLongitude(), address.getLatitude()) :
			null;
	}
}
