/*
 * A short season record that can act as a release info holder: it reports kind -1, returns its own
 * release info and has no nested seasons.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class LightSeasonExtraInfo extends BaseValue implements IReleaseInfoHolder {
    @Value
    public int episode_count;

    @Value
    public boolean fake;

    @Value
    public ReleaseInfo ivi_release_info;

    @Value
    public int number;

    @Value
    public boolean purchased;

    /**
     * Boxed, so unlike the int fields it can be null.
     */
    @Value
    public Integer season_id;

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
}
