/*
 * Creates TestScreenPresenter instances for Dagger's Factory interface. It holds one Provider per
 * constructor argument, and each get() asks every provider for a value and passes the values on in
 * the presenter's constructor order. The static create and newInstance methods give the same two
 * steps without an instance in hand.
 */
package ru.valvonex.client.screensimpl.testexample;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.testexample.interactor.GetContentRequestInteractor;
import ru.valvonex.client.screensimpl.testexample.interactor.GetRecommendsInteractor;
import ru.valvonex.client.screensimpl.testexample.interactor.InputInteractor;
import ru.valvonex.client.screensimpl.testexample.interactor.ItemPlayerInteractor;
import ru.valvonex.rocket.Rocket;

/**
 * The parameter order in the constructor, create and newInstance must match TestScreenPresenter's
 * constructor. If a presenter parameter is added or reordered, all three must change together.
 */
public final class TestScreenPresenter_Factory implements Factory<TestScreenPresenter> {
  private final Provider<GetRecommendsInteractor> getRecommendsRequestProvider;

  private final Provider<GetContentRequestInteractor> getContentRequestInteractorProvider;

  private final Provider<InputInteractor> inputInteractorProvider;

  private final Provider<ItemPlayerInteractor> itemPlayerInteractorProvider;

  private final Provider<ResourcesWrapper> resourcesWrapperProvider;

  private final Provider<Rocket> rocketProvider;

  private final Provider<ScreenResultProvider> screenResultProvider;

  private final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get().
   */
  public TestScreenPresenter_Factory(Provider<GetRecommendsInteractor> getRecommendsRequestProvider,
      Provider<GetContentRequestInteractor> getContentRequestInteractorProvider,
      Provider<InputInteractor> inputInteractorProvider,
      Provider<ItemPlayerInteractor> itemPlayerInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider, Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    this.getRecommendsRequestProvider = getRecommendsRequestProvider;
    this.getContentRequestInteractorProvider = getContentRequestInteractorProvider;
    this.inputInteractorProvider = inputInteractorProvider;
    this.itemPlayerInteractorProvider = itemPlayerInteractorProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
  }

  @Override
  public TestScreenPresenter get() {
    return newInstance(
        getRecommendsRequestProvider.get(),
        getContentRequestInteractorProvider.get(),
        inputInteractorProvider.get(),
        itemPlayerInteractorProvider.get(),
        resourcesWrapperProvider.get(),
        rocketProvider.get(),
        screenResultProvider.get(),
        baseScreenDependenciesProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory.
   */
  public static TestScreenPresenter_Factory create(
      Provider<GetRecommendsInteractor> getRecommendsRequestProvider,
      Provider<GetContentRequestInteractor> getContentRequestInteractorProvider,
      Provider<InputInteractor> inputInteractorProvider,
      Provider<ItemPlayerInteractor> itemPlayerInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider, Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    return new TestScreenPresenter_Factory(getRecommendsRequestProvider, getContentRequestInteractorProvider, inputInteractorProvider, itemPlayerInteractorProvider, resourcesWrapperProvider, rocketProvider, screenResultProvider, baseScreenDependenciesProvider);
  }

  /**
   * Builds a presenter directly from already resolved dependencies, with no providers involved.
   */
  public static TestScreenPresenter newInstance(GetRecommendsInteractor getRecommendsRequest,
      GetContentRequestInteractor getContentRequest, InputInteractor inputInteractor,
      ItemPlayerInteractor itemPlayerInteractor, ResourcesWrapper resourcesWrapper, Rocket rocket,
      ScreenResultProvider screenResultProvider,
      BaseScreenDependencies baseScreenDependencies) {
    return new TestScreenPresenter(getRecommendsRequest, getContentRequest, inputInteractor, itemPlayerInteractor, resourcesWrapper, rocket, screenResultProvider, baseScreenDependencies);
  }
}
