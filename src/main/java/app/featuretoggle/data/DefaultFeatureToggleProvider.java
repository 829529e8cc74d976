/*
 * Supplies the built-in on/off value for a Feature. Of the cases listed, only CONTACT_HISTORY is
 * on by default; ENV_SELECTOR, the debug text, vehicle assignment, tracking events and the three
 * tooltip features are off.
 */
package app.featuretoggle.data;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import ac.FeatureDefaultsProvider;

public final class DefaultFeatureToggleProvider implements FeatureDefaultsProvider {

    @Override
    public boolean isEnabledByDefault(Feature feature) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        switch (feature) {
            case CONTACT_HISTORY:
                return true;
            case ENV_SELECTOR:
                return false;
            case VERSION_DEBUG_TEXT:
            case VEHICLE_ASSIGNMENT:
            case TECHNICIAN_TRACKING_EVENTS:
            case TOOLTIP_JOB_STATUS:
            case TOOLTIP_VISIT_DETAILS_FAB:
            case TOOLTIP_SIDE_MENU_VEHICLE_ASSIGNMENT:
                return false;
        }
        // Reached only by a Feature constant that no case names, so adding a constant without a
        // case makes this method throw instead of picking a value.
        throw new NoWhenBranchMatchedException();
    }
}
