/*
 * The builder takes a LandingModule and a MainComponent, checks that both are set, and passes them
 * to LandingComponentImpl, whose constructor builds the whole provider chain once. Nothing is
 * fetched from mainComponent or the module at that point. The first inject call creates the
 * presenter through that chain. Later inject calls on the same component reuse the stored
 * instance, while each new component builds its own.
 */
package ru.valvonex.client.tv.di.landing;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.interactor.LandingInteractor_Factory;
import ru.valvonex.client.screens.groot.LandingRocketInteractor_Factory;
import ru.valvonex.client.tv.presentation.presenter.landing.LandingTablePresenter;
import ru.valvonex.client.tv.presentation.presenter.landing.LandingTablePresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.landing.LandingTableFragment;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.modelrepository.rx.LandingRepositoryImpl;
import ru.valvonex.rocket.Rocket;

/**
 * Wires LandingTableFragment's presenter from LandingModule (subscription id, start-popup flag
 * and auth context) and the objects MainComponent exports; the landing interactor reads the
 * landing through a repository over the version runner. The presenter is made once per component.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerLandingComponent {
    // There are no instances of this class; builder() is the only entry point.
    private DaggerLandingComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    // Both fields stay null until their setters run, and build() checks them.
    public static final class Builder {
        private LandingModule landingModule;

        private MainComponent mainComponent;

        private Builder() {
        }

        /**
         * A null argument fails here, at the setter, rather than later in build(). Calling the
         * setter again replaces the earlier module.
         */
        public Builder landingModule(LandingModule landingModule) {
            this.landingModule = Preconditions.checkNotNull(landingModule);
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Both the module and the main component are required.
         */
        public LandingComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class that was never
            // set. Because the module is checked first, that class is LandingModule when both are
            // missing.
            Preconditions.checkBuilderRequirement(landingModule, LandingModule.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new LandingComponentImpl(landingModule, mainComponent);
        }
    }

    static final class LandingComponentImpl implements LandingComponent {
        /**
         * This is the only state kept after construction, and inject reads nothing else.
         */
        private final Provider<LandingTablePresenter> provideLandingPresenterProvider;

        LandingComponentImpl(LandingModule landingModule, MainComponent mainComponent) {
            // The presenter factory, the interactor factory and the repository lambda all use this
            // one provider object.
            final Provider<VersionInfoProvider.Runner> versionInfoProvider =
                    new DaggerLandingComponent$LandingComponentImpl$VersionInfoProviderProvider(mainComponent);
            final Provider<Rocket> rocketProvider = new DaggerLandingComponent$LandingComponentImpl$RocketProvider(mainComponent);
            // This lambda is not memoized. Each get builds a new LandingRepositoryImpl over a
            // runner fetched at that moment.
            final Provider<LandingRepository> landingRepositoryProvider =
                    () -> new LandingRepositoryImpl(versionInfoProvider.get());
            // The factory only holds providers, so none of these dependencies is resolved until
            // the presenter is first requested.
            final LandingTablePresenterImpl_Factory presenterImplFactory = new LandingTablePresenterImpl_Factory(
                    new DaggerLandingComponent$LandingComponentImpl$NavigatorProvider(mainComponent),
                    versionInfoProvider,
                    new DaggerLandingComponent$LandingComponentImpl$AppStatesGraphProvider(mainComponent),
                    new DaggerLandingComponent$LandingComponentImpl$UserControllerProvider(mainComponent),
                    new DaggerLandingComponent$LandingComponentImpl$StringResourceWrapperProvider(mainComponent),
                    rocketProvider,
                    new DaggerLandingComponent$LandingComponentImpl$ResultProviderProvider(mainComponent),
                    new LandingInteractor_Factory(versionInfoProvider, landingRepositoryProvider),
                    new LandingModule_ProvideAuthContextFactory(landingModule),
                    new LandingModule_ProvideSubscriptionIdFactory(landingModule),
                    new LandingModule_ProvideIsStartPopupFactory(landingModule),
                    new LandingRocketInteractor_Factory(rocketProvider),
                    new DaggerLandingComponent$LandingComponentImpl$AppBuildConfigurationProvider(mainComponent));
            // LandingModule's provider receives the impl factory, and the module decides what
            // LandingTablePresenter to return from it.
            final Provider<LandingTablePresenter> presenterFactory =
                    new LandingModule_ProvideLandingPresenterFactory(landingModule, presenterImplFactory);
            // DoubleCheck makes this provider memoizing. The first get builds the presenter under
            // a lock, and every later get returns that same instance.
            this.provideLandingPresenterProvider = DoubleCheck.provider(presenterFactory);
        }

        @Override
        public void inject(LandingTableFragment fragment) {
            // The field is written directly, so it must stay visible to this package. The first
            // call here triggers building the entire presenter chain.
            fragment.mLandingTablePresenter = provideLandingPresenterProvider.get();
        }
    }
}
