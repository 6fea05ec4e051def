/*
 * Loads persons for a category page by page and keeps the merged list between calls, so one
 * instance holds the paging state for one listing. Each build picks a page from the last one
 * loaded and appends its results. reset starts a fresh listing.
 */
package ru.valvonex.client.tv.domain.usecase.person;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.PersonRepository;
import ru.valvonex.models.content.Person;
import ru.valvonex.utils.ArrayUtils;

public final class GetPersonsUseCase extends UseCase {

	public static final class Params {
		final int appVersion;
		final boolean loadMore;
		final int categoryId;

		private Params(int appVersion, boolean loadMore, int categoryId) {
			this.appVersion = appVersion;
			this.loadMore = loadMore;
			this.categoryId = categoryId;
		}

		public static Params create(int appVersion, boolean loadMore, int categoryId) {
			return new Params(appVersion, loadMore, categoryId);
		}
	}

	private final PersonRepository mPersonRepository;

	@Inject
	GetPersonsUseCase(PostExecutionThread postExecutionThread, PersonRepository personRepository) {
		super(postExecutionThread);
		mPersonRepository = personRepository;
	}

	/**
	 * Paging state read and written by the observable's callbacks and by reset.
	 */
	boolean mCanLoadElse = true;
	boolean mIsLoading = false;
	int mLastLoadedPage = 0;
	Person[] mPersonsList = null;

	@Override
	public Observable buildUseCaseObservable(Object params) {
		final Params p = (Params) params;

		// Emits nothing and completes when the last page was short or a load is still running.
		if (!mCanLoadElse || mIsLoading) {
			return Observable.empty();
		}

		// Without loadMore, the last loaded page is requested again. For example, after page 0
		// returned 20, loadMore asks for page 1. If that page returns 7, mCanLoadElse turns false.
		final int page = p.loadMore ? mLastLoadedPage + 1 : mLastLoadedPage;

		return mPersonRepository.getPersons$320a064a(p.appVersion, p.categoryId, page)
				.doOnSubscribe(disposable -> mIsLoading = true)
				.doOnNext(persons -> {
					// a full page of 20 means more may follow
					mCanLoadElse = persons.length == 20;
					mLastLoadedPage = page;
				})
				.doFinally(() -> mIsLoading = false)
				.map(persons -> {
					// Returns the merged array, so subscribers see every person loaded so far, not
					// just this page.
					mPersonsList = ArrayUtils.concat(mPersonsList, persons);
					return mPersonsList;
				});
	}

	public final void reset() {
		mPersonsList = null;
		mCanLoadElse = true;
		mIsLoading = false;
		mLastLoadedPage = 0;
	}
}
