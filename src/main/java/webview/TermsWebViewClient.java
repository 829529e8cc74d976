package webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the terms page in its web view and reports a failed load of the page itself.
 */
public final class TermsWebViewClient extends WebViewClient {
    private final WebViewCallbacks callbacks;

    public TermsWebViewClient(WebViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request == null || request.isForMainFrame()) {
            callbacks.showServerErrorDialog();
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (request == null || request.isForMainFrame()) {
            callbacks.showServerErrorDialog();
        }
    }
}
