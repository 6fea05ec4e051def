/*
 * Builds RocketCurrentChatStateInteractor from five providers of other Rocket interactors:
 * certificate activation, auth, code login, profiles and pincode. It takes no Rocket or string
 * dependency directly. The constructor stores the providers, and each get() resolves all five and
 * passes them in that fixed order.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RocketCurrentChatStateInteractor_Factory implements Factory<RocketCurrentChatStateInteractor> {
  public final Provider<RocketCertificateActivationInteractor> mRocketCertificateActivationInteractorProvider;

  public final Provider<RocketAuthInteractor> mRocketAuthInteractorProvider;

  public final Provider<RocketCodeLoginInteractor> mRocketCodeLoginInteractorProvider;

  public final Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider;

  public final Provider<RocketPincodeInteractor> mRocketPincodeInteractorProvider;

  /**
   * The parameter order here differs from the order RocketChatInteractor_Factory uses for the same
   * interactor types, so each constructor must be checked against its own target class.
   */
  public RocketCurrentChatStateInteractor_Factory(
      Provider<RocketCertificateActivationInteractor> mRocketCertificateActivationInteractorProvider,
      Provider<RocketAuthInteractor> mRocketAuthInteractorProvider,
      Provider<RocketCodeLoginInteractor> mRocketCodeLoginInteractorProvider,
      Provider<RocketProfilesInteractor> mRocketProfilesInteractorProvider,
      Provider<RocketPincodeInteractor> mRocketPincodeInteractorProvider) {
    // Only references are stored, so creating the factory does not create any of the five
    // interactors.
    this.mRocketCertificateActivationInteractorProvider = mRocketCertificateActivationInteractorProvider;
    this.mRocketAuthInteractorProvider = mRocketAuthInteractorProvider;
    this.mRocketCodeLoginInteractorProvider = mRocketCodeLoginInteractorProvider;
    this.mRocketProfilesInteractorProvider = mRocketProfilesInteractorProvider;
    this.mRocketPincodeInteractorProvider = mRocketPincodeInteractorProvider;
  }

  @Override
  public RocketCurrentChatStateInteractor get() {
    // A fresh state interactor is made per call. Whether its sub-interactors are the same objects
    // that RocketChatInteractor receives depends entirely on how the supplied providers are bound.
    return new RocketCurrentChatStateInteractor(mRocketCertificateActivationInteractorProvider.get(), mRocketAuthInteractorProvider.get(), mRocketCodeLoginInteractorProvider.get(), mRocketProfilesInteractorProvider.get(), mRocketPincodeInteractorProvider.get());
  }
}
