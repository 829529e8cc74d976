package app.presenters;

import app.presentation.Presenter;

/**
 * Implements methods for classes that can provide presenters.
 */
public interface PresenterProvider {

    /**
     * Exposes an instance of a presenter.
     *
     * @return The presenter.
     */
    Presenter getPresenter();
}
