/*
 * Popup input for a landing screen: the auth source, a subscriber flag, the content type and id,
 * the landing type, a site section, and the parent UI id and title.
 */
package ru.valvonex.models.screen;

import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.constants.LandingTypes;
import ru.valvonex.processor.Value;

public class LandingInitData extends PopupScreenInitData {
    @Value
    public boolean isForSubscribers;
    @Value
    public AuthSourceAction authSourceAction;
    @Value
    public String contentType;
    @Value
    public int contentId;
    @Value
    public LandingTypes landingType;
    @Value
    public int siteSection;
    @Value
    public String parentUiId;
    @Value
    public String parentUiTitle;

    /**
     * Fills only the auth source and subscriber flag from its arguments, and sets section 48 and a
     * fixed parent UI id and title. contentType, contentId and landingType keep their defaults:
     * null, 0 and null.
     */
    public static LandingInitData create(final AuthSourceAction authSourceAction, boolean forSubscribers) {
        final LandingInitData result = new LandingInitData();
        result.authSourceAction = authSourceAction;
        result.isForSubscribers = forSubscribers;
        result.siteSection = 48;
        result.parentUiId = "main";
        result.parentUiTitle = "ivi";
        return result;
    }
}
