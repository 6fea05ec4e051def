/*
 * Builds PlayerRocketInteractor objects from a bundle-argument linker and a Rocket instance. The
 * Rocket provider is resolved on each get(). The linker provider is handed over inside a lazy
 * holder, so the linker is requested only when the interactor first asks for it.
 */
package ru.valvonex.client.screensimpl.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.storage.BundleArgsLinker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerRocketInteractor_Factory implements Factory {
  public final Provider<BundleArgsLinker> bundleArgsLinkerProvider;

  public final Provider<Rocket> rocketProvider;

  private PlayerRocketInteractor_Factory(
      Provider<BundleArgsLinker> bundleArgsLinkerProvider,
      Provider<Rocket> rocketProvider) {
    this.bundleArgsLinkerProvider = bundleArgsLinkerProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public final Object get() {
    // Each get() makes a separate lazy holder, so two interactors built here each trigger their
    // own first call to the linker provider.
    return new PlayerRocketInteractor(
        DoubleCheck.lazy(bundleArgsLinkerProvider), rocketProvider.get());
  }

  public static PlayerRocketInteractor_Factory create(
      Provider<BundleArgsLinker> bundleArgsLinkerProvider,
      Provider<Rocket> rocketProvider) {
    return new PlayerRocketInteractor_Factory(bundleArgsLinkerProvider, rocketProvider);
  }
}
