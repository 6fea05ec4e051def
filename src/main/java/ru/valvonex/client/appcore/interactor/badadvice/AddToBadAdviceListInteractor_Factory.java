/*
 * Dagger factory for AddToBadAdviceListInteractor: each get() call creates a new interactor around
 * whatever repository its provider returns at that moment.
 */
package ru.valvonex.client.appcore.interactor.badadvice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.repository.badadvice.AddToBadAdviceListRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToBadAdviceListInteractor_Factory implements Factory<AddToBadAdviceListInteractor> {
  /**
   * Kept from construction and only queried inside get(), so no repository is obtained until the
   * first interactor is requested.
   */
  public final Provider<AddToBadAdviceListRepository> mAddToBadAdviceListRepositoryProvider;

  public AddToBadAdviceListInteractor_Factory(
      Provider<AddToBadAdviceListRepository> mAddToBadAdviceListRepositoryProvider) {
    this.mAddToBadAdviceListRepositoryProvider = mAddToBadAdviceListRepositoryProvider;
  }

  @Override
  public AddToBadAdviceListInteractor get() {
    return new AddToBadAdviceListInteractor(mAddToBadAdviceListRepositoryProvider.get());
  }
}
