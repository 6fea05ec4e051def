/*
 * Builds PincodeEnableRocketInteractor objects for Dagger: each get() call fetches a Rocket and
 * then a StringResourceWrapper from the stored providers and passes them to the constructor in
 * that order. The two providers are fixed at construction.
 */
package ru.valvonex.client.screensimpl.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PincodeEnableRocketInteractor_Factory implements Factory<PincodeEnableRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  /**
   * The parameter order has to match the order the component passes them in; the fields keep the
   * providers as given.
   */
  public PincodeEnableRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public final PincodeEnableRocketInteractor get() {
    return new PincodeEnableRocketInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }
}
