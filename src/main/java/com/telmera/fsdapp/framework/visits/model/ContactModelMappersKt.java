/*
 * Maps contacts between Contact and ContactDbModel, converting each contact's nested methods with
 * ContactMethodModelMappersKt. The list helpers map element by element and keep the input order.
 */
package com.telmera.fsdapp.framework.visits.model;

import com.telmera.fsdapp.domain.visits.model.Contact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between [ContactDbModel] and the [Contact] generic domain model.
 * Converting null will always return null
 */
public final class ContactModelMappersKt {

	public static final List<Contact> convertDbContactListToGeneric(List<ContactDbModel> contactsToConvert) {
		Intrinsics.checkNotNullParameter(contactsToConvert, "contactsToConvert");
		// Presized to the input list's size.
		List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(contactsToConvert, 10));
		Iterator longitude = contactsToConvert.iterator();
		while (longitude.hasNext()) {
			Contact address = convertDbContactToGeneric((ContactDbModel) longitude.next());
			// A null element in the input list throws here, because the single mapper turns null
			// into null.
			Intrinsics.checkNotNull(address);
			list.add(address);
		}
		return list;
	}

	public static final Contact convertDbContactToGeneric(ContactDbModel contact) {
		// Methods are converted as a list, so a stored contact whose getMethods returns null fails
		// the list mapper's parameter check.
		return contact != null ?
			new Contact(contact.getContactId(), contact.getVisitId(), contact.getName(), contact.getCompanyName(), ContactMethodModelMappersKt.convertDbContactMethodListToGeneric(contact.getMethods()), contact.getPrimary()) :
			null;
	}

	public static final List<ContactDbModel> convertGenericContactListToDb(List<Contact> contactsToConvert) {
		Intrinsics.checkNotNullParameter(contactsToConvert, "contactsToConvert");
		// Presized to the input list's size; order is kept.
		List result = new ArrayList(CollectionsKt.collectionSizeOrDefault(contactsToConvert, 10));
		Iterator longitude = contactsToConvert.iterator();
		while (longitude.hasNext()) {
			ContactDbModel longitudeData = convertGenericContactToDb((Contact) longitude.next());
			// A null Contact in the list throws here instead of adding a null row.
			Intrinsics.checkNotNull(longitudeData);
			result.add(longitudeData);
		}
		return result;
	}

	public static final ContactDbModel convertGenericContactToDb(Contact contact) {
		ContactDbModel contactBundle;
		if (contact != null) {
			// The constructor takes id, primary, name and company name in that order; methods are
			// set afterwards.
			contactBundle = new ContactDbModel(contact.getId(), contact.getPrimary(), contact.getName(), contact.getCompanyName());
			// A Contact with a null methods list fails the list mapper's parameter check.
			contactBundle.setMethods(ContactMethodModelMappersKt.convertGenericContactMethodListToDb(contact.getMethods()));
			// visitId is set only when present; otherwise the ContactDbModel constructor's value
			// stays.
			if (contact.getVisitId() != null) {
				String visitId = contact.getVisitId();
				Intrinsics.checkNotNull(visitId);
				contactBundle.setVisitId(visitId);
			}
		} else {
			contactBundle = null;
		}
		return contactBundle;
	}
}
