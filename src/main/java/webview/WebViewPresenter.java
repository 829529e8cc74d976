package webview;

import app.visit.status.VisitEventType;

/**
 *  Contract for the presenter of a web view screen.
 */
public interface WebViewPresenter {

    /**
     * Sets the view on which actions will be invoked.
     *
     * @param view - view which will be used for invoking actions
     */
    void setView(WebViewView view);

    /**
     * Loads a URL for a VisitEventType.
     *
     * @param visitEventType - the visit event for which the web page will be loaded
     * @param url - a URL which will be loaded
     * @param webViewTitle - a title for the screen
     */
    void loadUrl(VisitEventType visitEventType, String url, String webViewTitle);

    /**
     * Called when the view is destroyed.
     */
    void destroy();
}
