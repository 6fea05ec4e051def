/*
 * Final step of a single-episode download, applied by flatMap to the serial's card. It copies the
 * card's subsite availability onto the episode and fills in missing subscription options from the
 * billing repository. It then hands a new Video built from the episode to the content downloader,
 * together with the chosen language and quality and the serial's season and episode totals, and
 * emits nothing.
 */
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

public final class DownloadEpisodeStep implements Function {
    public final DownloadStartSerialInteractor interactor;
    public final Video video;
    public final Season season;
    public final String langName;
    public final String lang;
    public final String qualitySuffix;
    public final int seasonsCount;
    public final int episodeCount;

    public DownloadEpisodeStep(DownloadStartSerialInteractor interactor, Video video, Season season, int seasonPosition, int episodePosition, String langName, String lang, String qualitySuffix, int seasonsCount, int episodeCount) {
        this.interactor = interactor;
        this.video = video;
        this.season = season;
        this.langName = langName;
        this.lang = lang;
        this.qualitySuffix = qualitySuffix;
        this.seasonsCount = seasonsCount;
        this.episodeCount = episodeCount;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        FilmSerialCardContent content = (FilmSerialCardContent) obj;
        DownloadStartSerialInteractor interactor = this.interactor;
        Video video = this.video;
        // This changes the Video that the interactor passed in, not a copy, so the flag stays set
        // on that object after this step.
        video.unavailable_on_current_subsite = content.unavailable_on_current_subsite;
        Season season = this.season;
        SeasonExtraInfo seasonExtraInfo = season.seasonExtraInfo;
        boolean isReverseSortOrder = season.isReverseSortOrder;
        // Options are fetched only for AVOD or SVOD episodes that have none yet; blockingFirst
        // holds the calling thread until the repository emits its first value.
        if (video.productOptions == null && (ContentPaidType.hasAvod(video.content_paid_types) || ContentPaidType.hasSvod(video.content_paid_types))) {
            video.productOptions = (ProductOptions) interactor.mBillingRepository.getSubscriptionProductOptions(false, true, false).blockingFirst();
        }
        final Video videoCopy = new Video(video);
        ContentDownloader contentDownloader = interactor.mContentDownloader;
        contentDownloader.downloadAll(Collections.singletonList(videoCopy), this.langName, this.lang, this.qualitySuffix, seasonExtraInfo, isReverseSortOrder, this.seasonsCount, this.episodeCount);
        // Returning the empty observable makes the flatMap complete without items once the
        // download is queued.
        return ObservableEmpty.INSTANCE;
    }
}
