/*
 * Dagger factory producing DetailsRocketInteractor objects, each built around a
 * ContentCardRocketInteractor taken from the single stored provider.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailsRocketInteractor_Factory implements Factory<DetailsRocketInteractor> {
  public final Provider<ContentCardRocketInteractor> mRocketProvider;

  public DetailsRocketInteractor_Factory(Provider<ContentCardRocketInteractor> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public DetailsRocketInteractor get() {
    // Every call makes a new DetailsRocketInteractor. Whether the ContentCardRocketInteractor
    // inside is shared across calls is decided by that provider's binding, not here.
    return new DetailsRocketInteractor(mRocketProvider.get());
  }
}
