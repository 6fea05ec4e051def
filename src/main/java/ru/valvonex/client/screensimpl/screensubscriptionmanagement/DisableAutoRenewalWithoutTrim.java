/*
 * Holds a presenter and poll data so that, when invoked, it turns auto-renewal off through the
 * presenter with trimming off and no poll result sent.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement;

import kotlin.jvm.functions.Function0;

import ru.valvonex.models.screen.initdata.PollScreenInitData;

public final class DisableAutoRenewalWithoutTrim implements Function0 {
    public final SubscriptionManagementScreenPresenter presenter;
    public final PollScreenInitData data;

    public DisableAutoRenewalWithoutTrim(SubscriptionManagementScreenPresenter subscriptionManagementScreenPresenter, PollScreenInitData pollScreenInitData) {
        this.presenter = subscriptionManagementScreenPresenter;
        this.data = pollScreenInitData;
    }

    @Override
    public final Object invoke() {
        SubscriptionManagementScreenPresenter subscriptionManagementScreenPresenter = this.presenter;
        PollScreenInitData pollScreenInitData = this.data;
        // The flag is written on the object passed to the constructor, so the caller's copy
        // changes too and purchaseRenewCancel gets false.
        pollScreenInitData.trimSubscriptionTime = false;
        subscriptionManagementScreenPresenter.disableSubscriptionAutoRenewal(pollScreenInitData, false);
        return null;
    }
}
