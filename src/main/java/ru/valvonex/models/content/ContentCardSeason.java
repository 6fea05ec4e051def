/*
 * Holds one season of a content card as read from the server, and converts itself into the
 * SeasonExtraInfo that ContentCardModel.toContent collects for each season.
 */
package ru.valvonex.models.content;

import androidx.annotation.Nullable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class ContentCardSeason extends BaseValue {
    @Value
    @Nullable
    public Integer season_id;
    @Value
    public int number;
    @Value
    @Nullable
    public String title;
    @Value
    public int min_episode;
    @Value
    public int max_episode;
    @Value
    public int episode_count;
    @Value
    public boolean fake;
    @Value
    public boolean purchased;
    @Value
    @Nullable
    public ReleaseInfo ivi_release_info;
    @Value
    public boolean allow_download;
    @Value
    @Nullable
    public ContentPaidType[] content_paid_types;
    @Value
    public boolean drm_only;

    /**
     * Copies every field into a new SeasonExtraInfo under the target's own names, such as
     * contentPaidTypes and isDrmOnly. The paid types array and the release info are shared by
     * reference, not duplicated.
     */
    public SeasonExtraInfo toSeasonExtraInfo() {
        final SeasonExtraInfo seasonExtraInfo = new SeasonExtraInfo();
        // A missing season id is stored as -1, so readers of SeasonExtraInfo test for -1 instead
        // of null; an id of 7 stays 7.
        seasonExtraInfo.season_id = this.season_id != null ? this.season_id : -1;
        seasonExtraInfo.number = this.number;
        seasonExtraInfo.title = this.title;
        seasonExtraInfo.min_episode = this.min_episode;
        seasonExtraInfo.max_episode = this.max_episode;
        seasonExtraInfo.episode_count = this.episode_count;
        seasonExtraInfo.fake = this.fake;
        seasonExtraInfo.purchased = this.purchased;
        seasonExtraInfo.ivi_release_info = this.ivi_release_info;
        seasonExtraInfo.allow_download = this.allow_download;
        seasonExtraInfo.contentPaidTypes = this.content_paid_types;
        seasonExtraInfo.isDrmOnly = this.drm_only;
        return seasonExtraInfo;
    }
}
