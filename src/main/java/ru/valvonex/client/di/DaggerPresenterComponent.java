/*
 * Builds a PresenterComponent from a MainComponent and uses it to fill a
 * DeveloperOptionsFragment's fields. Callers get a Builder from builder(), pass a non-null
 * MainComponent through mainComponent(), then call build(). build() throws IllegalStateException
 * if that step was skipped. inject copies the navigator and the app-states graph from the
 * MainComponent into the fragment and fails with NullPointerException if either comes back null.
 */
package ru.valvonex.client.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.activity.DeveloperOptionsFragment;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
public final class DaggerPresenterComponent {
  private DaggerPresenterComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public MainComponent mainComponent;

    public Builder(int flags) {
      this();
    }

    private Builder() {
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Rejects null at once, so build() can only fail when mainComponent() was never called.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public final PresenterComponent build() {
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new PresenterComponentImpl(mainComponent, 0);
    }
  }

  public static final class PresenterComponentImpl implements PresenterComponent {
    public final MainComponent mainComponent;

    public PresenterComponentImpl(MainComponent mainComponent, int flags) {
      this(mainComponent);
    }

    private PresenterComponentImpl(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final void inject(DeveloperOptionsFragment developerOptionsFragment) {
      injectDeveloperOptionsFragment(developerOptionsFragment);
    }

    private DeveloperOptionsFragment injectDeveloperOptionsFragment(
        DeveloperOptionsFragment instance) {
      // Each dependency is read from mainComponent on every inject call rather than cached.
      // Navigator is assigned before the later checks, so a null further down leaves the fragment
      // partly injected.
      Navigator navigator = mainComponent.navigator();
      Preconditions.checkNotNullFromComponent(navigator);
      instance.mNavigator = navigator;
      // abTestsManager() is fetched only for its null check. Nothing from it is stored, yet a null
      // result still stops injection before mAppStatesGraph is set.
      Preconditions.checkNotNullFromComponent(mainComponent.abTestsManager());
      AppStatesGraph appStatesGraph = mainComponent.appStatesGraph();
      Preconditions.checkNotNullFromComponent(appStatesGraph);
      instance.mAppStatesGraph = appStatesGraph;
      return instance;
    }
  }
}
