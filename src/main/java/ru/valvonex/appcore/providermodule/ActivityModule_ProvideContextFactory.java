/*
 * Supplies a Context for injection from the held ActivityModule. Each get call goes through the
 * static provideContext, which calls the module again and null-checks what it returns.
 */
package ru.valvonex.appcore.providermodule;

import android.content.Context;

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
public final class ActivityModule_ProvideContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ActivityModule_ProvideContextFactory create(ActivityModule module) {
    return new ActivityModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ActivityModule instance) {
    // A null Context from the module makes checkNotNullFromProvides throw NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
