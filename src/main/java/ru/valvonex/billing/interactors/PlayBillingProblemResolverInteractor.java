package ru.valvonex.billing.interactors;

import android.app.Activity;

import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;

import ru.valvonex.utils.GooglePlayUtils;

/**
 * Keeps the injected Activity as it is and holds no other state.
 */
public class PlayBillingProblemResolverInteractor {
    public final Activity mActivity;

    @Inject
    public PlayBillingProblemResolverInteractor(Activity activity) {
        mActivity = activity;
    }

    /** Whether Play services are installed, or only need an update. */
    public boolean isGooglePlayServicesAvailable() {
        return GooglePlayUtils.isGooglePlayServicesAvailable(mActivity);
    }

    /** The Play services status (a ConnectionResult code) that tells what the user has to do. */
    public int getGooglePlayServicesAvailabilityStatus() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mActivity);
    }
}
