/*
 * Dagger factory for DialogNavigatorImpl. Each get() builds a new navigator from the three
 * providers, passed in the constructor's order: callbacks provider, activity, then fragment
 * manager. Building one registers its lifecycle listener right away, so every call adds another
 * registration. Any scoping or reuse of the instance is left to the component that uses this
 * factory.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DialogNavigatorImpl_Factory implements Factory<DialogNavigatorImpl> {
  public final Provider<ActivityCallbacksProvider> lifecycleProvider;

  public final Provider<Activity> activityProvider;

  public final Provider<FragmentManager> fragmentManagerProvider;

  public DialogNavigatorImpl_Factory(Provider<ActivityCallbacksProvider> lifecycleProvider,
      Provider<Activity> activityProvider, Provider<FragmentManager> fragmentManagerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.activityProvider = activityProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public DialogNavigatorImpl get() {
    return new DialogNavigatorImpl(lifecycleProvider.get(), activityProvider.get(), fragmentManagerProvider.get());
  }
}
