package ru.valvonex.billing.card;

import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import ru.valvonex.modelrepository.PurchaseResult;

/**
 * Returns the PurchaseResult it was built with, whatever the input. kind is kept for the callers'
 * form; every caller passes 0 (the merged lambda's other kind, the TV login's billing status
 * update, has no caller and is not kept).
 */
public final class CardPurchaserMapper implements Function {
    public final int kind;
    public final Object target;
    @Override
    public final Object apply(Object object) {
        // A null target fails here.
        PurchaseResult purchaseResult = (PurchaseResult)target;
        Objects.requireNonNull(purchaseResult);
        return purchaseResult;
    }

    public CardPurchaserMapper(Object obj, int i) {
        kind = i;
        target = obj;
    }
}
