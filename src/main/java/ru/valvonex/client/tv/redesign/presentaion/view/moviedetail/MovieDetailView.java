/*
 * Contract for the content detail screen. Its methods cover base layout flags, detail and informer
 * text, and a list of action buttons that can be updated one at a time or cleared. They also add
 * rows for seasons, recommendations, creators, a collection and a buy offer, and play a trailer
 * from an ExoPlayer MediaSource. Two callbacks report failed loading of recommendations and
 * creators, and the additional actions and additional data rows can be removed.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.moviedetail;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;

import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalPersonModel;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.LocalAdditionalInfo;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.NotifyAction;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;

public interface MovieDetailView extends BaseView {

    void setupBaseUi(int currentItemType, boolean shouldShowTrailerAction, boolean shouldShowDetailsTab);

    void setDetailData(IContent content, boolean isFavorites, CharSequence descriptionText, boolean bookmarksEnabled);

    void setInformerText(CharSequence informerText);

    void setActions(List<BaseAction> actions);

    /**
     * Overload that also passes whether a trailer exists, alongside the one-argument form.
     */
    void setActions(List<BaseAction> actions, boolean hasTrailer);

    void updateAction(BaseAction action);

    /**
     * NotifyAction has its own update path, separate from the generic updateAction.
     */
    void updateNotifyAction(NotifyAction notifyAction);

    void clearActions();

    void scrollToSeasons(int seriesCount);

    void setCoverBitmap(Bitmap coverBitmap);

    void updateContent();

    void onErrorLoadRecommendations();

    void onErrorLoadCreators();

    void addSeason(LocalSeason seriesCount);

    void addRecommends(List<CardlistContent> recommends);

    void addContentCreators(List<LocalPersonModel> creators);

    void removeAdditionalActionsRow();

    void removeAdditionalDataRow();

    void addMovieCollection(CollectionInfo collectionInfo);

    void updateAdditionalData(List<LocalAdditionalInfo> models);

    void addBuyAdditionalRow(String price, CharSequence additionalText, String buttonText, String type);

    void showTrailer(MediaSource mediaSource);

    void showCancelPreorderDialog();
}
