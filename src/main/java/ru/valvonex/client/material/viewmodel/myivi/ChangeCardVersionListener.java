/*
 * Turns a version-info callback into the change-card confirmation step. It keeps the fragment,
 * purchase and card-managing listener it is given, and when version info arrives it builds the
 * confirmation dialog from them and shows it on the fragment's fragment manager.
 */
package ru.valvonex.client.material.viewmodel.myivi;

import ru.valvonex.client.view.CardManagingController;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;

public final class ChangeCardVersionListener extends SimpleVersionInfoListener {
    private final ManagingSubscriptionFragment fragment;
    private final BillingPurchase billingPurchase;
    private final CardManagingController.OnCardManagingListener cardManagingListener;

    public ChangeCardVersionListener(ManagingSubscriptionFragment managingSubscriptionFragment, BillingPurchase billingPurchase, CardManagingController.OnCardManagingListener onCardManagingListener) {
        this.fragment = managingSubscriptionFragment;
        this.billingPurchase = billingPurchase;
        this.cardManagingListener = onCardManagingListener;
    }

    @Override
    public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
        // The purchase goes in twice, once as its redirect_url field and once whole. The same
        // activity goes in both as a plain value and cast to BaseMainActivity, so an activity of
        // any other type throws ClassCastException here.
        CardManagingController.confirmChangeCard(fragment.getActivity(), appVersion, versionInfo, billingPurchase.redirect_url,
                billingPurchase, cardManagingListener, (BaseMainActivity) fragment.getActivity()).showDialogFragment(fragment.getFragmentManager());
    }
}
