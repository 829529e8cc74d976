package app.presenters;

import ja.c_2;

/**
 * Implements methods for classes that can provide presenters.
 */
public interface PresenterProvider {

    /**
     * Exposes an instance of a presenter.
     *
     * @return The presenter.
     */
    c_2 getPresenter();
}
