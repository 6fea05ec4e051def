/*
 * Supplies NotificationsPresenterImpl instances through the Dagger Factory interface. The
 * constructor only stores five providers. Each get() asks every provider for a value and passes
 * the values straight into the presenter's constructor. No presenter is cached here, so each get()
 * call builds a new one. Whether the dependencies themselves are shared between presenters is
 * decided by how their providers are bound, not by this class.
 */
package ru.valvonex.client.tv.presentation.presenter.profile.userlists;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.tv.domain.usecase.notifications.GetNotificationsUseCase;
import ru.valvonex.client.tv.domain.usecase.notifications.ReadNotificationsUseCase;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Factory implementation for {@link NotificationsPresenterImpl}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsPresenterImpl_Factory implements Factory<NotificationsPresenterImpl> {
    public final Provider<AppStatesGraph> mAppStatesGraphProvider;

    public final Provider<GetNotificationsUseCase> mGetNotificationsUseCaseProvider;

    public final Provider<ReadNotificationsUseCase> mReadNotificationsUseCaseProvider;

    public final Provider<StringResourceWrapper> mStringsProvider;

    public final Provider<Rocket> mRocketProvider;

    /**
     * Constructor for injectable arguments of {@link NotificationsPresenterImpl}.
     */
    public NotificationsPresenterImpl_Factory(Provider<AppStatesGraph> mAppStatesGraphProvider,
            Provider<GetNotificationsUseCase> mGetNotificationsUseCaseProvider,
            Provider<ReadNotificationsUseCase> mReadNotificationsUseCaseProvider,
            Provider<StringResourceWrapper> mStringsProvider, Provider<Rocket> mRocketProvider) {
        // The providers are only stored here and none is called yet, so creating the factory
        // resolves no dependency and cannot fail on a missing binding until get() runs.
        this.mAppStatesGraphProvider = mAppStatesGraphProvider;
        this.mGetNotificationsUseCaseProvider = mGetNotificationsUseCaseProvider;
        this.mReadNotificationsUseCaseProvider = mReadNotificationsUseCaseProvider;
        this.mStringsProvider = mStringsProvider;
        this.mRocketProvider = mRocketProvider;
    }

    @Override
    public final NotificationsPresenterImpl get() {
        // The values are pulled in the order of the presenter's constructor parameters: app state
        // graph, the get and read notification use cases, strings, then Rocket. A change to that
        // constructor signature needs the same change here.
        return new NotificationsPresenterImpl(mAppStatesGraphProvider.get(), mGetNotificationsUseCaseProvider.get(), mReadNotificationsUseCaseProvider.get(), mStringsProvider.get(), mRocketProvider.get());
    }
}
