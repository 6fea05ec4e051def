/*
 * Dagger factory for SetPincodeInteractor that holds providers for UserController, a
 * VersionInfoProvider.Runner and PincodePiviRequester, and draws one value from each per get call.
 */
package ru.valvonex.client.screensimpl.pincode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.PincodePiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetPincodeInteractor_Factory implements Factory<SetPincodeInteractor> {
  public final Provider<UserController> mUserControllerProvider;

  /**
   * Supplies the nested Runner type rather than VersionInfoProvider itself, and that Runner is the
   * interactor's second constructor argument.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<PincodePiviRequester> mPincodePiviRequesterProvider;

  public SetPincodeInteractor_Factory(Provider<UserController> mUserControllerProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<PincodePiviRequester> mPincodePiviRequesterProvider) {
    this.mUserControllerProvider = mUserControllerProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mPincodePiviRequesterProvider = mPincodePiviRequesterProvider;
  }

  @Override
  public SetPincodeInteractor get() {
    // Each call builds a fresh interactor; whether the three dependencies are shared between calls
    // is decided by the providers passed in, not by this factory.
    return new SetPincodeInteractor(mUserControllerProvider.get(), mVersionInfoProvider.get(), mPincodePiviRequesterProvider.get());
  }
}
