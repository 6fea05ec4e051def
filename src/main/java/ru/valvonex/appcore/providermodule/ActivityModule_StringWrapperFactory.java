/*
 * Dagger factory yielding a StringResourceWrapper. On each get it passes a ResourcesWrapper from
 * the provider to the module's stringWrapper method. The static create and stringWrapper methods
 * let component code build the factory or run the provision with no instance.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityModule_StringWrapperFactory implements Factory<StringResourceWrapper> {
  private final ActivityModule module;

  private final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public ActivityModule_StringWrapperFactory(ActivityModule module,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    this.module = module;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
  }

  @Override
  public StringResourceWrapper get() {
    // The provider is asked and the module method is called on every get; no result is reused.
    return stringWrapper(module, resourcesWrapperProvider.get());
  }

  public static ActivityModule_StringWrapperFactory create(ActivityModule module,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    return new ActivityModule_StringWrapperFactory(module, resourcesWrapperProvider);
  }

  public static StringResourceWrapper stringWrapper(ActivityModule module,
      ResourcesWrapper resourcesWrapper) {
    StringResourceWrapper stringResourceWrapper = module.stringWrapper(resourcesWrapper);
    // If the module method gives null, this check throws so nothing null is injected.
    Preconditions.checkNotNullFromProvides(stringResourceWrapper);
    return stringResourceWrapper;
  }
}
