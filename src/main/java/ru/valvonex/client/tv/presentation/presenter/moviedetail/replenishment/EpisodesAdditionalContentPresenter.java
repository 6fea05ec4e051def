/*
 * Extends the recommendations presenter so it also streams the episodes of a compilation into the
 * view. initialize runs the base setup, shows loading, then runs
 * GetCompilationEpisodesContentUseCase once the version info arrives. When the episode stream
 * completes, recommendations are requested. Each emitted LocalEpisodeRow is either added as new
 * or, if already held, compared video by video so that only changed watch times reach the view.
 * Both use cases are disposed together.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.replenishment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.GetCompilationEpisodesContentUseCase;
import ru.valvonex.client.tv.domain.utils.NavigationUtils;
import ru.valvonex.client.tv.presentation.executor.UIThread;
import ru.valvonex.client.tv.presentation.model.DifferentModel;
import ru.valvonex.client.tv.presentation.model.LocalEpisodeRow;
import ru.valvonex.client.tv.presentation.ui.view.moviedetail.MovieDetailView;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.IContent;

public final class EpisodesAdditionalContentPresenter extends BaseAdditionalContentPresenter {

    final GetCompilationEpisodesContentUseCase mGetCompilationEpisodesContentUseCase;

    /**
     * Episodes already shown. Membership checks use LocalEpisodeRow's equals and hashCode, while
     * the later lookup matches rows by mID.
     */
    final Collection<LocalEpisodeRow> mCurrentEpisodes = new HashSet<>();

    public EpisodesAdditionalContentPresenter(final MovieDetailsRepository movieDetailsRepository,
                                              final VersionInfoProvider.Runner versionInfoProvider,
                                              final NavigationUtils navigationUtils) {
        super(movieDetailsRepository, versionInfoProvider);
        mGetCompilationEpisodesContentUseCase = new GetCompilationEpisodesContentUseCase(mMovieDetailsRepository, new UIThread(), navigationUtils);
    }

    @Override
    public final void initialize(IContent data) {
        // Runs first so that mIContent is set before the callback below reads it; for video
        // content it also starts loading recommendations.
        super.initialize(data);
        mView.showLoading();
        mVersionProvider.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                mGetCompilationEpisodesContentUseCase.execute(new EpisodesObserver(), new GetCompilationEpisodesContentUseCase.Params(mIContent, appVersion));
            }
        });

    }

    @Override
    public final void dispose() {
        super.dispose();
        mGetCompilationEpisodesContentUseCase.dispose();
    }

    final class EpisodesObserver extends DefaultObserver {
        @Override
        public final void onError(Throwable exception) {
            mView.hideLoading();
        }

        @Override
        public final void onComplete() {
            mView.hideLoading();
            // Recommendations are requested whenever the episode stream finishes, whether or not
            // the content is a video.
            loadRecommendations();
        }

        @Override
        public final void onNext(Object data) {
            final LocalEpisodeRow episode = (LocalEpisodeRow) data;
            if (mCurrentEpisodes.contains(episode)) {
                final LocalEpisodeRow oldLocalEpisode = getOldLocalEpisode(episode, mCurrentEpisodes); // linear search by id
                final int id = episode.mID;
                final List<DifferentModel> changedVideos = new ArrayList<>();
                // If no held row shares the id, the list stays empty and refreshEpisode still runs
                // with that empty list.
                if (oldLocalEpisode != null) {
                    for (int i = 0; i < oldLocalEpisode.mVideos.size(); i++) {
                        // Example: held video 2 has watch_time 30 and arrives as 45, so video 2 is
                        // replaced and DifferentModel(2, newVideo) is reported; videos with equal
                        // times are skipped.
                        if (episode.mVideos.get(i).watch_time != oldLocalEpisode.mVideos.get(i).watch_time) {
                            // Updating the held row in place means the next emission of this
                            // episode is compared against the latest watch time.
                            oldLocalEpisode.mVideos.set(i, episode.mVideos.get(i));
                            changedVideos.add(new DifferentModel(i, episode.mVideos.get(i)));
                        }
                    }

                }

                mView.refreshEpisode(id, changedVideos);
            } else {
                // First sighting: the row is remembered so that later emissions of the same
                // episode become refreshes instead of duplicate rows.
                mCurrentEpisodes.add(episode);
                mView.addEpisode(episode);
            }
        }

        private LocalEpisodeRow getOldLocalEpisode(LocalEpisodeRow target, Iterable<LocalEpisodeRow> collection) {
            for (final LocalEpisodeRow row : collection) {
                if (row.mID == target.mID) return row;
            }
            return null;
        }

    }
}
