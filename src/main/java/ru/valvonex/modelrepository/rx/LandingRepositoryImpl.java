/*
 * Builds landing requests as parameter maps and runs them once
 * VersionInfoProvider.Runner.fromVersion() emits the app version, whose first field fills
 * Requester.getLanding's version argument. The two getLanding forms wrap the call with
 * MapiRequestShapes.withCallSiteErrors, then pass it through a RequestResultSteps filter and a
 * RepositoryResultMappers map. getLandingForCustomErrorHandling returns Requester's stream
 * untouched, leaving every result, errors included, to the caller. The subscriptions list takes
 * its version from the caller and goes through RxRequests.successValues.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxRequests;
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.models.billing.RequestResultSteps;
import ru.valvonex.models.landing.subscriptions.LandingSubscription;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.modelrepository.VersionInfoProvider;

public class LandingRepositoryImpl implements LandingRepository {
    public final VersionInfoProvider.Runner mVersionInfoProvider;

    @Override
    public Observable getLanding(int siteSection, int subscriptionId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("site_section", String.valueOf(siteSection));
        // -1 means no subscription, so the key is left out: for example, siteSection 3 with
        // subscriptionId -1 sends only site_section=3.
        if (subscriptionId != -1) {
            params.put("subscription_id", String.valueOf(subscriptionId));
        }
        // Each version item starts its own request; the filter step code here is 5, against 4 in
        // the object form, while both forms share mapper code 7.
        return mVersionInfoProvider.fromVersion().flatMap(
                versionData -> MapiRequestShapes.withCallSiteErrors(Requester.getLanding(((VersionData) versionData).first, params))
                        .filter(new RequestResultSteps(5))
                        .map(new RepositoryResultMappers(7))
        );
    }

    @Override
    public Observable getLanding(int subscriptionId, int objectId, String objectType) {
        final HashMap<String, String> params = new HashMap<>();
        // object landings always use the same site section
        params.put("site_section", String.valueOf(109));
        params.put("object_type", objectType);
        // objectType goes into the map as given, while objectId is turned into its decimal string.
        params.put("object_id", String.valueOf(objectId));
        if (subscriptionId != -1) {
            params.put("subscription_id", String.valueOf(subscriptionId));
        }

        return mVersionInfoProvider.fromVersion().flatMap(
                versionData -> MapiRequestShapes.withCallSiteErrors(Requester.getLanding(((VersionData) versionData).first, params))
                        .filter(new RequestResultSteps(4))
                        .map(new RepositoryResultMappers(7)));
    }

    @Inject
    public LandingRepositoryImpl(VersionInfoProvider.Runner versionProvider) {
        mVersionInfoProvider = versionProvider;
    }

    @Override
    public Observable getLandingForCustomErrorHandling(int siteSection, int subscriptionId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("site_section", String.valueOf(siteSection));
        if (subscriptionId != -1) {
            params.put("subscription_id", String.valueOf(subscriptionId));
        }
        // With no call-site wrapping, filter or mapping, the caller sees every RequestResult, so
        // it must tell success from error itself.
        return mVersionInfoProvider.fromVersion().flatMap(
                versionData -> Requester.getLanding(((VersionData) versionData).first, params)
        );
    }

    /**
     * GENERAL_API's landing subscriptions call, sent as the flow repository sends it (no cache);
     * server errors come as ApiException.
     */
    @Override
    public Observable<LandingSubscription[]> landingSubscriptions(int appVersion) {
        // The app version comes from the caller, not from the version provider, and a null cache
        // manager is passed to the request.
        return RxRequests.successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitArrayRequest<>(
                Requester.GENERAL_API.getLandingSubscriptions(new DefaultParams(appVersion)), null, LandingSubscription.class), true));
    }
}
