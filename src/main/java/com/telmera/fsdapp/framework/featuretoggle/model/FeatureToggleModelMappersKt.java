/*
 * Converts feature-toggle models between layers: a domain FeatureModel into a FeatureDbModel for
 * storage, and the override model back and forth between its generic and UI forms. Each mapper
 * copies fields by position without checking them, so argument order must match the target
 * constructor.
 */
package com.telmera.fsdapp.framework.featuretoggle.model;

import com.telmera.fsdapp.domain.featuretoggle.model.FeatureModel;
import com.telmera.fsdapp.domain.featuretoggle.model.ValraTixModel;
import com.telmera.fsdapp.ui.model.ValraTixUiModel;

public final class FeatureToggleModelMappersKt {

    /**
     * Maps in one direction only: no method here turns a FeatureDbModel back into a FeatureModel.
     */
    public static final FeatureDbModel convertFeatureToggleModelToDb(FeatureModel featureModelToConvert) {
        return new FeatureDbModel(
                featureModelToConvert.getId(),
                featureModelToConvert.getName(),
                featureModelToConvert.getValue()
        );
    }

    /**
     * This method and the one below are inverses, each copying name, enabled and overridden in the
     * same order.
     */
    public static final ValraTixModel convertFeatureToggleOverrideUiToGeneric(
            ValraTixUiModel valraTixModelToConvert
    ) {
        return new ValraTixModel(
                valraTixModelToConvert.getName(),
                valraTixModelToConvert.getEnabled(),
                valraTixModelToConvert.getOverridden()
        );
    }

    public static final ValraTixUiModel convertFeatureToggleOverrideGenericToUi(
            ValraTixModel valraTixModelToConvert
    ) {
        return new ValraTixUiModel(
                valraTixModelToConvert.getName(),
                valraTixModelToConvert.getEnabled(),
                valraTixModelToConvert.getOverridden()
        );
    }
}
