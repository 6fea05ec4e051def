/*
 * Exposes MainComponent's AppStatesGraph as a Provider for the landing graph, looking it up on
 * each get() call.
 */
package ru.valvonex.client.tv.di.landing;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.MainComponent;

/** @see MainComponent#appStatesGraph() */
public final class DaggerLandingComponent$LandingComponentImpl$AppStatesGraphProvider implements Provider<AppStatesGraph> {
  public final MainComponent mainComponent;

  public DaggerLandingComponent$LandingComponentImpl$AppStatesGraphProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final AppStatesGraph get() {
    AppStatesGraph graph = mainComponent.appStatesGraph();
    // Null results are rejected with NullPointerException, so landing consumers always receive a
    // non-null graph.
    Objects.requireNonNull(graph, "Cannot return null from a non-@Nullable component method");
    return graph;
  }
}
