/*
 * Supplies ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider instances from eight
 * providers. The constructor captures them in public final fields, and get() asks each for a value
 * and passes the eight results positionally to a new events provider. Among them is a
 * ChatStateMachineRepository provider, so obtaining one events provider also obtains a repository
 * through that binding.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;

/**
 * The empty scope metadata marks this binding as unscoped, so every get() builds a new events
 * provider; objects are shared only where an individual provider returns a shared instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider_Factory implements Factory<ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider> {
  public final Provider<ChatAcceptSubscriptionInvitationUniversalInteractor> acceptSubscriptionInvitationUniversalInteractorProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ChatContextDataInteractor> contextDataInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  /**
   * Queried once per get() of this factory; if this binding creates a new repository on each call,
   * each events provider ends up with its own repository rather than one in common.
   */
  public final Provider<ChatStateMachineRepository> repositoryProvider;

  public final Provider<RocketAuthInteractor> rocketAuthInteractorProvider;

  public final Provider<RocketAcceptSubscriptionInvitationInteractor> rocketInteractorProvider;

  /**
   * The parameters run in alphabetical order of their names, and get() passes values in that same
   * order, so a new dependency must take the same position here, in the field list used by get()
   * and in the target constructor.
   */
  public ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider_Factory(
      Provider<ChatAcceptSubscriptionInvitationUniversalInteractor> acceptSubscriptionInvitationUniversalInteractorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ChatContextDataInteractor> contextDataInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<ChatStateMachineRepository> repositoryProvider,
      Provider<RocketAuthInteractor> rocketAuthInteractorProvider,
      Provider<RocketAcceptSubscriptionInvitationInteractor> rocketInteractorProvider) {
    this.acceptSubscriptionInvitationUniversalInteractorProvider = acceptSubscriptionInvitationUniversalInteractorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.contextDataInteractorProvider = contextDataInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.repositoryProvider = repositoryProvider;
    this.rocketAuthInteractorProvider = rocketAuthInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  @Override
  public ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider get() {
    // Evaluated left to right: acceptSubscriptionInvitationUniversalInteractorProvider first,
    // rocketInteractorProvider last; if any provider throws, the rest are skipped and no events
    // provider is returned.
    return new ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider(acceptSubscriptionInvitationUniversalInteractorProvider.get(), appStatesGraphProvider.get(), contextDataInteractorProvider.get(), navigatorProvider.get(), paymentMethodControllerProvider.get(), repositoryProvider.get(), rocketAuthInteractorProvider.get(), rocketInteractorProvider.get());
  }
}
