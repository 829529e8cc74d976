package qualifiers;

/**
 * Koin qualifier of the ContactActionListener that lists a past appointment's contacts.
 */
public final class AppointmentContacts {
    private AppointmentContacts() {
    }
}
