/*
 * Implements the terms repository by forwarding each call unchanged to a TermsDao. Persistence,
 * threading and what getTermsInfo returns when nothing is stored therefore all depend on that DAO.
 */
package termsdata;

import termsdb.TermsDao;

import pelvizo.TermsRepository;

import termsmodel.TermsAndConditionsInfo;

import kotlin.jvm.internal.Intrinsics;

public final class TermsStore implements TermsRepository {
  public final TermsDao dao;

  public TermsStore(TermsDao dao) {
    Intrinsics.checkNotNullParameter(dao, "dao");
    this.dao = dao;
  }

  @Override
  public void setAccepted(boolean value) {
    dao.setAccepted(value);
  }

  @Override
  public TermsAndConditionsInfo getTermsInfo() {
    return dao.getTermsInfo();
  }

  @Override
  public void setTermsInfo(TermsAndConditionsInfo termsAndConditionsInfo) {
    Intrinsics.checkNotNullParameter(termsAndConditionsInfo, "termsAndConditionsInfo");
    dao.setTermsInfo(termsAndConditionsInfo);
  }
}
