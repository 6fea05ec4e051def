/*
 * Dagger factory that builds MyIviPresenterImpl from eleven providers. The constructor only stores
 * the providers, and nothing is resolved until get(). Each call to get() makes a new presenter by
 * pulling a value from each provider and passing the values in the constructor's parameter order.
 * A single PromoUseCase provider supplies two of the twelve constructor arguments.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.myivi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.content.CollectionUseCaseFactory;
import ru.valvonex.client.tv.domain.usecase.content.PromoUseCase;
import ru.valvonex.client.tv.domain.usecase.user.GetContinueWatchUseCase;
import ru.valvonex.client.tv.domain.usecase.user.GetUserFiltersUseCase;
import ru.valvonex.client.tv.domain.usecase.user.GetWatchLaterUseCase;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class MyIviPresenterImpl_Factory implements Factory<MyIviPresenterImpl> {
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<StringResourceWrapper> resourcesWrapperProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<Rocket> rocketProvider;

  /**
   * Named for both the mini promo and promo parameters: the presenter takes two PromoUseCase
   * arguments, and both are drawn from this one provider.
   */
  private final Provider<PromoUseCase> miniPromoUseCaseAndPromoUseCaseProvider;

  private final Provider<GetContinueWatchUseCase> continueWatchUseCaseProvider;

  private final Provider<GetWatchLaterUseCase> getWatchLaterUseCaseProvider;

  private final Provider<CollectionUseCaseFactory> collectionUseCaseFactoryProvider;

  private final Provider<GetUserFiltersUseCase> getUserFiltersUseCaseProvider;

  /**
   * Holds each provider for later; no dependency is fetched here, so creating the factory builds
   * no use case or controller.
   */
  public MyIviPresenterImpl_Factory(
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> resourcesWrapperProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<Rocket> rocketProvider,
      Provider<PromoUseCase> miniPromoUseCaseAndPromoUseCaseProvider,
      Provider<GetContinueWatchUseCase> continueWatchUseCaseProvider,
      Provider<GetWatchLaterUseCase> getWatchLaterUseCaseProvider,
      Provider<CollectionUseCaseFactory> collectionUseCaseFactoryProvider,
      Provider<GetUserFiltersUseCase> getUserFiltersUseCaseProvider) {
    this.runnerProvider = runnerProvider;
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.rocketProvider = rocketProvider;
    this.miniPromoUseCaseAndPromoUseCaseProvider = miniPromoUseCaseAndPromoUseCaseProvider;
    this.continueWatchUseCaseProvider = continueWatchUseCaseProvider;
    this.getWatchLaterUseCaseProvider = getWatchLaterUseCaseProvider;
    this.collectionUseCaseFactoryProvider = collectionUseCaseFactoryProvider;
    this.getUserFiltersUseCaseProvider = getUserFiltersUseCaseProvider;
  }

  @Override
  public MyIviPresenterImpl get() {
    // Argument order must match MyIviPresenterImpl's constructor, since values are passed
    // positionally. get() is called on the promo provider twice, so the mini promo and promo
    // arguments are the same object only if that provider returns a shared instance.
    return new MyIviPresenterImpl(runnerProvider.get(),
        navigatorProvider.get(),
        userControllerProvider.get(),
        resourcesWrapperProvider.get(),
        appStatesGraphProvider.get(),
        rocketProvider.get(),
        miniPromoUseCaseAndPromoUseCaseProvider.get(),
        miniPromoUseCaseAndPromoUseCaseProvider.get(),
        continueWatchUseCaseProvider.get(),
        getWatchLaterUseCaseProvider.get(),
        collectionUseCaseFactoryProvider.get(),
        getUserFiltersUseCaseProvider.get());
  }
}
