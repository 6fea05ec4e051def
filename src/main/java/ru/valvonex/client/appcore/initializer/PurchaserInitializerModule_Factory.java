/*
 * Dagger factory for PurchaserInitializerModule. It holds thirteen providers but hands only ten of
 * the resolved values to the module. The ThirdPartyOnPurchasedListenerProvider, PreferencesManager
 * and BillingController providers are still resolved on every get(), and their results are then
 * dropped.
 */
package ru.valvonex.client.appcore.initializer;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.BillingController;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.BillingHelper;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;

public final class PurchaserInitializerModule_Factory implements Factory<PurchaserInitializerModule> {
  private final Provider<Purchaser> purchaserProvider;

  private final Provider<ActivityCallbacksProvider> lifecycleProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<VersionInfoProvider.Runner> versionProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  /**
   * The interface behind this provider declares no members, so the value it returns has nothing
   * the factory could call.
   */
  private final Provider<ThirdPartyOnPurchasedListenerProvider> thirdPartyOnPurchasedListenerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<ConnectionController> connectionControllerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<BillingController> billingControllerProvider;

  private final Provider<BillingHelper> billingHelperProvider;

  public PurchaserInitializerModule_Factory(Provider<Purchaser> purchaserProvider,
                                            Provider<ActivityCallbacksProvider> lifecycleProvider,
                                            Provider<Activity> activityProvider,
                                            Provider<Navigator> navigatorProvider,
                                            Provider<VersionInfoProvider.Runner> versionProvider,
                                            Provider<AppStatesGraph> appStatesGraphProvider,
                                            Provider<DialogsController> dialogsControllerProvider,
                                            Provider<ThirdPartyOnPurchasedListenerProvider> thirdPartyOnPurchasedListenerProvider,
                                            Provider<UserController> userControllerProvider,
                                            Provider<ConnectionController> connectionControllerProvider,
                                            Provider<PreferencesManager> preferencesManagerProvider,
                                            Provider<BillingController> billingControllerProvider,
                                            Provider<BillingHelper> billingHelperProvider) {
    this.purchaserProvider = purchaserProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
    this.versionProvider = versionProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.thirdPartyOnPurchasedListenerProvider = thirdPartyOnPurchasedListenerProvider;
    this.userControllerProvider = userControllerProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.billingControllerProvider = billingControllerProvider;
    this.billingHelperProvider = billingHelperProvider;
  }

  @Override
  public PurchaserInitializerModule get() {
    // The providers are resolved one at a time, in the order the constructor declares them. A
    // provider that depends on an earlier one being resolved therefore relies on this order.
    Purchaser purchaser = purchaserProvider.get();
    ActivityCallbacksProvider lifecycle = lifecycleProvider.get();
    Activity activity = activityProvider.get();
    Navigator navigator = navigatorProvider.get();
    VersionInfoProvider.Runner version = versionProvider.get();
    AppStatesGraph appStatesGraph = appStatesGraphProvider.get();
    DialogsController dialogsController = dialogsControllerProvider.get();
    // resolved for their side effects only; the module does not take them
    thirdPartyOnPurchasedListenerProvider.get();
    UserController userController = userControllerProvider.get();
    ConnectionController connectionController = connectionControllerProvider.get();
    preferencesManagerProvider.get();
    billingControllerProvider.get();
    // The helper is resolved last and handed over to be changed: the module writes its three hook
    // fields, so whichever instance this provider returns gets those hooks.
    BillingHelper billingHelper = billingHelperProvider.get();
    // Each get() builds a new module and repeats all the wiring. If the providers return the same
    // purchaser and helper every time, a later call replaces the hooks and collaborators set by an
    // earlier one.
    return new PurchaserInitializerModule(purchaser, lifecycle, activity, navigator, version, appStatesGraph, dialogsController, userController, connectionController, billingHelper);
  }
}
