/*
 * Posters block of a segmented landing with narrow and wide poster URLs, each backed by a ForAll
 * fallback chosen in the getters.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.StringUtils;

public class SegmentedLandingPostersBlockState extends SegmentedLandingBlockState {

    @Value
    public String posterNarrowUrl;

    @Value
    public String posterNarrowUrlForAll;

    @Value
    public String posterWideUrl;

    @Value
    public String posterWideUrlForAll;

    /**
     * Fixes the inherited type field to 4 for every instance.
     */
    public SegmentedLandingPostersBlockState() {
        type = 4;
    }

    /**
     * Returns posterNarrowUrl unless StringUtils.nonBlank rejects it; in that case
     * posterNarrowUrlForAll is returned even if it is blank too.
     */
    public String getPosterNarrowUrlText() {
        return StringUtils.nonBlank(posterNarrowUrl) ? posterNarrowUrl : posterNarrowUrlForAll;
    }

    public String getPosterWideUrlText() {
        return StringUtils.nonBlank(posterWideUrl) ? posterWideUrl : posterWideUrlForAll;
    }
}
