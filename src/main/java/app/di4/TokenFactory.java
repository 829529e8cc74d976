package app.di4;

import dashboardui.DashboardHeaderAdapter;
import listeners.DashboardActionListener;
import xo.p_2;
import yo.g0_2;
import yo.r_2;
import yo.s_2;

/**
 * Builds the dashboard header adapter. It has the same shape as SessionFactory, which builds the
 * footer.
 */
public final class TokenFactory extends s_2<DashboardHeaderAdapter> implements p_2<ct.a_2, zs.a_2, DashboardHeaderAdapter> {

    public static final TokenFactory INSTANCE = new TokenFactory();

    public TokenFactory() {
        super(2);
    }

    @Override
    public final DashboardHeaderAdapter invoke(ct.a_2 $this$factory, zs.a_2 it) {
        r_2.f($this$factory, "$this$factory");
        r_2.f(it, "<name for destructuring parameter 0>");
        // The listener is taken from parameter position 0, so callers must pass one.
        DashboardActionListener listener = (DashboardActionListener) it.a(0, g0_2.b(DashboardActionListener.class));
        return new DashboardHeaderAdapter(listener);
    }
}
