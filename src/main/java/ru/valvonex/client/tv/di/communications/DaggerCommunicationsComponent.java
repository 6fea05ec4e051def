/*
 * Builds the communications component from a CommunicationsModule, a MainComponent and an optional
 * RepositoriesModule, then uses it to set the presenter field of CommunicationsFragment and
 * VpkFragment. The builder checks its inputs and creates CommunicationsComponentImpl, whose
 * constructor wires every provider once in initialize; no presenter is created until a fragment is
 * injected. Objects the app already owns come through small provider classes that call
 * MainComponent accessors on each get(), while notification reading is assembled here from
 * RepositoriesModule. The popup notification and both presenters sit behind DoubleCheck, so each
 * is created at most once per component instance.
 */
package ru.valvonex.client.tv.di.communications;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.notifications.ReadNotificationsUseCase;
import ru.valvonex.client.tv.domain.usecase.notifications.ReadNotificationsUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.communications.CommunicationsPresenter;
import ru.valvonex.client.tv.presentation.presenter.communications.CommunicationsPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.communications.CommunicationsPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.communications.VpkPresenter;
import ru.valvonex.client.tv.presentation.presenter.communications.VpkPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.communications.VpkPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.communications.CommunicationsFragment;
import ru.valvonex.client.tv.ui.fragment.communications.VpkFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideNotificationRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.PullerPiviRequester_Factory;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.models.popupnotification.PopupNotification;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class DaggerCommunicationsComponent {
    private DaggerCommunicationsComponent() {
    }

    /**
     * Each call returns a new, empty Builder; its setters may be called in any order before
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Left null when not set; build() then substitutes a default RepositoriesModule, unlike
         * the other two inputs, which are required.
         */
        private RepositoriesModule repositoriesModule;
        private CommunicationsModule communicationsModule;
        private MainComponent mainComponent;

        private Builder() {
        }

        /**
         * Setters reject null at once through checkNotNull, which throws NullPointerException, so
         * a null never reaches build().
         */
        public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
            this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
            return this;
        }

        public Builder communicationsModule(CommunicationsModule communicationsModule) {
            this.communicationsModule = Preconditions.checkNotNull(communicationsModule);
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Returns a new component on each call, so calling build() twice gives two components with
         * separately cached presenters.
         */
        public CommunicationsComponent build() {
            if (this.repositoriesModule == null) {
                this.repositoriesModule = new RepositoriesModule();
            }

            // checkBuilderRequirement throws IllegalStateException naming the missing class; for
            // example, calling build() after only mainComponent(...) fails here, naming
            // CommunicationsModule.
            Preconditions.checkBuilderRequirement(this.communicationsModule, CommunicationsModule.class);
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            return new CommunicationsComponentImpl(repositoriesModule, communicationsModule, mainComponent);
        }
    }

    /**
     * Holds one provider per dependency; the fields are written only in initialize and read by the
     * inject methods.
     */
    public static final class CommunicationsComponentImpl implements CommunicationsComponent {
        private final CommunicationsComponentImpl communicationsComponentImpl = this;
        private Provider<PopupNotification> getPopupNotificationProvider;
        private Provider<DialogNavigator> dialogNavigatorProvider;
        private Provider<AppStatesGraph> appStatesGraphProvider;
        private Provider<Rocket> rocketProvider;
        private Provider<StringResourceWrapper> stringResourceWrapperProvider;
        private Provider<VersionInfoProvider.Runner> versionInfoProvider;
        private Provider<ICacheManager> cacheManagerProvider;
        private Provider<NotificationsRepository> provideNotificationRepositoryProvider;
        private Provider<ReadNotificationsUseCase> readNotificationsUseCaseProvider;
        private Provider<CommunicationsPresenterImpl> communicationsPresenterImplProvider;
        private Provider<CommunicationsPresenter> provideCommunicationsPresenterProvider;
        private Provider<Navigator> navigatorProvider;
        private Provider<VpkPresenterImpl> vpkPresenterImplProvider;
        private Provider<VpkPresenter> provideVpkPresenterProvider;

        private CommunicationsComponentImpl(RepositoriesModule repositoriesModuleParam, CommunicationsModule communicationsModuleParam, MainComponent mainComponentParam) {
            initialize(repositoriesModuleParam, communicationsModuleParam, mainComponentParam);
        }

        /**
         * Order matters: each factory receives the provider objects the fields hold at the moment
         * of the call, so a field used as an argument must already be assigned. For example,
         * assigning dialogNavigatorProvider after communicationsPresenterImplProvider would hand
         * that factory a null provider.
         */
        private void initialize(final RepositoriesModule repositoriesModuleParam, final CommunicationsModule communicationsModuleParam, final MainComponent mainComponentParam) {
            this.dialogNavigatorProvider = new DialogNavigatorProvider(mainComponentParam);
            this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponentParam);
            this.rocketProvider = new RocketProvider(mainComponentParam);
            this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
            this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
            this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
            // The notification repository factory gets its dependencies as providers.
            // versionInfoProvider::get binds the provider object that already exists, so that
            // field must be set before this step. The MainComponent method references call the
            // accessor each time the factory asks. PullerPiviRequester_Factory wraps a
            // PiviRetrofitClient_Factory fed by MainComponent's okHttpProvider and
            // preferencesManager accessors.
            this.provideNotificationRepositoryProvider = (Provider) new RepositoriesModule_ProvideNotificationRepositoryFactory(repositoriesModuleParam, versionInfoProvider::get,
          new PullerPiviRequester_Factory(new PiviRetrofitClient_Factory(mainComponentParam::okHttpProvider, mainComponentParam::preferencesManager)),
          mainComponentParam::userController, mainComponentParam::deviceIdProvider);
            // Unscoped here: this component does not cache the use case, and both presenter
            // factories below receive this same provider.
            this.readNotificationsUseCaseProvider = new ReadNotificationsUseCase_Factory(provideNotificationRepositoryProvider);
            // DoubleCheck caches the first PopupNotification it gets, so both presenters receive
            // the same object.
            this.getPopupNotificationProvider = DoubleCheck.provider(CommunicationsModule_GetPopupNotificationFactory.create(communicationsModuleParam));
            // The Impl provider is unscoped; the single-instance rule comes from wrapping the
            // module binding in the next step.
            this.communicationsPresenterImplProvider = new CommunicationsPresenterImpl_Factory(dialogNavigatorProvider, appStatesGraphProvider, rocketProvider, stringResourceWrapperProvider, readNotificationsUseCaseProvider, getPopupNotificationProvider);
            // Because the module binding is wrapped, repeated injections share one presenter: two
            // CommunicationsFragment instances injected by this component both get the object made
            // on the first get().
            this.provideCommunicationsPresenterProvider = DoubleCheck.provider(CommunicationsModule_ProvideCommunicationsPresenterFactory.create(communicationsModuleParam, communicationsPresenterImplProvider));
            // Only the VpkPresenterImpl factory below uses navigatorProvider.
            this.navigatorProvider = new NavigatorProvider(mainComponentParam);
            // Shares the app-states, rocket, read-notifications and popup providers with the
            // communications presenter, so both presenters see the same cached PopupNotification.
            this.vpkPresenterImplProvider = new VpkPresenterImpl_Factory(appStatesGraphProvider, navigatorProvider, readNotificationsUseCaseProvider, rocketProvider, getPopupNotificationProvider);
            this.provideVpkPresenterProvider = DoubleCheck.provider(CommunicationsModule_ProvideVpkPresenterFactory.create(communicationsModuleParam, vpkPresenterImplProvider));
        }

        @Override
        public void inject(CommunicationsFragment fragment) {
            injectCommunicationsFragment(fragment);
        }

        @Override
        public void inject(VpkFragment fragment) {
            injectVpkFragment(fragment);
        }

        @CanIgnoreReturnValue
        private CommunicationsFragment injectCommunicationsFragment(CommunicationsFragment instance) {
            // Assigns the field directly, so mPresenter must stay visible to this class; the value
            // is the component-wide cached CommunicationsPresenter, created on the first
            // injection.
            instance.mPresenter = provideCommunicationsPresenterProvider.get();
            return instance;
        }

        @CanIgnoreReturnValue
        private VpkFragment injectVpkFragment(VpkFragment instance) {
            // VpkFragment follows the same pattern: the first injection builds VpkPresenterImpl
            // with its dependencies, and later injections reuse it.
            instance.mPresenter = provideVpkPresenterProvider.get();
            return instance;
        }

        /**
         * Each of these provider classes keeps only the MainComponent reference and calls its
         * accessor on every get(), so any caching is left to MainComponent.
         */
        public static final class DialogNavigatorProvider implements dagger.internal.Provider<DialogNavigator> {
            private final MainComponent mainComponent;

            public DialogNavigatorProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public DialogNavigator get() {
                // checkNotNullFromComponent throws NullPointerException if MainComponent returns
                // null, so a missing dependency fails at the point of use, not in build().
                return Preconditions.checkNotNullFromComponent(mainComponent.dialogNavigator());
            }
        }

        public static final class AppStatesGraphProvider implements dagger.internal.Provider<AppStatesGraph> {
            private final MainComponent mainComponent;

            public AppStatesGraphProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public AppStatesGraph get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.appStatesGraph());
            }
        }

        public static final class RocketProvider implements dagger.internal.Provider<Rocket> {
            private final MainComponent mainComponent;

            public RocketProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Rocket get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.rocket());
            }
        }

        public static final class StringResourceWrapperProvider implements dagger.internal.Provider<StringResourceWrapper> {
            private final MainComponent mainComponent;

            public StringResourceWrapperProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public StringResourceWrapper get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
            }
        }

        /**
         * Feeds the notification repository factory through the method reference bound in
         * initialize.
         */
        public static final class VersionInfoProviderProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
            private final MainComponent mainComponent;

            public VersionInfoProviderProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public VersionInfoProvider.Runner get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
            }
        }

        public static final class CacheManagerProvider implements dagger.internal.Provider<ICacheManager> {
            private final MainComponent mainComponent;

            public CacheManagerProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public ICacheManager get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.cacheManager());
            }
        }

        /**
         * Used only by the VpkPresenterImpl factory.
         */
        public static final class NavigatorProvider implements dagger.internal.Provider<Navigator> {
            private final MainComponent mainComponent;

            public NavigatorProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Navigator get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.navigator());
            }
        }
    }
}
