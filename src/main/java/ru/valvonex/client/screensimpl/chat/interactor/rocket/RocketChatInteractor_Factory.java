/*
 * Assembles RocketChatInteractor from fourteen providers: the chat context data interactor,
 * Rocket, eleven Rocket-specific interactors and a StringResourceWrapper. The constructor only
 * stores them. Each get() resolves all fourteen and passes them positionally to a new
 * RocketChatInteractor. Whether the sub-interactors it receives are new objects or shared ones
 * depends on the providers supplied, which may be the sibling factories in this package.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RocketChatInteractor_Factory implements Factory<RocketChatInteractor> {
  /**
   * Supplies the chat context data interactor, which is also a dependency of
   * ChatQualityWarningInteractor_Factory.
   */
  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  /**
   * The same Rocket type is also passed to many of the sub-interactors that this factory receives.
   */
  public final Provider<Rocket> mRocketProvider;

  public final Provider<RocketAcceptSubscriptionInvitationInteractor> mRocketAcceptSubscriptionInvitationInteractorProvider;

  /**
   * Despite its name, this field holds a provider of RocketCertificateActivationInteractor, and
   * get() passes that value as the fourth constructor argument.
   */
  public final Provider<RocketCertificateActivationInteractor> mRocketActivateCertificateInteractorProvider;

  public final Provider<RocketAuthInteractor> mRocketAuthInteractorProvider;

  public final Provider<RocketChangePaymentMethodInteractor> mRocketChangePaymentMethodInteractorProvider;

  public final Provider<RocketCodeLoginInteractor> mRocketCodeLoginInteractorProvider;

  public final Provider<RocketLinkPaymentMethodInteractor> mRocketLinkPaymentMethodInteractorProvider;

  /**
   * RocketPaymentContentInteractor comes from a different package path from the other Rocket
   * interactors, and it is also a dependency of ChatQualityWarningInteractor_Factory.
   */
  public final Provider<RocketPaymentContentInteractor> mRocketPaymentContentInteractorProvider;

  public final Provider<RocketPaymentSubscriptionInteractor> mRocketPaymentSubscriptionInteractorProvider;

  public final Provider<RocketPincodeInteractor> mRocketPincodeInteractorProvider;

  public final Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider;

  public final Provider<RocketSendSubscriptionInvitationInteractor> mRocketSendSubscriptionInvitationInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  /**
   * Parameter order here mirrors both the field order and the argument order used in get(), which
   * keeps the positional mapping easy to check when a dependency is added or removed.
   */
  public RocketChatInteractor_Factory(Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider,
      Provider<Rocket> mRocketProvider,
      Provider<RocketAcceptSubscriptionInvitationInteractor> mRocketAcceptSubscriptionInvitationInteractorProvider,
      Provider<RocketCertificateActivationInteractor> mRocketActivateCertificateInteractorProvider,
      Provider<RocketAuthInteractor> mRocketAuthInteractorProvider,
      Provider<RocketChangePaymentMethodInteractor> mRocketChangePaymentMethodInteractorProvider,
      Provider<RocketCodeLoginInteractor> mRocketCodeLoginInteractorProvider,
      Provider<RocketLinkPaymentMethodInteractor> mRocketLinkPaymentMethodInteractorProvider,
      Provider<RocketPaymentContentInteractor> mRocketPaymentContentInteractorProvider,
      Provider<RocketPaymentSubscriptionInteractor> mRocketPaymentSubscriptionInteractorProvider,
      Provider<RocketPincodeInteractor> mRocketPincodeInteractorProvider,
      Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider,
      Provider<RocketSendSubscriptionInvitationInteractor> mRocketSendSubscriptionInvitationInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    // Providers are stored without validation or early resolution, so creating the factory never
    // builds any interactor.
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
    this.mRocketProvider = mRocketProvider;
    this.mRocketAcceptSubscriptionInvitationInteractorProvider = mRocketAcceptSubscriptionInvitationInteractorProvider;
    this.mRocketActivateCertificateInteractorProvider = mRocketActivateCertificateInteractorProvider;
    this.mRocketAuthInteractorProvider = mRocketAuthInteractorProvider;
    this.mRocketChangePaymentMethodInteractorProvider = mRocketChangePaymentMethodInteractorProvider;
    this.mRocketCodeLoginInteractorProvider = mRocketCodeLoginInteractorProvider;
    this.mRocketLinkPaymentMethodInteractorProvider = mRocketLinkPaymentMethodInteractorProvider;
    this.mRocketPaymentContentInteractorProvider = mRocketPaymentContentInteractorProvider;
    this.mRocketPaymentSubscriptionInteractorProvider = mRocketPaymentSubscriptionInteractorProvider;
    this.mRocketPincodeInteractorProvider = mRocketPincodeInteractorProvider;
    this.mRocketProfilesInteractorProvider = mRocketProfilesInteractorProvider;
    this.mRocketSendSubscriptionInvitationInteractorProvider = mRocketSendSubscriptionInvitationInteractorProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public RocketChatInteractor get() {
    // Every one of the fourteen providers is read once per call, and all fourteen types are
    // distinct, so a misordered argument fails to compile. If the providers are unscoped
    // factories, one call also constructs each sub-interactor anew.
    return new RocketChatInteractor(mChatContextDataInteractorProvider.get(), mRocketProvider.get(), mRocketAcceptSubscriptionInvitationInteractorProvider.get(), mRocketActivateCertificateInteractorProvider.get(), mRocketAuthInteractorProvider.get(), mRocketChangePaymentMethodInteractorProvider.get(), mRocketCodeLoginInteractorProvider.get(), mRocketLinkPaymentMethodInteractorProvider.get(), mRocketPaymentContentInteractorProvider.get(), mRocketPaymentSubscriptionInteractorProvider.get(), mRocketPincodeInteractorProvider.get(), mRocketProfilesInteractorProvider.get(), mRocketSendSubscriptionInvitationInteractorProvider.get(), mStringsProvider.get());
  }
}
