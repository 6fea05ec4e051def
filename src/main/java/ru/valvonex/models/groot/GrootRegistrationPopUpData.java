/*
 * Every event built through this class or its subclasses carries popup_type "reg_popup".
 */
package ru.valvonex.models.groot;

public class GrootRegistrationPopUpData extends BaseGrootTrackData {

    public GrootRegistrationPopUpData(final String eventName, final int appVersion, final int subsiteId) {
        super(eventName, appVersion, subsiteId);
        putPropsParam("popup_type", "reg_popup");
    }
}
