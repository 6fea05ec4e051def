/*
 * Dagger factory for MenuInteractor. It holds one Provider for each of the twelve constructor
 * dependencies. On every get, it asks each provider for an instance and builds a new
 * MenuInteractor from them. Whether the instances handed over are shared or freshly made is
 * decided by each provider, not by this class.
 */
package ru.valvonex.client.interactor.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Both metadata annotations are given no values, which records an unscoped binding whose
 * constructor parameters carry no qualifiers. That is why get builds a new interactor on every
 * call instead of caching one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MenuInteractor_Factory implements Factory<MenuInteractor> {
    // The factory's only state is these providers, each set once in the constructor and never
    // reassigned.
    public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

    public final Provider<ru.valvonex.auth.UserController> mUserControllerProvider;

    public final Provider<StringResourceWrapper> mStringsProvider;

    public final Provider<NotificationsController> mNotificationsControllerProvider;

    public final Provider<AppStatesGraph> mAppStatesGraphProvider;

    public final Provider<Navigator> mNavigatorProvider;

    public final Provider<Rocket> mRocketProvider;

    public final Provider<SubscriptionController> mSubscriptionControllerProvider;

    public final Provider<UserAccountsController> mUserAccountsControllerProvider;

    public final Provider<UserDonorController> mUserDonorControllerProvider;

    public final Provider<UserSettings> mUserSettingsProvider;

    public final Provider<SuperVpkController> mSuperVpkControllerProvider;

    // The parameters arrive in the same order in which get passes their instances to the
    // MenuInteractor constructor. All twelve types differ, so a mismatched order would not
    // compile.
    public MenuInteractor_Factory(Provider<VersionInfoProvider.Runner> mRunnerProvider,
                                  Provider<ru.valvonex.auth.UserController> mUserControllerProvider,
                                  Provider<StringResourceWrapper> mStringsProvider,
                                  Provider<NotificationsController> mNotificationsControllerProvider,
                                  Provider<AppStatesGraph> mAppStatesGraphProvider,
                                  Provider<Navigator> mNavigatorProvider, Provider<Rocket> mRocketProvider,
                                  Provider<SubscriptionController> mSubscriptionControllerProvider,
                                  Provider<UserAccountsController> mUserAccountsControllerProvider,
                                  Provider<UserDonorController> mUserDonorControllerProvider,
                                  Provider<UserSettings> mUserSettingsProvider,
                                  Provider<SuperVpkController> mSuperVpkControllerProvider) {
        this.mRunnerProvider = mRunnerProvider;
        this.mUserControllerProvider = mUserControllerProvider;
        this.mStringsProvider = mStringsProvider;
        this.mNotificationsControllerProvider = mNotificationsControllerProvider;
        this.mAppStatesGraphProvider = mAppStatesGraphProvider;
        this.mNavigatorProvider = mNavigatorProvider;
        this.mRocketProvider = mRocketProvider;
        this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
        this.mUserAccountsControllerProvider = mUserAccountsControllerProvider;
        this.mUserDonorControllerProvider = mUserDonorControllerProvider;
        this.mUserSettingsProvider = mUserSettingsProvider;
        this.mSuperVpkControllerProvider = mSuperVpkControllerProvider;
    }

    @Override
    public MenuInteractor get() {
        // Each provider is asked exactly once per call, in parameter order. Any provider that
        // fails stops the build before a MenuInteractor exists.
        return new MenuInteractor(mRunnerProvider.get(), mUserControllerProvider.get(), mStringsProvider.get(), mNotificationsControllerProvider.get(), mAppStatesGraphProvider.get(), mNavigatorProvider.get(), mRocketProvider.get(), mSubscriptionControllerProvider.get(), mUserAccountsControllerProvider.get(), mUserDonorControllerProvider.get(), mUserSettingsProvider.get(), mSuperVpkControllerProvider.get());
    }
}
