package app.terms;

/**
 * Records the user's acceptance of the terms with the server (app/terms3/TermsRepository).
 */
public interface TermsAcceptor {
    /** True once the server has recorded it; a refusal throws. */
    boolean acceptTermsAndConditions();
}
