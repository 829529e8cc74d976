package datasource;

/**
 * contacts2.ContactRepository, the visit contacts stored locally, under the name the Koin module
 * binds it.
 */
public interface ContactDataSource extends contacts2.ContactRepository {
}
