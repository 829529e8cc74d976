/*
 * Links domain feature models to the records held by a FeatureToggleStore. isEnabled passes the
 * question straight to the store. updateFeatures converts each incoming model to a database
 * record, merges it with any stored record of the same name, and hands the whole list to the store
 * in a single saveFeatures call.
 */
package app.featureflags;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;
import com.telmera.fsdapp.domain.featuretoggle.model.FeatureModel;
import com.telmera.fsdapp.framework.featuretoggle.model.FeatureDbModel;
import com.telmera.fsdapp.framework.featuretoggle.model.FeatureToggleModelMappersKt;

import java.util.ArrayList;
import java.util.List;

import featuretoggle.FeatureToggleRepository;

import app.featuretoggle.data.FeatureToggleStore;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureToggleRepositoryImpl implements FeatureToggleRepository {
    public final FeatureToggleStore featureToggleGateway;

    public FeatureToggleRepositoryImpl(FeatureToggleStore featureToggleGateway) {
        Intrinsics.checkNotNullParameter(featureToggleGateway, "featureToggleGateway");
        this.featureToggleGateway = featureToggleGateway;
    }

    @Override
    public boolean isEnabled(Feature feature) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        return featureToggleGateway.isEnabled(feature);
    }

    @Override
    public void updateFeatures(List<FeatureModel> features) {
        Intrinsics.checkNotNullParameter(features, "features");
        // collectionSizeOrDefault only presizes the list; for a List argument it returns that
        // list's size.
        List<FeatureDbModel> convertedList = new ArrayList(
                CollectionsKt.collectionSizeOrDefault(features, 10)
        );
        for (FeatureModel it : features) {
            convertedList.add(FeatureToggleModelMappersKt.convertFeatureToggleModelToDb(it));
        }

        List<FeatureDbModel> mappedList = new ArrayList(
                CollectionsKt.collectionSizeOrDefault(convertedList, 10)
        );
        for (FeatureDbModel convertedDbModel : convertedList) {
            // When a record with this name is stored, only its enabled flag is taken from the
            // incoming model and its id is kept. For example, stored {7, "x", false} with incoming
            // "x" enabled gives {7, "x", true}.
            FeatureDbModel existedDbModel = featureToggleGateway.getFeatureByName(convertedDbModel.getName());
            if (existedDbModel != null) {
                existedDbModel.setEnabled(convertedDbModel.getEnabled());
                convertedDbModel = existedDbModel;
            }

            mappedList.add(convertedDbModel);
        }
        // An empty features list still reaches saveFeatures, as an empty list.
        featureToggleGateway.saveFeatures(mappedList);
    }
}
