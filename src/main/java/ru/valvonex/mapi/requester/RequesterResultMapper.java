/*
 * Collects the step functions that RxJava chains apply to request results, one object per step,
 * with classId choosing which mapping runs. Most mappings unwrap a RequestResult with get().
 * Others sort TV channels, fold video or collection lists into ints, or pick fields out of billing
 * and transaction data. A few start new billing requests, whose Observables are filtered and
 * unwrapped by instances of this same class with ids 16 and 17. Id 0 pairs Blowfish outputs to
 * answer a VerimatrixChallenge.
 */
package ru.valvonex.mapi.requester;

import io.reactivex.rxjava3.core.Observable;

import android.util.SparseIntArray;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;

import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapi.verimatrix.VerimatrixRegistratorPOW;
import ru.valvonex.modelrepository.rx.RepositoryFilter;
import ru.valvonex.models.Page;
import ru.valvonex.models.RedirectUrl;
import ru.valvonex.models.billing.BillingCredits;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.CreditStatus;
import ru.valvonex.models.billing.ExistTransaction;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.referralprogram.ReferralProgramState;
import ru.valvonex.models.billing.subscription.SubscriptionsInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.RatingContainer;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.models.tv.TvChannelCast;
import ru.valvonex.models.tv.TvStreams;
import ru.valvonex.models.user.Balance;
import ru.valvonex.models.user.VerimatrixChallenge;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.HexUtils;
import ru.valvonex.utils.StringUtils;

/**
 * Shared mapping function; the id chosen at construction selects the mapping.
 */
public final class RequesterResultMapper implements Function {

    /**
     * Fixed for the object's life, so one instance always applies the same mapping.
     */
    public final int classId;

    public RequesterResultMapper(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object apply(Object o) {
        // Ids 0 to 28 each pick one mapping; any other id, negative ones included, falls to
        // mapGetPerson.
        switch (classId) {
            case 0:
                return mapVerimatrixMapping(o);
            case 1:
                return mapTvStream(o);
            case 2:
                return mapCastsHash(o);
            case 3:
                return mapSortedChannelsByName(o);
            case 4:
                return mapSortedChannelsByOrder(o);
            case 5:
                return mapGetCastsHash(o);
            case 6:
                return mapCastsContent(o);
            case 7:
                return mapCastsContentHash(o);
            case 8:
                return mapContent(o);
            case 9:
                return mapBillingCredits(o);
            case 10:
                return mapActualBillingCreditsCount(o);
            case 11:
                return mapShouldShowAbonnements(o);
            case 12:
                return mapSubscriptionsInfo(o);
            case 13:
                return mapDoesPurchaseRequired(o);
            case 14:
                return mapCreditStatus(o);
            case 15:
                return mapSubscriptionInfoUrl(o);
            case 16:
                return mapSubscriptionInfo(o);
            case 17:
                return mapPsAccountsSubRequest(o);
            case 18:
                return mapContentId(o);
            case 19:
                return mapPsTransactionsRequest(o);
            case 20:
                return mapPsTransactionIds(o);
            case 21:
                return mapReferralProgramResult(o);
            case 22:
                return mapIsPromisedPayment(o);
            case 23:
                return mapInsertPsTransaction(o);
            case 24:
                return mapActualBalance(o);
            case 25:
                return mapPsAccounts(o);
            case 26:
                return mapFullPersons(o);
            case 27:
                return mapCollectionCastsHash(o);
            case 28:
                return mapCollectionInfos(o);
            default:
                return mapGetPerson(o);
        }
    }

    /**
     * Encrypts two numbered sequences and pairs up the indices whose first three
     * cipher bytes match, until count pairs are found.
     */
    public static Object mapVerimatrixMapping(Object o) {
        final VerimatrixChallenge result = (VerimatrixChallenge) o;
        final String seed = result.seed;
        final int size = result.size;
        final int count = result.count;
        final boolean isXor = result.xored;

        // Sits outside the try, so anything it throws is not turned into a null result by the
        // catch below.
        Assert.assertNotNull("empty seed for verimatrix register", seed);
        String mapping = null;
        try {
            long time = System.currentTimeMillis();

            // The hex seed becomes the Blowfish key. ECB with NoPadding encrypts 8-byte blocks
            // independently and rejects input whose length is not a multiple of 8.
            final SecretKeySpec sks = new SecretKeySpec(HexUtils.toBytes(seed), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, sks);

            // Maps the hex of the first three output bytes to the first-sequence index; when a
            // prefix repeats, put keeps the later index.
            HashMap<String, Integer> seeds = new HashMap<String, Integer>();
            // Holds the previous cipher block, starting at zero; in xored mode each input is XORed
            // with it before encryption, chaining the blocks.
            byte[] x = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
            byte[] buf;
            for (int i = 0; i < size; i++) {
                buf = VerimatrixRegistratorPOW.format('1', i);
                if (isXor) {
                    byte[] xoredBuf = new byte[x.length];
                    for (int j = 0; j < x.length; j++) {
                        xoredBuf[j] = (byte) (x[j] ^ buf[j]);
                    }
                    buf = xoredBuf;
                }
                // x is replaced every round and is not reset before the second loop, so that
                // sequence's chain starts from the last block of the first.
                x = cipher.doFinal(buf);

                // Only three bytes, 24 bits, are compared, not the whole 8-byte block.
                String xo = HexUtils.toHex(x[0], x[1], x[2]);

                seeds.put(xo, i);
            }
            int founded = 0;

            // Keyed by first-sequence index; SparseIntArray keeps keys in ascending order, which
            // fixes the order of the output string.
            SparseIntArray res = new SparseIntArray();
            for (int i = 0; i < size; i++) {
                buf = VerimatrixRegistratorPOW.format('2', i);

                if (isXor) {
                    byte[] xoredBuf = new byte[x.length];
                    for (int j = 0; j < x.length; j++) {
                        xoredBuf[j] = (byte) (x[j] ^ buf[j]);
                    }
                    buf = xoredBuf;
                }
                x = cipher.doFinal(buf);

                int index;
                String xo = HexUtils.toHex(x[0], x[1], x[2]);

                Integer idx = seeds.get(xo);
                if (idx != null) {
                    index = idx;
                    // A first index that is already paired is skipped, so each key keeps the
                    // earliest second-sequence index that matches it.
                    if (res.indexOfKey(index) < 0) {
                        res.put(index, i);
                        founded++;
                        // Stops once count distinct pairs exist; with count at 0 or below, the
                        // test never holds and the loop runs all size rounds.
                        if (founded == count) {
                            break;
                        }
                    }
                }
            }
            // Pairs are written as key,value and joined by commas, so pairs 3 to 7 and 10 to 2
            // give "3,7,10,2"; no match gives an empty string.
            StringBuilder mappingBuilder = new StringBuilder();
            for (int i = 0; i < res.size(); i++) {
                int key = res.keyAt(i);
                if (i != 0) {
                    mappingBuilder.append(",");
                }
                mappingBuilder.append(key);
                mappingBuilder.append(",");
                mappingBuilder.append(res.get(key));
            }
            L.dTag("time", "total:" + (System.currentTimeMillis() - time));
            mapping = mappingBuilder.toString();
        } catch (Exception e) {
            L.e(e);
            e.printStackTrace();
        }
        return mapping;
    }

    private Object mapTvStream(Object o) {
        // Like most cases here, this only casts and unwraps. The generic cast is unchecked, so a
        // wrong payload type shows up later, where the value is used.
        return ((RequestResult<TvStreams>) o).get();
    }

    private Object mapCastsHash(Object o) {
        return ((RequestResult<TvChannelCast[]>) o).get();
    }

    private Object mapSortedChannelsByName(Object o) {
        return ((RequestResult<TvChannel[]>) o).get();
    }

    private Object mapSortedChannelsByOrder(Object o) {
        // Sorts the received array in place and returns that same array, so the caller's array is
        // reordered too.
        final TvChannel[] array = (TvChannel[]) o;
        // Highest priority first, as the TV channels screen orders them.
        Arrays.sort(array, (left, right) -> right.priority - left.priority);
        return array;
    }

    private Object mapGetCastsHash(Object o) {
        return ((RequestResult<TvChannelCast[]>) o).get();
    }

    private Object mapCastsContent(Object o) {
        return ((RequestResult<Video[]>) o).get();
    }

    private Object mapCastsContentHash(Object o) {
        // Expects the unwrapped Video array, not a RequestResult.
        Video[] page = (Video[]) o;
        // Null gives 0 and empty gives 1. Otherwise it is a 31-based rolling hash: two videos with
        // hashes a and b give 961 + 31a + b, wrapping on int overflow.
        int result = 0;
        if (page != null) {
            result = 1;
            for (Video c : page) {
                result *= 31;
                result += c.hashCode();
            }
        }
        return result;
    }

    private Object mapContent(Object o) {
        return ((RequestResult<Content>) o).get();
    }

    private Object mapBillingCredits(Object o) {
        return ((RequestResult<BillingCredits>) o).get();
    }

    private Object mapActualBillingCreditsCount(Object o) {
        // Takes an already unwrapped BillingCredits and returns its credits field.
        return ((BillingCredits) o).credits;
    }

    /**
     * Returns an Observable, not a value. The inner chain keeps the successful results and then unwraps
     * through id 17.
     */
    private Object mapShouldShowAbonnements(Object o) {
        // Only the field named first of VersionData is used, as the app version.
        int appVersion = ((VersionData) o).first;
        DefaultParams params = new DefaultParams(appVersion);
        Call call = BillingRequester.BILLING_API.getPsAccounts(params);
        Observable<RequestResult<PaymentSystemAccount[]>> requestResult = IviHttpRequester.getWithRxNoCache(new MapiRetrofitArrayRequest<>(call, null, PaymentSystemAccount.class), true);

        return MapiRequestShapes.withCallSiteErrors(requestResult)
                .filter(new RepositoryFilter(17))
                .map(new RequesterResultMapper(17));
    }

    /**
     * Returns an Observable whose results pass the RepositoryFilter(16) step (successes only) and are then unwrapped
     * through id 16.
     */
    private Object mapSubscriptionsInfo(Object o) {
        int appVersion = ((VersionData) o).first;
        Call subscriptionsInfoCall = BillingRequester.BILLING_API.getSubscriptionsInfo(new DefaultParams(appVersion));
        // Unlike mapShouldShowAbonnements, the request here is built by
        // MapiRequestShapes.requestObject.
        Observable<RequestResult<SubscriptionsInfo>> requestResult = MapiRequestShapes.requestObject(subscriptionsInfoCall, null, SubscriptionsInfo.class, true);
        return MapiRequestShapes.withCallSiteErrors(requestResult)
                .filter(new RepositoryFilter(16))
                .map(new RequesterResultMapper(16));
    }

    private Object mapDoesPurchaseRequired(Object o) {
        ProductOptions productOptions = ((RequestResult<ProductOptions>) o).get();
        // True only when options exist and their purchases array is non-empty; a null unwrapped
        // result gives false.
        return productOptions != null && ArrayUtils.notEmpty(productOptions.purchases);
    }

    private Object mapCreditStatus(Object o) {
        return ((RequestResult<CreditStatus>) o).get();
    }

    private Object mapSubscriptionInfoUrl(Object o) {
        return ((RequestResult<RedirectUrl>) o).get();
    }

    private Object mapSubscriptionInfo(Object o) {
        return ((RequestResult<SubscriptionsInfo>) o).get();
    }

    private Object mapPsAccountsSubRequest(Object o) {
        return ((RequestResult<PaymentSystemAccount[]>) o).get();
    }

    private Object mapContentId(Object o) {
        Video[] videos = ((RequestResult<Video[]>) o).get();
        // Returns mixed types: Integer 0 when ArrayUtils.isEmpty holds, otherwise the first Video
        // itself, so callers must check which they got.
        return ArrayUtils.isEmpty(videos) ? Integer.valueOf(0) : videos[0];
    }

    private Object mapPsTransactionsRequest(Object o) {
        return ((RequestResult<ExistTransaction[]>) o).get();
    }

    private Object mapPsTransactionIds(Object o) {
        // Takes the unwrapped transaction array. Empty ps transaction ids are dropped, so the
        // result can be shorter than the input. An empty input gives a zero-length array.
        final ExistTransaction[] existTransactions = (ExistTransaction[]) o;
        if (!ArrayUtils.isEmpty(existTransactions)) {
            List<String> transactions = new ArrayList<>();
            for (ExistTransaction transaction : existTransactions) {
                if (!StringUtils.isEmpty(transaction.psTransactionId)) {
                    transactions.add(transaction.psTransactionId);
                }
            }
            return transactions.toArray(new String[transactions.size()]);
        }
        return new String[0];
    }

    private Object mapReferralProgramResult(Object o) {
        return ((RequestResult<ReferralProgramState>) o).get();
    }

    private Object mapIsPromisedPayment(Object o) {
        ExistTransaction[] existTransactions = (ExistTransaction[]) o;
        // Looks only at the first transaction: true when the array is non-empty and that entry has
        // a non-empty ps transaction id.
        return !ArrayUtils.isEmpty(existTransactions) && !StringUtils.isEmpty(existTransactions[0].psTransactionId);
    }

    private Object mapInsertPsTransaction(Object o) {
        return ((RequestResult<BillingPurchase>) o).get();
    }

    private Object mapActualBalance(Object o) {
        return ((RequestResult<Balance>) o).get();
    }

    private Object mapPsAccounts(Object o) {
        int appVersion = ((VersionData) o).first;
        DefaultParams params = new DefaultParams(appVersion);
        Call psAccountsCall = BillingRequester.BILLING_API.getPsAccounts(params);
        // Returns the raw Observable of RequestResult for the same request that id 11 filters and
        // unwraps.
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitArrayRequest<>(psAccountsCall, null, PaymentSystemAccount.class), true);
    }

    private Object mapFullPersons(Object o) {
        return ((RequestResult<Page>) o).get();
    }

    private Object mapCollectionCastsHash(Object o) {
        CollectionInfo[] contentInfoList = ((RequestResult<CollectionInfo[]>) o).get();
        // A null list gives -1 and an empty one gives 0. Otherwise each id plus its position is
        // summed: ids 5 and 9 give 5 + 0 + 9 + 1 = 15, the same as ids 6 and 8.
        int result = -1;
        if (contentInfoList != null) {
            result = 0;
            for (int i = 0; i < contentInfoList.length; ++i) {
                result += contentInfoList[i].id + i;
            }
        }
        return result;
    }

    private Object mapCollectionInfos(Object o) {
        return ((RequestResult<CollectionInfo[]>) o).get();
    }

    private Object mapGetPerson(Object o) {
        return ((RequestResult<RatingContainer>) o).get();
    }
}
