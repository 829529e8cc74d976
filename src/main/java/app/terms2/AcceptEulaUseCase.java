/*
 * Records acceptance of the terms: execute delegates to acceptEula, which asks TermsAcceptor to
 * accept. On success, acceptEula marks the acceptance in TermsRepository and on the stored
 * UserInfo, then saves that UserInfo. When acceptTermsAndConditions returns false, nothing is
 * written and the method returns normally. The writes run in that order, so if saveUserInfo
 * throws, TermsRepository has already been set to accepted.
 */
package app.terms2;

import com.telmera.fsdapp.domain.userInfo.model.UserInfo;

import kotlin.Unit;
import pelvizo.TermsRepository;
import app.terms.TermsAcceptor;
import usecase.UseCase;
import tf.UserInfoRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptEulaUseCase extends UseCase<Unit, Unit> {
    public final TermsAcceptor termsService;
    public final UserInfoRepository userInfoRepository;
    public final TermsRepository termsRepository;

    public AcceptEulaUseCase(TermsAcceptor termsAndConditionsService, UserInfoRepository userInfoRepository, TermsRepository termsAndConditionsRepository) {
        Intrinsics.checkNotNullParameter(termsAndConditionsService, "termsAndConditionsService");
        Intrinsics.checkNotNullParameter(userInfoRepository, "userInfoRepository");
        Intrinsics.checkNotNullParameter(termsAndConditionsRepository, "termsAndConditionsRepository");
        this.termsService = termsAndConditionsService;
        this.userInfoRepository = userInfoRepository;
        this.termsRepository = termsAndConditionsRepository;
    }

    @Override
    public Unit execute(Unit params) {
        acceptEula(params);
        return Unit.INSTANCE;
    }

    public void acceptEula(Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // A refused acceptance throws. Nothing is stored when no user info exists; the call still
        // returns normally.
        if (termsService.acceptTermsAndConditions()) {
            // UserInfo is read only after acceptance succeeds, so a refusal leaves both
            // repositories untouched.
            UserInfo userInfo = userInfoRepository.getUserInfo();
            if (userInfo != null) {
                termsRepository.setAccepted(true);
                userInfo.setEulaAccepted(true);
                userInfoRepository.saveUserInfo(userInfo);
            }
        }
    }
}
