package app.valratix;

import com.telmera.fsdapp.ui.model.ValraTixUiModel;

import java.util.List;

/**
 * The feature overrides screen (ui/valraTix/activity/ValraTixActivity).
 */
public interface ValraTixView {
    /** Every feature with its current value and whether it is overridden. */
    void showFeatures(List<ValraTixUiModel> features);
}
