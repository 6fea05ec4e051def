/*
 * Supplies an Activity for injection by asking the held ActivityModule on every get call, with no
 * caching in this class. get and the static provideActivity share one path, so a null from the
 * module is rejected before any consumer receives it.
 */
package ru.valvonex.appcore.providermodule;

import android.app.Activity;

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
public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(ActivityModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
