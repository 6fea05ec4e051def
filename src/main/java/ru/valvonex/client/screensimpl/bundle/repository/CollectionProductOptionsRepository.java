/*
 * Fetches billing options for one collection. The repository first obtains version info, then
 * sends the collection-options billing request with that version and the id from Parameters.
 */
package ru.valvonex.client.screensimpl.bundle.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.billing.BillingRequester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.ProductOptions;

public class CollectionProductOptionsRepository implements Repository<ProductOptions, CollectionProductOptionsRepository.Parameters> {

    /**
     * Immutable request input holding only the collection id passed to the billing call.
     */
    public static class Parameters {
        public final int id;

        public Parameters(int id) {
            this.id = id;
        }
    }

    private final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    CollectionProductOptionsRepository(VersionInfoProvider.Runner versionProvider) {
        mVersionProvider = versionProvider;
    }

    @Override
    public Observable<RequestResult<ProductOptions>> request(Parameters parameters) {
        // flatMap issues one getCollectionOptions request per version emission, using
        // version.first together with the collection id.
        return mVersionProvider.fromVersion()
                .flatMap(version -> BillingRequester.getCollectionOptions(version.first, parameters.id))
                .compose(RxUtils.throwApiExceptionIfNoResult());
    }
}
