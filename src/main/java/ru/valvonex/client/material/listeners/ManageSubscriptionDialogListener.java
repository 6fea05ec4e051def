/*
 * Callbacks that ProfilePresenterImpl uses to open one of three subscription-management dialogs.
 * Each receives the subscription end date string from SubscriptionUtils.
 */
package ru.valvonex.client.material.listeners;

import ru.valvonex.framework.billing.IviPurchase;
import ru.valvonex.framework.model.value.User;

public interface ManageSubscriptionDialogListener {
    void showManageIviPlusWithoutAutoprolongationDialog(String subscriptionEndDate);

    void showManageIviPlusCancellableDialog(User currentUser, IviPurchase subscription, String subscriptionEndDate);

    void showSubscriptionRenewFailedDialog(User currentUser, IviPurchase subscription, String subscriptionEndDate);
}
