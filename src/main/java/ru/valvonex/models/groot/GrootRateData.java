/*
 * Tracking event "nps_rating" carrying the given rating.
 */
package ru.valvonex.models.groot;

public final class GrootRateData extends BaseGrootTrackData {

    public GrootRateData(final int appversion, final int subsite, final int rate) {
        super("nps_rating", appversion, subsite);
        putPropsParam("rating", rate);
    }
}
