/*
 * Builds a DashboardViewPagerAdapter from two values the caller passes at lookup time, a Context
 * and a FragmentManager, and takes nothing from the scope.
 */
package app.di5;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.telmera.fsdapp.ui.dashboard.adapter.DashboardViewPagerAdapter;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DashboardPagerAdapterFactory extends Lambda<DashboardViewPagerAdapter>
        implements Function2<Scope, ParametersHolder, DashboardViewPagerAdapter> {

    public static final DashboardPagerAdapterFactory INSTANCE = new DashboardPagerAdapterFactory();

    public DashboardPagerAdapterFactory() {
        super(2);
    }

    @Override
    public final DashboardViewPagerAdapter invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        // A null parameters holder fails here, before any element is read.
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
        // Values are read by position, so the caller must pass the Context first and the
        // FragmentManager second, or a cast fails. The Factory kind builds a new adapter for each
        // such call, bound to that call's pair.
        return new DashboardViewPagerAdapter(
                (Context) it.elementAt(0, Reflection.getOrCreateKotlinClass(Context.class)),
                (FragmentManager) it.elementAt(1, Reflection.getOrCreateKotlinClass(FragmentManager.class)));
    }
}
