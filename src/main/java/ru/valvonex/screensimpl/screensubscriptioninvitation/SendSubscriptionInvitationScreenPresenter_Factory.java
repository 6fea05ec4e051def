/*
 * Builds SendSubscriptionInvitationScreenPresenter instances for Dagger's Factory interface from
 * ten stored providers. The constructor only stores the providers, and nothing is resolved until
 * get(). That method asks every provider for a value and passes the ten results, in a fixed order,
 * to the presenter's constructor. No instance is cached here, so each get() call yields a new
 * presenter and repeats every provider lookup.
 */
package ru.valvonex.screensimpl.screensubscriptioninvitation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.ContactPickerController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.screensimpl.screensubscriptioninvitation.interactor.SendSubscriptionInvitationInteractor;
import ru.valvonex.screensimpl.screensubscriptioninvitation.interactor.SendSubscriptionInvitationRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendSubscriptionInvitationScreenPresenter_Factory implements Factory<SendSubscriptionInvitationScreenPresenter> {
  // There is one provider per presenter constructor parameter; whether a provider returns a shared
  // or a fresh object depends on that provider, not on this class.
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<SendSubscriptionInvitationRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<ContactPickerController> contactPickerControllerProvider;

  public final Provider<SendSubscriptionInvitationInteractor> sendInteractorProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  // Only stores the providers without calling any of them, so building the factory never creates a
  // dependency.
  private SendSubscriptionInvitationScreenPresenter_Factory(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<SendSubscriptionInvitationRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<ContactPickerController> contactPickerControllerProvider,
      Provider<SendSubscriptionInvitationInteractor> sendInteractorProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<Prefetcher> prefetcherProvider) {
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.contactPickerControllerProvider = contactPickerControllerProvider;
    this.sendInteractorProvider = sendInteractorProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.stringsProvider = stringsProvider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public SendSubscriptionInvitationScreenPresenter get() {
    // Argument order must match the presenter constructor: screen result, error handler, rocket
    // interactor, navigator, resources, contact picker, send interactor, intent starter, strings,
    // prefetcher. Any change to that constructor needs this line updated, and if one provider
    // throws, the exception propagates and no presenter is built.
    return new SendSubscriptionInvitationScreenPresenter(screenResultProvider.get(), presenterErrorHandlerProvider.get(), rocketInteractorProvider.get(), navigatorProvider.get(), resourcesProvider.get(), contactPickerControllerProvider.get(), sendInteractorProvider.get(), intentStarterProvider.get(), stringsProvider.get(), prefetcherProvider.get());
  }
}
