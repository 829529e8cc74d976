package qualifiers;

/**
 * Koin qualifier of the ContactActionListener that lists a visit's contacts.
 */
public final class VisitContacts {
    private VisitContacts() {
    }
}
