/*
 * Assembles PincodeNavigationInteractor objects from nine providers. The factory stores them at
 * construction and resolves all of them together only when get() is called. Each call yields a new
 * interactor, built from whatever the providers return at that moment. Whether two interactors
 * share a dependency object depends on how each provider is scoped, not on this factory.
 */
package ru.valvonex.client.screensimpl.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PincodeNavigationInteractor_Factory implements Factory<PincodeNavigationInteractor> {
    /**
     * Every provider field is public and final and is set once in the constructor, so the sources
     * this factory builds from cannot be swapped later.
     */
    public final Provider<Navigator> navigatorProvider;

    public final Provider<Auth> mAuthProvider;

    public final Provider<UiKitLoaderController> mLoaderControllerProvider;

    public final Provider<UserSettings> mUserSettingsProvider;

    public final Provider<DialogsController> mDialogsControllerProvider;

    public final Provider<AliveRunner> mAliveRunnerProvider;

    public final Provider<ScreenResultProvider> screenResultProvider;

    public final Provider<AppStatesGraph> appStatesGraphProvider;

    public final Provider<UserController> userControllerProvider;

    /**
     * No argument is checked for null, so a null provider goes unnoticed until get() calls it and
     * throws a NullPointerException.
     */
    public PincodeNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
                                               Provider<Auth> mAuthProvider,
                                               Provider<UiKitLoaderController> mLoaderControllerProvider,
                                               Provider<UserSettings> mUserSettingsProvider,
                                               Provider<DialogsController> mDialogsControllerProvider,
                                               Provider<AliveRunner> mAliveRunnerProvider,
                                               Provider<ScreenResultProvider> screenResultProvider,
                                               Provider<AppStatesGraph> appStatesGraphProvider,
                                               Provider<UserController> userControllerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.mAuthProvider = mAuthProvider;
        this.mLoaderControllerProvider = mLoaderControllerProvider;
        this.mUserSettingsProvider = mUserSettingsProvider;
        this.mDialogsControllerProvider = mDialogsControllerProvider;
        this.mAliveRunnerProvider = mAliveRunnerProvider;
        this.screenResultProvider = screenResultProvider;
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.userControllerProvider = userControllerProvider;
    }

    @Override
    public final PincodeNavigationInteractor get() {
        // Arguments are evaluated left to right, so navigatorProvider is queried first and
        // userControllerProvider last. If any provider throws, the ones after it are skipped and
        // no interactor is built. The nine positions must line up with the
        // PincodeNavigationInteractor constructor's parameters in exactly this order.
        return new PincodeNavigationInteractor(navigatorProvider.get(), mAuthProvider.get(), mLoaderControllerProvider.get(), mUserSettingsProvider.get(), mDialogsControllerProvider.get(), mAliveRunnerProvider.get(), screenResultProvider.get(), appStatesGraphProvider.get(), userControllerProvider.get());
    }
}
