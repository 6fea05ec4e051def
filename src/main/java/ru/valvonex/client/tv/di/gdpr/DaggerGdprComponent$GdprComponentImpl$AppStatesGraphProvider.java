/*
 * Adapts MainComponent's appStatesGraph() into a Provider, so each get() call asks the component
 * again and keeps no instance of its own.
 */
package ru.valvonex.client.tv.di.gdpr;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.MainComponent;

public final class DaggerGdprComponent$GdprComponentImpl$AppStatesGraphProvider implements Provider<AppStatesGraph> {
  public final MainComponent mainComponent;

  public DaggerGdprComponent$GdprComponentImpl$AppStatesGraphProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final AppStatesGraph get() {
    AppStatesGraph appStatesGraph = mainComponent.appStatesGraph();
    // A null from the component throws NullPointerException with this message instead of passing
    // the null on.
    Objects.requireNonNull(appStatesGraph, "Cannot return null from a non-@Nullable component method");
    return appStatesGraph;
  }
}
