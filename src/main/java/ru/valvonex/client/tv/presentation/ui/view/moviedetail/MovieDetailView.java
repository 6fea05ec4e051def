/*
 * View contract for the movie detail screen, combining the action calls inherited from ActionView
 * with detail data, cover and avatar bitmaps, recommendations, seasons and episode rows. The two
 * refresh methods take an id together with a collection of per-video differences, and clearActions
 * is declared alongside the inherited action calls.
 */
package ru.valvonex.client.tv.presentation.ui.view.moviedetail;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.List;

import ru.valvonex.client.tv.presentation.model.DifferentModel;
import ru.valvonex.client.tv.presentation.model.LocalEpisodeRow;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.presentation.ui.view.base.ActionView;
import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

public interface MovieDetailView extends ActionView, BaseView {
    void setDetailData(IContent content);

    void setCoverBitmap(Bitmap cover);

    void setContentAvatar(Bitmap avatar);

    void addRecommends(List<?> recommendItems);

    void addSeason(LocalSeason season);

    void addEpisode(LocalEpisodeRow episode);

    void clearActions();

    void refreshSeasonEpisode(int id, Collection<DifferentModel<Video>> differences);

    void refreshEpisode(int id, Collection<DifferentModel<Video>> differences);
}
