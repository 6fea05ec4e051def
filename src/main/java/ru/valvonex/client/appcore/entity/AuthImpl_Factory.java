/*
 * Dagger factory for AuthImpl that keeps twenty-two providers, one for each collaborator
 * AuthImpl's constructor takes: the Activity and its callbacks, dialogs, app state, user and
 * account controllers, repositories, device id, chat, retry and connection helpers, preferences,
 * captcha, subscriptions, Verimatrix copying, navigation, screen results and fraud-trial checks.
 * The constructor only stores them, and get() resolves all of them together.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.FraudTrialInteractor;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.zenviren.ZenvirenChatControllerImpl;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthImpl_Factory implements Factory<AuthImpl> {
  public final Provider<Activity> activityProvider;

  /**
   * Despite its name, this field supplies an ActivityCallbacksProvider, which is passed as
   * AuthImpl's second argument.
   */
  public final Provider<ActivityCallbacksProvider> activityResultProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<UserAccountsController> userAccountsControllerProvider;

  public final Provider<UserSettings> userSettingsProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * A Provider of DeviceIdProvider, so get() hands AuthImpl the DeviceIdProvider object itself and
   * not an id value.
   */
  public final Provider<DeviceIdProvider> deviceIdProvider;

  /**
   * Typed by the concrete ZenvirenChatControllerImpl class, so AuthImpl receives that
   * implementation directly and not an interface.
   */
  public final Provider<ZenvirenChatControllerImpl> zenvirenChatControllerProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<ConnectionAwareResultRetrier> resultRetrierProvider;

  public final Provider<ProfilesController> profilesControllerProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Supplies the CaptchaProvider object; calling get() here returns that provider, not a captcha.
   */
  public final Provider<CaptchaProvider> captchaProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * This interactor is built by its own factory further down, which needs repositories, the user
   * controller and preferences; requesting it here pulls in that chain as well.
   */
  public final Provider<CopyChildVerimatrixSettingsInteractor> copyChildVerimatrixSettingsInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Yields the ScreenResultProvider itself; the name differs from the field pattern elsewhere in
   * this factory, but the type decides what is injected.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<FraudTrialInteractor> fraudTrialInteractorProvider;

  /**
   * Assignments only; no provider is called here, so building the factory cannot fail because of a
   * missing dependency instance.
   */
  public AuthImpl_Factory(Provider<Activity> activityProvider,
      Provider<ActivityCallbacksProvider> activityResultProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<UserController> userControllerProvider,
      Provider<UserAccountsController> userAccountsControllerProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<ZenvirenChatControllerImpl> zenvirenChatControllerProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<ConnectionAwareResultRetrier> resultRetrierProvider,
      Provider<ProfilesController> profilesControllerProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CaptchaProvider> captchaProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CopyChildVerimatrixSettingsInteractor> copyChildVerimatrixSettingsInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<FraudTrialInteractor> fraudTrialInteractorProvider) {
    this.activityProvider = activityProvider;
    this.activityResultProvider = activityResultProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.userControllerProvider = userControllerProvider;
    this.userAccountsControllerProvider = userAccountsControllerProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.zenvirenChatControllerProvider = zenvirenChatControllerProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.resultRetrierProvider = resultRetrierProvider;
    this.profilesControllerProvider = profilesControllerProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.captchaProvider = captchaProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.copyChildVerimatrixSettingsInteractorProvider = copyChildVerimatrixSettingsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.fraudTrialInteractorProvider = fraudTrialInteractorProvider;
  }

  /**
   * Calls all twenty-two providers in sequence and passes the results positionally. This argument
   * list is the only place dependencies are matched to AuthImpl's constructor parameters, so
   * adding or reordering one means changing the field, the constructor and this call together.
   * Each invocation returns a new AuthImpl.
   */
  @Override
  public AuthImpl get() {
    return new AuthImpl(activityProvider.get(), activityResultProvider.get(), dialogsControllerProvider.get(), appStatesGraphProvider.get(), userControllerProvider.get(), userAccountsControllerProvider.get(), userSettingsProvider.get(), userRepositoryProvider.get(), loginRepositoryProvider.get(), deviceIdProvider.get(), zenvirenChatControllerProvider.get(), aliveRunnerProvider.get(), resultRetrierProvider.get(), profilesControllerProvider.get(), connectionControllerProvider.get(), preferencesManagerProvider.get(), captchaProvider.get(), subscriptionControllerProvider.get(), copyChildVerimatrixSettingsInteractorProvider.get(), navigatorProvider.get(), screenResultProvider.get(), fraudTrialInteractorProvider.get());
  }
}
