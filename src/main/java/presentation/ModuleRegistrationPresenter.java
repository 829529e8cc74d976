package presentation;

import app.debug.LoginView;

import domain.LoginInteractor;

import environment.ServerMode;

/**
 * Debug menu presenter: the server choice goes to the login library, the feature button opens the
 * app's feature override screen.
 */
public final class ModuleRegistrationPresenter implements ModuleRegistration {
    public final LoginInteractor interactor;
    public final LoginView view;

    public ModuleRegistrationPresenter(LoginInteractor interactor, LoginView view) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void toggleFeature() {
        view.reset();
    }

    @Override
    public String selectedServer() {
        return interactor.getSelectedServer();
    }

    @Override
    public String[] serverNames() {
        return interactor.getServerNames();
    }

    @Override
    public void selectServer(ServerMode mode, int index) {
        interactor.selectServer(mode, index);
    }
}
