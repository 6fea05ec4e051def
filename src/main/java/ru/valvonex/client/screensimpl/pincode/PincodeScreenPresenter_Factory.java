/*
 * Builds PincodeScreenPresenter instances from fourteen stored providers, resolving every one of
 * them only when get() runs and creating a fresh presenter on each call. One of its inputs is a
 * PincodeNavigationInteractor, the type that PincodeNavigationInteractor_Factory builds. When that
 * factory backs the provider, creating one presenter also creates a new navigation interactor with
 * its own nine dependencies. Several dependency types, such as Navigator, UserSettings,
 * AliveRunner, ScreenResultProvider and UserController, can then reach the presenter both directly
 * and through that interactor. Whether those are the same objects depends on how their providers
 * are scoped.
 */
package ru.valvonex.client.screensimpl.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.pincode.interactor.PincodeRocketInteractor;
import ru.valvonex.client.screensimpl.pincode.interactor.SendPincodeInteractor;
import ru.valvonex.client.screensimpl.pincode.interactor.SetPincodeInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PincodeScreenPresenter_Factory implements Factory<PincodeScreenPresenter> {
    /**
     * The fourteen provider fields are public and final and are assigned once in the constructor,
     * so the factory's sources stay fixed for its lifetime.
     */
    public final Provider<UserController> mUserControllerProvider;

    /**
     * Only this provider is typed to PincodeNavigationInteractor. If it is backed by
     * PincodeNavigationInteractor_Factory, each get() here also triggers that factory's get(), and
     * with it all nine of its providers.
     */
    public final Provider<PincodeNavigationInteractor> mNavigationInteractorProvider;

    public final Provider<StringResourceWrapper> mStringsProvider;

    public final Provider<AliveRunner> mAliveRunnerProvider;

    public final Provider<SendPincodeInteractor> mSendPincodeInteractorProvider;

    public final Provider<ConfirmEmailInteractor> mConfirmEmailInteractorProvider;

    public final Provider<PincodeRocketInteractor> mPincodeRocketInteractorProvider;

    public final Provider<SetPincodeInteractor> mSetPincodeInteractorProvider;

    public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

    public final Provider<Navigator> mNavigatorProvider;

    public final Provider<UserSettings> mUserSettingsProvider;

    /**
     * This provider yields the nested VersionInfoProvider.Runner type rather than
     * VersionInfoProvider itself, so whatever binds it must supply a Runner.
     */
    public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

    public final Provider<ScreenResultProvider> mScreenResultProvider;

    public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    /**
     * No null checks are made here; a null provider is held as is and fails with a
     * NullPointerException only when get() calls it.
     */
    public PincodeScreenPresenter_Factory(Provider<UserController> mUserControllerProvider,
                                          Provider<PincodeNavigationInteractor> mNavigationInteractorProvider,
                                          Provider<StringResourceWrapper> mStringsProvider,
                                          Provider<AliveRunner> mAliveRunnerProvider,
                                          Provider<SendPincodeInteractor> mSendPincodeInteractorProvider,
                                          Provider<ConfirmEmailInteractor> mConfirmEmailInteractorProvider,
                                          Provider<PincodeRocketInteractor> mPincodeRocketInteractorProvider,
                                          Provider<SetPincodeInteractor> mSetPincodeInteractorProvider,
                                          Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
                                          Provider<Navigator> mNavigatorProvider,
                                          Provider<UserSettings> mUserSettingsProvider,
                                          Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
                                          Provider<ScreenResultProvider> mScreenResultProvider,
                                          Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
        this.mUserControllerProvider = mUserControllerProvider;
        this.mNavigationInteractorProvider = mNavigationInteractorProvider;
        this.mStringsProvider = mStringsProvider;
        this.mAliveRunnerProvider = mAliveRunnerProvider;
        this.mSendPincodeInteractorProvider = mSendPincodeInteractorProvider;
        this.mConfirmEmailInteractorProvider = mConfirmEmailInteractorProvider;
        this.mPincodeRocketInteractorProvider = mPincodeRocketInteractorProvider;
        this.mSetPincodeInteractorProvider = mSetPincodeInteractorProvider;
        this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
        this.mNavigatorProvider = mNavigatorProvider;
        this.mUserSettingsProvider = mUserSettingsProvider;
        this.mVersionInfoProvider = mVersionInfoProvider;
        this.mScreenResultProvider = mScreenResultProvider;
        this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    }

    @Override
    public final PincodeScreenPresenter get() {
        // The fourteen providers are queried left to right, from mUserControllerProvider to
        // presenterErrorHandlerProvider. Any dependency built here, including the navigation
        // interactor at the second position, is created before the providers after it are asked.
        // If one provider throws, the rest are not called and no presenter exists. Each argument's
        // position must match the PincodeScreenPresenter constructor. For example,
        // mNavigatorProvider goes tenth and mVersionInfoProvider twelfth, so adding or removing a
        // dependency means editing this call, the fields and the constructor together.
        return new PincodeScreenPresenter(mUserControllerProvider.get(), mNavigationInteractorProvider.get(), mStringsProvider.get(), mAliveRunnerProvider.get(), mSendPincodeInteractorProvider.get(), mConfirmEmailInteractorProvider.get(), mPincodeRocketInteractorProvider.get(), mSetPincodeInteractorProvider.get(), mAppBuildConfigurationProvider.get(), mNavigatorProvider.get(), mUserSettingsProvider.get(), mVersionInfoProvider.get(), mScreenResultProvider.get(), presenterErrorHandlerProvider.get());
    }
}
