/*
 * Builds a BlocksCarouselRocketInteractor for dependency injection from a Rocket and a
 * StringResourceWrapper, each taken from a provider stored at construction.
 */
package ru.valvonex.pages.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlocksCarouselRocketInteractor_Factory implements Factory<BlocksCarouselRocketInteractor> {
  // Held as a raw Provider, so the Rocket type is checked only by the cast in get().
  public final Provider mRocketProvider;

  public final Provider mStringResourceWrapperProvider;

  public BlocksCarouselRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  // Asks both providers again and returns a new interactor on every call.
  @Override
  public final BlocksCarouselRocketInteractor get() {
    return new BlocksCarouselRocketInteractor((Rocket) mRocketProvider.get(), (StringResourceWrapper) mStringResourceWrapperProvider.get());
  }
}
