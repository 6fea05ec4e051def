/*
 * Dagger factory for DeleteFromBadAdviceListInteractor: it keeps one repository provider from
 * construction and uses it in get() to build a new interactor per call.
 */
package ru.valvonex.client.appcore.interactor.badadvice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.repository.badadvice.DeleteFromBadAdviceListRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteFromBadAdviceListInteractor_Factory implements Factory<DeleteFromBadAdviceListInteractor> {
  public final Provider<DeleteFromBadAdviceListRepository> mDeleteFromBadAdviceListRepositoryProvider;

  public DeleteFromBadAdviceListInteractor_Factory(
      Provider<DeleteFromBadAdviceListRepository> mDeleteFromBadAdviceListRepositoryProvider) {
    this.mDeleteFromBadAdviceListRepositoryProvider = mDeleteFromBadAdviceListRepositoryProvider;
  }

  @Override
  public DeleteFromBadAdviceListInteractor get() {
    // The provider is consulted on every call, so whether interactors share a repository depends
    // on that provider's binding, not on this factory.
    return new DeleteFromBadAdviceListInteractor(mDeleteFromBadAdviceListRepositoryProvider.get());
  }
}
