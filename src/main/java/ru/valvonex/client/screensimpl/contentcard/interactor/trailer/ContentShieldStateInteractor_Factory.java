/*
 * Creates ContentShieldStateInteractor from a string resource wrapper and a time provider, both
 * resolved through Dagger providers when get() runs. Every get() returns a new interactor, and
 * nothing is cached here.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentShieldStateInteractor_Factory implements Factory<ContentShieldStateInteractor> {
    public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

    public final Provider<TimeProvider> mTimeProvider;

    public ContentShieldStateInteractor_Factory(
            Provider<StringResourceWrapper> mStringResourceWrapperProvider,
            Provider<TimeProvider> mTimeProvider) {
        this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
        this.mTimeProvider = mTimeProvider;
    }

    // The string wrapper is fetched before the time provider. Both fields are final, so the
    // providers never change after construction.
    @Override
    public ContentShieldStateInteractor get() {
        return new ContentShieldStateInteractor(mStringResourceWrapperProvider.get(), mTimeProvider.get());
    }
}
