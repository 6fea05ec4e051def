/*
 * Dagger factory for the ResourcesWrapper binding. Each get() takes a ResourcesWrapperImpl from
 * its provider, hands it to ActivityModule.provideResourcesWrapper and rejects a null result.
 * Either create overload works; the javax.inject version is wrapped into a Dagger Provider first.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ResourcesWrapperImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideResourcesWrapperFactory implements Factory<ResourcesWrapper> {
  private final ActivityModule module;

  private final Provider<ResourcesWrapperImpl> implProvider;

  public ActivityModule_ProvideResourcesWrapperFactory(ActivityModule module,
      Provider<ResourcesWrapperImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ResourcesWrapper get() {
    // The implementation is pulled from implProvider on every call, so its lifetime follows that
    // provider's scope.
    return provideResourcesWrapper(module, implProvider.get());
  }

  public static ActivityModule_ProvideResourcesWrapperFactory create(ActivityModule module,
      javax.inject.Provider<ResourcesWrapperImpl> implProvider) {
    return new ActivityModule_ProvideResourcesWrapperFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static ActivityModule_ProvideResourcesWrapperFactory create(ActivityModule module,
      Provider<ResourcesWrapperImpl> implProvider) {
    return new ActivityModule_ProvideResourcesWrapperFactory(module, implProvider);
  }

  public static ResourcesWrapper provideResourcesWrapper(ActivityModule instance,
      ResourcesWrapperImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // stopping a null wrapper from reaching injected classes.
    return Preconditions.checkNotNullFromProvides(instance.provideResourcesWrapper(impl));
  }
}
