/*
 * Dagger factory for DeleteAccountInteractor: each get call asks its provider for a
 * VersionInfoProvider.Runner and passes it to a new DeleteAccountInteractor, so nothing is cached
 * at this level.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAccountInteractor_Factory implements Factory<DeleteAccountInteractor> {
  public final Provider<VersionInfoProvider.Runner> appVersionProvider;

  public DeleteAccountInteractor_Factory(Provider<VersionInfoProvider.Runner> appVersionProvider) {
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public DeleteAccountInteractor get() {
    return new DeleteAccountInteractor(appVersionProvider.get());
  }
}
