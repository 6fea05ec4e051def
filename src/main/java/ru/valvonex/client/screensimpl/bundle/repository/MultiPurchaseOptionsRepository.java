/*
 * Fetches purchase options for several products. request waits for the version provider, then lets
 * PlayPurchaserDispatchFunction turn each emitted version, together with the id array, into the
 * follow-up Observable. Unlike the collection repositories it takes no cache, only the version
 * runner.
 */
package ru.valvonex.client.screensimpl.bundle.repository;

import io.reactivex.rxjava3.core.Observable;
import javax.inject.Inject;

import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.ProductOptions;

public class MultiPurchaseOptionsRepository implements Repository<ProductOptions[], MultiPurchaseOptionsRepository.Parameters> {

	public static class Parameters {

		public final int[] ids;

		public Parameters(int[] ids) {
			this.ids = ids;
		}
	}

	public final VersionInfoProvider.Runner mVersionProvider;

	@Inject
	public MultiPurchaseOptionsRepository(VersionInfoProvider.Runner mVersionProvider) {
		this.mVersionProvider = mVersionProvider;
	}

	/** The product options of all parameters.ids in one request, once the app version is known. */
	@Override
	public Observable<?> request(Parameters parameters) {
		// The whole Parameters object and the constant 10 go to the dispatch function unchanged.
		// That function decides how the constant is used.
		return mVersionProvider.fromVersion().flatMap(new PlayPurchaserDispatchFunction(parameters, 10));
	}
}
