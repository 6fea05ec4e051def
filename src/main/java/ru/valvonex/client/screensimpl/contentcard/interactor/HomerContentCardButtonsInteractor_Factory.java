/*
 * Supplies HomerContentCardButtonsInteractor objects, each constructed with the
 * HomerContentCardButtonsRepository that the stored provider returns.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.repository.HomerContentCardButtonsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomerContentCardButtonsInteractor_Factory implements Factory<HomerContentCardButtonsInteractor> {
  public final Provider<HomerContentCardButtonsRepository> mContentCardButtonsRepositoryProvider;

  public HomerContentCardButtonsInteractor_Factory(
      Provider<HomerContentCardButtonsRepository> mContentCardButtonsRepositoryProvider) {
    this.mContentCardButtonsRepositoryProvider = mContentCardButtonsRepositoryProvider;
  }

  @Override
  public HomerContentCardButtonsInteractor get() {
    // Reads the provider once per call and passes its value straight to the constructor. The
    // factory adds no caching, so whether instances are shared depends on the provider.
    return new HomerContentCardButtonsInteractor(mContentCardButtonsRepositoryProvider.get());
  }
}
