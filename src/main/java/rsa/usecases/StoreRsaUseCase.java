/*
 * Use case that passes RSA info from the repository's load into its save, taking and returning
 * Unit.
 */
package rsa.usecases;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.rsa.RsaInfoStore;

import usecase.UseCase;

public final class StoreRsaUseCase extends UseCase<Unit, Unit> {

    @NotNull
    public final RsaInfoStore repository;

    public StoreRsaUseCase(@NotNull RsaInfoStore rsaRepo) {
        super();
        Intrinsics.checkNotNullParameter(rsaRepo, "rsaRepo");
        this.repository = rsaRepo;
    }

    public void storeRsa(@NotNull Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The load's result goes straight to save; with RsaRepositoryImpl, a null from the service
        // fails saveRsaInfo's non-null parameter check.
        this.repository.saveRsaInfo(this.repository.loadRsaInfo());
    }

    @Override
    public Unit execute(Unit unit) {
        storeRsa(unit);
        return Unit.INSTANCE;
    }
}
