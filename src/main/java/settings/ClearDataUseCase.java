/*
 * Use case with Unit input and output that clears the injected DataStore each time it runs.
 */
package settings;

import datastore.DataStore;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import usecase.UseCase;

public final class ClearDataUseCase extends UseCase<Unit, Unit> {
    public final DataStore dataStore;

    public ClearDataUseCase(@NotNull DataStore dataStore) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    @Override // usecase.UseCase
    public Unit execute(@NotNull Unit params) {
        // The null check on params lives in clearData, so it covers callers of either method;
        // execute always returns Unit.
        clearData(params);
        return Unit.INSTANCE;
    }

    public void clearData(@NotNull Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.dataStore.clear();
    }
}
