package contactpolicy;

/**
 * The contact action policy as the Koin modules name it; it is every ContactActionPolicy at once.
 */
public interface ContactActionPolicy extends app.contactaction.ContactActionPolicy {
}
