/*
 * Decides whether a video goes straight to playback through onStartWatchApproved or to the
 * presenter's showPurchase, once seasons or product options have loaded. The chosen season or the
 * loaded options are written into the video before the presenter is called. The presenter
 * therefore receives the same Video object with season, seasonId or productOptions changed in
 * place. onProductOptionsLoaded ignores classId, and classId only chooses the branch inside
 * onCompilationLoaded.
 */
package ru.valvonex.client.player;

import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.EpisodesBlockHolder;

/**
 * Starts playback or the purchase flow once the compilation's seasons (classId 0 matches the
 * video's own season, 1 picks a season) or the video's product options (classId 2) are loaded.
 */
public final class PlayerViewPresenterImpl$$ExternalSyntheticLambda1 implements EpisodesBlockHolder.OnCompilationLoadedListener, EpisodesBlockHolder.OnProductOptionsLoadedListener {
    /**
     * Only 0 takes the first branch, and every other value, not just 1, takes the default one.
     */
    public final int classId;
    public final PlayerViewPresenterImpl f$0;
    /**
     * This Video is shared with the presenter, and its season fields and productOptions are
     * overwritten here.
     */
    public final Video f$1;

    public PlayerViewPresenterImpl$$ExternalSyntheticLambda1(PlayerViewPresenterImpl playerViewPresenterImpl, Video video, int classId) {
        this.classId = classId;
        this.f$0 = playerViewPresenterImpl;
        this.f$1 = video;
    }

    @Override // ru.valvonex.player.flow.EpisodesBlockHolder.OnCompilationLoadedListener
    public void onCompilationLoaded(Content compilation) {
        switch (this.classId) {
            case 0:
                PlayerViewPresenterImpl playerViewPresenterImpl = this.f$0;
                Video video = this.f$1;
                // Season of the compilation matching the video's season number
                SeasonExtraInfo determineSeason = null;
                // When the compilation has no seasons nothing can match, so watching is approved
                // with seasonId left unchanged.
                if (compilation.hasSeasons()) {
                    for (SeasonExtraInfo season : compilation.getSeasons()) {
                        // Null entries are skipped, and the first number equal to video.season
                        // wins. For example, with video.season 2 and seasons numbered 1, 2, 3, the
                        // second entry is chosen.
                        if (season != null && season.number == video.season) {
                            determineSeason = season;
                            break;
                        }
                    }
                }
                // A matched season always leads to purchase in this branch, because purchased is
                // never checked here, unlike in the default branch.
                if (determineSeason != null) {
                    video.seasonId = determineSeason.season_id;
                    playerViewPresenterImpl.showPurchase(video);
                    return;
                } else {
                    playerViewPresenterImpl.onStartWatchApproved(video);
                    return;
                }
            default:
                PlayerViewPresenterImpl playerViewPresenterImpl2 = this.f$0;
                Video video2 = this.f$1;
                SeasonExtraInfo[] seasons = compilation.getSeasons();
                // First available season, falling back to the first one
                SeasonExtraInfo availableSeason = null;
                // Seasons are scanned in array order, and null entries are passed over.
                for (SeasonExtraInfo candidate : seasons) {
                    if (candidate != null && candidate.isAvailable()) {
                        availableSeason = candidate;
                        break;
                    }
                }
                if (availableSeason == null) {
                    // When no season reports isAvailable, the first array entry is taken as the
                    // season.
                    availableSeason = compilation.getSeasons()[0];
                }
                // Both the number and the id are copied, so the video points at the chosen season,
                // which may differ from the season it had before.
                video2.season = availableSeason.number;
                video2.seasonId = availableSeason.season_id;
                // Here ownership decides the route: a purchased season plays at once, and any
                // other season goes to purchase.
                if (availableSeason.purchased) {
                    playerViewPresenterImpl2.onStartWatchApproved(video2);
                    return;
                } else {
                    playerViewPresenterImpl2.showPurchase(video2);
                    return;
                }
        }
    }

    @Override // ru.valvonex.player.flow.EpisodesBlockHolder.OnProductOptionsLoadedListener
    public void onProductOptionsLoaded(ProductOptions productOptions) {
        // A purchased video starts; options that failed to load or hold no purchase show purchase.
        final Video video = this.f$1;
        // The options are stored even when null, replacing any earlier value before the decision
        // is made.
        video.productOptions = productOptions;
        if (productOptions != null && productOptions.isPurchased()) {
            this.f$0.onStartWatchApproved(video);
        } else {
            this.f$0.showPurchase(video);
        }
    }
}
