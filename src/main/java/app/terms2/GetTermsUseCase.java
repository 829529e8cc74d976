/*
 * Use case that returns the repository's TermsAndConditionsInfo unchanged. execute takes Unit and
 * null-checks it but reads nothing from it.
 */
package app.terms2;

import kotlin.Unit;
import pelvizo.TermsRepository;
import termsmodel.TermsAndConditionsInfo;
import usecase.UseCase;
import kotlin.jvm.internal.Intrinsics;

public final class GetTermsUseCase extends UseCase<TermsAndConditionsInfo, Unit> {
    public final TermsRepository repository;

    public GetTermsUseCase(TermsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
    @Override
    public TermsAndConditionsInfo execute(Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return repository.getTermsInfo();
    }
}
