/*
 * Builds DeleteAccountPopupRocketInteractor instances for Dagger from two stored providers, one
 * for StringResourceWrapper and one for Rocket, and resolves both only inside get().
 */
package ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeleteAccountPopupRocketInteractor_Factory implements Factory<DeleteAccountPopupRocketInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Rocket> mRocketProvider;

  public DeleteAccountPopupRocketInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<Rocket> mRocketProvider) {
    this.stringsProvider = stringsProvider;
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public DeleteAccountPopupRocketInteractor get() {
    // The strings provider is asked before the Rocket provider because Java evaluates arguments
    // left to right, so a failure in the first stops the second from being called. Every call
    // builds a new interactor.
    return new DeleteAccountPopupRocketInteractor(stringsProvider.get(), mRocketProvider.get());
  }
}
