/*
 * Builds ChatUpsaleTrialIziToIviInteractor objects for Dagger from eight injected providers. The
 * constructor only records the providers. Every get() call asks each one for a value, in field
 * order, and hands all eight to a new interactor, so whether values are shared depends on the
 * providers themselves.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketUpsaleTrialIziToIviInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatUpsaleTrialIziToIviInteractor_Factory implements Factory<ChatUpsaleTrialIziToIviInteractor> {
  public final Provider<ChatContextDataInteractor> chatContextDataInteractorProvider;

  public final Provider<LandingRepository> landingRepositoryProvider;

  /**
   * Has the same element type as eventInteractorProvider below, and the two are told apart only by
   * position. This one must stay third in both the constructor and the get() argument list.
   */
  public final Provider<ChatEventInteractor> chatEventInteractorProvider;

  public final Provider<RocketUpsaleTrialIziToIviInteractor> rocketUpsaleTrialIziToIviInteractorProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ChatNavigatorInteractor> navigatorInteractorProvider;

  public final Provider<NotificationsController> notificationsControllerProvider;

  /**
   * This second ChatEventInteractor source is passed eighth. Swapping it with
   * chatEventInteractorProvider would still compile, but each value would land in the other
   * constructor slot.
   */
  public final Provider<ChatEventInteractor> eventInteractorProvider;

  /**
   * Parameters are stored without null checks, so a missing provider is not noticed until get()
   * runs.
   */
  public ChatUpsaleTrialIziToIviInteractor_Factory(
      Provider<ChatContextDataInteractor> chatContextDataInteractorProvider,
      Provider<LandingRepository> landingRepositoryProvider,
      Provider<ChatEventInteractor> chatEventInteractorProvider,
      Provider<RocketUpsaleTrialIziToIviInteractor> rocketUpsaleTrialIziToIviInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ChatNavigatorInteractor> navigatorInteractorProvider,
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<ChatEventInteractor> eventInteractorProvider) {
    this.chatContextDataInteractorProvider = chatContextDataInteractorProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.chatEventInteractorProvider = chatEventInteractorProvider;
    this.rocketUpsaleTrialIziToIviInteractorProvider = rocketUpsaleTrialIziToIviInteractorProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.navigatorInteractorProvider = navigatorInteractorProvider;
    this.notificationsControllerProvider = notificationsControllerProvider;
    this.eventInteractorProvider = eventInteractorProvider;
  }

  @Override
  public ChatUpsaleTrialIziToIviInteractor get() {
    // Arguments are evaluated left to right. If one provider throws, the ones before it have
    // already been asked and no interactor is returned.
    return new ChatUpsaleTrialIziToIviInteractor(chatContextDataInteractorProvider.get(), landingRepositoryProvider.get(), chatEventInteractorProvider.get(), rocketUpsaleTrialIziToIviInteractorProvider.get(), billingRepositoryProvider.get(), navigatorInteractorProvider.get(), notificationsControllerProvider.get(), eventInteractorProvider.get());
  }
}
