/*
 * Immutable holder of attribution strings (campaign, media source, term, medium and change time)
 * carried by GrootSourceEvent.
 */
package ru.valvonex.appcore.events.groot;

import ru.valvonex.groot.Source;

public class GrootSourceData {
    public final String mChangeDatetime;
    public final String mCampaign;
    public final String mMediaSource;
    public final String mTerm;
    public final String mMedium;

    /**
     * Arguments come in a different order from the fields, with the change datetime last.
     */
    public GrootSourceData(String campaign, String mediaSource, Source source, String term, String medium, String changeDatetime) {
        mChangeDatetime = changeDatetime;
        mCampaign = campaign;
        mMediaSource = mediaSource;
        mTerm = term;
        mMedium = medium;
    }
}
