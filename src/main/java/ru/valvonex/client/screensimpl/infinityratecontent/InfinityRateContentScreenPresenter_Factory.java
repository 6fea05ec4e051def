/*
 * Supplies InfinityRateContentScreenPresenter instances to Dagger. The six providers given to the
 * constructor are kept in public final fields. Each get() call asks every one of them for a value
 * and hands the six values to the presenter's constructor in that same order. One input is
 * InfinityRateContentRocketInteractor, the type that InfinityRateContentRocketInteractor_Factory
 * builds, so that factory's product can feed this one.
 */
package ru.valvonex.client.screensimpl.infinityratecontent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor;
import ru.valvonex.client.appcore.interactor.SetRateContentInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfinityRateContentScreenPresenter_Factory implements Factory<InfinityRateContentScreenPresenter> {
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<InfinityRateContentRocketInteractor> rocketInteractorProvider;

  public final Provider<GetMyRateContentInteractor> getMyRateContentInteractorProvider;

  public final Provider<SetRateContentInteractor> setRateContentInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs. A null provider would fail only at that point.
   */
  public InfinityRateContentScreenPresenter_Factory(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<InfinityRateContentRocketInteractor> rocketInteractorProvider,
      Provider<GetMyRateContentInteractor> getMyRateContentInteractorProvider,
      Provider<SetRateContentInteractor> setRateContentInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.getMyRateContentInteractorProvider = getMyRateContentInteractorProvider;
    this.setRateContentInteractorProvider = setRateContentInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public InfinityRateContentScreenPresenter get() {
    // A new presenter is made on each call. Arguments are evaluated left to right, so the screen
    // result provider is asked first and the navigator last. A provider that throws stops the
    // build before the constructor runs.
    InfinityRateContentScreenPresenter instance = new InfinityRateContentScreenPresenter(screenResultProvider.get(), presenterErrorHandlerProvider.get(), rocketInteractorProvider.get(), getMyRateContentInteractorProvider.get(), setRateContentInteractorProvider.get(), navigatorProvider.get());
    return instance;
  }
}
