/*
 * Dagger factory for ChooseSubscriptionOptionScreen that takes no dependencies. Every get() call
 * creates a new screen through its no-argument constructor, and the factory stores nothing between
 * calls.
 */
package ru.valvonex.client.screensimpl.screenchoosesubscriptionoption;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseSubscriptionOptionScreen_Factory implements Factory<ChooseSubscriptionOptionScreen> {
  @Override
  public final ChooseSubscriptionOptionScreen get() {
    return new ChooseSubscriptionOptionScreen();
  }

  public static final class InstanceHolder {
    static {
      new ChooseSubscriptionOptionScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
