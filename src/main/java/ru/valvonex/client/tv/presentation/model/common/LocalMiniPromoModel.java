/*
 * Base model around a promo with its flags fixed at true and false, plus an integer block version
 * stored alongside it.
 */
package ru.valvonex.client.tv.presentation.model.common;

import ru.valvonex.client.arch.model.LocalBaseModel;
import ru.valvonex.models.promo.Promo;

public class LocalMiniPromoModel extends LocalBaseModel<Promo> {

    public final int mBlockVersion;

    public LocalMiniPromoModel(Promo promo, int blockVersion) {
        super(true, false, promo);
        mBlockVersion = blockVersion;
    }
}
