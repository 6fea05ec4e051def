/*
 * Tracking event "popup_click"; the base class adds popup_type, and this class adds where_click.
 */
package ru.valvonex.models.groot;

public final class GrootRegistrationPopUpClickData extends GrootRegistrationPopUpData {

    public GrootRegistrationPopUpClickData(final int appVersion, final int subsiteId, final String whereClick) {
        super("popup_click", appVersion, subsiteId);
        putPropsParam("where_click", whereClick);
    }
}
