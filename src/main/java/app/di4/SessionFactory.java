/*
 * Koin factory lambda that builds a DashboardFooterAdapter around a DashboardActionListener taken
 * from the call's parameters, with nothing fetched from the scope itself.
 */
package app.di4;

import dashboardui.DashboardFooterAdapter;
import app.listeners.DashboardActionListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SessionFactory extends Lambda<DashboardFooterAdapter> implements Function2<Scope, ParametersHolder, DashboardFooterAdapter> {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(2);
    }

    @Override
    public final DashboardFooterAdapter invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        // The string is only the name shown if the holder is null; the check says nothing about
        // its contents.
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
        // Position 0 must hold a DashboardActionListener; resolving without parameters, or with
        // another type first, fails here.
        DashboardActionListener listener = (DashboardActionListener) it.elementAt(0, Reflection.getOrCreateKotlinClass(DashboardActionListener.class));
        return new DashboardFooterAdapter(listener);
    }
}
