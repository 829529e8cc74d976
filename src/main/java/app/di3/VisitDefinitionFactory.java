/*
 * Builds the VisitContacts-qualified ContactActionListener as a ContactsListActionListener,
 * handing it a ContactsListUseCase resolved without a qualifier from the requesting scope; caller
 * parameters are ignored.
 */
package app.di3;

import actions.ContactsListActionListener;
import app.contacts.ContactsListUseCase;
import contact.listener.ContactActionListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class VisitDefinitionFactory extends Lambda<ContactActionListener> implements Function2<Scope, ParametersHolder, ContactActionListener> {
    public static final VisitDefinitionFactory INSTANCE = new VisitDefinitionFactory();

    public VisitDefinitionFactory() {
        // Arity 2 matches the Scope and ParametersHolder arguments.
        super(2);
    }

    @Override
    public final ContactActionListener invoke(Scope factory, ParametersHolder parametersHolder) {
        return new ContactsListActionListener((ContactsListUseCase) factory.get(Reflection.getOrCreateKotlinClass(ContactsListUseCase.class), null, null));
    }
}
