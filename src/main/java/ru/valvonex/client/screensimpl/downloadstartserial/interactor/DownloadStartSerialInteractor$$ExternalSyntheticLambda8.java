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

/**
 * Builds the batch for a whole season from the videos and starts it with one downloadAll call.
 */
public final class DownloadStartSerialInteractor$$ExternalSyntheticLambda8 implements Function {
    public final DownloadStartSerialInteractor f$0;
    public final Video[] f$1;
    public final FilmSerialCardContent f$2;
    public final ArrayList f$3;
    public final int f$4;
    public final String f$5;
    public final String f$6;
    public final String f$7;
    public final Season f$8;
    public final DownloadStartSerialInteractor.DownloadParameters f$9;

    public DownloadStartSerialInteractor$$ExternalSyntheticLambda8(DownloadStartSerialInteractor interactor, Video[] videos, FilmSerialCardContent content, ArrayList downloadList, int seasonPosition, String firstArg, String secondArg, String thirdArg, Season season, DownloadStartSerialInteractor.DownloadParameters downloadParameters) {
        this.f$0 = interactor;
        this.f$1 = videos;
        this.f$2 = content;
        this.f$3 = downloadList;
        this.f$4 = seasonPosition;
        this.f$5 = firstArg;
        this.f$6 = secondArg;
        this.f$7 = thirdArg;
        this.f$8 = season;
        this.f$9 = downloadParameters;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        ProductOptions options = (ProductOptions) obj;
        DownloadStartSerialInteractor interactor = this.f$0;
        Video[] videos = this.f$1;
        ArrayList downloadList = this.f$3;
        // After a cancel the loop ends, but downloadAll below still runs with the videos already
        // added. downloadList is the captured list and is appended to, not cleared first.
        int i = 0;
        // stops early once a cancellation is seen; the cancel flag is reset on the way
        while (i < videos.length && !interactor.mContentDownloader.mIsCancelled.compareAndSet(true, false)) {
            Video video = videos[i];
            // A null slot is logged with its season position and index and then skipped; the
            // remaining videos still download.
            if (video != null) {
                // Options are filled only where they are missing and only for AVOD or SVOD videos;
                // the same options instance goes to each of them.
                if (video.productOptions == null && (ContentPaidType.hasAvod(video.content_paid_types) || ContentPaidType.hasSvod(video.content_paid_types))) {
                    video.productOptions = options;
                }
                // This changes the videos in the captured array, not only the copies queued below.
                video.unavailable_on_current_subsite = this.f$2.unavailable_on_current_subsite;
                downloadList.add(new Video(video));
            } else {
                Tracer.logCallStack("videoDescriptor absent for positions: " + this.f$4 + " " + i);
            }
            i++;
        }
        Season season = this.f$8;
        SeasonExtraInfo seasonExtraInfo = season.seasonExtraInfo;
        boolean isReverseSortOrder = season.isReverseSortOrder;
        DownloadStartSerialInteractor.DownloadParameters downloadParameters = this.f$9;
        // downloadParameters.content must be set by now, or this throws.
        int seasonsCountWithoutFake = downloadParameters.content.getSeasonsCountWithoutFake();
        int episodeCount = downloadParameters.content.getEpisodeCount();
        interactor.mContentDownloader.downloadAll(downloadList, this.f$5, this.f$6, this.f$7, seasonExtraInfo, isReverseSortOrder, seasonsCountWithoutFake, episodeCount);
        return ObservableEmpty.INSTANCE;
    }
}
