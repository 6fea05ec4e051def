/*
 * Supplies BroadcastScreenPresenter instances through Dagger's Factory interface. It holds
 * seventeen providers: the same three leading ones (Rocket, ScreenResultProvider,
 * BaseScreenDependencies) that the player presenter factory takes first, followed by
 * screen-specific interactors and controllers. Each get() call resolves all of them in order and
 * constructs a new presenter. The factory itself stores no presenter and no resolved dependency.
 */
package ru.valvonex.client.screensimpl.broadcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.interactor.broadcasts.BroadcastAdditionalMaterialsInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastNavigationInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastScreenInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastUpdatingInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.ElseBroadcastsInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastButtonRocketInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastMaterialsRocketInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastPageInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastShareRocketInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.ElseBroadcastsRocketInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;

/**
 * Gives the dependency graph a way to build BroadcastScreenPresenter on demand. Any change to the
 * presenter's constructor signature must be mirrored in the fields, the constructor parameters and
 * the argument list in get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastScreenPresenter_Factory implements Factory<BroadcastScreenPresenter> {
  /**
   * The first three providers come in the same order as in the player presenter factory. This
   * order is dictated by the presenter's constructor, not by this class.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * Despite its name, this field provides a ResourcesWrapper, a different type from the
   * StringResourceWrapper used by the profiles interactor factory.
   */
  public final Provider<ResourcesWrapper> mResourceWrapperProvider;

  /**
   * The broadcast interactors from here onward each come through their own provider. A fresh or
   * shared instance per get() depends entirely on each binding.
   */
  public final Provider<BroadcastNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<ElseBroadcastsInteractor> mElseBroadcastsInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<BroadcastScreenInteractor> mBroadcastScreenInteractorProvider;

  public final Provider<BroadcastUpdatingInteractor> mBroadcastUpdatingInteractorProvider;

  public final Provider<BroadcastAdditionalMaterialsInteractor> mAdditionalMaterialsInteractorProvider;

  /**
   * The next five providers carry the interactors whose types sit in the rocket subpackage. They
   * are resolved next to one another in get(), in the order declared here.
   */
  public final Provider<BroadcastPageInteractor> mBroadcastPageInteractorProvider;

  public final Provider<BroadcastButtonRocketInteractor> mBroadcastButtonRocketInteractorProvider;

  public final Provider<BroadcastMaterialsRocketInteractor> mBroadcastMaterialsRocketInteractorProvider;

  public final Provider<ElseBroadcastsRocketInteractor> mElseBroadcastsRocketInteractorProvider;

  public final Provider<BroadcastShareRocketInteractor> mBroadcastShareRocketInteractorProvider;

  /**
   * Despite its name, this field holds a Provider of VersionInfoProvider.Runner, not a
   * VersionInfoProvider. Calling get() on it yields a Runner.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  /**
   * Last in both the field list and the argument list, so it is also the last provider resolved by
   * get().
   */
  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  /**
   * Stores all seventeen providers as given, with no validation and no eager calls. Mistakes such
   * as a null provider therefore show up only when get() is invoked.
   */
  public BroadcastScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ResourcesWrapper> mResourceWrapperProvider,
      Provider<BroadcastNavigationInteractor> mNavigationInteractorProvider,
      Provider<ElseBroadcastsInteractor> mElseBroadcastsInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<BroadcastScreenInteractor> mBroadcastScreenInteractorProvider,
      Provider<BroadcastUpdatingInteractor> mBroadcastUpdatingInteractorProvider,
      Provider<BroadcastAdditionalMaterialsInteractor> mAdditionalMaterialsInteractorProvider,
      Provider<BroadcastPageInteractor> mBroadcastPageInteractorProvider,
      Provider<BroadcastButtonRocketInteractor> mBroadcastButtonRocketInteractorProvider,
      Provider<BroadcastMaterialsRocketInteractor> mBroadcastMaterialsRocketInteractorProvider,
      Provider<ElseBroadcastsRocketInteractor> mElseBroadcastsRocketInteractorProvider,
      Provider<BroadcastShareRocketInteractor> mBroadcastShareRocketInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mResourceWrapperProvider = mResourceWrapperProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mElseBroadcastsInteractorProvider = mElseBroadcastsInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mBroadcastScreenInteractorProvider = mBroadcastScreenInteractorProvider;
    this.mBroadcastUpdatingInteractorProvider = mBroadcastUpdatingInteractorProvider;
    this.mAdditionalMaterialsInteractorProvider = mAdditionalMaterialsInteractorProvider;
    this.mBroadcastPageInteractorProvider = mBroadcastPageInteractorProvider;
    this.mBroadcastButtonRocketInteractorProvider = mBroadcastButtonRocketInteractorProvider;
    this.mBroadcastMaterialsRocketInteractorProvider = mBroadcastMaterialsRocketInteractorProvider;
    this.mElseBroadcastsRocketInteractorProvider = mElseBroadcastsRocketInteractorProvider;
    this.mBroadcastShareRocketInteractorProvider = mBroadcastShareRocketInteractorProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  @Override
  public BroadcastScreenPresenter get() {
    // Resolves every provider left to right and passes the results positionally to the presenter's
    // constructor. The order must line up with that constructor, so inserting a new dependency
    // means placing it at the matching position here. If any provider's get() throws, the
    // exception propagates and no presenter is returned.
    return new BroadcastScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mResourceWrapperProvider.get(), mNavigationInteractorProvider.get(), mElseBroadcastsInteractorProvider.get(), mUserControllerProvider.get(), mBroadcastScreenInteractorProvider.get(), mBroadcastUpdatingInteractorProvider.get(), mAdditionalMaterialsInteractorProvider.get(), mBroadcastPageInteractorProvider.get(), mBroadcastButtonRocketInteractorProvider.get(), mBroadcastMaterialsRocketInteractorProvider.get(), mElseBroadcastsRocketInteractorProvider.get(), mBroadcastShareRocketInteractorProvider.get(), mVersionInfoProvider.get(), mSubscriptionControllerProvider.get());
  }
}
