package usecase;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Base of the app's use cases. A subclass does its work in execute(params). Started with
 * execute, launch or invoke(params, onResult, onError), or execute(params, onResult), that work
 * runs off the main thread and its result, or the exception it threw, comes back on the main
 * thread.
 *
 * The static forms are the bridges that Java callers use for the default callbacks: bit 2 of the
 * mask leaves out onResult and bit 4 onError (6: both), each then doing nothing.
 */
public abstract class UseCase<T, Params> {
    private static final Executor BACKGROUND = ExecutorsKt.asExecutor(Dispatchers.getIO());
    private static final Function1<Object, Unit> NOTHING = ignored -> Unit.INSTANCE;

    public abstract T execute(Params params);

    public final void execute(Params params, Function1<? super T, Unit> onResult,
                              Function1<? super Exception, Unit> onError) {
        Handler main = new Handler(Looper.getMainLooper());
        BACKGROUND.execute(() -> {
            try {
                T result = execute(params);
                main.post(() -> onResult.invoke(result));
            } catch (Exception error) {
                main.post(() -> onError.invoke(error));
            }
        });
    }

    public final void execute(Params params, Function1<? super T, Unit> onResult) {
        execute(params, onResult, NOTHING);
    }

    public final void launch(Params params, Function1<? super T, Unit> onResult,
                             Function1<? super Exception, Unit> onError) {
        execute(params, onResult, onError);
    }

    public final void invoke(Params params, Function1<? super T, Unit> onResult,
                             Function1<? super Exception, Unit> onError) {
        execute(params, onResult, onError);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void execute$default(UseCase useCase, Object params, Function1 onResult,
                                       Function1 onError, int mask, Object unused) {
        useCase.execute(params, (mask & 2) != 0 ? NOTHING : onResult, (mask & 4) != 0 ? NOTHING : onError);
    }

    @SuppressWarnings("rawtypes")
    public static void execute(UseCase useCase, Object params, Function1 onResult,
                               Function1 onError, int mask, Object unused) {
        execute$default(useCase, params, onResult, onError, mask, unused);
    }

    @SuppressWarnings("rawtypes")
    public static void executeWithDefaults(UseCase useCase, Object params, Function1 onResult,
                                           Function1 onError, int mask, Object unused) {
        execute$default(useCase, params, onResult, onError, mask, unused);
    }

    @SuppressWarnings("rawtypes")
    public static void launch$default(UseCase useCase, Object params, Function1 onResult,
                                      Function1 onError, int mask, Object unused) {
        execute$default(useCase, params, onResult, onError, mask, unused);
    }

    @SuppressWarnings("rawtypes")
    public static void invoke$default(UseCase useCase, Object params, Function1 onResult,
                                      Function1 onError, int mask, Object unused) {
        execute$default(useCase, params, onResult, onError, mask, unused);
    }
}
