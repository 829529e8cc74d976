/*
 * Presenter contract: attach, apply a view as mode, reset, apply a UI-model override, destroy.
 */
package app.valratix;

import com.telmera.fsdapp.ui.model.ValraTixUiModel;

public interface ValraTixPresenter
{
    void attach();

    void applyMode(ValraTixView mode);

    void reset();

    void applyOverride(ValraTixUiModel valraTixUiModel);

    void destroy();
}
