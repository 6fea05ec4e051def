/*
 * Dagger factory for ShowGiftBannerInteractor, built from four providers: an AliveRunner, a
 * VersionInfoProvider.Runner, the AdvCampaignInteractor and a Context. get resolves each provider
 * and forwards the values in constructor order through newInstance; create and newInstance are its
 * static entry points.
 */
package ru.valvonex.client.appcore.entity;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
public final class ShowGiftBannerInteractor_Factory implements Factory<ShowGiftBannerInteractor> {
    public final Provider<AliveRunner> mAliveRunnerProvider;

    public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

    /**
     * Supplies the interactor that decides and records campaign shows; each get asks this provider
     * again, so sharing one instance depends on its binding.
     */
    public final Provider<AdvCampaignInteractor> advCampaignInteractorProvider;

    public final Provider<Context> contextProvider;

    public ShowGiftBannerInteractor_Factory(Provider<AliveRunner> mAliveRunnerProvider,
            Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
            Provider<AdvCampaignInteractor> advCampaignInteractorProvider,
            Provider<Context> contextProvider) {
        this.mAliveRunnerProvider = mAliveRunnerProvider;
        this.mVersionInfoProvider = mVersionInfoProvider;
        this.advCampaignInteractorProvider = advCampaignInteractorProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Creates a new ShowGiftBannerInteractor per call; the Context comes from whatever the context
     * provider is bound to.
     */
    @Override
    public ShowGiftBannerInteractor get() {
        return newInstance(mAliveRunnerProvider.get(), mVersionInfoProvider.get(), advCampaignInteractorProvider.get(), contextProvider.get());
    }

    public static ShowGiftBannerInteractor_Factory create(
            Provider<AliveRunner> mAliveRunnerProvider,
            Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
            Provider<AdvCampaignInteractor> advCampaignInteractorProvider,
            Provider<Context> contextProvider) {
        return new ShowGiftBannerInteractor_Factory(mAliveRunnerProvider, mVersionInfoProvider, advCampaignInteractorProvider, contextProvider);
    }

    /**
     * Calls the constructor directly; its parameter order must stay in step with get and create.
     */
    public static ShowGiftBannerInteractor newInstance(AliveRunner mAliveRunner,
            VersionInfoProvider.Runner mVersionInfo, AdvCampaignInteractor advCampaignInteractor,
            Context context) {
        return new ShowGiftBannerInteractor(mAliveRunner, mVersionInfo, advCampaignInteractor, context);
    }
}
