/*
 * Wraps MainComponent's dialogNavigator() as a Provider of DialogNavigator, with every get() call
 * delegating to the component and no local caching.
 */
package ru.valvonex.client.tv.di.gdpr;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DialogNavigator;

public final class DaggerGdprComponent$GdprComponentImpl$DialogNavigatorProvider implements Provider<DialogNavigator> {
  public final MainComponent mainComponent;

  public DaggerGdprComponent$GdprComponentImpl$DialogNavigatorProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final DialogNavigator get() {
    DialogNavigator dialogNavigator = mainComponent.dialogNavigator();
    // A null from the component stops here with NullPointerException and this message rather than
    // reaching the caller.
    Objects.requireNonNull(dialogNavigator, "Cannot return null from a non-@Nullable component method");
    return dialogNavigator;
  }
}
