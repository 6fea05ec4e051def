/*
 * Produces AboutStateInteractor instances from a ContentParamsHolder and a ResourcesWrapper.
 * create records the two providers, and each get call asks both of them for a value and builds a
 * fresh interactor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.about;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutStateInteractor_Factory implements Factory {
  public final Provider contentParamsHolderProvider;

  public final Provider resourcesProvider;

  private AboutStateInteractor_Factory(Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public final Object get() {
    // Both providers are resolved on every call, in argument order. Whether the two values are
    // shared between calls depends on those providers, not on this factory.
    return new AboutStateInteractor((ContentParamsHolder) contentParamsHolderProvider.get(), (ResourcesWrapper) resourcesProvider.get());
  }

  public static AboutStateInteractor_Factory create(
      Provider contentParamsHolderProvider,
      Provider resourcesProvider) {
    // The arguments must follow the order params holder, then resources. Swapping them would make
    // get throw ClassCastException.
    return new AboutStateInteractor_Factory(contentParamsHolderProvider, resourcesProvider);
  }
}
