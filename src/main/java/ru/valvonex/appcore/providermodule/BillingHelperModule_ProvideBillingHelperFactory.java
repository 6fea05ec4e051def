/*
 * Dagger factory that, on every get call, pulls an Activity, BillingController, UserController,
 * ActivityCallbacksProvider and ICache from their providers. It passes them to the static
 * BillingHelperModule.provideBillingHelper.
 */
package ru.valvonex.appcore.providermodule;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.BillingController;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.BillingHelper;
import ru.valvonex.tools.ICache;

public final class BillingHelperModule_ProvideBillingHelperFactory implements Factory<BillingHelper> {
  private final BillingHelperModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<BillingController> billingControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<ActivityCallbacksProvider> lifecycleProvider;

  private final Provider<ICache> iCacheProvider;

  /**
   * The constructor only stores the providers and resolves nothing, so the Activity provider must
   * yield a usable activity by the time get is called.
   */
  public BillingHelperModule_ProvideBillingHelperFactory(
      final BillingHelperModule module,
      final Provider<Activity> activityProvider,
      final Provider<BillingController> billingControllerProvider,
      final Provider<UserController> userControllerProvider,
      final Provider<ActivityCallbacksProvider> lifecycleProvider,
      final Provider<ICache> iCacheProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.billingControllerProvider = billingControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.iCacheProvider = iCacheProvider;
  }

  @Override
  public final BillingHelper get() {
    // Each call builds a new BillingHelper, which starts its own billing setup and registers
    // another lifecycle listener. A null result makes Preconditions.checkNotNull throw with the
    // given message.
    return Preconditions.checkNotNull(BillingHelperModule.provideBillingHelper(activityProvider.get(), billingControllerProvider.get(), userControllerProvider.get(), lifecycleProvider.get(), iCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
