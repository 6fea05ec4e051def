/*
 * Supplies Dagger with PincodeRocketInteractor instances built from three stored providers
 * (Rocket, StringResourceWrapper and UserController), none of which is queried until get runs.
 */
package ru.valvonex.client.screensimpl.pincode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PincodeRocketInteractor_Factory implements Factory<PincodeRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<UserController> mUserControllerProvider;

  public PincodeRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public PincodeRocketInteractor get() {
    // The providers are read left to right in Java argument order, and a new interactor is made on
    // every call; if one provider throws, the later ones are not asked and nothing is built.
    return new PincodeRocketInteractor(mRocketProvider.get(), mStringsProvider.get(), mUserControllerProvider.get());
  }
}
