/*
 * Base for welcome guide tracking events. The caller supplies the event name. Every instance gets
 * page set to "welcomeguide", plus the current and maximum slide positions. Subclasses can add
 * further properties after this constructor runs.
 */
package ru.valvonex.models.groot.welcomescreen;

import ru.valvonex.models.groot.BaseGrootTrackData;

public class GrootWelcomeScreenData extends BaseGrootTrackData {
    public GrootWelcomeScreenData(String eventName,
                                  int appVersion,
                                  int subsiteId,
                                  int currentPosition,
                                  int maxPosition) {
        super(eventName, appVersion, subsiteId);
        putPropsParam("page", "welcomeguide");
        putPropsParam("welcomeguide_current_slide", currentPosition);
        putPropsParam("welcomeguide_max_slide", maxPosition);
    }
}
