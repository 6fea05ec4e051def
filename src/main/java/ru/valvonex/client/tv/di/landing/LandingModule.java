/*
 * Carries the landing screen arguments, fixed at construction, which the landing factories read
 * directly from these public final fields; a null authContext is accepted here and only rejected
 * when its factory's get() runs.
 */
package ru.valvonex.client.tv.di.landing;

import ru.valvonex.models.screen.AuthContext;

public final class LandingModule {
    public final int mSubscriptionId;
    public final boolean mIsStartPopup;
    public final AuthContext mAuthContext;

    public LandingModule(int subscriptionId, boolean isStartPopup, AuthContext authContext) {
        mSubscriptionId = subscriptionId;
        mIsStartPopup = isStartPopup;
        mAuthContext = authContext;
    }
}
