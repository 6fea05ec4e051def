/*
 * Fetches a collection's first card page for a given collection id. request waits for the version
 * provider to emit, then passes the version's first value, the id, fixed range arguments and the
 * shared cache to Requester.loadCollectionRx. Parameters carries only the integer id, and both
 * dependencies arrive through the injected constructor.
 */
package ru.valvonex.client.screensimpl.bundle.repository;

import io.reactivex.rxjava3.core.Observable;
import javax.inject.Inject;

import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.Requester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.tools.cache.ICacheManager;

public class CollectionIdsRepository implements Repository<CardlistContent[], CollectionIdsRepository.Parameters> {

	public static class Parameters {

		public final int id;

		public Parameters(int id) {
			this.id = id;
		}
	}

	public final VersionInfoProvider.Runner mVersionProvider;
	public final ICacheManager mCache;

	@Inject
	public CollectionIdsRepository(VersionInfoProvider.Runner versionInfoProviderRunner, ICacheManager cacheManager) {
		mVersionProvider = versionInfoProviderRunner;
		mCache = cacheManager;
	}

	/** The collection's first 20 cards, requested once the app version is known. */
	@Override
	public Observable<?> request(Parameters parameters) {
		// Arguments 0 and 19 bound the range. The second 19 fills the slot where
		// CollectionRepositoryLoadFunction passes PageSize, and true goes where that function
		// passes false. flatMap starts one load for every version emitted.
		return mVersionProvider.fromVersion().flatMap(version -> Requester.loadCollectionRx(version.first, parameters.id, 0, 19, 19, true, mCache));
	}
}
