/*
 * Lists the Features this catalog treats as enabled by walking every Feature constant in
 * declaration order and keeping those for which isDefaultEnabled returns true. Its choice is the
 * opposite of DefaultFeatureToggleProvider: the debug text, vehicle assignment, tracking events
 * and tooltip features are in, ENV_SELECTOR and CONTACT_HISTORY are out.
 */
package app.featuretoggle.data;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.ArraysKt;

public final class EnabledFeatureCatalog implements FeatureListProvider {

    @Override
    public List<Feature> getEnabledFeatures() {
        Iterable<Feature> features = ArraysKt.toList(Feature.values());
        // A new list is built on each call, so a caller that modifies the result does not change
        // what later calls return.
        ArrayList<Feature> list = new ArrayList<>();
        for (Feature feature : features) {
            if (isDefaultEnabled(feature)) {
                list.add(feature);
            }
        }
        return list;
    }

    public final boolean isDefaultEnabled(Feature feature) {
        switch (feature) {
            case VERSION_DEBUG_TEXT:
            case VEHICLE_ASSIGNMENT:
            case TECHNICIAN_TRACKING_EVENTS:
            case TOOLTIP_JOB_STATUS:
            case TOOLTIP_VISIT_DETAILS_FAB:
            case TOOLTIP_SIDE_MENU_VEHICLE_ASSIGNMENT:
                return true;
            case ENV_SELECTOR:
            case CONTACT_HISTORY:
                return false;
        }
        // Any Feature constant without a case throws here, which also makes getEnabledFeatures
        // fail.
        throw new NoWhenBranchMatchedException();
    }
}
