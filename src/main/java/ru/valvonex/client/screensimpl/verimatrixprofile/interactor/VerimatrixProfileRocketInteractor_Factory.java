/*
 * Dagger factory that builds a VerimatrixProfileRocketInteractor from a StringResourceWrapper and
 * a Rocket, each taken from its own injected provider.
 */
package ru.valvonex.client.screensimpl.verimatrixprofile.interactor;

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
public final class VerimatrixProfileRocketInteractor_Factory implements Factory<VerimatrixProfileRocketInteractor> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<Rocket> mRocketProvider;

  public VerimatrixProfileRocketInteractor_Factory(Provider<StringResourceWrapper> mStringsProvider,
      Provider<Rocket> mRocketProvider) {
    this.mStringsProvider = mStringsProvider;
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public VerimatrixProfileRocketInteractor get() {
    // Each call builds a new interactor. Java evaluates arguments left to right, so the strings
    // provider is asked before the Rocket provider, in the constructor's parameter order.
    return new VerimatrixProfileRocketInteractor(mStringsProvider.get(), mRocketProvider.get());
  }
}
