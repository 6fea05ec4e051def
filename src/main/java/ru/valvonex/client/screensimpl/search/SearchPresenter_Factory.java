/*
 * Dagger factory for SearchPresenter. It holds one provider per presenter constructor argument and
 * resolves none of them until get() is called. Each get() then pulls every dependency and builds a
 * fresh presenter. Whether presenters share a dependency depends on the scope of the provider
 * passed in, not on this class. One example is the GetDefaultSearchLinksInteractor with its cached
 * presets.
 */
package ru.valvonex.client.screensimpl.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.screensimpl.basesearch.interactor.GetAutoCompleteItemsInteractor;
import ru.valvonex.client.screensimpl.search.interactor.SearchNavigationInteractor;
import ru.valvonex.client.screensimpl.basesearch.interactor.SearchRocketInteractor;
import ru.valvonex.client.screensimpl.search.interactor.GetDefaultSearchLinksInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    /**
     * Fourteen providers, one for each SearchPresenter constructor argument. They are kept
     * unresolved so that creating the factory creates none of the dependencies.
     */
    private final Provider<Rocket> rocketProvider;
    private final Provider<ScreenResultProvider> screenResultProvider;
    private final Provider<GetDefaultSearchLinksInteractor> getDefaultSearchLinksInteractorProvider;
    private final Provider<GetAutoCompleteItemsInteractor> getAutoCompleteItemsInteractorProvider;
    private final Provider<SearchNavigationInteractor> searchNavigationInteractorProvider;
    /**
     * Despite the base prefix in its name, this field supplies a SearchRocketInteractor from the
     * basesearch package.
     */
    private final Provider<SearchRocketInteractor> baseSearchRocketInteractorProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<DialogsController> dialogsControllerProvider;
    private final Provider<PermissionManager> permissionManagerProvider;
    private final Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider;
    private final Provider<DrawableResourceWrapper> drawableResourceWrapperProvider;
    private final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;
    private final Provider<StringResourceWrapper> stringResourceWrapperProvider;
    private final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    /**
     * Only stores the providers. Calling none of them here means any failure in building a
     * dependency shows up at get() time, not when the factory is made.
     */
    public SearchPresenter_Factory(Provider<Rocket> rocketProvider, Provider<ScreenResultProvider> screenResultProvider,
                                   Provider<GetDefaultSearchLinksInteractor> getDefaultSearchLinksInteractorProvider,
                                   Provider<GetAutoCompleteItemsInteractor> getAutoCompleteItemsInteractorProvider,
                                   Provider<SearchNavigationInteractor> searchNavigationInteractorProvider,
                                   Provider<SearchRocketInteractor> baseSearchRocketInteractorProvider,
                                   Provider<PreferencesManager> preferencesManagerProvider,
                                   Provider<DialogsController> dialogsControllerProvider,
                                   Provider<PermissionManager> permissionManagerProvider,
                                   Provider<SafeShowAdultContentInteractor> safeShowAdultContentInteractorProvider,
                                   Provider<DrawableResourceWrapper> drawableResourceWrapperProvider,
                                   Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
                                   Provider<StringResourceWrapper> stringResourceWrapperProvider,
                                   Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
        // Each assignment keeps the parameter order of the constructor. The providers are passed
        // to the presenter in that same order.
        this.rocketProvider = rocketProvider;
        this.screenResultProvider = screenResultProvider;
        this.getDefaultSearchLinksInteractorProvider = getDefaultSearchLinksInteractorProvider;
        this.getAutoCompleteItemsInteractorProvider = getAutoCompleteItemsInteractorProvider;
        this.searchNavigationInteractorProvider = searchNavigationInteractorProvider;
        this.baseSearchRocketInteractorProvider = baseSearchRocketInteractorProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.dialogsControllerProvider = dialogsControllerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.safeShowAdultContentInteractorProvider = safeShowAdultContentInteractorProvider;
        this.drawableResourceWrapperProvider = drawableResourceWrapperProvider;
        this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
        this.stringResourceWrapperProvider = stringResourceWrapperProvider;
        this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    }

    /**
     * Returns a new presenter on every call.
     */
    @Override
    public final SearchPresenter get() {
        // Java evaluates the arguments left to right, so the providers are resolved in the order
        // listed: rocket first, build configuration last. All fourteen types differ, so passing
        // them in a different order than the SearchPresenter constructor expects fails to compile
        // rather than silently swapping values.
        return new SearchPresenter(rocketProvider.get(), screenResultProvider.get(),
                getDefaultSearchLinksInteractorProvider.get(), getAutoCompleteItemsInteractorProvider.get(),
                searchNavigationInteractorProvider.get(), baseSearchRocketInteractorProvider.get(),
                preferencesManagerProvider.get(), dialogsControllerProvider.get(),
                permissionManagerProvider.get(), safeShowAdultContentInteractorProvider.get(),
                drawableResourceWrapperProvider.get(), baseScreenDependenciesProvider.get(),
                stringResourceWrapperProvider.get(), appBuildConfigurationProvider.get());
    }
}
