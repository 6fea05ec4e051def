package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action;

/**
 * Action type EST (buy) with full and user price on button.
 * User price may differ from full price.
 */

public class EstAction extends BaseAction {
    public final String mUserPrice;
    public final String mFullPrice;

    /**
     * The type comes from the caller, not a fixed constant. Both prices are kept as the given
     * strings.
     */
    public EstAction(int type, CharSequence title, CharSequence subtitle, String userPrice, String fullPrice) {
        super(type, title, subtitle);
        mUserPrice = userPrice;
        mFullPrice = fullPrice;
    }
}
