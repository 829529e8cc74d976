/*
 * Serves a LinkStyler, built on the Android context, as TextHighlighter.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.platform.LinkStyler;
import org.koin.android.ext.koin.ModuleExtKt;
import util.media.TextHighlighter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationSingleton extends Lambda<TextHighlighter>
        implements Function2<Scope, ParametersHolder, TextHighlighter> {

    public static final NotificationSingleton INSTANCE = new NotificationSingleton();

    public NotificationSingleton() {
        super(2);
    }

    @Override
    public final TextHighlighter invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext throws if Koin has no Android context. Under the Singleton kind this runs
        // once, so every TextHighlighter lookup shares this styler.
        return new LinkStyler(ModuleExtKt.androidContext($this$single));
    }
}
