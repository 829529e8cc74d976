package app.di5;

import ct.Scope;
import zs.ParametersHolder;

import app.platform.LinkStyler;
import os.ModuleExtKt;
import util.media.TextHighlighter;

import xo.Function2;

import yo.Intrinsics;
import yo.Lambda;

/**
 * Registered as TextHighlighter. The LinkStyler built here keeps the container's Android context
 * and serves every lookup.
 */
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
        return new LinkStyler(ModuleExtKt.androidContext($this$single));
    }
}
