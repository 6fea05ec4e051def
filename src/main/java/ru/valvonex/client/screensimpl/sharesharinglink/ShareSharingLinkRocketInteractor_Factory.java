/*
 * Supplies ShareSharingLinkRocketInteractor instances to Dagger's object graph, each built from a
 * Rocket taken from the single stored provider.
 */
package ru.valvonex.client.screensimpl.sharesharinglink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShareSharingLinkRocketInteractor_Factory implements Factory<ShareSharingLinkRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  private ShareSharingLinkRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  /**
   * Builds a new interactor on every call; create is the only way to get this factory since the
   * constructor is private.
   */
  @Override
  public ShareSharingLinkRocketInteractor get() {
    return new ShareSharingLinkRocketInteractor(rocketProvider.get());
  }

  public static ShareSharingLinkRocketInteractor_Factory create(Provider<Rocket> rocketProvider) {
    return new ShareSharingLinkRocketInteractor_Factory(rocketProvider);
  }
}
