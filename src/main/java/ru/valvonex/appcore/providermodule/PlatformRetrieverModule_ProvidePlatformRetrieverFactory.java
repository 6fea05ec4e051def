/*
 * Supplies PlatformRetriever to Dagger by calling PlatformRetrieverModule.providePlatformRetriever
 * on a stored module. The binding has no dependencies, so no providers are stored or queried. get
 * only forwards to the static helper.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appivicore.PlatformRetriever;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlatformRetrieverModule_ProvidePlatformRetrieverFactory implements Factory<PlatformRetriever> {
  private final PlatformRetrieverModule module;

  public PlatformRetrieverModule_ProvidePlatformRetrieverFactory(PlatformRetrieverModule module) {
    this.module = module;
  }

  @Override
  public PlatformRetriever get() {
    // This class does no caching; reuse of the value comes from the @Singleton scope on the module
    // method.
    return providePlatformRetriever(module);
  }

  public static PlatformRetrieverModule_ProvidePlatformRetrieverFactory create(
      PlatformRetrieverModule module) {
    return new PlatformRetrieverModule_ProvidePlatformRetrieverFactory(module);
  }

  public static PlatformRetriever providePlatformRetriever(PlatformRetrieverModule instance) {
    // If the module returns null, checkNotNullFromProvides throws, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlatformRetriever());
  }
}
