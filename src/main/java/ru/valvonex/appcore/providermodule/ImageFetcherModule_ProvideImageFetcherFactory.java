/*
 * Supplies the ImageFetcher: get() forwards to the static provideImageFetcher, which asks the
 * module, and create() builds a factory around a given module. No instance is kept, so each get()
 * asks the module anew.
 */
package ru.valvonex.appcore.providermodule;

import ru.valvonex.tools.imagefetcher.ImageFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageFetcherModule_ProvideImageFetcherFactory implements Factory<ImageFetcher> {
  // Set once in the constructor and read on every get().
  private final ImageFetcherModule module;

  public ImageFetcherModule_ProvideImageFetcherFactory(ImageFetcherModule module) {
    this.module = module;
  }

  @Override
  public ImageFetcher get() {
    return provideImageFetcher(module);
  }

  public static ImageFetcherModule_ProvideImageFetcherFactory create(ImageFetcherModule module) {
    return new ImageFetcherModule_ProvideImageFetcherFactory(module);
  }

  public static ImageFetcher provideImageFetcher(ImageFetcherModule instance) {
    // The module's result must be non-null; a null throws a NullPointerException here rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideImageFetcher());
  }
}
