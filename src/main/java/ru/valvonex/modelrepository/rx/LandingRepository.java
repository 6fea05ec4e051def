/*
 * Declares landing requests by site section and by content object, a variant for callers that
 * handle errors themselves, and the subscriptions landing list.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.models.landing.subscriptions.LandingSubscription;

public interface LandingRepository {
    /**
     * LandingRepositoryImpl leaves subscriptionId out of the request when it is -1.
     */
    Observable getLanding(int siteSection, int subscriptionId);
    Observable getLanding(int subscriptionId, int objectId, String objectType);
    Observable getLandingForCustomErrorHandling(int siteSection, int subscriptionId);

    /** The subscriptions of the subscriptions landing, requested for appVersion. */
    Observable<LandingSubscription[]> landingSubscriptions(int appVersion);
}
