package webview;

/**
 * What a TermsWebViewClient reports to its screen.
 */
public interface WebViewCallbacks {
    /** The page could not be loaded. */
    void showServerErrorDialog();
}
