package screen.contract;

/**
 * Presenter of a screen that one action starts (the terms screen's Accept).
 */
public interface ScreenPresenter {
    void setView(ScreenView view);

    void start();

    void destroy();
}
