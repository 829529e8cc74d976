package datasource;

import com.telmera.fsdapp.domain.featuretoggle.model.FeatureModel;

import java.util.List;

/**
 * The feature toggles the server gives (app/featuretoggle/FeatureModelFetcher).
 */
public interface FeatureModelSource {
    List<FeatureModel> fetchFeatureModels();
}
