/*
 * Builds and sends the billing calls of the mobile API as RxJava Observables of RequestResult.
 * Each method that reaches the network starts a RequestBuilder from a BillingMapiUrls constant and
 * Requester.getDefaultParamSetters for the given user id. It then adds its own named parameters,
 * wraps the builder in a typed request class and hands it to IviHttpRequester. The request class
 * fixes the reply shape: MapiRequest and MapiPostRequest map to one model, the Array variants to a
 * model array, and MapiSimplePostRequest to a Boolean. Every method is static and the class keeps
 * no state between calls.
 */
package ru.valvonex.mapi.billing;

import android.text.TextUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.request.MapiArrayPostRequest;
import ru.valvonex.mapi.request.MapiArrayRequest;
import ru.valvonex.mapi.request.MapiPostRequest;
import ru.valvonex.mapi.request.MapiRequest;
import ru.valvonex.mapi.request.MapiSimplePostRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.BankCatalog;
import ru.valvonex.models.BaseSuccessResult;
import ru.valvonex.models.RedirectUrl;
import ru.valvonex.models.billing.BillingCredits;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.BillingStatus;
import ru.valvonex.models.billing.ExistTransaction;
import ru.valvonex.models.billing.IviCertificate;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseItem;
import ru.valvonex.models.billing.subscription.SubscriptionsInfo;
import ru.valvonex.models.cashback.CashbackState;
import ru.valvonex.models.referralprogram.ReferralProgramState;
import ru.valvonex.models.user.Balance;
import ru.valvonex.tools.cache.ICacheManager;

public class BillingRequester {

    /**
     * Sends only the default parameters and passes null as the cache manager through
     * getWithRxNoCache. getCashbackState below follows the same pattern with a different URL and
     * model.
     */
    public static Observable<RequestResult<Balance>> getUserBalance(int userId) {
        final RequestBuilder requestBuilder =
                new RequestBuilder(BillingMapiUrls.BALANCE, Requester.getDefaultParamSetters(userId));
        return IviHttpRequester.getWithRxNoCache(new MapiRequest<>(requestBuilder, null, Balance.class));
    }

    public static Observable<RequestResult<CashbackState>> getCashbackState(int userId) {
        final RequestBuilder requestBuilder =
                new RequestBuilder(BillingMapiUrls.CASHBACK_STATE, Requester.getDefaultParamSetters(userId));
        return IviHttpRequester.getWithRxNoCache(new MapiRequest<>(requestBuilder, null, CashbackState.class));
    }

    /**
     * Отправка информации о покупке в Google Play
     *
     * @param options   - параметры подписи
     * @param signature - подпись
     * @param data      - данные о покупке
     */
    public static Observable<RequestResult<BillingPurchase>> buyByGooglePlay(final int userId,
                                                                             final Map<String, String> options,
                                                                             final String signature, final String data, final String currencyCode) {
        // Adds the partner id, the Play signature, the signed purchase data and the store currency
        // code through putIfNotEmpty before the options map is read.
        RequestBuilder requestBuilder =
                new RequestBuilder(BillingMapiUrls.PURCHASE, Requester.getDefaultParamSetters(userId));

        Requester.putIfNotEmpty(requestBuilder, "partner_id", GeneralConstants.PARTNER_ID);
        Requester.putIfNotEmpty(requestBuilder, "ps_extra_android_inapp_signature", signature);
        Requester.putIfNotEmpty(requestBuilder, "ps_extra_android_inapp_signed_data", data);
        Requester.putIfNotEmpty(requestBuilder, "mobile_store_currency_code", currencyCode);

        // A null options map is allowed and only skips this block. From a non-null map the sign
        // value is sent under its own name, and besides it only entries whose key begins with an
        // underscore are forwarded, under the same key. For example, {sign=abc, _price=99,
        // title=x} yields sign=abc and _price=99, while title is dropped.
        if (options != null) {
            Requester.putIfNotEmpty(requestBuilder, "sign", options.get("sign"));
            for(Map.Entry<String, String> e: options.entrySet()) {
                String key = e.getKey();
                if (key.startsWith("_")) {
                    requestBuilder.putParam(key, e.getValue());
                }
            }
        }

        // Posts through getWithRx rather than getWithRxNoCache, and the reply is parsed into
        // BillingPurchase.
        final MapiPostRequest<BillingPurchase> request =
                new MapiPostRequest<>(requestBuilder, BillingPurchase.class);
        return IviHttpRequester.getWithRx(request);
    }

    /**
     * Works like buyByGooglePlay without the store signature, signed data and currency code: only
     * the partner id, sign and underscore-prefixed options go to the same PURCHASE URL.
     */
    public static Observable<RequestResult<BillingPurchase>> buyByAccountOrCard(final int userId,
                                                                                final Map<String, String> options) {
        RequestBuilder requestBuilder =
            new RequestBuilder(BillingMapiUrls.PURCHASE, Requester.getDefaultParamSetters(userId));

        Requester.putIfNotEmpty(requestBuilder, "partner_id", GeneralConstants.PARTNER_ID);

        // Uses the same sign and underscore filtering as buyByGooglePlay. Keep the two purchase
        // paths in step when changing which options are forwarded.
        if (options != null) {
            Requester.putIfNotEmpty(requestBuilder, "sign", options.get("sign"));
            for(Map.Entry<String, String> e: options.entrySet()) {
                String key = e.getKey();
                if (key.startsWith("_")) {
                    requestBuilder.putParam(key, e.getValue());
                }
            }
        }

        final MapiPostRequest<BillingPurchase> request =
            new MapiPostRequest<>(requestBuilder, BillingPurchase.class);
        return IviHttpRequester.getWithRx(request);
    }


    public static Observable<RequestResult<IviPurchase[]>> getPurchases(int userId, CharSequence object_type,
                                                                        ICacheManager cacheManager) {

        final RequestBuilder requestBuilder =
                new RequestBuilder(BillingMapiUrls.PURCHASES, Requester.getDefaultParamSetters(userId));

        // object_type is optional here. The caller's cacheManager is handed to MapiArrayRequest,
        // unlike the catalogue call below, which passes null.
        Requester.putIfNotEmpty(requestBuilder, "object_type", object_type);

        final MapiArrayRequest<IviPurchase> request = new MapiArrayRequest<>(requestBuilder, cacheManager, IviPurchase.class);
        return IviHttpRequester.getWithRx(request);
    }

    /**
     * Takes only the user id, sends the default parameters, and parses the reply as an array of
     * PurchaseItem.
     */
    public static Observable<RequestResult<PurchaseItem[]>> getPurchasesCatalogue(int user_id) {
        final RequestBuilder request = new RequestBuilder(BillingMapiUrls.PURCHASES_CATALOGUE, Requester.getDefaultParamSetters(user_id));
        return IviHttpRequester.getWithRxNoCache(new MapiArrayRequest<>(request, null, PurchaseItem.class));
    }

    /**
     * Параметры всех возможных типов подписок для определенного клиента.
     * Всегда запрашиваются автоматические подписки и "долгие" платные подписки.
     *
     * @param with_change_card                указывает, нужно ли включать в предложения возможность смены карты
     * @param with_affiliate_subscriptions    указывает, нужно ли включать подписки с
     *                                        партнёрскими paySystemKey
     * @param with_bundle_subscriptions       указывает, нужно ли включать бандлы
     * @param with_all_options                добавлять предложения, даже если юзер уже подписан
     */
    public static Observable<RequestResult<ProductOptions>> getSubscriptionProductOptions(
            int userId,
            boolean with_change_card, boolean with_affiliate_subscriptions,
            boolean with_bundle_subscriptions, boolean with_all_options) {

        final RequestBuilder request = new RequestBuilder(BillingMapiUrls.OPTIONS, Requester.getDefaultParamSetters(userId));

        // Each of these four flags is added only when its argument is true, so a false argument
        // adds nothing rather than sending false. with_change_card and with_all_options go as 1,
        // the other two as true.
        if (with_change_card) {
            request.putParam(1, "with_change_card");
        }
        if (with_affiliate_subscriptions) {
            request.putParam(true, "with_affiliate_subscriptions");
        }
        if (with_bundle_subscriptions) {
            request.putParam(true, "with_bundle_subscriptions");
        }
        if (with_all_options) {
            request.putParam(1, "with_all_options");
        }
        // These two parameters are added on every call, whatever the arguments, which is how the
        // Javadoc's always-requested subscriptions are asked for.
        request.putParam(1, "with_subscription_renewals");
        request.putParam(1, "with_long_subscriptions");

        return IviHttpRequester.getWithRxNoCache(new MapiRequest<>(request, null, ProductOptions.class));
    }

    public static Observable<RequestResult<ProductOptions>> getContentOptions(int userId,
                                                                              int contentId,
                                                                              boolean allExceptBought, ICacheManager cacheManager) {
        // all_except_bought carries the caller's value, true or false. The bundle, affiliate and
        // long-subscription flags are fixed, and the content id goes under the name id.
        final RequestBuilder request = new RequestBuilder(BillingMapiUrls.CONTENT_OPTIONS, Requester.getDefaultParamSetters(userId))
                .putParam(allExceptBought, "all_except_bought")
                .putParam(true, "with_bundle_subscriptions")
                .putParam(true, "with_affiliate_subscriptions")
                .putParam(1, "with_long_subscriptions")
                .putParam(contentId, "id");

        // Only this options call and getPurchases pass a caller-supplied cacheManager on; the
        // other options calls pass null.
        return IviHttpRequester.getWithRx(new MapiRequest<>(request, cacheManager, ProductOptions.class));
    }

    public static Observable<RequestResult<ProductOptions[]>> getContentOptionsMulti(int userId,
                                                                                     int[] contentIds,
                                                                                     boolean with_already_bought) {
        RequestBuilder request = new RequestBuilder(BillingMapiUrls.CONTENT_OPTIONS_MULTI, Requester.getDefaultParamSetters(userId));
        // Makes one putParam call per content id, all under the name id. For ids {10, 20} the
        // builder gets id=10 and then id=20. An empty array adds no id, and a null array throws
        // NullPointerException at the loop.
        for (int id : contentIds) {
            request.putParam(id, "id");
        }
        request.putParam(true, "with_bundle_subscriptions");
        request.putParam(true, "with_affiliate_subscriptions");
        // Unlike the two fixed flags above, with_already_bought is always sent, with the caller's
        // value.
        request.putParam(with_already_bought, "with_already_bought");

        // The reply is parsed as an array of ProductOptions through MapiArrayRequest, with no
        // cache manager.
        return IviHttpRequester.getWithRx(new MapiArrayRequest<>(request, null, ProductOptions.class));
    }

    public static Observable<RequestResult<ProductOptions>> getSeasonOptions(int userId, int id) {
        // Season options send the bundle and affiliate flags but not with_long_subscriptions,
        // which the content and collection calls include.
        final RequestBuilder request = new RequestBuilder(BillingMapiUrls.SEASON_OPTIONS, Requester.getDefaultParamSetters(userId))
                .putParam(true, "with_bundle_subscriptions")
                .putParam(true, "with_affiliate_subscriptions")
                .putParam(id, "id");
        return IviHttpRequester.getWithRx(new MapiRequest<>(request, null, ProductOptions.class));
    }

    public static Observable<RequestResult<ProductOptions>> getCollectionOptions(int userId, int id) {
        final RequestBuilder request = new RequestBuilder(BillingMapiUrls.COLLECTION_OPTIONS, Requester.getDefaultParamSetters(userId))
                .putParam(true, "with_bundle_subscriptions")
                .putParam(true, "with_affiliate_subscriptions")
                .putParam(1, "with_long_subscriptions")
                .putParam(id, "id");
        return IviHttpRequester.getWithRx(new MapiRequest<>(request, null, ProductOptions.class));
    }

    public static Observable<RequestResult<ProductOptions>> getTvChannelOptions(int userId, int id) {
        // Uses the same parameter set as getSeasonOptions, in a different order; only the URL
        // differs.
        final RequestBuilder request = new RequestBuilder(BillingMapiUrls.TV_CHANNEL_OPTIONS, Requester.getDefaultParamSetters(userId))
                .putParam(id, "id")
                .putParam(true, "with_bundle_subscriptions")
                .putParam(true, "with_affiliate_subscriptions");
        return IviHttpRequester.getWithRx(new MapiRequest<>(request, null, ProductOptions.class));
    }

    /**
     * отменяет пролонгацию подписки
     */
    public static Observable<RequestResult<IviPurchase>> cancelSubscriptionRx(int userId, int vid) {
        // vid goes under the name id, and the reply is parsed into the IviPurchase as it stands
        // after the change.
        final RequestBuilder requestBuilder = new RequestBuilder(BillingMapiUrls.AUTOPROLONG_CANCEL, Requester.getDefaultParamSetters(userId))
                .putParam(vid, "id");
        final MapiPostRequest<IviPurchase> request = new MapiPostRequest<>(requestBuilder, IviPurchase.class);
        return IviHttpRequester.getWithRx(request);
    }

    /**
     * отменяет пролонгацию подписки
     */
    public static Observable<RequestResult<Boolean>> cancelSubscriptionRxSimple(int userId, int vid) {
        // Same URL and id as cancelSubscriptionRx, but MapiSimplePostRequest yields only a Boolean
        // result, and the call goes through getWithRxNoCache.
        final RequestBuilder requestBuilder = new RequestBuilder(BillingMapiUrls.AUTOPROLONG_CANCEL, Requester.getDefaultParamSetters(userId))
                .putParam(vid, "id");
        return IviHttpRequester.getWithRxNoCache(new MapiSimplePostRequest(requestBuilder));
    }

    /**
     * возобновляет пролонгацию подписки
     */
    public static Observable<RequestResult<IviPurchase>> renewSubscriptionRx(int userId, int vid) {
        // Mirrors cancelSubscriptionRx against the renew URL: vid goes under id, and the reply is
        // parsed into IviPurchase.
        final RequestBuilder requestBuilder = new RequestBuilder(BillingMapiUrls.AUTOPROLONG_RENEW, Requester.getDefaultParamSetters(userId))
                .putParam(vid, "id");
        final MapiPostRequest<IviPurchase> request = new MapiPostRequest<>(requestBuilder, IviPurchase.class);
        return IviHttpRequester.getWithRx(request);
    }

    /**
     * возобновляет пролонгацию подписки
     */
    public static Observable<RequestResult<Boolean>> renewSubscriptionRxSimple(int userId, int vid) {
        // Boolean-only counterpart of renewSubscriptionRx, sent through getWithRxNoCache.
        final RequestBuilder requestBuilder = new RequestBuilder(BillingMapiUrls.AUTOPROLONG_RENEW, Requester.getDefaultParamSetters(userId))
                .putParam(vid, "id");
        return IviHttpRequester.getWithRxNoCache(new MapiSimplePostRequest(requestBuilder));
    }

    /**
     * отменяет покупку предзаказа
     */
    public static Observable<RequestResult<IviPurchase>> cancelPreorder(int userId, int vid) {
        // Same shape as the autoprolong calls but against PREORDER_CANCEL; vid goes under id.
        final RequestBuilder requestBuilder =
            new RequestBuilder(BillingMapiUrls.PREORDER_CANCEL, Requester.getDefaultParamSetters(userId))
                .putParam(vid, "id");
        final MapiPostRequest<IviPurchase> request = new MapiPostRequest<>(requestBuilder, IviPurchase.class);
        return IviHttpRequester.getWithRx(request);
    }

    public static Observable<RequestResult<BaseSuccessResult>> androidTrials(final int userId,
                                                                             final String ps_extra_android_purchases) {
        // TextUtils.isEmpty is true for both null and an empty string. In either case the method
        // returns an immediate SuccessResult holding null and no request is made.
        if (TextUtils.isEmpty(ps_extra_android_purchases)) {
            return Observable.just(new SuccessResult<>(null));
        }
        final RequestBuilder request =
            new RequestBuilder(BillingMapiUrls.ANDROID_TRIALS, Requester.getDefaultParamSetters(userId))
                .putParam(ps_extra_android_purchases, "ps_extra_android_purchases");
        // The purchases string is posted unchanged under ps_extra_android_purchases, and the reply
        // is parsed into BaseSuccessResult.
        return IviHttpRequester.getWithRxNoCache(new MapiPostRequest<>(request, BaseSuccessResult.class));
    }

    public static Observable<RequestResult<PaymentSystemAccount[]>> getPsAccounts(int userId) {
        final RequestBuilder requestBuilder =
            new RequestBuilder(BillingMapiUrls.PS_ACCOUNTS, Requester.getDefaultParamSetters(userId));
        // Lists the user's payment system accounts as an array, with no cache manager and through
        // getWithRxNoCache.
        return IviHttpRequester.getWithRxNoCache(new MapiArrayRequest<>(requestBuilder, null, PaymentSystemAccount.class));
    }

    public static Observable<RequestResult<RedirectUrl>> addPsAccount(int userId, String ps_key) {
        // Posting to the same PS_ACCOUNTS URL that getPsAccounts reads, with a ps_key, returns a
        // RedirectUrl instead of the account list.
        final RequestBuilder request =
            new RequestBuilder(BillingMapiUrls.PS_ACCOUNTS, Requester.getDefaultParamSetters(userId))
                .putParam(ps_key, "ps_key");
        return IviHttpRequester.getWithRx(new MapiPostRequest<>(request, RedirectUrl.class));
    }

    public static Observable<RequestResult<Boolean>> deactivatePsAccount(int userId, long psAccountId) {
        // psAccountId is a long, unlike the int ids in the other methods, and goes under the name
        // id; the reply is only a Boolean.
        final RequestBuilder request =
            new RequestBuilder(BillingMapiUrls.PS_ACCOUNTS_DEACTIVATE, Requester.getDefaultParamSetters(userId))
                .putParam(psAccountId, "id");
        return IviHttpRequester.getWithRxNoCache(new MapiSimplePostRequest(request));
    }

    /**
     * Активирует купон со скидкой.
     *
     * @param key ключ купона
     */
    public static Observable<RequestResult<IviCertificate>> activateCertificate(int userId, CharSequence key) {
        // The coupon key goes under the name key as given, and the reply is parsed into
        // IviCertificate.
        final RequestBuilder request =
                new RequestBuilder(BillingMapiUrls.CERTIFICATE_ACTIVATE, Requester.getDefaultParamSetters(userId))
                        .putParam(key, "key");
        return IviHttpRequester.getWithRx(new MapiPostRequest<>(request, IviCertificate.class));
    }

    public static Observable<RequestResult<BillingStatus>> getCreditStatus(int userId, int purchaseId) {
        // purchaseId goes under the name id. The reply is parsed into BillingStatus through
        // getWithRx, with a null cache manager.
        final RequestBuilder request =
            new RequestBuilder(BillingMapiUrls.CREDIT_STATUS, Requester.getDefaultParamSetters(userId))
                .putParam(purchaseId, "id");

        return IviHttpRequester.getWithRx(new MapiRequest<>(request, null, BillingStatus.class));
    }

    public static Observable<RequestResult<ExistTransaction[]>> checkExistTransactions(
        int userId, String jsonTransactions) {

        final RequestBuilder request =
            new RequestBuilder(BillingMapiUrls.CREDIT_CHECK_EXISTS, Requester.getDefaultParamSetters(userId));

        // The caller's string is passed on unchanged as a single transaction_ids value; this
        // method does not split or encode it.
        request.putParam(jsonTransactions, "transaction_ids");

        // Posts through MapiArrayPostRequest and parses the reply as an ExistTransaction array.
        return IviHttpRequester.getWithRxNoCache(new MapiArrayPostRequest<>(request, ExistTransaction.class, true));
    }

    /**
     * Получение состояния кредитов пользователя
     *
     * @return BillingCredits
     */
    public static Observable<RequestResult<BillingCredits>> getBillingResultCreditsRx(int user_id) {
        // Requests SUMMARY with only the default parameters and parses the reply into
        // BillingCredits through getWithRx.
        final RequestBuilder requestBuilder =
            new RequestBuilder(BillingMapiUrls.SUMMARY, Requester.getDefaultParamSetters(user_id));
        return IviHttpRequester.getWithRx(new MapiRequest<>(requestBuilder, null, BillingCredits.class));
    }

    public static Observable<RequestResult<IviPurchase>> getSubscriptionInfoRx(int user_id) {
        // The v1 call parses a single IviPurchase, while getSubscriptionsInfo below reads the v2
        // URL into SubscriptionsInfo. Both use getWithRxNoCache with a null cache manager.
        return IviHttpRequester.getWithRxNoCache(new MapiRequest<>(
            new RequestBuilder(BillingMapiUrls.SUBSCRIPTION_INFO, Requester.getDefaultParamSetters(user_id)), null, IviPurchase.class));
    }

    public static Observable<RequestResult<SubscriptionsInfo>> getSubscriptionsInfo(int user_id) {
        return IviHttpRequester.getWithRxNoCache(new MapiRequest<>(
            new RequestBuilder(BillingMapiUrls.SUBSCRIPTIONS_INFO, Requester.getDefaultParamSetters(user_id)), null, SubscriptionsInfo.class));
    }

    /**
     * Отправляет пользователю выписку по операциям за указанный период.
     *
     * @param month период в виде строки
     */
    public static Observable<RequestResult<Boolean>> sendStatement(int userId, String month) {
        final RequestBuilder requestBuilder =
            new RequestBuilder(BillingMapiUrls.STATEMENT_SEND, Requester.getDefaultParamSetters(userId));
        // The month argument is sent under the name period, and its string format is passed
        // through unchanged.
        requestBuilder.putParam(month, "period");
        return IviHttpRequester.getWithRxNoCache(new MapiSimplePostRequest(requestBuilder));
    }

    /**
     * Позволяет получить список банков с информацией по статусу скидок
     */

    public static Observable<RequestResult<BankCatalog>> getCardsInfo(int userId) {
        final RequestBuilder requestBuilder =
            new RequestBuilder(BillingMapiUrls.CARDS_INFO, Requester.getDefaultParamSetters(userId));
        // Reads the v5 cards URL with only the default parameters and parses the reply into
        // BankCatalog.
        return IviHttpRequester.getWithRxNoCache(new MapiRequest<>(requestBuilder, null, BankCatalog.class));
    }

    /**
     * Получение реферальной ссылки и списка скидок за приведённых друзей
     */
    public static Observable<RequestResult<ReferralProgramState>> getReferralProgramState(int userId) {
        final RequestBuilder requestBuilder =
                new RequestBuilder(BillingMapiUrls.REFERRAL_PROGRAM_STATE, Requester.getDefaultParamSetters(userId));
        // Uses getWithRxNoCache with a null cache manager, like the balance and cashback reads at
        // the top.
        return IviHttpRequester.getWithRxNoCache
                (new MapiRequest<>(requestBuilder, null, ReferralProgramState.class));
    }

}
