/*
 * Dagger factory that builds UseCaseShowDialogWhenSessionDied from nine providers, one for each
 * constructor parameter. Each get() takes one value from every provider and passes them in
 * constructor order, and the factory itself keeps no instance.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseShowDialogWhenSessionDied_Factory implements Factory<UseCaseShowDialogWhenSessionDied> {
  /**
   * Each field is a provider for one constructor argument; all are final and are set only in the
   * constructor.
   */
  public final Provider<Activity> activityProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Auth> authProvider;

  public final Provider<UserAccountsController> accountsControllerProvider;

  public final Provider<ProfilesInteractor> profilesInteractorProvider;

  /**
   * The constructor only stores the providers; none of them is called until get().
   */
  public UseCaseShowDialogWhenSessionDied_Factory(Provider<Activity> activityProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<UserController> userControllerProvider,
      Provider<VersionInfoProvider.Runner> versionProvider, Provider<Navigator> navigatorProvider,
      Provider<Auth> authProvider, Provider<UserAccountsController> accountsControllerProvider,
      Provider<ProfilesInteractor> profilesInteractorProvider) {
    this.activityProvider = activityProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.userControllerProvider = userControllerProvider;
    this.versionProvider = versionProvider;
    this.navigatorProvider = navigatorProvider;
    this.authProvider = authProvider;
    this.accountsControllerProvider = accountsControllerProvider;
    this.profilesInteractorProvider = profilesInteractorProvider;
  }

  @Override
  public UseCaseShowDialogWhenSessionDied get() {
    // Every call creates a new instance, and that instance's constructor subscribes its own
    // session-died chain. The arguments follow the constructor's parameter order, from activity
    // through to profiles interactor.
    return new UseCaseShowDialogWhenSessionDied(activityProvider.get(), aliveRunnerProvider.get(), appStatesGraphProvider.get(), userControllerProvider.get(), versionProvider.get(), navigatorProvider.get(), authProvider.get(), accountsControllerProvider.get(), profilesInteractorProvider.get());
  }
}
