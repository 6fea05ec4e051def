package ru.valvonex.client.tv.presentation.view.moviedetail;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.arch.model.LocalContent;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.NotifyAction;
import ru.valvonex.client.tv.presentation.view.base.BaseView;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.CollectionInfo;

/**
 * Интерфейс взаимодействия с view Карточки
 */
public interface MovieDetailView extends BaseView {

    /**
     * The two flags control whether the favourite control and the cinematic exposition are shown
     * for the given content.
     */
    void setDetailData(IContent iContent, boolean showFavorite, boolean showCinematicExpositon);
    void onVideoSizeChanged(float ratio, int width, int height);

    void onTrailerPlay();

    void setCoverBitmap(Bitmap cover);

    /**
     * Raw List, so element types are not checked at compile time. updateAction and
     * updateNotifyAction later refresh single actions.
     */
    void setActions(List actions);

    void updateAction(BaseAction baseAction);

    void updateNotifyAction(NotifyAction notifyAction);

    void addSeason(LocalSeason localSeason);

    void addContentCreators(List model);

    /**
     * Creator and recommendation failures have their own callbacks with no retry argument,
     * separate from BaseView.showError.
     */
    void onErrorLoadCreators();

    void addRecommends(ArrayList items);

    void updateRecommendation(LocalContent localContent);

    void onErrorLoadRecommendations();

    void showLongTapTipGuide();

    void showCancelPreorderDialog();

    void updateContent();

    /**
     * Builds the card's rows before the content arrives: the seasons tab only for kind 2 (a
     * compilation), and long clicks on posters only when allowed.
     */
    void setupBaseUi(int kind, boolean isNeedCallLongClick);

    /**
     * The rows the card adds and removes around the overview: additional data (editor's choice),
     * the buy action under it, seasons, collections.
     */
    void addAdditionalDataRow();

    void removeAdditionalDataRow();

    void updateAdditionalData(ArrayList additionalData);

    void addBuyAdditionalRow(String actionName, CharSequence header, String info, String priceString, String previewPriceString);

    void removeAdditionalActionsRow();

    void scrollToSeasons(int blockId);

    void addMovieCollection(CollectionInfo movieCollection);

    void setActorsString(String actorsString);

    void showPaymentExplanationTipGuide();

    /**
     * The editor's choice list is known to be non-empty: its row is added before its items come.
     */
    void onEditorChoiceLoaded();

    /**
     * Additional info items (sorted by the presenter); an empty list removes the row.
     */
    void addAdditionalInfo(List infoList);

    /**
     * The paid additional info line and its button title; nulls remove it.
     */
    void addPaidDataInfo(String title, CharSequence buttonTitle);

    void addCreatorsListInfo(String creatorsText);

    void setCoverImage(Bitmap cover, Integer backgroundId);

    /**
     * The card was opened asking for the trailer; it plays once the presenter hands it over
     * (onTrailerPlay).
     */
    void onNeedPlayTrailer();
}
