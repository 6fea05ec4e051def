/*
 * Builds VpnBlockScreenControllerImpl from five providers: the content view, an alive runner, an
 * image prefetcher, the app state graph and a Rocket. create hands them to the private
 * constructor. Each get resolves all five, in that order, and calls the controller's constructor
 * with them.
 */
package ru.valvonex.client.controller;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VpnBlockScreenControllerImpl_Factory implements Factory<VpnBlockScreenControllerImpl> {
  public final Provider<View> contentViewProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<Prefetcher> prefetcherProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Rocket> rocketProvider;

  // The providers are not checked for null. A null one only shows up as a NullPointerException
  // when get first calls it.
  private VpnBlockScreenControllerImpl_Factory(Provider<View> contentViewProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Rocket> rocketProvider) {
    this.contentViewProvider = contentViewProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.prefetcherProvider = prefetcherProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public VpnBlockScreenControllerImpl get() {
    // Makes a new controller per call. Two controllers share the view or other values only if the
    // providers hand back the same objects.
    return new VpnBlockScreenControllerImpl(contentViewProvider.get(), aliveRunnerProvider.get(), prefetcherProvider.get(), appStatesGraphProvider.get(), rocketProvider.get());
  }

  public static VpnBlockScreenControllerImpl_Factory create(Provider<View> contentViewProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<Prefetcher> prefetcherProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Rocket> rocketProvider) {
    return new VpnBlockScreenControllerImpl_Factory(contentViewProvider, aliveRunnerProvider, prefetcherProvider, appStatesGraphProvider, rocketProvider);
  }
}
