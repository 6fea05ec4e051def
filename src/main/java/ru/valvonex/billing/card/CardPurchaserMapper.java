package ru.valvonex.billing.card;

import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import ru.valvonex.client.tv.domain.usecase.auth.LoginCodeCheckUseCase;
import ru.valvonex.modelrepository.PurchaseResult;

/**
 * kind selects the behaviour. In both branches the input value is ignored.
 */
public final class CardPurchaserMapper implements Function {
    public final int kind;
    public final Object target;
    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                // kind 0 always returns the result it was built with. A null target fails here.
                PurchaseResult purchaseResult = (PurchaseResult)target;
                Objects.requireNonNull(purchaseResult);
                return purchaseResult;
            default:
                LoginCodeCheckUseCase loginCodeCheckUseCase = (LoginCodeCheckUseCase)target;
                // Other kinds return the auth's billing status update.
                return loginCodeCheckUseCase.mAuth.onUserBillingStatusUpdated();
        }
    }

    public CardPurchaserMapper(Object obj, int i) {
        kind = i;
        target = obj;
    }
}
