/*
 * A Dagger factory for YandexLoginSdkController, which depends on six collaborators: an alive
 * runner, a loader controller, a navigator, Rocket, the user controller and YandexRepository.
 * get() resolves every provider once per call and builds a new controller from the results.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.flow.YandexRepository;
import ru.valvonex.modelrepository.flow.YandexRepository_Factory;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YandexLoginSdkController_Factory implements Factory<YandexLoginSdkController> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<LoaderController> loaderControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<UserController> userControllerProvider;

  // The field is typed as a generic Provider of YandexRepository, even though create() requires a
  // YandexRepository_Factory for it.
  public final Provider<YandexRepository> yandexRepositoryProvider;

  // The constructor only stores the six providers, so building the factory resolves nothing.
  private YandexLoginSdkController_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<LoaderController> loaderControllerProvider,
      Provider<Navigator> navigatorProvider, Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider,
      Provider<YandexRepository> yandexRepositoryProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.loaderControllerProvider = loaderControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
    this.yandexRepositoryProvider = yandexRepositoryProvider;
  }

  @Override
  public YandexLoginSdkController get() {
    // Arguments are resolved left to right in constructor order. A provider exception stops
    // construction, and each call returns a distinct controller.
    return new YandexLoginSdkController(aliveRunnerProvider.get(), loaderControllerProvider.get(), navigatorProvider.get(), rocketProvider.get(), userControllerProvider.get(), yandexRepositoryProvider.get());
  }

  // Unlike the other five parameters, the last one is declared as the concrete
  // YandexRepository_Factory rather than a Provider. Callers must pass that factory, and the
  // constructor then keeps it as the repository's provider.
  public static YandexLoginSdkController_Factory create(Provider<AliveRunner> aliveRunnerProvider,
      Provider<LoaderController> loaderControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<Rocket> rocketProvider, Provider<UserController> userControllerProvider,
      YandexRepository_Factory yandexRepositoryProvider) {
    return new YandexLoginSdkController_Factory(aliveRunnerProvider, loaderControllerProvider, navigatorProvider, rocketProvider, userControllerProvider, yandexRepositoryProvider);
  }
}
