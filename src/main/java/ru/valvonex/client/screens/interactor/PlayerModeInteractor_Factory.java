/*
 * Dagger factory that builds a new PlayerModeInteractor from the provided Activity on each get()
 * call, so every instance measures tablet size and creates its own SystemUiHider.
 */
package ru.valvonex.client.screens.interactor;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerModeInteractor_Factory implements Factory {
  public final Provider activityProvider;

  public PlayerModeInteractor_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return new PlayerModeInteractor((Activity) activityProvider.get());
  }
}
