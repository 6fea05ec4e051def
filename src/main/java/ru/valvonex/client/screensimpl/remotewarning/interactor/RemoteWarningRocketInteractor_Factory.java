/*
 * Creates RemoteWarningRocketInteractor objects on demand. Each get() takes a Rocket and then a
 * StringResourceWrapper from the stored providers and passes them to a new interactor.
 */
package ru.valvonex.client.screensimpl.remotewarning.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteWarningRocketInteractor_Factory implements Factory<RemoteWarningRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public RemoteWarningRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public RemoteWarningRocketInteractor get() {
    // The presenter factory also receives a StringResourceWrapper provider, so whether the
    // interactor and the presenter hold one shared instance depends on the bindings.
    return new RemoteWarningRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
