/*
 * Builds UseCaseMapiAction instances for Dagger's dependency graph. The constructor only stores
 * one Provider per dependency, 35 in all, and calls none of them, so creating the factory creates
 * none of the collaborators. Each get() call asks every stored provider for a value and passes the
 * 35 results, in field order, straight into a new UseCaseMapiAction. The factory holds no other
 * state, and its scope and qualifier metadata annotations carry no arguments.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.ReferralProgramController;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.appcore.interactor.AddPsAccountActionInteractor;
import ru.valvonex.client.appcore.interactor.ChangePsAccountActionInteractor;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor;
import ru.valvonex.client.appcore.interactor.OpenContentPageInteractor;
import ru.valvonex.client.appcore.interactor.OpenTvChannelInteractor;
import ru.valvonex.client.appcore.interactor.OpenUrlInteractor;
import ru.valvonex.client.appcore.interactor.SecretActivationInteractor;
import ru.valvonex.client.appcore.interactor.SendSubscriptionInvitationInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.BuySubscriptionInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.BuySubscriptionOneClickInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.BuySubscriptionTrialInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.GetSvpkInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenLandingInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenSubscriptionInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenSubscriptionsManagementInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.PurchaseDownsaleInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UserAutoProlongCancelInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UserSharingLeaveInteractor;
import ru.valvonex.client.screens.interactor.SubscriptionForceRenewInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LandingRepository;

/**
 * Dagger metadata annotations with no values; the factory's only behaviour is the Factory
 * contract, where get() yields a UseCaseMapiAction.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseMapiAction_Factory implements Factory<UseCaseMapiAction> {
  /**
   * The provider fields are public and final, so they are set once in the constructor and never
   * reassigned, and get() reads each one exactly once per call. Their declaration order matches
   * both the constructor parameters and the argument order in get().
   */
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<UserController> userControllerProvider;

  /**
   * Despite its name, this field supplies a VersionInfoProvider.Runner, not a VersionInfoProvider,
   * so a search for the Runner dependency has to look for versionInfoProvider.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<UserSettings> userSettingsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<WatchLaterController> watchLaterControllerProvider;

  public final Provider<OpenContentPageInteractor> openContentPageInteractorProvider;

  public final Provider<OpenTvChannelInteractor> openTvChannelInteractorProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  public final Provider<ReferralProgramController> referralProgramControllerProvider;

  public final Provider<OpenUrlInteractor> openUrlInteractorProvider;

  public final Provider<LandingRepository> landingRepositoryProvider;

  public final Provider<ConfirmEmailInteractor> confirmEmailInteractorProvider;

  public final Provider<ZenvirenChatController> zenvirenChatControllerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<SecretActivationInteractor> secretActivationInteractorProvider;

  /**
   * Unlike the neighbouring interactors from the appcore.interactor package,
   * SubscriptionForceRenewInteractor is imported from client.screens.interactor.
   */
  public final Provider<SubscriptionForceRenewInteractor> subscriptionForceRenewInteractorProvider;

  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  public final Provider<SendSubscriptionInvitationInteractor> sendSubscriptionInvitationInteractorProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<AddPsAccountActionInteractor> addPsAccountActionInteractorProvider;

  public final Provider<ChangePsAccountActionInteractor> changePsAccountActionInteractorProvider;

  /**
   * From here to the last field, the interactor types come from the client.arch.statefactory
   * package tree imported above, ending with GetSvpkInteractor.
   */
  public final Provider<OpenLandingInteractor> openLandingInteractorProvider;

  public final Provider<BuySubscriptionInteractor> buySubscriptionInteractorProvider;

  public final Provider<OpenSubscriptionInteractor> openSubscriptionInteractorProvider;

  public final Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider;

  public final Provider<BuySubscriptionTrialInteractor> buySubscriptionTrialInteractorProvider;

  public final Provider<BuySubscriptionOneClickInteractor> buySubscriptionOneClickInteractorProvider;

  public final Provider<UserAutoProlongCancelInteractor> userAutoProlongCancelInteractorProvider;

  public final Provider<UserSharingLeaveInteractor> userSharingLeaveInteractorProvider;

  public final Provider<PurchaseDownsaleInteractor> purchaseDownsaleInteractorProvider;

  /**
   * The last of the 35 providers; its value is also the last argument handed to the
   * UseCaseMapiAction constructor.
   */
  public final Provider<GetSvpkInteractor> getSvpkInteractorProvider;

  /**
   * Takes the 35 providers in the same order as the fields. Nothing here checks them for null, so
   * a null provider surfaces only later, as a NullPointerException when get() calls it.
   */
  public UseCaseMapiAction_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Navigator> navigatorProvider,
      Provider<UserController> userControllerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<WatchLaterController> watchLaterControllerProvider,
      Provider<OpenContentPageInteractor> openContentPageInteractorProvider,
      Provider<OpenTvChannelInteractor> openTvChannelInteractorProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<ReferralProgramController> referralProgramControllerProvider,
      Provider<OpenUrlInteractor> openUrlInteractorProvider,
      Provider<LandingRepository> landingRepositoryProvider,
      Provider<ConfirmEmailInteractor> confirmEmailInteractorProvider,
      Provider<ZenvirenChatController> zenvirenChatControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<SecretActivationInteractor> secretActivationInteractorProvider,
      Provider<SubscriptionForceRenewInteractor> subscriptionForceRenewInteractorProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SuperVpkController> superVpkControllerProvider,
      Provider<SendSubscriptionInvitationInteractor> sendSubscriptionInvitationInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AddPsAccountActionInteractor> addPsAccountActionInteractorProvider,
      Provider<ChangePsAccountActionInteractor> changePsAccountActionInteractorProvider,
      Provider<OpenLandingInteractor> openLandingInteractorProvider,
      Provider<BuySubscriptionInteractor> buySubscriptionInteractorProvider,
      Provider<OpenSubscriptionInteractor> openSubscriptionInteractorProvider,
      Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider,
      Provider<BuySubscriptionTrialInteractor> buySubscriptionTrialInteractorProvider,
      Provider<BuySubscriptionOneClickInteractor> buySubscriptionOneClickInteractorProvider,
      Provider<UserAutoProlongCancelInteractor> userAutoProlongCancelInteractorProvider,
      Provider<UserSharingLeaveInteractor> userSharingLeaveInteractorProvider,
      Provider<PurchaseDownsaleInteractor> purchaseDownsaleInteractorProvider,
      Provider<GetSvpkInteractor> getSvpkInteractorProvider) {
    // These are plain field assignments and no provider is invoked here, so building the factory
    // stays cheap and every dependency lookup is deferred to get().
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.watchLaterControllerProvider = watchLaterControllerProvider;
    this.openContentPageInteractorProvider = openContentPageInteractorProvider;
    this.openTvChannelInteractorProvider = openTvChannelInteractorProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.referralProgramControllerProvider = referralProgramControllerProvider;
    this.openUrlInteractorProvider = openUrlInteractorProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.confirmEmailInteractorProvider = confirmEmailInteractorProvider;
    this.zenvirenChatControllerProvider = zenvirenChatControllerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.secretActivationInteractorProvider = secretActivationInteractorProvider;
    this.subscriptionForceRenewInteractorProvider = subscriptionForceRenewInteractorProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
    this.sendSubscriptionInvitationInteractorProvider = sendSubscriptionInvitationInteractorProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.addPsAccountActionInteractorProvider = addPsAccountActionInteractorProvider;
    this.changePsAccountActionInteractorProvider = changePsAccountActionInteractorProvider;
    this.openLandingInteractorProvider = openLandingInteractorProvider;
    this.buySubscriptionInteractorProvider = buySubscriptionInteractorProvider;
    this.openSubscriptionInteractorProvider = openSubscriptionInteractorProvider;
    this.openSubscriptionsManagementInteractorProvider = openSubscriptionsManagementInteractorProvider;
    this.buySubscriptionTrialInteractorProvider = buySubscriptionTrialInteractorProvider;
    this.buySubscriptionOneClickInteractorProvider = buySubscriptionOneClickInteractorProvider;
    this.userAutoProlongCancelInteractorProvider = userAutoProlongCancelInteractorProvider;
    this.userSharingLeaveInteractorProvider = userSharingLeaveInteractorProvider;
    this.purchaseDownsaleInteractorProvider = purchaseDownsaleInteractorProvider;
    this.getSvpkInteractorProvider = getSvpkInteractorProvider;
  }

  /**
   * Called by the graph whenever a UseCaseMapiAction is needed. The method itself always
   * constructs a fresh object, so whether callers share a result depends on how this factory is
   * wired, not on this code.
   */
  @Override
  public UseCaseMapiAction get() {
    // Java evaluates arguments left to right, so the providers run in field order from
    // aliveRunnerProvider to getSvpkInteractorProvider. For example, if the eleventh one,
    // intentStarterProvider, throws, the first ten values have already been obtained, the
    // remaining 24 providers are never asked, and no UseCaseMapiAction is created.
    return new UseCaseMapiAction(aliveRunnerProvider.get(), appStatesGraphProvider.get(), navigatorProvider.get(), userControllerProvider.get(), versionInfoProvider.get(), userSettingsProvider.get(), subscriptionControllerProvider.get(), watchLaterControllerProvider.get(), openContentPageInteractorProvider.get(), openTvChannelInteractorProvider.get(), intentStarterProvider.get(), referralProgramControllerProvider.get(), openUrlInteractorProvider.get(), landingRepositoryProvider.get(), confirmEmailInteractorProvider.get(), zenvirenChatControllerProvider.get(), appBuildConfigurationProvider.get(), secretActivationInteractorProvider.get(), subscriptionForceRenewInteractorProvider.get(), permissionManagerProvider.get(), superVpkControllerProvider.get(), sendSubscriptionInvitationInteractorProvider.get(), abTestsManagerProvider.get(), addPsAccountActionInteractorProvider.get(), changePsAccountActionInteractorProvider.get(), openLandingInteractorProvider.get(), buySubscriptionInteractorProvider.get(), openSubscriptionInteractorProvider.get(), openSubscriptionsManagementInteractorProvider.get(), buySubscriptionTrialInteractorProvider.get(), buySubscriptionOneClickInteractorProvider.get(), userAutoProlongCancelInteractorProvider.get(), userSharingLeaveInteractorProvider.get(), purchaseDownsaleInteractorProvider.get(), getSvpkInteractorProvider.get());
  }
}
