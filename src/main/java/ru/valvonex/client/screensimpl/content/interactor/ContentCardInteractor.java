/*
 * Builds and feeds the data for one content card. prepare stores the content and works out the
 * card's id and whether it is a standalone video. getContentInfo requests the full card, and each
 * card it loads starts a chain of work: product options, then seasons together with the video to
 * continue, and also watch time, recommendations, the trailer, the informer and the favourite
 * flags. Each stage pushes its result into a BehaviorSubject, and the next stage reads that
 * subject. prepare must run before the methods that assert mContent. A loaded observable emits
 * nothing until the method that feeds it has been subscribed to.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Arrays;
import java.util.Objects;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.GetVideoDescriptorInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.ContentSafeRequestInteractor;
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor;
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor;
import ru.valvonex.client.screens.interactor.InformerInteractor;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;
import ru.valvonex.client.screensimpl.content.repository.VideoInfoRepository;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardResultMappers;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapping.Copier;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

/**
 * The subjects and the card state live as long as this one scoped instance, so every observer in
 * the scope sees the same values.
 */
@BasePresenterScope
public class ContentCardInteractor {

    /**
     * Holds the card's id and is set at most once, because both prepare and getContentInfo check
     * hasValue before pushing. A later prepare with another content does not replace the first id,
     * so getBundles, the informer and the favourite checks stay on that first id.
     */
    public final BehaviorSubject<Integer> mContentIdReadySubject = BehaviorSubject.create();
    /**
     * Written only by getContentInfo's doOnNext; observers read it through
     * getContentInfoLoadedObservable.
     */
    public final BehaviorSubject<FilmSerialCardContent> mContentInfoLoadedSubject = BehaviorSubject.create();
    /**
     * Latest non-null watch-time model, pushed by getWatchTimeModel.
     */
    public final BehaviorSubject<ContentWatchTimeInteractor.ContentWatchTimeModel> mWatchTimeSubject = BehaviorSubject.create();
    /**
     * Written by getProductOptions and read through getProductOptionsLoadedObservable, which the
     * seasons, additional data and informer stages depend on.
     */
    public final BehaviorSubject<ContentWithProductOptionsData> mProductOptionsLoadedSubject = BehaviorSubject.create();
    /**
     * Written by getVideoInfoForContinueWatchObservable. getInfoWithSeasonsData waits for this
     * subject, so seasons are not emitted until a video to continue, possibly an empty one, has
     * arrived.
     */
    public final BehaviorSubject<Video> mContinueWatchVideoSubject = BehaviorSubject.create();
    /**
     * Written by getInfoWithSeasonsData and replayed by getSeasonsDataLoaded.
     */
    public final BehaviorSubject<InfoWithSeasonsData> mSeasonDataSubject = BehaviorSubject.create();

    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final ContentSafeRequestInteractor mContentSafeRequestInteractor;
    public final BillingRepository mBillingRepository;
    public final ContentWatchTimeInteractor mContentWatchTimeInteractor;
    public final VideoInfoRepository mVideoInfoRepository;
    public final GetSerialEpisodesInteractor mGetSerialEpisodesInteractor;
    public final CheckInFavouriteRepository mCheckInFavouriteRepository;
    public final BundlesInteractor mBundlesInteractor;
    public final RecommendationsRequestInteractor mRecommendationRequestInteractor;
    public final GetVideoDescriptorInteractor mGetVideoDescriptorInteractor;
    public final InformerInteractor mInformerInteractor;

    /**
     * True only for a video that stands alone. A video from a compilation makes the card a
     * compilation card, so the value is false.
     */
    public boolean mIsVideo;
    public IContent mContent;
    /**
     * Stays -1 until the id is known, either from prepare or from the response in getContentInfo.
     */
    public int mContentId;

    @Inject
    public ContentCardInteractor(VersionInfoProvider.Runner versionInfoProvider,
                                 ContentSafeRequestInteractor contentSafeRequestInteractor,
                                 BillingRepository billingRepository,
                                 ContentWatchTimeInteractor contentWatchTimeInteractor,
                                 VideoInfoRepository videoInfoRepository,
                                 GetSerialEpisodesInteractor getSerialEpisodesInteractor,
                                 CheckInFavouriteRepository checkInFavouriteRepository,
                                 BundlesInteractor bundlesInteractor,
                                 RecommendationsRequestInteractor recommendationRequestInteractor,
                                 GetVideoDescriptorInteractor getVideoDescriptorInteractor,
                                 InformerInteractor informerInteractor) {

        mVersionInfoProvider = versionInfoProvider;
        mContentSafeRequestInteractor = contentSafeRequestInteractor;
        mBillingRepository = billingRepository;
        mContentWatchTimeInteractor = contentWatchTimeInteractor;
        mVideoInfoRepository = videoInfoRepository;
        mGetSerialEpisodesInteractor = getSerialEpisodesInteractor;
        mCheckInFavouriteRepository = checkInFavouriteRepository;
        mBundlesInteractor = bundlesInteractor;
        mRecommendationRequestInteractor = recommendationRequestInteractor;
        mGetVideoDescriptorInteractor = getVideoDescriptorInteractor;
        mInformerInteractor = informerInteractor;
    }

    public void clear() {
        // The episodes held for the previous card are dropped.
        mGetSerialEpisodesInteractor.mSeasons.clear();
    }

    /**
     * Sets up the card state. Three cases: a video from a compilation gets the compilation's id
     * and mIsVideo false, a standalone video gets its own id and mIsVideo true, and a compilation
     * gets its own id. Any other content leaves the id at -1, and then only the request by hru in
     * getContentInfo can fill it in.
     */
    public void prepare(IContent content) {
        this.mContent = content;
        this.mIsVideo = content.isVideo()
                && !content.isVideoFromCompilation();
        // Reset first, so a content that matches none of the branches is not left with an id from
        // an earlier call.
        this.mContentId = -1;

        if (content.isVideo()) {
            if (content.isVideoFromCompilation()) {
                mContentId = content.getCompilationId();
            } else {
                mContentId = content.getId();
            }
        } else if (content.isCompilation()) {
            mContentId = content.getId();
        }
        // Skipped for -1, so observers of the id never receive the unknown marker.
        if (mContentId != -1 && !mContentIdReadySubject.hasValue()) mContentIdReadySubject.onNext(mContentId);
    }

    public Observable<Integer> getContentIdReadyObservable() {
        return mContentIdReadySubject;
    }

    public Observable<FilmSerialCardContent> getContentInfo() {
        // prepare must have run first.
        Assert.assertNotNull(mContent);
        // Only the hru is known, so the content is requested by it and the id is taken from the response
        boolean contentInfoIsRequired = (mContent.getId() == -1 && mContent.getHru() != null && !mIsVideo);

        // The hru form asks for the card by hru alone. The other form passes the derived id and
        // the video flag.
        ContentSafeRequestInteractor.Parameters parameters = contentInfoIsRequired
                ? new ContentSafeRequestInteractor.Parameters(mContent.getHru())
                : new ContentSafeRequestInteractor.Parameters(mContentId, mIsVideo, true);

        return mContentSafeRequestInteractor.doBusinessLogic(parameters)
                .compose(RxUtils.betterErrorStackTrace())
                .doOnNext(contentWithAdditionalInfo -> {
                    // Later calls such as getWatchTimeModel and getTrailerData read this loaded
                    // card in place of the object passed to prepare.
                    mContent = contentWithAdditionalInfo;

                    if (contentInfoIsRequired) {
                        // Only the request by hru can learn the id here. With an id of -1 and a
                        // hru present, the response's content id becomes mContentId and is
                        // published if no id has been published yet.
                        mContentId = contentWithAdditionalInfo.getContentId();
                        if (!mContentIdReadySubject.hasValue()) mContentIdReadySubject.onNext(mContentId);
                    }

                    // Pushed last, after mContent and mContentId are updated, so stages started by
                    // this emission already see the new state.
                    mContentInfoLoadedSubject.onNext(contentWithAdditionalInfo);
                });
    }

    public Observable<FilmSerialCardContent> getContentInfoLoadedObservable() {
        // Repeated equal cards do not start the billing, watch-time, recommendation and trailer
        // requests again.
        return mContentInfoLoadedSubject.distinctUntilChanged();
    }

    /**
     * Asks billing for each distinct loaded card. switchMap drops the request for an older card
     * when a newer card arrives.
     */
    public Observable<ContentWithProductOptionsData> getProductOptions() {
        return getContentInfoLoadedObservable()
                .switchMap(contentWithAdditionalInfo -> mBillingRepository
                        .getContentProductOptions(contentWithAdditionalInfo.getContentId(), true)
                        .switchIfEmpty(Observable.defer(() -> {
                                    // When billing completes without options, the assertion is
                                    // raised and then the options already carried in the card are
                                    // used.
                                    Assert.fail("IQA-7262 Detected empty product options Content ID = " + contentWithAdditionalInfo.getContentId());

                                    return Observable.just(Copier.cloneObject(contentWithAdditionalInfo.productOptions, ProductOptions.class));
                                }))
                        .map(productOptions -> new ContentWithProductOptionsData(contentWithAdditionalInfo, productOptions))
                        .doOnNext(mProductOptionsLoadedSubject::onNext));
    }

    public Observable<ContentWithProductOptionsData> getProductOptionsLoadedObservable() {
        // The comparison goes through ContentWithProductOptionsData.equals, so a new value passes
        // only if the card or its options differ.
        return mProductOptionsLoadedSubject.distinctUntilChanged();
    }

    public Observable<AdditionalDataModel> getAdditionalDataModel() {
        // Pairs each options-loaded card with its own additional_data array.
        return getProductOptionsLoadedObservable()
                .map(contentWithProductOptionsData -> new AdditionalDataModel(contentWithProductOptionsData.content,
                        contentWithProductOptionsData.content.additional_data));
    }

    /**
     * For each options value and each distinct video to continue, the card's seasons: none for a
     * single video, otherwise the serial's episodes by season.
     */
    public Observable<InfoWithSeasonsData> getInfoWithSeasonsData() {
        // mIsVideo is read when each video arrives, not when the chain is built. A new options
        // value cancels the inner chain and subscribes again to the latest video to continue.
        return getProductOptionsLoadedObservable()
                .switchMap(model -> mContinueWatchVideoSubject.distinctUntilChanged()
                        .switchMap(video -> mIsVideo
                                ? Observable.just(new InfoWithSeasonsData(model.content, null, video))
                                : mGetSerialEpisodesInteractor.doBusinessLogic(new GetSerialEpisodesInteractor.Parameters(model.content, true))
                                        .map(result -> new InfoWithSeasonsData(model.content, result.episodesBySeason, video))))
                .doOnNext(mSeasonDataSubject::onNext);
    }


    /**
     * Replays the seasons pushed by getInfoWithSeasonsData, minus repeats, as judged by
     * InfoWithSeasonsData.equals.
     */
    public Observable<InfoWithSeasonsData> getSeasonsDataLoaded() {
        return mSeasonDataSubject.distinctUntilChanged();
    }

    /**
     * Each distinct card starts a watch-time request with the current mContentId, mIsVideo and the
     * fake flag of mContent. Results with no model are filtered out, so that case emits nothing.
     */
    public Observable<ContentWatchTimeInteractor.ContentWatchTimeModel> getWatchTimeModel() {
        Assert.assertNotNull(mContent);
        return getContentInfoLoadedObservable()
                .switchMap(contentWithAdditionalInfo -> mContentWatchTimeInteractor
                        .doBusinessLogic(new ContentWatchTimeInteractor.Parameters(mContentId, mIsVideo, mContent.isFake(), false))
                        .filter(result -> result.mContentWatchTimeModel != null)
                        .map(result -> result.mContentWatchTimeModel))
                .doOnNext(mWatchTimeSubject::onNext);
    }


    /**
     * A failed video request that yields no video emits an empty Video instead. Without a video to
     * continue (id 0 or below) an empty Video is emitted.
     */
    public Observable<Video> getVideoInfoForContinueWatchObservable() {
        // Runs the watch-time chain itself, so subscribing here also feeds mWatchTimeSubject. The
        // empty Video lets the seasons stage go on: InfoWithSeasonsData keeps a video only when
        // its id is above 0.
        return getWatchTimeModel()
                .switchMap(model -> model.videoId > 0
                        ? mVideoInfoRepository.request(new VideoInfoRepository.Parameters(model.videoId))
                                .filter(result -> result instanceof SuccessResult)
                                .map(RequestResult::get)
                                .onErrorResumeWith(Observable.empty())
                                .defaultIfEmpty(new Video())
                        : Observable.just(new Video()))
                .doOnNext(mContinueWatchVideoSubject::onNext);
    }

    public Observable<CardlistContent[]> getRecommendations() {
        // A new card cancels the recommendation request for the previous card.
        return getContentInfoLoadedObservable()
                .switchMap(contentWithAdditionalData ->
                        mRecommendationRequestInteractor.doBusinessLogic(contentWithAdditionalData));
    }

    public Observable<CollectionInfo[]> getBundles() {
        // Keyed only on the id, which is published once, so bundles are requested once for each
        // subscription.
        return getContentIdReadyObservable().switchMap(contentId ->
                mBundlesInteractor.doBusinessLogic(contentId));
    }

    /**
     * The landing informer of the content's subscription, asked again for each options value; a
     * purchased content gets an empty one.
     */
    public Observable<InformerData> getInformer() {
        // The outer switch follows the id and the inner switch follows each options value. The
        // subscription id and the purchased flag come from the card stored in that options value.
        return getContentIdReadyObservable()
                .switchMap(id -> getProductOptionsLoadedObservable()
                        .switchMap(data -> mInformerInteractor.doBusinessLogic(new InformerInteractor.Parameters("content", id,
                                        data.content.productOptions.getSubscriptionId(), data.content.isPurchased()))
                                .map(informer -> new InformerData(informer.text, informer.color))));
    }

    public Observable<TrailerData> getTrailerData() {
        // prepare must have run first.
        Assert.assertNotNull(mContent);
        return getContentInfoLoadedObservable()
                .switchMap(model -> {
                    // The trailer is the first additional material. Without one, or on a
                    // descriptor error, nothing is emitted for that card.
                    if (ArrayUtils.isEmpty(model.additional_data)) {
                        return Observable.empty();
                    }
                    // Only element 0 is used, whatever the array's length.
                    final AdditionalDataInfo trailer = model.additional_data[0];
                    return mGetVideoDescriptorInteractor.doBusinessLogic(new GetVideoDescriptorInteractor.Params(-1, trailer.additional_data_id))
                            .map(videoDescriptor -> {
                                // The descriptor's first localization gives the files, duration
                                // and language (ContentCardResultMappers, case 0).
                                final ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor.TrailerData loaded =
                                        (ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor.TrailerData)
                                                new ContentCardResultMappers(trailer, 0).apply(videoDescriptor);
                                // The mapper's result is cast to the TrailerData of the
                                // fadedcontent interactor, so any other result type fails with
                                // ClassCastException. That failure is then absorbed by
                                // onErrorResumeWith. The four fields are copied into this class's
                                // TrailerData.
                                final TrailerData trailerData = new TrailerData();
                                trailerData.trailerId = loaded.trailerId;
                                trailerData.trailerDuration = loaded.trailerDuration;
                                trailerData.trailerLangShortName = loaded.trailerLangShortName;
                                trailerData.files = loaded.files;
                                return trailerData;
                            })
                            .onErrorResumeWith(Observable.empty());
                });
    }

    /**
     * Whether the user is subscribed to the content's new series: the content's entry in the
     * favourites repository outside the queue.
     */
    public Observable<Boolean> checkIsSubscribed() {
        // Both favourite checks share inFavourite and differ only in the fromQueue flag: false
        // here, true in checkIsFavourite.
        return getContentIdReadyObservable()
                .switchMap(contentId -> inFavourite(contentId, false));
    }

    public Observable<Boolean> checkIsFavourite() {
        // prepare must have run first.
        Assert.assertNotNull(mContent);
        return getContentIdReadyObservable()
                .switchMap(contentId -> inFavourite(contentId, true));
    }

    /** The repository's answer for the content, successful answers only, repeated values dropped. */
    private Observable<Boolean> inFavourite(final int contentId, final boolean fromQueue) {
        // mIsVideo is read when the id arrives. Non-success results are dropped rather than mapped
        // to false, so a failed check emits nothing.
        return mCheckInFavouriteRepository.request(new CheckInFavouriteRepository.Parameters(contentId, mIsVideo, fromQueue))
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .distinctUntilChanged();
    }

    public Observable<Boolean> getAllEpisodesLoadedObservable() {
        // An item that is not a Boolean fails the stream with ClassCastException.
        return mGetSerialEpisodesInteractor.mAllEpisodesLoadedSubject.cast(Boolean.class);
    }

    /**
     * One emission of the seasons stage: the card, its seasons (null for a single video) and the
     * video to continue, if there is one.
     */
    public static class InfoWithSeasonsData {
        public Season[] seasons;
        public FilmSerialCardContent content;
        public Video continueWatchVideo;

        public InfoWithSeasonsData(FilmSerialCardContent content, Season[] seasons, Video videoFull) {
            this.content = content;
            this.seasons = seasons;
            // A video with an id of 0 or below is stored as null. A kept video is the same object
            // that came from mContinueWatchVideoSubject, so the card's product options are set on
            // that shared object.
            this.continueWatchVideo = videoFull.getId() > 0 ? videoFull : null;

            if (this.continueWatchVideo != null) {
                this.continueWatchVideo.setProductOptions(content.productOptions);
            }
        }

        /**
         * Lookup through ArrayUtils.get with the given id. It may return null.
         */
        @Nullable
        public Season getSeason(int id) {
            return ArrayUtils.get(id, seasons);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            InfoWithSeasonsData that = (InfoWithSeasonsData) o;

            if (!Objects.equals(this.content, that.content)) return false;
            // The options are compared on their own as well as through the content.
            if (!Objects.equals(this.content.productOptions, that.content.productOptions)) return false;
            // Seasons are compared element by element: the comparator returns 0 for equal seasons
            // and 1 otherwise.
            if (!ArrayUtils.isEqual(seasons, that.seasons, (first, second) -> Objects.equals(first, second) ? 0 : 1)) return false;
            return Objects.equals(continueWatchVideo, that.continueWatchVideo);
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, with options mixed in only when they are present, so
            // instances that are equal hash alike.
            int result = content != null ? content.hashCode() : 0;
            if (content != null && content.productOptions != null) {
                result = 31 * result + content.productOptions.hashCode();
            }
            result = 31 * result + Arrays.hashCode(seasons);
            result = 31 * result + (continueWatchVideo != null ? continueWatchVideo.hashCode() : 0);
            return result;
        }
    }

    /**
     * The constructor is private, so only getInformer in this class creates these, from the
     * informer's text and color.
     */
    public static final class InformerData {
        public String text;
        public String colorName;

        private InformerData(String text, String colorName) {
            this.text = text;
            this.colorName = colorName;
        }
    }

    public static class ContentWithProductOptionsData {
        public FilmSerialCardContent content;

        /**
         * The options are set on the object returned by Copier.cloneObject, not on the card that
         * was passed in.
         */
        public ContentWithProductOptionsData(FilmSerialCardContent content, ProductOptions productOptions) {
            this.content = Copier.cloneObject(content, FilmSerialCardContent.class);
            this.content.setProductOptions(productOptions);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ContentWithProductOptionsData that = (ContentWithProductOptionsData) o;

            // The options are compared separately after the content.
            if (!content.equals(that.content)) return false;
            return content.productOptions.equals(that.content.productOptions);
        }

        @Override
        public int hashCode() {
            // Uses content and options, matching equals. A null content or null options makes
            // hashCode throw.
            int result = content.hashCode();
            result = 31 * result + content.productOptions.hashCode();
            return result;
        }
    }

    public static class AdditionalDataModel {
        public AdditionalDataModel(FilmSerialCardContent content, AdditionalDataInfo[] additionalDataInfos) {
            this.content = content;
            this.additionalDataInfos = additionalDataInfos;
        }

        public FilmSerialCardContent content;
        public AdditionalDataInfo[] additionalDataInfos;
    }

    /**
     * Everything one content card shows, as the content and buttons states read it: the content,
     * its seasons, the episode to continue, the user's flags and the loaded extras.
     */
    public static class ContentCardModel {
        public FilmSerialCardContent content;
        public boolean hasActiveSubscription;
        public Season[] seasons;
        public Video episode;
        public boolean isInFavourite;
        public boolean isSubscribedOnNewSeries;
        public AdditionalDataInfo[] additionalMaterials;
        public CardlistContent[] recommendations;
        public CollectionInfo[] bundles;
    }

    /**
     * Filled by getTrailerData from the mapped descriptor; trailerId stays -1 until that happens.
     */
    public static class TrailerData {
        public int trailerId = -1;
        public int trailerDuration;
        public String trailerLangShortName;
        public MediaFile[] files;
    }
}
