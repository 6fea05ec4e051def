/*
 * Caches one detailed content record per content key, built from a short content record. It also
 * has fields for creators, episodes, comments, product options and recommendations, with flags for
 * what has been loaded. create derives the key from kind and id and returns the cached instance
 * when one exists, so every caller for the same key shares and mutates one object. The has and is
 * helpers report what has been loaded and the purchase state.
 */
package ru.valvonex.framework.model.value;

import android.util.SparseArray;

import junit.framework.Assert;

import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.model.OnRecommendationInfoLister;
import ru.valvonex.framework.utils.ArrayUtils;

@SuppressWarnings({"ProtectedField", "PublicField"})
public class FullContentInfo extends BaseValue implements OnRecommendationInfoLister, UniqueObject {

    // Multiplier that gives each kind its own key band; ids below it never collide across kinds.
    private final static int KIND_THRESHOLD_VALUE = 1000000;
    // Locked on itself by create for both the lookup and the insert.
    public static final SparseArray<FullContentInfo> UNIQUE_OBJECTS_CACHE = new SparseArray<FullContentInfo>();

    @UniqueObjectField
    @Value public int id;

    public ShortContentInfo mCompilationVideoForPlay;
    public CompilationWatchtime[] mCompilationWatchtimes;

    @Value public Person[] actors = null;
    @Value public int[] seasons;
    @Value public int countNominations = 0;
    @Value public int countAwards = 0;
    @Value public int loadedEpisodesPage = 0;
    @Value public boolean additionalLoaded = false;
    @Value public boolean mainLoaded = false;
    @Value public boolean productOptionsLoaded = false;
    @Value public boolean inQueue = false;
    @Value public Video[] episodes;
    @Value public Person[] directors = null;
    @Value public Comment[] comments = null;
    @Value public ShortContentInfo contentInfo = null;
    @Value public boolean isVideo = true;
    @Value public boolean canLoadElse = true;
    @Value public ProductOptions productOptions = null;
    @Value public MovieRecommendationInfo recommendationInfo;

    public FullContentInfo() {

    }

    private FullContentInfo(ShortContentInfo shortContent) {
        Assert.assertNotNull(shortContent);

        id = shortContent.id;
        isVideo = shortContent.isVideo;
        contentInfo = shortContent;
        productOptions = shortContent.productOptions;
    }

    public static FullContentInfo create(ShortContentInfo shortContent) {
        FullContentInfo fullContentInfo = null;
        // kind 2 is keyed by the video for the player when it is known
        final int id = (shortContent.kind == 2 && shortContent.videoForPlayer != null)
                ? shortContent.videoForPlayer.id : shortContent.id;
        // Example: id 42 with kind 2 gives key 2000042.
        final int uniqueId = id + KIND_THRESHOLD_VALUE * shortContent.kind;

        // Lookup and insert share one lock, so two threads cannot create separate instances for
        // one key.
        synchronized (UNIQUE_OBJECTS_CACHE) {
            fullContentInfo = UNIQUE_OBJECTS_CACHE.get(uniqueId);
            if (fullContentInfo == null) {
                fullContentInfo = new FullContentInfo(shortContent);
                UNIQUE_OBJECTS_CACHE.put(uniqueId, fullContentInfo);
            }
        }
        return fullContentInfo;
    }

    public boolean hasCreators() {
        return !ArrayUtils.isEmpty(directors) || !ArrayUtils.isEmpty(actors);
    }

    public boolean hasCompilationWatchtimes() {
        // Checks only the first watchtime entry, which must have a non-zero id and a positive
        // time.
        return !ArrayUtils.isEmpty(mCompilationWatchtimes) && mCompilationWatchtimes[0].id != 0 && mCompilationWatchtimes[0].time > 0;
    }

    public boolean hasCompilationVideoForPlay() {
        return mCompilationVideoForPlay != null;
    }

    public boolean hasRecommendations() {
        return recommendationInfo != null && !ArrayUtils.isEmpty(recommendationInfo.content);
    }

    // For video content, the record id is returned. Otherwise it returns the id of the video for
    // the player, falling back to the plain video, or 0 when neither is set.
    public int getVideoId() {
        int res = id;
        if (contentInfo != null && !isVideo) {
            final Video video = (contentInfo.videoForPlayer != null) ? contentInfo.videoForPlayer : contentInfo.video;
            res = (video != null) ? video.id : 0;
        }

        return res;
    }

    // A purchase counts only while product options exist and have not expired.
    public boolean isPurchased() {
        return productOptions != null && productOptions.isPurchased() && !isExpired();
    }

    // Missing product options count as expired.
    public boolean isExpired() {
        return (productOptions == null || productOptions.isExpired());
    }

    @Override
    public void onRecommendationInfo(MovieRecommendationInfo recommendationInfo) {
        this.recommendationInfo = recommendationInfo;
    }

    // True once a short record is held that is not flagged for reload.
    @Override
    public boolean skipOnRead() {
        return contentInfo != null && !contentInfo.needReload;
    }
}
