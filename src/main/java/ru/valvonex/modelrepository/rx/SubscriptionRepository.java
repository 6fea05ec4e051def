/*
 * Reactive contract for cancelling or renewing a subscription by id, and for loading a landing
 * either raw or turned into pages. The implementation sends getLanding's second argument as
 * site_section.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.landing.Landing;
import ru.valvonex.models.user.MultiPageLanding;

public interface SubscriptionRepository {
    Observable<IviPurchase> cancelSubscription(int appVersion, int subscriptionId);
    Observable<IviPurchase> renewSubscription(int appVersion, int subscriptionId);
    Observable<Landing> getLanding(int appVersion, int landingId);
    Observable<MultiPageLanding> getLandingFull(int appVersion, int siteSection);
}
