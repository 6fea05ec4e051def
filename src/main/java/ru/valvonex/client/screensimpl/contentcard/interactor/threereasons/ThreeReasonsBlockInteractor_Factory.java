/*
 * Assembles ThreeReasonsBlockInteractor objects for Dagger from five providers: match data, the
 * three-reasons state and rocket interactors, the A/B tests manager and the content params holder.
 * The constructor only stores these providers. get resolves each one once per call and hands the
 * results to the interactor constructor in a fixed order. The state interactor also takes a
 * ContentParamsHolder and the rocket interactor also takes a MatchDataInteractor, so whether the
 * block shares those objects with them depends on how the providers are scoped.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.threereasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor;
import ru.valvonex.mapi.AbTestsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeReasonsBlockInteractor_Factory implements Factory<ThreeReasonsBlockInteractor> {
    public final Provider<MatchDataInteractor> mDataInteractorProvider;

    public final Provider<ThreeReasonsStateInteractor> mStateInteractorProvider;

    public final Provider<ThreeReasonsRocketInteractor> mRocketInteractorProvider;

    public final Provider<AbTestsManager> mAbTestsManagerProvider;

    public final Provider<ContentParamsHolder> contentParamsHolderProvider;

    /**
     * Holding providers rather than values defers creating every dependency until get is called,
     * so building this factory constructs nothing.
     */
    public ThreeReasonsBlockInteractor_Factory(Provider<MatchDataInteractor> mDataInteractorProvider,
                                        Provider<ThreeReasonsStateInteractor> mStateInteractorProvider,
                                        Provider<ThreeReasonsRocketInteractor> mRocketInteractorProvider,
                                        Provider<AbTestsManager> mAbTestsManagerProvider,
                                        Provider<ContentParamsHolder> contentParamsHolderProvider) {
        this.mDataInteractorProvider = mDataInteractorProvider;
        this.mStateInteractorProvider = mStateInteractorProvider;
        this.mRocketInteractorProvider = mRocketInteractorProvider;
        this.mAbTestsManagerProvider = mAbTestsManagerProvider;
        this.contentParamsHolderProvider = contentParamsHolderProvider;
    }

    @Override
    public ThreeReasonsBlockInteractor get() {
        // Argument order must match the interactor constructor: data, state, rocket, A/B tests,
        // then content params.
        return new ThreeReasonsBlockInteractor(
                mDataInteractorProvider.get(),
                mStateInteractorProvider.get(),
                mRocketInteractorProvider.get(),
                mAbTestsManagerProvider.get(),
                contentParamsHolderProvider.get());
    }
}
