/*
 * Dagger factory that builds ActivateSuccessCertificatePresenterImpl from providers of
 * AppStatesGraph and Rocket, kept from its constructor.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.success;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.rocket.Rocket;

public final class ActivateSuccessCertificatePresenterImpl_Factory
        implements Factory<ActivateSuccessCertificatePresenterImpl> {
    private final Provider<AppStatesGraph> appStatesGraphProvider;
    private final Provider<Rocket> rocketProvider;

    /**
     * Reads both providers on every call and returns a new presenter, so its certificate, controls
     * and page state start out empty each time.
     */
    @Override
    public ActivateSuccessCertificatePresenterImpl get() {
        return new ActivateSuccessCertificatePresenterImpl(appStatesGraphProvider.get(), rocketProvider.get());
    }

    public ActivateSuccessCertificatePresenterImpl_Factory(
            Provider<AppStatesGraph> appStatesGraphProvider, Provider<Rocket> rocketProvider) {
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.rocketProvider = rocketProvider;
    }
}
