package termsdb;

import termsmodel.TermsAndConditionsInfo;

/**
 * Where the terms state is kept (app/terms3/TermsPreferences): the accepted flag and the URL.
 */
public interface TermsDao {
    void setAccepted(boolean value);

    TermsAndConditionsInfo getTermsInfo();

    void setTermsInfo(TermsAndConditionsInfo termsAndConditionsInfo);
}
