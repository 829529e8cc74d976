/*
 * Presenter contract: displays RSA info on a view, shows messages, and refreshes.
 */
package rsa.view;

import com.telmera.fsdapp.ui.model.RsaInfoUiModel;

public interface RsaPresenter {
    void display(RsaView view, RsaInfoUiModel rsaInfo);
    void showMessage(String message);
    void refresh();
}
