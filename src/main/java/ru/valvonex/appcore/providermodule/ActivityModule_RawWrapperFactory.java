/*
 * Dagger factory for a RawResourceWrapper. On each get it takes a ResourcesWrapper from its
 * provider and passes it to the module's rawWrapper method. The static methods let component code
 * create the factory or call the provision directly.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.tools.RawResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityModule_RawWrapperFactory implements Factory<RawResourceWrapper> {
  private final ActivityModule module;

  private final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public ActivityModule_RawWrapperFactory(ActivityModule module,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    this.module = module;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
  }

  @Override
  public RawResourceWrapper get() {
    // The provider and the module method run again on every call; nothing is stored between calls.
    return rawWrapper(module, resourcesWrapperProvider.get());
  }

  public static ActivityModule_RawWrapperFactory create(ActivityModule module,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    return new ActivityModule_RawWrapperFactory(module, resourcesWrapperProvider);
  }

  public static RawResourceWrapper rawWrapper(ActivityModule module,
      ResourcesWrapper resourcesWrapper) {
    RawResourceWrapper rawResourceWrapper = module.rawWrapper(resourcesWrapper);
    // A null result from the module method fails here with an exception instead of being returned.
    Preconditions.checkNotNullFromProvides(rawResourceWrapper);
    return rawResourceWrapper;
  }
}
