/*
 * The builder collects an OnboardingModule and a MainComponent, and the implementation wires them
 * into a presenter provider that is memoized once per component. The implementation also keeps
 * mainComponent itself, because stringResourceWrapper() and context() forward to it on every call
 * without caching. The user repository's factory gets a new RepositoriesModule for each component,
 * since the builder has no setter for one.
 */
package ru.valvonex.client.tv.di.onboarding;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.tv.domain.usecase.onboarding.GetOnboardingUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.recommendations.ChangeUserPreferencesUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.onboarding.OnboardingPresenter;
import ru.valvonex.client.tv.presentation.presenter.onboarding.OnboardingPresenterImpl_Factory;
import ru.valvonex.client.uikit.ColumnsCountHelper_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Builds the onboarding screen's graph from the app's MainComponent and the screen's
 * OnboardingModule (its onboarding context). The presenter is made once per component; the user
 * repository and use cases come from their factories, as the other TV screens' components build
 * them.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerOnboardingComponent {
    // There are no instances of this class; builder() is the only entry point.
    private DaggerOnboardingComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    // Neither field has a default, and build() rejects a missing one.
    public static final class Builder {
        private MainComponent mainComponent;

        private OnboardingModule onboardingModule;

        private Builder() {
        }

        /**
         * A null argument fails at once through checkNotNull. Calling the setter twice keeps the
         * last value.
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * A null argument fails at once through checkNotNull.
         */
        public Builder onboardingModule(OnboardingModule onboardingModule) {
            this.onboardingModule = Preconditions.checkNotNull(onboardingModule);
            return this;
        }

        /**
         * Both the main component and the module are required.
         */
        public OnboardingComponent build() {
            // The module is checked before the main component. When both are missing, the
            // IllegalStateException therefore names OnboardingModule.
            Preconditions.checkBuilderRequirement(onboardingModule, OnboardingModule.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The constructor takes the module first, which is the reverse of the builder's setter
            // order.
            return new OnboardingComponentImpl(onboardingModule, mainComponent);
        }
    }

    static final class OnboardingComponentImpl implements OnboardingComponent {
        /**
         * This field is kept for the two accessors at the end of the class, which forward to it on
         * each call.
         */
        private final MainComponent mainComponent;

        /**
         * This is memoized, so getOnboardingPresenter returns one instance per component.
         */
        private final Provider<OnboardingPresenter> onboardingPresenterProvider;

        OnboardingComponentImpl(OnboardingModule onboardingModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            final Provider<VersionInfoProvider.Runner> versionInfoProvider =
                    new DaggerOnboardingComponent$OnboardingComponentImpl$VersionInfoProviderProvider(mainComponent);
            // The method reference calls mainComponent.preferencesManager() on each get, with no
            // wrapper class in between.
            final Provider<PreferencesManager> preferencesManagerProvider = mainComponent::preferencesManager;
            final Provider<ICacheManager> cacheManagerProvider =
                    new DaggerOnboardingComponent$OnboardingComponentImpl$CacheManagerProvider(mainComponent);
            final Provider<UserController> userControllerProvider =
                    new DaggerOnboardingComponent$OnboardingComponentImpl$UserControllerProvider(mainComponent);
            final Provider<DeviceIdProvider> deviceIdProvider =
                    new DaggerOnboardingComponent$OnboardingComponentImpl$DeviceIdProviderProvider(mainComponent);
            // The repositories module's factories take Dagger's own Provider type.
            final Provider<UserRepository> userRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(
                    new RepositoriesModule(),
                    cacheManagerProvider::get,
                    versionInfoProvider::get,
                    userControllerProvider::get,
                    deviceIdProvider::get,
                    preferencesManagerProvider::get);
            // Only ColumnsCountHelper_Factory uses this context provider.
            final Provider<Context> contextProvider = new DaggerOnboardingComponent$OnboardingComponentImpl$ContextProvider(mainComponent);
            // Both use case factories share userRepositoryProvider. It is not wrapped in
            // DoubleCheck, so whether they share one repository depends on the repositories
            // module's provide method.
            final OnboardingPresenterImpl_Factory presenterImplFactory = new OnboardingPresenterImpl_Factory(
                    new GetOnboardingUseCase_Factory(userRepositoryProvider, versionInfoProvider),
                    new ChangeUserPreferencesUseCase_Factory(versionInfoProvider, userRepositoryProvider),
                    new DaggerOnboardingComponent$OnboardingComponentImpl$StringResourceWrapperProvider(mainComponent),
                    new DaggerOnboardingComponent$OnboardingComponentImpl$ResultProviderProvider(mainComponent),
                    new DaggerOnboardingComponent$OnboardingComponentImpl$NavigatorProvider(mainComponent),
                    new ColumnsCountHelper_Factory(contextProvider),
                    new DaggerOnboardingComponent$OnboardingComponentImpl$DialogNavigatorProvider(mainComponent),
                    new DaggerOnboardingComponent$OnboardingComponentImpl$RocketProvider(mainComponent),
                    new OnboardingModule_ProvideOnboardingContextFactory(onboardingModule));
            // The module wraps the impl factory, and its provider method chooses the
            // OnboardingPresenter that is returned.
            final Provider<OnboardingPresenter> presenterFactory =
                    new OnboardingModule_ProvideOnboardingPresenterFactory(onboardingModule, presenterImplFactory);
            // The first get builds the presenter, and later gets return the same instance.
            this.onboardingPresenterProvider = DoubleCheck.provider(presenterFactory);
        }

        @Override
        public OnboardingPresenter getOnboardingPresenter() {
            // Repeated calls return the presenter built on the first call.
            return onboardingPresenterProvider.get();
        }

        @Override
        public StringResourceWrapper stringResourceWrapper() {
            // This asks mainComponent again on every call. checkNotNullFromComponent throws
            // NullPointerException if the main component returns null.
            return Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
        }

        @Override
        public Context context() {
            // Like stringResourceWrapper(), this delegates on every call and throws if
            // mainComponent yields null.
            return Preconditions.checkNotNullFromComponent(mainComponent.context());
        }
    }
}
