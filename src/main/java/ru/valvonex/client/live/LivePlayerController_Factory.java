/*
 * Dagger factory for LivePlayerController: get() reads the Context provider on every call and
 * hands the result to newInstance, which callers can also use directly with a Context and no
 * provider.
 */
package ru.valvonex.client.live;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePlayerController_Factory implements Factory<LivePlayerController> {
  private final Provider<Context> contextProvider;

  public LivePlayerController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LivePlayerController get() {
    return newInstance(contextProvider.get());
  }

  public static LivePlayerController_Factory create(Provider<Context> contextProvider) {
    return new LivePlayerController_Factory(contextProvider);
  }

  public static LivePlayerController newInstance(Context context) {
    return new LivePlayerController(context);
  }
}
