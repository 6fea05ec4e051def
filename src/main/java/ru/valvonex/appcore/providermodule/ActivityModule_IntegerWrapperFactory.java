/*
 * Dagger factory giving an IntegerResourceWrapper. Each get passes a ResourcesWrapper from the
 * provider into the module's integerWrapper method. The static create and integerWrapper methods
 * let generated code build the factory or call the provision without holding an instance.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.tools.IntegerResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityModule_IntegerWrapperFactory implements Factory<IntegerResourceWrapper> {
  private final ActivityModule module;

  private final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public ActivityModule_IntegerWrapperFactory(ActivityModule module,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    this.module = module;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
  }

  @Override
  public IntegerResourceWrapper get() {
    // Each call asks the provider again and reruns the module method; this class keeps no result.
    return integerWrapper(module, resourcesWrapperProvider.get());
  }

  public static ActivityModule_IntegerWrapperFactory create(ActivityModule module,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    return new ActivityModule_IntegerWrapperFactory(module, resourcesWrapperProvider);
  }

  public static IntegerResourceWrapper integerWrapper(ActivityModule module,
      ResourcesWrapper resourcesWrapper) {
    IntegerResourceWrapper integerResourceWrapper = module.integerWrapper(resourcesWrapper);
    // Throws if the module method returned null, so a null never gets injected.
    Preconditions.checkNotNullFromProvides(integerResourceWrapper);
    return integerResourceWrapper;
  }
}
