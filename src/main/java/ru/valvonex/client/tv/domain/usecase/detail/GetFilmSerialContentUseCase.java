/*
 * Fetches film or serial content by passing the app version and content from Params to
 * MovieDetailsRepository.getFilmSerialContent. It returns that repository's Observable directly.
 */
package ru.valvonex.client.tv.domain.usecase.detail;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.Assert;

public final class GetFilmSerialContentUseCase extends UseCase {

	static public final class Params {
		final int mAppVersion;
		final IContent mIContent;

		private Params(IContent content, int appVersion) {
			mAppVersion = appVersion;
			mIContent = content;
		}

		/**
		 * The only way to build Params outside this class, since the constructor is private.
		 */
		public static Params forContent(IContent content, int appVersion) {
			return new Params(content, appVersion);
		}
	}

	private final MovieDetailsRepository mRepository;

	public GetFilmSerialContentUseCase(MovieDetailsRepository movieDetailsRepository,
			PostExecutionThread postExecutionThread) {
		super(postExecutionThread);
		mRepository = movieDetailsRepository;
	}

	@Override
	public Observable buildUseCaseObservable(Object params) {
		// Adds no mapping or scheduling of its own; whatever the repository's Observable does is
		// what the caller gets.
		final Params p = (Params) params;
		Assert.assertNotNull(p);
		return mRepository.getFilmSerialContent(p.mAppVersion, p.mIContent);
	}
}
