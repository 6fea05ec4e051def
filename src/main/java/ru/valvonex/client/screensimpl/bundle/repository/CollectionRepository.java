/*
 * Loads one page of a collection's cards. request turns the page index and page size held in the
 * CollectionInfo into an inclusive card range. Once the version provider emits, it hands that
 * range to CollectionRepositoryLoadFunction, which calls Requester.loadCollectionRx. The
 * repository passes itself so the function can read its public mCache field.
 */
package ru.valvonex.client.screensimpl.bundle.repository;

import io.reactivex.rxjava3.core.Observable;
import javax.inject.Inject;

import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.tools.cache.ICacheManager;

public class CollectionRepository implements Repository<CardlistContent[], CollectionRepository.Parameters> {

	public static class Parameters {

		public final CollectionInfo collectionInfo;

		public Parameters(CollectionInfo collectionInfo) {
			this.collectionInfo = collectionInfo;
		}
	}

	public final VersionInfoProvider.Runner mVersionProvider;
	public final ICacheManager mCache;

	@Inject
	public CollectionRepository(VersionInfoProvider.Runner mVersionProvider, ICacheManager mCache) {
		this.mVersionProvider = mVersionProvider;
		this.mCache = mCache;
	}

	/** The page collectionInfo.LoadingPage of collectionInfo.PageSize cards. */
	@Override
	public Observable<?> request(Parameters parameters) {
		// The start index is page times size, and the end is inclusive (from + size - 1). For
		// example, LoadingPage 2 with PageSize 20 gives from 40 and to 59, and page 0 starts at 0.
		final int from = parameters.collectionInfo.LoadingPage * parameters.collectionInfo.PageSize;
		return mVersionProvider.fromVersion()
				.flatMap(new CollectionRepositoryLoadFunction(this, parameters, from, from + parameters.collectionInfo.PageSize - 1));
	}
}
