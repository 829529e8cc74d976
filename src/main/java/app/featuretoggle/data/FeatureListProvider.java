/*
 * Contract for supplying the list of Features that count as enabled.
 */
package app.featuretoggle.data;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;

import java.util.List;

public interface FeatureListProvider {

    List<Feature> getEnabledFeatures();
}
