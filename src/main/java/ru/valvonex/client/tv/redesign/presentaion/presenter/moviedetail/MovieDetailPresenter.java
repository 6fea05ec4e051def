/*
 * Declares the contract for a presenter of the detail screen of one piece of content. It is bound
 * to a MovieDetailView, with Void as BasePresenter's second type argument. Callers hand over the
 * content, either as an IContent or as numeric ids, and ask for content and cover to load. They
 * then forward the view's clicks, impression reports, trailer fullscreen changes and row events to
 * the matching abstract methods.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalPersonModel;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.LocalEpisode;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.SeasonInfo;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.moviedetail.MovieDetailView;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

public abstract class MovieDetailPresenter extends BasePresenter<MovieDetailView, Void> {
    public abstract void initialize(IContent mIContent);
    /**
     * Second entry point, which names the content by id together with season and episode ids
     * instead of passing a built IContent.
     */
    public abstract void initialize(int id, int seasonId, int episodeId);
    public abstract void loadContent();
    public abstract void loadCover();

    public abstract void onWatchMoreClick(IContent content);

    public abstract void onPersonClicked(LocalPersonModel person);
    public abstract void onVideoClicked(Video video);
    public abstract void onActionClicked(BaseAction action, int position);
    public abstract void onAdditionalDataClicked(int actionId);
    public abstract void onAdditionalPaidActionClicked();
    public abstract void cancelPreorder();
    public abstract void onCollectionClicked(CollectionInfo collection);
    public abstract void onLocalEpisodeClicked(LocalEpisode episode, int actionId);

    public abstract void trailerImpression();
    public abstract void seasonImpression(SeasonInfo season);
    public abstract void descriptionImpression();
    public abstract void buttonsImpression();
    public abstract void trailerFullscreen();
    public abstract void trailerLeaveFullScreen();

    /**
     * Receives the row events the view reports, the same RocketViewEvent type that
     * MovieDetailRocketSender.sendAction consumes.
     */
    public abstract void rocketAction(RocketViewEvent viewEvent);
}
