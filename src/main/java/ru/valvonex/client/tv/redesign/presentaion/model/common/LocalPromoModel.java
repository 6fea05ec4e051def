/*
 * Wraps one promo, with equality and hash taken from it. getClass keeps it from ever equaling a
 * LocalMiniPromoModel that holds the same promo.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common;

import ru.valvonex.models.promo.Promo;

public class LocalPromoModel {

    public final Promo mPromo;

    public LocalPromoModel(Promo promo) {
        mPromo = promo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalPromoModel that = (LocalPromoModel) o;

        return mPromo != null ? mPromo.equals(that.mPromo) : that.mPromo == null;

    }

    @Override
    public int hashCode() {
        // A null promo hashes to 0.
        return mPromo != null ? mPromo.hashCode() : 0;
    }
}
