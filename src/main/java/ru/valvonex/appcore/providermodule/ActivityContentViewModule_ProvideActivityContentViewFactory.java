/*
 * Dagger factory that supplies the activity content View by asking ActivityContentViewModule on
 * each get() and checking the result for null.
 */
package ru.valvonex.appcore.providermodule;

import android.view.View;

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
public final class ActivityContentViewModule_ProvideActivityContentViewFactory implements Factory<View> {
  private final ActivityContentViewModule module;

  public ActivityContentViewModule_ProvideActivityContentViewFactory(
      ActivityContentViewModule module) {
    this.module = module;
  }

  @Override
  public View get() {
    return provideActivityContentView(module);
  }

  public static ActivityContentViewModule_ProvideActivityContentViewFactory create(
      ActivityContentViewModule module) {
    return new ActivityContentViewModule_ProvideActivityContentViewFactory(module);
  }

  public static View provideActivityContentView(ActivityContentViewModule instance) {
    // The View is whatever the module was constructed with, so a module built with null makes this
    // throw NullPointerException on the first request instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityContentView());
  }
}
