/*
 * Builds SvpkInputsScreenPresenter instances for Dagger from six providers captured by create.
 * Each get call asks every provider for one value and passes the results in order to the
 * presenter's constructor. The factory holds no state besides these providers and never caches
 * what it builds, so every get returns a new presenter. Whether the objects inside that presenter
 * are shared depends only on how each provider is scoped.
 */
package ru.valvonex.client.screensimpl.svpkinputs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.svpkinputs.interactor.SvpkInputsRocketInteractor;
import ru.valvonex.modelrepository.rx.LoginRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SvpkInputsScreenPresenter_Factory implements Factory<SvpkInputsScreenPresenter> {
    /**
     * The six final fields are set once in the constructor; get reads them in declaration order,
     * which matches the presenter's constructor parameter order.
     */
    public final Provider<AppStatesGraph> appStatesGraphProvider;
    public final Provider<LoginRepository> loginRepositoryProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<SvpkInputsRocketInteractor> rocketInteractorProvider;
    /**
     * This field wraps a ScreenResultProvider, so get hands the presenter that provider object
     * itself, not a screen result.
     */
    public final Provider<ScreenResultProvider> screenResultProvider;
    public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    /**
     * Private, so create is the only way to obtain a factory; no argument is null-checked, so a
     * null provider fails with a NullPointerException only when get dereferences it.
     */
    private SvpkInputsScreenPresenter_Factory(
            Provider<AppStatesGraph> appStatesGraphProvider,
            Provider<LoginRepository> loginRepositoryProvider,
            Provider<Navigator> navigatorProvider,
            Provider<SvpkInputsRocketInteractor> rocketInteractorProvider,
            Provider<ScreenResultProvider> screenResultProvider,
            Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.rocketInteractorProvider = rocketInteractorProvider;
        this.screenResultProvider = screenResultProvider;
        this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    }

    @Override
    public final SvpkInputsScreenPresenter get() {
        // Java evaluates arguments left to right, so appStatesGraphProvider is asked first and
        // presenterErrorHandlerProvider last; if any get throws, no presenter is built and later
        // providers are not called.
        return new SvpkInputsScreenPresenter(appStatesGraphProvider.get(), loginRepositoryProvider.get(), navigatorProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
    }

    /**
     * Static entry point for generated component code; it forwards to the private constructor, and
     * every parameter has a distinct Provider type, so misordered arguments fail to compile.
     */
    public static SvpkInputsScreenPresenter_Factory create(
            Provider<AppStatesGraph> appStatesGraphProvider,
            Provider<LoginRepository> loginRepositoryProvider,
            Provider<Navigator> navigatorProvider,
            Provider<SvpkInputsRocketInteractor> rocketInteractorProvider,
            Provider<ScreenResultProvider> screenResultProvider,
            Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
        return new SvpkInputsScreenPresenter_Factory(appStatesGraphProvider, loginRepositoryProvider, navigatorProvider, rocketInteractorProvider, screenResultProvider, presenterErrorHandlerProvider);
    }
}
