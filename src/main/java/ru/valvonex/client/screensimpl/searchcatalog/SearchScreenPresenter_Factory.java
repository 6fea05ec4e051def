/*
 * Assembles a SearchScreenPresenter from seventeen providers, which cover the Android Context,
 * connectivity and permissions, the user and subscription controllers, the live-search and
 * recommendation interactors, navigation, dialogs, menus and error handling. The constructor only
 * records the providers, and nothing is resolved until get() runs. Each get() asks every provider
 * once, in declaration order, and passes the results straight to the presenter constructor. A new
 * presenter is created on every call, since this class keeps no instance of its own.
 */
package ru.valvonex.client.screensimpl.searchcatalog;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchRecommendationsInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogNavigationInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchScreenPresenter_Factory implements Factory<SearchScreenPresenter> {
    /**
     * Every field is public and final, so it is assigned once in the constructor and other code
     * can read it but never replace it.
     */
    public final Provider<Context> contextProvider;

    public final Provider<ConnectionController> connectionControllerProvider;

    public final Provider<SearchCatalogNavigationInteractor> searchCatalogNavigationInteractorProvider;

    public final Provider<DialogsController> dialogsControllerProvider;

    public final Provider<PermissionManager> permissionManagerProvider;

    public final Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider;

    public final Provider<UserController> userControllerProvider;

    public final Provider<SubscriptionController> subscriptionControllerProvider;

    /**
     * Supplies a VersionInfoProvider.Runner, the same nested type that SharingQrInteractor_Factory
     * injects as its version dependency.
     */
    public final Provider<VersionInfoProvider.Runner> runnerProvider;

    public final Provider<ResourcesWrapper> resourceWrapperProvider;

    /**
     * Typed Provider<ScreenResultProvider>, so calling get() on it yields the ScreenResultProvider
     * passed to the presenter.
     */
    public final Provider<ScreenResultProvider> screenResultProvider;

    public final Provider<LiveSearchInteractor> liveSearchInteractorProvider;

    /**
     * The name mentions recommendation items, but the type provides the
     * LiveSearchRecommendationsInteractor itself, not a collection of items.
     */
    public final Provider<LiveSearchRecommendationsInteractor> recommendationsItemsProvider;

    public final Provider<Navigator> navigatorProvider;

    public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    /**
     * LiveSearchRocketInteractor has no import, so it resolves to a type in this same
     * searchcatalog package.
     */
    public final Provider<LiveSearchRocketInteractor> rocketInteractorProvider;

    public final Provider<MenuInteractor> menuInteractorProvider;

    /**
     * Takes seventeen providers and stores each in the field of the same name, with no null
     * checks. A null argument surfaces only as a NullPointerException when get() dereferences it.
     */
    public SearchScreenPresenter_Factory(Provider<Context> contextProvider, Provider<ConnectionController> connectionControllerProvider, Provider<SearchCatalogNavigationInteractor> searchCatalogNavigationInteractorProvider, Provider<DialogsController> dialogsControllerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider, Provider<UserController> userControllerProvider, Provider<SubscriptionController> subscriptionControllerProvider, Provider<VersionInfoProvider.Runner> runnerProvider, Provider<ResourcesWrapper> resourceWrapperProvider, Provider<ScreenResultProvider> screenResultProvider, Provider<LiveSearchInteractor> liveSearchInteractorProvider, Provider<LiveSearchRecommendationsInteractor> recommendationsItemsProvider, Provider<Navigator> navigatorProvider, Provider<PresenterErrorHandler> presenterErrorHandlerProvider, Provider<LiveSearchRocketInteractor> rocketInteractorProvider, Provider<MenuInteractor> menuInteractorProvider) { 
        this.contextProvider = contextProvider;
        this.connectionControllerProvider = connectionControllerProvider;
        this.searchCatalogNavigationInteractorProvider = searchCatalogNavigationInteractorProvider;
        this.dialogsControllerProvider = dialogsControllerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.safeShowAdultContentInteractorProvider = safeShowAdultContentInteractorProvider;
        this.userControllerProvider = userControllerProvider;
        this.subscriptionControllerProvider = subscriptionControllerProvider;
        this.runnerProvider = runnerProvider;
        this.resourceWrapperProvider = resourceWrapperProvider;
        this.screenResultProvider = screenResultProvider;
        this.liveSearchInteractorProvider = liveSearchInteractorProvider;
        this.recommendationsItemsProvider = recommendationsItemsProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
        this.rocketInteractorProvider = rocketInteractorProvider;
        this.menuInteractorProvider = menuInteractorProvider;
    }

    @Override
    public SearchScreenPresenter get() { 
        // Arguments are evaluated left to right, so contextProvider is asked first and
        // menuInteractorProvider last. If the ninth call (runnerProvider) throws, the eight values
        // already obtained are dropped, the remaining eight providers are never asked, and no
        // presenter is returned.
        return new SearchScreenPresenter(contextProvider.get(), connectionControllerProvider.get(), searchCatalogNavigationInteractorProvider.get(), dialogsControllerProvider.get(), permissionManagerProvider.get(), safeShowAdultContentInteractorProvider.get(), userControllerProvider.get(), subscriptionControllerProvider.get(), runnerProvider.get(), resourceWrapperProvider.get(), screenResultProvider.get(), liveSearchInteractorProvider.get(), recommendationsItemsProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get(), rocketInteractorProvider.get(), menuInteractorProvider.get());
    }
}
