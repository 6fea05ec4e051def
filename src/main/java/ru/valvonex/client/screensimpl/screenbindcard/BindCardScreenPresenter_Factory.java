/*
 * Dagger factory that assembles a BindCardScreenPresenter from ten dependency providers: a card
 * binding interactor, string resources, two billing repositories, screen result handling, error
 * handling, navigation, intent starting, subscription control and an alive runner. The providers
 * are stored once, either through the public constructor or the static create method. Each get
 * call then resolves every one of them and passes the results to the presenter constructor in a
 * fixed order.
 */
package ru.valvonex.client.screensimpl.screenbindcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenbindcard.interactor.BindCardRocketInteractor;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class BindCardScreenPresenter_Factory implements Factory<BindCardScreenPresenter> {
  public final Provider<BindCardRocketInteractor> mRocketInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  /**
   * Billing repository from the flow package; the rx variant is kept in a separate provider below,
   * and the two are distinct types, so neither can be passed where the other is expected.
   */
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  /**
   * Written fully qualified because the simple name BillingRepository already refers to the flow
   * package import.
   */
  public final Provider<ru.valvonex.modelrepository.rx.BillingRepository> mBillingRepositoryRxProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<IntentStarter> mIntentStarterProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  /**
   * Only stores the providers; nothing is resolved until get, so building the factory does not
   * force any dependency to be created.
   */
  public BindCardScreenPresenter_Factory(
      Provider<BindCardRocketInteractor> mRocketInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<ru.valvonex.modelrepository.rx.BillingRepository> mBillingRepositoryRxProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<IntentStarter> mIntentStarterProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<AliveRunner> mAliveRunnerProvider) {
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mBillingRepositoryRxProvider = mBillingRepositoryRxProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mIntentStarterProvider = mIntentStarterProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
  }

  @Override
  public BindCardScreenPresenter get() {
    // Arguments follow the presenter constructor's parameter order; each provider is asked once
    // per call, so two presenters built by this factory share a dependency only if its provider is
    // scoped.
    return new BindCardScreenPresenter(
        mRocketInteractorProvider.get(),
        mStringsProvider.get(),
        mBillingRepositoryProvider.get(),
        mBillingRepositoryRxProvider.get(),
        screenResultProvider.get(),
        presenterErrorHandlerProvider.get(),
        mNavigatorProvider.get(),
        mIntentStarterProvider.get(),
        mSubscriptionControllerProvider.get(),
        mAliveRunnerProvider.get());
  }

  /**
   * Static entry point that does nothing beyond the public constructor, taking the same ten
   * providers in the same order.
   */
  public static BindCardScreenPresenter_Factory create(
      Provider<BindCardRocketInteractor> mRocketInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<ru.valvonex.modelrepository.rx.BillingRepository> mBillingRepositoryRxProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<IntentStarter> mIntentStarterProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<AliveRunner> mAliveRunnerProvider) {
    return new BindCardScreenPresenter_Factory(mRocketInteractorProvider, mStringsProvider, mBillingRepositoryProvider, mBillingRepositoryRxProvider, screenResultProvider, presenterErrorHandlerProvider, mNavigatorProvider, mIntentStarterProvider, mSubscriptionControllerProvider, mAliveRunnerProvider);
  }
}
