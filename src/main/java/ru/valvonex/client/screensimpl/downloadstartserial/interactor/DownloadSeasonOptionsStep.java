/*
 * The middle step of the season download chain turns a serial card into a subscription
 * product-options request. It passes the card and every captured value on to
 * DownloadSeasonBatchStep, which fills in the options and starts the batch download. The fields
 * are only read, in apply, to build that next step.
 */
package ru.valvonex.client.screensimpl.downloadstartserial.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;

/**
 * For each serial card it receives, requests subscription product options and hands every result,
 * along with all the captured download values, to the next step.
 */
public final class DownloadSeasonOptionsStep implements Function {
    public final DownloadStartSerialInteractor interactor;
    public final Video[] videos;
    /**
     * Shared, not copied: each batch step built from this one appends to the same instance. If
     * more than one card arrives, each later downloadAll gets the videos queued by the earlier
     * batches as well.
     */
    public final ArrayList downloadList;
    /**
     * Used by the batch step only in its log message for a null video slot.
     */
    public final int seasonPosition;
    public final String langName;
    public final String lang;
    public final String qualitySuffix;
    public final Season season;
    /**
     * Read only in the batch step, whose content must be set by then, because that step takes the
     * season and episode counts from it.
     */
    public final DownloadStartSerialInteractor.DownloadParameters downloadParameters;

    public DownloadSeasonOptionsStep(DownloadStartSerialInteractor interactor, Video[] videos, ArrayList downloadList, int seasonPosition, String langName, String lang, String qualitySuffix, Season season, DownloadStartSerialInteractor.DownloadParameters downloadParameters) {
        this.interactor = interactor;
        this.videos = videos;
        this.downloadList = downloadList;
        this.seasonPosition = seasonPosition;
        this.langName = langName;
        this.lang = lang;
        this.qualitySuffix = qualitySuffix;
        this.season = season;
        this.downloadParameters = downloadParameters;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // The cast throws ClassCastException for any other input type. The card is passed on only
        // for its unavailable_on_current_subsite flag.
        FilmSerialCardContent content = (FilmSerialCardContent) obj;
        DownloadStartSerialInteractor interactor = this.interactor;
        // A new product-options request is made for every card received, so several cards mean
        // several requests and several download batches.
        Observable subscriptionProductOptions = interactor.mBillingRepository.getSubscriptionProductOptions(false, true, false);
        ArrayList downloadList = this.downloadList;
        Season season = this.season;
        DownloadStartSerialInteractor.DownloadParameters downloadParameters = this.downloadParameters;
        Video[] videos = this.videos;
        int seasonPosition = this.seasonPosition;
        String langName = this.langName;
        String lang = this.lang;
        String qualitySuffix = this.qualitySuffix;
        // flatMap runs the batch step once for each options value. The batch step returns an empty
        // Observable, so the stream built here emits no items and ends only when the options
        // request ends.
        return subscriptionProductOptions.flatMap(new DownloadSeasonBatchStep(interactor,
                videos, content, downloadList, seasonPosition, langName, lang, qualitySuffix, season, downloadParameters));
    }
}
