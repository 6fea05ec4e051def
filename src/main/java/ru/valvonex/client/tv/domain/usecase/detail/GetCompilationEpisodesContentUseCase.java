/*
 * Loads a compilation's episode row for one content item and app version from the compilations
 * repository. Each emitted repository row is mapped into the presentation LocalEpisodeRow and
 * returned typed as BaseLocalSeason. The caller wraps its inputs in Params and passes them to
 * buildUseCaseObservable. The PostExecutionThread goes only to the UseCase base.
 */
package ru.valvonex.client.tv.domain.usecase.detail;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.client.tv.presentation.model.BaseLocalSeason;
import ru.valvonex.modelrepository.rx.compilations.CompilationsRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.Assert;

public final class GetCompilationEpisodesContentUseCase extends UseCase {

	/**
	 * Holds the two inputs as final package-private fields, which only buildUseCaseObservable
	 * reads.
	 */
	public static final class Params {
		final int mAppVersion;
		final IContent mIContent;

		public Params(IContent content, int appVersion) {
			mAppVersion = appVersion;
			mIContent = content;
		}
	}

	private final CompilationsRepository mCompilationsRepository;

	public GetCompilationEpisodesContentUseCase(CompilationsRepository compilationsRepository,
			PostExecutionThread postExecutionThread) {
		super(postExecutionThread);
		mCompilationsRepository = compilationsRepository;
	}

	@Override
	public Observable buildUseCaseObservable(Object params) {
		// The argument must be a Params instance, or this cast throws ClassCastException.
		final Params p = (Params) params;

		int appVersion = p.mAppVersion;
		Assert.assertNotNull(p);
		IContent content = p.mIContent;
		Assert.assertNotNull(content);
		// converts the repository row into the presentation model row
		return mCompilationsRepository.getLocalEpisodeRowObservable$3edbd927(appVersion, content).map(localEpisodeRow -> {
			// The third argument is the sum of last and start episode numbers, e.g. start 5 and
			// last 3 give 8. Start and last are also passed on unchanged.
			BaseLocalSeason baseLocalSeason = new ru.valvonex.client.tv.presentation.model.LocalEpisodeRow(localEpisodeRow.mNumber, localEpisodeRow.mVideos,
					localEpisodeRow.mLastEpisodeNumber + localEpisodeRow.mStartEpisodeNumber, localEpisodeRow.mStartEpisodeNumber,
					localEpisodeRow.mLastEpisodeNumber);
			// Set after construction, copying the product options unchanged from the repository
			// row.
			baseLocalSeason.mVideoWithProductOptions = localEpisodeRow.mVideoWithProductOptions;
			return baseLocalSeason;
		});
	}
}
