/*
 * Builds a ChooseInterestComponent from a ChooseInterestModule and a MainComponent; build creates
 * the RepositoriesModule itself, so callers never pass one. The component constructor assembles
 * the providers once. Objects exported by MainComponent feed a profiles repository and a content
 * repository, and both go to GetChildInterestsUseCase_Factory with the version info runner. That
 * use case factory joins the child settings, result provider, strings, navigator and rocket in
 * ChooseInterestPresenterImpl_Factory. The module's presenter factory wraps that chain,
 * DoubleCheck caches its result, and inject assigns the cached presenter to the fragment.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.tv.domain.usecase.profilewatching.GetChildInterestsUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseInterestPresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseInterestPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.profilewatching.ChooseInterestFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProfilesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ProfilesRepository;
import ru.valvonex.models.profilewatching.ChildSettingsData;
import ru.valvonex.pivi.PincodePiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Wires ChooseInterestFragment's presenter from ChooseInterestModule (the child's settings),
 * the interests use case over the content and profiles repositories (built from
 * RepositoriesModule, as DaggerChooseAgeComponent builds the profiles repository) and the
 * objects MainComponent exports. The presenter is made once per component.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerChooseInterestComponent {
    private DaggerChooseInterestComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ChooseInterestModule chooseInterestModule;

        private MainComponent mainComponent;

        private Builder() {
        }

        public Builder chooseInterestModule(ChooseInterestModule chooseInterestModule) {
            // checkNotNull throws on a null module at the setter, so a null never reaches build.
            this.chooseInterestModule = Preconditions.checkNotNull(chooseInterestModule);
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Both the module and the main component are required.
         */
        public ChooseInterestComponent build() {
            // checkBuilderRequirement throws when a setter was never called, so a missing module
            // or main component fails at build rather than at the first injection.
            Preconditions.checkBuilderRequirement(chooseInterestModule, ChooseInterestModule.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Each build makes a new RepositoriesModule, so no two components share a repositories
            // module instance.
            return new ChooseInterestComponentImpl(new RepositoriesModule(), chooseInterestModule, mainComponent);
        }
    }

    static final class ChooseInterestComponentImpl implements ChooseInterestComponent {
        private final Provider<ChooseInterestPresenter> provideChooseInterestPresenterProvider;

        ChooseInterestComponentImpl(RepositoriesModule repositoriesModule,
                ChooseInterestModule chooseInterestModule, MainComponent mainComponent) {
            // The version info and cache manager providers are each handed to two factories below,
            // the profiles repository and the use case or content repository, so they are built
            // once as locals and reused.
            final Provider<VersionInfoProvider.Runner> versionInfoProvider =
                    new DaggerChooseInterestComponent$ChooseInterestComponentImpl$VersionInfoProviderProvider(mainComponent);
            final Provider<ICacheManager> cacheManagerProvider =
                    new DaggerChooseInterestComponent$ChooseInterestComponentImpl$CacheManagerProvider(mainComponent);
            final Provider<DeviceIdProvider> deviceIdProvider =
                    new DaggerChooseInterestComponent$ChooseInterestComponentImpl$DeviceIdProviderProvider(mainComponent);
            // The repositories module's and Pivi's factories take Dagger's own Provider type.
            final Provider<ProfilesRepository> profilesRepositoryProvider = new RepositoriesModule_ProfilesRepositoryFactory(
                    repositoriesModule,
                    versionInfoProvider::get,
                    mainComponent::userController,
                    new PincodePiviRequester_Factory(
                            new PiviRetrofitClient_Factory(mainComponent::okHttpProvider, mainComponent::preferencesManager)),
                    deviceIdProvider::get,
                    cacheManagerProvider::get);
            // DoubleCheck calls the module's child-settings factory at most once per component and
            // returns that same value afterwards.
            final Provider<ChildSettingsData> childSettingsDataProvider =
                    DoubleCheck.provider((Provider<ChildSettingsData>) new ChooseInterestModule_ProvideChildSettingsDataFactory(chooseInterestModule));
            // Neither repository provider nor the use case factory is wrapped in DoubleCheck. They
            // are cached only indirectly, through the single cached presenter built from them.
            final ChooseInterestPresenterImpl_Factory presenterImplFactory = new ChooseInterestPresenterImpl_Factory(
                    childSettingsDataProvider,
                    new DaggerChooseInterestComponent$ChooseInterestComponentImpl$ResultProviderProvider(mainComponent),
                    new DaggerChooseInterestComponent$ChooseInterestComponentImpl$StringResourceWrapperProvider(mainComponent),
                    new GetChildInterestsUseCase_Factory(
                            versionInfoProvider,
                            new RepositoriesModule_ProvideContentRepositoryImplFactory(repositoriesModule, cacheManagerProvider::get),
                            profilesRepositoryProvider),
                    new DaggerChooseInterestComponent$ChooseInterestComponentImpl$NavigatorProvider(mainComponent),
                    new DaggerChooseInterestComponent$ChooseInterestComponentImpl$RocketProvider(mainComponent));
            final Provider<ChooseInterestPresenter> presenterFactory =
                    new ChooseInterestModule_ProvideChooseInterestPresenterFactory(chooseInterestModule, presenterImplFactory);
            // Caching the module's presenter provider makes every get on this component return the
            // same presenter, which matches the PresenterScope on the component interface.
            this.provideChooseInterestPresenterProvider = DoubleCheck.provider(presenterFactory);
        }

        @Override
        public void inject(ChooseInterestFragment fragment) {
            // A fragment that needs a fresh presenter needs a new component, because this provider
            // hands back the one already made.
            fragment.mChooseInterestPresenter = provideChooseInterestPresenterProvider.get();
        }
    }
}
