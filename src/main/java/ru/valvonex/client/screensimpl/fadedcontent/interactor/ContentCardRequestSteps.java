/*
 * Builds the follow-up request streams of a content card from one switch on classId. Each case
 * takes the value its upstream emits (content, content id, product-option data or watch-time
 * model) and returns an Observable. Several cases build their request from mContent, mContentId
 * and mIsVideo on the shared ContentCardInteractor rather than from the incoming value, so
 * ContentCardLoadedContentConsumer must have stored the content first. Cases that depend on other
 * results subscribe to the interactor's subjects through distinctUntilChanged and switchMap, so
 * each new watch-time, product-option or continue-watch value restarts the dependent request.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.client.appcore.interactor.GetVideoDescriptorInteractor;
import ru.valvonex.client.appcore.usecase.UseCaseRedirectOperators;
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;
import ru.valvonex.client.screensimpl.fadedcontent.repository.VideoInfoRepository;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenExternalSyntheticLambda26;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.ArrayUtils;

public final class ContentCardRequestSteps implements Function {
    public final int classId;
    public final ContentCardInteractor interactor;

    public ContentCardRequestSteps(ContentCardInteractor interactor, int classId) {
        this.classId = classId;
        this.interactor = interactor;
    }

    @Override
    public final Object apply(Object obj) {
        Observable just;
        // A classId that does not match its upstream's value type fails with ClassCastException at
        // the cast inside the case.
        switch (this.classId) {
            case 0: {
                FilmSerialCardContent content = (FilmSerialCardContent) obj;
                // Each distinct watch-time value starts a new inner stream for this content and
                // cancels the previous one.
                return this.interactor.mWatchTimeSubject.distinctUntilChanged().switchMap((Function) new BillingManager$$ExternalSyntheticLambda33(this.interactor, content, 22));
            }
            case 1: {
                Integer contentId = (Integer) obj;
                ContentCardInteractor interactor = this.interactor;
                // Waits for product-option data, and each new distinct value switches to a fresh
                // ContentCardContentIdSteps stream built with this id.
                return interactor.mProductOptionsLoadedSubject.distinctUntilChanged().switchMap(new ContentCardContentIdSteps(interactor, contentId, 0));
            }
            case 2: {
                Integer contentId = (Integer) obj;
                ContentCardInteractor interactor = this.interactor;
                // The incoming id only triggers the check. The request uses mContentId and
                // mIsVideo, with false as the third parameter where case 8 passes true.
                CheckInFavouriteRepository.Parameters parameters = new CheckInFavouriteRepository.Parameters(interactor.mContentId, interactor.mIsVideo, false);
                // Results rejected by the UseCaseRedirectOperators(16) filter are dropped before
                // being unwrapped with RequestResult.get.
                Observable map = interactor.mCheckInFavouriteRepository.request(parameters).filter(new UseCaseRedirectOperators(16)).map(result -> ((RequestResult<?>) result).get());
                return Observable.wrap(RxUtils.betterErrorStackTrace().apply(map)).distinctUntilChanged();
            }
            case 3: {
                FilmSerialCardContent content = (FilmSerialCardContent) obj;
                ContentCardInteractor interactor = this.interactor;
                // a compilation counts as fake if any season is fake and used to be paid
                boolean hasAvod;
                // Reads mContent, so the content must already be stored by
                // ContentCardLoadedContentConsumer. Null seasons leave hasAvod
                // false.
                if (interactor.mContent.isCompilation()) {
                    hasAvod = false;
                    SeasonExtraInfo[] seasons = interactor.mContent.getSeasons();
                    if (seasons != null) {
                        for (SeasonExtraInfo info : seasons) {
                            if (info.fake && info.used_to_be_paid) {
                                hasAvod = true;
                                break;
                            }
                        }
                    }
                } else {
                    hasAvod = interactor.mContent.isFake();
                }
                Observable map = interactor.mContentWatchTimeInteractor.doBusinessLogic(new ContentWatchTimeInteractor.Parameters(interactor.mContentId, interactor.mIsVideo, hasAvod, false)).map(new TvChannelPlayerScreenExternalSyntheticLambda26(16));
                // Each result is handed to a ContentCardSubjectForwarder built on
                // mWatchTimeSubject, the subject that case 0 and the default case switch on.
                return Observable.wrap(RxUtils.betterErrorStackTrace().apply(map)).doOnNext(new ContentCardSubjectForwarder(interactor.mWatchTimeSubject, 1));
            }
            case 4: {
                FilmSerialCardContent content = (FilmSerialCardContent) obj;
                // Only the first additional data entry is used as the trailer source. With none, a
                // default TrailerData with trailerId -1 is emitted without a request.
                if (!ArrayUtils.isEmpty(content.additional_data)) {
                    AdditionalDataInfo additionalDataInfo = content.additional_data[0];
                    // onErrorReturn replaces a failed descriptor request with a value instead of
                    // ending the stream with an error.
                    just = this.interactor.mGetVideoDescriptorInteractor.doBusinessLogic(new GetVideoDescriptorInteractor.Params(-1, additionalDataInfo.additional_data_id)).map(new ContentCardResultMappers(additionalDataInfo, 0)).onErrorReturn(new TvChannelPlayerScreenExternalSyntheticLambda26(13));
                } else {
                    just = Observable.just(new ContentCardInteractor.TrailerData());
                }
                return just;
            }
            case 5: {
                ContentCardInteractor.ContentWithProductOptionsData data = (ContentCardInteractor.ContentWithProductOptionsData) obj;
                ContentCardInteractor interactor = this.interactor;
                // Waits for the continue-watch video, and each distinct one switches to a new
                // stream combined with this product-option data.
                return interactor.mContinueWatchVideoSubject.distinctUntilChanged().switchMap((Function) new BillingManager$$ExternalSyntheticLambda33(interactor, data, 23));
            }
            case 6: {
                FilmSerialCardContent content = (FilmSerialCardContent) obj;
                return MapiRequestShapes.withCallSiteErrors(this.interactor.mRecommendationRequestInteractor.doBusinessLogic(content)).map(new TvChannelPlayerScreenExternalSyntheticLambda26(15));
            }
            case 7: {
                ContentWatchTimeInteractor.ContentWatchTimeModel contentWatchTimeModel = (ContentWatchTimeInteractor.ContentWatchTimeModel) obj;
                ContentCardInteractor interactor = this.interactor;
                int videoId = contentWatchTimeModel.videoId;
                // Only a positive video id leads to a request. For 0 or a negative id, an empty
                // new Video() is emitted at once instead.
                if (videoId > 0) {
                    VideoInfoRepository.Parameters parameters = new VideoInfoRepository.Parameters(videoId);
                    VideoInfoRepository videoInfoRepository = interactor.mVideoInfoRepository;
                    // The video info request is issued only after the repository's version
                    // provider emits, through flatMap.
                    Observable versioned = videoInfoRepository.mVersionProvider.fromVersion().flatMap((Function) new BillingManager$$ExternalSyntheticLambda33(videoInfoRepository, parameters, 26));
                    // The video is cloned and gets the model's watch time
                    // (ContentCardResultMappers case 1).
                    // distinctUntilChanged suppresses identical repeats.
                    Observable changed = MapiRequestShapes.withCallSiteErrors(MapiRequestShapes.withCallSiteErrors(versioned, versioned)).filter(new UseCaseRedirectOperators(16)).map(new TvChannelPlayerScreenExternalSyntheticLambda26(14)).map(new ContentCardResultMappers(contentWatchTimeModel, 1)).distinctUntilChanged();
                    just = Observable.wrap(RxUtils.betterErrorStackTrace().apply(changed));
                } else {
                    just = Observable.just(new Video());
                }
                return just;
            }
            case 8: {
                Integer contentId = (Integer) obj;
                ContentCardInteractor interactor = this.interactor;
                // Unlike case 2, distinctUntilChanged runs here before betterErrorStackTrace wraps
                // the chain.
                CheckInFavouriteRepository.Parameters parameters = new CheckInFavouriteRepository.Parameters(interactor.mContentId, interactor.mIsVideo, true);
                Observable changed = interactor.mCheckInFavouriteRepository.request(parameters).filter(new UseCaseRedirectOperators(16)).map(result -> ((RequestResult<?>) result).get()).distinctUntilChanged();
                return Observable.wrap(RxUtils.betterErrorStackTrace().apply(changed));
            }
            default: {
                Integer contentId = (Integer) obj;
                ContentCardInteractor interactor = this.interactor;
                // For a plain video the id is emitted at once. Otherwise it waits for watch time,
                // and each distinct value switches to a ContentCardContentIdSteps built with 1.
                return interactor.mIsVideo ? Observable.just(contentId) : interactor.mWatchTimeSubject.distinctUntilChanged().switchMap(new ContentCardContentIdSteps(interactor, contentId, 1));
            }
        }
    }
}
