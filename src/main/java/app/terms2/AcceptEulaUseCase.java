package app.terms2;

import com.telmera.fsdapp.domain.userInfo.model.UserInfo;

import lo.d0_2;
import pelvizo.TermsRepository;
import termsservice.TermsAcceptor;
import usecase.UseCase;
import userinfo.UserInfoRepository;
import yo.r_2;

public final class AcceptEulaUseCase extends UseCase<d0_2, d0_2> {
    public final TermsAcceptor termsService;
    public final UserInfoRepository userInfoRepository;
    public final TermsRepository termsRepository;

    public AcceptEulaUseCase(TermsAcceptor termsAndConditionsService, UserInfoRepository userInfoRepository, TermsRepository termsAndConditionsRepository) {
        r_2.f(termsAndConditionsService, "termsAndConditionsService");
        r_2.f(userInfoRepository, "userInfoRepository");
        r_2.f(termsAndConditionsRepository, "termsAndConditionsRepository");
        this.termsService = termsAndConditionsService;
        this.userInfoRepository = userInfoRepository;
        this.termsRepository = termsAndConditionsRepository;
    }

    @Override
    public d0_2 run(d0_2 params) {
        acceptEula(params);
        return d0_2.a;
    }

    public void acceptEula(d0_2 params) {
        r_2.f(params, "params");
        // Nothing is stored when acceptance is not allowed or no user info exists; the call still
        // returns normally.
        if (termsService.canAccept()) {
            UserInfo userInfo = userInfoRepository.getUserInfo();
            if (userInfo != null) {
                // The repository flag is set before the user info is saved, so if the save throws,
                // the flag stays true.
                termsRepository.setAccepted(true);
                userInfo.setEulaAccepted(true);
                userInfoRepository.saveUserInfo(userInfo);
            }
        }
    }
}
