/*
 * Use case that returns the RSA info from the repository's pending read, taking Unit as its only
 * input.
 */
package rsa.usecases;

import com.telmera.fsdapp.domain.rsa.model.RsaInfo;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.rsa.RsaInfoStore;

import usecase.UseCase;

public final class GetRsaInfoUseCase extends UseCase<RsaInfo, Unit> {

    @NotNull
    public final RsaInfoStore repository;

    public GetRsaInfoUseCase(@NotNull RsaInfoStore rsaRepo) {
        super();
        Intrinsics.checkNotNullParameter(rsaRepo, "rsaRepo");
        this.repository = rsaRepo;
    }

    @Override
    @Nullable
    public RsaInfo execute(@NotNull Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Reads loadPendingRsaInfo, not loadRsaInfo; with RsaRepositoryImpl this is the DAO copy,
        // and it may be null.
        return this.repository.loadPendingRsaInfo();
    }
}
