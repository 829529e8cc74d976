/*
 * Builds a ContactServiceActionListener for the AppointmentContacts-qualified
 * ContactActionListener binding, fetching an unqualified HistoricalContactReader from the
 * requesting scope on each call and ignoring any parameters the caller passes.
 */
package app.di3;

import actions.ContactServiceActionListener;
import contact.listener.ContactActionListener;
import contacthistory.service.HistoricalContactReader;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NotificationDefinitionFactory extends Lambda<ContactActionListener> implements Function2<Scope, ParametersHolder, ContactActionListener> {
    public static final NotificationDefinitionFactory INSTANCE = new NotificationDefinitionFactory();

    public NotificationDefinitionFactory() {
        // Arity 2 matches the Scope and ParametersHolder arguments.
        super(2);
    }

    @Override
    public final ContactActionListener invoke(Scope factory, ParametersHolder parametersHolder) {
        return new ContactServiceActionListener((HistoricalContactReader) factory.get(Reflection.getOrCreateKotlinClass(HistoricalContactReader.class), null, null));
    }
}
