/*
 * Builds a CheckContentRateInteractor for Dagger from a single CheckContentRateRepository provider
 * kept since construction. LongClickDropdownStatesInteractor_Factory takes a provider of this
 * interactor type.
 */
package ru.valvonex.client.screensimpl.longclickcontent.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screens.repository.CheckContentRateRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckContentRateInteractor_Factory implements Factory<CheckContentRateInteractor> {
  public final Provider<CheckContentRateRepository> mCheckContentRateRepositoryProvider;

  public CheckContentRateInteractor_Factory(
      Provider<CheckContentRateRepository> mCheckContentRateRepositoryProvider) {
    this.mCheckContentRateRepositoryProvider = mCheckContentRateRepositoryProvider;
  }

  @Override
  public CheckContentRateInteractor get() {
    // The repository is fetched at call time, so each new interactor gets whatever the provider
    // returns at that moment.
    return new CheckContentRateInteractor(mCheckContentRateRepositoryProvider.get());
  }
}
