package jm;

import app.auth.FsdAuthToken;
import app.auth.strategy.LoginStrategyRepository;
import app.loginstrategy.LoginStrategyType;

import environment.EnvironmentDefinition;
import environment.ServerSetting;

import fn.TokenStore;

import java.util.ArrayDeque;
import java.util.Deque;

import loginstrategy.LoginStrategyInteractor;

import network.NetworkBase;

/**
 * The app's login strategy: with the DEFAULT strategy a login tries the environments of the
 * server setting in turn; the one that answers is kept in NetworkBase.
 */
public final class AuthRepository implements LoginStrategyInteractor {
    public final NetworkBase<FsdAuthToken> networkBase;
    public final LoginStrategyRepository loginStrategyRepository;
    public final TokenStore tokenStore;

    public AuthRepository(NetworkBase<FsdAuthToken> networkBase, LoginStrategyRepository loginStrategyRepository, TokenStore tokenStore) {
        this.networkBase = networkBase;
        this.loginStrategyRepository = loginStrategyRepository;
        this.tokenStore = tokenStore;
    }

    @Override
    public Deque<EnvironmentDefinition> getEnvironments() {
        Deque<EnvironmentDefinition> environments = new ArrayDeque<>();
        if (loginStrategyRepository.getStrategy() == LoginStrategyType.DEFAULT) {
            environments.addAll(ServerSetting.getEnvironments());
        }
        return environments;
    }

    @Override
    public void setEnvironment(EnvironmentDefinition environmentDefinition) {
        networkBase.setEnvironment(environmentDefinition);
    }

    @Override
    public String getEnvironment() {
        return networkBase.getEnvironment().getName();
    }
}
