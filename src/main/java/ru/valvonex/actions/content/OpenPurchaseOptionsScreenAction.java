package ru.valvonex.actions.content;

import java.util.Arrays;
import java.util.List;

import ru.valvonex.models.ActionParams;

public class OpenPurchaseOptionsScreenAction extends ContentAction {
    /** The params ask to buy at once the option like likeVodAction. */
    public final boolean buy;
    /** Paid type and quality asked for, in the form of PurchaseOption.getVodAction(). */
    public final List<Object> likeVodAction;

    /**
     * Takes the season and its id, and what to buy, from the params.
     */
    public OpenPurchaseOptionsScreenAction(ActionParams actionParams) {
        super(actionParams.season, actionParams.season_id);
        this.buy = actionParams.buy;
        this.likeVodAction = Arrays.asList(actionParams.paid_type, actionParams.quality);
    }
}
