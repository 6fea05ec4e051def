/*
 * Sends a Rocket click event when an episode poster in a season block is tapped. The clicked
 * element is a real-season poster, or a pseudo-season poster when season.id is -1. The event's
 * initiator is the season block element built by SeasonsSectionImpressionInteractor, so click and
 * impression events describe the block the same way. The returned Observable is always empty.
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
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUiFactory;

@BasePresenterScope
public class SeasonPosterClickInteractor implements Interactor<Void, SeasonPosterClickInteractor.Parameters> {

    public final Rocket mRocket;
    public final RocketContentPage mRocketContentPage;
    public final SeasonsSectionImpressionInteractor mSeasonsSectionImpressionInteractor;

    @Inject
    public SeasonPosterClickInteractor(final Rocket rocket,
                                       final RocketContentPage rocketContentPage,
                                       final SeasonsSectionImpressionInteractor seasonsSectionImpressionInteractor) {
        mRocket = rocket;
        mRocketContentPage = rocketContentPage;
        mSeasonsSectionImpressionInteractor = seasonsSectionImpressionInteractor;
    }

    @Override
    public Observable<Void> doBusinessLogic(final Parameters parameters) {
        // A season id of -1 marks a pseudo season. Its poster carries no season id and uses the
        // content title instead of the episode title. For example, season.id 3 uses posterSeason
        // with episodeTitle, while season.id -1 uses posterPseudoSeason with content.getTitle().
        // The initiator reads season.seasonExtraInfo in both cases, so that field must be non-null
        // even for a pseudo season.
        mRocket.click(parameters.season.id != -1
                        ? RocketUiFactory.posterSeason(parameters.episode.getCompilationId(), parameters.season.seasonExtraInfo.season_id,
                        parameters.episode.id, parameters.position, parameters.episodeTitle)
                        : RocketUiFactory.posterPseudoSeason(parameters.episode.getCompilationId(), parameters.episode.id,
                        parameters.position, parameters.content.getTitle()),
                mRocketContentPage.getEventDetails(parameters.content),
                mRocketContentPage.getPage(parameters.content),
                mSeasonsSectionImpressionInteractor.createSeasonInitiator(parameters.season, parameters.seasonTitle,
                        parameters.content.getId(), parameters.blockUiPosition)
        );
        return Observable.empty();
    }

    /**
     * Holds the data for one click. position goes to the poster element unchanged, while
     * blockUiPosition places the season block.
     */
    public static class Parameters {
        public int blockUiPosition;
        public int position;
        public IContent content;
        public Season season;
        public Video episode;
        public String episodeTitle;
        public String seasonTitle;

        public Parameters(final int position, final IContent content, final Season season, final Video episode,
                          final String episodeTitle, final String seasonTitle, final int blockUiPosition) {
            this.position = position;
            this.content = content;
            this.season = season;
            this.episode = episode;
            this.episodeTitle = episodeTitle;
            this.seasonTitle = seasonTitle;
            this.blockUiPosition = blockUiPosition;
        }
    }
}
