/*
 * Loads the info record for one collection. request waits for the version provider, then asks
 * Requester.getCollectionInfoRx for the id taken from the CollectionInfo held in Parameters,
 * passing the shared cache. Only that object's id is read; the rest of it goes unused here, and
 * dependencies come from the injected constructor.
 */
package ru.valvonex.client.screensimpl.bundle.repository;

import io.reactivex.rxjava3.core.Observable;
import javax.inject.Inject;

import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.Requester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.tools.cache.ICacheManager;

public class CollectionInfoRepository implements Repository<CollectionInfo, CollectionInfoRepository.Parameters> {

	public static class Parameters {

		public final CollectionInfo collectionInfo;

		public Parameters(CollectionInfo collectionInfo) {
			this.collectionInfo = collectionInfo;
		}
	}

	public final VersionInfoProvider.Runner mVersionProvider;
	public final ICacheManager mCache;

	@Inject
	public CollectionInfoRepository(VersionInfoProvider.Runner mVersionProvider, ICacheManager mCache) {
		this.mVersionProvider = mVersionProvider;
		this.mCache = mCache;
	}

	/** The collection's info, requested once the app version is known. */
	@Override
	public Observable<?> request(Parameters parameters) {
		// parameters.collectionInfo must be non-null. Otherwise reading its id throws inside the
		// flatMap function, which RxJava delivers as an error on the returned Observable instead
		// of throwing to the caller.
		return mVersionProvider.fromVersion().flatMap(version -> Requester.getCollectionInfoRx(version.first, parameters.collectionInfo.id, mCache));
	}
}
