/*
 * Builds UnsubscribeSvpkPollScreenPresenter instances for Dagger. The seven providers handed in at
 * construction are kept, and each get call pulls one value from every provider and passes them to
 * the presenter constructor. The factory holds no state beyond the providers themselves. Whether
 * two presenters share a navigator, repository or other dependency therefore depends on how those
 * providers are bound.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribeSvpkPollScreenRocketInteractor;
import ru.valvonex.modelrepository.flow.PollRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnsubscribeSvpkPollScreenPresenter_Factory implements Factory<UnsubscribeSvpkPollScreenPresenter> {
  public final Provider<UnsubscribeSvpkPollScreenRocketInteractor> rocketInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<PollRepository> pollRepositoryProvider;

  // Only stores the providers and resolves nothing here. A null provider is not rejected at
  // construction and would fail with a NullPointerException when get dereferences it.
  public UnsubscribeSvpkPollScreenPresenter_Factory(
      Provider<UnsubscribeSvpkPollScreenRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PollRepository> pollRepositoryProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
  }

  @Override
  public UnsubscribeSvpkPollScreenPresenter get() {
    // Every call returns a new presenter. Java evaluates the arguments left to right, so the
    // providers are asked in the presenter's parameter order. This order must match that
    // constructor exactly.
    return new UnsubscribeSvpkPollScreenPresenter(rocketInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get(), subscriptionControllerProvider.get(), appStatesGraphProvider.get(), pollRepositoryProvider.get());
  }
}
