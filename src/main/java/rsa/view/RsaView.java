/*
 * Screen contract for RSA info: shows details or info, errors and warnings, toggles loading, and
 * closes.
 */
package rsa.view;

import com.telmera.fsdapp.ui.model.RsaInfoUiModel;

public interface RsaView {
    void showRsaDetails(RsaInfoUiModel rsaInfo);
    void showRsaInfo(RsaInfoUiModel rsaInfo);
    void showError(String message);
    void showWarning(String message);

    void hideLoading();
    void showLoading();

    void close();
}
