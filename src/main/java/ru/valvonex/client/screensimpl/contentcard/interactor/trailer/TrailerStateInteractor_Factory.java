/*
 * Composes TrailerStateInteractor from two state helpers, ContentShieldStateInteractor and
 * TrailerTechShieldsStateInteractor. Their own factories need a string wrapper plus a time
 * provider, and a string wrapper alone. When the providers are backed by those factories,
 * resolving this one pulls those dependencies in as well.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrailerStateInteractor_Factory implements Factory<TrailerStateInteractor> {
    public final Provider<ContentShieldStateInteractor> mContentShieldStateInteractorProvider;

    public final Provider<TrailerTechShieldsStateInteractor> mTrailerTechShieldsStateInteractorProvider;

    public TrailerStateInteractor_Factory(
            Provider<ContentShieldStateInteractor> mContentShieldStateInteractorProvider,
            Provider<TrailerTechShieldsStateInteractor> mTrailerTechShieldsStateInteractorProvider) {
        this.mContentShieldStateInteractorProvider = mContentShieldStateInteractorProvider;
        this.mTrailerTechShieldsStateInteractorProvider = mTrailerTechShieldsStateInteractorProvider;
    }

    // The content shield helper is resolved before the tech shields helper, and each call produces
    // a new TrailerStateInteractor.
    @Override
    public TrailerStateInteractor get() {
        return new TrailerStateInteractor(mContentShieldStateInteractorProvider.get(), mTrailerTechShieldsStateInteractorProvider.get());
    }
}
