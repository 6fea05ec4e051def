/*
 * Dagger factory that supplies a ColorResourceWrapper. On each get it takes a ResourcesWrapper
 * from its provider and hands it to the module's colorWrapper method. The static helpers let
 * generated component code create the factory or call the provision method directly.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.tools.ColorResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityModule_ColorWrapperFactory implements Factory<ColorResourceWrapper> {
  private final ActivityModule module;

  private final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public ActivityModule_ColorWrapperFactory(ActivityModule module,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    this.module = module;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
  }

  @Override
  public ColorResourceWrapper get() {
    // Both the module method and the provider run on every call; no result is kept.
    return colorWrapper(module, resourcesWrapperProvider.get());
  }

  public static ColorResourceWrapper colorWrapper(ActivityModule module,
      ResourcesWrapper resourcesWrapper) {
    ColorResourceWrapper colorResourceWrapper = module.colorWrapper(resourcesWrapper);
    // A null returned from the module method throws here rather than reaching an injection site.
    Preconditions.checkNotNullFromProvides(colorResourceWrapper);
    return colorResourceWrapper;
  }

  public static ActivityModule_ColorWrapperFactory create(ActivityModule module,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    return new ActivityModule_ColorWrapperFactory(module, resourcesWrapperProvider);
  }
}
