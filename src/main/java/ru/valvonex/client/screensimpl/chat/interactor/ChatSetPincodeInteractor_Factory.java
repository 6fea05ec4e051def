/*
 * Creates ChatSetPincodeInteractor for Dagger from four providers, resolved one after another on
 * each get() call into a new interactor. The factory keeps no instance between calls.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketPincodeInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.PincodePiviRequester;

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
public final class ChatSetPincodeInteractor_Factory implements Factory<ChatSetPincodeInteractor> {
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<RocketPincodeInteractor> mRocketPincodeInteractorProvider;

  // Named without the Provider suffix, yet it holds a provider of VersionInfoProvider.Runner,
  // resolved as the third constructor argument.
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<PincodePiviRequester> mPincodePiviRequesterProvider;

  public ChatSetPincodeInteractor_Factory(Provider<UserController> mUserControllerProvider,
      Provider<RocketPincodeInteractor> mRocketPincodeInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<PincodePiviRequester> mPincodePiviRequesterProvider) {
    this.mUserControllerProvider = mUserControllerProvider;
    this.mRocketPincodeInteractorProvider = mRocketPincodeInteractorProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mPincodePiviRequesterProvider = mPincodePiviRequesterProvider;
  }

  @Override
  public ChatSetPincodeInteractor get() {
    // Resolution order is user controller, rocket pincode interactor, version runner, pincode
    // requester. If the second provider throws, the third and fourth are never called and no
    // interactor is returned.
    return new ChatSetPincodeInteractor(mUserControllerProvider.get(), mRocketPincodeInteractorProvider.get(), mVersionInfoProvider.get(), mPincodePiviRequesterProvider.get());
  }
}
