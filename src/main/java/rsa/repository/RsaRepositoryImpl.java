/*
 * Backs RsaInfoStore with two sources: fresh RSA info is fetched from the service, while the
 * stored copy is cleared, saved and read through the DAO. Nothing is cached here, so each call
 * reaches its source.
 */
package rsa.repository;

import com.telmera.fsdapp.domain.rsa.model.RsaInfo;

import app.rsa.RsaInfoStore;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rsainfo.RsaInfoDao;
import rsainfo.RsaInfoService;

public final class RsaRepositoryImpl implements RsaInfoStore {

    @NotNull
    public final RsaInfoService rsaInfoService;

    @NotNull
    public final RsaInfoDao rsaInfoDao;

    public RsaRepositoryImpl(
        @NotNull RsaInfoService rsaInfoService,
        @NotNull RsaInfoDao rsaInfoDao
    ) {
        Intrinsics.checkNotNullParameter(rsaInfoService, "rsaInfoService");
        Intrinsics.checkNotNullParameter(rsaInfoDao, "rsaInfoDao");
        this.rsaInfoService = rsaInfoService;
        this.rsaInfoDao = rsaInfoDao;
    }

    @Override
    public void clearRsaInfo() {
        rsaInfoDao.deleteAll();
    }

    @Override
    @Nullable
    public RsaInfo loadRsaInfo() {
        // Comes from the service rather than the DAO, and a null result passes through unchanged.
        return rsaInfoService.fetchRsaInfo();
    }

    @Override
    public void saveRsaInfo(@NotNull RsaInfo rsaInfo) {
        Intrinsics.checkNotNullParameter(rsaInfo, "rsaInfo");
        rsaInfoDao.insert(rsaInfo);
    }

    @Override
    @Nullable
    public RsaInfo loadPendingRsaInfo() {
        // Returns what the DAO holds, which may be null, without calling the service.
        return rsaInfoDao.getRsaInfo();
    }
}
