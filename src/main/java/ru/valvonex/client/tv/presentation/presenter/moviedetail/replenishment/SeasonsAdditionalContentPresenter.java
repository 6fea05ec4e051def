/*
 * Loads the seasons of one title after the version provider supplies a version id, and passes them
 * to the movie detail view. Each season the use case emits goes to the observer. A season not yet
 * buffered is stored and added to the view. An equal season that is already buffered is compared
 * with it episode by episode on watch_time, and only the changed episodes are sent to the view.
 * Completion hides loading and then loads recommendations. An error only hides loading. dispose
 * stops the season subscription.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.replenishment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.GetCompilationSeasonContentUseCase;
import ru.valvonex.client.tv.domain.utils.NavigationUtils;
import ru.valvonex.client.tv.presentation.executor.UIThread;
import ru.valvonex.client.tv.presentation.model.DifferentModel;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.presentation.ui.view.moviedetail.MovieDetailView;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.content.IContent;

/**
 * Сезоны
 */
public final class SeasonsAdditionalContentPresenter extends BaseAdditionalContentPresenter {
    /**
     * Built in the constructor from the repository that the superclass stores, so it depends on
     * super having run first.
     */
    private final GetCompilationSeasonContentUseCase mGetCompilationSeasonContentUseCase;
    // Буфер уже загруженных сезонов
    private final Collection<LocalSeason> mCurrentLocalSeasons = new HashSet<>();

    public SeasonsAdditionalContentPresenter(MovieDetailsRepository movieDetailsRepository, VersionInfoProvider.Runner versionProvider, NavigationUtils navigationUtils) {
        super(movieDetailsRepository, versionProvider);
        mGetCompilationSeasonContentUseCase = new GetCompilationSeasonContentUseCase(mMovieDetailsRepository, new UIThread(), navigationUtils);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initialize(IContent iContent) {
        super.initialize(iContent);

        // Loading stays visible until the observer gets onComplete or onError.
        mView.showLoading();

        // Загрузка сезонов
        mVersionProvider.withVersion((versionId, versionInfo) -> {
                // The version id is narrowed to int for the request, and each call subscribes a
                // new SeasonObserver.
                mGetCompilationSeasonContentUseCase.execute(new SeasonObserver(), new GetCompilationSeasonContentUseCase.Params(mIContent, (int) versionId)); });
    }

    @Override
    public void dispose() {
        super.dispose();
        // Stops the season subscription after the base presenter is disposed.
        mGetCompilationSeasonContentUseCase.dispose();
    }

    /**
     * Observer загрузки сезонов
     */
    private final class SeasonObserver extends DefaultObserver<LocalSeason> {
        @Override
        public void onNext(LocalSeason localSeason) {
            // Membership uses LocalSeason equality. The buffered entry to compare against is then
            // found separately by mNumber.
            if (mCurrentLocalSeasons.contains(localSeason)) { // Если сезон уже загрузили, то calculateDiff
                MovieDetailView view = (MovieDetailView) mView;
                final int seasonNumber = localSeason.mNumber;
                LocalSeason oldLocalSeason = null;
                // Linear scan over the buffer for the stored season with the same number. If none
                // matches, oldLocalSeason stays null and an empty diff is sent.
                for (LocalSeason otherLocalSeason : mCurrentLocalSeasons) {
                    if (otherLocalSeason.mNumber == localSeason.mNumber) {
                        oldLocalSeason = otherLocalSeason;
                        break;
                    }
                }
                final List<DifferentModel> differentModels = new ArrayList<>();
                if (oldLocalSeason != null) {
                    // Walks the old episode list by position and reads the new list at the same
                    // index, so the new season needs at least as many episodes. For example, if
                    // index 2 goes from watch_time 0 to 120, only entry 2 becomes a
                    // DifferentModel.
                    for (int i = 0; i < oldLocalSeason.mVideos.size(); i++) {
                        if (localSeason.mVideos.get(i).watch_time != oldLocalSeason.mVideos.get(i).watch_time) {
                            // The buffered season is updated in place so the next emission is
                            // compared against the latest watch times.
                            oldLocalSeason.mVideos.set(i, localSeason.mVideos.get(i));
                            differentModels.add(new DifferentModel(i, localSeason.mVideos.get(i)));
                        }
                    }
                }
                // Called even when nothing changed, in which case it gets an empty list.
                view.refreshSeasonEpisode(seasonNumber, differentModels);
            } else { // Иначе добавляем новый сезон
                mCurrentLocalSeasons.add(localSeason);
                ((MovieDetailView) mView).addSeason(localSeason);
            }
        }

        @Override
        public void onComplete() {
            ((MovieDetailView) mView).hideLoading();
            // Recommendations start only after every season has been delivered.
            loadRecommendations();
        }

        @Override
        public void onError(Throwable e) {
            // В случае ошибки сезонов, рекоммендации загружать не будем
            ((MovieDetailView) mView).hideLoading();
        }
    }
}
