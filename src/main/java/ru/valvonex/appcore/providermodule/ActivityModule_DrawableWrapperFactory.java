/*
 * Dagger factory producing a DrawableResourceWrapper. On each get it takes a ResourcesWrapper from
 * the provider and passes it to the module's drawableWrapper method. The static create and
 * drawableWrapper methods serve generated component code that builds the factory or calls the
 * provision directly.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.tools.DrawableResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityModule_DrawableWrapperFactory implements Factory<DrawableResourceWrapper> {
  private final ActivityModule module;

  private final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public ActivityModule_DrawableWrapperFactory(ActivityModule module,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    this.module = module;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
  }

  @Override
  public DrawableResourceWrapper get() {
    // The provider is queried on each call, and the module method runs each time, so no wrapper is
    // reused here.
    return drawableWrapper(module, resourcesWrapperProvider.get());
  }

  public static ActivityModule_DrawableWrapperFactory create(ActivityModule module,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    return new ActivityModule_DrawableWrapperFactory(module, resourcesWrapperProvider);
  }

  public static DrawableResourceWrapper drawableWrapper(ActivityModule module,
      ResourcesWrapper resourcesWrapper) {
    DrawableResourceWrapper drawableResourceWrapper = module.drawableWrapper(resourcesWrapper);
    // A null from the module method is rejected with an exception at this point.
    Preconditions.checkNotNullFromProvides(drawableResourceWrapper);
    return drawableResourceWrapper;
  }
}
