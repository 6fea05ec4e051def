package ru.valvonex.models.groot;

/**
 * Plain event: the common fields and $app_version with lib "android", or the parameters of a map.
 */
public final class GrootTrackData extends BaseGrootTrackData {
    public GrootTrackData(String eventName, int ivi_id, int subsite) {
        super(eventName, ivi_id, subsite);
    }

    /** An event with its parameters given as a map, as the TV screens track their clicks. */
    public GrootTrackData(String eventName, java.util.Map<String, Object> extraParams) {
        super(eventName, extraParams);
    }
}
