/*
 * Dagger factory for the ActivityViewController binding. On each get() it fetches an
 * ActivityViewControllerImpl from its provider, passes it to
 * ActivityModule.provideActivityViewController and rejects a null return. The two create overloads
 * accept either a javax.inject or a Dagger provider, and the former is wrapped, so the stored
 * field is always a Dagger Provider.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.client.activity.ActivityViewControllerImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideActivityViewControllerFactory implements Factory<ActivityViewController> {
  private final ActivityModule module;

  private final Provider<ActivityViewControllerImpl> implProvider;

  public ActivityModule_ProvideActivityViewControllerFactory(ActivityModule module,
      Provider<ActivityViewControllerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ActivityViewController get() {
    // The implementation is requested from implProvider on every get(); whether that yields a
    // fresh object depends on how the provider is scoped.
    return provideActivityViewController(module, implProvider.get());
  }

  public static ActivityModule_ProvideActivityViewControllerFactory create(ActivityModule module,
      javax.inject.Provider<ActivityViewControllerImpl> implProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider so both overloads store the same
    // field type.
    return new ActivityModule_ProvideActivityViewControllerFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static ActivityModule_ProvideActivityViewControllerFactory create(ActivityModule module,
      Provider<ActivityViewControllerImpl> implProvider) {
    return new ActivityModule_ProvideActivityViewControllerFactory(module, implProvider);
  }

  public static ActivityViewController provideActivityViewController(ActivityModule instance,
      ActivityViewControllerImpl impl) {
    // Static entry point that takes the implementation directly; a null return from the module
    // method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityViewController(impl));
  }
}
