package ru.valvonex.models.groot;

import java.util.Map;

/**
 * A page event: the common fields and $app_version (or the given extra params) with the page it
 * names as the "page" prop.
 */
public abstract class GrootPageData extends BaseGrootTrackData {

    protected GrootPageData(String eventName, int ivi_id, int subsite, String page) {
        super(eventName, ivi_id, subsite);
        putPropsParam("page", page);
    }

    protected GrootPageData(String eventName, String page, Map<String, Object> extraParams) {
        super(eventName, extraParams);
        putPropsParam("page", page);
    }
}
