/*
 * Performs the steps of the card purchase flow as one Rx function whose stage field selects the
 * step. Stage 0 takes the version pair and calls either the add-account URL request or doPurchase,
 * chaining a new instance at stage 1 or 2 with the same purchaser, params and subject. Stages 1
 * and 2 store a BillingPurchase on the purchaser and, if a redirect URL is present, open the page
 * through prepareWebview; otherwise they emit a result directly.
 */
package ru.valvonex.billing.interactors;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.PublishSubject;

import ru.valvonex.billing.card.CardPurchaserMapper;
import ru.valvonex.billing.entities.PurchaseParams;
import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.modelrepository.exception.PurchaseException;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.utils.StringUtils;

public final class PurchaseFlowFunction implements Function {
    @Override
    public final Object apply(Object value) {
        Observable observable;
        CardPurchaser cardPurchaser;
        PurchaseParams browserPurchaseParams;
        PublishSubject resultPublishSubject;
        Pair versionPair;
        String redirect_url;
        switch (stage) {
            case 0:
                cardPurchaser = purchaser;
                browserPurchaseParams = params;
                resultPublishSubject = subject;
                // The first element of the version pair is unboxed as the int version passed to
                // the repository.
                versionPair = (Pair) value;
                return browserPurchaseParams.isAddCard
                        ? cardPurchaser.mBillingRepository.getAddAccountToPaySystemUrl(((Integer) versionPair.first).intValue(), PsKey.CARDS.getToken()).flatMap(new PurchaseFlowFunction(cardPurchaser, browserPurchaseParams, resultPublishSubject, 1))
                        : cardPurchaser.mBillingRepository.doPurchase(((Integer) versionPair.first).intValue(), browserPurchaseParams.paymentOption).flatMap(new PurchaseFlowFunction(cardPurchaser, browserPurchaseParams, resultPublishSubject, 2));
            case 1:
                cardPurchaser = purchaser;
                browserPurchaseParams = params;
                resultPublishSubject = subject;
                String urlString = (String) value;
                BillingPurchase billingPurchase = new BillingPurchase();
                billingPurchase.redirect_url = urlString;
                // Stored before prepareWebview so the page's success callback can read the ids; in
                // this branch only redirect_url is set.
                cardPurchaser.mBillingPurchase = billingPurchase;
                // A blank URL gives an EXCEPTION result holding a MAPI PurchaseException as a
                // normal emission, not as an Rx error.
                if (StringUtils.nonBlank(urlString)) {
                    PurchaseResult purchaseResult = new PurchaseResult(PurchaseResult.Status.SUCCESS).setBillingPurchase(billingPurchase);
                    observable = cardPurchaser.prepareWebview(browserPurchaseParams, resultPublishSubject, urlString).map(new CardPurchaserMapper(purchaseResult, 0));
                } else {
                    observable = Observable.just(new PurchaseResult(PurchaseResult.Status.EXCEPTION, new PurchaseException(PurchaseException.Type.MAPI, "no redirect url")));
                }
                return observable;
            default:
                cardPurchaser = purchaser;
                browserPurchaseParams = params;
                resultPublishSubject = subject;
                PurchaseResult psResult = (PurchaseResult) value;
                BillingPurchase billingPurchase1 = psResult.mBillingPurchase;
                cardPurchaser.mBillingPurchase = billingPurchase1;
                // A null purchase or a blank URL means no page is needed, and the repository
                // result is emitted unchanged.
                redirect_url = billingPurchase1 != null ? billingPurchase1.redirect_url : null;
                observable = StringUtils.nonBlank(redirect_url) ? cardPurchaser.prepareWebview(browserPurchaseParams, resultPublishSubject, redirect_url).map(new CardPurchaserMapper(psResult, 0)) : Observable.just(psResult);
        }

        return observable;
    }

    public PurchaseFlowFunction(CardPurchaser purchaser, PurchaseParams params, PublishSubject subject, int stage) {
        this.stage = stage;
        this.purchaser = purchaser;
        this.params = params;
        this.subject = subject;
    }

    /**
     * 0 and 1 pick those steps; any other value, 2 as set by stage 0, handles the doPurchase
     * result.
     */
    public final int stage;
    public final CardPurchaser purchaser;
    public final PurchaseParams params;
    public final PublishSubject subject;
}
