/*
 * Builds YandexLoginResultRocketInteractor objects, the type the Yandex login result presenter
 * factory takes through its rocket interactor provider. create wraps three providers, for the
 * navigator, the Rocket instance and string resources, and each get call pulls one value from each
 * to construct a new interactor.
 */
package ru.valvonex.client.screensimpl.screenyandexloginresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class YandexLoginResultRocketInteractor_Factory implements Factory<YandexLoginResultRocketInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private YandexLoginResultRocketInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<Rocket> rocketProvider, Provider<StringResourceWrapper> stringsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final YandexLoginResultRocketInteractor get() {
    // Providers are read in constructor order on every call, so two get calls yield two distinct
    // interactors even if the providers return shared dependencies.
    return new YandexLoginResultRocketInteractor(navigatorProvider.get(), rocketProvider.get(), stringsProvider.get());
  }

  public static YandexLoginResultRocketInteractor_Factory create(
      Provider<Navigator> navigatorProvider, Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new YandexLoginResultRocketInteractor_Factory(navigatorProvider, rocketProvider, stringsProvider);
  }
}
