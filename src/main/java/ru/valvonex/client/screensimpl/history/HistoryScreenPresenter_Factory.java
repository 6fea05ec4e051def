/*
 * Creates HistoryScreenPresenter instances for Dagger by holding thirteen providers. On each
 * get(), it pulls one value from every provider and passes them by position to the presenter
 * constructor. Three of the providers supply interactors whose own factories sit beside this one
 * (HistoryItemsInteractor_Factory, HistoryNavigationInteractor_Factory,
 * HistoryScreenRocketInteractor_Factory), so one get() may reach into those factories, depending
 * on how the providers are bound. The factory keeps no other state: the stored providers are
 * public and final, and nothing is looked up during construction.
 */
package ru.valvonex.client.screensimpl.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor;
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor;
import ru.valvonex.client.screens.interactor.UserlistMotivationInteractor;
import ru.valvonex.client.screensimpl.history.interactor.HistoryItemsInteractor;
import ru.valvonex.client.screensimpl.history.interactor.HistoryNavigationInteractor;
import ru.valvonex.client.screensimpl.history.interactor.HistoryScreenRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryScreenPresenter_Factory implements Factory<HistoryScreenPresenter> {
    public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

    public final Provider<CheckedItemsInteractor> mCheckedItemsInteractorProvider;

    public final Provider<HistoryItemsInteractor> mHistoryItemsInteractorProvider;

    /**
     * Supplies a HistoryNavigationInteractor, not a Navigator; the Navigator itself comes
     * separately from mNavigatorProvider.
     */
    public final Provider<HistoryNavigationInteractor> mNavigationInteractorProvider;

    public final Provider<ProfileRocketInteractor> mProfileRocketInteractorProvider;

    /**
     * Supplies the screen's own rocket interactor, which is a separate type from the
     * ProfileRocketInteractor held in mProfileRocketInteractorProvider.
     */
    public final Provider<HistoryScreenRocketInteractor> mRocketInteractorProvider;

    public final Provider<StringResourceWrapper> mStringsProvider;

    public final Provider<UserController> mUserControllerProvider;

    public final Provider<UserSettings> mUserSettingsProvider;

    public final Provider<UserlistMotivationInteractor> mUserlistMotivationInteractorProvider;

    public final Provider<Navigator> mNavigatorProvider;

    public final Provider<ScreenResultProvider> screenResultProvider;

    public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    /**
     * The parameter order is the construction contract, so callers must pass providers in exactly
     * this order; each one is stored without a null check.
     */
    public HistoryScreenPresenter_Factory(Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
        Provider<CheckedItemsInteractor> mCheckedItemsInteractorProvider,
        Provider<HistoryItemsInteractor> mHistoryItemsInteractorProvider,
        Provider<HistoryNavigationInteractor> mNavigationInteractorProvider,
        Provider<ProfileRocketInteractor> mProfileRocketInteractorProvider,
        Provider<HistoryScreenRocketInteractor> mRocketInteractorProvider,
        Provider<StringResourceWrapper> mStringsProvider, Provider<UserController> mUserControllerProvider,
        Provider<UserSettings> mUserSettingsProvider,
        Provider<UserlistMotivationInteractor> mUserlistMotivationInteractorProvider,
        Provider<Navigator> mNavigatorProvider, Provider<ScreenResultProvider> screenResultProvider,
        Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
        this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
        this.mCheckedItemsInteractorProvider = mCheckedItemsInteractorProvider;
        this.mHistoryItemsInteractorProvider = mHistoryItemsInteractorProvider;
        this.mNavigationInteractorProvider = mNavigationInteractorProvider;
        this.mProfileRocketInteractorProvider = mProfileRocketInteractorProvider;
        this.mRocketInteractorProvider = mRocketInteractorProvider;
        this.mStringsProvider = mStringsProvider;
        this.mUserControllerProvider = mUserControllerProvider;
        this.mUserSettingsProvider = mUserSettingsProvider;
        this.mUserlistMotivationInteractorProvider = mUserlistMotivationInteractorProvider;
        this.mNavigatorProvider = mNavigatorProvider;
        // screenResultProvider and presenterErrorHandlerProvider lack the m prefix but are stored
        // and used exactly like the other providers.
        this.screenResultProvider = screenResultProvider;
        this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    }

    @Override
    public HistoryScreenPresenter get() {
        // Arguments are evaluated left to right, so the providers are asked in field order, from
        // the build configuration to the error handler. If one throws, the later providers are not
        // queried and no presenter is created; every successful call yields a new presenter.
        return new HistoryScreenPresenter(mAppBuildConfigurationProvider.get(),
                mCheckedItemsInteractorProvider.get(),
                mHistoryItemsInteractorProvider.get(),
                mNavigationInteractorProvider.get(),
                mProfileRocketInteractorProvider.get(),
                mRocketInteractorProvider.get(),
                mStringsProvider.get(),
                mUserControllerProvider.get(),
                mUserSettingsProvider.get(),
                mUserlistMotivationInteractorProvider.get(),
                mNavigatorProvider.get(),
                screenResultProvider.get(),
                presenterErrorHandlerProvider.get());
    }
}
