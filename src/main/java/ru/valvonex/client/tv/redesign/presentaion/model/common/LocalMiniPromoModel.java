/*
 * Wraps one promo, with equality and hash taken from it. A null promo equals another null-promo
 * instance and hashes to 0. getClass keeps it from equaling a LocalPromoModel that holds the same
 * promo.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common;

import ru.valvonex.models.promo.Promo;

public class LocalMiniPromoModel {

    public final Promo mPromo;

    public LocalMiniPromoModel(Promo promo) {
        mPromo = promo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalMiniPromoModel that = (LocalMiniPromoModel) o;

        return mPromo != null ? mPromo.equals(that.mPromo) : that.mPromo == null;

    }

    @Override
    public int hashCode() {
        return mPromo != null ? mPromo.hashCode() : 0;
    }
}
