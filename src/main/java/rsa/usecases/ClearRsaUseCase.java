/*
 * Use case that clears stored RSA info through the repository; it takes and returns Unit, so no
 * data passes either way.
 */
package rsa.usecases;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.rsa.RsaInfoStore;

import usecase.UseCase;

public final class ClearRsaUseCase extends UseCase<Unit, Unit> {

    @NotNull
    public final RsaInfoStore repository;

    public ClearRsaUseCase(@NotNull RsaInfoStore rsaRepo) {
        super();
        Intrinsics.checkNotNullParameter(rsaRepo, "rsaRepo");
        this.repository = rsaRepo;
    }

    public void clearRsa(@NotNull Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.repository.clearRsaInfo();
    }

    @Override
    public Unit execute(Unit unit) {
        clearRsa(unit);
        return Unit.INSTANCE;
    }
}
