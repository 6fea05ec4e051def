/*
 * Builds SvpkResultScreenPresenter instances for Dagger from eight providers captured by create.
 * Each get call asks every provider for a value once, in field order, and passes the results
 * positionally to the presenter's constructor, so the fields, the constructor parameters and the
 * get arguments share one order. One dependency is an SvpkResultRocketInteractor, so building a
 * presenter also draws an interactor from its own provider. Nothing is cached here: every get
 * yields a new presenter, and sharing of the objects it receives depends on how each provider is
 * scoped.
 */
package ru.valvonex.client.screensimpl.svpkresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CollectionItemsRepositoryFlow;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SvpkResultScreenPresenter_Factory implements Factory<SvpkResultScreenPresenter> {
    public final Provider<AppStatesGraph> appStatesGraphProvider;
    /**
     * Typed as CollectionItemsRepositoryFlow from a package nested under statefactory; get passes
     * its value second, right after the app states graph.
     */
    public final Provider<CollectionItemsRepositoryFlow> collectionItemsRepositoryProvider;
    public final Provider<EmbeddedPlayer> embeddedPlayerProvider;
    public final Provider<Navigator> navigatorProvider;
    /**
     * This presenter receives only the rocket interactor, with no separate raw Rocket slot of its
     * own.
     */
    public final Provider<SvpkResultRocketInteractor> rocketInteractorProvider;
    public final Provider<StringResourceWrapper> stringsProvider;
    /**
     * Holds a ScreenResultProvider; the presenter receives that provider object, not a resolved
     * result.
     */
    public final Provider<ScreenResultProvider> screenResultProvider;
    public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    /**
     * Private; all eight providers are stored without null checks, so a missing binding surfaces
     * only when get dereferences it.
     */
    private SvpkResultScreenPresenter_Factory(
            Provider<AppStatesGraph> appStatesGraphProvider,
            Provider<CollectionItemsRepositoryFlow> collectionItemsRepositoryProvider,
            Provider<EmbeddedPlayer> embeddedPlayerProvider,
            Provider<Navigator> navigatorProvider,
            Provider<SvpkResultRocketInteractor> rocketInteractorProvider,
            Provider<StringResourceWrapper> stringsProvider,
            Provider<ScreenResultProvider> screenResultProvider,
            Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.collectionItemsRepositoryProvider = collectionItemsRepositoryProvider;
        this.embeddedPlayerProvider = embeddedPlayerProvider;
        this.navigatorProvider = navigatorProvider;
        this.rocketInteractorProvider = rocketInteractorProvider;
        this.stringsProvider = stringsProvider;
        this.screenResultProvider = screenResultProvider;
        this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    }

    @Override
    public final SvpkResultScreenPresenter get() {
        // Eight provider calls per presenter, evaluated left to right; if any throws, construction
        // is abandoned and providers after it are not called.
        return new SvpkResultScreenPresenter(appStatesGraphProvider.get(), collectionItemsRepositoryProvider.get(), embeddedPlayerProvider.get(), navigatorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
    }

    /**
     * Static factory used by generated component code; its parameter list must stay in the same
     * order as the private constructor it forwards to, and each slot has a distinct Provider type,
     * so a swap fails to compile.
     */
    public static SvpkResultScreenPresenter_Factory create(
            Provider<AppStatesGraph> appStatesGraphProvider,
            Provider<CollectionItemsRepositoryFlow> collectionItemsRepositoryProvider,
            Provider<EmbeddedPlayer> embeddedPlayerProvider,
            Provider<Navigator> navigatorProvider,
            Provider<SvpkResultRocketInteractor> rocketInteractorProvider,
            Provider<StringResourceWrapper> stringsProvider,
            Provider<ScreenResultProvider> screenResultProvider,
            Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
        return new SvpkResultScreenPresenter_Factory(appStatesGraphProvider, collectionItemsRepositoryProvider, embeddedPlayerProvider, navigatorProvider, rocketInteractorProvider, stringsProvider, screenResultProvider, presenterErrorHandlerProvider);
    }
}
