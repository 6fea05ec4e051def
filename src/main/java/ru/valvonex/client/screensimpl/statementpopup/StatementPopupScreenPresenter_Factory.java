/*
 * Dagger factory for StatementPopupScreenPresenter. It keeps one provider per constructor
 * dependency and, on each get(), reads all seven and passes them into a new presenter in
 * constructor order. The same ResourcesWrapper provider supplies the single wrapper the presenter
 * stores as both its string and color wrapper.
 */
package ru.valvonex.client.screensimpl.statementpopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.SendStatementInteractor;
import ru.valvonex.client.screensimpl.statementpopup.interactor.SavePaymentCredentialsInteractor;
import ru.valvonex.client.screensimpl.statementpopup.interactor.StatementPopupNavigationInteractor;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatementPopupScreenPresenter_Factory implements Factory<StatementPopupScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * There is only one provider here; the presenter's string and color wrappers both come from it.
   */
  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  /**
   * Supplies the navigation interactor that both the presenter and its error handler use to close
   * the popup and open follow-up popups.
   */
  public final Provider<StatementPopupNavigationInteractor> navigationInteractorProvider;

  public final Provider<SendStatementInteractor> sendStatementInteractorProvider;

  public final Provider<SavePaymentCredentialsInteractor> savePaymentCredentialsInteractorProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public StatementPopupScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<StatementPopupNavigationInteractor> navigationInteractorProvider,
      Provider<SendStatementInteractor> sendStatementInteractorProvider,
      Provider<SavePaymentCredentialsInteractor> savePaymentCredentialsInteractorProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.sendStatementInteractorProvider = sendStatementInteractorProvider;
    this.savePaymentCredentialsInteractorProvider = savePaymentCredentialsInteractorProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
  }

  @Override
  public StatementPopupScreenPresenter get() {
    // A new presenter is built on every call, and its constructor registers its own error handler,
    // so each instance gets a fresh handler bound to itself.
    return new StatementPopupScreenPresenter(rocketProvider.get(), screenResultProvider.get(), resourcesWrapperProvider.get(), navigationInteractorProvider.get(), sendStatementInteractorProvider.get(), savePaymentCredentialsInteractorProvider.get(), baseScreenDependenciesProvider.get());
  }
}
