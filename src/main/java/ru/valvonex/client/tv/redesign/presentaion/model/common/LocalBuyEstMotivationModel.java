/*
 * Action model extended with user and discount price strings, which the inherited equals, hashCode
 * and toString ignore.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common;

public final class LocalBuyEstMotivationModel extends LocalActionModel {

    public final String mUserPrice;
    public final String mDiscountPrice;

    public LocalBuyEstMotivationModel(CharSequence title, CharSequence buttonText, String userPrice, String discountPrice) {
        // A null title or button text throws here.
        super(title.toString(), buttonText.toString());
        mUserPrice = userPrice;
        mDiscountPrice = discountPrice;
    }

}
