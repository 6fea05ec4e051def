/*
 * Builds a CatalogPagePresenterImpl by pulling one value from each of eleven injected providers
 * and handing them to its constructor in a fixed order. The providers are stored once at
 * construction, and each get() call reads all of them again. Whether the presenter's dependencies
 * are shared between calls therefore depends only on how each provider is scoped, not on this
 * class.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.catalog;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.content.CollectionUseCaseFactory;
import ru.valvonex.client.tv.domain.usecase.content.CollectionsCatalogUseCase;
import ru.valvonex.client.tv.domain.usecase.person.GetPersonsUseCase;
import ru.valvonex.client.tv.domain.usecase.user.GetUserFiltersUseCase;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Dagger-style factory: it holds no state beyond the providers and creates no dependency itself.
 */
public final class CatalogPagePresenterImpl_Factory implements Factory<CatalogPagePresenterImpl> {
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<StringResourceWrapper> resourcesWrapperProvider;

  private final Provider<ScreenResultProvider> screenResultProvider;

  private final Provider<Rocket> rocketProvider;

  /**
   * Supplies the category id as a boxed Integer, which the presenter constructor receives
   * alongside the other dependencies.
   */
  private final Provider<Integer> categoryIdProvider;

  private final Provider<CollectionUseCaseFactory> collectionUseCaseFactoryProvider;

  private final Provider<CollectionsCatalogUseCase> collectionsCatalogUseCaseProvider;

  private final Provider<GetUserFiltersUseCase> getUserFiltersUseCaseProvider;

  private final Provider<GetPersonsUseCase> getPersonsUseCaseProvider;

  /**
   * Only stores the providers; none is read until get() is called, so creating the factory has no
   * side effects on the graph.
   */
  public CatalogPagePresenterImpl_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<Navigator> navigatorProvider, Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> resourcesWrapperProvider,
      Provider<ScreenResultProvider> screenResultProvider, Provider<Rocket> rocketProvider,
      Provider<Integer> categoryIdProvider,
      Provider<CollectionUseCaseFactory> collectionUseCaseFactoryProvider,
      Provider<CollectionsCatalogUseCase> collectionsCatalogUseCaseProvider,
      Provider<GetUserFiltersUseCase> getUserFiltersUseCaseProvider,
      Provider<GetPersonsUseCase> getPersonsUseCaseProvider) {
    this.runnerProvider = runnerProvider;
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.screenResultProvider = screenResultProvider;
    this.rocketProvider = rocketProvider;
    this.categoryIdProvider = categoryIdProvider;
    this.collectionUseCaseFactoryProvider = collectionUseCaseFactoryProvider;
    this.collectionsCatalogUseCaseProvider = collectionsCatalogUseCaseProvider;
    this.getUserFiltersUseCaseProvider = getUserFiltersUseCaseProvider;
    this.getPersonsUseCaseProvider = getPersonsUseCaseProvider;
  }

  @Override
  public CatalogPagePresenterImpl get() {
    // Builds a new presenter on every call. Provider argument order must match the
    // CatalogPagePresenterImpl constructor's parameter order exactly, because several parameters
    // could be swapped without a type error only if their types matched.
    return new CatalogPagePresenterImpl(runnerProvider.get(), navigatorProvider.get(), userControllerProvider.get(), resourcesWrapperProvider.get(), screenResultProvider.get(), rocketProvider.get(), categoryIdProvider.get(), collectionUseCaseFactoryProvider.get(), collectionsCatalogUseCaseProvider.get(), getUserFiltersUseCaseProvider.get(), getPersonsUseCaseProvider.get());
  }
}
