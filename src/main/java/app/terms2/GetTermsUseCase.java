package app.terms2;

import lo.d0_2;
import pelvizo.TermsRepository;
import termsmodel.TermsAndConditionsInfo;
import usecase.UseCase;
import yo.r_2;

public final class GetTermsUseCase extends UseCase<TermsAndConditionsInfo, d0_2> {
    public final TermsRepository repository;

    public GetTermsUseCase(TermsRepository repository) {
        r_2.f(repository, "repository");
        this.repository = repository;
    }
    @Override
    public TermsAndConditionsInfo run(d0_2 params) {
        r_2.f(params, "params");
        return repository.getTermsInfo();
    }
}
