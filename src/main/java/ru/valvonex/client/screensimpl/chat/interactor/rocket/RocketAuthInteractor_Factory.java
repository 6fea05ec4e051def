/*
 * Creates RocketAuthInteractor instances by pulling eight dependencies from stored providers and
 * handing them to its constructor in a fixed order. The class implements the raw Factory type, so
 * get() returns Object and callers only get a RocketAuthInteractor by casting; the suppressed
 * unchecked and rawtypes warnings cover that raw use. The interactor built here is also a
 * constructor dependency of the certificate-activation and auth screen event providers, whose
 * factories below receive it through their own RocketAuthInteractor provider.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor;
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RocketAuthInteractor_Factory implements Factory {
  public final Provider<Rocket> mRocketProvider;

  // The field name speaks of activating a certificate while its type is
  // RocketCertificateActivationInteractor. It feeds the second constructor argument and has to
  // stay in that position.
  public final Provider<RocketCertificateActivationInteractor> mRocketActivateCertificateInteractorProvider;

  public final Provider<RocketCodeLoginInteractor> mRocketCodeLoginInteractorProvider;

  public final Provider<RocketPaymentContentInteractor> mRocketPaymentContentInteractorProvider;

  public final Provider<RocketPaymentSubscriptionInteractor> mRocketPaymentSubscriptionInteractorProvider;

  public final Provider<RocketAcceptSubscriptionInvitationInteractor> mRocketAcceptSubscriptionInvitationInteractorProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider;

  // Only stores the providers and creates no dependency, so building the factory is cheap and
  // cannot fail on a binding that throws.
  public RocketAuthInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<RocketCertificateActivationInteractor> mRocketActivateCertificateInteractorProvider,
      Provider<RocketCodeLoginInteractor> mRocketCodeLoginInteractorProvider,
      Provider<RocketPaymentContentInteractor> mRocketPaymentContentInteractorProvider,
      Provider<RocketPaymentSubscriptionInteractor> mRocketPaymentSubscriptionInteractorProvider,
      Provider<RocketAcceptSubscriptionInvitationInteractor> mRocketAcceptSubscriptionInvitationInteractorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<ChatContextDataInteractor> mChatContextDataInteractorProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mRocketActivateCertificateInteractorProvider = mRocketActivateCertificateInteractorProvider;
    this.mRocketCodeLoginInteractorProvider = mRocketCodeLoginInteractorProvider;
    this.mRocketPaymentContentInteractorProvider = mRocketPaymentContentInteractorProvider;
    this.mRocketPaymentSubscriptionInteractorProvider = mRocketPaymentSubscriptionInteractorProvider;
    this.mRocketAcceptSubscriptionInvitationInteractorProvider = mRocketAcceptSubscriptionInvitationInteractorProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mChatContextDataInteractorProvider = mChatContextDataInteractorProvider;
  }

  @Override
  public final Object get() {
    // Each of the eight providers is asked exactly once per call, left to right. The results
    // become a new RocketAuthInteractor, and no instance is cached in this class.
    return new RocketAuthInteractor(mRocketProvider.get(), mRocketActivateCertificateInteractorProvider.get(), mRocketCodeLoginInteractorProvider.get(), mRocketPaymentContentInteractorProvider.get(), mRocketPaymentSubscriptionInteractorProvider.get(), mRocketAcceptSubscriptionInvitationInteractorProvider.get(), mStringResourceWrapperProvider.get(), mChatContextDataInteractorProvider.get());
  }
}
