/*
 * Describes one season of a serial: paid types, download flags, episode range, release info and
 * purchase state. As a release info holder, it reports kind -1 and no nested seasons. isAvailable
 * counts a season as available unless it is fake, not bought and without any release date.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.processor.Value;

public final class SeasonExtraInfo extends BaseValue implements IReleaseInfoHolder {

    @Value(jsonKey = "allow_download")
    public boolean allow_download;

    @Value(jsonKey = "content_paid_types")
    public ContentPaidType[] contentPaidTypes;

    @Value(jsonKey = "downloadable")
    public boolean downloadable;

    @Value(jsonKey = "episode_count")
    public int episode_count;

    @Value(jsonKey = "fake")
    public boolean fake;

    @Value(jsonKey = "isDrmOnly")
    public boolean isDrmOnly;

    @Value(jsonKey = "ivi_release_info")
    public ReleaseInfo ivi_release_info;

    @Value(jsonKey = "number")
    public int number;

    @Value
    public ProductOptions productOptions;

    @Value(jsonKey = "purchasable")
    public boolean purchasable;

    @Value(jsonKey = "purchased")
    public boolean purchased;

    @Value(jsonKey = "title")
    public String title;

    @Value(jsonKey = "used_to_be_paid")
    public boolean used_to_be_paid;

    /**
     * season_id, min_episode and max_episode start at -1 before mapping.
     */
    @Value(jsonKey = "season_id")
    public int season_id = -1;

    @Value(jsonKey = "min_episode")
    public int min_episode = -1;

    @Value(jsonKey = "max_episode")
    public int max_episode = -1;

    /**
     * Equality looks only at season id, fake and the two download flags, so seasons with the same
     * id and flags are equal even if their titles or numbers differ; hashCode uses the same four
     * fields to stay consistent.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeasonExtraInfo)) {
            return false;
        }
        SeasonExtraInfo that = (SeasonExtraInfo) o;
        return season_id == that.season_id &&
                fake == that.fake &&
                allow_download == that.allow_download &&
                downloadable == that.downloadable;
    }

    @Override
    public final int getKind() {
        return -1;
    }

    @Override
    public final IReleaseInfoWrapper getReleaseInfo() {
        return ivi_release_info;
    }

    @Override
    public final IReleaseInfoHolder[] getSeasons() {
        return null;
    }

    @Override
    public final int hashCode() {
        // Example: season_id 5, fake false, allow_download true and downloadable false give 5,
        // then 155, then 4806, then 148986.
        int result = season_id;
        result = 31 * result + (fake ? 1 : 0);
        result = 31 * result + (allow_download ? 1 : 0);
        result = 31 * result + (downloadable ? 1 : 0);
        return result;
    }

    public final boolean isAvailable() {
        // A real season is always available; a fake one only once it is purchased or when its
        // release info gives a date (fake with date_interval_min set counts as available).
        return !fake || purchased || (ivi_release_info != null && ivi_release_info.isPresent());
    }
}
