package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

/**
 * In the implementation, a subscriptionId of -1 means no subscription_id is sent.
 */
public interface LandingRepository {
    Observable getLanding(int siteSection, int subscriptionId);
    Observable getLanding(int subscriptionId, int objectId, String objectType);
    Observable getLandingForCustomErrorHandling(int siteSection, int subscriptionId);
}
