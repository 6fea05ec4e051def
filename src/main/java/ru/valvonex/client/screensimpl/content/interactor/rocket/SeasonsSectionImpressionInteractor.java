/*
 * Reports Rocket section impressions for the visible episode posters of a season block and
 * suppresses repeats. doBusinessLogic keeps the last season id, the last visible range and a
 * visibility flag between calls. A visible call whose season and range match the previous call
 * sends nothing while the flag is false. A hidden call or resetVisibility sets the flag back to
 * true, so the next visible call always reports. createSeasonInitiator builds the block element
 * and is shared with SeasonPosterClickInteractor.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.screen.state.EpisodeState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

@BasePresenterScope
public class SeasonsSectionImpressionInteractor implements Interactor<Void, SeasonsSectionImpressionInteractor.Parameters> {

    public final Rocket mRocket;
    public final RocketContentPage mRocketContentPage;
    /**
     * True means the next visible call reports even if nothing has changed. It is set to false
     * after each reported impression and back to true when the block is hidden.
     */
    public boolean mIsSeasonBlockVisible = true;

    /**
     * Season id and inclusive poster range from the most recent call, compared with the next call
     * to detect changes.
     */
    public int mSeasonId;
    public int mFromPosition;
    public int mToPosition;

    @Inject
    public SeasonsSectionImpressionInteractor(final Rocket rocket,
                                              final RocketContentPage rocketContentPage) {
        mRocket = rocket;
        mRocketContentPage = rocketContentPage;
    }

    @Override
    public Observable<Void> doBusinessLogic(final Parameters parameters) {
        if (parameters.isVisible) {
            // Skip the impression unless the block just became visible, the visible range moved or the season changed
            if (!mIsSeasonBlockVisible && (parameters.fromPosition == mFromPosition && parameters.toPosition == mToPosition) && mSeasonId == parameters.season.id) {
                mSeasonId = parameters.season.id;
                mFromPosition = parameters.fromPosition;
                mToPosition = parameters.toPosition;
                return Observable.empty();
            }
            mIsSeasonBlockVisible = false;

            final RocketUIElement blockElem = createSeasonInitiator(parameters.season, parameters.seasonTitle, parameters.content.getId(), parameters.uiPosition);
            final Season season = parameters.season;
            final EpisodeState[] episodes = parameters.episodeStates;
            final int fromPosition = parameters.fromPosition;
            // The range is inclusive: fromPosition 2 and toPosition 4 give a count of 3, covering
            // array indexes 2, 3 and 4. A toPosition below fromPosition minus one makes the count
            // negative and the array allocation throws.
            final int count = parameters.toPosition - fromPosition + 1;

            final RocketUIElement[] seasonsPageUIElements = new RocketUIElement[count];
            for (int i = 0; i < count; i++) {
                final Video episode = season.episodes[fromPosition + i];

                // Positions sent to Rocket are 1-based, so array index 2 is reported as position
                // 3. Titles come from episodeStates at the same index, so that array must line up
                // with season.episodes.
                seasonsPageUIElements[i] = RocketUiFactory.posterSeason(episode.getCompilationId(), season.id, episode.id,
                        fromPosition + i + 1, episodes[fromPosition + i].title);
            }
            mRocket.sectionImpression(blockElem, seasonsPageUIElements,
                    mRocketContentPage.getEventDetails(parameters.content),
                    mRocketContentPage.getPage(parameters.content));
        } else {
            mIsSeasonBlockVisible = true;
        }
        // These are recorded after both reported and hidden calls, so the next call compares
        // against the latest state.
        mSeasonId = parameters.season.id;
        mFromPosition = parameters.fromPosition;
        mToPosition = parameters.toPosition;
        return Observable.empty();
    }

    /**
     * Shared with SeasonPosterClickInteractor so that click events name the block exactly as
     * impressions do. It reads season.seasonExtraInfo, which must be non-null.
     */
    public RocketUIElement createSeasonInitiator(final Season season, final String seasonTitle, final int contentId, final int uiPosition) {
        return RocketUiFactory.seasonCollection(season.id, seasonTitle, uiPosition, season.seasonExtraInfo.season_id, contentId);
    }

    public void resetVisibility() {
        mIsSeasonBlockVisible = true;
    }

    public static class Parameters {
        public int uiPosition;
        public boolean isVisible;
        public IContent content;
        public Season season;
        public int fromPosition;
        public int toPosition;
        public EpisodeState[] episodeStates;
        public String seasonTitle;

        public Parameters(final IContent content, final Season season, final EpisodeState[] episodeStates,
                          final int fromPosition, final int toPosition, final String seasonTitle, final int uiPosition, final boolean isVisible) {

            this.content = content;
            this.season = season;
            this.fromPosition = fromPosition;
            this.toPosition = toPosition;
            this.episodeStates = episodeStates;
            this.seasonTitle = seasonTitle;
            this.uiPosition = uiPosition;
            this.isVisible = isVisible;
        }
    }
}
