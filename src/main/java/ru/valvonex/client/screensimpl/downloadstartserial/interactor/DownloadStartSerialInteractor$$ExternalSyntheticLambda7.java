package ru.valvonex.client.screensimpl.downloadstartserial.interactor;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import java.util.Collections;

import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;

/**
 * Starts the download of a single episode once its serial card arrives.
 */
public final class DownloadStartSerialInteractor$$ExternalSyntheticLambda7 implements Function {
    public final DownloadStartSerialInteractor f$0;
    public final Video f$1;
    public final Season f$2;
    public final String f$5;
    public final String f$6;
    public final String f$7;
    public final int f$8;
    public final int f$9;

    public DownloadStartSerialInteractor$$ExternalSyntheticLambda7(DownloadStartSerialInteractor interactor, Video video, Season season, int seasonPosition, int episodePosition, String firstArg, String secondArg, String thirdArg, int seasonsCount, int episodeCount) {
        this.f$0 = interactor;
        this.f$1 = video;
        this.f$2 = season;
        this.f$5 = firstArg;
        this.f$6 = secondArg;
        this.f$7 = thirdArg;
        this.f$8 = seasonsCount;
        this.f$9 = episodeCount;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        FilmSerialCardContent content = (FilmSerialCardContent) obj;
        DownloadStartSerialInteractor interactor = this.f$0;
        Video video = this.f$1;
        // This writes onto the captured Video itself, so every holder of that instance sees the
        // new flag.
        video.unavailable_on_current_subsite = content.unavailable_on_current_subsite;
        Season season = this.f$2;
        SeasonExtraInfo seasonExtraInfo = season.seasonExtraInfo;
        boolean isReverseSortOrder = season.isReverseSortOrder;
        // Only AVOD or SVOD episodes that have no options fetch them. blockingFirst holds the
        // current thread until the first value arrives and throws if the stream ends empty.
        if (video.productOptions == null && (ContentPaidType.hasAvod(video.content_paid_types) || ContentPaidType.hasSvod(video.content_paid_types))) {
            video.productOptions = (ProductOptions) interactor.mBillingRepository.getSubscriptionProductOptions(false, true, false).blockingFirst();
        }
        // The downloader gets a new Video built from this one, not the shared instance.
        final Video videoCopy = new Video(video);
        ContentDownloader contentDownloader = interactor.mContentDownloader;
        contentDownloader.downloadAll(Collections.singletonList(videoCopy), this.f$5, this.f$6, this.f$7, seasonExtraInfo, isReverseSortOrder, this.f$8, this.f$9);
        // Emits nothing; the download starts as a side effect.
        return ObservableEmpty.INSTANCE;
    }
}
