/*
 * View side of the web screen: shows a URL, a progress indicator, and the conditions.
 */
package webview;

public interface WebViewView {

    void showUrl(String url);

    void showProgress();

    void hideProgress();

    void showConditions();
}
