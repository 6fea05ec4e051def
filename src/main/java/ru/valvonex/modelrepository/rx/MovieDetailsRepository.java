package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import java.util.List;

import ru.valvonex.modelrepository.rx.compilations.LocalSeason;
import ru.valvonex.models.ContentRatingData;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.CompilationWatchtime;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.PersonsPack;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoWatchtime;

public interface MovieDetailsRepository {
    Observable<VideoWatchtime> getVideoWatchTime(int appVersion, int videoId);

    /** useCache: the cached answer first, then the server's. */
    Observable<VideoWatchtime> getVideoWatchTime(int appVersion, int videoId, boolean useCache);

    /**
     * The videos from..to of a compilation's season, with their watch times; returnFakes and
     * removeLockedContent are passed to the request.
     */
    Observable<List<Video>> videosFromCompilationRx(int appVersion,
                                                    int compilationId,
                                                    int season,
                                                    int from,
                                                    int to,
                                                    boolean returnFakes,
                                                    boolean removeLockedContent);

    Observable getContent(int appVersion, int contentId);

    /**
     * The card of a video (isVideo) or of a compilation; with loadPurchaseOptions its product
     * options are loaded and set on it, as LoaderProductOptions sets them.
     */
    Observable<FilmSerialCardContent> getContent(int appVersion, int contentId, boolean isVideo, boolean loadPurchaseOptions);

    /** Whether the content is in the user's queue (fromQueue) or subscribed to. */
    Observable<Boolean> checkIsFavourite(int appVersion, int contentId, boolean isVideo, boolean fromQueue);
    Observable<Video> getVideo(int appVersion, int videoId);

    Observable<Video> getVideo(int appVersion, int videoId, boolean useCache);
    /**
     * The implementation names this flag eroticSiteSectionEnabled.
     */
    Observable<ProductOptions> getProductOptions(int appVersion, int contentId, boolean checkAP);

    /**
     * The season with the product options of its first paid (else first fake purchased) episode
     * set as mVideoWithProductOptions; a season with neither comes as it is.
     */
    Observable<LocalSeason> getRecommendation(LocalSeason season, int appVersion);

    /** The user's rating of the video (isVideo) or of the compilation. */
    Observable<ContentRatingData> getRating(int appVersion, int contentId, boolean isVideo);

    /** Whether the video (isVideo) or the compilation is marked unwanted. */
    Observable<Boolean> checkIsBadAdvice(int appVersion, int contentId, boolean isVideo);

    /** The season with its purchase state. */
    Observable<PurchasedSeason> getSeason(int appVersion, int seasonId);

    /** Cancels the preorder purchase; the cancelled purchase comes back. */
    Observable<IviPurchase> cancelPreorder(int appVersion, long purchaseId);

    /** Adds the content to the user's favourites (fromQueue: the watch-later queue, else the subscribed list); whether the server said OK. */
    Observable<Boolean> addToFavorite(int appVersion, int contentId, boolean isVideo, boolean fromQueue);

    /** Removes the content from that favourites list; whether the server said OK. */
    Observable<Boolean> removeFromFavorite(int appVersion, int contentId, boolean isVideo, boolean fromQueue);

    /** The content's people, in packs by their role. */
    Observable<PersonsPack[]> getContentCreators(int appVersion, int contentId, boolean isVideo);

    /** The item page's recommendations for the content. */
    Observable<CardlistContent[]> getRecommendations(int appVersion, int contentId, boolean isVideo);

    /** The watch time of a compilation: the video to resume first. */
    Observable<CompilationWatchtime[]> getCompilationWatchTime(int appVersion, int compilationId, boolean fake);

    /** The purchasable collections (bundles) that hold the content, one at a time. */
    Observable<CollectionInfo> loadCollections(int appVersion, int contentId);
}
