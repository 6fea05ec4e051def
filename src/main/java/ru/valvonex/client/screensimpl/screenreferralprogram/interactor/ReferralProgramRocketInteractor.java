/*
 * Holds the Rocket given at injection time, alongside a mutable page id that starts out null.
 */
package ru.valvonex.client.screensimpl.screenreferralprogram.interactor;

import javax.inject.Inject;

import ru.valvonex.rocket.Rocket;

public class ReferralProgramRocketInteractor {
    public String mPageUiId;
    public final Rocket mRocket;

    @Inject
    public ReferralProgramRocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }
}
