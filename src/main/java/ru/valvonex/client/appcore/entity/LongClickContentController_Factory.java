/*
 * Dagger factory that builds a LongClickContentController from eight dependencies. Those are an
 * AliveRunner, the favourite, rating and bad-advice list interactors, the informer controller, the
 * string wrapper and the long-click errors interactor. The factory keeps one Provider per
 * dependency. get() resolves all of them at call time and hands the values to newInstance, which
 * calls the controller constructor. The static create and newInstance methods let a component
 * either keep a factory or build a controller from values it already holds.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.appcore.interactor.LongClickContentErrorsInteractor;
import ru.valvonex.client.appcore.interactor.SendContentRateInteractor;
import ru.valvonex.client.appcore.interactor.badadvice.AddToBadAdviceListInteractor;
import ru.valvonex.client.appcore.interactor.badadvice.DeleteFromBadAdviceListInteractor;
import ru.valvonex.tools.StringResourceWrapper;

public final class LongClickContentController_Factory implements Factory<LongClickContentController> {
  /**
   * Each provider stays unresolved until get(), so a dependency is looked up only when a
   * controller is actually built, not when the factory is made.
   */
  private final Provider<AliveRunner> aliveRunnerProvider;

  private final Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider;

  private final Provider<UiKitInformerController> uiKitInformerControllerProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  private final Provider<SendContentRateInteractor> sendContentRateInteractorProvider;

  private final Provider<AddToBadAdviceListInteractor> addToBadAdviceListInteractorProvider;

  private final Provider<DeleteFromBadAdviceListInteractor> deleteFromBadAdviceListInteractorProvider;

  private final Provider<LongClickContentErrorsInteractor> longClickContentErrorsInteractorProvider;

  /**
   * Stores the providers exactly as given, without calling them and without null checks; the
   * argument order matches the controller constructor.
   */
  public LongClickContentController_Factory(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider,
      Provider<UiKitInformerController> uiKitInformerControllerProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<SendContentRateInteractor> sendContentRateInteractorProvider,
      Provider<AddToBadAdviceListInteractor> addToBadAdviceListInteractorProvider,
      Provider<DeleteFromBadAdviceListInteractor> deleteFromBadAdviceListInteractorProvider,
      Provider<LongClickContentErrorsInteractor> longClickContentErrorsInteractorProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.addOrRemoveFavouriteInteractorProvider = addOrRemoveFavouriteInteractorProvider;
    this.uiKitInformerControllerProvider = uiKitInformerControllerProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.sendContentRateInteractorProvider = sendContentRateInteractorProvider;
    this.addToBadAdviceListInteractorProvider = addToBadAdviceListInteractorProvider;
    this.deleteFromBadAdviceListInteractorProvider = deleteFromBadAdviceListInteractorProvider;
    this.longClickContentErrorsInteractorProvider = longClickContentErrorsInteractorProvider;
  }

  @Override
  public LongClickContentController get() {
    // Calls get() on all eight providers once per invocation, in constructor order, and constructs
    // a new controller each time; whether the dependencies themselves are shared depends on what
    // the providers return.
    return newInstance(aliveRunnerProvider.get(), addOrRemoveFavouriteInteractorProvider.get(), uiKitInformerControllerProvider.get(), stringResourceWrapperProvider.get(), sendContentRateInteractorProvider.get(), addToBadAdviceListInteractorProvider.get(), deleteFromBadAdviceListInteractorProvider.get(), longClickContentErrorsInteractorProvider.get());
  }

  /**
   * Static shortcut for the constructor, so callers can build the factory without naming its
   * constructor.
   */
  public static LongClickContentController_Factory create(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider,
      Provider<UiKitInformerController> uiKitInformerControllerProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<SendContentRateInteractor> sendContentRateInteractorProvider,
      Provider<AddToBadAdviceListInteractor> addToBadAdviceListInteractorProvider,
      Provider<DeleteFromBadAdviceListInteractor> deleteFromBadAdviceListInteractorProvider,
      Provider<LongClickContentErrorsInteractor> longClickContentErrorsInteractorProvider) {
    return new LongClickContentController_Factory(aliveRunnerProvider, addOrRemoveFavouriteInteractorProvider, uiKitInformerControllerProvider, stringResourceWrapperProvider, sendContentRateInteractorProvider, addToBadAdviceListInteractorProvider, deleteFromBadAdviceListInteractorProvider, longClickContentErrorsInteractorProvider);
  }

  /**
   * Builds the controller straight from resolved values. Every parameter type here differs, so
   * changing the order or types of the controller constructor's parameters makes this call fail to
   * compile rather than pass the wrong dependency.
   */
  public static LongClickContentController newInstance(AliveRunner aliveRunner,
      AddOrRemoveFavouriteInteractor addOrRemoveFavouriteInteractor,
      UiKitInformerController uiKitInformerController,
      StringResourceWrapper stringResourceWrapper,
      SendContentRateInteractor sendContentRateInteractor,
      AddToBadAdviceListInteractor addToBadAdviceListInteractor,
      DeleteFromBadAdviceListInteractor deleteFromBadAdviceListInteractor,
      LongClickContentErrorsInteractor longClickContentErrorsInteractor) {
    return new LongClickContentController(aliveRunner, addOrRemoveFavouriteInteractor, uiKitInformerController, stringResourceWrapper, sendContentRateInteractor, addToBadAdviceListInteractor, deleteFromBadAdviceListInteractor, longClickContentErrorsInteractor);
  }
}
