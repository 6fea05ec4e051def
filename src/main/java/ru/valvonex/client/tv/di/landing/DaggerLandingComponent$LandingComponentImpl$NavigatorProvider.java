/*
 * Supplies the landing graph with MainComponent's Navigator, fetched fresh from the component on
 * every get() call.
 */
package ru.valvonex.client.tv.di.landing;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;

/** @see MainComponent#navigator() */
public final class DaggerLandingComponent$LandingComponentImpl$NavigatorProvider implements Provider<Navigator> {
  public final MainComponent mainComponent;

  public DaggerLandingComponent$LandingComponentImpl$NavigatorProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final Navigator get() {
    Navigator navigator = mainComponent.navigator();
    // Rejects a null Navigator with NullPointerException before it can be injected into landing
    // classes.
    Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }
}
