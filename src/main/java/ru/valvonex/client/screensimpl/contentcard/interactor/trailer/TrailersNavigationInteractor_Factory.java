/*
 * Builds TrailersNavigationInteractor from a Navigator, the trailer data interactor and the
 * content card info interactor. The constructor only keeps the three providers. get() resolves
 * them and constructs a new navigation interactor on each call.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrailersNavigationInteractor_Factory implements Factory<TrailersNavigationInteractor> {
    public final Provider<Navigator> mNavigatorProvider;

    public final Provider<TrailerDataInteractor> mDataInteractorProvider;

    public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

    public TrailersNavigationInteractor_Factory(
            Provider<Navigator> mNavigatorProvider,
            Provider<TrailerDataInteractor> mDataInteractorProvider,
            Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider) {
        this.mNavigatorProvider = mNavigatorProvider;
        this.mDataInteractorProvider = mDataInteractorProvider;
        this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    }

    // Provider calls run in the order navigator, data, info. TrailerBlockInteractor's factory also
    // requests a TrailerDataInteractor and a ContentCardInfoInteractor, so whether the instances
    // are the same across them rests on the provider bindings.
    @Override
    public TrailersNavigationInteractor get() {
        return new TrailersNavigationInteractor(mNavigatorProvider.get(), mDataInteractorProvider.get(), mContentCardInfoInteractorProvider.get());
    }
}
