/*
 * Fetches feature toggle models from the backend for the features the app has enabled.
 * buildRequestBody turns the enabled feature list into a request carrying their API keys, and
 * fetchFeatureModels sends that request synchronously through the API provider. When no features
 * are enabled, no request is made and an empty list is returned. A failed response or an empty
 * body throws.
 */
package app.featuretoggle;

import datasource.FeatureModelSource;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;
import com.telmera.fsdapp.domain.featuretoggle.model.FeatureModel;
import com.telmera.fsdapp.domain.featuretoggle.model.FeatureToggleRequestBody;

import app.network2.FsdApiProvider;
import app.featuretoggle.data.FeatureListProvider;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FeatureModelFetcher implements FeatureModelSource {
    public final FsdApiProvider apiProvider;
    public final FeatureListProvider featureToggleUtil;

    public FeatureModelFetcher(FsdApiProvider apiProvider, FeatureListProvider featureToggleUtil) {
        this.apiProvider = apiProvider;
        this.featureToggleUtil = featureToggleUtil;
    }

    @Override
    public List<FeatureModel> fetchFeatureModels() {
        try {
            FeatureToggleRequestBody buildRequestBody = buildRequestBody();
            if (buildRequestBody != null) {
                // Retrofit's execute() runs the call synchronously on the calling thread and
                // returns only once the response is in.
                Response<List<FeatureModel>> execute = this.apiProvider.getApi().getFeatures(buildRequestBody).execute();
                if (execute.isSuccessful()) {
                    List<FeatureModel> list = execute.body();
                    if (list != null) {
                        return list;
                    }
                }
                // Reached for an unsuccessful status and for a null body alike; both become the
                // same generic exception.
                throw new Exception("Could not fetch feature toggles");
            }
            return CollectionsKt.emptyList();
        } catch (Throwable throwable) {
            // Any throwable, including IO failures from execute and the exception above, leaves
            // unchanged without a throws clause, so callers see the original exception type.
            throw sneakyThrow(throwable);
        }
    }

    public final FeatureToggleRequestBody buildRequestBody() {
        FeatureToggleRequestBody featureToggleRequestBody;
        // Example: enabled features A and B give a body with their two API keys in list order. An
        // empty list gives null, which tells the caller to skip the request.
        List<Feature> features = this.featureToggleUtil.getEnabledFeatures();
        if (!features.isEmpty()) {
            // Sizes the key list to the number of features up front.
            ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(features, 10));
            Iterator<Feature> it = features.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getApiKey());
            }
            featureToggleRequestBody = new FeatureToggleRequestBody(arrayList);
        } else {
            featureToggleRequestBody = null;
        }
        return featureToggleRequestBody;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no effect at runtime, so the original throwable is thrown as is. The
        // declared RuntimeException return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}
