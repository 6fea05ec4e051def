/*
 * Supplies GetBroadcastsUseCase instances whose only dependency, a BroadcastsRepository, is pulled
 * from the stored Provider each time get runs, so every call builds a fresh use case.
 */
package ru.valvonex.client.tv.domain.usecase.broadcasts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.BroadcastsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetBroadcastsUseCase_Factory implements Factory<GetBroadcastsUseCase> {
  public final Provider<BroadcastsRepository> mBroadcastsRepositoryProvider;

  public GetBroadcastsUseCase_Factory(
      Provider<BroadcastsRepository> mBroadcastsRepositoryProvider) {
    this.mBroadcastsRepositoryProvider = mBroadcastsRepositoryProvider;
  }

  // Nothing is cached here: two get calls give two use cases, and they share a repository only if
  // its Provider returns the same object.
  @Override
  public GetBroadcastsUseCase get() {
    return new GetBroadcastsUseCase(mBroadcastsRepositoryProvider.get());
  }

  public static GetBroadcastsUseCase_Factory create(Provider<BroadcastsRepository> mBroadcastsRepositoryProvider) {
    return new GetBroadcastsUseCase_Factory(mBroadcastsRepositoryProvider);
  }
}
