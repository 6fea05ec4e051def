/*
 * Creates SendSubscriptionInvitationResultScreenPresenter objects for Dagger from seven injected
 * providers. The constructor only stores the providers. Later, get() asks each provider for one
 * value and passes all seven to a new presenter. As a result, every get() call yields a separate
 * presenter, built from values fetched at the moment of that call.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.interactor.SendSubscriptionInvitationResultRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendSubscriptionInvitationResultScreenPresenter_Factory implements Factory<SendSubscriptionInvitationResultScreenPresenter> {
  public final Provider<SendSubscriptionInvitationResultRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Only keeps references: no provider is called here and none is null-checked. A null provider
   * would therefore show up as a NullPointerException only once get() runs.
   */
  public SendSubscriptionInvitationResultScreenPresenter_Factory(
      Provider<SendSubscriptionInvitationResultRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<IntentStarter> intentStarterProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.stringsProvider = stringsProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public SendSubscriptionInvitationResultScreenPresenter get() {
    // Provider calls run left to right in the presenter constructor's parameter order. If any of
    // them throws, the providers after it are never called and no presenter is made.
    return new SendSubscriptionInvitationResultScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), intentStarterProvider.get(), stringsProvider.get(), appStatesGraphProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
