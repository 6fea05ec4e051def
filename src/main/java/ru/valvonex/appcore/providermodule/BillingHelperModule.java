/*
 * Builds a BillingHelper for an activity and wires in its collaborators: the lifecycle provider,
 * the current-user lookup, the cache and the app-start data source.
 */
package ru.valvonex.appcore.providermodule;

import android.app.Activity;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.BillingController;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.BillingHelper;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.tools.ICache;
import ru.valvonex.utils.Assert;

public final class BillingHelperModule {

    public static BillingHelper provideBillingHelper(final Activity activity, final BillingController billingController,
                                                     final UserController userController, final ActivityCallbacksProvider activityCallbacksProvider, final ICache cache) {

        final BillingHelper billingHelper = new BillingHelper(activity, billingController);
        billingHelper.mLifecycleProvider = activityCallbacksProvider;
        // Registering the listener forwards activity results to the helper and disposes it when
        // the activity is destroyed.
        activityCallbacksProvider.register(billingHelper.mLifecycleListener);
        // The user is looked up at call time, not now, so the purchase flows see logins that
        // happen later.
        billingHelper.mUserProvider = userController::getCurrentUser;
        billingHelper.mCache = cache;
        // App start data is likewise fetched from GrootHelper only when a flow or server request
        // asks for it.
        final BillingHelper.GrootAppStartDataProvider grootAppStartDataProvider = GrootHelper::getAppStartData;
        Assert.assertNotNull(grootAppStartDataProvider);
        billingHelper.mGrootAppStartDataProvider = grootAppStartDataProvider;
        return billingHelper;
    }
}
