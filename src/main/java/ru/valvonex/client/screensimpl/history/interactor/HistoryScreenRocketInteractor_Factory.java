/*
 * Builds HistoryScreenRocketInteractor objects for Dagger from Rocket and StringResourceWrapper
 * providers, queried when get() runs; HistoryScreenPresenter_Factory receives the result through
 * mRocketInteractorProvider.
 */
package ru.valvonex.client.screensimpl.history.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryScreenRocketInteractor_Factory implements Factory<HistoryScreenRocketInteractor> {
    public final Provider<Rocket> rocketProvider;

    public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

    public HistoryScreenRocketInteractor_Factory(Provider<Rocket> rocketProvider,
        Provider<StringResourceWrapper> stringResourceWrapperProvider) {
        this.rocketProvider = rocketProvider;
        this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    }

    @Override
    public HistoryScreenRocketInteractor get() {
        // Rocket comes first here, while HelpRocketInteractor_Factory passes strings first, so
        // each factory follows its own interactor's constructor order; every call yields a new
        // object.
        return new HistoryScreenRocketInteractor(rocketProvider.get(), stringResourceWrapperProvider.get());
    }
}
