/*
 * Event built from build and subsite; a non-null regPage becomes the "page" prop, replacing the
 * current page.
 */
package ru.valvonex.models.groot;

public class GrootRegistrationData extends BaseGrootTrackData {
    public GrootRegistrationData(String eventName, int ivi_id, int subsite, String regPage) {
        super(eventName, ivi_id, subsite);
        putPropsParam("page", regPage);
    }
}
