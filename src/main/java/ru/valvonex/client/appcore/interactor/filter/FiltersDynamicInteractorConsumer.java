/*
 * Stamps each DynamicFilter emitted by the dynamic-filter request, mutating it in place. It copies
 * the paywall flag of the VersionData captured when the request began, and whether any
 * subscription is active when the result arrives.
 */
package ru.valvonex.client.appcore.interactor.filter;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.models.filter.DynamicFilter;
import ru.valvonex.models.version.VersionData;

public final class FiltersDynamicInteractorConsumer implements Consumer {
    public final FiltersDynamicInteractor interactor;
    public final VersionData versionData;

    public FiltersDynamicInteractorConsumer(FiltersDynamicInteractor filtersDynamicInteractor, VersionData versionData) {
        this.interactor = filtersDynamicInteractor;
        this.versionData = versionData;
    }

    @Override
    public final void accept(Object obj) {
        // Anything other than a DynamicFilter fails here with ClassCastException.
        DynamicFilter dynamicFilter = (DynamicFilter) obj;
        FiltersDynamicInteractor filtersDynamicInteractor = this.interactor;

        dynamicFilter.isPaywall = versionData.second.paywall;
        dynamicFilter.hasAnyActiveSubscription = filtersDynamicInteractor.mSubscriptionController.hasAnyActiveSubscription();
    }
}
