/*
 * Dagger factory for ShareContentRocketInteractor: get() pulls the string resource wrapper and the
 * Rocket instance from their providers and constructs a new interactor with them each time.
 */
package ru.valvonex.client.screensimpl.sharecontent.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareContentRocketInteractor_Factory implements Factory<ShareContentRocketInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Rocket> rocketProvider;

  public ShareContentRocketInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<Rocket> rocketProvider) {
    this.stringsProvider = stringsProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public ShareContentRocketInteractor get() {
    // Arguments follow the constructor's order, strings first and Rocket second, and nothing is
    // cached here.
    return new ShareContentRocketInteractor(stringsProvider.get(), rocketProvider.get());
  }
}
