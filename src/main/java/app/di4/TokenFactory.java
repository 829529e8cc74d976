/*
 * Builds a DashboardHeaderAdapter for each Koin resolution, wiring in the DashboardActionListener
 * passed as the first call parameter; it mirrors SessionFactory but yields the header adapter.
 */
package app.di4;

import dashboardui.DashboardHeaderAdapter;
import app.listeners.DashboardActionListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class TokenFactory extends Lambda<DashboardHeaderAdapter> implements Function2<Scope, ParametersHolder, DashboardHeaderAdapter> {

    public static final TokenFactory INSTANCE = new TokenFactory();

    public TokenFactory() {
        super(2);
    }

    @Override
    public final DashboardHeaderAdapter invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
        // elementAt(0, …) takes the first parameter as DashboardActionListener, so the caller must
        // supply it; an absent or mistyped first parameter fails at this line.
        DashboardActionListener listener = (DashboardActionListener) it.elementAt(0, Reflection.getOrCreateKotlinClass(DashboardActionListener.class));
        return new DashboardHeaderAdapter(listener);
    }
}
