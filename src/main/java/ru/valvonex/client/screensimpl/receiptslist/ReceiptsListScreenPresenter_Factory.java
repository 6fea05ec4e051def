/*
 * Supplies ReceiptsListScreenPresenter instances to Dagger. The constructor receives ten
 * providers, one for each presenter dependency, and keeps them in final fields. Each get() call
 * asks every provider for a value and passes the results straight into a new presenter. The
 * factory holds no presenter and no other state besides these providers, so it can be called any
 * number of times.
 */
package ru.valvonex.client.screensimpl.receiptslist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.SendStatementInteractor;
import ru.valvonex.client.screensimpl.receiptslist.interactor.PaymentStatementInteractor;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListInteractor;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListNavigationInteractor;
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListRocketInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReceiptsListScreenPresenter_Factory implements Factory<ReceiptsListScreenPresenter> {
  /**
   * Each field is public and final and is set once in the constructor. Its get() is deferred until
   * the factory's own get() runs.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * The presenter receives the navigation, list, rocket, statement and payment interactors as
   * separate arguments, and this factory wires each one independently. Scoping and sharing between
   * them are decided by the providers passed in.
   */
  public final Provider<ReceiptsListNavigationInteractor> mReceiptsListNavigationInteractorProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<ReceiptsListInteractor> mReceiptsListInteractorProvider;

  public final Provider<ReceiptsListRocketInteractor> mReceiptsListRocketInteractorProvider;

  public final Provider<SendStatementInteractor> mSendStatementInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<PaymentStatementInteractor> mPaymentStatementInteractorProvider;

  public ReceiptsListScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ReceiptsListNavigationInteractor> mReceiptsListNavigationInteractorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<ReceiptsListInteractor> mReceiptsListInteractorProvider,
      Provider<ReceiptsListRocketInteractor> mReceiptsListRocketInteractorProvider,
      Provider<SendStatementInteractor> mSendStatementInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<PaymentStatementInteractor> mPaymentStatementInteractorProvider) {
    // The providers are stored without any null check. A null provider therefore only fails later,
    // with a NullPointerException on the first get(), instead of failing here.
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mReceiptsListNavigationInteractorProvider = mReceiptsListNavigationInteractorProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mReceiptsListInteractorProvider = mReceiptsListInteractorProvider;
    this.mReceiptsListRocketInteractorProvider = mReceiptsListRocketInteractorProvider;
    this.mSendStatementInteractorProvider = mSendStatementInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mPaymentStatementInteractorProvider = mPaymentStatementInteractorProvider;
  }

  @Override
  public ReceiptsListScreenPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in the order rocket,
    // screen result, base dependencies, navigation, strings, list, rocket interactor, send
    // statement, user controller, payment statement. That order must match the presenter
    // constructor's parameter list exactly. Swapping two providers of different types would not
    // compile, but this guarantee depends on every parameter having a distinct type. A new
    // presenter is returned on each call.
    return new ReceiptsListScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mReceiptsListNavigationInteractorProvider.get(), mStringResourceWrapperProvider.get(), mReceiptsListInteractorProvider.get(), mReceiptsListRocketInteractorProvider.get(), mSendStatementInteractorProvider.get(), mUserControllerProvider.get(), mPaymentStatementInteractorProvider.get());
  }
}
