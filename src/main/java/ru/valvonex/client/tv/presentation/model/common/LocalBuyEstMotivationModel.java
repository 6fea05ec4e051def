/*
 * Action model that stores the title and description as the parent's title and button title, with
 * the subtitle null, and adds two price strings. A null title or description throws
 * NullPointerException.
 */
package ru.valvonex.client.tv.presentation.model.common;

public class LocalBuyEstMotivationModel extends LocalActionModel {

    public final String mUserPrice;
    public final String mDiscountPrice;

    public LocalBuyEstMotivationModel(CharSequence title, CharSequence description, String userPrice, String discountPrice) {
        super(title.toString(), description.toString(), null);
        mUserPrice = userPrice;
        mDiscountPrice = discountPrice;
    }
}
