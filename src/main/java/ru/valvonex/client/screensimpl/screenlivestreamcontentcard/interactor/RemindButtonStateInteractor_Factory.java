/*
 * Builds a RemindButtonStateInteractor from a single resources provider, calling that provider
 * once per get() and returning a new interactor each time.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemindButtonStateInteractor_Factory implements Factory<RemindButtonStateInteractor> {
  public final Provider<ResourcesWrapper> mResourcesProvider;

  public RemindButtonStateInteractor_Factory(Provider<ResourcesWrapper> mResourcesProvider) {
    this.mResourcesProvider = mResourcesProvider;
  }

  @Override
  public RemindButtonStateInteractor get() {
    // No caching happens here: five get() calls give five interactors and five
    // mResourcesProvider.get() calls.
    return new RemindButtonStateInteractor(mResourcesProvider.get());
  }
}
