package screen.contract;

/**
 * The screen a ScreenPresenter drives.
 */
public interface ScreenView {
    /** No connection: the request was not attempted. */
    void showLoading();

    void showLoadingProgress();

    void hideLoading();

    /** The action is done: the screen hands on to the next one. */
    void showEmpty();
}
