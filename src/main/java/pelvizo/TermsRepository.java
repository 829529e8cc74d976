/*
 * Stores whether terms were accepted, and reads or replaces the terms information.
 */
package pelvizo;

import termsmodel.TermsAndConditionsInfo;

public interface TermsRepository {
  void setAccepted(boolean isTrue);

  TermsAndConditionsInfo getTermsInfo();

  void setTermsInfo(TermsAndConditionsInfo termsAndConditionsInfo);
}
