/*
 * Maps contact methods between ContactMethod and ContactMethodDbModel by copying only type and
 * value. The list helpers run the single-item mappers on each element in order.
 */
package com.telmera.fsdapp.framework.visits.model;

import com.telmera.fsdapp.domain.visits.model.ContactMethod;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between [ContactMethodDbModel] and generic [ContactMethod] domain models, singly or as lists.
 */
public final class ContactMethodModelMappersKt {

	public static final List<ContactMethod> convertDbContactMethodListToGeneric(List<ContactMethodDbModel> methodsToConvert) {
		Intrinsics.checkNotNullParameter(methodsToConvert, "methodsToConvert");
		// collectionSizeOrDefault presizes the result to the list's size; the 10 is used only for
		// iterables that are not collections.
		List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(methodsToConvert, 10));
		Iterator longitude = methodsToConvert.iterator();
		while (longitude.hasNext()) {
			ContactMethod locationDbModel = convertDbContactMethodToGeneric((ContactMethodDbModel) longitude.next());
			// The single mapper returns null only for a null element, so a null entry in the input
			// list throws here instead of being added.
			Intrinsics.checkNotNull(locationDbModel);
			list.add(locationDbModel);
		}
		return list;
	}

	public static final List<ContactMethodDbModel> convertGenericContactMethodListToDb(List<ContactMethod> methodsToConvert) {
		Intrinsics.checkNotNullParameter(methodsToConvert, "methodsToConvert");
		// An empty input list gives an empty result; order is kept.
		List result = new ArrayList(CollectionsKt.collectionSizeOrDefault(methodsToConvert, 10));
		Iterator longitude = methodsToConvert.iterator();
		while (longitude.hasNext()) {
			ContactMethodDbModel itemObject = convertGenericContactMethodToDb((ContactMethod) longitude.next());
			// As above, a null ContactMethod in the list throws rather than producing a null row.
			Intrinsics.checkNotNull(itemObject);
			result.add(itemObject);
		}
		return result;
	}

	public static final ContactMethod convertDbContactMethodToGeneric(ContactMethodDbModel method) {
		// Only type and value are copied.
		return method != null ? new ContactMethod(method.getType(), method.getValue()) : null;
	}

	public static final ContactMethodDbModel convertGenericContactMethodToDb(ContactMethod method) {
		return method != null ? new ContactMethodDbModel(method.getType(), method.getValue()) : null;
	}
}
