/*
 * One Function class serves two steps of the content card flow, and classId selects between them.
 * 0 turns content with product options into an informer request for this content. Any other value
 * turns a watch-time model into a stream of video ids. Each branch casts its input to its own
 * type, so a classId paired with the wrong input fails with ClassCastException.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor;
import ru.valvonex.client.screens.interactor.InformerInteractor;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenExternalSyntheticLambda26;

public final class ContentCardContentIdSteps implements Function {
    public final int classId;
    public final ContentCardInteractor interactor;
    /**
     * Boxed id used by both branches: it goes into the informer parameters and into the
     * season-data mapper.
     */
    public final Integer contentId;

    public ContentCardContentIdSteps(ContentCardInteractor interactor, Integer contentId, int classId) {
        this.classId = classId;
        this.interactor = interactor;
        this.contentId = contentId;
    }

    @Override
    public final Object apply(Object obj) {
        Observable just;
        switch (this.classId) {
            case 0:
                // Informer parameters take the subscription id from the attached product options
                // and the purchase state of the content. productOptions must be non-null.
                ContentCardInteractor.ContentWithProductOptionsData contentWithProductOptionsData = (ContentCardInteractor.ContentWithProductOptionsData) obj;
                int subscriptionId = contentWithProductOptionsData.content.productOptions.getSubscriptionId();
                InformerInteractor.Parameters parameters = new InformerInteractor.Parameters("content", this.contentId,
                        subscriptionId, contentWithProductOptionsData.content.isPurchased());
                return this.interactor.mInformerInteractor.doBusinessLogic(parameters).map(new TvChannelPlayerScreenExternalSyntheticLambda26(18));
            default:
                ContentWatchTimeInteractor.ContentWatchTimeModel contentWatchTimeModel = (ContentWatchTimeInteractor.ContentWatchTimeModel) obj;
                int videoId = contentWatchTimeModel.videoId;
                // A positive videoId from watch time is used directly. Otherwise the stream waits
                // for season data and takes its first episode id.
                if (videoId > 0) {
                    // For a videoId of 42, the stream emits 42 once and completes. A videoId of 0
                    // or below goes to the season branch instead.
                    just = Observable.just(videoId);
                } else {
                    // distinctUntilChanged drops a season-data value that equals the one before
                    // it, so the mapper runs again only when the data changes. Unlike the just
                    // branch, this stream can emit more than once.
                    just = this.interactor.mSeasonDataSubject.distinctUntilChanged().map(new ContentCardResultMappers(this.contentId, 3));
                }
                return just;
        }
    }
}
