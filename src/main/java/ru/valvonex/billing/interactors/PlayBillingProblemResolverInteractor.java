package ru.valvonex.billing.interactors;

import android.app.Activity;

import javax.inject.Inject;

/**
 * Keeps the injected Activity as it is and holds no other state.
 */
public class PlayBillingProblemResolverInteractor {
    public final Activity mActivity;

    @Inject
    public PlayBillingProblemResolverInteractor(Activity activity) {
        mActivity = activity;
    }
}
