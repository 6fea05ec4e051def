/*
 * Completion page with trial that adds title and subtitle text and a retry for email confirmation.
 */
package ru.valvonex.client.material.presenter.enterpage;

import android.support.annotation.NonNull;

public interface CompleteWithTrialEnterPagePresenter extends BaseEnterPagePresenter {

    @NonNull
    String getTitle();

    @NonNull
    String getSubtitle();

    void onRetryEmailConfirmationButtonClick();
}
