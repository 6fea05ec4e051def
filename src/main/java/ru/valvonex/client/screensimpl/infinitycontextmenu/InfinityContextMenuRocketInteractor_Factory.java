/*
 * Creates InfinityContextMenuRocketInteractor objects by resolving a ResourcesWrapper provider and
 * a Rocket provider, in that order, and passing both values to a new interactor on each get().
 */
package ru.valvonex.client.screensimpl.infinitycontextmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfinityContextMenuRocketInteractor_Factory implements Factory<InfinityContextMenuRocketInteractor> {
  public final Provider<ResourcesWrapper> mResourcesWrapperProvider;

  public final Provider<Rocket> mRocketProvider;

  public InfinityContextMenuRocketInteractor_Factory(
      Provider<ResourcesWrapper> mResourcesWrapperProvider, Provider<Rocket> mRocketProvider) {
    this.mResourcesWrapperProvider = mResourcesWrapperProvider;
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public InfinityContextMenuRocketInteractor get() {
    // Resources are resolved before the Rocket, matching the constructor's parameter order. A new
    // interactor is returned every time.
    return new InfinityContextMenuRocketInteractor(mResourcesWrapperProvider.get(), mRocketProvider.get());
  }
}
