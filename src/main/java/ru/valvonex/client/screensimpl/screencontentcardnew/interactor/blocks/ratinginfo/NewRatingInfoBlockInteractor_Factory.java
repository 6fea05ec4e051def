/*
 * Dagger Factory that assembles a NewRatingInfoBlockInteractor from a state interactor, a rocket
 * interactor, a VersionInfoProvider.WhoAmIRunner and a Navigator. create fixes the four providers,
 * and each get asks each of them once and passes the values straight to the constructor. All four
 * parameters are plain Providers. The state and rocket sources can therefore be the matching
 * factories in this package or any other Provider of those types.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.ratinginfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NewRatingInfoBlockInteractor_Factory implements Factory<NewRatingInfoBlockInteractor> {
  public final Provider<NewRatingInfoStateInteractor> stateInteractorProvider;

  public final Provider<NewRatingInfoRocketInteractor> rocketInteractorProvider;

  public final Provider<VersionInfoProvider.WhoAmIRunner> whoamiProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Private, so instances come only from create, which takes the same four providers in the same
   * order.
   */
  private NewRatingInfoBlockInteractor_Factory(
      Provider<NewRatingInfoStateInteractor> stateInteractorProvider,
      Provider<NewRatingInfoRocketInteractor> rocketInteractorProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> whoamiProvider, Provider<Navigator> navigatorProvider) {
    this.stateInteractorProvider = stateInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.whoamiProvider = whoamiProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NewRatingInfoBlockInteractor get() {
    // Evaluation runs left to right: state, rocket, whoami, navigator. Each call returns a new
    // NewRatingInfoBlockInteractor, and no instance is kept here.
    return new NewRatingInfoBlockInteractor(stateInteractorProvider.get(), rocketInteractorProvider.get(), whoamiProvider.get(), navigatorProvider.get());
  }

  public static NewRatingInfoBlockInteractor_Factory create(
      Provider<NewRatingInfoStateInteractor> stateInteractorProvider,
      Provider<NewRatingInfoRocketInteractor> rocketInteractorProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> whoamiProvider, Provider<Navigator> navigatorProvider) {
    return new NewRatingInfoBlockInteractor_Factory(stateInteractorProvider, rocketInteractorProvider, whoamiProvider, navigatorProvider);
  }
}
