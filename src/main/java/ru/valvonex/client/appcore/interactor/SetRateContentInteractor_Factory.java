/*
 * Dagger factory for SetRateContentInteractor: the repository provider given to the constructor is
 * resolved afresh on each get(), and the result feeds a new interactor, so the factory keeps no
 * interactor of its own.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.repository.SetRateContentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetRateContentInteractor_Factory implements Factory<SetRateContentInteractor> {
  public final Provider<SetRateContentRepository> repositoryProvider;

  public SetRateContentInteractor_Factory(Provider<SetRateContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final SetRateContentInteractor get() {
    return new SetRateContentInteractor(repositoryProvider.get());
  }
}
