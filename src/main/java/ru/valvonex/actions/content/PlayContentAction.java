/*
 * Content action that plays a season from the resume time carried in the same action parameters.
 */
package ru.valvonex.actions.content;

import ru.valvonex.models.ActionParams;

public class PlayContentAction extends ContentAction {
    public final int resumeTime;

    public PlayContentAction(ActionParams actionParams) {
        super(actionParams.season, actionParams.season_id);
        this.resumeTime = actionParams.resumeTime;
    }
}
