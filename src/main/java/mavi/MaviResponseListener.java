package mavi;

import com.telmera.mavi.network.MaviResponse;

/**
 * Receives the outcome of a MaviAPIClient request.
 */
public interface MaviResponseListener {
    void onSuccess(MaviResponse response);

    /** The service could not be reached or gave no usable answer. */
    void onFailure();
}
