/*
 * Assembles ReceiptInfoPopupScreenPresenter objects from seven providers: the Rocket, the
 * screen-result source, the base screen dependencies, string resources and the three receipt-info
 * interactors. The constructor only stores the providers. All of them are resolved inside get(),
 * one after another, and their results go straight into the presenter's constructor. Each get()
 * call builds a new presenter.
 */
package ru.valvonex.client.screensimpl.receiptinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoInteractor;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoNavigationInteractor;
import ru.valvonex.client.screensimpl.receiptinfo.interactor.ReceiptInfoRocketInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiptInfoPopupScreenPresenter_Factory implements Factory<ReceiptInfoPopupScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  /**
   * Holds a Provider of ScreenResultProvider; get() calls it once per presenter to obtain the
   * instance passed as the second constructor argument.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<ReceiptInfoNavigationInteractor> mReceiptInfoNavigationInteractorProvider;

  public final Provider<ReceiptInfoInteractor> mReceiptInfoInteractorProvider;

  public final Provider<ReceiptInfoRocketInteractor> mReceiptInfoRocketInteractorProvider;

  /**
   * The seven parameters are stored unchanged and nothing is resolved here, so creating the
   * factory builds neither the Rocket nor any interactor.
   */
  public ReceiptInfoPopupScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<ReceiptInfoNavigationInteractor> mReceiptInfoNavigationInteractorProvider,
      Provider<ReceiptInfoInteractor> mReceiptInfoInteractorProvider,
      Provider<ReceiptInfoRocketInteractor> mReceiptInfoRocketInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mReceiptInfoNavigationInteractorProvider = mReceiptInfoNavigationInteractorProvider;
    this.mReceiptInfoInteractorProvider = mReceiptInfoInteractorProvider;
    this.mReceiptInfoRocketInteractorProvider = mReceiptInfoRocketInteractorProvider;
  }

  @Override
  public ReceiptInfoPopupScreenPresenter get() {
    // Arguments are taken in the exact order of the presenter's constructor. Each of the three
    // interactor providers is asked once, so the presenter receives whatever instances those
    // providers give at that moment.
    return new ReceiptInfoPopupScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mStringResourceWrapperProvider.get(), mReceiptInfoNavigationInteractorProvider.get(), mReceiptInfoInteractorProvider.get(), mReceiptInfoRocketInteractorProvider.get());
  }
}
