/*
 * Builds GetSvpkInteractor, the widest interactor here, from seven providers: runner, navigator,
 * rocket, super-VPK controller, unsubscribe-failure handler, version-info runner and zero-traffic
 * interactor. create records the providers, and each get resolves all seven in a fixed order and
 * calls the interactor's constructor with them, producing a new instance per call. Its own factory
 * is what SvpkWithAuthInteractor_Factory.create expects, so every SvpkWithAuthInteractor built
 * through that path receives a GetSvpkInteractor constructed here.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UnsubscribeFlowFailHandleInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UnsubscribeFlowFailHandleInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ZeroTrafficInteractor;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetSvpkInteractor_Factory implements Factory<GetSvpkInteractor> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  /**
   * When set through create, this is an UnsubscribeFlowFailHandleInteractor_Factory, so each get
   * of this factory also builds a fresh handler.
   */
  public final Provider<UnsubscribeFlowFailHandleInteractor> unsubscribeFlowFailHandleInteractorProvider;

  /**
   * Holds a provider of the nested VersionInfoProvider.Runner type, not of VersionInfoProvider
   * itself.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ZeroTrafficInteractor> zeroTrafficInteractorProvider;

  private GetSvpkInteractor_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<Navigator> navigatorProvider, Provider<Rocket> rocketProvider,
      Provider<SuperVpkController> superVpkControllerProvider,
      Provider<UnsubscribeFlowFailHandleInteractor> unsubscribeFlowFailHandleInteractorProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ZeroTrafficInteractor> zeroTrafficInteractorProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.navigatorProvider = navigatorProvider;
    this.rocketProvider = rocketProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
    this.unsubscribeFlowFailHandleInteractorProvider = unsubscribeFlowFailHandleInteractorProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.zeroTrafficInteractorProvider = zeroTrafficInteractorProvider;
  }

  @Override
  public GetSvpkInteractor get() {
    // All seven providers are called on every get, even if the interactor only uses some of them.
    // Their order must match the GetSvpkInteractor constructor's seven parameters exactly.
    return new GetSvpkInteractor(
        aliveRunnerProvider.get(),
        navigatorProvider.get(),
        rocketProvider.get(),
        superVpkControllerProvider.get(),
        unsubscribeFlowFailHandleInteractorProvider.get(),
        versionInfoProvider.get(),
        zeroTrafficInteractorProvider.get());
  }

  /**
   * Only the unsubscribe-failure handler is taken as its concrete factory type; the other six
   * arguments accept any Provider of the matching type.
   */
  public static GetSvpkInteractor_Factory create(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<Navigator> navigatorProvider, Provider<Rocket> rocketProvider,
      Provider<SuperVpkController> superVpkControllerProvider,
      UnsubscribeFlowFailHandleInteractor_Factory unsubscribeFlowFailHandleInteractorProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ZeroTrafficInteractor> zeroTrafficInteractorProvider) {
    return new GetSvpkInteractor_Factory(aliveRunnerProvider, navigatorProvider, rocketProvider, superVpkControllerProvider, unsubscribeFlowFailHandleInteractorProvider, versionInfoProvider, zeroTrafficInteractorProvider);
  }
}
