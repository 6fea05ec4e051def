/*
 * Fetches one trailer video by calling TrailerVideoRepository.getTrailerVideo with the content id,
 * app version, version info and trailer id from Params. The call runs on the computation
 * scheduler, and its result is delivered on the Android main thread.
 */
package ru.valvonex.client.tv.domain.usecase.detail;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.repository.TrailerVideoRepository;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.Assert;

public final class GetTrailerVideoUseCase extends UseCase {

	public static final class Params {
		final int mAppVersion;
		final VersionInfo mVersionInfo;
		final int mContentId;
		final int mTrailerId;

		/**
		 * Takes its arguments in a different order from getTrailerVideo, which expects content id,
		 * app version, version info, trailer id.
		 */
		public Params(int appVersion, VersionInfo versionInfo, int contentId, int trailerId) {
			mTrailerId = trailerId;
			mContentId = contentId;
			mAppVersion = appVersion;
			mVersionInfo = versionInfo;
		}
	}

	private final TrailerVideoRepository mRepository;

	public GetTrailerVideoUseCase(TrailerVideoRepository repository, PostExecutionThread postExecutionThread) {
		super(postExecutionThread);
		mRepository = repository;
	}

	@Override
	public Observable buildUseCaseObservable(Object params) {
		final Params p = (Params) params;
		Assert.assertNotNull(p);
		final int contentId = p.mContentId;
		final int trailerId = p.mTrailerId;
		final int appVersion = p.mAppVersion;
		final VersionInfo versionInfo = p.mVersionInfo;
		final TrailerVideoRepository repository = mRepository;
		// fromCallable defers the repository call until subscription and repeats it for each
		// subscriber. RxJava turns a thrown exception or a null result into onError.
		return Observable.fromCallable(() -> repository.getTrailerVideo(contentId,
						appVersion, versionInfo, trailerId))
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread());
	}
}
