/*
 * Supplies Resources for injection from the held ActivityModule. create builds the factory, and
 * get defers to the static provideResources, so the module is asked anew on each call and its
 * answer is null-checked.
 */
package ru.valvonex.appcore.providermodule;

import android.content.res.Resources;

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
public final class ActivityModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ActivityModule module;

  public ActivityModule_ProvideResourcesFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static ActivityModule_ProvideResourcesFactory create(ActivityModule module) {
    return new ActivityModule_ProvideResourcesFactory(module);
  }

  // Being static, this can be called with a module directly, without creating the factory. A null
  // result still raises NullPointerException.
  public static Resources provideResources(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources());
  }
}
