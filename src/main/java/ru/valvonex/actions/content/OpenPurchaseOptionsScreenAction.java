package ru.valvonex.actions.content;

import ru.valvonex.models.ActionParams;

public class OpenPurchaseOptionsScreenAction extends ContentAction {

    /**
     * Only the season and its id are taken from the params.
     */
    public OpenPurchaseOptionsScreenAction(ActionParams actionParams) {
        super(actionParams.season, actionParams.season_id);
    }
}
