/*
 * Dagger factory that builds a fresh SupportInfoStateInteractor on every get(), resolving its
 * SupportInfoRepository through the provider captured at construction; it draws on the same
 * repository type as the SupportInfoInteractor factory.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.SupportInfoRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportInfoStateInteractor_Factory implements Factory<SupportInfoStateInteractor> {
  public final Provider<SupportInfoRepository> repositoryProvider;

  public SupportInfoStateInteractor_Factory(Provider<SupportInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final SupportInfoStateInteractor get() {
    return new SupportInfoStateInteractor(repositoryProvider.get());
  }
}
