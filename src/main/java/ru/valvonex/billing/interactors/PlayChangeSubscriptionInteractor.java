/*
 * Starts a switch from an owned Play subscription to another purchase option. doBusinessLogic asks
 * PlayPurchaseTokenBySkuInteractor for the owned purchase's token and pairs it with the current
 * product id. It then flat-maps each pair into a pay step built from this interactor, the chosen
 * option and the value 2, and returns that step's PurchaseResult stream. The pay step receives
 * this, so it can reach all four injected public fields.
 */
package ru.valvonex.billing.interactors;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.tools.StringResourceWrapper;

public class PlayChangeSubscriptionInteractor {
    public final StringResourceWrapper mStrings;
    public final PlayProductIdBySkuInteractor mPlayProductIdBySkuInteractor;
    public final PlayPurchaser mPlayPurchaser;
    public final PlayPurchaseTokenBySkuInteractor mPlayPurchaseTokenBySkuInteractor;

    @Inject
    public PlayChangeSubscriptionInteractor(StringResourceWrapper strings,
                                            PlayProductIdBySkuInteractor playProductIdBySkuInteractor,
                                            PlayPurchaser playPurchaser,
                                            PlayPurchaseTokenBySkuInteractor playPurchaseTokenBySkuInteractor) {
        mStrings = strings;
        mPlayProductIdBySkuInteractor = playProductIdBySkuInteractor;
        mPlayPurchaser = playPurchaser;
        mPlayPurchaseTokenBySkuInteractor = playPurchaseTokenBySkuInteractor;
    }

    /**
     * Changes the owned Play subscription currentProductId to the given option: the pay step
     * (BillingManager lambda branch 2) gets the current product id with its purchase token.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Observable<PurchaseResult> doBusinessLogic(String currentProductId, PurchaseOption purchaseOption) {
        // The token is an empty string when no owned purchase has the SKU, so a missing
        // subscription still yields a pair. For example, product "gold_month" with token "t1"
        // becomes Pair("gold_month", "t1"), and with no match it becomes Pair("gold_month", "").
        Observable<Pair<String, String>> currentPurchase = mPlayPurchaseTokenBySkuInteractor
                .doBusinessLogic(currentProductId)
                .map(token -> new Pair<>(currentProductId, token));
        // Every pair the token stream emits starts its own pay step. The raw Function cast is why
        // the method suppresses unchecked and rawtypes warnings.
        return currentPurchase.flatMap((Function) new BillingManager$$ExternalSyntheticLambda33(this, purchaseOption, 2));
    }
}
