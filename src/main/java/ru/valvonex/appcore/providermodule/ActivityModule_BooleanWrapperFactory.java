/*
 * Dagger factory that yields a BooleanResourceWrapper by calling the module's booleanWrapper
 * method with a ResourcesWrapper taken from the injected provider. The static create and
 * booleanWrapper methods let component code build the factory, or run the provision directly
 * without an instance.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.tools.BooleanResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityModule_BooleanWrapperFactory implements Factory<BooleanResourceWrapper> {
  private final ActivityModule module;

  private final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public ActivityModule_BooleanWrapperFactory(ActivityModule module,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    this.module = module;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
  }

  @Override
  public BooleanResourceWrapper get() {
    // The provider is asked on each get, so the module method runs again on every call.
    return booleanWrapper(module, resourcesWrapperProvider.get());
  }

  public static BooleanResourceWrapper booleanWrapper(ActivityModule module,
      ResourcesWrapper resourcesWrapper) {
    BooleanResourceWrapper booleanResourceWrapper = module.booleanWrapper(resourcesWrapper);
    // If the module method returns null, this check throws instead of letting a null be injected.
    Preconditions.checkNotNullFromProvides(booleanResourceWrapper);
    return booleanResourceWrapper;
  }

  public static ActivityModule_BooleanWrapperFactory create(ActivityModule module,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    return new ActivityModule_BooleanWrapperFactory(module, resourcesWrapperProvider);
  }
}
