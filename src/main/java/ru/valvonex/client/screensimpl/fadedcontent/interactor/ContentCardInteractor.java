/*
 * Holds the shared state of a content card: the injected interactors and repositories, the current
 * content with its id and video flag, and BehaviorSubjects that replay their latest value to each
 * new subscriber. ContentCardLoadedContentConsumer writes each loaded content into this object and
 * emits it. ContentCardRequestSteps then reads these fields and subjects to start the favourite,
 * watch-time, product-option and continue-watch requests, so the consumer has to run before those
 * steps. The nested value types carry combined results. Their equals and hashCode add the product
 * options, so distinctUntilChanged also reacts when only the options change.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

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
import ru.valvonex.client.screensimpl.fadedcontent.repository.VideoInfoRepository;
import ru.valvonex.mapping.Copier;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.utils.ArrayUtils;

@BasePresenterScope
public class ContentCardInteractor {
    /**
     * Set once in the constructor and reached directly through these public fields by
     * ContentCardRequestSteps, for example mCheckInFavouriteRepository in the favourite checks and
     * mContentWatchTimeInteractor in the watch-time request.
     */
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final ContentSafeRequestInteractor mContentSafeRequestInteractor;
    public final ContentWatchTimeInteractor mContentWatchTimeInteractor;
    public final BillingRepository mBillingRepository;
    public final RecommendationsRequestInteractor mRecommendationRequestInteractor;
    public final InformerInteractor mInformerInteractor;
    public final GetVideoDescriptorInteractor mGetVideoDescriptorInteractor;
    public final CheckInFavouriteRepository mCheckInFavouriteRepository;
    public final GetSerialEpisodesInteractor mGetSerialEpisodesInteractor;
    public final VideoInfoRepository mVideoInfoRepository;

    /**
     * Set from the loaded content only when the consumer in
     * ContentCardLoadedContentConsumer is built with updateContentId true. It is
     * read by the favourite and watch-time requests.
     */
    public int mContentId;
    /**
     * Not set in this class. ContentCardRequestSteps passes it to the favourite and watch-time
     * requests, and when it is true its default case emits the content id at once instead of
     * waiting for watch time.
     */
    public boolean mIsVideo;

    /**
     * Replaced by ContentCardLoadedContentConsumer on every load and null until the first one.
     */
    public IContent mContent;
    /**
     * Each subject keeps only its latest value. Steps subscribe through distinctUntilChanged and
     * switchMap, so an equal repeat is ignored and a new value cancels the request started for the
     * previous one.
     */
    public final BehaviorSubject<FilmSerialCardContent> mContentInfoLoadedSubject = BehaviorSubject.create();
    public final BehaviorSubject<ContentWatchTimeInteractor.ContentWatchTimeModel> mWatchTimeSubject = BehaviorSubject.create();
    public final BehaviorSubject<ContentWithProductOptionsData> mProductOptionsLoadedSubject = BehaviorSubject.create();
    public final BehaviorSubject<Video> mContinueWatchVideoSubject = BehaviorSubject.create();
    public final BehaviorSubject<InfoWithSeasonsData> mSeasonDataSubject = BehaviorSubject.create();

    /**
     * Receives at most one value per interactor, because
     * ContentCardLoadedContentConsumer publishes only while it has none. Later
     * content reloads do not re-emit the id.
     */
    public final BehaviorSubject<Integer> mContentIdReadySubject = BehaviorSubject.create();


    @Inject
    public ContentCardInteractor(final VersionInfoProvider.Runner versionInfoProvider,
                                 final ContentSafeRequestInteractor contentSafeRequestInteractor,
                                 final BillingRepository billingRepository,
                                 final ContentWatchTimeInteractor contentWatchTimeInteractor,
                                 final VideoInfoRepository videoInfoRepository,
                                 final GetSerialEpisodesInteractor getSerialEpisodesInteractor,
                                 final CheckInFavouriteRepository checkInFavouriteRepository,
                                 final RecommendationsRequestInteractor recommendationsInteractor,
                                 final GetVideoDescriptorInteractor getVideoDescriptorInteractor,
                                 final InformerInteractor informerInteractor) {
        mVersionInfoProvider = versionInfoProvider;
        mContentSafeRequestInteractor = contentSafeRequestInteractor;
        mBillingRepository = billingRepository;
        mContentWatchTimeInteractor = contentWatchTimeInteractor;
        mVideoInfoRepository = videoInfoRepository;
        mGetSerialEpisodesInteractor = getSerialEpisodesInteractor;
        mCheckInFavouriteRepository = checkInFavouriteRepository;
        mRecommendationRequestInteractor = recommendationsInteractor;
        mGetVideoDescriptorInteractor = getVideoDescriptorInteractor;
        mInformerInteractor = informerInteractor;
    }

    /**
     * Subscribers get the last loaded content at once, and a reload that compares equal to the
     * previous content is dropped.
     */
    public final Observable<FilmSerialCardContent> getContentInfoLoadedObservable() {
        return mContentInfoLoadedSubject.distinctUntilChanged();
    }

    /**
     * Pairs a content with the product options loaded for it and is the element type of
     * mProductOptionsLoadedSubject. Equality needs equal content and equal options, and the hash
     * is 31 × content hash + options hash, so content hash 7 and options hash 3 give 220.
     * productOptions is expected to be non-null, because equals and hashCode call it directly.
     */
    public static class ContentWithProductOptionsData {
        public final FilmSerialCardContent content;

        public ContentWithProductOptionsData(FilmSerialCardContent content, ProductOptions productOptions) {
            // work on a copy so the source content keeps its own product options
            this.content = Copier.cloneObject(FilmSerialCardContent.class, content);
            this.content.productOptions = productOptions;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ContentWithProductOptionsData that = (ContentWithProductOptionsData) o;

            return content.equals(that.content) && content.productOptions.equals(that.content.productOptions);
        }

        @Override
        public final int hashCode() {
            int result = content.hashCode();
            return 31 * result + content.productOptions.hashCode();
        }
    }

    public static final class InformerData {
        public final String text;
        public final String colorName;

        public InformerData(String text, String colorName, int unused) {
            this(text, colorName);
        }

        private InformerData(String text, String colorName) {
            this.text = text;
            this.colorName = colorName;
        }
    }

    /**
     * Trailer details for the card. A new instance, with trailerId -1, null files and zero
     * duration, is what the steps and mappers return when there is no additional data or no usable
     * descriptor.
     */
    public static class TrailerData {
        public int trailerId = -1;
        public String trailerLangShortName;
        public MediaFile[] files;
        public int trailerDuration;
    }

    public static class AdditionalDataModel {

        public AdditionalDataModel(FilmSerialCardContent content, AdditionalDataInfo[] dataInfo) {

        }
    }

    /**
     * Combines a content, its seasons and the video to continue watching.
     */
    public static class InfoWithSeasonsData {
        public final FilmSerialCardContent content;
        public final Season[] seasons;
        public final Video continueWatchVideo;

        public InfoWithSeasonsData(FilmSerialCardContent content, Season[] seasons, Video continueWatchVideo) {
            this.content = content;
            this.seasons = seasons;
            // continueWatchVideo must be non-null, and a video whose id is 0 or less is stored as
            // null.
            this.continueWatchVideo = continueWatchVideo.id > 0 ? continueWatchVideo : null;

            if (this.continueWatchVideo != null) {
                // This assigns to the same Video object the caller passed, so the caller's video
                // also gets the content's product options.
                this.continueWatchVideo.productOptions = content.productOptions;
            }
        }


        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;

            if (o == null || getClass() != o.getClass()) return false;

            InfoWithSeasonsData that = (InfoWithSeasonsData) o;

            // Product options are compared apart from the content. Seasons are compared element by
            // element with a comparator that gives 0 when Objects.equals holds and 1 otherwise.
            return Objects.equals(content, that.content)
                    && Objects.equals(content.productOptions, that.content.productOptions)
                    && ArrayUtils.isEqual(seasons, that.seasons, (first, second) -> Objects.equals(first, second) ? 0 : 1)
                    && Objects.equals(continueWatchVideo, that.continueWatchVideo);
        }

        @Override
        public final int hashCode() {
            int result = content != null ? content.hashCode() : 0;

            // When the content or its options are null, this step is skipped entirely rather than
            // counted as 0. With content hash 5 and options hash 2, the running value is 157
            // before the seasons are added.
            if (content != null) {
                if (content.productOptions != null) {
                    result = 31 * result + content.productOptions.hashCode();
                }
            }
            result = 31 * result + Arrays.hashCode(seasons);
            result = 31 * result + (continueWatchVideo != null ? continueWatchVideo.hashCode() : 0);

            return result;
        }
    }
}
