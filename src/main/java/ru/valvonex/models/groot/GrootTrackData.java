package ru.valvonex.models.groot;

/**
 * Plain event carrying only the common fields and $app_version, with lib "android".
 */
public final class GrootTrackData extends BaseGrootTrackData {
    public GrootTrackData(String eventName, int ivi_id, int subsite) {
        super(eventName, ivi_id, subsite);
    }
}
