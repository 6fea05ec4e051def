/*
 * An action that carries a user price and a full price as strings. Unlike most subclasses, it lets
 * the caller choose the type.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail.action;

public class EstAction extends BaseAction {
    public final String mUserPrice;
    public final String mFullPrice;

    public EstAction(DetailActionType type, CharSequence title, CharSequence subtitle, String userPrice, String fullPrice) {
        super(type, title, subtitle);
        mUserPrice = userPrice;
        mFullPrice = fullPrice;
    }
}
