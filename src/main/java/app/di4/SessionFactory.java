package app.di4;

import dashboardui.DashboardFooterAdapter;
import listeners.DashboardActionListener;
import xo.p_2;
import yo.g0_2;
import yo.r_2;
import yo.s_2;

/**
 * Builds the dashboard footer adapter from a listener the caller supplies, not one looked up by
 * class.
 */
public final class SessionFactory extends s_2<DashboardFooterAdapter> implements p_2<ct.a_2, zs.a_2, DashboardFooterAdapter> {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(2);
    }

    @Override
    public final DashboardFooterAdapter invoke(ct.a_2 $this$factory, zs.a_2 it) {
        r_2.f($this$factory, "$this$factory");
        r_2.f(it, "<name for destructuring parameter 0>");
        // Position 0 of the parameters must hold a DashboardActionListener. Nothing else there is
        // read.
        DashboardActionListener listener = (DashboardActionListener) it.a(0, g0_2.b(DashboardActionListener.class));
        return new DashboardFooterAdapter(listener);
    }
}
