/*
 * Dagger factory that builds ActivateCertificateErrorPresenterImpl from an AppStatesGraph provider
 * and a Rocket provider.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.error;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.rocket.Rocket;

public final class ActivateCertificateErrorPresenterImpl_Factory
        implements Factory<ActivateCertificateErrorPresenterImpl> {
    private final Provider<AppStatesGraph> appStatesGraphProvider;
    private final Provider<Rocket> rocketProvider;

    /**
     * Every call reads both providers again and returns a new presenter, so no presenter fields
     * carry over between calls.
     */
    @Override
    public ActivateCertificateErrorPresenterImpl get() {
        return new ActivateCertificateErrorPresenterImpl(appStatesGraphProvider.get(), rocketProvider.get());
    }

    public ActivateCertificateErrorPresenterImpl_Factory(
            Provider<AppStatesGraph> appStatesGraphProvider, Provider<Rocket> rocketProvider) {
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.rocketProvider = rocketProvider;
    }
}
