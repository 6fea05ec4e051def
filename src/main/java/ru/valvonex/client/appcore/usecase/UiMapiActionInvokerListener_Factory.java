/*
 * Supplies a Dagger factory that builds a UiMapiActionInvokerListener from 45 separately provided
 * dependencies. The static create method receives the providers and hands them to the private
 * constructor. Some providers are typed as concrete interactor or repository factories and the
 * rest as raw Provider. The constructor only stores them in final fields, so nothing is resolved
 * while the factory is being wired. When get is called, each stored provider is asked for its
 * value once, in a fixed order, and the results are cast and passed positionally to a new
 * listener. The factory keeps no other state and caches nothing, so every get call produces a
 * fresh listener and a fresh call on every provider.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.appcore.entity.YandexLoginSdkController;
import ru.valvonex.client.appcore.interactor.ChangePsAccountActionInteractor;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor_Factory;
import ru.valvonex.client.appcore.interactor.OpenContentPageInteractor;
import ru.valvonex.client.appcore.interactor.OpenTvChannelInteractor;
import ru.valvonex.client.appcore.interactor.OpenTvChannelInteractor_Factory;
import ru.valvonex.client.appcore.interactor.OpenUrlInteractor;
import ru.valvonex.client.appcore.interactor.SecretActivationInteractor;
import ru.valvonex.client.appcore.interactor.SecretActivationInteractor_Factory;
import ru.valvonex.client.appcore.interactor.SendSubscriptionInvitationInteractor;
import ru.valvonex.client.appcore.interactor.SendSubscriptionInvitationInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.AddPsAccountInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.AddPsAccountInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.PurchaseDownsaleInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.PurchaseDownsaleInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.SubscriptionRenewInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.SubscriptionRenewInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UserAutoProlongCancelInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UserAutoProlongCancelInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UserSharingLeaveInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UserSharingLeaveInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ru.ivi.client.screens.interactor.OpenUserProfileInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ru.ivi.client.screens.interactor.OpenUserProfileInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ru.ivi.client.screens.interactor.PurchaseGiftInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ru.ivi.client.screens.interactor.PurchaseGiftInteractor_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository_Factory;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.NotificationsRepository;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.NotificationsRepository_Factory;
import ru.valvonex.client.screens.interactor.BuySubscriptionInteractor;
import ru.valvonex.client.screens.interactor.BuySubscriptionInteractor_Factory;
import ru.valvonex.client.screens.interactor.BuySubscriptionOneClickInteractor;
import ru.valvonex.client.screens.interactor.BuySubscriptionOneClickInteractor_Factory;
import ru.valvonex.client.screens.interactor.BuySubscriptionTrialInteractor;
import ru.valvonex.client.screens.interactor.BuySubscriptionTrialInteractor_Factory;
import ru.valvonex.client.screens.interactor.GetSvpkInteractor;
import ru.valvonex.client.screens.interactor.GetSvpkInteractor_Factory;
import ru.valvonex.client.screens.interactor.OpenLandingInteractor;
import ru.valvonex.client.screens.interactor.OpenLandingInteractor_Factory;
import ru.valvonex.client.screens.interactor.OpenSubscriptionInteractor;
import ru.valvonex.client.screens.interactor.OpenSubscriptionInteractor_Factory;
import ru.valvonex.client.screens.interactor.OpenSubscriptionsManagementInteractor;
import ru.valvonex.client.screens.interactor.OpenSubscriptionsManagementInteractor_Factory;
import ru.valvonex.client.screens.interactor.SubscriptionForceRenewInteractor;
import ru.valvonex.client.screens.interactor.SubscriptionForceRenewInteractor_Factory;
import ru.valvonex.client.screens.interactor.SvpkWithAuthInteractor;
import ru.valvonex.client.screens.interactor.SvpkWithAuthInteractor_Factory;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.preference.PreferencesManager;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.storage.Cache;

/**
 * The Dagger annotations record the scope and qualifier metadata of the binding, and both carry no
 * values here. The suppressed warnings cover the raw Provider fields and the unchecked conversions
 * made when raw or factory-typed arguments are passed to the constructor's generic parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UiMapiActionInvokerListener_Factory implements Factory {
  // Each field holds one dependency's provider and is declared as a raw Provider, so get must cast
  // every value it receives. A provider that yields the wrong type fails with a ClassCastException
  // only when get runs, not when the factory is built. Every field is final and set exactly once
  // in the constructor.
  public final Provider activityCallbacksProvider;

  public final Provider addPsAccountInteractorProvider;

  public final Provider aliveRunnerProvider;

  public final Provider appBuildConfigurationProvider;

  public final Provider appStatesGraphProvider;

  // The three buy-subscription providers are distinct types, each cast separately in get. create
  // accepts all three only as their concrete factory classes, not as plain providers.
  public final Provider buySubscriptionInteractorProvider;

  public final Provider buySubscriptionOneClickInteractorProvider;

  public final Provider buySubscriptionTrialInteractorProvider;

  public final Provider cacheProvider;

  public final Provider changePsAccountActionInteractorProvider;

  public final Provider confirmEmailInteractorProvider;

  // Supplies the Android Context handed to the listener. Like the others, it is read again on each
  // get call, so the new listener receives whatever the provider returns at that moment.
  public final Provider contextProvider;

  public final Provider favouritesRepositoryProvider;

  // GetSvpkInteractor and SvpkWithAuthInteractor, stored further down, are separate dependencies
  // with separate providers, so the listener receives a value from each.
  public final Provider getSvpkInteractorProvider;

  public final Provider intentStarterProvider;

  public final Provider navigatorProvider;

  public final Provider notificationsRepositoryProvider;

  public final Provider openContentPageInteractorProvider;

  public final Provider openLandingInteractorProvider;

  public final Provider openSubscriptionInteractorProvider;

  public final Provider openSubscriptionsManagementInteractorProvider;

  public final Provider openTvChannelInteractorProvider;

  public final Provider openUrlInteractorProvider;

  public final Provider openUserProfileInteractorProvider;

  public final Provider permissionManagerProvider;

  public final Provider preferencesManagerProvider;

  public final Provider purchaseDownsaleInteractorProvider;

  public final Provider purchaseGiftInteractorProvider;

  // This provider sits after purchaseGiftInteractorProvider and before rocketProvider in the
  // fields, the constructor, get and create alike. Its position must stay the same in every list,
  // because all of them are matched by position.
  public final Provider zenvirenChatControllerProvider;

  // create accepts the Rocket provider as a raw Provider, so its element type is checked only by
  // the cast in get.
  public final Provider rocketProvider;

  public final Provider secretActivationInteractorProvider;

  public final Provider sendSubscriptionInvitationInteractorProvider;

  public final Provider subscriptionControllerProvider;

  public final Provider subscriptionForceRenewInteractorProvider;

  public final Provider subscriptionRenewInteractorProvider;

  public final Provider superVpkControllerProvider;

  public final Provider svpkWithAuthInteractorProvider;

  // Provider for UseCaseApplyAbTests, a type from this same package, which is why no import is
  // listed for it.
  public final Provider useCaseApplyAbTestsProvider;

  public final Provider userAutoProlongCancelInteractorProvider;

  public final Provider userControllerProvider;

  public final Provider userSettingsProvider;

  public final Provider userSharingLeaveInteractorProvider;

  // Despite its name, this field holds the provider of VersionInfoProvider.Runner, not of
  // VersionInfoProvider itself, and get casts its value to that nested type.
  public final Provider versionInfoProvider;

  // Provider of VersionInfoProvider.WhoAmIRunner. It and versionInfoProvider refer to two distinct
  // nested types of the same outer class and are cast separately in get.
  public final Provider whoAmIProvider;

  // Last of the 45 providers, and the constructor, get and create all end with it. Adding a
  // dependency means inserting it at the matching position in the fields, the constructor
  // parameters, the assignments, the get call and both create lists.
  public final Provider yandexLoginSdkControllerProvider;

  // Private, so create is the only way to build the factory. It stores the providers without
  // calling any of them, which lets this factory be wired before any dependency can be produced.
  // No argument is checked for null, so a null provider surfaces as a NullPointerException on the
  // first get call rather than here.
  private UiMapiActionInvokerListener_Factory(Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<AddPsAccountInteractor> addPsAccountInteractorProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<BuySubscriptionInteractor> buySubscriptionInteractorProvider,
      Provider<BuySubscriptionOneClickInteractor> buySubscriptionOneClickInteractorProvider,
      Provider<BuySubscriptionTrialInteractor> buySubscriptionTrialInteractorProvider,
      Provider<Cache> cacheProvider,
      Provider<ChangePsAccountActionInteractor> changePsAccountActionInteractorProvider,
      Provider<ConfirmEmailInteractor> confirmEmailInteractorProvider,
      Provider<Context> contextProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<GetSvpkInteractor> getSvpkInteractorProvider,
      Provider<IntentStarter> intentStarterProvider, Provider<Navigator> navigatorProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<OpenContentPageInteractor> openContentPageInteractorProvider,
      Provider<OpenLandingInteractor> openLandingInteractorProvider,
      Provider<OpenSubscriptionInteractor> openSubscriptionInteractorProvider,
      Provider<OpenSubscriptionsManagementInteractor> openSubscriptionsManagementInteractorProvider,
      Provider<OpenTvChannelInteractor> openTvChannelInteractorProvider,
      Provider<OpenUrlInteractor> openUrlInteractorProvider,
      Provider<OpenUserProfileInteractor> openUserProfileInteractorProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PurchaseDownsaleInteractor> purchaseDownsaleInteractorProvider,
      Provider<PurchaseGiftInteractor> purchaseGiftInteractorProvider,
      Provider<ZenvirenChatController> zenvirenChatControllerProvider, Provider<Rocket> rocketProvider,
      Provider<SecretActivationInteractor> secretActivationInteractorProvider,
      Provider<SendSubscriptionInvitationInteractor> sendSubscriptionInvitationInteractorProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SubscriptionForceRenewInteractor> subscriptionForceRenewInteractorProvider,
      Provider<SubscriptionRenewInteractor> subscriptionRenewInteractorProvider,
      Provider<SuperVpkController> superVpkControllerProvider,
      Provider<SvpkWithAuthInteractor> svpkWithAuthInteractorProvider,
      Provider<UseCaseApplyAbTests> useCaseApplyAbTestsProvider,
      Provider<UserAutoProlongCancelInteractor> userAutoProlongCancelInteractorProvider,
      Provider<UserController> userControllerProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<UserSharingLeaveInteractor> userSharingLeaveInteractorProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider,
      Provider<YandexLoginSdkController> yandexLoginSdkControllerProvider) {
    // The assignments follow the parameter order one to one. The fields are all raw Provider, so
    // swapping two right-hand sides would still compile and would show up only when get casts the
    // values.
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.addPsAccountInteractorProvider = addPsAccountInteractorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.buySubscriptionInteractorProvider = buySubscriptionInteractorProvider;
    this.buySubscriptionOneClickInteractorProvider = buySubscriptionOneClickInteractorProvider;
    this.buySubscriptionTrialInteractorProvider = buySubscriptionTrialInteractorProvider;
    this.cacheProvider = cacheProvider;
    this.changePsAccountActionInteractorProvider = changePsAccountActionInteractorProvider;
    this.confirmEmailInteractorProvider = confirmEmailInteractorProvider;
    this.contextProvider = contextProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.getSvpkInteractorProvider = getSvpkInteractorProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.navigatorProvider = navigatorProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.openContentPageInteractorProvider = openContentPageInteractorProvider;
    this.openLandingInteractorProvider = openLandingInteractorProvider;
    this.openSubscriptionInteractorProvider = openSubscriptionInteractorProvider;
    this.openSubscriptionsManagementInteractorProvider = openSubscriptionsManagementInteractorProvider;
    this.openTvChannelInteractorProvider = openTvChannelInteractorProvider;
    this.openUrlInteractorProvider = openUrlInteractorProvider;
    this.openUserProfileInteractorProvider = openUserProfileInteractorProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.purchaseDownsaleInteractorProvider = purchaseDownsaleInteractorProvider;
    this.purchaseGiftInteractorProvider = purchaseGiftInteractorProvider;
    this.zenvirenChatControllerProvider = zenvirenChatControllerProvider;
    this.rocketProvider = rocketProvider;
    this.secretActivationInteractorProvider = secretActivationInteractorProvider;
    this.sendSubscriptionInvitationInteractorProvider = sendSubscriptionInvitationInteractorProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.subscriptionForceRenewInteractorProvider = subscriptionForceRenewInteractorProvider;
    this.subscriptionRenewInteractorProvider = subscriptionRenewInteractorProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
    this.svpkWithAuthInteractorProvider = svpkWithAuthInteractorProvider;
    this.useCaseApplyAbTestsProvider = useCaseApplyAbTestsProvider;
    this.userAutoProlongCancelInteractorProvider = userAutoProlongCancelInteractorProvider;
    this.userControllerProvider = userControllerProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.userSharingLeaveInteractorProvider = userSharingLeaveInteractorProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.whoAmIProvider = whoAmIProvider;
    // Once this final assignment runs the factory is fully set up. It holds no further state, and
    // nothing else it does changes these fields.
    this.yandexLoginSdkControllerProvider = yandexLoginSdkControllerProvider;
  }

  // Resolves every dependency and builds a new listener without keeping it, so two calls return
  // two distinct listeners. Whether the app shares a single listener depends on how callers wrap
  // or reuse this factory, not on anything this class does.
  @Override
  public final Object get() {
    // Providers are called left to right in the order written, each once, so a provider with side
    // effects or costly construction runs exactly once per get call. Each value is cast from
    // Object to the type the listener takes at that position, and because the arguments are
    // positional this order must match the listener's constructor. For example, the twelfth value
    // comes from contextProvider, is cast to Context and is passed twelfth. If any provider
    // throws, evaluation stops there, no listener is created and the exception propagates to the
    // caller of get.
    return new UiMapiActionInvokerListener((ActivityCallbacksProvider) activityCallbacksProvider.get(), (AddPsAccountInteractor) addPsAccountInteractorProvider.get(), (AliveRunner) aliveRunnerProvider.get(), (AppBuildConfiguration) appBuildConfigurationProvider.get(), (AppStatesGraph) appStatesGraphProvider.get(), (BuySubscriptionInteractor) buySubscriptionInteractorProvider.get(), (BuySubscriptionOneClickInteractor) buySubscriptionOneClickInteractorProvider.get(), (BuySubscriptionTrialInteractor) buySubscriptionTrialInteractorProvider.get(), (Cache) cacheProvider.get(), (ChangePsAccountActionInteractor) changePsAccountActionInteractorProvider.get(), (ConfirmEmailInteractor) confirmEmailInteractorProvider.get(), (Context) contextProvider.get(), (FavouritesRepository) favouritesRepositoryProvider.get(), (GetSvpkInteractor) getSvpkInteractorProvider.get(), (IntentStarter) intentStarterProvider.get(), (Navigator) navigatorProvider.get(), (NotificationsRepository) notificationsRepositoryProvider.get(), (OpenContentPageInteractor) openContentPageInteractorProvider.get(), (OpenLandingInteractor) openLandingInteractorProvider.get(), (OpenSubscriptionInteractor) openSubscriptionInteractorProvider.get(), (OpenSubscriptionsManagementInteractor) openSubscriptionsManagementInteractorProvider.get(), (OpenTvChannelInteractor) openTvChannelInteractorProvider.get(), (OpenUrlInteractor) openUrlInteractorProvider.get(), (OpenUserProfileInteractor) openUserProfileInteractorProvider.get(), (PermissionManager) permissionManagerProvider.get(), (PreferencesManager) preferencesManagerProvider.get(), (PurchaseDownsaleInteractor) purchaseDownsaleInteractorProvider.get(), (PurchaseGiftInteractor) purchaseGiftInteractorProvider.get(), (ZenvirenChatController) zenvirenChatControllerProvider.get(), (Rocket) rocketProvider.get(), (SecretActivationInteractor) secretActivationInteractorProvider.get(), (SendSubscriptionInvitationInteractor) sendSubscriptionInvitationInteractorProvider.get(), (SubscriptionController) subscriptionControllerProvider.get(), (SubscriptionForceRenewInteractor) subscriptionForceRenewInteractorProvider.get(), (SubscriptionRenewInteractor) subscriptionRenewInteractorProvider.get(), (SuperVpkController) superVpkControllerProvider.get(), (SvpkWithAuthInteractor) svpkWithAuthInteractorProvider.get(), (UseCaseApplyAbTests) useCaseApplyAbTestsProvider.get(), (UserAutoProlongCancelInteractor) userAutoProlongCancelInteractorProvider.get(), (UserController) userControllerProvider.get(), (UserSettings) userSettingsProvider.get(), (UserSharingLeaveInteractor) userSharingLeaveInteractorProvider.get(), (VersionInfoProvider.Runner) versionInfoProvider.get(), (VersionInfoProvider.WhoAmIRunner) whoAmIProvider.get(), (YandexLoginSdkController) yandexLoginSdkControllerProvider.get());
  }

  // Static entry point for building the factory. Twenty-two parameters are typed as concrete
  // factories such as AddPsAccountInteractor_Factory, and the remaining twenty-three are raw
  // Provider. The concrete factories must themselves be providers of the matching type for the
  // constructor call below to compile, so their stricter types only narrow what a caller may pass.
  public static UiMapiActionInvokerListener_Factory create(
      Provider activityCallbacksProvider,
      AddPsAccountInteractor_Factory addPsAccountInteractorProvider,
      Provider aliveRunnerProvider,
      Provider appBuildConfigurationProvider,
      Provider appStatesGraphProvider,
      BuySubscriptionInteractor_Factory buySubscriptionInteractorProvider,
      BuySubscriptionOneClickInteractor_Factory buySubscriptionOneClickInteractorProvider,
      BuySubscriptionTrialInteractor_Factory buySubscriptionTrialInteractorProvider,
      Provider cacheProvider, Provider changePsAccountActionInteractorProvider,
      ConfirmEmailInteractor_Factory confirmEmailInteractorProvider,
      Provider contextProvider, FavouritesRepository_Factory favouritesRepositoryProvider,
      GetSvpkInteractor_Factory getSvpkInteractorProvider, Provider intentStarterProvider,
      Provider navigatorProvider,
      NotificationsRepository_Factory notificationsRepositoryProvider,
      Provider openContentPageInteractorProvider,
      OpenLandingInteractor_Factory openLandingInteractorProvider,
      OpenSubscriptionInteractor_Factory openSubscriptionInteractorProvider,
      OpenSubscriptionsManagementInteractor_Factory openSubscriptionsManagementInteractorProvider,
      OpenTvChannelInteractor_Factory openTvChannelInteractorProvider,
      Provider openUrlInteractorProvider,
      OpenUserProfileInteractor_Factory openUserProfileInteractorProvider,
      Provider permissionManagerProvider,
      Provider preferencesManagerProvider,
      PurchaseDownsaleInteractor_Factory purchaseDownsaleInteractorProvider,
      PurchaseGiftInteractor_Factory purchaseGiftInteractorProvider,
      Provider zenvirenChatControllerProvider, Provider rocketProvider,
      SecretActivationInteractor_Factory secretActivationInteractorProvider,
      SendSubscriptionInvitationInteractor_Factory sendSubscriptionInvitationInteractorProvider,
      Provider subscriptionControllerProvider,
      SubscriptionForceRenewInteractor_Factory subscriptionForceRenewInteractorProvider,
      SubscriptionRenewInteractor_Factory subscriptionRenewInteractorProvider,
      Provider superVpkControllerProvider,
      SvpkWithAuthInteractor_Factory svpkWithAuthInteractorProvider,
      Provider useCaseApplyAbTestsProvider,
      UserAutoProlongCancelInteractor_Factory userAutoProlongCancelInteractorProvider,
      Provider userControllerProvider, Provider userSettingsProvider,
      UserSharingLeaveInteractor_Factory userSharingLeaveInteractorProvider,
      Provider versionInfoProvider, Provider whoAmIProvider,
      Provider yandexLoginSdkControllerProvider) {
    // Forwards all 45 arguments unchanged and in the same order. The raw ones reach the generic
    // constructor by unchecked conversion, so a provider of the wrong element type is not caught
    // here and fails only when get casts its value.
    return new UiMapiActionInvokerListener_Factory(activityCallbacksProvider, addPsAccountInteractorProvider, aliveRunnerProvider, appBuildConfigurationProvider, appStatesGraphProvider, buySubscriptionInteractorProvider, buySubscriptionOneClickInteractorProvider, buySubscriptionTrialInteractorProvider, cacheProvider, changePsAccountActionInteractorProvider, confirmEmailInteractorProvider, contextProvider, favouritesRepositoryProvider, getSvpkInteractorProvider, intentStarterProvider, navigatorProvider, notificationsRepositoryProvider, openContentPageInteractorProvider, openLandingInteractorProvider, openSubscriptionInteractorProvider, openSubscriptionsManagementInteractorProvider, openTvChannelInteractorProvider, openUrlInteractorProvider, openUserProfileInteractorProvider, permissionManagerProvider, preferencesManagerProvider, purchaseDownsaleInteractorProvider, purchaseGiftInteractorProvider, zenvirenChatControllerProvider, rocketProvider, secretActivationInteractorProvider, sendSubscriptionInvitationInteractorProvider, subscriptionControllerProvider, subscriptionForceRenewInteractorProvider, subscriptionRenewInteractorProvider, superVpkControllerProvider, svpkWithAuthInteractorProvider, useCaseApplyAbTestsProvider, userAutoProlongCancelInteractorProvider, userControllerProvider, userSettingsProvider, userSharingLeaveInteractorProvider, versionInfoProvider, whoAmIProvider, yandexLoginSdkControllerProvider);
  }
}
