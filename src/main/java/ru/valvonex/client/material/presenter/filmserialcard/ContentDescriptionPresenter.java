/*
 * Declares the presenter for the description part of a content card. It combines the brandable,
 * action bar, see-also and episodes contracts with the season download dialog callbacks, so the
 * same object also answers every EpisodesPresenter query. The view reads text, ratings and button
 * states from getters, many of which take Resources or a Context to build their strings. It sends
 * watch, paid watch, rate, trailer, poster and download clicks back. The load and request methods
 * return nothing, so their data reaches the view through the listeners given to the setters.
 */
package ru.valvonex.client.material.presenter.filmserialcard;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.view.View;

import ru.valvonex.client.material.listeners.AllEpisodesLoadedListener;
import ru.valvonex.client.material.listeners.AwaitPaymentListener;
import ru.valvonex.client.material.listeners.CreatorsListener;
import ru.valvonex.client.material.listeners.DownloadSeasonsListener;
import ru.valvonex.client.material.listeners.FirstEpisodesLoadedListener;
import ru.valvonex.client.material.listeners.FullContentInfoListener;
import ru.valvonex.client.material.listeners.OfflineContentListener;
import ru.valvonex.client.material.listeners.ProductOptionsListener;
import ru.valvonex.client.material.listeners.RatingsListener;
import ru.valvonex.client.material.listeners.SeasonsListener;
import ru.valvonex.client.material.presenter.BrandablePresenter;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.client.material.presenter.SeeAlsoPresenter;
import ru.valvonex.client.material.viewmodel.filmserialcard.SeasonsDownloadDialogController;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface ContentDescriptionPresenter extends BrandablePresenter, FragmentWithActionBarPresenter, SeeAlsoPresenter, EpisodesPresenter, SeasonsDownloadDialogController.Callbacks {
    boolean isVideo();
    @Override
    String getTitle();
    Spanned getDescriptionAndDuration(Resources res);
    String getAbout();
    void onAboutClick(View v);
    CharSequence getDirectorsNames();
    CharSequence getActorsNames();
    CharSequence getButtonWatchDescText(Resources res, CharSequence objectName);
    /**
     * Takes the same Resources and objectName arguments as getButtonWatchDescText, so the
     * visibility check is given the same inputs as the text.
     */
    boolean isButtonWatchSvodDescrVisible(Resources res, CharSequence objectName);
    CharSequence getButtonWatchPaidDescText(Resources res);
    CharSequence getButtonWatchPaidText(Context context);
    String getRateButtonText(Resources res);
    int getRateButtonTextColor(Resources res);
    CharSequence getButtonWatchText(Context context);
    boolean isIviPlusIconVisible();
    boolean isButtonWatchEnabled();
    boolean isButtonWatchPaidVisible();
    boolean isButtonWatchProgressVisible();
    boolean isButtonsRowVertical(Context context);
    boolean isButtonsRowVerticalPaywall();
    boolean isButtonsHintVerticalPaywall();
    /**
     * The full info loader and loadCreators both take a watch version id and return nothing; only
     * the full info loader also needs a Context.
     */
    void loadFullContentInfo(Context context, int watchVersionId);
    void loadCreators(int watchVersionId);
    void loadPosterImage(ApplyImageToViewCallback callback);
    /**
     * Takes its own OfflineContentListener argument, separate from the one stored through
     * setOfflineContentListener.
     */
    void requestVideoDownloadInfo(OfflineContentListener offlineContentListener);
    void onButtonWatchClick();
    void onButtonWatchPaidClick();
    void onPosterClick();
    void onRateClick();
    void onDownloadWatchClick();
    void onDownloadResumeClick();
    /**
     * Of the download handlers, only this one takes arguments: the Context and the clicked View.
     */
    void onDownloadVideoClick(Context context, View v);
    void onDownloadCompilationClick();
    void onDownloadStopClick();
    void onDownloadDeleteClick();
    void onTrailerClick();
    void sendGrootHydraView();
    void sendRecommendationViewListing();
    void getCollectionInfos();
    String getCollectionsText(Resources res);
    boolean getTrailerButtonVisibility();
    /**
     * Each setter takes one listener, unlike CreatorsPresenter, whose persons-loaded listeners are
     * added and removed one by one.
     */
    void setRatingsListener(RatingsListener ratingsListener);
    void setAwaitPaymentListener(AwaitPaymentListener awaitPaymentListener);
    void setFullContentInfoListener(FullContentInfoListener fullContentInfoListener);
    void setCreatorsListener(CreatorsListener creatorsListener);
    void setSeasonEpisodesListener(SeasonsListener seasonEpisodesListener);
    void setOfflineContentListener(OfflineContentListener offlineContentListener);
    void setProductOptionsListener(ProductOptionsListener productOptionsListener);
    void setFirstEpisodesLoadedListener(FirstEpisodesLoadedListener firstEpisodesLoadedListener);
    void setDownloadSeasonsListener(DownloadSeasonsListener downloadSeasonsListener);
    void setAllEpisodesLoadedListener(AllEpisodesLoadedListener allEpisodesLoadedListener);
    String getLocalizations();
    /**
     * Each rating text getter has a matching has check for the same source, which the view can
     * query first.
     */
    String getIviRatingText();
    String getKpRatingText();
    String getImdbRatingText();
    boolean hasIviRating();
    boolean hasKpRating();
    boolean hasImdbRating();
    String getSubtitles();
    boolean isContinueWatchCompilation();
}
