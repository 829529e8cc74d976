/*
 * Fetches the Random from its ThreadLocalStorage on every call, checks that the stored value is
 * non-null, and casts it to Random for RandomSourceBase.
 */
package random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomSourceBase {
    public final ThreadLocalStorage storage = new ThreadLocalStorage();

    @Override // random.RandomSourceBase
    public Random getRandom() {
        Object obj = this.storage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
