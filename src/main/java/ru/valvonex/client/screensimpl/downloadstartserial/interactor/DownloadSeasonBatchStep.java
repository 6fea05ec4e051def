/*
 * Final step of a whole-season download, applied to the subscription options fetched for the
 * serial. It walks the season's episodes in order, gives each paid episode that lacks options the
 * received ones, copies the card's subsite availability, and collects new Video objects into the
 * list the caller supplied. The collected list then goes to the content downloader in one
 * downloadAll call, with the season's sort info and the serial's totals, and the step emits
 * nothing.
 */
package ru.valvonex.client.screensimpl.downloadstartserial.interactor;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import java.util.ArrayList;

import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.Tracer;

public final class DownloadSeasonBatchStep implements Function {
    public final DownloadStartSerialInteractor interactor;
    public final Video[] videos;
    public final FilmSerialCardContent content;
    /**
     * Filled by apply; the interactor passes a new empty list for each downloadSeason call.
     */
    public final ArrayList downloadList;
    public final int seasonPosition;
    public final String langName;
    public final String lang;
    public final String qualitySuffix;
    public final Season season;
    public final DownloadStartSerialInteractor.DownloadParameters downloadParameters;

    public DownloadSeasonBatchStep(DownloadStartSerialInteractor interactor, Video[] videos, FilmSerialCardContent content, ArrayList downloadList, int seasonPosition, String langName, String lang, String qualitySuffix, Season season, DownloadStartSerialInteractor.DownloadParameters downloadParameters) {
        this.interactor = interactor;
        this.videos = videos;
        this.content = content;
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
        ProductOptions options = (ProductOptions) obj;
        DownloadStartSerialInteractor interactor = this.interactor;
        Video[] videos = this.videos;
        ArrayList downloadList = this.downloadList;
        int i = 0;
        // stops early once a cancellation is seen; the cancel flag is reset on the way
        while (i < videos.length && !interactor.mContentDownloader.mIsCancelled.compareAndSet(true, false)) {
            Video video = videos[i];
            if (video != null) {
                if (video.productOptions == null && (ContentPaidType.hasAvod(video.content_paid_types) || ContentPaidType.hasSvod(video.content_paid_types))) {
                    // Every AVOD or SVOD episode without options gets the same ProductOptions
                    // instance that this step received.
                    video.productOptions = options;
                }
                video.unavailable_on_current_subsite = this.content.unavailable_on_current_subsite;
                downloadList.add(new Video(video));
            } else {
                // A null slot is skipped and logged with the season position and the slot index;
                // for example, seasonPosition 3 and i 7 log "positions: 3 7".
                Tracer.logCallStack("videoDescriptor absent for positions: " + this.seasonPosition + " " + i);
            }
            i++;
        }
        Season season = this.season;
        SeasonExtraInfo seasonExtraInfo = season.seasonExtraInfo;
        boolean isReverseSortOrder = season.isReverseSortOrder;
        DownloadStartSerialInteractor.DownloadParameters downloadParameters = this.downloadParameters;
        int seasonsCountWithoutFake = downloadParameters.content.getSeasonsCountWithoutFake();
        int episodeCount = downloadParameters.content.getEpisodeCount();
        // Runs even after an early stop, with whatever episodes were gathered before the
        // cancellation, which may be none.
        interactor.mContentDownloader.downloadAll(downloadList, this.langName, this.lang, this.qualitySuffix, seasonExtraInfo, isReverseSortOrder, seasonsCountWithoutFake, episodeCount);
        return ObservableEmpty.INSTANCE;
    }
}
